/*
 * Shows each DeviceTypeEntity as a row with an icon and a name, and a tap opens BrandsListActivity
 * with the type's id in the "device-type" extra. Both the icon and the label come from
 * DeviceResources, looked up by the entity's id. The entity's own type name is the label when
 * DeviceResources has no name for that id. Navigation is built in, so there is no listener to set.
 */
package minovex.daily.beatles.remote.brandtag;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.drakeet.multitype.ItemViewBinder;

import minovex.daily.beatles.remote.FontManager;
import minovex.daily.beatles.remote.data.entity.DeviceTypeEntity;
import minovex.daily.beatles.remote.helper.DeviceResources;
import minovex.daily.beatles.remote.presentation.activity.BrandsListActivity;

import tv.remote.control.universal.R;

public class DeviceTypeAdapter
        extends ItemViewBinder {

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createViewHolder(layoutInflater, viewGroup);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object o) {
        bind((DeviceTypeViewHolder) viewHolder, (DeviceTypeEntity) o);
    }

    protected void bind(DeviceTypeViewHolder holder, final DeviceTypeEntity item) {
        holder.nameView.setTypeface(FontManager.getInstance().getTypeface("urc-font"));
        // A new listener capturing this item is set on each bind, so a recycled row opens the list
        // for the type it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item, v);
            }
        });
        holder.iconView.setImageResource(DeviceResources.getLgIconRes(item.getId()));
        int nameRes = DeviceResources.getNameRes(item.getId());
        // A name resource of 0 means DeviceResources has no string for this id. For such an id the
        // row shows the text from getTypeName() instead.
        if (nameRes == 0) {
            holder.nameView.setText(item.getTypeName());
        } else {
            holder.nameView.setText(nameRes);
        }
    }

    protected DeviceTypeViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_device_type, parent, false);
        return new DeviceTypeViewHolder(view);
    }


    private void onItemClick(DeviceTypeEntity type, View view) {
        // The view's context is used to start the activity, so the launch comes from whatever
        // context hosts the list.
        startBrandsList(type.getId(), view.getContext());
    }

    private void startBrandsList(int deviceType, Context context) {
        Intent intent = new Intent(context, BrandsListActivity.class);
        // The type id travels as an int extra under the "device-type" key.
        intent.putExtra("device-type", deviceType);
        context.startActivity(intent);
    }

    /**
     * Looks up the name and icon views once for each inflated row and keeps the row's view and
     * context with them.
     */
    static class DeviceTypeViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final ImageView iconView;
        final View itemView;
        final Context context;

        DeviceTypeViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.context = itemView.getContext();
            nameView = itemView.findViewById(R.id.show_context);
            iconView = itemView.findViewById(R.id.iv);
        }

    }
}
