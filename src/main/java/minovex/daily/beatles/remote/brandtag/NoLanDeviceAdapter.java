/*
 * Shows the row used when no LAN device was found. Its text comes from a string resource with the
 * WifiMessage text filled in, and its rescan button is wired to the listener given at
 * construction.
 */
package minovex.daily.beatles.remote.brandtag;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import me.drakeet.multitype.ItemViewBinder;

import minovex.daily.beatles.remote.FontManager;

import tv.remote.control.universal.R;

public class NoLanDeviceAdapter extends ItemViewBinder {

    private View.OnClickListener listener;

    public NoLanDeviceAdapter(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createViewHolder(layoutInflater, viewGroup);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object o) {
        bind((NoLanDeviceViewHolder) viewHolder, (WifiMessage) o);
    }

    protected void bind(NoLanDeviceViewHolder holder, WifiMessage item) {
        // getString formats R.string.wifi_text_seg_0 with the item text as its argument.
        // WifiMessage returns an empty string in place of null, so "null" never appears in the
        // text.
        String text = holder.textView.getContext().getString(R.string.wifi_text_seg_0, item.getText());
        holder.textView.setText(text);
        // The listener may be null, which leaves the button without a click handler.
        holder.rescanButton.setOnClickListener(listener);
        holder.rescanButton.setTypeface(FontManager.getInstance().getTypeface("urc-font"));
    }

    protected NoLanDeviceViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_no_lan_device, parent, false);
        return new NoLanDeviceViewHolder(view);
    }

    static class NoLanDeviceViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;
        final Button rescanButton;

        NoLanDeviceViewHolder(View itemView) {
            super(itemView);
            // The text view's id has the same name as the string resource it displays.
            textView = itemView.findViewById(R.id.wifi_text_seg_0);
            rescanButton = itemView.findViewById(R.id.btn_re_scan);
        }
    }
}
