/*
 * Binds the layout tagged activity_remote_control_0. A RelativeLayout root holds a ViewPager, a
 * RelativeLayout app bar with a TabLayout, and an add-remote ImageView. The constructor resolves
 * each field once, from the slot set in the static id map. With no variables, the binding pass
 * only clears the flags.
 */
package minovex.daily.beatles.binding;

import android.view.View;

import tv.remote.control.universal.R;

public class RemoteControlBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots are viewpager 1, appbarlayout 2, tabs 3 and addRemoteIv 4. With the root at 0,
        // this gives the count of 5 used by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.appbarlayout, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.addRemoteIv, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView addRemoteIv;
    /**
     * The field is typed as RelativeLayout, so the view with id appbarlayout must be one, or the
     * constructor's cast throws ClassCastException.
     */
    public final android.widget.RelativeLayout appBarLayout;
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.design.widget.TabLayout tabs;
    public final android.support.v4.view.ViewPager viewPager;

    public RemoteControlBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addRemoteIv = (android.widget.ImageView) bindings[4];
        this.appBarLayout = (android.widget.RelativeLayout) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabs = (android.support.design.widget.TabLayout) bindings[3];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags under the lock so a concurrent invalidateAll is not lost. No
        // view is updated here.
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

    public static RemoteControlBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, with a RuntimeException.
        if (!"layout/activity_remote_control_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RemoteControlBinding(bindingComponent, view);
    }

}
