/*
 * Binds the layout tagged activity_lan_test_0, which has a Toolbar and a RecyclerView under a
 * FrameLayout root. The static id map puts toolbar at slot 1 and main_content at slot 2, and the
 * constructor reads the mapped array at those slots. No variables are bound, so executeBindings
 * only resets the flags.
 */
package minovex.daily.beatles.binding;

import android.view.View;

import tv.remote.control.universal.R;

public class LanTestBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers decide which index each cast below reads. Changing one means changing
        // the matching bindings[...] cast and keeping the count of 3 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.main_content, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.support.v7.widget.RecyclerView mainContent;
    private final android.widget.FrameLayout rootFrame;
    public final android.support.v7.widget.Toolbar toolbar;

    public LanTestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mainContent = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // The tag is cleared only on the private root. The toolbar and the RecyclerView are cast
        // without touching their tags.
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
            if (mDirtyFlags != 0) {
                // Any set bit counts as pending, which is the case right after construction.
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

    public static LanTestBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries this layout's tag.
        if (!"layout/activity_lan_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LanTestBinding(bindingComponent, view);
    }

}
