/*
 * Shows competitions in a RecyclerView and narrows them by a text query. Both list fields start as
 * the same list passed to the constructor. getItemCount and onBindViewHolder read only
 * filteredCompetitions, which the filter replaces and then publishes with notifyDataSetChanged.
 * Tapping a row's icon, name or region opens CompetitionsActivity with request type 2 and the
 * tapped competition as extras. Each row holder gets its three widgets through ButterKnife.
 */
package com.soltador.totalfootball.ui.adapters;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.model.data.Competition;
import com.soltador.totalfootball.ui.activities.CompetitionsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * This class manages a filterable competitions list
 */

public class CompetitionAdapter extends RecyclerView.Adapter<CompetitionAdapter.ViewHolder>
     implements Filterable {

    /* competitions list */
    private List<Competition> competitions;

    /* filtered list */
    private List<Competition> filteredCompetitions;

    /**
     * Initialize class
     * @param competitions competitions list
     */
    public CompetitionAdapter(List<Competition> competitions) {
        // Both fields refer to the same list object and it is not copied, so every competition is
        // shown until a filter runs, and changes the caller makes to that list appear in both
        // fields.
        this.competitions = competitions;
        this.filteredCompetitions = competitions;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows instead of a NullPointerException, and an empty list also gives
        // 0.
        return filteredCompetitions != null && !filteredCompetitions.isEmpty()
                ? filteredCompetitions.size() : 0;
    }

    /**
     * Binds competition to holder
     * @param holder {@link ViewHolder}
     * @param position position of competition to bind
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Positions from the RecyclerView index the filtered list, not the full one, so the bound
        // row always matches what getItemCount reported.
        final Competition competition = filteredCompetitions.get(position);
        holder.tvName.setText(competition.getCompetitionName());
        holder.tvRegion.setText(competition.getRegion());
        // All three listeners open the same screen. Each captures this row's competition, and
        // binding again replaces them, so a recycled row opens the competition it now shows.
        holder.ivIcon.setOnClickListener(view -> {
            final Intent intent = new Intent(view.getContext(),
                    CompetitionsActivity.class);
            // Request type 2 and both key strings must match what CompetitionsActivity reads.
            // Passing the competition through putExtra requires Competition to be Parcelable or
            // Serializable.
            intent.putExtra("key_request_type", 2);
            intent.putExtra("key_competition", competition);
            view.getContext().startActivity(intent);
        });
        holder.tvName.setOnClickListener(view -> {
            final Intent intent = new Intent(view.getContext(),
                    CompetitionsActivity.class);
            intent.putExtra("key_request_type", 2);
            intent.putExtra("key_competition", competition);
            view.getContext().startActivity(intent);
        });
        holder.tvRegion.setOnClickListener(view -> {
            final Intent intent = new Intent(view.getContext(),
                    CompetitionsActivity.class);
            intent.putExtra("key_request_type", 2);
            intent.putExtra("key_competition", competition);
            view.getContext().startActivity(intent);
        });
    }

    /**
     * Creates {@link ViewHolder}
     * @param parent {@link ViewGroup}
     * @param viewType view type
     * @return initialized holder
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_competition_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query restores the full list, and filtering always scans the full list,
                // not the previous result. For example, query "league" keeps "Premier League"
                // because its name lowercases to "premier league".
                final String charString = charSequence.toString().toLowerCase();
                // The result is built here on the filter's worker thread and is shown only by
                // publishResults, on the main thread that reads filteredCompetitions.
                final List<Competition> result;
                if (charString.isEmpty()) {
                    result = competitions;
                } else {

                    // A new list is built so that filtering never modifies the full competitions
                    // list.
                    final List<Competition> filteredList = new ArrayList<>();

                    for (final Competition competition : competitions) {
                        if (competition.getCompetitionName().toLowerCase()
                                .contains(charString) || competition.getRegion().toLowerCase()
                                .contains(charString)) {
                            filteredList.add(competition);
                        }
                    }

                    result = filteredList;
                }

                // The result carries that list, and publishResults assigns it to
                // filteredCompetitions before redrawing.
                final FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The unchecked cast holds because values is always the List<Competition> set in
                // performFiltering. notifyDataSetChanged redraws every row, since any number of
                // rows may have appeared or vanished.
                filteredCompetitions = (List<Competition>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * This class holds references to competition item
     * widgets
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        /* Logo */
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        /* Name */
        @BindView(R.id.tv_name)
        TextView tvName;

        /* Region */
        @BindView(R.id.tv_region)
        TextView tvRegion;

        /**
         * Initialize view holder
         * @param itemView row item that this holder represents
         */
        public ViewHolder(View itemView) {
            // ButterKnife.bind fills ivIcon, tvName and tvRegion from itemView. Those fields must
            // not be private, because the binding class assigns them directly.
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
