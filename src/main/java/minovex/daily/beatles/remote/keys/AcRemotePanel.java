package minovex.daily.beatles.remote.keys;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import minovex.daily.beatles.binding.AcRemoteBinding;
import minovex.daily.beatles.remote.helper.ImageTinter;

import tv.remote.control.universal.R;

/**
 * Key group whose only row holds the air-conditioner status layout. It registers no keys of its
 * own.
 */
public class AcRemotePanel extends KeyGroup{
    
    private AcRemoteBinding binding2;
    
    public AcRemotePanel(Context context) {
        super(context);
        ViewGroup row = newRow();
        // The row is passed only so the inflated root gets row layout params. Because attachToRoot
        // is false, the root is then added to the row and the row to the group by hand.
        binding2 = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_ac_remote, row, false);
        row.addView(binding2.getRoot());
        addRow(row);
    }
    
    /**
     * Mode codes are 0 cool, 1 heat, 2 auto, 3 fan and 4 dry. The case order differs from the
     * dimming order above. Any other value leaves all five icons dimmed.
     */
    public void setMode(byte mode) {
        // dim every mode icon, then highlight the selected one
        ImageTinter.tintResource(binding2.coolIv, R.mipmap.ic_ac_status_cool2, R.color.white_alpha_10);
        ImageTinter.tintResource(binding2.hotIv, R.mipmap.ic_ac_status_heat2, R.color.white_alpha_10);
        ImageTinter.tintResource(binding2.fanIv, R.mipmap.ic_ac_status_fan2, R.color.white_alpha_10);
        ImageTinter.tintResource(binding2.autoIv, R.mipmap.ic_ac_status_auto2, R.color.white_alpha_10);
        ImageTinter.tintResource(binding2.dryIv, R.mipmap.ic_ac_status_dry2, R.color.white_alpha_10);

        switch (mode) {
            case 0:
                ImageTinter.tintResource(binding2.coolIv, R.mipmap.ic_ac_status_cool2, 0);
                break;
            case 1:
                ImageTinter.tintResource(binding2.hotIv, R.mipmap.ic_ac_status_heat2, 0);
                break;
            case 2:
                ImageTinter.tintResource(binding2.autoIv, R.mipmap.ic_ac_status_auto2, 0);
                break;
            case 3:
                ImageTinter.tintResource(binding2.fanIv, R.mipmap.ic_ac_status_fan2, 0);
                break;
            case 4:
                ImageTinter.tintResource(binding2.dryIv, R.mipmap.ic_ac_status_dry2, 0);
                break;
        }
    }
    
    public void setStatusText(String text) {
        binding2.acTv.setText(text);
    }
    
    /**
     * INVISIBLE rather than GONE keeps the panel's size, so the layout around it does not shift
     * while hidden.
     */
    public void setKeysVisible(boolean visible) {
        if (visible) {
            binding2.coolIv.setVisibility(View.VISIBLE);
            binding2.hotIv.setVisibility(View.VISIBLE);
            binding2.fanIv.setVisibility(View.VISIBLE);
            binding2.autoIv.setVisibility(View.VISIBLE);
            binding2.dryIv.setVisibility(View.VISIBLE);
            binding2.acTv.setVisibility(View.VISIBLE);
        } else {
            binding2.coolIv.setVisibility(View.INVISIBLE);
            binding2.hotIv.setVisibility(View.INVISIBLE);
            binding2.fanIv.setVisibility(View.INVISIBLE);
            binding2.autoIv.setVisibility(View.INVISIBLE);
            binding2.dryIv.setVisibility(View.INVISIBLE);
            binding2.acTv.setVisibility(View.INVISIBLE);
        }
    }
}
