/*
 * Builds a ListView adapter that shows titled sections as one flat list. Each section added
 * through addSection contributes a header row, drawn by headerAdapter, followed by the rows of its
 * own child adapter. computeCount must be called after the sections change: it records each
 * header's flat position in sectionPositions and caches the row count that getCount reports.
 * getItemViewType, isEnabled and the section lookups all read those positions, so the list is only
 * consistent once computeCount has run. The header and item title lists feed a second rendering
 * path used when no sections exist.
 */
package com.qualerel.train.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class SectionedListAdapter extends BaseAdapter {

    /**
     * Insertion order matters, because header index i in headerAdapter must match the i-th adapter
     * walked by computeCount and getView.
     */
    public final Map<String, Adapter> sections = new LinkedHashMap<String, Adapter>();
    public ArrayList<String> headerTitles = new ArrayList<String>();
    private ArrayList<String> itemTitles = new ArrayList<String>();

    /**
     * Flat index of each section's header row, ascending.
     */
    public ArrayList<Integer> sectionPositions = new ArrayList<Integer>();

    public final ArrayAdapter<String> headerAdapter;

    private Context context;
    private LayoutInflater inflater;

    public SectionedListAdapter(Context pContext) {
        context = pContext;
        inflater = LayoutInflater.from(context);
        headerAdapter = new ArrayAdapter<String>(context, R.layout.list_header_image,
                R.id.list_header_title);
    }

    /**
     * 需要先调用本方法计算Positons和Count；
     */
    public int computeCount() {
        // Each section takes its child count plus one header row; sections of 2 and 3 items give
        // sectionPositions [0, 3] and a total of 7.
        int total = 0;

        sectionPositions.clear();

        if (sections.size() != 0) {
            for (Adapter adapter : this.sections.values()) {
                sectionPositions.add(total);
                total += adapter.getCount() + 1;
            }
        } else {
            // Without sections the count is simply the number of item titles, and sectionPositions
            // stays empty.
            total = itemTitles.size();
        }

        count = total;
        return count;
    }


    /**
     * Only exact header positions match; any other position, including item rows, falls back to
     * section 0.
     */
    public int getSectionForPosition(int position) {
        int count = sectionPositions.size();
        for (int i = 0; i < count; i++) {
            if (sectionPositions.get(i) == position) {
                return i;
            }
        }

        return 0;
    }

    /**
     * The new section is not visible until computeCount runs again.
     */
    public void addSection(String section, Adapter adapter) {
        this.headerAdapter.add(section);
        this.sections.put(section, adapter);
    }

    public int getPositionForSection(int section) {
        return sectionPositions.get(section);
    }

    private int count = 0;

    @Override
    public int getCount() {
        // Stays 0 until computeCount has been called.
        return this.count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns 0 for a header row and 1 for an item; with positions [0, 3], position 0 gives 0, 1
     * gives 1 and 4 gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 1;
        int max = sectionPositions.size();
        for (int i = 0; i < max - 1; i++) {
            int left = sectionPositions.get(i);
            int right = sectionPositions.get(i + 1);
            if (left <= position && right > position) {
                if (left == position) {
                    type = 0;
                }
                break;
            }
        }
        // The loop only checks ranges between two headers, so the last header is matched here;
        // with [0, 3], position 3 gives 0.
        return sectionPositions.get(max - 1) == position ? 0 : type;
    }

    /**
     * In section mode the position is walked section by section; with sizes 3 and 4, position 4
     * skips the first section, becomes 1 in the second and maps to child item 0.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (this.sections.size() > 0) {
            int sectionnum = 0;
            for (Object section : this.sections.keySet()) {
                Adapter adapter = this.sections.get(section);
                int size = adapter.getCount() + 1;

                if (position == 0) {
                    return headerAdapter.getView(sectionnum, convertView, parent);
                }
                if (position < size) {
                    return adapter.getView(position - 1, convertView, parent);
                }

                // otherwise jump into next section
                position -= size;
                sectionnum++;
            }
            // Reached only for a position beyond the last section.
            return null;
        } else {
            if (getItemViewType(position) == 0) {
                int section = getSectionForPosition(position);
                ItemViewHolder holder;
                // Inflate and cache the title view once; recycled views reuse the holder stored in
                // their tag.
                if (convertView == null) {
                    holder = new ItemViewHolder(this);
                    convertView = inflater.inflate(R.layout.list_header_image, parent, false);
                    holder.titleView = (TextView) convertView.findViewById(R.id.list_header_title);
                    convertView.setTag(holder);
                } else {
                    holder = (ItemViewHolder) convertView.getTag();
                }

                holder.titleView.setText(this.headerTitles.get(section));
            } else {
                ItemViewHolder holder;
                if (convertView == null) {
                    holder = new ItemViewHolder(this);
                    convertView = inflater.inflate(R.layout.list_item, parent, false);
                    holder.titleView = (TextView) convertView.findViewById(R.id.list_item_title);
                    convertView.setTag(holder);
                } else {
                    holder = (ItemViewHolder) convertView.getTag();
                }

                holder.titleView.setText(this.itemTitles.get(position));
            }
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // One type per added header plus one covers both values getItemViewType returns, as long
        // as at least one section exists.
        return headerAdapter.getCount() + 1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows cannot be clicked or selected.
        if (getItemViewType(position) == 0) {
            return false;
        }
        return true;
    }
}
