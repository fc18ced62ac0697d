/*
 * Binds the layout tagged view_remote_key_column_0. A FlexboxLayout root holds a FlexboxLayout at
 * slot 1, which contains four included view_remote_key_textview layouts, each wrapped in a
 * RemoteKeyTextViewBinding. The parent drives the children: the constructor registers each one as
 * contained, invalidateAll invalidates them, executeBindings runs them, and hasPendingBindings
 * polls them. Only rootLayout and keyRowZero are public; the other three child bindings are
 * private.
 */
package minovex.daily.beatles.binding;

import android.view.View;

import tv.remote.control.universal.R;

public class RemoteKeyColumnBinding extends android.databinding.ViewDataBinding {

    /**
     * sViewsWithIds stays null because no view is looked up by id; the includes table locates the
     * children.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // four key text views included into the inner layout at binding index 1
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // Places the four includes inside the view at slot 1 and gives them slots 2, 3, 4 and 5.
        // That is why the casts below read bindings[2] to bindings[5] and the total passed to
        // mapBindings is 6.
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
    public final minovex.daily.beatles.binding.RemoteKeyTextViewBinding keyRowZero;
    private final minovex.daily.beatles.binding.RemoteKeyTextViewBinding keyRowOne;
    private final minovex.daily.beatles.binding.RemoteKeyTextViewBinding keyRowTwo;
    private final minovex.daily.beatles.binding.RemoteKeyTextViewBinding keyRowThree;

    public RemoteKeyColumnBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.columnTop = (com.google.android.flexbox.FlexboxLayout) bindings[1];
        this.columnTop.setTag(null);
        this.keyRowOne = (minovex.daily.beatles.binding.RemoteKeyTextViewBinding) bindings[3];
        // Links the child to this parent, so the child's rebind requests go through this binding.
        setContainedBinding(this.keyRowOne);
        this.keyRowTwo = (minovex.daily.beatles.binding.RemoteKeyTextViewBinding) bindings[4];
        setContainedBinding(this.keyRowTwo);
        this.keyRowThree = (minovex.daily.beatles.binding.RemoteKeyTextViewBinding) bindings[5];
        setContainedBinding(this.keyRowThree);
        this.rootLayout = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.rootLayout.setTag(null);
        // keyRowZero is assigned last although it holds the first include slot. The order is free
        // as long as all four children are set before invalidateAll, which calls each of them.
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
        // The children run after the parent has cleared its own flags, in slot order 2 to 5.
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
        // A parent whose own flags are clear still reports pending while any child is dirty. The
        // checks stop at the first dirty child.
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
                // Sets a nonzero value so hasPendingBindings reports true. All four children are
                // invalidated before the single requestRebind.
                mDirtyFlags = 0x2L;
        }
        keyRowZero.invalidateAll();
        keyRowOne.invalidateAll();
        keyRowTwo.invalidateAll();
        keyRowThree.invalidateAll();
        requestRebind();
    }

    public static RemoteKeyColumnBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any other tag before any child binding is made.
        if (!"layout/view_remote_key_column_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RemoteKeyColumnBinding(bindingComponent, view);
    }

}
