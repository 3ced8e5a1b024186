/*
 * Lists teams in a RecyclerView and filters them by name. Two lists are kept: teams holds every
 * team, and filteredTeams holds what is shown. filteredTeams starts as the same list and is
 * replaced whenever the filter publishes results. In editable mode each row shows a star for the
 * team's favourite flag, and a tap flips the flag, redraws the star and saves the team through the
 * database's team DAO. In read-only mode the check mark is removed, and a tap opens TeamsActivity
 * for that team.
 */
package com.soltador.totalfootball.ui.adapters;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.model.data.Team;
import com.soltador.totalfootball.model.database.AppDatabase;
import com.soltador.totalfootball.ui.activities.TeamsActivity;

import java.util.ArrayList;
import java.util.List;

public class TeamsAdapter extends RecyclerView.Adapter<TeamsAdapter.ViewHolder> implements Filterable {

    private List<Team> teams;
    private List<Team> filteredTeams;

    private boolean readOnly;

    /**
     * Fetched once per adapter from the application instance and used only to save favourite
     * changes.
     */
    private AppDatabase database;

    public TeamsAdapter(List<Team> teams) {
        this.teams = teams;
        // Both fields point at the same list at first, so before any filtering every team is
        // shown.
        filteredTeams = teams;
        readOnly = false;

        database = AppDatabase.getInstance(AppController.getInstance());
    }

    public TeamsAdapter(List<Team> teams, boolean readOnly) {
        this.teams = teams;
        this.filteredTeams = teams;
        this.readOnly = readOnly;

        database = AppDatabase.getInstance(AppController.getInstance());
    }

    @Override
    public int getItemCount() {
        if (filteredTeams == null || filteredTeams.isEmpty()) {
            return 0;
        }
        return filteredTeams.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes filteredTeams, not teams, so it matches the rows currently on
        // screen.
        Team team = filteredTeams.get(position);
        holder.tvName.setText(team.getTeamName());

        // Every branch sets the check mark, because holders are recycled. Editable rows take their
        // checked state and star from the team's favourite flag, and read-only rows get no check
        // mark at all.
        if (!readOnly) {
            holder.tvName.setChecked(team.isFavourite());

            if (!team.isFavourite()) {
                holder.tvName.setCheckMarkDrawable(ContextCompat.getDrawable(holder.tvName.getContext(),
                        R.drawable.ic_star_border_24dp));
            } else {
                holder.tvName.setCheckMarkDrawable(ContextCompat.getDrawable(holder.tvName.getContext(),
                        R.drawable.ic_star_24dp));
            }
        } else {
            holder.tvName.setCheckMarkDrawable(null);
        }

        // A new listener is set on each bind, replacing the recycled holder's old one. The lambda
        // captures this position's team and holder.
        holder.tvName.setOnClickListener(view -> {
            if (readOnly) {
                Intent intent = new Intent(view.getContext(), TeamsActivity.class);
                // The extras carry request type 3 and the team itself. putExtra accepts a Team
                // only if it is Serializable or Parcelable.
                intent.putExtra("key_request_type", 3);
                intent.putExtra("key_team", team);
                view.getContext().startActivity(intent);
            } else {
                // The view's checked state decides the toggle, and both branches set the view and
                // the team's flag together so the two stay in step.
                if (holder.tvName.isChecked()) {
                    holder.tvName.setChecked(false);
                    team.setFavourite(false);
                    holder.tvName.setCheckMarkDrawable(ContextCompat.getDrawable(holder.tvName.getContext(),
                            R.drawable.ic_star_border_24dp));
                } else {
                    holder.tvName.setChecked(true);
                    team.setFavourite(true);
                    holder.tvName.setCheckMarkDrawable(ContextCompat.getDrawable(holder.tvName.getContext(),
                            R.drawable.ic_star_24dp));
                }

                // Saves the flipped flag through the team DAO right after each tap.
                database.teamDao().update(team);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_team_item,
                parent, false);
        return new ViewHolder(v);
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. Filter runs performFiltering on a worker thread and
        // then publishResults.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The query and the team names are compared lower-cased.
                String charString = constraint.toString().toLowerCase();
                List<Team> result;
                // An empty query returns the full teams list itself; any other query builds a new
                // list of matches. For example, the query "UNI" becomes "uni" and matches a team
                // named "Reunited".
                if (charString.isEmpty()) {
                    result = teams;
                } else {
                    List<Team> newList = new ArrayList<>();
                    // The search always runs over the full teams list, never over an earlier
                    // result, so widening a query brings back teams that were hidden.
                    for (Team team : teams) {
                        if (team.getTeamName().toLowerCase().contains(charString)) {
                            newList.add(team);
                        }
                    }

                    result = newList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The filtered list is set only here, on the main thread, with the
                // notifyDataSetChanged that redraws it.
                filteredTeams = (List<Team>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon) ImageView ivIcon;
        /**
         * The click handler toggles this view's checked state, and that state decides whether a
         * tap adds or removes the favourite.
         */
        @BindView(R.id.tv_name) CheckedTextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
