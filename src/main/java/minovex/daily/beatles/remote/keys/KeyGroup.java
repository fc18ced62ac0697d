/*
 * A key container backed by an inflated root layout. Rows (flexbox views) and nested groups are
 * added to it as views, while the KeyView objects are kept in a separate list returned by
 * getChildren. Row width and justify-content are read when each row is created, so their setters
 * must be called before newRow to take effect. Nested groups can be flattened so that their keys
 * appear in the parent's key list.
 */
package minovex.daily.beatles.remote.keys;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.JustifyContent;
import com.minovex.library.base.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import minovex.daily.beatles.binding.FunctionKeyRootBinding;
import minovex.daily.beatles.binding.RemoteKeyRowBinding;

import tv.remote.control.universal.R;

public class KeyGroup extends KeyView {

    private List<KeyView> childKeys = new ArrayList<>();

    private List<View> childViews = new ArrayList<>();

    private FunctionKeyRootBinding binding;

    private int justifyContent;

    /**
     * Stays MATCH_PARENT until setWrapContentWidth or enableRowLayout switches it.
     */
    private int rowWidth = ViewGroup.LayoutParams.MATCH_PARENT;

    public KeyGroup(Context context) {
        this(context, null);
    }

    /**
     * rootContainer may be null; it only supplies layout params to the inflated root, which is not
     * attached here.
     */
    public KeyGroup(Context context, ViewGroup rootContainer) {
        super(context);
        justifyContent = JustifyContent.SPACE_BETWEEN;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_function_key_root, rootContainer, false);
    }

    /**
     * Walks nested groups depth first, so only leaf keys are registered and no group is listed
     * itself.
     */
    private void registerNestedKeys(List<KeyView> children) {
        for (KeyView child : children) {
            if (child instanceof KeyGroup) {
                registerNestedKeys(((KeyGroup) child).getChildren());
            } else {
                registerKey(child);
            }
        }
    }

    public ViewGroup createRow(ViewGroup parent) {
        RemoteKeyRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_remote_key_row, parent, false);
        ViewGroup.LayoutParams lp = binding.flexbox.getLayoutParams();
        // lp is null when the row was inflated without a parent, since inflation takes layout
        // params from the parent; in that case the width setting is skipped.
        if (lp != null) lp.width = rowWidth;
        binding.flexbox.setJustifyContent(justifyContent);
        return binding.flexbox;
    }

    public ViewGroup newRow() {
        return createRow(getRootContainer());
    }

    public void addRow(View row) {
        childViews.add(row);
        getRootContainer().addView(row);
    }

    /**
     * Fills parent with the children's views, registers their leaf keys recursively, then adds
     * parent as a row of this group.
     */
    public void addChildrenToGroup(List<KeyView> children, ViewGroup parent) {
        for (KeyView child : children) {
            parent.addView(child.getView());
        }

        registerNestedKeys(children);
        addRow(parent);
    }

    /**
     * The child's view goes straight into the root container rather than into a row. For a nested
     * group, only its direct children are added to this group's key list, with no further
     * recursion.
     */
    public void addChildToRow(KeyView child) {
        childViews.add(child.getView());

        // additional handling for KeyGroup
        if (child instanceof KeyGroup) {
            addAllChildren(((KeyGroup) child).getChildren());
        }

        getRootContainer().addView(child.getView());
    }

    /**
     * A nested group added as a row, its keys joining this group's keys.
     */
    public void registerChildren(KeyGroup group) {
        addChildToRow(group);
    }

    public void enableRowLayout() {
        setWrapContentWidth();
    }

    public ViewGroup getRowContainer() {
        return newRow();
    }

    /**
     * Rows created after this call centre their keys.
     */
    public void prepareLayout() {
        justifyContent = JustifyContent.CENTER;
    }

    public void registerKey(KeyView child) {
        childKeys.add(child);
    }

    public void addAllChildren(List<KeyView> childKeys) {
        if (!CollectionUtils.isEmpty(childKeys)) {
            this.childKeys.addAll(childKeys);
        }
    }

    @Override
    public View getView() {
        return binding.getRoot();
    }

    protected ViewGroup getRootContainer() {
        return binding.rootLayout;
    }

    public void setWrapContentWidth() {
        rowWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    
    public List<KeyView> getChildren() {
        return childKeys;
    }

    public void setJustifyStart() {
        justifyContent = JustifyContent.FLEX_START;
    }
}
