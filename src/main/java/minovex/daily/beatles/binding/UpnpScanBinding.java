/*
 * Binds the layout tagged activity_upnp_scan_0, which has a Toolbar at slot 1 and a RecyclerView
 * at slot 2 under a FrameLayout root. bind checks the root's tag. The constructor maps three
 * slots, clears the root's tag and calls invalidateAll. No variables are bound, so the binding
 * pass only resets the dirty flags.
 */
package minovex.daily.beatles.binding;

import android.view.View;

import tv.remote.control.universal.R;

public class UpnpScanBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // toolbar and main_content take slots 1 and 2. Slot 0 is the FrameLayout root, so
        // mapBindings gets a count of 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.main_content, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.support.v7.widget.RecyclerView mainContent;
    /**
     * Private: callers use toolbar and mainContent, not the root frame.
     */
    private final android.widget.FrameLayout rootFrame;
    public final android.support.v7.widget.Toolbar toolbar;

    public UpnpScanBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mainContent = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared; the two public views keep theirs.
        this.rootFrame.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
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
            // Stays true from construction until executeBindings zeroes the flags.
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

    public static UpnpScanBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException for views not inflated from this layout.
        if (!"layout/activity_upnp_scan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpnpScanBinding(bindingComponent, view);
    }

}
