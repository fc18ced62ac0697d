/*
 * Holds the view binding for a layout whose root is an AppCompatTextView, exposed as textView,
 * with no bound variables. bind() checks the layout tag before constructing. The constructor maps
 * the root and clears its tag. The dirty flags, guarded by the instance lock, go from -1 to 1 in
 * the constructor and to 0 in executeBindings().
 */
package minovex.daily.beatles.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

public class RemoteKeyTextViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final AppCompatTextView textView;
    private long mDirtyFlags = -1;

    public RemoteKeyTextViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 of the one-slot array returned by mapBindings is the root, so textView is the
        // root view.
        this.textView = (AppCompatTextView) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty under the lock, then calls requestRebind() without holding it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings() runs, because the flags start at -1 (every bit set) and invalidateAll()
     * sets them to 1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags. With no variables there is nothing to write into textView, so
        // hasPendingBindings() then returns false until invalidateAll() runs again.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static RemoteKeyTextViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, makes the method throw a RuntimeException that quotes the
        // tag.
        if ("layout/view_remote_key_textview_0".equals(view.getTag())) {
            return new RemoteKeyTextViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
