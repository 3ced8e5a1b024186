/*
 * Shows a list of PlayerStat records in a RecyclerView, one row per record with a competition
 * title and nine counters. onCreateViewHolder inflates the single row layout and lets the holder
 * bind its views, and onBindViewHolder delegates each position to bindStat, which copies one
 * record into the holder. The adapter reads the constructor's list in place and never changes it.
 */
package com.soltador.totalfootball.ui.adapters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.model.data.PlayerStat;
import com.soltador.totalfootball.model.data.Squad;

import java.util.List;
import java.util.Locale;

public class PlayerStatAdapter extends RecyclerView.Adapter {

    private final List<PlayerStat> stats;
    private final Squad squad;

    public PlayerStatAdapter(List<PlayerStat> stats) {
        this.stats = stats;
        this.squad = null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks bindStat for a position and
        // stats.get is never reached on null.
        return stats != null && !stats.isEmpty() ? stats.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        bindStat((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStatViewHolder(parent, viewType);
    }

    public void bindStat(ViewHolder holder, final int position) {
        final PlayerStat stat = stats.get(position);

        // The title view is hidden when the name is null or empty. Setting VISIBLE again in the
        // other branch matters because a recycled holder may still carry GONE from an earlier
        // record.
        if (stat.getCompetitionName() != null && !stat.getCompetitionName().isEmpty()) {
            holder.tvCompetition.setVisibility(View.VISIBLE);

            // Upper-casing with Locale.US keeps the title independent of the device language; a
            // Turkish default locale, for example, would turn "i" into a dotted capital.
            String title = String.format(holder.tvCompetition.getContext().getString(R.string.app_version), stat.getCompetitionName().toUpperCase(Locale.US), stat.getSeason());
            holder.tvCompetition.setText(title);
        } else {
            holder.tvCompetition.setVisibility(View.GONE);
        }

        // Each count is converted to a String first, because TextView.setText with an int argument
        // looks up a string resource id instead of showing the number.
        holder.tvAppearances.setText(String.valueOf(stat.getAppearances()));
        holder.tvMinutes.setText(String.valueOf(stat.getMinutes()));
        holder.tvLineups.setText(String.valueOf(stat.getLineups()));
        holder.tvSubsIn.setText(String.valueOf(stat.getSubstituteIn()));
        holder.tvSubsOut.setText(String.valueOf(stat.getSubstituteOut()));
        holder.tvSubsOnBench.setText(String.valueOf(stat.getSubstituteOnBench()));
        holder.tvGoals.setText(String.valueOf(stat.getGoals()));
        holder.tvYellowCards.setText(String.valueOf(stat.getYellowCards()));
        holder.tvReds.setText(String.valueOf(stat.getRedCards()));

        // One colour is fetched per bind and applied to all ten views, so every recycled row is
        // restyled the same way.
        int color = ContextCompat.getColor(holder.tvCompetition.getContext(), R.color.dark_grey);

        holder.tvCompetition.setTextColor(color);
        holder.tvAppearances.setTextColor(color);
        holder.tvMinutes.setTextColor(color);
        holder.tvLineups.setTextColor(color);
        holder.tvSubsIn.setTextColor(color);
        holder.tvSubsOut.setTextColor(color);
        holder.tvSubsOnBench.setTextColor(color);
        holder.tvGoals.setTextColor(color);
        holder.tvYellowCards.setTextColor(color);
        holder.tvReds.setTextColor(color);
    }

    public ViewHolder createStatViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params. viewType is ignored because every row uses this one layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_player_stats_item, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_competition)
        TextView tvCompetition;
        @BindView(R.id.tv_appearances)
        TextView tvAppearances;
        @BindView(R.id.tv_minutes)
        TextView tvMinutes;
        @BindView(R.id.tv_lineups)
        TextView tvLineups;
        @BindView(R.id.tv_subs_in)
        TextView tvSubsIn;
        @BindView(R.id.tv_subs_out)
        TextView tvSubsOut;
        @BindView(R.id.tv_subs_on_bench)
        TextView tvSubsOnBench;
        @BindView(R.id.tv_goals)
        TextView tvGoals;
        @BindView(R.id.tv_yellow_cards)
        TextView tvYellowCards;
        @BindView(R.id.tv_red_cards)
        TextView tvReds;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
