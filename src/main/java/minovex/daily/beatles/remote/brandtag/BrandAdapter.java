/*
 * Binds BrandEntity items in a MultiType list to rows that show the brand name. A tap on a row is
 * passed to the OnBrandClickListener set through setOnBrandSelectedListener. onCreateViewHolder
 * and onBindViewHolder delegate to createViewHolder and bind, casting the holder and the item on
 * the way.
 */
package minovex.daily.beatles.remote.brandtag;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.drakeet.multitype.ItemViewBinder;

import minovex.daily.beatles.remote.data.entity.BrandEntity;

import tv.remote.control.universal.R;

public class BrandAdapter
        extends ItemViewBinder {
    /**
     * May be null. Taps are dropped until a listener is set.
     */
    OnBrandClickListener listener;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createViewHolder(layoutInflater, viewGroup);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object o) {
        // The casts throw ClassCastException if this binder is registered for any item type other
        // than BrandEntity.
        bind((ViewHolder) viewHolder, (BrandEntity) o);
    }

    public void setOnBrandSelectedListener(OnBrandClickListener listener) {
        this.listener = listener;
    }

    protected void bind(ViewHolder holder, final BrandEntity item) {
        holder.nameView.setText(item.getName());
        // A new listener capturing the current item is set on each bind, replacing the one from
        // the holder's previous item, so a recycled row reports the brand it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item, v);
            }
        });
    }

    protected ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_brand_type, parent, false);
        return new ViewHolder(view);
    }



    private void onItemClick(BrandEntity brand, View view) {
        if (listener != null) {
            listener.onBrandClick(brand);
        }
    }

    /**
     * Looks up the name view once for each inflated row and keeps the row's view and context
     * alongside it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final View itemView;
        final Context context;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.context = itemView.getContext();
            nameView = itemView.findViewById(R.id.show_context);
        }
    }

    public interface OnBrandClickListener {
        void onBrandClick(BrandEntity brand);
    }

}
