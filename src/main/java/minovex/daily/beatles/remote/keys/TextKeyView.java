/*
 * A remote key drawn as text, either inflated from its own layout with white text or wrapping a
 * TextView from another layout. A wrapped TextView keeps its own text color until setDisabled is
 * called.
 */
package minovex.daily.beatles.remote.keys;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import minovex.daily.beatles.binding.RemoteKeyTextViewBinding;

import tv.remote.control.universal.R;

public class TextKeyView extends KeyView {

    private RemoteKeyTextViewBinding binding;

    private TextView textView;

    private CharSequence text;

    /**
     * The parent only gives the inflated view its layout params; the caller must add getView() to
     * a row.
     */
    public TextKeyView(Context context, ViewGroup parent) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_remote_key_textview, parent, false);
        textView = binding.textView;
        textView.setTextColor(Color.parseColor("#ffffff"));
    }

    public TextKeyView(Context context, TextView textView) {
        super(context);
        this.textView = textView;
    }

    /**
     * Enabling always sets white, even for a wrapped TextView that started with another color.
     */
    @Override
    public void setDisabled(boolean disabled) {
        super.setDisabled(disabled);
        if (disabled) {
            textView.setTextColor(getContext().getResources().getColor(R.color.ket_view_disable));
        } else {
            textView.setTextColor(Color.parseColor("#ffffff"));

        }
    }

    @Override
    public View getView() {
        return textView;
    }

    public void setText(CharSequence text) {
        this.text = text;
        textView.setText(text);
    }
}
