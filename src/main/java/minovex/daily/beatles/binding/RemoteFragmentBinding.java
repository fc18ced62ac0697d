/*
 * Binds the layout tagged fragment_remote_contorll_0: a ScrollView root containing one
 * LinearLayout, remoteView, at slot 1. The ScrollView is both the root and the public scrollView
 * field. No variables are bound, so executeBindings only resets the flags.
 */
package minovex.daily.beatles.binding;

import android.view.View;

import tv.remote.control.universal.R;

public class RemoteFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only remoteView needs an id entry, because the root takes slot 0. That gives the count
        // of 2 below.
        sViewsWithIds.put(R.id.remoteView, 1);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout remoteView;
    public final android.widget.ScrollView scrollView;

    public RemoteFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.remoteView = (android.widget.LinearLayout) bindings[1];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // The tag is cleared on scrollView because it is the root at slot 0.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static RemoteFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag string must match the layout name exactly as spelled, or bind throws
        // RuntimeException.
        if (!"layout/fragment_remote_contorll_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RemoteFragmentBinding(bindingComponent, view);
    }

}
