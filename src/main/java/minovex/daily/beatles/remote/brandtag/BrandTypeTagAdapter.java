/*
 * Shows each TextItem in a list as a tag. The multitype library calls onCreateViewHolder to
 * inflate the tag layout into a TagViewHolder, then calls onBindViewHolder, which casts and passes
 * the item to bindItem. bindItem sets the text and font. When a click listener is held, it also
 * makes the row clickable and stores the item's value as the view's tag, so one shared listener
 * can tell which tag was tapped.
 */
package minovex.daily.beatles.remote.brandtag;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import minovex.daily.beatles.remote.FontManager;

import tv.remote.control.universal.R;

/**
 * Renders TextItem values as tappable tags; items bound here must be TextItem instances, otherwise
 * the cast in onBindViewHolder throws ClassCastException.
 */
public class BrandTypeTagAdapter extends me.drakeet.multitype.ItemViewBinder {

    /**
     * Keeps the row view and its text view, so findViewById runs once per holder and not on every
     * bind.
     */
    static class TagViewHolder extends RecyclerView.ViewHolder {

        final View rootView;
        final TextView contextView;

        TagViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.contextView = view.findViewById(R.id.show_context);
        }
    }

    private View.OnClickListener itemClickListener;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindItem((TagViewHolder) holder, (TextItem) item);
    }

    protected void bindItem(TagViewHolder holder, TextItem item) {
        holder.contextView.setTypeface(FontManager.getInstance().getTypeface("urc-font"));
        holder.contextView.setText(item.getValue());
        if(itemClickListener != null) {
            holder.rootView.setTag(item.getValue());
            holder.rootView.setOnClickListener(itemClickListener);
        }
    }

    protected TagViewHolder inflateHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_brand_type_tag, parent,false);
        return new TagViewHolder(view);
    }
}
