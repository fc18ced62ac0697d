package minovex.daily.beatles.binding;

import android.a.d;
import android.a.i;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

public class RemoteKeyTextViewBinding extends i {
    private static final i.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final AppCompatTextView textView;
    private long mDirtyFlags = -1;

    /**
     * The only bound view is the root at slot 0. Its tag is cleared after lookup, so the layout
     * tag is not kept on it.
     */
    public RemoteKeyTextViewBinding(d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.textView = (AppCompatTextView) a(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.textView.setTag(null);
        a(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty under the lock, then calls f() without holding it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        f();
    }

    /**
     * Stays true until c() runs, because the flags start at -1 (every bit set) and invalidateAll()
     * sets them to 1.
     */
    @Override
    public boolean d() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Read and reset happen in one synchronized block, so a concurrent invalidateAll() is not lost
     * between them.
     */
    @Override
    protected void c() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Binding is refused unless the tag is exactly "layout/view_remote_key_textview_0". A null or
     * different tag throws.
     */
    public static RemoteKeyTextViewBinding bind(View view, d bindingComponent) {
        if ("layout/view_remote_key_textview_0".equals(view.getTag())) {
            return new RemoteKeyTextViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
