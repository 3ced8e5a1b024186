/*
 * Lists credits, showing each credit's text in a row and opening its link in another app when the
 * text is tapped. The list given to the constructor is kept as is and read directly by
 * getItemCount and onBindViewHolder. Each row holder gets its title view through ButterKnife.
 */
package com.soltador.totalfootball.ui.adapters;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.model.data.Credit;

import java.util.List;

/**
 * This class manages the credits list
 */

public class CreditsAdapter extends RecyclerView.Adapter<CreditsAdapter.ViewHolder> {

    /* Credit list */
    private final List<Credit> credits;

    /**
     * Initialize adapter
     * @param credits Credit list
     */
    public CreditsAdapter(List<Credit> credits) {
        this.credits = credits;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing instead of failing.
        return credits != null && !credits.isEmpty()
                ? credits.size() : 0;
    }

    /**
     * Binds credits to holder
     * @param holder {@link ViewHolder}
     * @param position position of credit to bind
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Credit credit = credits.get(position);
        holder.tvTitle.setText(credit.getText());
        // The listener captures this position's credit and is replaced on every bind, so a
        // recycled row opens the link of the credit it now shows.
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW with the parsed link lets the system choose an app. startActivity
                // throws ActivityNotFoundException if no app can handle the URI.
                final Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(credit.getLink()));
                holder.tvTitle.getContext().startActivity(intent);
            }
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
                .inflate(R.layout.layout_credit_item, parent, false);

        return new ViewHolder(itemView);
    }

    /**
     * This class keeps references to credit item
     * widgets
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        /* Title of the credits */
        @BindView(R.id.tv_title)
        TextView tvTitle;

        /**
         * Initialize view holder
         * @param itemView row item that this holder represents
         */
        public ViewHolder(View itemView) {
            // Binds tvTitle from itemView. Because the class is static, a holder keeps no
            // reference to the adapter.
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
