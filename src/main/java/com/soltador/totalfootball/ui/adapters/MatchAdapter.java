/*
 * Feeds a RecyclerView with a mixed list of date headers, matches and banner ads, and narrows it
 * by a team-name search. allItems keeps everything given to the constructor and visibleItems what
 * is shown; getItemViewType, getItemCount and onBindViewHolder read visibleItems, while the filter
 * reads allItems and swaps visibleItems. getItemViewType picks a type by the item's class,
 * onCreateViewHolder builds the matching holder and onBindViewHolder fills it, so each type must
 * map to the same holder class in both switches or the casts fail. Tapping a match opens one of
 * two screens depending on whether it has finished.
 */
package com.soltador.totalfootball.ui.adapters;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.util.AdsHelper;
import com.soltador.totalfootball.util.AppUtils;
import com.soltador.totalfootball.util.DateUtils;
import com.soltador.totalfootball.model.data.AdsItem;
import com.soltador.totalfootball.model.data.HeaderItem;
import com.soltador.totalfootball.model.data.ListItem;
import com.soltador.totalfootball.model.data.Match;
import com.soltador.totalfootball.ui.activities.MatchInfoActivity;
import com.soltador.totalfootball.ui.activities.NextMatchActivity;

import java.util.ArrayList;
import java.util.List;

public class MatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

	/**
	 * View type codes; -1, returned for any other item class, falls back to the header layout.
	 */
	private final int headerType = 0;
	private final int matchType = 2;
	private final int adsType = 3;

	/**
	 * Both start as the caller's list; filtering points visibleItems at allItems again or at a new
	 * list, and never alters allItems.
	 */
	private List<ListItem> allItems;
	private List<ListItem> visibleItems;

	private boolean showRegion = true;

	//MARK: - Constructor
	public MatchAdapter(List<ListItem> items, boolean showRegion) {
		this.allItems = items;
		this.visibleItems = items;
		this.showRegion = showRegion;
	}

	@Override
	public int getItemViewType(int position) {
		// Tested in this order by class; an item that is none of the three gets -1, which the
		// default branch of both switches treats as a header.
		if (visibleItems.get(position) instanceof HeaderItem)
			return headerType;
		else if (visibleItems.get(position) instanceof Match)
			return matchType;
		else if (visibleItems.get(position) instanceof AdsItem)
			return adsType;
		else return -1;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so the RecyclerView asks for no rows instead of failing.
		return visibleItems != null && !visibleItems.isEmpty() ? visibleItems.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Switches on the type the holder was created with, so each cast below matches the class
		// built in onCreateViewHolder.
		switch (holder.getItemViewType()) {
			case headerType:
				HeaderItem headerItem = (HeaderItem) visibleItems.get(position);
				HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

				String header = DateUtils.relativeDayLabel(headerItem.getHeader());

				headerViewHolder.tvHeader.setText(header);
				headerViewHolder.tvHeader.setVisibility(View.VISIBLE);
				break;
			case matchType:

				Match match = (Match) visibleItems.get(position);
				MatchViewHolder matchViewHolder = (MatchViewHolder) holder;

				String localTeam = match.getLocalTeamName();
				String visitorTeam = match.getVisitorTeamName();
				// Converted once by DateUtils.convertGmtToLocal and reused for both the date line
				// and the time shown in the score slot.
				String localDateTime = DateUtils.convertGmtToLocal(match.getDateTime());
				
				matchViewHolder.tvDate.setText(DateUtils.formatShortDateOrEmpty(localDateTime));
				matchViewHolder.tvLocalTeam.setText(localTeam);
				matchViewHolder.tvVisitorTeam.setText(visitorTeam);

				// With no competition name the label is hidden; otherwise it is made visible
				// again, since a recycled row may have hidden it.
				if (!TextUtils.isEmpty(match.getCompetitionName())) {
					matchViewHolder.tvCompetition.setVisibility(View.VISIBLE);
					matchViewHolder.tvCompetition.setText(AppUtils.getCompetitionTitle(showRegion,
							match.getCompId(), match.getCompetitionName(), match.getRegion()));
				} else {
					matchViewHolder.tvCompetition.setVisibility(View.GONE);
				}

				// Status is compared case-insensitively with the ft, aet and pen string resources;
				// any of the three counts as finished and shows a score plus the timer label.
				if (match.getStatus().equalsIgnoreCase(matchViewHolder.tvScore.getContext().getResources().getString(R.string.ft)) ||
						match.getStatus().equalsIgnoreCase(matchViewHolder.tvScore.getContext().getResources().getString(R.string.aet)) ||
						match.getStatus().equalsIgnoreCase(matchViewHolder.tvScore.getContext().getResources().getString(R.string.pen))) {

					matchViewHolder.tvTimer.setVisibility(View.VISIBLE);
					// 16 sp is the finished-score size; the penalty branch lowers it to 14, the
					// size every other state uses.
					matchViewHolder.tvScore.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

					if (match.getStatus().equalsIgnoreCase(matchViewHolder.tvScore.getContext().getResources().getString(R.string.pen))) {
						// Each side's string joins its penalty value with its regular score
						// through penalty_local or penalty_visitor, and match_status then combines
						// the two, the same template used for plain scores.
						String pen_local = String.format(matchViewHolder.tvScore.getContext().getResources().getString(R.string.penalty_local),match.getPenaltyLocal(),String.valueOf(match.getLocalTeamScore()));
						String pen_visitor = String.format(matchViewHolder.tvScore.getContext().getResources().getString(R.string.penalty_visitor), String.valueOf(match.getVisitorTeamScore()), match.getPenaltyVisitor());
						matchViewHolder.tvScore.setText(String.format(matchViewHolder.tvScore.getContext().getResources().getString(R.string.match_status), pen_local, pen_visitor));
						matchViewHolder.tvTimer.setText(R.string.pen);
						matchViewHolder.tvScore.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
					} else if (match.getStatus().equalsIgnoreCase(matchViewHolder.tvScore.getContext().getResources().getString(R.string.aet))) {
						matchViewHolder.tvScore.setText(String.format(matchViewHolder.tvScore.getContext().getResources().getString(R.string.match_status), String.valueOf(match.getLocalTeamScore()), String.valueOf(match.getVisitorTeamScore())));
						matchViewHolder.tvTimer.setText(R.string.aet);
					} else {
						matchViewHolder.tvScore.setText(String.format(matchViewHolder.tvScore.getContext().getResources().getString(R.string.match_status), String.valueOf(match.getLocalTeamScore()), String.valueOf(match.getVisitorTeamScore())));
						matchViewHolder.tvTimer.setText(R.string.ft);
					}

				} else if (match.getStatus().equalsIgnoreCase(matchViewHolder.tvScore.getContext().getResources().getString(R.string.aban))) {
					matchViewHolder.tvScore.setText(DateUtils.formatTime(localDateTime, true));
					matchViewHolder.tvScore.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
					matchViewHolder.tvTimer.setVisibility(View.VISIBLE);
					matchViewHolder.tvTimer.setText(R.string.aban);
				} else if (match.getStatus().equalsIgnoreCase(matchViewHolder.tvScore.getContext().getResources().getString(R.string.postpo))) {
					matchViewHolder.tvScore.setText(DateUtils.formatTime(localDateTime, true));

					matchViewHolder.tvScore.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
					matchViewHolder.tvTimer.setVisibility(View.VISIBLE);
					matchViewHolder.tvTimer.setText(R.string.pp);
				} else {
					// Any other status counts as not yet played: the timer is hidden and only the
					// time is shown.
					matchViewHolder.tvTimer.setVisibility(View.GONE);
					matchViewHolder.tvScore.setText(DateUtils.formatTime(localDateTime, true));
					matchViewHolder.tvScore.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
				}

				// A new listener is set on every bind so a recycled card opens the match now at
				// this position; the finished test is repeated at click time.
				matchViewHolder.cvMatch.setOnClickListener(view -> {
					if (match.getStatus().equalsIgnoreCase(matchViewHolder.tvScore.getContext().getResources().getString(R.string.ft)) ||
							match.getStatus().equalsIgnoreCase(matchViewHolder.tvScore.getContext().getResources().getString(R.string.aet)) ||
							match.getStatus().equalsIgnoreCase(matchViewHolder.tvScore.getContext().getResources().getString(R.string.pen))) {
						// Finished matches open MatchInfoActivity and all others
						// NextMatchActivity; both get the match under the key key_match.
						Intent matchInfoIntent = new Intent(view.getContext(), MatchInfoActivity.class);
						matchInfoIntent.putExtra("key_match", match);
						view.getContext().startActivity(matchInfoIntent);
					} else {
						Intent nextMatchInfoIntent = new Intent(view.getContext(), NextMatchActivity.class);
						nextMatchInfoIntent.putExtra("key_match", match);
						view.getContext().startActivity(nextMatchInfoIntent);
					}
				});

				break;
			case adsType:
				AdsViewHolder adsViewHolder = (AdsViewHolder) holder;

				// The AdView is handed to AdsHelper again on every bind, including when a holder
				// is reused.
				AdsHelper.showBannerAd(adsViewHolder.adView);
				break;
			default:

				// Reached for items of unknown class, whose holder onCreateViewHolder built as a
				// HeaderViewHolder, so the cast holds; the row shows the none string.
				headerViewHolder = (HeaderViewHolder) holder;
				headerViewHolder.tvHeader.setText(headerViewHolder.tvHeader.getContext().getString(R.string.none));

				break;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		LayoutInflater inflater;
		RecyclerView.ViewHolder viewHolder;

		inflater = LayoutInflater.from(parent.getContext());

		// Each case must inflate the layout whose ids its holder binds, since ButterKnife.bind in
		// the holder constructor fails on a missing view.
		switch (viewType) {
			case headerType:
				view = inflater.inflate(R.layout.layout_header_item, parent, false);
				viewHolder = new HeaderViewHolder(view);
				break;
			case matchType:
				view = inflater.inflate(R.layout.layout_match_item, parent, false);
				viewHolder = new MatchViewHolder(view);
				break;
			case adsType:
				view = inflater.inflate(R.layout.layout_banner_ad, parent, false);
				viewHolder = new AdsViewHolder(view);
				break;
			default:
				view = inflater.inflate(R.layout.layout_header_item, parent, false);
				viewHolder = new HeaderViewHolder(view);
				break;
		}
		return viewHolder;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence charSequence) {
				// Query and team names are both lower-cased, so matching ignores case: query "ity"
				// keeps a match whose visitor team is "City".
				String charString = charSequence.toString().toLowerCase();
				// Built here on the worker thread; only publishResults, on the main thread, shows it.
				List<ListItem> result;

				// An empty query restores the full list, headers and ads included; any other query
				// keeps only matching Match items, dropping every header and ad.
				if (charString.isEmpty()) {
					result = allItems;
				} else {
					List<ListItem> filteredList = new ArrayList<>();

					for (ListItem listItem : allItems) {
						if (listItem instanceof Match) {
							Match match = (Match) listItem;
							// keep matches where either team name contains the query
							if (match.getLocalTeamName().toLowerCase().contains(charString) ||
									match.getVisitorTeamName().toLowerCase().contains(charString)) {
								filteredList.add(match);
							}
						}
					}

					result = filteredList;
				}

				FilterResults filterResults = new FilterResults();
				filterResults.values = result;
				return filterResults;
			}

			@Override
			protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
				// Filter delivers results here on the main thread, so the list the RecyclerView
				// reads is only swapped there.
				visibleItems = (List<ListItem>) filterResults.values;

				// refresh the list with filtered data
				notifyDataSetChanged();
			}
		};
	}

	/**
	 * ButterKnife.bind fills the annotated fields from itemView through
	 * MatchAdapter$MatchViewHolder_ViewBinding.
	 */
	static class MatchViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.cv_match)
		CardView cvMatch;

		@BindView(R.id.tv_date)
		TextView tvDate;
		@BindView(R.id.tv_competition)
		TextView tvCompetition;
		@BindView(R.id.tv_local_team)
		TextView tvLocalTeam;
		@BindView(R.id.tv_visitor_team)
		TextView tvVisitorTeam;
		@BindView(R.id.tv_score)
		TextView tvScore;
		@BindView(R.id.tv_timer)
		TextView tvTimer;

		public MatchViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Used both for date headers and for items of unknown class.
	 */
	class HeaderViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_header)
		TextView tvHeader;

		public HeaderViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	class AdsViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.adView)
		AdView adView;

		public AdsViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
