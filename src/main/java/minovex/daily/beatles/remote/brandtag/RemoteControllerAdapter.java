/*
 * Shows saved remote controllers (RemoteControllerEntity) as rows with a device-type icon and the
 * display name in the app font. Taps and long presses are reported to one Listener. Each row is
 * tagged with the entity id as a string. Long presses are always consumed, whether or not a
 * listener is set.
 */
package minovex.daily.beatles.remote.brandtag;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.drakeet.multitype.ItemViewBinder;

import minovex.daily.beatles.remote.FontManager;
import minovex.daily.beatles.remote.data.entity.RemoteControllerEntity;
import minovex.daily.beatles.remote.helper.DeviceResources;

import tv.remote.control.universal.R;

public class RemoteControllerAdapter
        extends ItemViewBinder {
    /**
     * Optional. When it is null, taps and long presses are ignored, though long presses are still
     * consumed.
     */
    private Listener listener;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createViewHolder(layoutInflater, viewGroup);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object o) {
        bind((RemoteControllerViewHolder) viewHolder, (RemoteControllerEntity) o);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    protected void bind(RemoteControllerViewHolder holder, final RemoteControllerEntity item) {
        holder.iconView.setImageResource(DeviceResources.getIconRes(item.getDeviceType()));
        holder.nameView.setTypeface(FontManager.getInstance().getTypeface("urc-font"));
        holder.nameView.setText(item.getShowName());
        // The id is stored as a String, so id 12 becomes the tag "12", and code that reads the tag
        // must parse it back.
        holder.itemView.setTag(String.valueOf(item.getId()));
        // Both listeners are created anew on each bind and capture the current item, so a recycled
        // row reports the entity it now shows.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onItemLongClick(item, v);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemClick(item, v);
            }
        });
    }

    protected RemoteControllerViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_remote_controller_entity, parent, false);
        return new RemoteControllerViewHolder(view);
    }


    private void notifyItemClick(RemoteControllerEntity item, View view) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    private boolean onItemLongClick(RemoteControllerEntity item, View view) {
        if (listener != null) {
            listener.onItemLongClick(item);
        }
        // Returning true marks the long press as handled, so no ordinary click follows it on
        // release, even when no listener is set.
        return true;
    }

    static class RemoteControllerViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final ImageView iconView;
        final View itemView;

        RemoteControllerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.nameView = itemView.findViewById(R.id.show_context);
            this.iconView = itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Callbacks receive the tapped entity itself rather than its position in the list.
     */
    public interface Listener {
        void onItemClick(RemoteControllerEntity entity);

        void onItemLongClick(RemoteControllerEntity entity);
    }
}
