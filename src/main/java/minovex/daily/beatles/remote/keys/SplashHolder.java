/*
 * Builds the pages of a splash banner from one layout containing three page groups, showing only
 * the group that matches the position each time the banner updates a page. While creating the view
 * it starts pulsing halo animations and a blinking image and keeps all of them in a shared list.
 * That list is tied to the view's window: the animations are cancelled on detach and started again
 * on attach. The button on the third page reports through OnSplashButtonListener.
 */
package minovex.daily.beatles.remote.keys;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import minovex.daily.beatles.remote.FontManager;

import tv.remote.control.universal.R;

public class SplashHolder implements Holder {

    private ViewGroup rootView;
    private ViewGroup splash1Group;
    private ViewGroup splash2Group;
    private ViewGroup splash3Group;

    OnSplashButtonListener listener;

    Random random = new Random();

    /**
     * The endless animations of this page; they run while its view is attached to a window.
     */
    private final List<Animator> animators = new ArrayList<>();

    /**
     * 800 ms per direction; with reverse repeat, one full pulse takes 1600 ms.
     */
    private long getAnimDuration() {
        return 800;
    }

    /**
     * Repeats forever, reversing each time, and records the animator so the attach listener can
     * stop and restart it.
     */
    private void startRepeating(ObjectAnimator a) {
        a.setRepeatCount(ValueAnimator.INFINITE);
        a.setRepeatMode(ValueAnimator.REVERSE);
        animators.add(a);
        a.start();
    }

    /**
     * Does nothing if no listener has been set.
     */
    final void onButtonClick(View v) {
        if (listener != null) {
            listener.onSplashButtonClick();
        }
    }

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        showPage(context, position, (Integer) data);
    }

    /**
     * Hides all three groups, then shows one: pos 0 shows the first, 1 the second, and any other
     * value, such as 2 or 5, the third.
     */
    public void showPage(Context context, int pos, Integer data) {
        splash1Group.setVisibility(View.GONE);
        splash2Group.setVisibility(View.GONE);
        splash3Group.setVisibility(View.GONE);

        if (pos == 0) {
            splash1Group.setVisibility(View.VISIBLE);
        } else if (pos == 1) {
            splash2Group.setVisibility(View.VISIBLE);
        } else {
            splash3Group.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs three animators on the view together, taking alpha from 0.3 to 1 and both scales from
     * 0.5 to 1, so the view pulses between half size and full size.
     */
    public void startHaloAnimation(View view) {
        ObjectAnimator a1 = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1).setDuration(getAnimDuration());
        ObjectAnimator a2 = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1).setDuration(getAnimDuration());
        ObjectAnimator a3 = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1).setDuration(getAnimDuration());
        startRepeating(a1);
        startRepeating(a2);
        startRepeating(a3);
    }

    public void setOnSplashButtonListener(OnSplashButtonListener onSplashButtonListener) {
        listener = onSplashButtonListener;
    }

    /**
     * A repeat fires every 500 ms and flips visibility: the first repeat (count 1) shows the view,
     * the second hides it, and so on. The animated value itself is never read.
     */
    public void startBlink(final View view) {
        ValueAnimator aBlink = ValueAnimator.ofFloat(0, 1).setDuration(500);
        aBlink.addListener(new Animator.AnimatorListener() {
            int count = 0;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                count++;
                if (count % 2 == 0) {
                    view.setVisibility(View.INVISIBLE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        });

        aBlink.setRepeatCount(ValueAnimator.INFINITE);
        aBlink.setRepeatMode(ValueAnimator.REVERSE);
        animators.add(aBlink);
        aBlink.start();
    }

    @Override
    public View createView(Context context) {
        // The halo and blink animators start right away, before the view is attached, and are
        // added to the shared list that the attach listener uses.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_splash, null);

        // blink
        startBlink(rootView.findViewById(R.id.splash2_iv_halo));

        // halo scale
        startHaloAnimation(rootView.findViewById(R.id.splash1_iv_halo_1));
        startHaloAnimation(rootView.findViewById(R.id.splash1_iv_halo_2));
        startHaloAnimation(rootView.findViewById(R.id.splash1_iv_halo_3));
        startHaloAnimation(rootView.findViewById(R.id.splash1_iv_halo_4));
        startHaloAnimation(rootView.findViewById(R.id.splash1_iv_halo_5));
        startHaloAnimation(rootView.findViewById(R.id.splash1_iv_halo_6));
        startHaloAnimation(rootView.findViewById(R.id.splash1_iv_halo_7));

        // font
        ((TextView)rootView.findViewById(R.id.splash1_tv)).setTypeface(FontManager.getInstance().getTypeface("urc-font"));
        ((TextView)rootView.findViewById(R.id.splash2_tv)).setTypeface(FontManager.getInstance().getTypeface("urc-font"));
        ((TextView)rootView.findViewById(R.id.splash_btn_tohome)).setTypeface(FontManager.getInstance().getTypeface("urc-font"));


        // pages and click event
        splash1Group = rootView.findViewById(R.id.item_splash1);
        splash2Group = rootView.findViewById(R.id.item_splash2);
        splash3Group = rootView.findViewById(R.id.item_splash3);


        // The home button sits inside the third page's group, so it shows only for positions other
        // than 0 and 1.
        splash3Group.findViewById(R.id.splash_btn_tohome).setOnClickListener(SplashButtonClickListener.create(this));

        // Stopped when the page leaves its window, so they do not keep it alive; started again
        // when it comes back.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Animators cancelled on detach report isStarted() as false, so only those are
                // started again.
                for (Animator animator : animators) {
                    if (!animator.isStarted()) {
                        animator.start();
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                for (Animator animator : animators) {
                    // cancel stops each animator where it is, so a blinking view keeps whatever
                    // visibility it had at that moment.
                    animator.cancel();
                }
            }
        });

        return rootView;
    }
    
    public interface OnSplashButtonListener {
        void onSplashButtonClick();
    }
}
