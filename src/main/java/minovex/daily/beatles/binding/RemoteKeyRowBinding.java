/*
 * Holds the view binding for a layout whose root is a FlexboxLayout, exposed as flexbox, and which
 * binds no variables. bind() checks the root's layout tag and builds the binding. The constructor
 * maps the root, clears its tag and marks the binding dirty. executeBindings() later just clears
 * the flags, under the same lock that invalidateAll() and hasPendingBindings() use.
 */
package minovex.daily.beatles.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

public class RemoteKeyRowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final FlexboxLayout flexbox;
    /**
     * Starts at -1, which sets every bit. The constructor replaces it with 1, and only
     * executeBindings() brings it back to 0.
     */
    private long mDirtyFlags = -1;

    public RemoteKeyRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // With no includes and no id map, mapBindings fills a one-slot array whose slot 0 holds
        // the root view.
        this.flexbox = (FlexboxLayout) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        // Clears the plain layout tag that bind() matched, now that mapping has used it.
        this.flexbox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 1 under the lock, then calls requestRebind() outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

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
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static RemoteKeyRowBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/view_remote_key_row_0".equals(view.getTag())) {
            return new RemoteKeyRowBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
