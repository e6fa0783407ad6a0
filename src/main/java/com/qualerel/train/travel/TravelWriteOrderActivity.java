/*
 * Builds and submits an order for one travel package. The launching intent supplies the line, the
 * package and its resource rows, and fillData turns each row into a hotel, scenery or whole-trip
 * date section. Dates are picked in ScrollCalendarActivity; onActivityResult applies the results
 * to the shared startDate, endDate, dates and sceneryDates state and to the unit price. Package
 * count edits go through changePackageCount or normalizePackageCount into updatePrice, which
 * recomputes the total, the room and ticket counts and the payment tip. On commit, onClick
 * validates the form and sends a member or non-member request built with buildResourceList;
 * setData and setErrData then route to payment, success, duplicate-order or failure screens.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.Html;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.database.EntityDbUtil;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.dialog.SingleButtonDialog;
import com.qualerel.entity.ReqBodyTravel.GetSelfTripOrderTipsReqBody;
import com.qualerel.entity.ReqBodyTravel.NonMemberSelfTripSubmitOrderReqBody;
import com.qualerel.entity.ReqBodyTravel.SelfTripSubmitOrderReqBody;
import com.qualerel.entity.ResBodyTravel.GetLinePackagesResBody;
import com.qualerel.entity.ResBodyTravel.GetSelfTripOrderTipsResBody;
import com.qualerel.entity.ResBodyTravel.SelfTripSubmitOrderResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Travel.LPackagesObject;
import com.qualerel.entity.Travel.LrDetailsObject;
import com.qualerel.entity.Travel.OrderTipsObject;
import com.qualerel.entity.Travel.PassengerObject;
import com.qualerel.entity.Travel.ResourceObject;
import com.qualerel.entity.Travel.StRiliObject;
import com.qualerel.entity.Travel.TravelActivityDetailObject;
import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.entity.Travel.TravelOrderObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.model.PaymentInfo;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;
import com.qualerel.train.setting.LoginHelper;
import com.qualerel.train.setting.WebViewActivity;
import com.qualerel.train.tracking.EventTracker;
import com.qualerel.train.vacation.VacationSumbitOrPaymentFailureActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DateUtils;
import com.qualerel.util.IdCardValidator;
import com.qualerel.util.ToastUtil;
import com.qualerel.util.Validator;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * The activity is its own View.OnClickListener, so the add, minus, commit, contact and terms views
 * all land in onClick, which tells them apart by view id.
 */
public class TravelWriteOrderActivity extends MyBaseActivity implements
		View.OnClickListener {

	/**
	 * Each request code is a case label in onActivityResult, so the values must stay distinct.
	 * Declaring them final with literal initializers makes them constant variables that a switch
	 * accepts.
	 */
	private final int contactRequestCode = 222;// 选联系人
	private final int priceCalendarRequestCode = 8820;// 日历，价格
	private final int dateCalendarRequestCode = 8818;// 日历
	private final int sceneryDateRequestCode = 8819;// 日历，景点
	/**
	 * A result under this code carries the scenery index back and is applied by applySceneryDate,
	 * which also moves the whole trip window and syncs every scenery date.
	 */
	private final int sceneryPriceRequestCode = 8821;

	private LPackagesObject packagesObject;
	private TravelLineObject lineObject;
	private GetLinePackagesResBody linePackagesBody;
	private FrameLayout dateFrame, hotelFrame, sceneryFrame, touristFrame;
	private LinearLayout dateTitleLayout, hotelTitleLayout,
			sceneryTitleLayout, tipLayout, identityCardLayout,
			allDateLayout;
	private TextView dateNumText, hotelNumText, sceneryNumText,
			touristNumText, dateLine, hotelLine, sceneryLine, touristLine,
			payWayTipsText, totalPriceText, allDateText;
	private EditText packagesEdit, touristNameEdit, touristMobileEdit,
			touristIdCardEdit;
	private TextView travelNameText, travelPriceText, packagesManText,
			cardLine, serviceTermsText;
	private CheckBox serviceTermsCheckBox;
	private LinearLayout hotelLayout, sceneryLayout, numLayout;
	private ImageButton packagesAddButton, packagesDownButton,
			touristAddButton;
	private Button commitButton;

	private int adultCount;
	private int childCount;
	private int price;
	/**
	 * The number of packages bought. It starts at 1, normalizePackageCount keeps it between 1 and
	 * maxPackageCount, and it multiplies the price, the room and ticket counts and the head counts
	 * sent to the server.
	 */
	private int packageCount = 1;
	private int totalPrice;
	/**
	 * The upper bound for packageCount, read from the orderCount extra in initialize.
	 */
	private int maxPackageCount;
	/**
	 * fillData builds this as the sum of nights over all hotel rows, e.g. rows of 2 and 1 nights
	 * give 3. A scenery first row resets it to the line's day count minus one before later hotel
	 * rows add to it. applyPackageDate and applySceneryDate add it to the chosen day to get
	 * endDate.
	 */
	private int extraDays = 0;// 结束日期相对开始日期的天数
	/**
	 * The value "1" means the package requires an ID card number. Any other value, including null,
	 * hides the ID field and skips its validation and storage.
	 */
	private String needIdCard;

	private SharedPreferences preferences;

	/**
	 * updateTouristTab reads these flags to decide whether the tourist step is drawn as complete.
	 * The ID flag only counts when needIdCard is "1".
	 */
	boolean touristNameFilled;
	boolean touristMobileFilled;
	boolean touristIdCardFilled;

	/**
	 * getDateFormat uses this format for dates three or more days ahead. It prints the date
	 * followed by the default locale's short weekday name.
	 */
	private SimpleDateFormat weekDateFormat = new SimpleDateFormat(
			"yyyy-MM-dd EE");
	/**
	 * The format for every use date sent to the server. It is also the format used to parse the
	 * package's preset useDate.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	Calendar startDate;// 开始时间
	Calendar endDate;
	/**
	 * Both bodies are reused across submits. setMarketingInfo fills the marketing fields first,
	 * the submit method sets the rest, and setData later reads the resource list, counts and link
	 * name back from the body.
	 */
	private SelfTripSubmitOrderReqBody submitBody = new SelfTripSubmitOrderReqBody();
	private NonMemberSelfTripSubmitOrderReqBody nonMemberSubmitBody = new NonMemberSelfTripSubmitOrderReqBody();

	/**
	 * Filled only after a successful non-member submit, and persisted through saveOrderObject.
	 */
	private TravelOrderObject orderObject = new TravelOrderObject();

	/**
	 * Check-in date views of the hotel rows, in row order. Index i here matches index i in dates,
	 * hotelNumViews and dayCounts.
	 */
	private ArrayList<TextView> dateViews = new ArrayList<TextView>();

	/**
	 * After applyPackageDate, each entry after the first equals the previous entry plus the
	 * previous row's nights.
	 */
	ArrayList<Calendar> dates = new ArrayList<Calendar>();// 存放所有酒店开始时间
	private ArrayList<TextView> hotelNumViews = new ArrayList<TextView>();
	/**
	 * Nights per hotel row, counted as the comma-separated entries of the row's uDays. Used to
	 * chain hotel check-in dates in applyPackageDate and buildResourceList.
	 */
	private ArrayList<Integer> dayCounts = new ArrayList<Integer>();
	/**
	 * Scenery rows keep three index-aligned lists: the date view, the chosen date and the ticket
	 * count view. The index passed to and back from the calendars addresses all three.
	 */
	private ArrayList<TextView> sceneryDateViews = new ArrayList<TextView>();
	private ArrayList<Calendar> sceneryDates = new ArrayList<Calendar>();
	private ArrayList<TextView> sceneryNumViews = new ArrayList<TextView>();
	/**
	 * The date view of the first resource row, whatever its type. onClick treats empty text here
	 * as no date chosen yet.
	 */
	TextView firstDateView;
	/**
	 * Keyed by package count. updatePrice and setData show the tip for the current count, or hide
	 * the tip layout when the count has no entry or the entry is empty.
	 */
	private HashMap<Integer, String> tipsByCount = new HashMap<Integer, String>();// 付款提示

	/**
	 * Each section type takes the next step number the first time it appears, and the tourist
	 * section gets the number after all of them. E.g. hotel rows followed by scenery rows give
	 * hotel 1, scenery 2, tourist 3.
	 */
	private int itemCount = 0;// TAB标签计数器

	/** 初始化数据 */
	private void initialize() {
		// packagesObject must be in the intent, because its ID card flag is read straight away
		// below.
		Intent intent = getIntent();
		lineObject = (TravelLineObject) intent
				.getSerializableExtra("TravelLineObject");
		packagesObject = (LPackagesObject) intent
				.getSerializableExtra("LPackagesObject");
		linePackagesBody = (GetLinePackagesResBody) intent
				.getSerializableExtra("GetLinePackagesResBody");
		needIdCard = packagesObject.getNeedIDCard();
		// A missing or non-numeric orderCount extra makes Integer.valueOf throw, so the limit
		// falls back to 10.
		String orderCount = intent.getStringExtra("orderCount");
		try {
			maxPackageCount = Integer.valueOf(orderCount);
		} catch (Exception e) {
			maxPackageCount = 10;
		}
	}

	/**
	 * 应用新的套餐日期和相应的名称
	 * 
	 * @param info
	 * @param selectedDate
	 */
	private void applyPackageDate(StRiliObject info, Calendar selectedDate) {

		// A null price object changes nothing. Otherwise the picked day's price becomes the unit
		// price, and the trip window becomes the chosen day through the chosen day plus extraDays.
		if (info != null) {
			price = Integer.parseInt(info.getPrice());
			packagesObject.setTcPrice(info.getPrice());
			updatePrice();

			startDate = (Calendar) selectedDate.clone();
			endDate = (Calendar) selectedDate.clone();
			endDate.add(Calendar.DAY_OF_MONTH, extraDays);

			// Rechains hotel check-ins: the first row takes the chosen date and each later row
			// starts when the previous stay ends. E.g. a chosen day 10 with dayCounts [2, 1, 3]
			// gives days 10, 12 and 13.
			for (int i = 0; i < dates.size(); i++) {
				if (i == 0) {
					dates.set(i, (Calendar) selectedDate.clone());
				} else {
					Calendar calendar = (Calendar) dates.get(i - 1).clone();
					calendar.add(Calendar.DAY_OF_MONTH, dayCounts.get(i - 1));
					dates.set(i, calendar);
				}

				dateViews.get(i).setText(getDateFormat(dates.get(i)));
			}
			// A new trip date marks the hotel step done, resets the scenery step to incomplete and
			// blanks every scenery date view. onClick checks those views, so the user must pick
			// play dates again even though sceneryDates still holds the old values.
			updateHotelTab();
			updateSceneryTab(false);
			for (int i = 0; i < sceneryDates.size(); i++) {
				sceneryDateViews.get(i).setText("");
			}
		}
	}

	/**
	 * 应用新的景点日期和相应的名称
	 * 
	 * @param info
	 * @param selectedDate
	 * @param index
	 */
	private void applySceneryDate(StRiliObject info, Calendar selectedDate,
			int index) {
		// Called for a scenery row opened through the priced calendar. It resets the unit price
		// and the trip window from the chosen day and stores that day at index. The -1 call then
		// copies the same day into every scenery row and marks the scenery step done.
		if (info != null) {
			price = Integer.parseInt(info.getPrice());
			packagesObject.setTcPrice(info.getPrice());
			updatePrice();

			startDate = (Calendar) selectedDate.clone();
			endDate = (Calendar) selectedDate.clone();
			endDate.add(Calendar.DAY_OF_MONTH, extraDays);

			sceneryDates.set(index, (Calendar) selectedDate.clone());
			sceneryDateViews.get(index).setText(
					getDateFormat(sceneryDates.get(index)));
			setSceneryDate(selectedDate, -1);// 同步景点价格日期
		}
	}

	// 供监听器打开日历
	static void startScrollCalendar(TravelWriteOrderActivity activity,
			String title, Calendar enterDate, int callbackCode) {
		activity.openScrollCalendar(title, enterDate, callbackCode);
	}

	// 供监听器打开游玩日历
	static void startPlayTimeCalendar(TravelWriteOrderActivity activity,
			Calendar enterDate, Calendar exitDate, int index) {
		activity.openPlayTimeCalendar(enterDate, exitDate, index);
	}

	/**
	 * 进入游玩日历
	 * 
	 * @param enterDate
	 * @param exitDate
	 * @param index
	 */
	private void openPlayTimeCalendar(Calendar enterDate, Calendar exitDate,
			int index) {

		// Sends no price or line id, only the two dates under reqData and endData plus the row
		// index. The result echoes the index back under sceneryIndex, and onActivityResult passes
		// it to setSceneryDate.
		Intent intent = new Intent();
		intent.setClass(mContext, ScrollCalendarActivity.class);
		intent.putExtra("title", "游玩时间");
		intent.putExtra("reqData", enterDate);
		intent.putExtra("endData", exitDate);
		intent.putExtra("sceneryIndex", index);
		intent.putExtra("activityCode", sceneryDateRequestCode);
		startActivityForResult(intent, sceneryDateRequestCode);
	}

	/**
	 * 设置景点日期
	 * 
	 * @param selectedDate
	 * @param index
	 */
	private void setSceneryDate(Calendar selectedDate, int index) {
		// An index of -1 means the date applies to every scenery row. For a single row, the
		// scenery step turns green only once every scenery date view has text. E.g. with two rows,
		// picking the first leaves the step grey until the second is also picked.
		if (index != -1) {
			sceneryDates.set(index, (Calendar) selectedDate.clone());
			sceneryDateViews.get(index).setText(
					getDateFormat(sceneryDates.get(index)));
			boolean toPay = true;
			for (int i = 0; i < sceneryDateViews.size(); i++) {
				if (TextUtils.isEmpty(sceneryDateViews.get(i).getText()
						.toString())) {
					toPay = false;
					break;
				}
			}
			if (!toPay) {
				return;
			}
			updateSceneryTab(true);
		} else {
			// 同步景点时间
			for (int i = 0; i < sceneryDates.size(); i++) {
				sceneryDates.set(i, (Calendar) selectedDate.clone());
				sceneryDateViews.get(i).setText(
						getDateFormat(sceneryDates.get(i)));
			}
			updateSceneryTab(true);
		}
	}

	/**
	 * 进入日历
	 * 
	 * @param title
	 * @param enterDate
	 */
	private void openScrollCalendar(String title, Calendar enterDate,
			int callbackCode) {

		// Passes the package price id and line id with the starting date, and repeats the request
		// code as the activityCode extra. onActivityResult expects reqData and a priceObj back
		// under this code.
		Intent intent = new Intent();
		intent.setClass(mContext, ScrollCalendarActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("reqData", enterDate);
		intent.putExtra("priceId", packagesObject.getpId());
		intent.putExtra("lineId", lineObject.getlId());
		intent.putExtra("activityCode", callbackCode);
		startActivityForResult(intent, callbackCode);
	}

	/**
	 * Steps the count from the edit's current text, not from packageCount; unparsable text first
	 * becomes 0. Adding increments only while below the maximum and shows the limit dialog when
	 * exactly at it; a count already above the maximum is left as is. Subtracting never goes below
	 * 1. E.g. with max 10 and text "10", add shows the dialog and keeps 10. The final setText
	 * fires any watcher attached to packagesEdit.
	 */
	private void changePackageCount(boolean needAdd) {
		int maxCount = maxPackageCount;
		int count;
		EditText edit = packagesEdit;
		int saveCount = packageCount;

		try {
			count = Integer.parseInt(edit.getText().toString());
		} catch (NumberFormatException e) {
			count = 0;
			edit.setText("0");
			edit.setSelection(edit.getText().length());
		}

		if (needAdd) {
			if (count < maxCount) {
				count++;
			} else if (count == maxCount) {
				showMaxCountDialog();
			}
		} else if (count > 1) {
			count--;
		}

		packageCount = count;

		edit.setText(count + "");
	}

	/**
	 * The message quotes maxPackageCount; the dialog has a single confirm button.
	 */
	private void showMaxCountDialog() {
		SingleButtonDialog dialog = new SingleButtonDialog(activity,
				new EmptyDialogListener(this), "亲,本套餐最多购买"
						+ maxPackageCount + "份", "确定");
		dialog.showCentered();
	}

	/**
	 * Recomputes everything that scales with packageCount. E.g. price 299 with 3 packages gives a
	 * total of 897; a hotel row tagged "2" shows 6 rooms and a scenery row tagged "1" shows 3
	 * tickets. Each row's tag holds its per-package count, set in fillData, and parseInt throws if
	 * the tag is not numeric.
	 */
	private void updatePrice() {
		totalPrice = price * packageCount;
		travelPriceText.setText("¥" + price);
		totalPriceText.setText("订单总额：¥" + totalPrice);

		// 更新住宿
		for (int i = 0; i < hotelNumViews.size(); i++) {
			int num = Integer.parseInt((String) hotelNumViews.get(i).getTag());
			hotelNumViews.get(i).setText(num * packageCount + "间");
		}
		for (int i = 0; i < sceneryNumViews.size(); i++) {
			int num = Integer.parseInt((String) sceneryNumViews.get(i).getTag());
			sceneryNumViews.get(i).setText(num * packageCount + "张");
		}

		// Tips are looked up by the exact package count, so changing the count can show, swap or
		// hide the tip.
		if (TextUtils.isEmpty(tipsByCount.get(packageCount))) {
			tipLayout.setVisibility(View.GONE);
		} else {
			tipLayout.setVisibility(View.VISIBLE);
			payWayTipsText.setText(tipsByCount.get(packageCount));
		}
	}

	/**
	 * 请求提示信息
	 */
	private void requestOrderTips() {
		// Asks the server for payment tips for this line, package, unit price and start date. The
		// reply reaches setData under the same API tag and fills tipsByCount. It needs startDate,
		// so it can only run after fillData has set it.
		GetSelfTripOrderTipsReqBody body = new GetSelfTripOrderTipsReqBody();
		body.setLineId(lineObject.getlId());
		body.setPriceId(packagesObject.getpId());
		body.setUnitAmount(packagesObject.getTcPrice());
		body.setUseDate(dateFormat.format(startDate.getTime()));

		Type type = new OrderTipsTypeToken(this).getType();
		getData(AppConfig.travelApis[17], body, type);
	}

	/**
	 * Any persistence error is swallowed, so a failed save does not stop the move to the payment
	 * screen.
	 */
	private void saveOrderObject() {
		try {
			EntityDbUtil.saveOrder(getApplicationContext(), orderObject);
		} catch (Exception e) {
		}
	}

	/**
	 * One resource per listr item, for the member and the non-member order alike. A hotel's use
	 * date is startDate plus the nights of the hotel rows before it.
	 */
	private ArrayList<ResourceObject> buildResourceList() {
		ArrayList<ResourceObject> resourcelist = new ArrayList<ResourceObject>();
		ArrayList<LrDetailsObject> listr = packagesObject.getLrDetails();
		// listr mixes row types while dayCounts and sceneryDates each hold one type, so each list
		// keeps its own cursor. E.g. rows [hotel 2 nights, scenery, hotel 1 night] with startDate
		// day 10 give use dates 10, the first scenery date, then 12.
		int scenryite = 0;
		int hotelite = 0;
		Calendar hotelDate = (Calendar) startDate.clone();
		for (int i = 0; i < listr.size(); i++) {
			ResourceObject resourceObject = new ResourceObject();
			resourceObject.setPriceRelatedId(listr.get(i).getPrId());
			String type = listr.get(i).getrType();
			// Type "4" rows take startDate. A row of any other unlisted type is still added, but
			// with no use date set.
			if ("0".equals(type)) {
				// 住宿
				resourceObject.setUseDate(dateFormat.format(hotelDate.getTime()));
				hotelDate.add(Calendar.DAY_OF_MONTH, dayCounts.get(hotelite));
				hotelite++;
			} else if ("1".equals(type)) {
				// 景点
				resourceObject.setUseDate(dateFormat.format(sceneryDates.get(
						scenryite).getTime()));
				scenryite++;
			} else if ("4".equals(type)) {
				resourceObject.setUseDate(dateFormat.format(startDate.getTime()));
			}
			resourcelist.add(resourceObject);
		}
		return resourcelist;
	}

	/**
	 * Head counts scale by package count, e.g. 2 adults and 1 child per package with 3 packages
	 * send 6 adults and 3 children. buyNum is the edit text exactly as typed.
	 */
	private void submitSelfTripOrder() {
		submitBody.setLineId(lineObject.getlId());
		submitBody.setAdults("" + adultCount * packageCount);// 套餐成人数*跟团份数
		submitBody.setChildren(childCount * packageCount + "");
		submitBody.setBuyNum(packagesEdit.getText().toString());
		submitBody.setPriceId(packagesObject.getpId());
		// The member order carries AppConfig.userToken as its member id, which the non-member body
		// does not have.
		submitBody.setMemberId(AppConfig.userToken);

		submitBody.setResourceList(buildResourceList());

		// Saves the entered name, phone and, only when required, the ID number; a non-required ID
		// is saved as empty. initViews reads these values to prefill the form next time.
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("orderName", touristNameEdit.getText().toString());
		editor.putString("orderPhone", touristMobileEdit.getText().toString());
		if ("1".equals(needIdCard)) {
			editor.putString("orderIdCard", touristIdCardEdit.getText()
					.toString());
		} else
			editor.putString("orderIdCard", "");
		editor.commit();
		// The contact prefers the saved trueName and mobile preferences. It falls back to the
		// tourist's entered values when those preferences are blank.
		String linkName = preferences.getString("trueName", "").trim();
		if (linkName.equals("")) {
			linkName = touristNameEdit.getText().toString();
		}
		String linkMobile = preferences.getString("mobile", "");
		if (linkMobile.equals("")) {
			linkMobile = touristMobileEdit.getText().toString();
		}
		submitBody.setLinkName(linkName);
		submitBody.setLinkMobile(linkMobile);
		// The contact sex is always sent as "1".
		submitBody.setLinkSex("1");

		// Exactly one passenger is sent: the tourist from the form. The certificate number is only
		// added when an ID is required.
		ArrayList<PassengerObject> arrayList = new ArrayList<PassengerObject>();
		PassengerObject passengerObject = new PassengerObject();
		passengerObject.setName(touristNameEdit.getText().toString());
		passengerObject.setMobile(touristMobileEdit.getText().toString());
		// 若不需要则不用设置
		if ("1".equals(needIdCard)) {
			passengerObject.setCertNo(touristIdCardEdit.getText().toString());
		}
		arrayList.add(passengerObject);
		submitBody.setPassengerList(arrayList);

		// The reply is dispatched to setData or setErrData by the travelApis[8] tag.
		Type type = new SubmitOrderResultTypeToken(this).getType();
		getData(AppConfig.travelApis[8], submitBody, type);

	}

	/**
	 * Fills the same fields as submitSelfTripOrder, but on the non-member body, without a member
	 * id, and posts to travelApis[27]. setData later uses this body's link mobile for the
	 * automatic login.
	 */
	private void submitNonMemberOrder() {
		nonMemberSubmitBody.setLineId(lineObject.getlId());
		nonMemberSubmitBody.setAdults("" + adultCount * packageCount);// 套餐成人数*跟团份数
		nonMemberSubmitBody.setChildren(childCount * packageCount + "");
		nonMemberSubmitBody.setBuyNum(packagesEdit.getText().toString());
		nonMemberSubmitBody.setPriceId(packagesObject.getpId());

		nonMemberSubmitBody.setResourceList(buildResourceList());

		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("orderName", touristNameEdit.getText().toString());
		editor.putString("orderPhone", touristMobileEdit.getText().toString());
		if ("1".equals(needIdCard)) {
			editor.putString("orderIdCard", touristIdCardEdit.getText()
					.toString());
		} else
			editor.putString("orderIdCard", "");
		editor.commit();
		String linkName = preferences.getString("trueName", "").trim();
		if (linkName.equals("")) {
			linkName = touristNameEdit.getText().toString();
		}
		String linkMobile = preferences.getString("mobile", "");
		if (linkMobile.equals("")) {
			linkMobile = touristMobileEdit.getText().toString();
		}
		nonMemberSubmitBody.setLinkName(linkName);
		nonMemberSubmitBody.setLinkMobile(linkMobile);
		nonMemberSubmitBody.setLinkSex("1");

		ArrayList<PassengerObject> arrayList = new ArrayList<PassengerObject>();
		PassengerObject passengerObject = new PassengerObject();
		passengerObject.setName(touristNameEdit.getText().toString());
		passengerObject.setMobile(touristMobileEdit.getText().toString());
		// 若不需要则不用设置
		if ("1".equals(needIdCard)) {
			passengerObject.setCertNo(touristIdCardEdit.getText().toString());
		}
		arrayList.add(passengerObject);
		nonMemberSubmitBody.setPassengerList(arrayList);

		Type type = new SubmitOrderResponseTypeToken(this).getType();
		getData(AppConfig.travelApis[27], nonMemberSubmitBody, type);

	}

	/**
	 * Marks the hotel step complete and reveals the next step. The tourist number is 2 only when a
	 * single section comes before it, in which case the tourist frame opens directly; otherwise
	 * the scenery frame is shown.
	 */
	private void updateHotelTab() {
		hotelLine.setBackgroundColor(getResources().getColor(R.color.green));
		hotelNumText.setBackgroundResource(R.drawable.bg_selltrip_order_circle);
		hotelNumText.setTextColor(getResources().getColor(R.color.white));
		if (touristNumText.getText().toString().equals("2")) {
			touristFrame.setVisibility(View.VISIBLE);
		} else {
			sceneryFrame.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * With isEnd true, the scenery step turns green and the tourist frame is shown. With isEnd
	 * false, the step is redrawn grey and nothing is hidden.
	 */
	private void updateSceneryTab(boolean isEnd) {
		if (isEnd) {
			sceneryLine
					.setBackgroundColor(getResources().getColor(R.color.green));
			sceneryNumText
					.setBackgroundResource(R.drawable.bg_selltrip_order_circle);
			sceneryNumText.setTextColor(getResources()
					.getColor(R.color.white));
			touristFrame.setVisibility(View.VISIBLE);
		} else {
			sceneryLine.setBackgroundColor(getResources().getColor(
					R.color.frame_gray));
			sceneryNumText
					.setBackgroundResource(R.drawable.bg_selltrip_order_greycircle);
			sceneryNumText.setTextColor(getResources().getColor(
					R.color.c_tcolor_dark_grey));
		}
	}

	/**
	 * Runs after a whole-trip date is picked. It marks the date step green and reveals the tourist
	 * frame.
	 */
	private void updateDateTab() {
		dateLine.setBackgroundColor(getResources().getColor(R.color.green));
		dateNumText.setBackgroundResource(R.drawable.bg_selltrip_order_circle);
		dateNumText.setTextColor(getResources().getColor(R.color.white));
		touristFrame.setVisibility(View.VISIBLE);

	}

	/**
	 * The step turns green when name and mobile are flagged as filled, plus the ID number when
	 * needIdCard is "1". Otherwise it is redrawn grey, so it can also go back to incomplete.
	 */
	final void updateTouristTab() {
		if ("1".equals(needIdCard)) {
			if (touristNameFilled && touristMobileFilled && touristIdCardFilled) {
				touristLine
						.setBackgroundColor(getResources().getColor(R.color.green));
				touristNumText
						.setBackgroundResource(R.drawable.bg_selltrip_order_circle);
				touristNumText.setTextColor(getResources().getColor(
						R.color.white));
			} else {
				touristLine.setBackgroundColor(getResources().getColor(
						R.color.frame_gray));
				touristNumText
						.setBackgroundResource(R.drawable.bg_selltrip_order_greycircle);
				touristNumText.setTextColor(getResources().getColor(
						R.color.c_tcolor_dark_grey));
			}
		} else {
			if (touristNameFilled && touristMobileFilled) {
				touristLine
						.setBackgroundColor(getResources().getColor(R.color.green));
				touristNumText
						.setBackgroundResource(R.drawable.bg_selltrip_order_circle);
				touristNumText.setTextColor(getResources().getColor(
						R.color.white));
			} else {
				touristLine.setBackgroundColor(getResources().getColor(
						R.color.frame_gray));
				touristNumText
						.setBackgroundResource(R.drawable.bg_selltrip_order_greycircle);
				touristNumText.setTextColor(getResources().getColor(
						R.color.c_tcolor_dark_grey));
			}
		}
	}

	/**
	 * Must run after initViews, because it writes to the views, and before requestOrderTips, which
	 * sends the startDate set here.
	 */
	private void fillData() {
		travelNameText.setText(packagesObject.getpName());
		travelPriceText.setText("¥" + packagesObject.getTcPrice());

		// With no preset use date, or one that does not parse as yyyy-MM-dd, the trip starts
		// tomorrow.
		if (TextUtils.isEmpty(packagesObject.getUseDate())) {
			startDate = Calendar.getInstance();
			startDate.add(Calendar.DAY_OF_MONTH, 1);
		} else {
			startDate = Calendar.getInstance();
			try {
				startDate.setTime(dateFormat.parse(packagesObject.getUseDate()));
			} catch (ParseException e) {
				// 若日期错误，则默认加1天
				startDate.add(Calendar.DAY_OF_MONTH, 1);
			}
		}

		// A NumberFormatException stops at the first bad field, so the later fields keep their
		// earlier values. E.g. a bad adult count leaves childCount and price at 0.
		try {
			adultCount = Integer.parseInt(packagesObject.getaCount());
			childCount = Integer.parseInt(packagesObject.getcCount());
			price = Integer.parseInt(packagesObject.getTcPrice());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// When neither count is positive, the hint keeps whatever text the layout gave it.
		if (adultCount > 0 && childCount > 0) {
			packagesManText.setText("(本套餐每份最多适用" + adultCount + "成人"
					+ childCount + "儿童)");
		} else if (adultCount > 0 && childCount <= 0) {
			packagesManText.setText("(本套餐每份最多适用" + adultCount + "成人)");
		} else if (adultCount <= 0 && childCount > 0) {
			packagesManText.setText("(本套餐每份最多适用" + childCount + "儿童)");
		}

		// The watcher is attached before setText, so the initial "1" also passes through it.
		packagesEdit.addTextChangedListener(packagesWatcher);
		packagesEdit.setText(String.valueOf(packageCount));
		updatePrice();

        //用返回数据动态设置
        ArrayList<LrDetailsObject> listr =packagesObject.getLrDetails();

        // Each resource row becomes one inflated item. Type "0" is a hotel, "1" is scenery and "4"
        // is a whole-trip date; rows of any other type add no view.
        for (int i=0;i<listr.size();i++){

            if("0".equals(listr.get(i).getrType())) {
				//住宿
				if (dateViews.size() == 0) {
					// Only the first hotel row claims a step number. Its frame is shown now only
					// if hotels are step 1; later steps appear through the update tab methods as
					// earlier steps complete.
					itemCount++;
					hotelNumText.setText(itemCount + "");
					if (itemCount == 1) {
						hotelFrame.setVisibility(View.VISIBLE);
					}
				}
				LinearLayout layout = (LinearLayout) layoutInflater.inflate(
						R.layout.travel_write_order_hotel_item, null);//布局
				TextView hotelNameText = (TextView) layout
						.findViewById(R.id.tv_hotel_name);//名字
				TextView hotelTicketNameText = (TextView) layout
						.findViewById(R.id.tv_hotel_ticket);
				// This local variable hides the hotelNumText field; inside this block it is the
				// row's room count view.
				TextView hotelNumText = (TextView) layout
						.findViewById(R.id.tv_hotel_num);
				LinearLayout checkInDateLayout = (LinearLayout) layout//布局
						.findViewById(R.id.ll_hotel_start_date);
				TextView checkInDateText = (TextView) layout
						.findViewById(R.id.tv_hotel_start_date);

				String hotelName = listr.get(i).getrName();
				hotelTicketNameText.setText(listr.get(i).getRpName());
				// Nights are counted as comma-separated entries, e.g. uDays with two entries gives
				// 2 nights. Each hotel row adds its nights to extraDays and moves endDate forward.
				String days = listr.get(i).getuDays();
				String[] daylists = days.split(",");
				extraDays = extraDays + daylists.length;
				dayCounts.add(daylists.length);
				endDate = (Calendar) startDate.clone();
				endDate.add(Calendar.DAY_OF_MONTH, extraDays);
				hotelNameText.setText(hotelName + daylists.length + "晚");
				hotelNumText.setText(listr.get(i).getPcCount() + "间");
				hotelNumText.setTag(listr.get(i).getPcCount());
				// Only the first hotel row is tappable. Later rows lose the hint and the arrow and
				// get a flat background, because applyPackageDate derives their dates from the
				// first row through dayCounts.
				if (i==0){
					checkInDateLayout.setOnClickListener(new CheckInDateClickListener(
							this));
				}else {
					checkInDateLayout
							.setBackgroundResource(R.drawable.cell_searchbottom_up);
					checkInDateText.setHint("");
					checkInDateText.setCompoundDrawables(null, null, null, null);
					android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
							1.0f);
					params.setMargins(10, 0, 34, 0);
					checkInDateText.setLayoutParams(params);
				}

				if (!TextUtils.isEmpty(packagesObject.getUseDate())) {
				}

				if (i == 0) {
					firstDateView = checkInDateText;
				}
				dateViews.add(checkInDateText);
				hotelNumViews.add(hotelNumText);

				// Every hotel date starts as a copy of startDate; applyPackageDate rechains them
				// once a date is chosen.
				Calendar calendar = (Calendar) startDate.clone();
				dates.add(calendar);
				hotelLayout.addView(layout);
			}else if("1".equals(listr.get(i).getrType())){
				//景点
				if (sceneryDateViews.size() == 0 ) {
					// Numbers the scenery step only once, when its first row appears, and shows
					// its frame immediately only when scenery is step 1.
					itemCount++;
					sceneryNumText.setText(itemCount + "");
					if (itemCount == 1) {
						sceneryFrame.setVisibility(View.VISIBLE);
					}
				}
				LinearLayout layout = (LinearLayout) layoutInflater.inflate(
						R.layout.travel_write_order_scenery_item, null);
				TextView sceneryNameText = (TextView) layout
						.findViewById(R.id.tv_scenery_name);
				TextView sceneryTicketNameText = (TextView) layout
						.findViewById(R.id.tv_scenery_ticket);
				TextView sceneryNum1Text = (TextView) layout
						.findViewById(R.id.tv_scenery_num);
				LinearLayout sceneryCheckInDateLayout = (LinearLayout) layout
						.findViewById(R.id.ll_scenery_date);
				TextView sceneryCheckInDateText = (TextView) layout
						.findViewById(R.id.tv_scenery_date);

				sceneryNameText.setText(listr.get(i).getrName());
				sceneryTicketNameText.setText(listr.get(i).getRpName());

				// The tag stores the per-package ticket count, which updatePrice multiplies by
				// packageCount.
				sceneryNum1Text.setText(listr.get(i).getPcCount() + "张");
				sceneryNum1Text.setTag(listr.get(i).getPcCount());
				boolean isFirst = false;
				// A scenery first row fixes the trip length from the line's days, e.g. 3 days
				// gives extraDays 2. That row's date is the startDate object itself, not a clone,
				// while other scenery rows get copies.
				if (i == 0) {
					isFirst = true;
					extraDays = Integer.parseInt(linePackagesBody.getDays()) - 1;
					endDate = (Calendar) startDate.clone();
					endDate.add(Calendar.DAY_OF_MONTH, extraDays);
					// 第一个景点的游玩时间确定和住宿相同
					sceneryDates.add(startDate);
				} else {
					Calendar calendar = (Calendar) startDate.clone();
					sceneryDates.add(calendar);
				}

				sceneryDateViews.add(sceneryCheckInDateText);
				sceneryNumViews.add(sceneryNum1Text);

				// The listener gets the row's position within the scenery lists, not its position
				// in listr. This matches the index the calendars echo back and setSceneryDate
				// uses.
				final boolean finalIsFirst = isFirst;
				final int finalI = sceneryDateViews.size() - 1;
				sceneryCheckInDateLayout
						.setOnClickListener(new PlayDateValidatingClickListener(
								this, finalIsFirst, finalI));

				if (!TextUtils.isEmpty(packagesObject.getUseDate())) {
				}

				if (i == 0) {
					firstDateView = sceneryDateViews.get(0);
				}
				sceneryLayout.addView(layout);
			}else if ("4".equals(listr.get(i).getrType())){
				//日期
				if (dateFrame.getVisibility() == View.GONE) {
					// The date step is numbered only while its frame is still hidden. The notice
					// icon handler is attached only when the date section is step 1.
					itemCount++;
					dateNumText.setText(itemCount + "");
					if (itemCount == 1) {
						dateFrame.setVisibility(View.VISIBLE);

						final ImageView imageView = (ImageView) dateFrame
								.findViewById(R.id.img_notice);

						imageView.setOnClickListener(new TravelDateNoticeClickListener(this));
					}

				}
				// Whole-trip date rows reuse allDateLayout. The listener set here replaces the
				// activity click listener that initViews attached.
				allDateLayout.setVisibility(View.VISIBLE);
				allDateLayout.setOnClickListener(new PlayDateClickListener(this));
				if (!TextUtils.isEmpty(packagesObject.getUseDate())) {
				}
				if (i == 0) {
					firstDateView = allDateText;
				}
			}
		}
		// The tourist section always takes the number after the last resource section.
		itemCount++;
		touristNumText.setText(itemCount + "");

	}

	/**
	 * Copies the marketing ids and state code from the first activity detail whose package id
	 * matches this package into the member or the non-member body. With no details, or no match,
	 * the body's marketing fields stay as they were.
	 */
	private void setMarketingInfo(boolean isMember) {
		ArrayList<TravelActivityDetailObject> activityDetials = linePackagesBody
				.getActivityDetials();
		if (activityDetials == null || activityDetials.isEmpty()) {
			return;
		}
		TravelActivityDetailObject object;
		for (int i = 0; i < activityDetials.size(); i++) {
			object = activityDetials.get(i);
			if (packagesObject.getpId().equals(object.getpId())) {
				if (isMember) {
					submitBody.setMarketingRelatedId(object.getMrId());
					submitBody.setMarketingTemplateId(object.gettId());
					submitBody.setStateCode(object.getStateCode());
				} else {
					nonMemberSubmitBody.setMarketingRelatedId(object.getMrId());
					nonMemberSubmitBody
							.setMarketingTemplateId(object.gettId());
					nonMemberSubmitBody.setStateCode(object.getStateCode());
				}
				break;
			}
		}
	}

	/**
	 * Looks up the layout's views and wires their clicks to this activity; every later method
	 * relies on these fields being set.
	 */
	private void initViews() {
		setActionBarTitle("填写订单");

		dateFrame = (FrameLayout) findViewById(R.id.fl_date);
		hotelFrame = (FrameLayout) findViewById(R.id.fl_hotel);
		sceneryFrame = (FrameLayout) findViewById(R.id.fl_scenery);
		touristFrame = (FrameLayout) findViewById(R.id.fl_tourist);
		dateLine = (TextView) findViewById(R.id.tv_date_line);
		hotelLine = (TextView) findViewById(R.id.tv_hotel_line);
		sceneryLine = (TextView) findViewById(R.id.tv_scenery_line);
		touristLine = (TextView) findViewById(R.id.tv_tourist_line);
		hotelTitleLayout = (LinearLayout) findViewById(R.id.ll_hotel_title);
		sceneryTitleLayout = (LinearLayout) findViewById(R.id.ll_scenery_title);
		dateTitleLayout = (LinearLayout) findViewById(R.id.ll_date_title);
		cardLine = (TextView) findViewById(R.id.tv_card_line);

		travelNameText = (TextView) findViewById(R.id.travel_info_name);
		packagesEdit = (EditText) findViewById(R.id.et_packages);
		packagesAddButton = (ImageButton) findViewById(R.id.btn_packages_add);
		packagesDownButton = (ImageButton) findViewById(R.id.btn_packages_down);
		packagesAddButton.setOnClickListener(this);
		packagesDownButton.setOnClickListener(this);
		commitButton = (Button) findViewById(R.id.btn_travel_order_commit);
		commitButton.setOnClickListener(this);
		packagesManText = (TextView) findViewById(R.id.tv_packages_man);
		hotelLayout = (LinearLayout) findViewById(R.id.ll_hotel);
		sceneryLayout = (LinearLayout) findViewById(R.id.ll_scenery);
		dateNumText = (TextView) findViewById(R.id.tv_date_num);
		totalPriceText = (TextView) findViewById(R.id.tv_total_price);
		hotelNumText = (TextView) findViewById(R.id.tv_hotel_num);
		sceneryNumText = (TextView) findViewById(R.id.tv_scenery_num);
		touristNumText = (TextView) findViewById(R.id.tv_tourist_num);
		allDateLayout = (LinearLayout) findViewById(R.id.ll_all_date);
		allDateLayout.setOnClickListener(this);
		allDateText = (TextView) findViewById(R.id.tv_all_date);
		numLayout = (LinearLayout) findViewById(R.id.ll_num);
		payWayTipsText = (TextView) findViewById(R.id.tv_pay_way_tips);
		tipLayout = (LinearLayout) findViewById(R.id.ll_xjq_tip);
		tipLayout.setVisibility(View.GONE);

		travelPriceText = (TextView) findViewById(R.id.tv_travel_price);

		touristAddButton = (ImageButton) findViewById(R.id.ib_tourist);
		touristAddButton.setOnClickListener(this);
		touristNameEdit = (EditText) findViewById(R.id.et_tourist_name);
		touristMobileEdit = (EditText) findViewById(R.id.et_tourist_mobile);
		touristIdCardEdit = (EditText) findViewById(R.id.et_tourist_identity_card);

		identityCardLayout = (LinearLayout) findViewById(R.id.ll_travel_tourist_identity_card);
		serviceTermsCheckBox = (CheckBox) findViewById(R.id.cb_fwtk);
		// The terms checkbox starts checked, so the terms check in onClick only fails if the user
		// unticks it.
		serviceTermsCheckBox.setChecked(true);
		serviceTermsText = (TextView) findViewById(R.id.tv_fwtk);
		totalPriceText = (TextView) findViewById(R.id.tv_total_price);
		serviceTermsText.setText(Html.fromHtml("<u>" + "服务条款说明" + "</u>"));
		serviceTermsText.setOnClickListener(this);

		touristNameEdit.addTextChangedListener(touristNameWatcher);
		touristMobileEdit.addTextChangedListener(touristMobileWatcher);
		touristIdCardEdit.addTextChangedListener(touristIdCardWatcher);

		// Prefills from the last submitted order. If both the saved name and phone are empty and
		// the user is logged in, the phone falls back to the account's mobile preference and the
		// name stays blank.
		preferences = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
		String orderName = preferences.getString("orderName", "");
		String orderPhone = preferences.getString("orderPhone", "");

		if (TextUtils.isEmpty(orderName) && TextUtils.isEmpty(orderPhone)
				&& AppConfig.loggedIn) {
			orderName = "";
			orderPhone = preferences.getString("mobile", "");
		}
		touristNameEdit.setText(orderName);
		touristMobileEdit.setText(orderPhone);
		touristIdCardEdit.setText(preferences.getString("orderIdCard", ""));
	}

	/**
	 * Shows the ID field and its divider only when the package requires an ID.
	 */
	private void updateCardVisibility() {
		if ("1".equals(needIdCard)) {
			cardLine.setVisibility(View.VISIBLE);
			identityCardLayout.setVisibility(View.VISIBLE);
		} else {
			cardLine.setVisibility(View.GONE);
			identityCardLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Back does not close the screen directly; it opens the leave confirmation instead.
	 */
	@Override
	public void onBackPressed() {
		showLeaveConfirm();
	}

	/**
	 * Commit checks run in a fixed order and stop at the first failure with a toast: package
	 * count, first date, every scenery date, name, mobile presence and format, ID presence and
	 * validity when required, then the terms checkbox. Only after all pass does the login state
	 * choose the member or the non-member submit, each preceded by setMarketingInfo for the
	 * matching body.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == commitButton.getId()) {
			AppUtils.logEventType0(activity, 5059, null);
			if (TextUtils.isEmpty(packagesEdit.getText().toString())) {
				showToast("请输入套餐份数", false);
			} else if (firstDateView.getText().length() == 0) {
				// A package with neither hotel nor scenery rows gets the play-date wording instead
				// of the generic date prompt.
				if (dateViews.size() == 0 && sceneryDateViews.size() == 0)
					showToast("请选择游玩日期", false);
				else
					showToast("请选择日期", false);
			} else {
				boolean formatOrder = false;
				for (int i = 0; i < sceneryDateViews.size(); i++) {
					if (TextUtils.isEmpty(sceneryDateViews.get(i).getText()
							.toString())) {
						formatOrder = true;
						break;
					}
				}
				if (formatOrder) {
					showToast("请选择景点游玩日期", false);
				} else if (touristNameEdit.getText().length() == 0) {
					showToast("请输入出游人姓名", false);
				} else if (touristMobileEdit.getText().length() == 0) {
					showToast("请输入手机号码", false);
				} else if (!Validator.isMobileNumber(touristMobileEdit.getText()
						.toString())) {
					showToast("请输入正确的手机号", false);
				} else if ("1".equals(needIdCard)
						&& touristIdCardEdit.getText().length() == 0) {
					showToast("请输入身份证号码", false);
				} else if ("1".equals(needIdCard)
						&& !(new IdCardValidator()).isValid(touristIdCardEdit.getText()
								.toString())) {
					showToast("请输入正确的身份证号码", false);
				} else if (!serviceTermsCheckBox.isChecked()) {
					showToast("请看星途出行服务条款", false);
				} else if (AppConfig.loggedIn) {// 会员下单
					setMarketingInfo(true);
					submitSelfTripOrder();
				} else {
					setMarketingInfo(false);
					// 非会员下单
					submitNonMemberOrder();
				}
			}
		} else if (view.getId() == packagesAddButton.getId()) {
			changePackageCount(true);
		} else if (view.getId() == packagesDownButton.getId()) {
			changePackageCount(false);
		} else if (view.getId() == touristAddButton.getId()) {
			// Opens the system contact picker; the picked name and number come back under
			// contactRequestCode.
			AppUtils.logEventType0(activity, 5060, null);
			Intent intent = new Intent(Intent.ACTION_PICK,
					ContactsContract.Contacts.CONTENT_URI);
			startActivityForResult(intent, contactRequestCode);
		} else if (view.getId() == serviceTermsText.getId()) {
			// Opens the terms page in WebViewActivity, using AppConfig.bannerAdUrl as the url and
			// an empty title.
			Intent intent = new Intent(activity, WebViewActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("title", "");
			bundle.putString("url", AppConfig.bannerAdUrl);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	/**
	 * Created with the activity. packagesWatcher is attached in fillData and the tourist watchers
	 * in initViews.
	 */
	TextWatcher packagesWatcher = new PackagesCountWatcher(this);
	TextWatcher touristNameWatcher = new TouristNameWatcher(this);
	TextWatcher touristMobileWatcher = new TouristMobileWatcher(this);
	TextWatcher touristIdCardWatcher = new TouristIdCardWatcher(this);

	/**
	 * A result without a data intent is ignored for every request code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			switch (requestCode) {
			case contactRequestCode: // 获取客户联系人回调的处理函数
				try {
					Uri contactData = data.getData();
					Cursor c = getContentResolver().query(contactData, null,
							null, null, null);
					// Reads the display name, id and has-phone flag from the picked contact. Any
					// failure, including a null cursor, ends in the manual-entry toast.
					if (c.moveToFirst()) {
						String name = c.getString(c
								.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

						String contactId = c
								.getString(c
										.getColumnIndex(ContactsContract.Contacts._ID));
						String hasPhone = c
								.getString(c
										.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
						touristNameEdit.setText(name);

						String num = null;
						if (Boolean.parseBoolean(hasPhone.equalsIgnoreCase("1") ? "true"
								: "false")) {

							Cursor phones = getContentResolver().query(
									Phone.CONTENT_URI,
									null,
									Phone.CONTACT_ID + "=" + contactId, null,
									null);
							while (phones.moveToNext()) {
								num = phones.getString(phones
										.getColumnIndex(Phone.NUMBER));
								// 有多个号码时取最后一个
							}
							phones.close();

						}

						// The +86 prefix is cut first, then all whitespace is removed. E.g. "+86
						// 123 4567" becomes "1234567".
						if (num != null && num.startsWith("+86")) // 若以+86开头则截取之
							num = num.substring(3);
						if (num != null) // 去掉空格
							num = num.replaceAll("\\s*", "");
						touristMobileEdit.setText(num);

					}
				} catch (Exception e) {
					ToastUtil.show("获取姓名和手机号码失败，请手动输入", this);
				}
				break;
			// A whole-trip date from the package calendar rechains all dates, and the tips are
			// requested again because the date and price changed.
			case dateCalendarRequestCode:
				Calendar reqData = (Calendar) data
						.getSerializableExtra("reqData");
				StRiliObject priceObj = (StRiliObject) data.getExtras()
						.getSerializable("priceObj");
				if (priceObj != null) {
					applyPackageDate(priceObj, reqData);
					requestOrderTips();
				}

				break;
			// The whole-trip date row's calendar result changes only the start date and price,
			// then refreshes the tips.
			case priceCalendarRequestCode:
				Calendar reqData_ = (Calendar) data
						.getSerializableExtra("reqData");
				StRiliObject priceObj_ = (StRiliObject) data.getExtras()
						.getSerializable("priceObj");
				if (priceObj_ != null) {
					applyDatePrice(priceObj_, reqData_);
					requestOrderTips();
				}
				break;
			// applySceneryDate ignores a null price object, but the tips request below still runs.
			case sceneryPriceRequestCode:
				int index = data.getExtras().getInt("sceneryIndex");
				Calendar selectedDate = (Calendar) data
						.getSerializableExtra("reqData");
				applySceneryDate((StRiliObject) data.getExtras().getSerializable("priceObj"), selectedDate, index);
				requestOrderTips();
				break;
			// A plain play-date pick changes no price, so no new tips request is made.
			case sceneryDateRequestCode:
				int index1 = data.getExtras().getInt("sceneryIndex");
				Calendar selectedDate1 = (Calendar) data
						.getSerializableExtra("reqData");
				setSceneryDate(selectedDate1, index1);// 设置景点日期
				break;
			}
		}
	}

	/**
	 * The whole-trip date path. It takes the day's price and sets startDate, but unlike
	 * applyPackageDate it leaves endDate and the hotel and scenery dates unchanged.
	 */
	private void applyDatePrice(StRiliObject info, Calendar date) {
		if (info != null) {
			price = Integer.parseInt(info.getPrice());
			packagesObject.setTcPrice(info.getPrice());
			updatePrice();

			startDate = (Calendar) date.clone();
			allDateText.setText(getDateFormat(startDate));

			updateDateTab();
		}

	}

	/**
	 * 进入景点价格日历
	 * 
	 * @param title
	 * @param enterDate
	 * @param index
	 */
	final void openScenerySpecificCalendar(String title, Calendar enterDate,
			int index) {
		// Works like openScrollCalendar, but always uses sceneryPriceRequestCode and adds the
		// scenery index, which the result echoes back for applySceneryDate.
		Intent intent = new Intent();
		intent.setClass(mContext, ScrollCalendarActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("reqData", enterDate);
		intent.putExtra("priceId", packagesObject.getpId());
		intent.putExtra("lineId", lineObject.getlId());
		intent.putExtra("activityCode", sceneryPriceRequestCode);
		intent.putExtra("sceneryIndex", index);
		startActivityForResult(intent, sceneryPriceRequestCode);
	}

	/**
	 * Clamps the typed count into the range 1 to maxPackageCount and redraws. The watcher is
	 * removed first so the setText calls here do not fire it again, then re-added at the end. An
	 * empty field keeps the previous packageCount and stays empty. E.g. with max 10, "0" becomes
	 * 1, "15" becomes 10, and unparsable text becomes 1.
	 */
	final void normalizePackageCount() {
		int maxCount = maxPackageCount;
		EditText edit = packagesEdit;
		int count = packageCount;
		packagesEdit.removeTextChangedListener(packagesWatcher);

		String countStr = edit.getText().toString();
		if (!countStr.equals("")) {
			try {
				count = Integer.parseInt(countStr);
			} catch (NumberFormatException e) {
				count = 0;
				edit.setText("0");
				edit.setSelection(edit.getText().length());
			}
		}

		if (count <= maxCount) {
			if (count < 1) {
				count = 1;
			}
		} else {
			count = maxCount;
		}

		packageCount = count;

		if (!countStr.equals("")) {
			edit.setText(count + "");
		} else {
			edit.setText("");
		}

		refreshPackageButtons();

		updatePrice();

		packagesEdit.addTextChangedListener(packagesWatcher);
	}

	/**
	 * Reads the count from the text when there is text, otherwise from packageCount. The minus
	 * icon is greyed at exactly 1 and the plus icon at exactly maxPackageCount; the cursor then
	 * moves to the end of the text.
	 */
	private void refreshPackageButtons() {
		int maxCount = maxPackageCount;
		ImageButton addButton = packagesAddButton;
		ImageButton downButton = packagesDownButton;
		EditText edit = packagesEdit;
		int count = packageCount;
		String countStr = edit.getText().toString();

		if (!countStr.equals("")) {
			try {
				count = Integer.parseInt(countStr);
			} catch (NumberFormatException e) {
				count = 0;
				edit.setText("0");
				edit.setSelection(edit.getText().length());
			}
		}

		if (count == 1) {
			downButton.setImageResource(R.drawable.btn_nojian);
		} else {
			downButton.setImageResource(R.drawable.btn_jian);
		}

		if (count == maxCount) {
			addButton.setImageResource(R.drawable.btn_nojia);
		} else {
			addButton.setImageResource(R.drawable.btn_jia);
		}
		Selection.setSelection(edit.getText(), edit.getText().length());
	}

	/**
	 * Offers "continue filling" or "confirm"; what confirm does is handled by ExitDialogListener.
	 */
	private void showLeaveConfirm() {
		MessageDialog2 dialog = new MessageDialog2(this,
				new ExitDialogListener(this), View.VISIBLE, "订单就要完成了，你确定要离开吗？",
				"继续填写", "确定");
		dialog.showCenteredHideClose();
	}

	/**
	 * The order matters: initialize supplies needIdCard and packagesObject, initViews supplies the
	 * views, and fillData sets the startDate that requestOrderTips sends.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_write_order);
		initialize();
		initViews();
		updateCardVisibility();

		fillData();
		requestOrderTips();
		AppUtils.logEventType1(this, 5084, null);
	}

	/**
	 * 处理服务器返回的数据
	 * 
	 * @param response
	 *            返回对象
	 * @param tag
	 *            接口标识
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setData(Object response, String tag) {
		// Dispatches on the API tag: index 17 is the tips reply, 8 the member submit and 27 the
		// non-member submit.
		super.setData(response, tag);
		if (tag.equals(AppConfig.travelApis[17][0])) {
			ResponseTObject<GetSelfTripOrderTipsResBody> tObject = (ResponseTObject<GetSelfTripOrderTipsResBody>) response;
			if (tObject != null) {
				GetSelfTripOrderTipsResBody responseBody = tObject
						.getResBodyTObject();

				// tipsByCount is never cleared, so tips from an earlier reply stay unless a new
				// reply has the same count. Any parse or null error here hides the tip layout.
				try {
					for (int i = 0; i < responseBody.getStOrderTipsList()
							.size(); i++) {
						OrderTipsObject orderTipsObject = responseBody
								.getStOrderTipsList().get(i);
						tipsByCount.put(Integer.parseInt(orderTipsObject
								.getNum()), orderTipsObject.getTips());
					}
					if (TextUtils.isEmpty(tipsByCount.get(packageCount))) {
						tipLayout.setVisibility(View.GONE);
					} else {
						tipLayout.setVisibility(View.VISIBLE);
						payWayTipsText.setText(tipsByCount.get(packageCount));
					}
				} catch (Exception e) {
					tipLayout.setVisibility(View.GONE);
				}

			}
		} else if (tag.equals(AppConfig.travelApis[8][0])) {
			ResponseTObject<SelfTripSubmitOrderResBody> tObject = (ResponseTObject<SelfTripSubmitOrderResBody>) response;
			if (tObject != null) {
				SelfTripSubmitOrderResBody responseBody = tObject
						.getResBodyTObject();

				// The payment info mirrors the submitted body; the travel date is the first
				// resource's use date.
				PaymentInfo paymentInfo = new PaymentInfo();
				paymentInfo.setTotalAmount(String.valueOf(totalPrice));
				paymentInfo.setOrderId(responseBody.getOrderId());
				paymentInfo.setOrderSerialId(responseBody.getOrderSerialId());
				paymentInfo.setFromActivity("TravelWriteOrderActivity");
				paymentInfo.setProductName(packagesObject.getPlName());
				paymentInfo.setTravelDate(submitBody.getResourceList().get(0)
						.getUseDate());
				paymentInfo.setAdultCount(submitBody.getAdults());
				paymentInfo.setChildCount(submitBody.getChildren());
				paymentInfo.setTicketCount(submitBody.getBuyNum());
				paymentInfo.setPayList(responseBody.getPayList());
				paymentInfo.setContactPerson(submitBody.getLinkName());

				EventTracker.track(this, "10", "1",
						"orderId", responseBody.getOrderSerialId());

				// Reuses the launching intent, so its original extras travel on to the next screen
				// along with the payment bundle. A tempOrder of "1" goes to the success screen;
				// any other value goes to the payment choice screen.
				Intent intent = getIntent();
				if (responseBody.getTempOrder().equals("1")) {
					intent.setClass(this, TravelOrderSuccessActivity.class);
					intent.putExtra("payType", TravelOrderSuccessActivity.lsd);
					intent.putExtra("activity_tag", "travel_huiyuan_xd");
				} else {
					intent.setClass(this, TravelChoosePaymentActivity.class);
				}
				intent.putExtra("TravelPaymentBundle", paymentInfo);
				startActivity(intent);
				finish();
			}

		} else if (AppConfig.travelApis[27][0].equals(tag)) {
			ResponseTObject<SelfTripSubmitOrderResBody> tObject = (ResponseTObject<SelfTripSubmitOrderResBody>) response;
			if (tObject != null) {

				SelfTripSubmitOrderResBody responseBody = tObject
						.getResBodyTObject();

				// 自动登录
				LoginHelper.autoLogin(responseBody.getBindType(),
						nonMemberSubmitBody.getLinkMobile(),
						responseBody.getMemberId(), this);

				// The local order record gets the total, the first use date, a pending-payment
				// status and the tourist's mobile.
				orderObject.setAmount(totalPrice + "");
				orderObject.setStartDate(nonMemberSubmitBody.getResourceList()
						.get(0).getUseDate());
				orderObject.setOrderFlag("1");
				orderObject.setOrderId(responseBody.getOrderId());
				orderObject.setOrderFlagDesc("待付款");
				orderObject.setOrderStatus("2");
				orderObject.setResourceDetailDesc(packagesObject.getPlName());
				orderObject.setCreateDate(DateUtils.toDateOnly(DateUtils
						.currentDateTime()));
				orderObject.setLinkMobile(touristMobileEdit.getText()
						.toString());

				EventTracker.track(this, "10", "1",
						"orderId", responseBody.getOrderSerialId());

				Intent intent = getIntent();
				PaymentInfo paymentInfo = new PaymentInfo();
				paymentInfo.setTotalAmount(String.valueOf(totalPrice));
				paymentInfo.setOrderId(responseBody.getOrderId());
				paymentInfo.setOrderSerialId(responseBody.getOrderSerialId());
				paymentInfo.setFromActivity("TravelWriteOrderActivity");
				paymentInfo.setProductName(packagesObject.getPlName());
				paymentInfo.setTravelDate(nonMemberSubmitBody.getResourceList()
						.get(0).getUseDate());
				paymentInfo.setAdultCount(nonMemberSubmitBody.getAdults());
				paymentInfo.setChildCount(nonMemberSubmitBody.getChildren());
				paymentInfo.setTicketCount(nonMemberSubmitBody.getBuyNum());
				paymentInfo.setPayList(responseBody.getPayList());
				paymentInfo.setContactPerson(nonMemberSubmitBody.getLinkName());
				// 填写非会员手机号码
				paymentInfo.setLinkMobile(touristMobileEdit.getText().toString());
				// The reverse test from the member branch: only "0" saves the order and goes to
				// payment; any other value, including null, goes to the success screen.
				if ("0".equals(responseBody.getTempOrder())) {
					// 非会员非暂订单才存数据库
					saveOrderObject();
					intent.setClass(getApplicationContext(), TravelChoosePaymentActivity.class);
				}else{
					intent.setClass(this, TravelOrderSuccessActivity.class);
					intent.putExtra("payType", TravelOrderSuccessActivity.lsd);
					intent.putExtra("activity_tag", "travel_feihuiyuan_xd");
				}

				intent.putExtra("TravelPaymentBundle", paymentInfo);
				startActivity(intent);
				finish();
			}

		}
	}

	/**
	 * A tips error just hides the tip layout. For a submit error with a response, code "1100"
	 * opens TravelOrderRepeatActivity; any other code shows the server message and opens the
	 * submit-failure screen. Every handled submit error closes this screen.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setErrData(Object response, String tag, String errCode) {
		super.setErrData(response, tag, errCode);
		if (tag.equals(AppConfig.travelApis[17][0])) {
			tipLayout.setVisibility(View.GONE);
		} else if (tag.equals(AppConfig.travelApis[8][0])) {
			ResponseTObject<SelfTripSubmitOrderResBody> tObject = (ResponseTObject<SelfTripSubmitOrderResBody>) response;
			if (tObject != null) {
				ResponseHeaderObject headerObject = tObject
						.getResHeaderObject();
				if (headerObject.getRspCode().equals("1100")) {
					// 重复单
					SelfTripSubmitOrderResBody selfTripSubmitOrderResBody = tObject
							.getResBodyTObject();
					Intent i = new Intent(this, TravelOrderRepeatActivity.class);
					i.putExtra("SelfTripSubmitOrderResBody",
							selfTripSubmitOrderResBody);
					i.putExtra("people", touristNameEdit.getText().toString());
					startActivity(i);
					finish();
				} else {
					ToastUtil.show(headerObject.getMessage(),
							getApplicationContext());

					// 提交失败或支付失败页面代码
					Intent intent = new Intent(this,
							VacationSumbitOrPaymentFailureActivity.class);
					intent.putExtra("type",
							VacationSumbitOrPaymentFailureActivity.submitOrder);
					intent.putExtra("productId", 4);
					startActivity(intent);
					finish();
				}
			}
		} else if (AppConfig.travelApis[27][0].equals(tag)) {
			ResponseTObject<SelfTripSubmitOrderResBody> tObject = (ResponseTObject<SelfTripSubmitOrderResBody>) response;
			if (tObject != null) {
				ResponseHeaderObject headerObject = tObject
						.getResHeaderObject();
				if (headerObject.getRspCode().equals("1100")) {// 重复单

					// For a non-member duplicate, the local order store picks the screen. A stored
					// order with an id opens the repeat screen with the name and mobile; otherwise
					// the repeat screen opens in failure mode with a fixed hint.
					TravelOrderObject orderObject = EntityDbUtil.findOrder(
							mContext, new TravelOrderObject(),
							tObject.getResBodyTObject().getOrderId());
					if (orderObject != null
							&& (orderObject == null || !TextUtils
									.isEmpty(orderObject.getOrderId()))) {
						SelfTripSubmitOrderResBody selfTripSubmitOrderResBody = tObject
								.getResBodyTObject();
						Intent i = new Intent(this,
								TravelOrderRepeatActivity.class);
						i.putExtra("SelfTripSubmitOrderResBody",
								selfTripSubmitOrderResBody);
						i.putExtra("people", touristNameEdit.getText()
								.toString());
						i.putExtra("linkMobile", touristMobileEdit.getText()
								.toString());

						startActivity(i);
						finish();
					} else {

						SelfTripSubmitOrderResBody selfTripSubmitOrderResBody = tObject
								.getResBodyTObject();
						Intent i = new Intent(this,
								TravelOrderRepeatActivity.class);
						i.putExtra("SelfTripSubmitOrderResBody",
								selfTripSubmitOrderResBody);
						i.putExtra("hintString", "本次预订为重复单，您已经预订过此套餐，请不要重复下单。");
						i.putExtra("isOrderFailure", true);
						startActivity(i);
						finish();
					}
				} else {
					ToastUtil.show(headerObject.getMessage(),
							getApplicationContext());

					// 提交失败或支付失败页面代码
					Intent intent = new Intent(this,
							VacationSumbitOrPaymentFailureActivity.class);
					intent.putExtra("type",
							VacationSumbitOrPaymentFailureActivity.submitOrder);
					intent.putExtra("productId", 4);
					startActivity(intent);
					finish();
				}
			}
		}
	}

	/**
	 * 日期格式化为当前用语
	 * 
	 * @param calendar
	 * @return 用语格式日期
	 */
	public String getDateFormat(Calendar calendar) {
		// Compares the start of the given day with today. Zero or fewer days ahead is labelled
		// today, 1 tomorrow and 2 the day after; anything later shows the weekday instead. E.g. a
		// date five days ahead prints as yyyy-MM-dd plus its short weekday.
		Calendar today = DateUtils.today();
		Calendar input = DateUtils.startOfDay(calendar);
		int days = DateUtils.daysBetween(today, input);
		if (days < 1) {
			return dateFormat.format(input.getTime()) + " 今天";
		} else if (days >= 1 && days < 2) {
			return dateFormat.format(input.getTime()) + " 明天";
		} else if (days >= 2 && days < 3) {
			return dateFormat.format(input.getTime()) + " 后天";
		}
		return weekDateFormat.format(input.getTime());
	}

}
