/*
 * Shows league standings in a RecyclerView as header rows and team rows, with a text filter on
 * team name. getItemViewType classifies each item of displayItems, onCreateViewHolder inflates the
 * header or standing layout and onBindViewHolder fills it; tapping a team row opens
 * StandingInfoActivity with that standing. originalItems keeps the full list from the constructor,
 * and the filter replaces displayItems with a matching subset, or with the full list for an empty
 * query, then redraws.
 */
package com.soltador.totalfootball.ui.adapters;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.model.data.HeaderItem;
import com.soltador.totalfootball.model.data.ListItem;
import com.soltador.totalfootball.model.data.Standing;
import com.soltador.totalfootball.ui.activities.StandingInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class StandingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * These stay final with constant values so the switch statements can use them as case labels.
     */
    private final int viewTypeHeader = 0;
    private final int viewTypeStanding = 1;

    private List<ListItem> originalItems;
    private List<ListItem> displayItems;

    /**
     * Both fields start as the same list; filtering builds new lists and never writes into this
     * one.
     */
    public StandingAdapter(List<ListItem> displayItems) {
        this.originalItems = displayItems;
        this.displayItems = displayItems;
    }

    @Override
    public int getItemCount() {
        return displayItems != null && !displayItems.isEmpty() ? displayItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case viewTypeHeader:
                HeaderItem header = (HeaderItem) displayItems.get(position);
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
                headerViewHolder.tvHeader.setText(header.getHeader());
                headerViewHolder.tvHeader.setVisibility(View.VISIBLE);
                break;
            case viewTypeStanding:
                Standing standing = (Standing) displayItems.get(position);
                StandingViewHolder standingViewHolder = (StandingViewHolder) viewHolder;

                standingViewHolder.tvTeam.setText(standing.getTeamName());
                // The position is formatted into the standing_position string, which is taken from
                // the application's resources rather than from the row's context.
                standingViewHolder.tvPosition.setText(String.format(AppController.getInstance().getResources().getString(R.string.standing_position), standing.getPosition()));
                // Points are computed here rather than read: three per win plus one per draw, with
                // losses ignored. For example, 20 wins and 5 draws give 65.
                standingViewHolder.tvPoints.setText(String.valueOf((standing.getOverallWin() * 3) + standing.getOverallDraw()));
                // The listener is set on every bind, so a recycled row opens the standing it now
                // shows; that standing goes into the intent under key_standing.
                standingViewHolder.rootLayout.setOnClickListener(view -> {
                    Intent intent = new Intent(view.getContext(), StandingInfoActivity.class);
                    intent.putExtra("key_standing", standing);
                    view.getContext().startActivity(intent);
                });
                break;
            // Items that are neither HeaderItem nor Standing get type -1. onCreateViewHolder also
            // builds a HeaderViewHolder for them, so this cast holds and the row shows the none
            // string.
            default:
                HeaderViewHolder noneViewHolder = (HeaderViewHolder) viewHolder;
                noneViewHolder.tvHeader.setText(noneViewHolder.tvHeader.getContext().getString(R.string.none));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View v;
        switch (viewType) {
            case viewTypeHeader:
                v = inflater.inflate(R.layout.layout_header_item, parent, false);
                viewHolder = new StandingAdapter.HeaderViewHolder(v);
                break;
            case viewTypeStanding:
                v = inflater.inflate(R.layout.layout_standing_item, parent, false);
                viewHolder = new StandingAdapter.StandingViewHolder(v);
                break;
            default:
                v = inflater.inflate(R.layout.layout_header_item, parent, false);
                viewHolder = new StandingAdapter.HeaderViewHolder(v);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        if (displayItems.get(position) instanceof HeaderItem) return viewTypeHeader;
        else if (displayItems.get(position) instanceof Standing) return viewTypeStanding;
        // -1 is not a case in either switch, so it always reaches the default branches, which
        // treat the row as a header.
        return -1;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The query and the team name are compared lower-cased; a null constraint would
                // throw.
                String filteredString = constraint.toString().toLowerCase();
                List<ListItem> result;

                if (filteredString.isEmpty()) {
                    // An empty query shows the full original list again, headers included.
                    result = originalItems;
                } else {
                    List<ListItem> tempList = new ArrayList<>();

                    for (ListItem item : originalItems) {
                        // Only Standing items are kept in a filtered result, so headers disappear.
                        // For example, "city" keeps every team whose name contains "City" in any
                        // letter case.
                        if (item instanceof Standing) {
                            Standing standing = (Standing) item;

                            // getTeamName must be non-null for every Standing, because it is
                            // lower-cased without a check.
                            if (standing.getTeamName().toLowerCase().contains(filteredString)) {
                                tempList.add(standing);
                            }
                        }
                    }

                    // Built on the filter's worker thread; only publishResults sets it as
                    // displayItems, on the main thread.
                    result = tempList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The new list replaces displayItems on the main thread, and every row is rebound
                // because positions no longer match the old list.
                displayItems = (List<ListItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class StandingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_layout)
        ConstraintLayout rootLayout;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_team)
        TextView tvTeam;
        @BindView(R.id.tv_points)
        TextView tvPoints;

        public StandingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header)
        TextView tvHeader;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
