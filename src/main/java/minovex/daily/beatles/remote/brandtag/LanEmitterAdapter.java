/*
 * Lists discovered network devices (RemoteDevice) as rows showing the display name in the app font
 * and an icon for the device type. One click listener, passed to the constructor, serves every
 * row. Each row's tag holds the device UDN, so that listener can tell which device was tapped.
 */
package minovex.daily.beatles.remote.brandtag;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.drakeet.multitype.ItemViewBinder;

import minovex.daily.beatles.remote.FontManager;
import minovex.daily.beatles.remote.helper.DeviceResources;
import minovex.daily.beatles.urc.remotelibrary.transport.network.RemoteDevice;

import tv.remote.control.universal.R;

/**
 * Description:局域网设备
 */

public class LanEmitterAdapter
        extends ItemViewBinder {

    /**
     * Shared by all rows. When it is null, rows get neither a click handler nor a tag.
     */
    private View.OnClickListener listener;

    public LanEmitterAdapter(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createViewHolder(layoutInflater, viewGroup);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object o) {
        bind((LanEmitterViewHolder) viewHolder, (RemoteDevice) o);
    }


    protected void bind(LanEmitterViewHolder holder, RemoteDevice item) {
        holder.ipText.setText(item.getDisplayName());
        // Logs the UDN of every bound device at debug level under the tag "emitter".
        Log.d("emitter", item.getUdn());
        holder.ipText.setTypeface(FontManager.getInstance().getTypeface("urc-font"));
        // The icon is chosen by the device type.
        int iconRes = DeviceResources.getIconRes(item.getDeviceType());
        holder.icon.setImageResource(iconRes);
        // The tag is set together with the listener, so the shared handler can read the UDN from
        // the clicked view with getTag().
        if (listener != null) {
            holder.itemView.setOnClickListener(listener);
            holder.itemView.setTag(item.getUdn());
        }
    }

    protected LanEmitterViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_lan_emitter, parent, false);
        return new LanEmitterViewHolder(view);
    }

    /**
     * Looks up the text, icon and status views once for each inflated row.
     */
    static class LanEmitterViewHolder extends RecyclerView.ViewHolder {
        final TextView ipText;
        final ImageView icon;
        final ImageView statusIcon;//连接状态
        final View itemView;

        LanEmitterViewHolder(View itemView) {
            super(itemView);
            this.ipText = itemView.findViewById(R.id.text_ip);
            this.icon = itemView.findViewById(R.id.ic);
            this.statusIcon = itemView.findViewById(R.id.status);
            this.itemView = itemView;
        }
    }
}
