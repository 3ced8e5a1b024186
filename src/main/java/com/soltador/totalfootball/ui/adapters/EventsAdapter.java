/*
 * Shows match events as rows with a minute and a player name on either the home side or the away
 * side. onBindViewHolder picks the side by comparing the event's team with the localteam and
 * visitorteam strings. It fills that side with the player and an icon from MatchEventIcons and
 * blanks the other side. Substitutions get a second, smaller line holding the assist text. The
 * line view is hidden on the first row.
 */
package com.soltador.totalfootball.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.model.data.MatchEvent;
import com.soltador.totalfootball.util.MatchEventIcons;

import java.util.List;

/**
 * This class manages the match events list
 */

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {

    /* Events list */
    private final List<MatchEvent> events;

    /**
     * Initialize adapter
     * @param events Events list
     */
    public EventsAdapter(List<MatchEvent> events) {
        this.events = events;
    }

    @Override
    public int getItemCount() {
        return events != null && !events.isEmpty() ? events.size() : 0;
    }

    /**
     * Binds events to holder
     * @param holder {@link ViewHolder}
     * @param position position of event to bind
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both branches are needed: a recycled holder may have been the first row earlier, so its
        // line has to be made visible again.
        if (position == 0) {
            holder.layoutLine.setVisibility(View.INVISIBLE);
        } else {
            holder.layoutLine.setVisibility(View.VISIBLE);
        }

        final MatchEvent event = events.get(position);
        // The comparison ignores case, so team values that differ from the localteam string only
        // in case still go to the home side.
        if (event.getTeam().equalsIgnoreCase(holder.tvHome.getContext()
                .getString(R.string.localteam))) {
            holder.tvHome.setVisibility(View.VISIBLE);
            holder.tvAway.setVisibility(View.INVISIBLE);
            holder.tvHome.setText(event.getPlayer());
            // The away side's text and drawable are cleared because a recycled row may still show
            // a previous away event.
            holder.tvAway.setText("");
            holder.tvAway.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    null, null);
            // The home icon goes in the right drawable slot of the home text. Away icons use the
            // left slot.
            holder.tvHome.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    MatchEventIcons.getEventIcon(event.getType(), event.getPlayer()), null);

            // For a substitution the plain text set above is replaced by HTML. For example, player
            // "A" with assist "B" becomes A<br/><small>B</small>, which renders as two lines with
            // the second one smaller.
            if (event.getType().contains("subst")) {
                final String data = event.getPlayer() + "<br/><small>"
                        + event.getAssist() + "</small>";
                holder.tvHome.setText(Html.fromHtml(data));
            }

        } else if (event.getTeam().equalsIgnoreCase(holder.tvAway.getContext()
                .getString(R.string.visitorteam))) {
            // Mirrors the home branch: the home side is blanked and the away text gets the player
            // and the icon.
            holder.tvHome.setVisibility(View.INVISIBLE);
            holder.tvAway.setVisibility(View.VISIBLE);
            holder.tvHome.setText("");
            holder.tvAway.setText(event.getPlayer());
            holder.tvHome.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    null, null);
            holder.tvAway.setCompoundDrawablesWithIntrinsicBounds(MatchEventIcons.getEventIcon(
                    event.getType(), event.getPlayer()), null, null, null);

            // A substitution is detected when the type contains the subst string resource. It then
            // renders the same two-line HTML as on the home side.
            if (event.getType().contains(holder.tvAway.getContext().getString(R.string.subst))) {
                final String data = event.getPlayer() + "<br/><small>"
                        + event.getAssist() + "</small>";
                holder.tvAway.setText(Html.fromHtml(data));
            }
        }

        // The minute is set for every row, whichever branch ran.
        holder.tvMinute.setText(String.valueOf(event.getMinute()));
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
                .inflate(R.layout.layout_events_item, parent, false);

        return new ViewHolder(itemView);
    }

    /**
     * This class keeps references to match event item
     * widgets
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        /* Line */
        @BindView(R.id.view_line)
        View layoutLine;

        /* Home players name */
        @BindView(R.id.tv_home)
        TextView tvHome;

        @BindView(R.id.tv_minute)
        TextView tvMinute;

        @BindView(R.id.tv_away)
        TextView tvAway;

        /**
         * Initialize view holder
         * @param itemView row item that this holder represents
         */
        public ViewHolder(View itemView) {
            // ButterKnife fills the line view, both player views and the minute view from
            // itemView.
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
