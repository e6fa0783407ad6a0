/*
 * Feeds VacationComment rows to a list. The owner assigns the public comments list and getCount
 * reports its size. getView inflates a new row or reuses a recycled one, keeping the row's four
 * TextViews in a CommentViewHolder stored as its tag.
 */
package com.qualerel.train.vacation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.vacation.VacationComment;
import com.qualerel.train.R;

import java.util.ArrayList;

/**
 * 评论列表
 */
class CommentListAdapter extends BaseAdapter {

    VacationCommentActivity activity;
    /**
     * Assigned directly by the owner; while it is null getCount returns 0, so the list shows no
     * rows.
     */
    public ArrayList<VacationComment> comments;

    CommentListAdapter(VacationCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // views are looked up once. A recycled row gets its holder back from the tag.
        if (convertView == null) {
            holder = new CommentViewHolder(activity);
            convertView = View.inflate(activity.activity, R.layout.vacation_comment_item, null);
            holder.grade = (TextView) convertView.findViewById(R.id.tv_comment_grade);
            holder.date = (TextView) convertView.findViewById(R.id.tv_vacation_comment_date);
            holder.person = (TextView) convertView.findViewById(R.id.tv_comment_person);
            holder.content = (TextView) convertView.findViewById(R.id.tv_vacation_comment_content);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        VacationComment comment = this.comments.get(position);
        // A null entry skips binding, so a reused row keeps the text it last showed.
        if (comment != null) {
            holder.grade.setText(comment.getAssess());
            holder.date.setText(comment.getCommentDate());
            holder.person.setText(comment.getCreator());
            // Leading and trailing whitespace in the comment body is trimmed before display.
            holder.content.setText(comment.getCommentContent().trim());
        }

        return convertView;
    }
}
