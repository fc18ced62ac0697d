/*
 * Binds the layout tagged view_function_key_root_0, whose only mapped view is its LinearLayout
 * root. With no includes and no id map, mapBindings fills a one-slot array. The class has no
 * variables, so rebinding only clears the dirty flags.
 */
package minovex.daily.beatles.binding;

import android.view.View;

public class FunctionKeyRootBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * -1L sets every flag, so the binding counts as pending until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout rootLayout;

    public FunctionKeyRootBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
                // The value is overwritten rather than ORed in. The base class is then asked to
                // schedule a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static FunctionKeyRootBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that lacks this layout's marker tag, including a view with a null tag.
        if (!"layout/view_function_key_root_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FunctionKeyRootBinding(bindingComponent, view);
    }

}
