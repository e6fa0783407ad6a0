/*
 * Row view for one package in the package list. The constructor inflates the row layout into this
 * view and stores its children in a PackageItemHolder. bind reads the package at a position from
 * the activity, attaches three click listeners that carry that position and its status, and fills
 * in the name, title, prices and people count. It then switches between a hasSecKill layout, with
 * a countdown and booking area, and a plain book button. The price fields arrive as strings and
 * are parsed inside a single try block.
 */
package com.qualerel.train.travel;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Travel.LPackagesObject;
import com.qualerel.entity.Travel.TravelTimerStatusObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class PackageNormalItemView extends LinearLayout {

	final TravelPackageListActivity activity;
	PackageItemHolder holder;
	public PackageNormalItemView(final TravelPackageListActivity activity,
			final Context context) {
		super(context);
		this.activity = activity;
		MyBaseActivity.layoutInflater.inflate(
				R.layout.list_item_travel_package_nomal_list, this);
		holder = new PackageItemHolder(activity);
		holder.packageName = ((TextView) findViewById(R.id.tv_package_name));
		holder.title = ((TextView) findViewById(R.id.tv_package_title));
		holder.tcPrice = ((TextView) findViewById(R.id.tv_tc_price));
		holder.totalValue = ((TextView) findViewById(R.id.tv_total_value));
		holder.backPrice = ((TextView) findViewById(R.id.tv_travel_package_back_price));
		holder.priceSaved = ((TextView) findViewById(R.id.tv_price_saved));
		holder.detailTag = ((TextView) findViewById(R.id.tv_travel_package_detail_tag));
		holder.book = ((TextView) findViewById(R.id.tv_book));
		holder.timerHour1 = ((TextView) findViewById(R.id.tv_timer_hour1));
		holder.timerHour2 = ((TextView) findViewById(R.id.tv_timer_hour2));
		holder.timerMin1 = ((TextView) findViewById(R.id.tv_timer_min1));
		holder.timerMin2 = ((TextView) findViewById(R.id.tv_timer_min2));
		holder.timerSec1 = ((TextView) findViewById(R.id.tv_timer_sec1));
		holder.timerSec2 = ((TextView) findViewById(R.id.tv_timer_sec2));
		holder.timerTitle = ((TextView) findViewById(R.id.tv_timer_title));
		holder.backLayout = ((LinearLayout) findViewById(R.id.ll_back));
		holder.timerLayout = ((LinearLayout) findViewById(R.id.ll_timer));
		holder.timersLayout = ((LinearLayout) findViewById(R.id.ll_timers));
		holder.bookLayout = ((LinearLayout) findViewById(R.id.ll_book));
		holder.itemLayout = ((RelativeLayout) findViewById(R.id.rl_item));
		holder.thenumberOfPackages = ((TextView) findViewById(R.id.tv_thenumberof_packages));
		holder.payType = (TextView) findViewById(R.id.tv_payType);
	}

	/**
	 * Copies a timer status into the row. The title text and colour are always set, with
	 * getTitleColor used as a colour resource id. The hour, minute and second digit pairs are
	 * drawn through activity.showCountdown only for status 0 or 1; any other status hides the
	 * whole digit block.
	 */
	private void renderTimer(final TravelTimerStatusObject timerObj) {
		int hour = timerObj.getHour();
		int min = timerObj.getMin();
		int sec = timerObj.getSec();
		holder.timerTitle.setTextColor(getResources().getColor(
				timerObj.getTitleColor()));
		holder.timerTitle.setText(timerObj.getTitle());
		if (timerObj.getStatus() == 1 || timerObj.getStatus() == 0) {
			activity.showCountdown(hour, holder.timerHour1, holder.timerHour2);
			activity.showCountdown(min, holder.timerMin1, holder.timerMin2);
			activity.showCountdown(sec, holder.timerSec1, holder.timerSec2);
			holder.timersLayout.setVisibility(View.VISIBLE);
		} else {
			holder.timersLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * true colours the booking area and the pay type text orange, false colours them frame gray;
	 * bind passes true only when the timer status is 1.
	 */
	private void setBookingHighlight(final boolean value) {
		if (value) {
			holder.bookLayout.setBackgroundColor(getResources().getColor(
					R.color.orange));
			holder.payType.setTextColor(getResources().getColor(
					R.color.orange));
		} else {
			holder.bookLayout.setBackgroundColor(getResources().getColor(
					R.color.frame_gray));
			holder.payType.setTextColor(getResources().getColor(
					R.color.frame_gray));
		}
	}
	public void bind(final int position) {
		LPackagesObject packageObj = activity.packagesList.get(position);
		// The status is worked out once per bind and captured by all three listeners, so a click
		// uses the status from the last bind, not a live value.
		int status = activity.getStatusForPackage(packageObj.getpId());
		boolean hasAdvanceBook = false;
		// New listeners are set on every bind, which replaces the ones from the row's previous
		// position when the view is recycled.
		holder.bookLayout.setOnClickListener(new PackageOrderClickListener(this, position,status));
		holder.book.setOnClickListener(new PackageBookClickListener(this, position,status));
		holder.itemLayout.setOnClickListener(new PackageItemClickListener(this, position,status));
		holder.packageName.setText(packageObj.getpName());
		holder.title.setText(Html.fromHtml(packageObj.getPlName()));
		holder.tcPrice.setText((new StringBuilder()).append("\u00A5").append(packageObj.getTcPrice()).toString());
		holder.totalValue.setText((new StringBuilder()).append("价值\u00A5").append(packageObj.getMsPrice()).toString());
		holder.thenumberOfPackages.setText(activity.buildPeopleText(packageObj.getaCount(), packageObj.getcCount()));
		// Both optional views start hidden so a recycled row cannot keep a previous package's
		// values if parsing fails below.
		holder.backLayout.setVisibility(View.GONE);
		holder.priceSaved.setVisibility(View.GONE);
		// A single try covers all the parsing. For example, a dpPrice of "abc" throws before
		// tcPrice, msPrice and advBookDay are read, which leaves the back and saving views hidden,
		// hasAdvanceBook false and the detail tag text unchanged.
		try {
			int backPrice = Integer.valueOf(packageObj.getDpPrice());
			if (backPrice <= 0) {
				holder.backLayout.setVisibility(View.GONE);
			} else {
				holder.backLayout.setVisibility(View.VISIBLE);
				holder.backPrice.setText((new StringBuilder()).append("\u00A5").append(backPrice).toString());
			}
			int tcPrice = Integer.valueOf(packageObj.getTcPrice());
			int msPrice = Integer.valueOf(packageObj.getMsPrice());
			// The saving is msPrice minus tcPrice. For example, 1299 - 999 = 300 shows the saving
			// label with 300, while an equal or smaller msPrice hides it.
			int priceSaved = msPrice - tcPrice;
			if (priceSaved <= 0) {
				holder.priceSaved.setVisibility(View.GONE);
			} else {
				holder.priceSaved.setVisibility(View.VISIBLE);
				holder.priceSaved.setText((new StringBuilder()).append("节省\u00A5").append(priceSaved).toString());
			}
			// A positive advBookDay such as 3 sets the tag text with that day count and sets
			// hasAdvanceBook; the tag's visibility is decided in the branch below.
			if (Integer.valueOf(packageObj.getAdvBookDay()) > 0) {
				holder.detailTag.setText((new StringBuilder()).append("提前")
						.append(packageObj.getAdvBookDay()).append("天订").toString());
				hasAdvanceBook = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// hasSecKill rows show the timer and booking area and hide the book button and detail tag.
		// Other rows do the reverse and show the tag only when an advance-booking day count was
		// set above.
		if (activity.hasSecKill(packageObj.getpId())) {
			holder.timerLayout.setVisibility(View.VISIBLE);
			holder.bookLayout.setVisibility(View.VISIBLE);
			holder.book.setVisibility(View.GONE);
			holder.detailTag.setVisibility(View.GONE);
			TravelTimerStatusObject timerObj = activity.findTimerStatus(packageObj);
			// When no timer status is found, the timer views and booking colours keep whatever an
			// earlier bind of this view left.
			if (timerObj != null) {
				renderTimer(timerObj);
				if (1 == timerObj.getStatus()) {
					setBookingHighlight(true);
				} else {
					setBookingHighlight(false);
				}
			}
		} else {
			holder.timerLayout.setVisibility(View.GONE);
			holder.bookLayout.setVisibility(View.GONE);
			holder.book.setVisibility(View.VISIBLE);
			if (hasAdvanceBook) {
				holder.detailTag.setVisibility(View.VISIBLE);
			} else {
				holder.detailTag.setVisibility(View.GONE);
			}
		}
	}
}
