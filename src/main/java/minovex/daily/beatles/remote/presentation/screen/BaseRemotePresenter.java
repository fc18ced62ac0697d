/*
 * Tracks a remote's key entries and the labels already placed on screen, and turns them into key
 * views. Subclasses call hideKey for each key they lay out, either directly or through
 * buildPowerKeys, loadDefaultKeys or loadCatalogKeys. getVisibleEntries then yields the entries
 * not yet placed, and buildRemote puts those in a grid. populate completes a layout: it adds that
 * grid, disables placed keys that have no entry, and attaches keyClickListener. Entries and the
 * listener have to be set before createRemote reaches populate for them to take effect.
 */
package minovex.daily.beatles.remote.presentation.screen;

import android.content.Context;

import com.minovex.library.base.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import minovex.daily.beatles.remote.keys.KeyConfig;
import minovex.daily.beatles.remote.keys.KeyGrid;
import minovex.daily.beatles.remote.keys.KeyGroup;
import minovex.daily.beatles.remote.keys.KeyView;
import minovex.daily.beatles.remote.keys.NavigationKeys;
import minovex.daily.beatles.remote.keys.NumberKeys;

import tv.remote.control.universal.R;

public  abstract class  BaseRemotePresenter {
    /**
     * Labels already on screen. It is a list, so the same label can appear more than once.
     */
    private List<String> hiddenKeys = new ArrayList<>();

    private List<KeyView> remotes = new ArrayList<>();
    private List<Entry> entries = new ArrayList<>();
    /**
     * A later entry with the same key replaces the earlier one here, while both stay in the
     * entries list.
     */
    private Map<String, Entry> entriesByKey = new HashMap<>();
    protected Context context;
    private KeyView.OnKeyClickListener keyClickListener;

    public BaseRemotePresenter(Context context) {
        this.context = context;
    }

    public void  hideKey(String key){
        hiddenKeys.add(key);
    }

    public void addEntries (List<Entry> entries) {
        this.entries.addAll(entries);
        for(Entry entry: entries)
        {
            entriesByKey.put(entry.key, entry);
        }
    }

    public void setOnKeyClickListener(KeyView.OnKeyClickListener listener) {
        keyClickListener = listener;
    }

    /**
     * Adds a grid of leftover entries only when some remain. Then it disables placed keys that
     * have no entry and wires every child to keyClickListener.
     */
    public void populate (KeyGroup rows) {
        // The leftover grid is added only when some entries remain unplaced.
        if(!CollectionUtils.isEmpty(getVisibleEntries())) {
            rows.addChildToRow(buildRemote());
        }
        if(isSelectable())
        {
            // Keys hidden without a matching entry are shown disabled
            List<String> unknowns = getUnknownKeys();
            if(!CollectionUtils.isEmpty(unknowns))
            {
                List<KeyView> children = rows.getChildren();
                for(String key: unknowns)
                {
                    for(KeyView view: children)
                    {
                        // A view is matched on its label, so a hidden key and its view must use
                        // the same string.
                        if(key.equals(view.getLabel()))
                        {
                            view.setDisabled(true);
                        }
                    }
                }
            }
        }
        // Every child, including the leftover grid, gets the same listener, even when none has
        // been set.
        for(KeyView view: rows.getChildren())
        {
            view.setOnKeyClickListener(keyClickListener);
        }
    }

    public boolean isSelectable(){
        return true;
    }

    /**
     * Keeps the order in which entries were added and drops any whose key is already hidden.
     */
    public List<Entry> getVisibleEntries() {
        List<Entry> results = new ArrayList<>();
        for(Entry entry: entries) {
            if(!hiddenKeys.contains(entry.key)) {
                results.add(entry);
            }
        }
        return results;
    }

    public List<KeyConfig> toRemoteItems(List<Entry> entries) {
        List<KeyConfig> remoteItems = new ArrayList<>();
        for(Entry entry:entries) {
            // Each converted entry is hidden at once. If A and B are visible, then after
            // buildRemote both are hidden, so a second populate would add no grid.
            KeyConfig remoteItem = KeyConfig.createDefaultWithTopMargin().setText(entry.title).setLabel(entry.key);
            hideKey(entry.key);
            remoteItems.add(remoteItem);
        }
        return remoteItems;
    }

    public List<String> getUnknownKeys() {
        List<String> unknowns = new ArrayList<>();
        for(String key : hiddenKeys) {
            // A label counts as unknown when no entry was added under it.
            if (entriesByKey.get(key) == null) {
                unknowns.add(key);
            }
        }
        return unknowns;
    }

    public KeyGroup buildRemote()
    {
        KeyGrid grid = new KeyGrid(context);
        List<Entry> entries = getVisibleEntries();
        List<KeyConfig> items = toRemoteItems(entries);
        grid.padToFullRow(items);
        grid.registerChildren(items);
        return grid;
    }

    public Context getContext() {
        return context;
    }


    public abstract KeyView createRemote();

    public KeyGroup loadDefaultKeys() {
        NumberKeys sourceGroup = new NumberKeys(context);
        // Marks every number key code as placed, so those entries do not reappear in the leftover
        // grid.
        for (String key : sourceGroup.getKeyCodes()) {
            hideKey(key);
        }
        return sourceGroup;
    }

    public KeyGroup buildPowerRemote() {
        KeyGrid rows = new KeyGrid(getContext());
        rows.setJustifyStart();
        rows.registerChildren(buildPowerKeys());
        return rows;
    }

    public List<KeyConfig> buildPowerKeys() {
        List<KeyConfig> keys = new ArrayList<>();
        // A small image key with label "1". It is hidden on the next line like every other
        // predefined key.
        KeyConfig powerKey =
                KeyConfig.createSmall().setLabel("1").setType(KeyConfig.TYPE_IMAGE).setImageRes(R.mipmap.ic_tv_onnoff).setBackgroundRes(0);
        hideKey("1");
        keys.add(powerKey);
        return keys;
    }

    public KeyGroup loadCatalogKeys() {
        NavigationKeys sourceGroup = new NavigationKeys(context);
        // Marks every navigation key label as placed before the group is returned.
        for(String key: sourceGroup.getKeyLabels()) {
            hideKey(key);
        }
        return sourceGroup;
    }

    /**
     * Pairs a button title with the key string that links it to a placed view's label.
     */
    public static class Entry
    {
        public String title;
        public String key;
        public boolean equals(Object o) {
            return o.toString().equals(key);
        }
    }
}
