/*
 * Binds an EmptyMessage to the empty-list row. A non-empty message replaces the row's text. The
 * retry button is made visible and given the retry listener only when the message's flag is set
 * and a retry listener has been registered.
 */
package minovex.daily.beatles.remote.brandtag;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.minovex.library.base.StringUtil;

import me.drakeet.multitype.ItemViewBinder;

import tv.remote.control.universal.R;

/**
 * Description:list为空时的提示
 */

public class EmptyStateAdapter extends ItemViewBinder {
    private View.OnClickListener retryListener;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createViewHolder(layoutInflater, viewGroup);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object o) {
        bind((EmptyStateViewHolder) viewHolder, (EmptyMessage) o);
    }

    public void setRetryListener(View.OnClickListener listener) {
        this.retryListener = listener;
    }

    protected void bind(EmptyStateViewHolder holder, EmptyMessage ent) {
        // A null or empty message leaves the text already in the view, from the layout or from an
        // earlier bind.
        if (!StringUtil.isEmpty(ent.getMessage())) {
            holder.messageText.setText(ent.getMessage());
        }
        // Both conditions must hold. This method only ever makes the button visible, so its hidden
        // state has to come from the layout.
        if (ent.isVisible() && retryListener != null) {
            holder.retryButton.setVisibility(View.VISIBLE);
            holder.retryButton.setOnClickListener(retryListener);
        }
    }

    protected EmptyStateViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_list_empty_item, parent, false);
        return new EmptyStateViewHolder(view);
    }

    static class EmptyStateViewHolder extends RecyclerView.ViewHolder {
        final TextView messageText;
        final Button retryButton;

        EmptyStateViewHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.msg);
            retryButton = itemView.findViewById(R.id.retry);
        }
    }
}
