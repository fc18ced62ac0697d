/*
 * A KeyGrid whose rows wrap their content and sit on a background drawable. Every key gets 25 dp
 * of space before it, and only the last key also gets 25 dp after it.
 */
package minovex.daily.beatles.remote.keys;

import android.content.Context;
import android.view.ViewGroup;

import minovex.daily.beatles.remote.helper.DimenUtils;

import tv.remote.control.universal.R;

public class LastRowKeyGrid extends KeyGrid {

    public LastRowKeyGrid(Context context, ViewGroup rootContainer) {
        super(context, rootContainer);
    }

    @Override
    protected KeyView createKeyView(KeyConfig config, ViewGroup row, int index) {
        int totalCount = getTotalCount();
        config.setStartMargin(DimenUtils.dpToPx(getContext(), 25));
        // Relies on the total stored by registerChildren; with 3 keys, index 2 is the last one.
        if (totalCount == index + 1) {
            config.setEndMargin(DimenUtils.dpToPx(getContext(), 25));
        }
        return super.createKeyView(config, row, index);
    }

    @Override
    public ViewGroup newRow() {
        // Set before super.newRow, because each row reads the width when it is created.
        setWrapContentWidth();
        ViewGroup viewGroup = super.newRow();
        viewGroup.setBackgroundResource(R.drawable.bg_key_view);
        return viewGroup;
    }
}
