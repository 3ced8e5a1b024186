/*
 * Shows a standings list in a RecyclerView, one row per item with its name and points. Each holder
 * looks up its views once, when it is created, through ButterKnife. onBindViewHolder then fills
 * them for a position, giving the first row a dark gray background and every other row white.
 */
package com.soltador.totalfootball.ui.adapters;

import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.model.data.StandingItem;

import java.util.List;

public class StandingInfoAdapter extends RecyclerView.Adapter<StandingInfoAdapter.ViewHolder> {

    private final List<StandingItem> items;

    public StandingInfoAdapter(List<StandingItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows and onBindViewHolder
        // is never called on it.
        if (items == null || items.isEmpty()) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StandingItem item = items.get(position);
        // Both branches set a color because holders are recycled. A holder that once showed row 0
        // would otherwise keep its gray background at a later position.
        if (position == 0) {
            holder.rootLayout.setBackgroundColor(ContextCompat.getColor(holder.rootLayout.getContext(), android.R.color.darker_gray));
        } else {
            holder.rootLayout.setBackgroundColor(ContextCompat.getColor(holder.rootLayout.getContext(), android.R.color.white));
        }

        holder.tvName.setText(item.getName());
        // String.valueOf builds the text, since an int passed straight to setText would be looked
        // up as a string resource ID.
        holder.tvPoints.setText(String.valueOf(item.getPoints()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_standing_info_item,
                parent, false);
        return new ViewHolder(v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_layout) ConstraintLayout rootLayout;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_points) TextView tvPoints;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView through the matching binding class,
            // which throws if any ID is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
