/*
 * Shows an air-conditioner status panel as the single row of a KeyGroup. The constructor inflates
 * one layout into a new row and adds that row to the group's root container. Callers then use
 * setMode to highlight one of five mode icons, setStatusText to set the status line, and
 * setKeysVisible to show or blank the whole panel. The panel registers no KeyView of its own, so
 * it adds nothing to getChildren.
 */
package minovex.daily.beatles.remote.keys;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import minovex.daily.beatles.binding.AcRemoteBinding;
import minovex.daily.beatles.remote.helper.ImageTinter;

import tv.remote.control.universal.R;

public class AcRemotePanel extends KeyGroup{
    
    private AcRemoteBinding panelBinding;
    
    public AcRemotePanel(Context context) {
        super(context);
        ViewGroup row = newRow();
        // The layout is inflated with the row as parent but not attached, so its root takes the
        // row's layout params. The next line then attaches it.
        panelBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_ac_remote, row, false);
        row.addView(panelBinding.getRoot());
        addRow(row);
    }
    
    /**
     * Mode values map as 0 cool, 1 heat, 2 auto, 3 fan and 4 dry; fan and auto come in a different
     * order here than in the reset lines above. Any other value, such as 5 or -1, matches no case
     * and leaves all five icons dimmed.
     */
    public void setMode(byte mode) {
        // dim every mode icon, then highlight the selected one
        ImageTinter.tintResource(panelBinding.coolIv, R.mipmap.ic_ac_status_cool2, R.color.white_alpha_10);
        ImageTinter.tintResource(panelBinding.hotIv, R.mipmap.ic_ac_status_heat2, R.color.white_alpha_10);
        ImageTinter.tintResource(panelBinding.fanIv, R.mipmap.ic_ac_status_fan2, R.color.white_alpha_10);
        ImageTinter.tintResource(panelBinding.autoIv, R.mipmap.ic_ac_status_auto2, R.color.white_alpha_10);
        ImageTinter.tintResource(panelBinding.dryIv, R.mipmap.ic_ac_status_dry2, R.color.white_alpha_10);

        switch (mode) {
            case 0:
                ImageTinter.tintResource(panelBinding.coolIv, R.mipmap.ic_ac_status_cool2, 0);
                break;
            case 1:
                ImageTinter.tintResource(panelBinding.hotIv, R.mipmap.ic_ac_status_heat2, 0);
                break;
            case 2:
                ImageTinter.tintResource(panelBinding.autoIv, R.mipmap.ic_ac_status_auto2, 0);
                break;
            case 3:
                ImageTinter.tintResource(panelBinding.fanIv, R.mipmap.ic_ac_status_fan2, 0);
                break;
            case 4:
                ImageTinter.tintResource(panelBinding.dryIv, R.mipmap.ic_ac_status_dry2, 0);
                break;
        }
    }
    
    public void setStatusText(String text) {
        panelBinding.acTv.setText(text);
    }
    
    /**
     * INVISIBLE, not GONE, keeps the panel's space in the layout, so hiding it does not shift the
     * rows around it.
     */
    public void setKeysVisible(boolean visible) {
        if (visible) {
            panelBinding.coolIv.setVisibility(View.VISIBLE);
            panelBinding.hotIv.setVisibility(View.VISIBLE);
            panelBinding.fanIv.setVisibility(View.VISIBLE);
            panelBinding.autoIv.setVisibility(View.VISIBLE);
            panelBinding.dryIv.setVisibility(View.VISIBLE);
            panelBinding.acTv.setVisibility(View.VISIBLE);
        } else {
            panelBinding.coolIv.setVisibility(View.INVISIBLE);
            panelBinding.hotIv.setVisibility(View.INVISIBLE);
            panelBinding.fanIv.setVisibility(View.INVISIBLE);
            panelBinding.autoIv.setVisibility(View.INVISIBLE);
            panelBinding.dryIv.setVisibility(View.INVISIBLE);
            panelBinding.acTv.setVisibility(View.INVISIBLE);
        }
    }
}
