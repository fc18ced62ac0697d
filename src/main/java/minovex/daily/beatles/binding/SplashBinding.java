/*
 * Binds the layout tagged activity_splash_0. A RelativeLayout root holds a ConvenientBanner, an
 * AppCompatTextView named skip, and a RelativeLayout ad container. bind checks the tag, and the
 * constructor resolves the views from the id-map slots and schedules a rebind. No variables are
 * bound.
 */
package minovex.daily.beatles.binding;

import android.view.View;

import tv.remote.control.universal.R;

public class SplashBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // banner takes slot 1, skip slot 2 and adContainer slot 3, with the root at 0. Hence 4
        // slots for mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.skip, 2);
        sViewsWithIds.put(R.id.adContainer, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout adContainer;
    /**
     * Typed to the banner library's class, so the layout's banner view must be that class for the
     * constructor's cast to succeed.
     */
    public final com.bigkoo.convenientbanner.ConvenientBanner banner;
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.AppCompatTextView skip;

    public SplashBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.adContainer = (android.widget.RelativeLayout) bindings[3];
        this.banner = (com.bigkoo.convenientbanner.ConvenientBanner) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.skip = (android.support.v7.widget.AppCompatTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; nothing else is updated.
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

    public static SplashBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws RuntimeException.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SplashBinding(bindingComponent, view);
    }

}
