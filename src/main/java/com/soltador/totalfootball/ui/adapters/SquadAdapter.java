/*
 * Lists a team's squad in a RecyclerView as a mixed sequence of header rows and player rows, and
 * lets a text query narrow the list. getItemViewType classifies each item of displayItems,
 * onCreateViewHolder inflates the matching layout and onBindViewHolder fills it; tapping a player
 * row opens PlayerInfoActivity. originalItems keeps the full list, while the filter swaps
 * displayItems for a matching subset and redraws, so an empty query restores everything.
 */
package com.soltador.totalfootball.ui.adapters;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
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
import com.soltador.totalfootball.model.data.HeaderItem;
import com.soltador.totalfootball.model.data.ListItem;
import com.soltador.totalfootball.model.data.Squad;
import com.soltador.totalfootball.model.data.Team;
import com.soltador.totalfootball.ui.activities.PlayerInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class SquadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

	/**
	 * These must stay final with constant initializers, because the switch statements use them as
	 * case labels, and Java allows only compile-time constants there.
	 */
	private final int viewTypeHeader = 0;
	private final int viewTypeSquad  = 1;

	private Team         team;
	private List<ListItem> originalItems;
	private List<ListItem> displayItems;

	public SquadAdapter(List<ListItem> items, Team team) {
		this.originalItems = items;
		this.displayItems = items;
		this.team = team;
	}

	@Override
	public int getItemCount() {
		return displayItems != null && !displayItems.isEmpty() ? displayItems.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		switch (viewHolder.getItemViewType()) {
			case viewTypeHeader:
				// The cast relies on getItemViewType having classified this same position from
				// displayItems, so the list must not change between that call and this bind
				// without a notify call.
				HeaderItem headerItem = (HeaderItem) displayItems.get(position);
				HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
				headerViewHolder.tvHeader.setText(headerItem.getHeader());
				headerViewHolder.tvHeader.setVisibility(View.VISIBLE);
				break;
			case viewTypeSquad:
				Squad squad = (Squad) displayItems.get(position);
				SquadViewHolder squadViewHolder = (SquadViewHolder) viewHolder;

				String nationality = squad.getNationality();
				squadViewHolder.tvNationality.setText(nationality);

				// Tints the number badge's background drawable with the primary colour; SRC_IN
				// keeps the drawable's shape and replaces its colour.
				squadViewHolder.tvNo.getBackground().setColorFilter(ContextCompat.getColor(squadViewHolder.tvNo.getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

				// A missing number or "0" leaves the badge empty. For example, "7" is shown as is,
				// while "0" and "" both become blank.
				if (squad.getNumber() == null || squad.getNumber().isEmpty() || squad.getNumber().equalsIgnoreCase("0")) {
					squadViewHolder.tvNo.setText("");
				} else {
					squadViewHolder.tvNo.setText(squad.getNumber());
				}

				squadViewHolder.tvName.setText(squad.getCommonName());
				squadViewHolder.tvNationality.setText(nationality);
				// The listener is set on every bind and captures this row's squad, so a recycled
				// card opens the player it now shows. The intent carries the adapter's team and
				// that squad under the keys key_team and key_squad.
				squadViewHolder.rootLayout.setOnClickListener(view -> {
					Intent intent = new Intent(view.getContext(), PlayerInfoActivity.class);
					intent.putExtra("key_team", team);
					intent.putExtra("key_squad", squad);
					view.getContext().startActivity(intent);
				});
				break;
			// Items that are neither HeaderItem nor Squad get type -1. onCreateViewHolder gives
			// them a header-layout holder too, so this cast holds and the row shows the none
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
				viewHolder = new HeaderViewHolder(v);
				break;
			case viewTypeSquad:
				v = inflater.inflate(R.layout.layout_squad_item, parent, false);
				viewHolder = new SquadViewHolder(v);
				break;
			default:
				v = inflater.inflate(R.layout.layout_header_item, parent, false);
				viewHolder = new HeaderViewHolder(v);
		}

		return viewHolder;
	}

	@Override
	public int getItemViewType(int position) {
		if (displayItems.get(position) instanceof HeaderItem)return viewTypeHeader;
		else if (displayItems.get(position) instanceof Squad)return viewTypeSquad;
		return -1;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				// The query is lower-cased like the fields it is matched against; a null
				// constraint would throw.
				String filteredString = constraint.toString().toLowerCase();
				List<ListItem> result;

				if (filteredString.isEmpty()) {
					// An empty query restores the full original list, headers included.
					result = originalItems;
				} else {
					List<ListItem> tempList = new ArrayList<>();

					for (ListItem item : originalItems) {
						// Only Squad items are tested, so any filtered result drops every header
						// row.
						if (item instanceof Squad) {
							Squad squad = (Squad) item;

							// A player matches if the query is a substring of any of six fields;
							// for example, "bra" matches the nationality "Brazil". Each field is
							// dereferenced, so each must be non-null.
							if (squad.getName().toLowerCase().contains(filteredString)
									|| squad.getCommonName().toLowerCase().contains(filteredString)
									|| squad.getFirstName().toLowerCase().contains(filteredString)
									|| squad.getLastName().toLowerCase().contains(filteredString)
									|| squad.getPosition().toLowerCase().contains(filteredString)
									|| squad.getNationality().toLowerCase().contains(filteredString)) {
								tempList.add(squad);
							}
						}
					}

					// Built on the filter's worker thread; displayItems is written only in
					// publishResults, on the main thread.
					result = tempList;
				}

				FilterResults filterResults = new FilterResults();
				filterResults.values = result;
				return filterResults;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				displayItems = (List<ListItem>)results.values;
				// Every row is redrawn because the new list's positions bear no relation to the
				// old one.
				notifyDataSetChanged();
			}
		};
	}

	static class SquadViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.cv_match) CardView rootLayout;
		@BindView(R.id.tv_no)  TextView tvNo;
		@BindView(R.id.tv_name)  TextView tvName;
		@BindView(R.id.tv_nationality)  TextView tvNationality;

		public SquadViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	static class HeaderViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_header) TextView tvHeader;

		public HeaderViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
