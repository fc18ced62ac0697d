/*
 * Resolves a layout resource id to its generated binding class by comparing the id with each known
 * layout in turn. On the first match it binds the given view and returns that binding. The view is
 * bound as it stands and is never inflated here, so it must already hold that layout's views.
 */
package minovex.daily.beatles.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import tv.remote.control.universal.R;

/**
 * The table from layout to binding class that DataBindingUtil looks up. A layout that is not
 * listed has no binding and gives null.
 */
public class DataBinderMapper {

    /**
     * The caller must pass a view inflated from layoutId. The component goes unchanged into the
     * matching bind call, so any binding adapters it supplies apply to that view.
     */
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) return MainBinding.bind(view, component);
        if (layoutId == R.layout.activity_splash) return SplashBinding.bind(view, component);
        if (layoutId == R.layout.activity_remote_control) return RemoteControlBinding.bind(view, component);
        if (layoutId == R.layout.activity_upnp_scan) return UpnpScanBinding.bind(view, component);
        if (layoutId == R.layout.activity_lan_test) return LanTestBinding.bind(view, component);
        if (layoutId == R.layout.fragment_remote_contorll) return RemoteFragmentBinding.bind(view, component);
        if (layoutId == R.layout.view_ac_remote) return AcRemoteBinding.bind(view, component);
        if (layoutId == R.layout.view_function_key_root) return FunctionKeyRootBinding.bind(view, component);
        if (layoutId == R.layout.view_remote_key_row) return RemoteKeyRowBinding.bind(view, component);
        if (layoutId == R.layout.view_remote_key_textview) return RemoteKeyTextViewBinding.bind(view, component);
        if (layoutId == R.layout.view_remote_key_imageview) return RemoteKeyImageviewBinding.bind(view, component);
        if (layoutId == R.layout.view_remote_navigation_key) return RemoteNavigationKeyBinding.bind(view, component);
        if (layoutId == R.layout.view_remote_key_4_column) return RemoteKey4ColumnBinding.bind(view, component);
        if (layoutId == R.layout.view_remote_key_column) return RemoteKeyColumnBinding.bind(view, component);
        if (layoutId == R.layout.view_remote_key_row2) return RemoteKeyRow2Binding.bind(view, component);
        // Returning null rather than throwing leaves the caller to decide what an unlisted layout
        // means, so each result needs a null check before use.
        return null;
    }
}
