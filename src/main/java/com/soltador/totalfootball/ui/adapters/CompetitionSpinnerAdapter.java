/*
 * Supplies a spinner with one row per competition from a list held by reference, so each call
 * reads the list's current contents. getView reuses a recycled row when the spinner passes one and
 * reads its TextView from the holder in the row's tag; otherwise it inflates a new row and stores
 * that holder. International competitions show only their name, and all others show name and
 * region through a format string.
 */
package com.soltador.totalfootball.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.model.data.Competition;

import java.util.List;

public class CompetitionSpinnerAdapter extends BaseAdapter {

    private final List<Competition> competitions;

    public CompetitionSpinnerAdapter(List<Competition> competitions) {
        this.competitions = competitions;
    }

    @Override
    public int getCount() {
        return competitions.size();
    }

    @Override
    public Object getItem(int i) {
        return competitions.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the ID, so an ID stays tied to a competition only while the list
        // order is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View view = convertView;
        final SpinnerViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) AppController.getInstance().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.layout_spinner_item, parent, false);

            // set up the ViewHolder
            holder = new SpinnerViewHolder();
            holder.title = view.findViewById(R.id.tv_title);

            // store the holder with the view.
            view.setTag(holder);
        } else {
            holder = (SpinnerViewHolder) view.getTag();
        }

        // The match ignores case: a region of "international" or "INTERNATIONAL" also takes this
        // branch and shows the bare name.
        if (competitions.get(i).getRegion().equalsIgnoreCase("International")) {
            holder.title.setText(competitions.get(i).getCompetitionName());
        } else {
            holder.title.setText(view.getContext().getString(R.string.comp_spinner,
                    competitions.get(i).getCompetitionName(),
                    competitions.get(i).getRegion()));
        }

        return view;
    }

    private static class SpinnerViewHolder {
        private TextView title = null;
    }
}
