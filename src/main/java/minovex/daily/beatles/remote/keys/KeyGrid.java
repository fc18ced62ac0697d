/*
 * Lays out a flat list of KeyConfigs as rows of at most four keys, building one KeyView per
 * config. Each key is registered with the group, so getChildren returns them in list order.
 * Callers usually pad the list with padToFullRow first so the last row is full, then call
 * registerChildren. Subclasses can override createKeyView to adjust each config before its key is
 * built.
 */
package minovex.daily.beatles.remote.keys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.minovex.library.base.CollectionUtils;

import java.util.List;

public class KeyGrid extends KeyGroup {

    private int totalCount;

    public KeyGrid(Context context) {
        this(context, null);
    }

    public KeyGrid(Context context, ViewGroup rootContainer) {
        super(context, rootContainer);
    }

    /**
     * The row is passed so each key is inflated with the row's layout params, which the size and
     * margin setters below cast and edit.
     */
    protected KeyView createKeyView(KeyConfig config, ViewGroup row, int index) {
        KeyView key;
        if (config.getType() == KeyConfig.TYPE_TEXT) {
            TextKeyView textView = new TextKeyView(getContext(), row);
            textView.setText(config.getCaption());
            key = textView;
        } else if (config.getType() == KeyConfig.TYPE_IMAGE) {
            ImageKeyView imageView = new ImageKeyView(getContext(), row);
            imageView.setImageRes(config.getImageRes());
            key = imageView;
        } else {
            TextKeyView textView = new TextKeyView(getContext(), row);
            textView.setHidden(true); // visibility INVISIBLE
            key = textView;
        }

        key.setHeight(config.getHeight());
        key.setWidth(config.getWidth());
        key.setStartMargin(config.getStartMargin());
        key.setEndMargin(config.getEndMargin());
        key.setTopMargin(config.getTopMargin());
        key.setBottomMargin(config.getBottomMargin());
        key.setBackgroundRes(config.getBackgroundRes());
        // For an unknown type the key was already made invisible above; passing false here records
        // the flag but leaves it invisible.
        key.setHidden(config.isHidden());
        key.setGone(config.isGone());
        key.setLabel(config.getKeyCode());
        key.onBuilt();
        
        return key;
    }
    
    public void registerChildren(List<KeyConfig> keyConfigs) {
        // The total is stored before any key is built, so createKeyView overrides can compare the
        // index against it.
        setTotalCount(keyConfigs.size());

        ViewGroup row = newRow();
        addRow(row);
        for (int i = 0; i < keyConfigs.size(); i++) {
            KeyConfig config = keyConfigs.get(i);
            // A new row starts once the current one holds four views; for example, 10 configs give
            // rows of 4, 4 and 2.
            if (row.getChildCount() == 4) {
                row = newRow();
                addRow(row);
            }

            KeyView key = createKeyView(config, row, i);
            registerKey(key);
            row.addView(key.getView());
        }
    }
    
    public void padToFullRow(List<KeyConfig> keyConfigs) {
        if (!CollectionUtils.isEmpty(keyConfigs)) {
            // The outer % 4 turns a full last row into 0: 10 configs give (4 - 2) % 4 = 2 padding
            // keys, while 8 give none. Each padding key is a hidden 64 dp key that only holds
            // space.
            int miss = (4 - (keyConfigs.size() % 4)) % 4;
            for (int i = 0; i < miss; i++) {
                KeyConfig config = KeyConfig.createDefault();
                config.setHidden(true);
                keyConfigs.add(config);
            }
        }
    }

    /**
     * The container of KeyGroupView: a row with the given parent.
     */
    public ViewGroup createContainer(ViewGroup parent) {
        return createRow(parent);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
