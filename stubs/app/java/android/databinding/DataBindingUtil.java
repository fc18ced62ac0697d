/*
 * Stand-in for the data-binding runtime's android.databinding.DataBindingUtil (not served by any
 * registry). It inflates or sets a layout and binds its root through the app's table from layout
 * to binding class (minovex.daily.beatles.binding.DataBinderMapper).
 */
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import minovex.daily.beatles.binding.DataBinderMapper;

public class DataBindingUtil {

    /** No binding adapters are used, so no component is handed to the bindings. */
    private static final DataBindingComponent defaultComponent = null;

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(defaultComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(defaultComponent, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        return (T) DataBinderMapper.getDataBinder(component, root, layoutId);
    }
}
