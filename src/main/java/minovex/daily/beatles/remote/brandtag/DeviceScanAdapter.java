/*
 * Renders the EmptyItem placeholder as a row holding a scan button in the app font, whose taps go
 * to the listener set on the adapter. The item carries no data; only its type selects this binder.
 */
package minovex.daily.beatles.remote.brandtag;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import me.drakeet.multitype.ItemViewBinder;

import minovex.daily.beatles.remote.FontManager;

import tv.remote.control.universal.R;

public class DeviceScanAdapter extends ItemViewBinder {
    /**
     * Read at bind time, so it must be set before rows are bound. Rows bound earlier keep the
     * listener they got then, or none.
     */
    private View.OnClickListener clickListener;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createViewHolder(layoutInflater, viewGroup);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object o) {
        bind((ScanViewHolder) viewHolder, (EmptyItem) o);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected void bind(ScanViewHolder holder, EmptyItem ent) {
        // The font and the listener are applied again on every bind, so a reused holder always
        // carries the current listener.
        holder.scanButton.setTypeface(FontManager.getInstance().getTypeface("urc-font"));
        holder.scanButton.setOnClickListener(clickListener);
    }

    protected ScanViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_device_type_lan, parent, false);
        return new ScanViewHolder(view);
    }

    static class ScanViewHolder extends RecyclerView.ViewHolder {
        final Button scanButton;

        ScanViewHolder(View itemView) {
            super(itemView);
            scanButton = itemView.findViewById(R.id.btn_scan);
        }
    }
}
