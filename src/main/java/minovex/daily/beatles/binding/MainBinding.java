/*
 * Binds the layout tagged activity_main_0. A DrawerLayout root holds a toolbar, a RecyclerView, a
 * floating action button, and a left drawer with a header and an aboutme section. bind checks the
 * root's tag, then the constructor maps seven slots, clears the root's tag and calls
 * invalidateAll. No variables are bound, so the rebinding pass only resets the dirty flags.
 */
package minovex.daily.beatles.binding;

import android.view.View;

import tv.remote.control.universal.R;

public class MainBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six ids fill slots 1 through 6. Slot 0 is the DrawerLayout root, which is why
        // mapBindings is asked for 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.mainContent, 2);
        sViewsWithIds.put(R.id.fab, 3);
        sViewsWithIds.put(R.id.left_drawer, 4);
        sViewsWithIds.put(R.id.left_drawer_header, 5);
        sViewsWithIds.put(R.id.aboutme, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout aboutMe;
    public final android.support.v4.widget.DrawerLayout drawer;
    public final android.support.design.widget.FloatingActionButton fab;
    public final android.widget.LinearLayout leftDrawer;
    public final android.widget.LinearLayout leftDrawerHeader;
    public final android.support.v7.widget.RecyclerView mainContent;
    public final android.support.v7.widget.Toolbar toolbar;

    public MainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Field names differ from the ids, so a layout change must be followed by changing the
        // slot each cast reads, whatever the field is called.
        this.aboutMe = (android.widget.LinearLayout) bindings[6];
        this.drawer = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Among the mapped views, only the root has its tag cleared.
        this.drawer.setTag(null);
        this.fab = (android.support.design.widget.FloatingActionButton) bindings[3];
        this.leftDrawer = (android.widget.LinearLayout) bindings[4];
        this.leftDrawerHeader = (android.widget.LinearLayout) bindings[5];
        this.mainContent = (android.support.v7.widget.RecyclerView) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap under the instance lock pairs with the synchronized blocks in
        // hasPendingBindings and invalidateAll.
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

    public static MainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A wrong or missing tag raises RuntimeException before any view is cast.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainBinding(bindingComponent, view);
    }

}
