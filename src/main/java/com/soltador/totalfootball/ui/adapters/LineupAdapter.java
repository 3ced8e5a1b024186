/*
 * Lists one team's lineup, showing each player's number and formatted name. Tapping a row opens
 * PlayerMatchInfoActivity with the match and the player. The adapter uses one view type, fixed in
 * the constructor: 0 builds local-style rows and 1 builds visitor-style rows. getItemViewType
 * returns that value for every position. onCreateViewHolder and onBindViewHolder both switch on
 * the stored field, not on their own arguments.
 */
package com.soltador.totalfootball.ui.adapters;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.model.data.Lineup;
import com.soltador.totalfootball.model.data.Match;
import com.soltador.totalfootball.ui.activities.PlayerMatchInfoActivity;
import com.soltador.totalfootball.util.AppUtils;

import java.util.List;

/**
 * This class manages a match lineup list
 */

public class LineupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /* Match */
    private final Match match;

    /* Players */
    private final List<Lineup> lineups;

    /* View type */
    private int viewType;

    /* View type identifiers */
    private final int LOCAL_VIEW_TYPE = 0;
    /**
     * Like LOCAL_VIEW_TYPE, this final field has a constant initialiser, which is what allows it
     * to be used as a switch case label.
     */
    private final int VISITOR_VIEW_TYPE = 1;

    /**
     * Initialize LineupAdapter
     * @param match {@link Match}
     * @param lineups players
     * @param viewType view type
     */
    public LineupAdapter(Match match, List<Lineup> lineups, int viewType) {
        this.match = match;
        this.lineups = lineups;
        // Nothing in the class changes this field after construction, so all rows of one adapter
        // share a single layout.
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        // A null lineup list gives 0 rows instead of a NullPointerException.
        return lineups != null && !lineups.isEmpty() ? lineups.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast in each case depends on onCreateViewHolder having switched on this same field,
        // so for 0 or 1 the holder types match.
        switch (viewType) {
            case LOCAL_VIEW_TYPE:
                final LocalViewHolder localViewHolder = (LocalViewHolder) holder;
                localViewHolder.tvNo.setText(String.valueOf(lineups.get(position).getNumber()));
                localViewHolder.tvName.setText(AppUtils.formatPlayerName(lineups.get(position).getName()));
                // The lambda captures position and is replaced on every bind, so it reads the
                // player at the position of the latest bind.
                localViewHolder.layoutLocalLineupItem.setOnClickListener(view -> {
                    final Intent intent = new Intent(view.getContext(),
                            PlayerMatchInfoActivity.class);
                    // These extra keys must match what PlayerMatchInfoActivity reads. Match and
                    // Lineup must be Parcelable or Serializable for putExtra to accept them.
                    intent.putExtra("key_match", match);
                    intent.putExtra("key_player", lineups.get(position));
                    view.getContext().startActivity(intent);
                });
                break;
            case VISITOR_VIEW_TYPE:
                // Same steps as the local case, using the visitor holder and its LinearLayout row
                // as the click target.
                final VisitorViewHolder visitorViewHolder = (VisitorViewHolder) holder;
                visitorViewHolder.tvNo.setText(String.valueOf(lineups.get(position).getNumber()));
                visitorViewHolder.tvName.setText(AppUtils.formatPlayerName(lineups.get(position).getName()));
                visitorViewHolder.layoutVisitorLineupItem.setOnClickListener(view -> {
                    final Intent intent = new Intent(view.getContext(),
                            PlayerMatchInfoActivity.class);
                    intent.putExtra("key_match", match);
                    intent.putExtra("key_player", lineups.get(position));
                    view.getContext().startActivity(intent);
                });
                break;
            default:
                final SquadAdapter.HeaderViewHolder headerViewHolder = (SquadAdapter.HeaderViewHolder) holder;
                headerViewHolder.tvHeader.setText(headerViewHolder.tvHeader.getContext().getString(R.string.none));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView;
        RecyclerView.ViewHolder viewHolder;

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The layout comes from the stored type, so any value other than 0 or 1 falls back to the
        // local row layout and LocalViewHolder.
        switch (this.viewType) {
            case LOCAL_VIEW_TYPE:
                itemView = inflater.inflate(R.layout.layout_local_lineup_item, parent, false);
                viewHolder = new LocalViewHolder(itemView);
                break;
            case VISITOR_VIEW_TYPE:
                itemView = inflater.inflate(R.layout.layout_visitor_lineup_item, parent, false);
                viewHolder = new VisitorViewHolder(itemView);
                break;
            default:
                itemView = inflater.inflate(R.layout.layout_local_lineup_item, parent, false);
                viewHolder = new LocalViewHolder(itemView);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so within this adapter the view pool never mixes
        // local and visitor holders.
        return viewType;
    }

    /**
     * This class keeps reference to local lineup item
     * widgets
     */
    static class LocalViewHolder extends RecyclerView.ViewHolder {

        /**
         * This is the row root, and the click listener is set on it so the whole row can be
         * tapped.
         */
        @BindView(R.id.layout_local_lineup_item)
        ConstraintLayout layoutLocalLineupItem;

        /* No */
        @BindView(R.id.tv_no)
        TextView tvNo;

        /* Name */
        @BindView(R.id.tv_name)
        TextView tvName;

        /**
         * Initialize view holder
         * @param itemView row item that this holder represents
         */
        public LocalViewHolder(View itemView) {
            // ButterKnife fills the root, number and name views from itemView.
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This class keeps reference to visitor lineup item
     * widgets
     */
    static class VisitorViewHolder extends RecyclerView.ViewHolder {

        /**
         * Visitor rows have a LinearLayout root and local rows a ConstraintLayout root, so each
         * holder declares its own root type.
         */
        @BindView(R.id.layout_visitor_lineup_item)
        LinearLayout layoutVisitorLineupItem;

        /* No */
        @BindView(R.id.tv_no)
        TextView tvNo;

        /* Name */
        @BindView(R.id.tv_name)
        TextView tvName;

        /**
         * Initialize view holder
         * @param itemView row item that this holder represents
         */
        public VisitorViewHolder(View itemView) {
            // ButterKnife fills the root, number and name views from itemView.
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
