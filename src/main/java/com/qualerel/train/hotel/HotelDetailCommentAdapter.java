/*
 * Binds a hotel's comments to list rows, each showing the comment date, text, rating label with
 * score, room type and an optional bonus amount. The adapter reads commentList from the comment
 * activity on every call rather than keeping a copy, so the activity must call
 * notifyDataSetChanged after changing that list. Rows are reused through a view holder kept in
 * each view's tag, and every row is disabled for clicks.
 */
package com.qualerel.train.hotel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.dialog.LongPressPopup;
import com.qualerel.entity.Hotel.HotelCommentObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.text.DecimalFormat;

class HotelDetailCommentAdapter extends BaseAdapter
{
   final HotelDetailCommentActivity activity;

   public HotelDetailCommentAdapter(final HotelDetailCommentActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public int getCount()
   {
      // A null list counts as empty, so no rows show before comments arrive.
      return null != activity.commentList ? activity.commentList.size() : 0;
   }

   @Override
   public Object getItem(final int position)
   {
      return null;
   }

   @Override
   public long getItemId(final int position)
   {
      return 0;
   }

   @Override
   public View getView(final int position, final View convertView, final ViewGroup parent)
   {
      View view;
      HotelDetailCommentViewHolder holder;
      // Children are looked up and the long-press popup is attached only when a view is first
      // inflated. Recycled views get their holder back from the tag and keep the popup.
      if (null == convertView)
      {
         holder = new HotelDetailCommentViewHolder(activity);
         view = MyBaseActivity.layoutInflater.inflate(R.layout.listitem_hotel_comment, parent, false);
         holder.dateView = (TextView) view.findViewById(R.id.tv_hotel_comment_date);
         holder.contentView = (TextView) view.findViewById(R.id.tv_hotel_comment_content);
         holder.gradeView = (TextView) view.findViewById(R.id.tv_comment_grade);
         holder.bonusView = (TextView) view.findViewById(R.id.tv_comment_bonus);
         holder.roomTypeView = (TextView) view.findViewById(R.id.tv_room_type);
         holder.itemLayout = (LinearLayout) view.findViewById(R.id.ll_hotel_item_bg);
         holder.bonusLayout = (LinearLayout) view.findViewById(R.id.ll_comment_onus);
         holder.contentView.setOnLongClickListener(new LongPressPopup(activity, "1"));
         view.setTag(holder);
      }
      else
      {
         view = convertView;
         holder = (HotelDetailCommentViewHolder) view.getTag();
      }

      // 首项使用顶部背景，其余使用中间背景
      if (position == 0)
      {
         holder.itemLayout.setBackgroundResource(R.drawable.selector_cell_top);
      }
      else
      {
         holder.itemLayout.setBackgroundResource(R.drawable.selector_cell_middle);
      }

      final HotelCommentObject hotelComment = activity.commentList.get(position);
      // Keeps the text before the first space, such as the date part of a date-time string. If no
      // space appears after index 0, the whole string is shown.
      holder.dateView.setText(hotelComment.getCreateDate().substring(0,
            hotelComment.getCreateDate().indexOf(" ") > 0 ? hotelComment.getCreateDate().indexOf(" ") : hotelComment.getCreateDate().length()));

      holder.contentView.setText(hotelComment.getContent());
      // With this pattern, a score of 4.56 formats as 4.6 and 0.5 as .5, because no integer digit
      // is required.
      final DecimalFormat df = new DecimalFormat("#.0");
      final double comment = Double.valueOf(hotelComment.getdPPoints());
      // Ratings "1", "2" and "3" map to the good, neutral and poor labels. Any other value leaves
      // gradeView's text unchanged.
      if ("1".equals(hotelComment.getOverallRating()))
         // 好评
         holder.gradeView.setText("好评" + df.format(comment));
      else if ("2".equals(hotelComment.getOverallRating()))
         // 中评
         holder.gradeView.setText("中评" + df.format(comment));
      else if ("3".equals(hotelComment.getOverallRating()))
         // 差评
         holder.gradeView.setText("差评" + df.format(comment));
      final String price = hotelComment.getdpPrice();
      // Only a price that parses to 0 hides the bonus. A null price still shows the layout, and
      // non-numeric text makes parseInt throw.
      if (null != price && Integer.parseInt(price) == 0)
      {
         holder.bonusLayout.setVisibility(View.GONE);
      }
      else
      {
         holder.bonusLayout.setVisibility(View.VISIBLE);
         holder.bonusView.setText(hotelComment.getdpPrice());
      }

      holder.roomTypeView.setText(hotelComment.getRoomType());
      return view;
   }

   @Override
   public boolean areAllItemsEnabled()
   {
      return false;
   }

   /**
    * Returning false for every position makes the rows neither clickable nor selectable.
    */
   @Override
   public boolean isEnabled(final int position)
   {
      return false;
   }
}
