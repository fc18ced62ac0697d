/*
 * Lays out a list of key configs as one column inside a single container: newRow always returns
 * that container, so registerChildren builds each key, registers it with the parent grid and adds
 * its view there. When the container is a FlexboxLayout, it wraps its content width and flows its
 * children top to bottom. The width and height setters are redirected to per-key sizes that
 * createKeyView reads while building each key, so they only take effect if called before setKeys.
 */
package minovex.daily.beatles.remote.keys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import tv.remote.control.universal.R;

public class KeyGroupView extends KeyGrid {

    ViewGroup containerView;

    /**
     * Per-key size in pixels, applied to each key built here; 0 leaves the config's size.
     */
    private int keyWidth;

    private int keyHeight;

    private int minHeight;

    public KeyGroupView(Context context, ViewGroup attachView) {
        super(context);
        // The container comes from the superclass and is attached under attachView; every later
        // key view and layout change goes into this one view.
        containerView = super.createContainer(attachView);
        if(containerView instanceof FlexboxLayout){
            containerView.getLayoutParams().width= ViewGroup.LayoutParams.WRAP_CONTENT;
            // column
            ((FlexboxLayout) containerView).setFlexDirection(FlexDirection.COLUMN);
        }
        containerView.setBackgroundResource(R.drawable.bg_key_view);
    }

    @Override
    protected KeyView createKeyView(KeyConfig keyInfo, ViewGroup attachView, int index) {
        // Width and height are applied only when positive, so the default 0 keeps the size the
        // superclass took from the config; minHeight is always applied, and 0 means no minimum.
        KeyView keyView = super.createKeyView(keyInfo, attachView, index);
        if (keyWidth > 0) keyView.setWidth(keyWidth);
        if (keyHeight > 0) keyView.setHeight(keyHeight);
        keyView.getView().setMinimumHeight(minHeight);
        return keyView;
    }

    @Override
    public void registerChildren(List<KeyConfig> keyInfoList) {
        setTotalCount(keyInfoList.size());
        // Each key gets the same container as its parent, and the loop index m is passed on as the
        // key's position in the column.
        ViewGroup attachView = newRow();
        for (int m = 0; m < keyInfoList.size(); m++) {
            KeyView keyView = createKeyView(keyInfoList.get(m), attachView, m);
            registerChild(keyView);
            attachView.addView(keyView.getView());
        }
    }

    public void registerChild(KeyView keyView) {
        registerKey(keyView);
    }

    public void setKeys(List<KeyConfig> keyInfoList) {
        registerChildren(keyInfoList);
    }

    public void setKeyWidth(int keyWidth) {
        this.keyWidth = keyWidth;
    }

    public void setKeyHeight(int keyHeight) {
        this.keyHeight = keyHeight;
    }

    /**
     * On a column, width and height are those of each key: the column wraps its keys.
     */
    @Override
    public void setWidth(int width) {
        setKeyWidth(width);
    }

    @Override
    public void setHeight(int height) {
        setKeyHeight(height);
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    /**
     * Called with 0 where the sibling pages call setMarginBottom(0): the column's bottom margin.
     */
    public void setKeySpacing(int spacing) {
        setBottomMargin(spacing);
    }

    public void setColumnWidth(int width) {
        // Replaces the WRAP_CONTENT width set in the constructor with a fixed width; the container
        // must already have layout params, which it gets when created.
        containerView.getLayoutParams().width = width;
    }

    @Override
    public View getView() {
        return containerView;
    }

    @Override
    public ViewGroup newRow() {
        return  containerView;
    }
}
