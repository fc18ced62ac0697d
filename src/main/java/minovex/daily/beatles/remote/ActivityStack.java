/*
 * Keeps a single shared stack of activities: pushActivity adds one, and finishActivity finishes
 * either a given activity or the top one and removes it from the stack.
 */
package minovex.daily.beatles.remote;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈
 */
public class ActivityStack {
    /**
     * Static and created lazily by the first pushActivity call, so finishActivity needs at least
     * one push before it.
     */
    private static Stack<Activity> stack;

    private static ActivityStack instance;

    public static ActivityStack getInstance() {
        if (null == instance) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        if (stack == null) {
            stack = new Stack<>();
        }
        stack.push(activity);
    }

    public Stack<Activity> getStack() {
        return stack;
    }

    /**
     * 结束指定Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
            stack.remove(activity);
        } else {
            // With a null argument, the top activity is popped; on an empty stack, pop() throws
            // EmptyStackException.
            Activity top = stack.pop();
            if (!top.isFinishing()) {
                top.finish();
            }
        }
    }
}
