/*
 * Holds the view binding for a navigation pad whose LinearLayout root contains four arrow
 * ImageViews and a TextView label. A static id map tells mapBindings where in the result array
 * each child goes. The constructor copies those slots into the public fields. Like the other
 * bindings, it binds no variables, so its dirty flags only move from -1 to 1 on construction and
 * to 0 in executeBindings().
 */
package minovex.daily.beatles.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.remote.control.universal.R;

public class RemoteNavigationKeyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block, before any constructor can use it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView downButton;
    public final ImageView leftButton;
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final TextView okLabel;
    public final ImageView rightButton;
    public final ImageView upButton;

    static {
        // Each view id maps to an array slot from 1 to 5; slot 0 is left for the root. R.id.up and
        // the fully qualified R.id names refer to the same imported R class.
        sViewsWithIds.put(R.id.up, 1);
        sViewsWithIds.put(tv.remote.control.universal.R.id.left, 2);
        sViewsWithIds.put(tv.remote.control.universal.R.id.ok, 3);
        sViewsWithIds.put(tv.remote.control.universal.R.id.right, 4);
        sViewsWithIds.put(tv.remote.control.universal.R.id.down, 5);
    }

    public RemoteNavigationKeyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size of 6 must cover the highest slot in sViewsWithIds (5) plus the root at 0.
        // The casts below read the same slots: for example, slot 3 is the ok view, cast to
        // TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.downButton = (ImageView) bindings[5];
        this.leftButton = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the five children are found by id, not by tag.
        this.mboundView0.setTag(null);
        this.okLabel = (TextView) bindings[3];
        this.rightButton = (ImageView) bindings[4];
        this.upButton = (ImageView) bindings[1];
        setRootTag(root);
        // The constructor ends dirty: flags go from -1 to 1 before requestRebind() is called.
        invalidateAll();
    }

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

    public static RemoteNavigationKeyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Building only happens when the root still carries its layout tag; otherwise a
        // RuntimeException is thrown.
        if ("layout/view_remote_navigation_key_0".equals(view.getTag())) {
            return new RemoteNavigationKeyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
