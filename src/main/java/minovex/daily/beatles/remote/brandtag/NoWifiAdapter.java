/*
 * Binds a NoWifiItem to a row with a retry button. The click listener travels on the item itself
 * instead of being set on the adapter.
 */
package minovex.daily.beatles.remote.brandtag;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import me.drakeet.multitype.ItemViewBinder;

import tv.remote.control.universal.R;

public class NoWifiAdapter extends ItemViewBinder {
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createViewHolder(layoutInflater, viewGroup);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object o) {
        bind((NoWifiViewHolder) viewHolder, (NoWifiItem) o);
    }

    protected void bind(NoWifiViewHolder holder, NoWifiItem item) {
        // A null listener leaves whatever listener the button already has in place.
        if (item.clickListener != null) {
            holder.retryButton.setOnClickListener(item.clickListener);
        }
    }

    protected NoWifiViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_no_wifi, parent, false);
        return new NoWifiViewHolder(view);
    }

    static class NoWifiViewHolder extends RecyclerView.ViewHolder {
        final Button retryButton;

        NoWifiViewHolder(View itemView) {
            super(itemView);
            retryButton = itemView.findViewById(R.id.retry);
        }
    }
}
