/*
 * Drives an expandable list of ticket groups and tickets for the scenery detail activity, reading
 * group names, per-group ticket lists and group prices from that activity's fields. Each child row
 * renders tag flags, prices, cash badges, pay type and a flash-sale state derived by comparing
 * activity.currentTime with the first flash-sale entry's start and end. That state, the book mode,
 * picks the row's styling and is handed to a TicketClickListener. Only mode 1 calls back into
 * selectTicket, which stores the ticket on the activity and then either starts login or books.
 */
package com.qualerel.train.scenery;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.Scenery.BookObject;
import com.qualerel.entity.Scenery.SecKillPriceObject;
import com.qualerel.entity.Scenery.Ticket;
import com.qualerel.train.R;
import com.qualerel.train.scenery.sceneryUtils.EmptyUtil;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.DateUtils;
import com.qualerel.util.FormatUtil;
import com.qualerel.util.LoginMode;
import com.qualerel.util.AppConfig;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

class PriceAdapter extends BaseExpandableListAdapter
{

    final SceneryDetailActivity activity;

    PriceAdapter (SceneryDetailActivity sceneryDetailWithPriceActivity1)
    {
        super();
        activity = sceneryDetailWithPriceActivity1;
    }

    // Keeps the prefix in grey and draws the last eight characters as spaced, highlighted blocks.
    private SpannableStringBuilder formatCountdown(String s)
    {
        // Assumes at least eight characters; a shorter string makes substring throw
        // StringIndexOutOfBoundsException.
        String prefix = s.substring(0, s.length() - 8);
        String tail = s.substring(s.length() - 8, s.length());
        int length = prefix.length();
        // The ten inserts pad tail characters 0-1, 3-4 and 6-7 with a space on each side and put
        // characters 2 and 5 between spaces, giving 18 characters: tail abcdefgh becomes " ab  c
        // de  f  gh ".
        StringBuffer buffer = new StringBuffer(tail);
        buffer.insert(0, " ");
        buffer.insert(3, " ");
        buffer.insert(4, " ");
        buffer.insert(6, " ");
        buffer.insert(7, " ");
        buffer.insert(10, " ");
        buffer.insert(11, " ");
        buffer.insert(13, " ");
        buffer.insert(14, " ");
        buffer.insert(17, " ");
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix + buffer);
        // The prefix gets grey text on a transparent background; the spans below then walk the 18
        // tail positions one at a time, starting at offset length.
        builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.c_tcolor_dark_grey)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each block is four positions: the padding spaces are pink on pink so they read as solid
        // fill, and the two characters inside are white on pink.
        builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.lable_pink)), length, length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(activity.getResources().getColor(R.color.lable_pink)), length, length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // pos advances by one after each pair of spans, so this sequence must match the insert
        // positions above position for position, 18 steps in all.
        int pos = length + 1;
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(activity.getResources().getColor(R.color.lable_pink)), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pos++;
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(activity.getResources().getColor(R.color.lable_pink)), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pos++;
        builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.lable_pink)), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(activity.getResources().getColor(R.color.lable_pink)), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pos++;
        // Spaces between blocks are fully transparent and the separator character is grey, so only
        // three pink blocks stand out.
        builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pos++;
        builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.c_tcolor_dark_grey)), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pos++;
        builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pos++;
        builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.lable_pink)), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(activity.getResources().getColor(R.color.lable_pink)), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pos++;
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(activity.getResources().getColor(R.color.lable_pink)), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pos++;
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(activity.getResources().getColor(R.color.lable_pink)), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pos++;
        builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.lable_pink)), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(activity.getResources().getColor(R.color.lable_pink)), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pos++;
        builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pos++;
        builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.c_tcolor_dark_grey)), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pos++;
        builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pos++;
        builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.lable_pink)), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(activity.getResources().getColor(R.color.lable_pink)), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pos++;
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(activity.getResources().getColor(R.color.lable_pink)), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pos++;
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(activity.getResources().getColor(R.color.lable_pink)), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pos++;
        builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.lable_pink)), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(activity.getResources().getColor(R.color.lable_pink)), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    // Book mode: 0 = sale not started, 1 = on sale, 2 = sold out.
    private BookObject buildBookInfo(Ticket ticket)
    {
        BookObject bookInfo = new BookObject();
        // No flash-sale entry gives null, and the row then hides its time line and keeps book mode
        // 1.
        if (ticket.getSecKillPriceList().isEmpty())
        {
            bookInfo = null;
        } else
        {
            // Only the first entry is used; currentTime and the entry's times must match the
            // yyyy-MM-dd HH:mm:ss pattern.
            SecKillPriceObject secKillPrice = ticket.getSecKillPriceList().get(0);
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now;
            Date start;
            try
            {
                now = format.parse(activity.currentTime);
                start = format.parse(secKillPrice.getActionStartTime());
            }
            catch (ParseException e)
            {
                e.printStackTrace();
                // An unparseable time returns null, which the row treats the same as having no
                // flash sale.
                return null;
            }
            if (TextUtils.isEmpty(secKillPrice.getActionEndTime()))
            {
                // With no end time the sale never closes: before the start it is mode 0 with a
                // countdown to the start, afterwards mode 1 with no time text. E.g. start 10:00:00
                // and now 09:59:00 give 60000 ms, so mode 0.
                long untilStart = start.getTime() - now.getTime();
                if (untilStart > 0L)
                {
                    bookInfo.setBookMode(0);
                    bookInfo.setTime("\u8fd8\u5269 " + DateUtils.formatDuration(untilStart));
                } else
                {
                    bookInfo.setBookMode(1);
                }
            } else
            {
                Date end;
                try
                {
                    end = format.parse(secKillPrice.getActionEndTime());
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                    return null;
                }
                // The checks are strict, so at exactly the start time the sale counts as open, and
                // at exactly the end time as over (mode 2, with no time text).
                long untilStart = start.getTime() - now.getTime();
                if (untilStart > 0L)
                {
                    bookInfo.setBookMode(0);
                    bookInfo.setTime("\u5012\u8ba1\u65f6 " + DateUtils.formatDuration(untilStart));
                } else if (end.getTime() - now.getTime() > 0L)
                {
                    bookInfo.setBookMode(1);
                    // While the sale is open, the countdown runs to the end time rather than the
                    // start.
                    bookInfo.setTime("\u8fd8\u5269 " + DateUtils.formatDuration(end.getTime() - now.getTime()));
                } else
                {
                    bookInfo.setBookMode(2);
                }
            }
        }
        return bookInfo;
    }

    private void checkLoginAndBook()
    {
        // A logged-out user is sent to LoginActivity with request code 112; bookTicket is called
        // directly only when already logged in.
        if (!AppConfig.loggedIn)
        {
            Intent intent = new Intent();
            intent.setClass(activity.mContext, LoginActivity.class);
            intent.putExtra("needLoginType", LoginMode.ELoginForNoMemberOrder);
            intent.putExtra("TAG", "submit");
            intent.putExtra("fromMode", 99);
            activity.startActivityForResult(intent, 112);
        } else
        {
            // bookTicket is given selectedTicket, which selectTicket sets just before calling this
            // method.
            activity.bookTicket(activity.selectedTicket);
        }
    }

    final void selectTicket(int groupPosition, int childPosition, Ticket ticket)
    {
        // Stores the chosen row's ticket on the activity first, since checkLoginAndBook reads it
        // from there.
        activity.selectedTicket = (Ticket)getChild(groupPosition, childPosition);
        checkLoginAndBook();
    }

    private void bindTicketClick(View view, int mode, int groupPosition, int childPosition, Ticket ticket)
    {
        // A new listener on each bind captures this row's mode and positions, so a recycled view
        // acts on the ticket it currently shows.
        view.setOnClickListener(new TicketClickListener(this, mode, groupPosition, childPosition, ticket));
    }

    // 1 = start and end time set, 2 = only start time set, 0 = otherwise.
    private int getSeckillState(Ticket ticket)
    {
        int state;
        if (ticket.getSecKillPriceList().isEmpty())
        {
            state = 0;
        } else
        {
            SecKillPriceObject secKillPrice = ticket.getSecKillPriceList().get(0);
            // Only the first entry decides. The result only switches the button label, while the
            // timing state comes from buildBookInfo.
            state = !TextUtils.isEmpty(secKillPrice.getActionStartTime()) && !TextUtils.isEmpty(secKillPrice.getActionEndTime()) ? 1
                    : !TextUtils.isEmpty(secKillPrice.getActionStartTime()) && TextUtils.isEmpty(secKillPrice.getActionEndTime())
                    ? 2 : 0;
        }
        return state;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        // ticketGroupMap is keyed by group name, so each name in ticketGroupNames needs an
        // ArrayList of Ticket under that key.
        return ((ArrayList)activity.ticketGroupMap.get(getGroup(groupPosition))).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // Child ids are positions, unique only within their group.
        return (long)childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent)
    {
        View itemView;
        // Rows are recycled, so the code below sets the text, colour and visibility of each view
        // again on every bind to avoid showing a previous ticket's state.
        if (view == null)
        {
            itemView = (LinearLayout)LayoutInflater.from(activity.mContext).inflate(R.layout.item_price_child_view, parent, false);
        } else
        {
            itemView = view;
        }
        TextView ticketName = (TextView)itemView.findViewById(R.id.ticketName);
        TextView normalPrice = (TextView)itemView.findViewById(R.id.normalPrice);
        TextView tcPrice = (TextView)itemView.findViewById(R.id.tcPrice);
        TextView minusFlag = (TextView)itemView.findViewById(R.id.minusFlag);
        TextView minusPrice = (TextView)itemView.findViewById(R.id.minusPrice);
        TextView payType = (TextView)itemView.findViewById(R.id.payType);
        TextView bookName = (TextView)itemView.findViewById(R.id.bookName);
        TextView tvTime = (TextView)itemView.findViewById(R.id.tv_time);
        LinearLayout flagContainer = (LinearLayout)itemView.findViewById(R.id.flagContainer);
        LinearLayout order = (LinearLayout)itemView.findViewById(R.id.order);
        Ticket ticket = (Ticket)getChild(groupPosition, childPosition);
        EmptyUtil.ignore("SceneryDetailWithPriceActivity", ticket.getTagST());
        // Tags are split on a literal pipe, escaped because split takes a regex. Each tag holds a
        // hex colour and a label around the escaped separator, so colour FF6600 gives a #FF6600
        // flag.
        String[] tags = ticket.getTagST().split("\\|");
        // Cleared first because a recycled row still holds the flags of the ticket it showed
        // before.
        flagContainer.removeAllViews();
        for (String tag : tags)
        {
            EmptyUtil.ignore("SceneryDetailWithPriceActivity", tag);
            // share discount tags are not shown as flags
            if (!tag.contains("\u5206\u4eab\u7acb\u51cf"))
            {
                TextView flagView = (TextView)LayoutInflater.from(activity.mContext).inflate(R.layout.scenery_ticket_flag, flagContainer, false);
                String[] parts = tag.split("\uff0c");
                // Tags without a second part are skipped; a first part that is not a valid colour
                // makes Color.parseColor throw.
                if (parts.length > 1)
                {
                    flagView.setText(parts[1]);
                    flagView.setBackgroundColor(Color.parseColor(new StringBuilder().append("#").append(parts[0]).toString()));
                    flagContainer.addView(flagView);
                }
            }
        }
        String name = FormatUtil.formatName(ticket.getFirstName());
        ticketName.setEllipsize(TextUtils.TruncateAt.END);
        ticketName.setText(name);
        normalPrice.setText("\u00a5" + ticket.getAmount());
        normalPrice.getPaint().setAntiAlias(true);
        // setFlags replaces all flags, so the list price is drawn crossed out.
        normalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // With active promotions the shown price is the suggested amount minus the first
        // promotion's money, e.g. 88 and 10 give formatPrice(78.0); a parse failure leaves any
        // value not yet parsed at 0.
        if (ticket.getSalePromoList().size() > 0 && activity.salePromoEnabled)
        {
            double amount = 0.0;
            double promoMoney = 0.0;
            try
            {
                amount = Double.parseDouble(ticket.getAmountAdvice());
                promoMoney = Double.parseDouble(ticket.getSalePromoList().get(0).getMoney());
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
            tcPrice.setText("\u00a5" + FormatUtil.formatPrice(amount - promoMoney));
        } else
        {
            tcPrice.setText("\u00a5" + ticket.getAmountAdvice());
        }
        String isCashOrder = ticket.getIsCashOrder();
        try
        {
            // A non-numeric or missing maximum cash value ends up in the catch below, which hides
            // both badges.
            double cashMoney = Double.parseDouble(ticket.getMaxCashMoney());
            // A positive value shows a badge whose colour and label depend on isCashOrder being 1.
            if (cashMoney > 0.0)
            {
                if ("1".equals(isCashOrder))
                {
                    minusFlag.setBackgroundResource(R.color.lable_green);
                    minusFlag.setText("\u51cf");
                } else
                {
                    minusFlag.setBackgroundResource(R.color.orange_submit);
                    minusFlag.setText("\u8fd4");
                }
                minusPrice.setText("\u00a5" + FormatUtil.formatPrice(cashMoney));
                minusFlag.setVisibility(View.VISIBLE);
                minusPrice.setVisibility(View.VISIBLE);
            } else
            {
                minusFlag.setVisibility(View.GONE);
                minusPrice.setVisibility(View.GONE);
            }
            if ("1".equals(ticket.getIsCashThree()))
            {
                // Triples the shown amount, e.g. 5 becomes 15; this also runs when the badges were
                // hidden above.
                minusPrice.setText("\u00a5" + FormatUtil.formatPrice(cashMoney * 3.0));
            }
        }
        catch (Exception e)
        {
            minusPrice.setVisibility(View.GONE);
            minusFlag.setVisibility(View.GONE);
        }
        // Pay mode 1 colours the order button and label pink, anything else orange; modes 0 and 2
        // below override both with grey.
        if ("1".equals(ticket.getPayMode()))
        {
            payType.setText("\u5728\u7ebf\u652f\u4ed8");
            order.setBackgroundColor(activity.getResources().getColor(R.color.lable_pink));
            payType.setTextColor(activity.getResources().getColor(R.color.lable_pink));
        } else
        {
            payType.setText("\u73b0\u573a\u652f\u4ed8");
            payType.setTextColor(activity.getResources().getColor(R.color.orange));
            order.setBackgroundColor(activity.getResources().getColor(R.color.orange));
        }
        bookName.setText("\u9884\u8ba2");
        // The label switches for any ticket whose first entry has a start time, whether or not the
        // sale has begun.
        int seckillState = getSeckillState(ticket);
        if (seckillState == 1 || seckillState == 2)
        {
            bookName.setText("\u62a2\u8d2d");
        }
        // Book mode stays 1, bookable, when there is no currentTime or buildBookInfo returns null,
        // so such rows can still be booked.
        int bookMode = 1;
        if (!TextUtils.isEmpty(activity.currentTime))
        {
            BookObject bookInfo = buildBookInfo(ticket);
            if (bookInfo == null)
            {
                tvTime.setVisibility(View.GONE);
            } else
            {
                tvTime.setVisibility(View.VISIBLE);
                // Mode 1 without an end time carries no time text, so the time line is hidden.
                if (!TextUtils.isEmpty(bookInfo.getTime()))
                {
                    tvTime.setText(formatCountdown(bookInfo.getTime()));
                } else
                {
                    tvTime.setVisibility(View.GONE);
                }
                bookMode = bookInfo.getBookMode();
            }
        } else
        {
            tvTime.setVisibility(View.GONE);
            bookMode = 1;
        }
        bindTicketClick(itemView, bookMode, groupPosition, childPosition, ticket);
        if (bookMode == 0 || bookMode == 2)
        {
            order.setBackgroundColor(activity.getResources().getColor(R.color.frame_gray));
            payType.setTextColor(activity.getResources().getColor(R.color.c_seckill_before));
            // Sold-out rows show the entry's end text in the time line; get(0) cannot fail here
            // because mode 2 only comes from a non-empty list.
            if (bookMode == 2)
            {
                bookName.setText("\u62a2\u5b8c");
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(ticket.getSecKillPriceList().get(0).getEndDeskWork());
            }
            if (bookMode == 0)
            {
                payType.setText("\u5373\u5c06\u5f00\u59cb");
            }
        }
        return itemView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // Returns 0 while the map is empty instead of looking up a group that has no list yet.
        return activity.ticketGroupMap.isEmpty() ? 0 : ((ArrayList)activity.ticketGroupMap.get(getGroup(groupPosition))).size();
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return activity.ticketGroupNames.get(groupPosition);
    }

    @Override
    public int getGroupCount()
    {
        // A null name list counts as no groups.
        return activity.ticketGroupNames != null ? activity.ticketGroupNames.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return (long)groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent)
    {
        if (view == null)
        {
            view = (LinearLayout)LayoutInflater.from(activity.mContext).inflate(R.layout.item_price_group_view, parent, false);
        }
        TextView groupName = (TextView)view.findViewById(R.id.groupName);
        TextView groupPrice = (TextView)view.findViewById(R.id.groupPrice);
        ImageView indicator = (ImageView)view.findViewById(R.id.indicator);
        if (isExpanded)
        {
            indicator.setImageResource(R.drawable.icon_scenery_xia);
        } else
        {
            indicator.setImageResource(R.drawable.icon_scenery_you);
        }
        // Only the first group gets the top-cell background and the rest the middle-cell one, set
        // on every bind because views are recycled.
        if (groupPosition == 0)
        {
            view.findViewById(R.id.parent).setBackgroundResource(R.drawable.selector_cell_top);
        } else
        {
            view.findViewById(R.id.parent).setBackgroundResource(R.drawable.selector_cell_middle);
        }
        // getDimension returns pixels as a float, truncated here to int for setPadding.
        int padding = (int)activity.getResources().getDimension(R.dimen.c_content_edge_space);
        EmptyUtil.ignore("SceneryDetailWithPriceActivity", "padding:" + padding);
        view.findViewById(R.id.parent).setPadding(padding, 0, padding, 0);
        groupName.setText((CharSequence)activity.ticketGroupNames.get(groupPosition));
        // The group price comes from groupPriceMap under the same group name used for the ticket
        // lists.
        groupPrice.setText("\u00A5" + activity.groupPriceMap.get(activity.ticketGroupNames.get(groupPosition)));
        return view;
    }

    @Override
    public boolean hasStableIds()
    {
        // Ids are positions, so they stay stable only while the group and child lists keep their
        // order.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

}
