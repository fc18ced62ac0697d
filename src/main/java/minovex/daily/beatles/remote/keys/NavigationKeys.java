/*
 * A KeyGroup holding a directional pad layout as one row, whose four arrow buttons and OK label
 * are wrapped as keys. Each wrapper gets a fixed label, which the click listener later receives.
 * They are registered so getChildren and getKeyLabels list them in the order left, up, right,
 * down, OK.
 */
package minovex.daily.beatles.remote.keys;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import minovex.daily.beatles.binding.RemoteNavigationKeyBinding;

import tv.remote.control.universal.R;

public class NavigationKeys extends KeyGroup {

    private final RemoteNavigationKeyBinding padBinding;

    public NavigationKeys(Context context) {
        super(context);

        ViewGroup row = newRow();
        padBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_remote_navigation_key, row, false);
        row.addView(padBinding.getRoot());
        addRow(row);

        addKeys();
    }

    /**
     * The wrappers reuse views from the pad layout rather than inflating new ones, so their size
     * and margins come from that layout. Only the OK key is given a background.
     */
    private void addKeys() {
        ImageKeyView leftKey = new ImageKeyView(getContext(), padBinding.leftButton);
        leftKey.setLabel("48");
        leftKey.onBuilt();
        registerKey(leftKey);

        ImageKeyView upKey = new ImageKeyView(getContext(), padBinding.upButton);
        upKey.setLabel("46");
        upKey.onBuilt();
        registerKey(upKey);

        ImageKeyView rightKey = new ImageKeyView(getContext(), padBinding.rightButton);
        rightKey.setLabel("49");
        rightKey.onBuilt();
        registerKey(rightKey);

        ImageKeyView downKey = new ImageKeyView(getContext(), padBinding.downButton);
        downKey.setLabel("47");
        downKey.onBuilt();
        registerKey(downKey);

        TextKeyView okKey = new TextKeyView(getContext(), padBinding.okLabel);
        okKey.setLabel("42");
        okKey.setText("OK");
        okKey.setBackgroundRes(R.drawable.bg_key_view_selector);
        okKey.onBuilt();
        registerKey(okKey);
    }

    /**
     * Builds a new list each call; for the keys added in addKeys it holds 48, 46, 49, 47, 42.
     */
    public List<String> getKeyLabels() {
        List<String> result = new ArrayList<>();
        for (KeyView keyView : getChildren()) {
            result.add(keyView.getLabel());
        }
        return result;
    }
}
