/*
 * Shows live match commentary as rows of minute and comment text. The minute gets an icon chosen
 * from phrases found in the comment. The constructor's list is read directly by getItemCount and
 * onBindViewHolder. Each row holder gets its two text views through ButterKnife.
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
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.model.data.LiveAction;

import java.util.List;

/**
 * This class manages the live actions list
 */

public class LiveActionAdapter extends RecyclerView.Adapter<LiveActionAdapter.ViewHolder> {

    /* Actions */
    private final List<LiveAction> actions;

    /**
     * Initialize Adapter
     * @param actions actions
     */
    public LiveActionAdapter(List<LiveAction> actions) {
        this.actions = actions;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so nothing is bound.
        return actions != null && !actions.isEmpty() ? actions.size() : 0;
    }

    /**
     * Binds action to holder
     * @param holder {@link ViewHolder}
     * @param position position of action to bind
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String minutes = actions.get(position).getMinute();
        // A null comment would throw at the first contains check below.
        final String comments = actions.get(position).getComment();
        holder.tvMinutes.setText(minutes);
        holder.tvComments.setText(comments);

        // The checks run in order and the first match wins. For example, a comment containing both
        // the own_goal and goal texts gets only the own goal icon, and the second_yellow_card
        // check runs before yellow_card.
        if (comments.contains(holder.tvComments.getContext().getString(R.string.own_goal))) {
            // The icon goes in the top slot, above the minute text. Drawables are loaded through
            // the context returned by AppController.getInstance().
            holder.tvMinutes.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(AppController.getInstance(), R.drawable.ic_own_goal), null, null);
        } else if (comments.contains(holder.tvComments.getContext().getString(R.string.goal))) {
            holder.tvMinutes.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(AppController.getInstance(), R.drawable.ic_goal), null, null);
        } else if (comments.contains(holder.tvComments.getContext().getString(R.string.second_yellow_card))) {
            holder.tvMinutes.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(AppController.getInstance(), R.drawable.ic_yellow_red), null, null);
        } else if (comments.contains(holder.tvComments.getContext().getString(R.string.yellow_card))) {
            holder.tvMinutes.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(AppController.getInstance(), R.drawable.ic_yellow), null, null);
        } else if (comments.contains(holder.tvComments.getContext().getString(R.string.substitution))) {
            holder.tvMinutes.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(AppController.getInstance(), R.drawable.ic_substitution), null, null);
        } else {
            // When nothing matches, the icon is cleared, because a recycled row may still show one
            // from an earlier action.
            holder.tvMinutes.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Creates {@link ViewHolder}
     * @param parent {@link ViewGroup}
     * @param viewType view type
     * @return {@link ViewHolder}
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_live_action_item, parent, false);

        return new ViewHolder(itemView);
    }

    /**
     * This class keep reference to live action item
     * widgets
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_minutes)
        TextView tvMinutes;

        @BindView(R.id.tv_comments)
        TextView tvComments;

        /**
         * Initialize view holder
         * @param itemView row item that this holder represents
         */
        public ViewHolder(View itemView) {
            // ButterKnife fills tvMinutes and tvComments from itemView.
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
