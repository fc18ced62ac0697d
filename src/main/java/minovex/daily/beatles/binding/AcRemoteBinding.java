/*
 * Binds the layout tagged view_ac_remote_0: a LinearLayout root with a TextView and five
 * ImageViews. Callers go through bind, which checks the root's tag before construction. The
 * constructor then maps the views into fields, clears the root's tag and schedules a rebind
 * through invalidateAll. No variables are declared, so executeBindings only resets the dirty
 * flags.
 */
package minovex.daily.beatles.binding;

import android.view.View;

import tv.remote.control.universal.R;

public class AcRemoteBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the array returned by mapBindings. Slot 0
        // belongs to the root, so the ids take 1 to 6 and the count passed to mapBindings is 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.acTv, 1);
        sViewsWithIds.put(R.id.hotIv, 2);
        sViewsWithIds.put(R.id.coolIv, 3);
        sViewsWithIds.put(R.id.dryIv, 4);
        sViewsWithIds.put(R.id.fanIv, 5);
        sViewsWithIds.put(R.id.autoIv, 6);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView acTv;
    public final android.widget.ImageView autoIv;
    public final android.widget.ImageView coolIv;
    public final android.widget.ImageView dryIv;
    public final android.widget.ImageView fanIv;
    public final android.widget.ImageView hotIv;
    private final android.widget.LinearLayout rootLayout;

    public AcRemoteBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below must read the slot given in sViewsWithIds. For example, R.id.hotIv was
        // put at 2, so hotIv is read from bindings[2].
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.acTv = (android.widget.TextView) bindings[1];
        this.autoIv = (android.widget.ImageView) bindings[6];
        this.coolIv = (android.widget.ImageView) bindings[3];
        this.dryIv = (android.widget.ImageView) bindings[4];
        this.fanIv = (android.widget.ImageView) bindings[5];
        this.hotIv = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared after mapping; setRootTag then attaches this binding to
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags out under the instance lock so a concurrent invalidateAll is not lost.
        // No view is updated, because the class has no variables.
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

    public static AcRemoteBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that names the tag it found when the view was not inflated
        // from this layout, including when the tag is null.
        if (!"layout/view_ac_remote_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcRemoteBinding(bindingComponent, view);
    }

}
