package com.soltador.totalfootball.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

/**
 * An adapter that wraps a delegate adapter and inserts header rows between its elements.
 * The sections are assigned through {@link #setSections(Section[])}. The layout for the
 * headers and the ID of its title TextView are passed through the constructor; the regular
 * items are created by the delegate.
 * <p/>
 * This adapter is aware of all content changes in the delegate and listens for them through
 * {@link RecyclerView.Adapter#registerAdapterDataObserver(RecyclerView.AdapterDataObserver)}.
 */
public class SectionHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int headerLayoutId;
    private final int headerTextId;
    private final RecyclerView.Adapter delegate;
    private final SparseArray<Section> sections = new SparseArray<>();
    /**
     * Set false when the delegate reports zero items, which hides every header too.
     */
    private boolean hasContent = true;

    /**
     * Constructor that assigns the resource IDs of layouts for the headers used by this adapter,
     * and the ID of their TextView part which displays the title.
     * @param headerViewLayoutId the resource ID of the layout for headers (a layout with a TextView for the title)
     * @param headerTextViewId the resource ID of the TextView in the layout
     * @param delegate the adapter for the elements of this list
     */
    public SectionHeaderAdapter(final int headerViewLayoutId, final int headerTextViewId,
                                final RecyclerView.Adapter delegate) {

        this.headerLayoutId = headerViewLayoutId;
        this.headerTextId = headerTextViewId;

        this.delegate = delegate;

        // delegate is responsible for providing content
        this.delegate.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                // Only the full onChanged callback is handled, so finer-grained change notices
                // from the delegate do not update this adapter.
                hasContent = SectionHeaderAdapter.this.delegate.getItemCount() > 0;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is reserved for headers; delegate types are shifted up by one, so the shift
        // is undone here.
        if (viewType == 0) {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(headerLayoutId, parent, false);
            return new HeaderViewHolder(headerView, headerTextId);
        } else {
            return delegate.onCreateViewHolder(parent, viewType - 1);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isSection(position)) {
            ((HeaderViewHolder) holder).titleView.setText(sections.get(position).title);
        } else {
            delegate.onBindViewHolder(holder, toDelegatePosition(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // viewType 0 represents the section and real types are 1-based to avoid conflict with 0
        return isSection(position) ? 0 : delegate.getItemViewType(toDelegatePosition(position)) + 1;
    }

    /**
     * Assigns sections for this adapter. The positions of the sections assume a flattened positional
     * array where headers and original elements are mixed.
     * The array of section descriptors need not be in order.
     * @param sects the array of sections for this adapter
     */
    public void setSections(Section[] sects) {
        sections.clear();
        // Sorts by position in the delegate's list so each header's offset counts only the headers
        // before it.
        Arrays.sort(sects, (l, r) -> l.sectionPosition == r.sectionPosition ? 0 :
                l.sectionPosition < r.sectionPosition ? -1 : 1);
        // Each earlier header pushes later ones down one slot. Headers at delegate positions 0 and
        // 3 become flat positions 0 and 4.
        int offset = 0;
        for (Section section : sects) {
            section.flatPosition = section.sectionPosition + offset;
            sections.append(section.flatPosition, section);
            offset++;
        }

        // The row count and every position change, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    /**
     * Finds out the delegate's position based on the position of the item in the decorated list.
     * Returns -1 for header positions.
     */
    private int toDelegatePosition(int flatPosition) {
        if (isSection(flatPosition)) {
            return -1;
        }
        // Takes one off for each header at or before this flat position. With headers at flat 0
        // and 4, flat 5 maps to delegate 3.
        int offset = 0;
        for (int i = 0; i < sections.size(); i++) {
            // Sections are stored in order of flat position, so the first header past this
            // position ends the count.
            if (sections.valueAt(i).flatPosition > flatPosition) {
                break;
            }
            offset--;
        }

        return flatPosition + offset;
    }

    private boolean isSection(int position) {
        return sections.get(position) != null;
    }

    @Override
    public long getItemId(int position) {
        if (isSection(position)) {
            // Header IDs count down from Integer.MAX_VALUE by section index, to keep them apart
            // from delegate IDs, which are assumed lower.
            return Integer.MAX_VALUE - sections.indexOfKey(position);
        } else {
            return delegate.getItemId(toDelegatePosition(position));
        }
    }

    @Override
    public int getItemCount() {
        // Every header is counted as a row, including a header with no items after it.
        return hasContent ? delegate.getItemCount() + sections.size() : 0;
    }

    /**
     * Describes a section to appear in this adapter.
     */
    public static class Section {
        /**
         * Position in the delegate's list of the first item under this header, before any headers
         * are inserted.
         */
        final int sectionPosition;
        final CharSequence title;
        /**
         * Worked out by setSections; it means nothing until that runs.
         */
        int flatPosition;

        public Section(int firstPosition, CharSequence sectionTitle) {
            this.sectionPosition = firstPosition;
            this.title = sectionTitle;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public HeaderViewHolder(View view, int headerTextId) {
            super(view);
            titleView = view.findViewById(headerTextId);
        }
    }
}
