package com.qualerel.train.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.CreditCardTypeListObject;
import com.qualerel.train.R;

/**
 * Shows the activity's creditCardList and marks the row at selectedIndex.
 */
public class CommonCardAdapter extends BaseAdapter
{

    public CommonCardAdapter(CommonCardListActivity commoncardlistactivity, Context context)
    {
        super();
        activity = commoncardlistactivity;
        inflater = LayoutInflater.from(context);
    }

    public int getCount()
    {
        // Reads the activity's current list each time, so replacing that field and notifying is
        // enough.
        return activity.creditCardList.size();
    }

    public Object getItem(int i)
    {
        // Callers index activity.creditCardList by position themselves.
        return null;
    }

    public long getItemId(int i)
    {
        return 0L;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        CommonCardViewHolder usercardviewholder;
        // Recycled rows keep their holder in the view tag, so findViewById runs once per inflated
        // row.
        if(view == null)
        {
            usercardviewholder = new CommonCardViewHolder(activity);
            view = inflater.inflate(R.layout.simple_list_item_check, null);
            usercardviewholder.titleText = (TextView)view.findViewById(R.id.filter_text);
            usercardviewholder.checkImage = (ImageView)view.findViewById(R.id.filter_checkbox);
            usercardviewholder.itemLayout = (RelativeLayout)view.findViewById(R.id.filter_item);
            view.setTag(usercardviewholder);
        } else
        {
            usercardviewholder = (CommonCardViewHolder)view.getTag();
        }
        int j;
        // Row 0 gets the top-cell background and every other row the middle one.
        if(i == 0)
            j = R.drawable.selector_cell_top;
        else
            j = R.drawable.selector_cell_middle;
        usercardviewholder.itemLayout.setBackgroundResource(j);
        usercardviewholder.titleText.setText(((CreditCardTypeListObject)activity.creditCardList.get(i)).getCreditCardTypeName());
        // Rows are recycled, so both branches must set text colour and check visibility; otherwise
        // an old check mark stays visible.
        if(activity.selectedIndex == i)
        {
            usercardviewholder.titleText.setTextColor(activity.getResources().getColor(R.color.green));
            usercardviewholder.checkImage.setVisibility(View.VISIBLE);
            usercardviewholder.checkImage.setBackgroundResource(R.drawable.icon_gou);
        } else
        {
            usercardviewholder.titleText.setTextColor(activity.getResources().getColor(R.color.c_tcolor_dark));
            usercardviewholder.checkImage.setVisibility(View.GONE);
        }
        return view;
    }

    final CommonCardListActivity activity;
    private LayoutInflater inflater;
}
