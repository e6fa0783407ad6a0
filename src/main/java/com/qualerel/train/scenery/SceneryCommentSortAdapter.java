/*
 * Feeds the sort popup list from the activity's arrays, switching content by sortMode. Mode 2
 * lists comment types, each with a count, and any other mode lists sort names without counts. The
 * chosen entry is the one whose activity typeId or sortTypeId equals the static id array at the
 * same position. That entry is coloured green and the rest dark. The row holder is kept in the
 * activity's sortListener field rather than in a local.
 */
package com.qualerel.train.scenery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

public class SceneryCommentSortAdapter extends BaseAdapter {
	final SceneryCommentActivity activity;

    public SceneryCommentSortAdapter(SceneryCommentActivity activity) {
		this.activity = activity;
    }

    @Override
    public int getCount() {
        // getCount, getItem and getView branch on sortMode the same way, so each id array must be
        // at least as long as the name array for its mode.
        if (activity.sortMode == 2)
            return activity.commentTypeNames.length;
        return activity.sortNames.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        if (activity.sortMode == 2) {
            return activity.commentTypeNames[position];
        }
        return activity.sortNames[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cleared, then set to a new or recycled holder, so after each call the activity field
        // holds the holder of the row just bound.
        activity.sortListener = null;

        if (convertView == null) {
            activity.sortListener = new SceneryCommentSortHolder(activity);

            convertView = MyBaseActivity.layoutInflater.inflate(R.layout.list_item_scenery_comment_sort, null);
            activity.sortListener.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            activity.sortListener.countView = (TextView) convertView.findViewById(R.id.tv_count);
            convertView.setTag(activity.sortListener);
        } else {
            activity.sortListener = (SceneryCommentSortHolder) convertView.getTag();
        }

        if (activity.sortMode == 2) {
            activity.sortListener.titleView.setText(activity.commentTypeNames[position]);
            // Example: if getCountByType returns 12, the count shows 12 followed by a fixed unit
            // character.
            activity.sortListener.countView.setText(activity.getCountByType(position) + "条");
            // Set visible explicitly because a recycled row may come from a mode where the count
            // was hidden.
            activity.sortListener.countView.setVisibility(View.VISIBLE);

            if (activity.typeId.equals(SceneryCommentActivity.typeIds[position])) {
                activity.sortListener.titleView.setTextColor(activity.getResources().getColor(R.color.green));
                activity.sortListener.countView.setTextColor(activity.getResources().getColor(R.color.green));
            } else {
                activity.sortListener.titleView.setTextColor(activity.getResources().getColor(R.color.c_tcolor_dark));
                activity.sortListener.countView.setTextColor(activity.getResources().getColor(R.color.c_tcolor_dark));
            }
        } else {
            activity.sortListener.titleView.setText(activity.sortNames[position]);
            activity.sortListener.countView.setVisibility(View.GONE);
            if (activity.sortTypeId.equals(SceneryCommentActivity.sortTypeIds[position])) {
                activity.sortListener.titleView.setTextColor(activity.getResources().getColor(R.color.green));
            } else {
                activity.sortListener.titleView.setTextColor(activity.getResources().getColor(R.color.c_tcolor_dark));
            }
        }
        return convertView;
    }

}
