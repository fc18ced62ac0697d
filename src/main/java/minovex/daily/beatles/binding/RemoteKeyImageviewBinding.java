/*
 * Binds the layout tagged view_remote_key_imageview_0, whose root is itself the ImageView exposed
 * as keyImage. With no id map and no includes, mapBindings fills a single slot. The class has no
 * variables, so rebinding only clears the flags.
 */
package minovex.daily.beatles.binding;

import android.view.View;

public class RemoteKeyImageviewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView keyImage;

    public RemoteKeyImageviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.keyImage = (android.widget.ImageView) bindings[0];
        // The tag is cleared on keyImage because the ImageView is also the root.
        this.keyImage.setTag(null);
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

    public static RemoteKeyImageviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view from another layout, or with no tag, raises RuntimeException.
        if (!"layout/view_remote_key_imageview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RemoteKeyImageviewBinding(bindingComponent, view);
    }

}
