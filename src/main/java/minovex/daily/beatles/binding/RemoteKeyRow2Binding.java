/*
 * Binds the layout tagged view_remote_key_row2_0: a FlexboxLayout root whose inner FlexboxLayout
 * at slot 1 holds four included view_remote_key_textview layouts. This binding owns the four
 * RemoteKeyTextViewBinding children. Invalidation, execution and the pending check each go from
 * the parent to every child in turn. Outside code gets rootLayout and keyRowZero; the other three
 * child bindings are private.
 */
package minovex.daily.beatles.binding;

import android.view.View;

import tv.remote.control.universal.R;

public class RemoteKeyRow2Binding extends android.databinding.ViewDataBinding {

    /**
     * There is no id map, because every mapped view is either the root, the inner container or an
     * include.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // four key text views included into the inner layout at binding index 1
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // Includes go into the view at slot 1 and take slots 2 to 5. The array count of 6 and the
        // casts to bindings[2] through bindings[5] depend on this.
        sIncludes.setIncludes(1, 
            new String[] {"view_remote_key_textview", "view_remote_key_textview", "view_remote_key_textview", "view_remote_key_textview"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.view_remote_key_textview, R.layout.view_remote_key_textview, R.layout.view_remote_key_textview, R.layout.view_remote_key_textview});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    private final com.google.android.flexbox.FlexboxLayout columnTop;
    public final com.google.android.flexbox.FlexboxLayout rootLayout;
    /**
     * Public, unlike the other three child bindings, which only this class can reach through
     * fields.
     */
    public final minovex.daily.beatles.binding.RemoteKeyTextViewBinding keyRowZero;
    private final minovex.daily.beatles.binding.RemoteKeyTextViewBinding keyRowOne;
    private final minovex.daily.beatles.binding.RemoteKeyTextViewBinding keyRowTwo;
    private final minovex.daily.beatles.binding.RemoteKeyTextViewBinding keyRowThree;

    public RemoteKeyRow2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.columnTop = (com.google.android.flexbox.FlexboxLayout) bindings[1];
        this.columnTop.setTag(null);
        this.keyRowOne = (minovex.daily.beatles.binding.RemoteKeyTextViewBinding) bindings[3];
        // Registering the child as contained makes its rebind requests go through this parent.
        setContainedBinding(this.keyRowOne);
        this.keyRowTwo = (minovex.daily.beatles.binding.RemoteKeyTextViewBinding) bindings[4];
        setContainedBinding(this.keyRowTwo);
        this.keyRowThree = (minovex.daily.beatles.binding.RemoteKeyTextViewBinding) bindings[5];
        setContainedBinding(this.keyRowThree);
        this.rootLayout = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Assigned last but taken from slot 2. All four children must be non-null before
        // invalidateAll below dereferences them.
        this.keyRowZero = (minovex.daily.beatles.binding.RemoteKeyTextViewBinding) bindings[2];
        setContainedBinding(this.keyRowZero);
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
        // Runs each child's pending bindings after the parent's flags are cleared, from slot 2
        // through slot 5.
        executeBindingsOn(keyRowZero);
        executeBindingsOn(keyRowOne);
        executeBindingsOn(keyRowTwo);
        executeBindingsOn(keyRowThree);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if any child still has work, even when the parent's own flags are zero.
        if (keyRowZero.hasPendingBindings()) {
            return true;
        }
        if (keyRowOne.hasPendingBindings()) {
            return true;
        }
        if (keyRowTwo.hasPendingBindings()) {
            return true;
        }
        if (keyRowThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the parent dirty. The children are reset next, then one
                // rebind is requested for the whole tree.
                mDirtyFlags = 0x2L;
        }
        keyRowZero.invalidateAll();
        keyRowOne.invalidateAll();
        keyRowTwo.invalidateAll();
        keyRowThree.invalidateAll();
        requestRebind();
    }

    public static RemoteKeyRow2Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the tag does not match this layout's marker.
        if (!"layout/view_remote_key_row2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RemoteKeyRow2Binding(bindingComponent, view);
    }

}
