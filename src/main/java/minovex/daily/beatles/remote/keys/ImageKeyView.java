/*
 * A remote key drawn as an image, either inflated from its own layout or wrapping an ImageView
 * that already sits in another layout. It remembers the image resource so that setDisabled can
 * redraw it tinted.
 */
package minovex.daily.beatles.remote.keys;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import minovex.daily.beatles.binding.RemoteKeyImageviewBinding;
import minovex.daily.beatles.remote.helper.ImageTinter;

import tv.remote.control.universal.R;

public class ImageKeyView extends KeyView {

    private RemoteKeyImageviewBinding binding;

    private int imageRes;

    private ImageView imageView;

    /**
     * The parent only supplies layout params for the inflated view and is not attached, so the
     * caller must add getView() to a row.
     */
    public ImageKeyView(Context context, ViewGroup parent) {
        super(context);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_remote_key_imageview, parent, false);
        imageView = binding.keyImage;
    }

    /**
     * Wraps an existing view; binding stays null and imageRes stays 0 until setImageRes is called.
     */
    public ImageKeyView(Context context, ImageView imageView) {
        super(context);
        this.imageView = imageView;
    }

    @Override
    public void setDisabled(boolean disabled) {
        super.setDisabled(disabled);
        if (imageRes == 0) {
            imageView.setImageResource(imageRes);
        } else if (disabled) {
            ImageTinter.tintResource(imageView, imageRes, R.color.ket_view_disable);
        } else {
            ImageTinter.tintResource(imageView, imageRes, 0);

        }
    }

    @Override
    public View getView() {
        return imageView;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
        imageView.setImageResource(imageRes);
    }
}
