/*
 * Shows player match statistics, one row per item, each row pairing three headers with three
 * values. There is a single view type: newViewHolder inflates the stat row layout and bindItem
 * copies the item's six strings into it.
 */
package com.soltador.totalfootball.ui.adapters;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.model.data.PlayerMatchStatItem;

import java.util.List;

public class PlayerMatchStatsAdapter extends RecyclerView.Adapter {

	/**
	 * Held by reference as given; a null list yields zero rows.
	 */
	private final List<PlayerMatchStatItem> items;

	public PlayerMatchStatsAdapter(List<PlayerMatchStatItem> items) {
		this.items = items;
	}

	@Override
	public int getItemCount() {
		return items != null && !items.isEmpty() ? items.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because newViewHolder is the only place this adapter makes holders and it
		// always returns this ViewHolder.
		bindItem((ViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return newViewHolder(parent, viewType);
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.root_layout)
		ConstraintLayout rootLayout;
		@BindView(R.id.tv_header_one)
		TextView tvHeaderOne;
		@BindView(R.id.tv_header_two)
		TextView tvHeaderTwo;
		@BindView(R.id.tv_header_three)
		TextView tvHeaderThree;
		@BindView(R.id.tv_value_one)
		TextView tvValueOne;
		@BindView(R.id.tv_value_two)
		TextView tvValueTwo;
		@BindView(R.id.tv_value_three)
		TextView tvValueThree;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Header n and value n fill column n, so getHeader1 and getValue1 share the first column, and
	 * so on; position must be a valid index into items.
	 */
	public void bindItem(ViewHolder holder, int position) {
		PlayerMatchStatItem item = items.get(position);

		holder.tvHeaderOne.setText(item.getHeader1());
		holder.tvHeaderTwo.setText(item.getHeader2());
		holder.tvHeaderThree.setText(item.getHeader3());

		holder.tvValueOne.setText(item.getValue1());
		holder.tvValueTwo.setText(item.getValue2());
		holder.tvValueThree.setText(item.getValue3());
	}

	/**
	 * viewType is ignored since every row uses the same layout.
	 */
	public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_player_match_stat_item, parent, false);
		return new ViewHolder(view);
	}
}
