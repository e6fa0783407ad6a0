/*
 * Binds each entry of the owning activity's items list to a recycled list row that shows the train
 * number with its sort, the stations, the times, a price and start and end badges. The adapter
 * holds no data of its own: getCount and getView read activity.items, layoutInflater and orderType
 * on every call, so the activity must fill items before the list is shown and refresh the adapter
 * after changing it. Each row keeps a ViewHolder in its view tag, so findViewById runs only when a
 * row is first inflated.
 */
package com.qualerel.train.train;

import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.Train.TrainCZItemObject;
import com.qualerel.train.R;

class TrainCZListAdapter extends BaseAdapter
{

    public int getCount()
    {
        // A null items list counts as empty, so the list shows no rows.
        return activity.items == null ? 0 : activity.items.size();
    }

    public Object getItem(int position)
    {
        // Returns the boxed position, not the train object; callers that need the train must read
        // activity.items themselves.
        return Integer.valueOf(position);
    }

    public long getItemId(int position)
    {
        return (long)position;
    }

    public View getView(int position, View view, ViewGroup parent)
    {
        ViewHolder holder;
        // A null view means there is no row to recycle, so a new row is inflated and its child
        // views are cached in a holder.
        if(view == null)
        {
            holder = new ViewHolder();
            view = activity.layoutInflater.inflate(R.layout.train_zz_list_item, null);
            view.setTag(holder);
            holder.trainNo = (TextView)view.findViewById(R.id.trainNo);
            holder.startPlace = (TextView)view.findViewById(R.id.startPlace);
            holder.endPlace = (TextView)view.findViewById(R.id.endPlace);
            holder.startTime = (TextView)view.findViewById(R.id.startTime);
            holder.endTime = (TextView)view.findViewById(R.id.endTime);
            holder.time = (TextView)view.findViewById(R.id.time);
            holder.price = (TextView)view.findViewById(R.id.price);
            holder.iconStart = (TextView)view.findViewById(R.id.icon_start);
            holder.iconEnd = (TextView)view.findViewById(R.id.icon_end);
            holder.ticketCount = (TextView)view.findViewById(R.id.tv_ticketcount);
        } else
        {
            holder = (ViewHolder)view.getTag();
        }
        // A recycled row may carry old state, so the ticket count is hidden on
        // every bind.
        holder.ticketCount.setVisibility(View.GONE);
        // The position must lie within activity.items, which is why items should only change
        // together with a refresh of the adapter.
        TrainCZItemObject item = activity.items.get(position);
        String no = item.getNo();
        String fromPlace = item.getFromPlace();
        String beginPlace = item.getBeginPlace();
        String endPlace = item.getEndPlace();
        String beginTime = item.getBeginTime();
        String endTime = item.getEndTime();
        String fromTime = item.getFromTime();
        String toTime = item.getToTime();
        String price = item.getPrice();
        String sort = item.getSort();
        // For example, no "G101" with sort "X" shows "G101(X)".
        holder.trainNo.setText((new StringBuilder()).append(no).append("(").append(sort).append(")").toString());
        holder.startPlace.setText(beginPlace);
        holder.startTime.setText(beginTime);
        holder.endTime.setText(endTime);
        holder.endPlace.setText(endPlace);
        holder.time.setText("");
        // When the queried station is neither end of the route, the row shows that station in
        // place of the origin, and the start time follows orderType: fromTime for "fromtime",
        // toTime for "totime", otherwise the origin's beginTime stays.
        if(fromPlace.equals(beginPlace) || fromPlace.equals(endPlace))
            holder.startPlace.setText(beginPlace);
        else
        {
            holder.startPlace.setText(fromPlace);
            if("fromtime".equals(activity.orderType))
                holder.startTime.setText(fromTime);
            else
            if("totime".equals(activity.orderType))
                holder.startTime.setText(toTime);
        }
        // Enlarges whichever time matches the sort order, 18sp against 15sp; only "totime" makes
        // the end time larger, and any other value is sized like "fromtime".
        if(activity.orderType.equals("fromtime"))
        {
            holder.startTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F);
            holder.endTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F);
        } else
        if(activity.orderType.equals("totime"))
        {
            holder.startTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F);
            holder.endTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F);
        } else
        {
            holder.startTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F);
            holder.endTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F);
        }
        // The start badge gets one text on green when the queried station is the origin and
        // another on orange otherwise; the end badge is the same on every row.
        if(fromPlace.equals(beginPlace))
        {
            holder.iconStart.setText("\u59CB");
            holder.iconStart.setBackgroundColor(activity.getResources().getColor(R.color.lable_green));
        } else
        {
            holder.iconStart.setText("\u8FC7");
            holder.iconStart.setBackgroundColor(activity.getResources().getColor(R.color.orange));
        }
        holder.iconEnd.setText("\u7EC8");
        holder.iconEnd.setBackgroundColor(activity.getResources().getColor(R.color.calendar_weekdaytext));
        String priceText = "";
        try
        {
            if(!TextUtils.isEmpty(price))
            {
                // The price is read as space-separated pairs of seat name then amount; for example
                // "X 100 Y 80" gives parts[0]="X" and parts[1]="100", shown as "X : ¥100" with the
                // amount in bold #ff8400.
                String parts[] = price.split(" ");
                priceText = "";
                // only the first "seat price" pair is shown
                for(int j = 0; j < 1; j++)
                {
                    if(!priceText.equals(""))
                        priceText = (new StringBuilder()).append(priceText).append("\n").toString();
                    priceText = (new StringBuilder()).append(priceText).append(parts[j * 2]).append(" : <b><font color=#ff8400>").append("\u00A5").append(parts[j * 2 + 1]).append("</font></b>").toString();
                }
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            // A price with a single token makes parts[1] throw, so the raw price string is shown
            // as it is.
            priceText = price;
        }
        // Html.fromHtml renders the bold and colour markup; an empty price leaves the field blank.
        holder.price.setText(Html.fromHtml(priceText));
        return view;
    }

    /**
     * Owning activity, which supplies the items, the inflater, the sort order and the resources.
     */
    final TrainCZListActivity activity;

    TrainCZListAdapter(TrainCZListActivity activity)
    {
        this.activity = activity;
    }
}
