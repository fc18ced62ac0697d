/*
 * Binds the layout tagged view_remote_key_4_column_0: a FlexboxLayout root with four TextView keys
 * at slots 1 to 4. bind checks the tag first. The constructor then casts each slot to its field,
 * clears the root's tag and schedules a rebind. No variables exist, so the binding pass only
 * resets the flags.
 */
package minovex.daily.beatles.binding;

import android.view.View;

import tv.remote.control.universal.R;

public class RemoteKey4ColumnBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // key_1 to key_4 map to slots 1 to 4 in order, so key1 reads bindings[1] and key4 reads
        // bindings[4]. mapBindings is given 5 to cover the root at 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.key_1, 1);
        sViewsWithIds.put(R.id.key_2, 2);
        sViewsWithIds.put(R.id.key_3, 3);
        sViewsWithIds.put(R.id.key_4, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView key1;
    public final android.widget.TextView key2;
    public final android.widget.TextView key3;
    public final android.widget.TextView key4;
    /**
     * Kept private: callers get the four keys but not their container.
     */
    private final com.google.android.flexbox.FlexboxLayout rootLayout;

    public RemoteKey4ColumnBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // A ClassCastException here means the view with that id is not a TextView in the layout.
        this.key1 = (android.widget.TextView) bindings[1];
        this.key2 = (android.widget.TextView) bindings[2];
        this.key3 = (android.widget.TextView) bindings[3];
        this.key4 = (android.widget.TextView) bindings[4];
        this.rootLayout = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.rootLayout.setTag(null);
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

    public static RemoteKey4ColumnBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view tagged with another layout, or untagged.
        if (!"layout/view_remote_key_4_column_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RemoteKey4ColumnBinding(bindingComponent, view);
    }

}
