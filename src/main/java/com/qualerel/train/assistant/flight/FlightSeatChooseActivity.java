/*
 * Lets the user choose seats for the passengers of a booked flight. onCreate sizes the seat cells
 * from the screen width, reads the order, flight, passengers and judge response from the Intent,
 * and requests the seat map. The response is kept in seatMapResponse and drawn by renderSeatMap,
 * which first rebuilds the passenger rows and then builds a column header, a row index and one
 * SeatView per cell from each row's comma-separated config string. The OK menu item gathers the
 * passengers that have a seat number but no success and confirms through a dialog whose listener
 * books them. A seated passenger can be cancelled through requestRemoveSeat; setData and
 * setErrData route cancel and booking results by API type key and open the success or failure
 * screen after a booking.
 */
package com.qualerel.train.assistant.flight;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.Flight.FlightObj;
import com.qualerel.entity.Flight.FlightSeat;
import com.qualerel.entity.Flight.PassegerObject;
import com.qualerel.entity.Flight.Passenger;
import com.qualerel.entity.Flight.SeatPassenger;
import com.qualerel.entity.ReqBodyFlight.CancelOnlineSeatReqBody;
import com.qualerel.entity.ReqBodyFlight.GetOnlineSeatReqBody;
import com.qualerel.entity.ResBodyFlight.BookOnlineSeatResponseBody;
import com.qualerel.entity.ResBodyFlight.CancelOnlineSeatResponseBody;
import com.qualerel.entity.ResBodyFlight.GetOnlineSeatResponseBody;
import com.qualerel.entity.ResBodyFlight.JudgeOnlineSeatResponseBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.FailureView;
import com.qualerel.train.common.RetryCallback;
import com.qualerel.train.scenery.sceneryUtils.EmptyUtil;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FlightSeatChooseActivity extends MyBaseActivity<Object, Object> implements SeatScrollCallbacks {

	private String defaultSeatConfig = "Rows:31,LC:!,L:=,RG:*";
	/**
	 * Row config in the form renderSeatMap parses: the first entry is Rows:<row number>, and each
	 * later entry is a column key and a seat state. renderSeatMap overwrites it with each row's
	 * info from the response as it draws.
	 */
	private String seatInfoConfig = "Rows:31,LA:*,LB:*,LC:!,L:=,RE:*,RF:*,RG:*";
	/**
	 * Pixel sizes set in onCreate before any rendering; seatCellHeight is set equal to
	 * seatCellWidth.
	 */
	private static int seatCellWidth;
	private static int seatCellHeight;
	private static int aisleWidth;
	ObservableScrollView scrollView;
	private LinearLayout leftIndexContainer;
	private LinearLayout seatContainer;
	private LinearLayout columnIndexContainer;
	private LinearLayout passengerContainer;
	private LinearLayout passengerContainerMore;
	private LinearLayout trackedContainer;
	private Button headButton;
	private Button okButton;
	private int scrollThreshold;
	private ImageButton showAllPassengerButton;
	String orderId;
	FlightObj flightObj;

	ArrayList<PassegerObject> passengers;
	JudgeOnlineSeatResponseBody judgeResponse;
	private ArrayList<SeatPassenger> seatPassengers = new ArrayList<SeatPassenger>();
	/**
	 * Which passenger types may still choose seats, derived in parseIntent and read by
	 * needsSeatChoice: "1" adults only, "2" children only, "4" both.
	 */
	private String passengerState = "-1";
	/**
	 * Starts true and is set to false only in renderPassengers, when a passenger without success
	 * "3" still needs a seat; while it is true, submitSeatSelection does nothing and an exit-only
	 * dialog is shown.
	 */
	private boolean allSeatsAvailable = true;
	GetOnlineSeatResponseBody seatMapResponse;
	/**
	 * The passenger row being seated or cancelled; showRebookDialog and requestRemoveSeat read it,
	 * and both cancel outcomes in setData and setErrData clear it.
	 */
	PassengerSeatView selectedSeatItem;
	FailureView failureView;
	ProgressBar progressBar;

	/**
	 * Given to failureView in initialize so that its retry action goes through
	 * SeatChooseRefreshListener.
	 */
	RetryCallback rebornListener = new SeatChooseRefreshListener(this);
	private int scrollY;
	private int scrollState;
	private int lastScrollY;
	private TranslateAnimation translateAnimation;

	/**
	 * parseIntent needs the "jos" extra, because it reads the judge response at once. If both the
	 * adult and child states are "1", or neither is, passengerState becomes "4"; if only the adult
	 * state is "1" it becomes "1", and if only the child state is "1" it becomes "2".
	 */
	private void parseIntent(Intent intent) {
		orderId = intent.getStringExtra("orderId");
		flightObj = (FlightObj) intent.getSerializableExtra("flightObj");
		passengers = (ArrayList<PassegerObject>) intent.getSerializableExtra("passengers");
		judgeResponse = (JudgeOnlineSeatResponseBody) intent.getSerializableExtra("jos");
		if ("1".equals(judgeResponse.getaDTState()) && "1".equals(judgeResponse.getcHDState())) {
			passengerState = "4";
		} else {
			if ("1".equals(judgeResponse.getaDTState())) {
				passengerState = "1";
			} else if ("1".equals(judgeResponse.getcHDState())) {
				passengerState = "2";
			} else {
				passengerState = "4";
			}
		}
	}

	private void initialize() {
		scrollView = (ObservableScrollView) getView(R.id.scrollView);
		leftIndexContainer = (LinearLayout) getView(R.id.leftIndexContainer);
		seatContainer = (LinearLayout) getView(R.id.seatContainer);
		columnIndexContainer = (LinearLayout) getView(R.id.columnIndexContainer);
		passengerContainer = (LinearLayout) getView(R.id.passengerContainer);
		passengerContainerMore = (LinearLayout) getView(R.id.passengerContainerMore);
		headButton = (Button) getView(R.id.head);
		showAllPassengerButton = (ImageButton) getView(R.id.showAllPassenger);
		showAllPassengerButton.setOnClickListener(this);
		trackedContainer = (LinearLayout) getView(R.id.tracked);
		failureView = (FailureView) getView(R.id.failureView);
		failureView.setOnRebornListener(rebornListener);
		progressBar = (ProgressBar) getView(R.id.progressBar);
		okButton = (Button) getView(R.id.okButton);
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.showAllPassenger :
				showAllPassengerButton.setImageResource(passengerContainerMore.getVisibility() == View.VISIBLE
						? R.drawable.icon_chakangengduo_xia
						: R.drawable.icon_chakangengduo_shang);
				passengerContainerMore.setVisibility(passengerContainerMore.getVisibility() == View.VISIBLE
						? View.GONE
						: View.VISIBLE);
				break;
			default :
				break;
		}
	}

	/**
	 * Passenger type "1" counts as adult and any other type as child. For example, with
	 * passengerState "2" an adult gives false and a child gives true, and with "4" both give true.
	 */
	boolean needsSeatChoice(final SeatPassenger passenger) {
		boolean returnValue = false;
		if ("1".equals(passenger.getPassengerType())) {
			if ("1".equals(passengerState) || "4".equals(passengerState)) {
				returnValue = true;
			} else {
				returnValue = false;
			}
		} else {
			if ("2".equals(passengerState) || "4".equals(passengerState)) {
				returnValue = true;
			} else {
				returnValue = false;
			}
		}
		return returnValue;
	}

	/**
	 * Picks a part of a comma-separated code by the mix of types in the list. With adults only it
	 * returns the first part; with children only, or an empty list, it returns the second; with
	 * both types it returns the whole code. For example, "A1,B2" gives "B2" for children only. The
	 * code must hold at least two parts unless an adult is present.
	 */
	final String selectSeatCode(final ArrayList<SeatPassenger> list, final String rawSeatCode) {
		boolean hasAdult = false;
		boolean hasChild = false;
		String seatCode = rawSeatCode;
		// judge passenger types
		for (final SeatPassenger p : list) {
			if ("1".equals(p.getPassengerType())) {
				hasAdult = true;
			} else {
				hasChild = true;
			}
		}
		EmptyUtil.ignore("FlightSeatChooseActivity", "a:" + hasAdult + "c:" + hasChild);
		if (!hasAdult || !hasChild) {
			if (hasAdult) {
				seatCode = seatCode.split(",")[0];
			} else {
				seatCode = seatCode.split(",")[1];
			}
		}
		return seatCode;
	}

	/**
	 * Hides the map and failure view and shows the progress bar until the listener handles the
	 * reply. The request carries the order id, PNR, airports and flight number, plus one Passenger
	 * per Intent passenger holding only id and name, and is sent to the seat-map entry of
	 * AppConfig.onlineSeatApiTable.
	 */
	final void requestSeatMap() {
		scrollView.setVisibility(View.GONE);
		failureView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		final GetOnlineSeatReqBody getOnlineSeatReqBody = new GetOnlineSeatReqBody();
		getOnlineSeatReqBody.setOrderId(orderId);
		getOnlineSeatReqBody.setPnr(judgeResponse.getPnr());
		getOnlineSeatReqBody.setOriginAirportCode(flightObj.getDep());
		getOnlineSeatReqBody.setArriveAirportCode(flightObj.getArr());
		getOnlineSeatReqBody.setFlightNo(flightObj.getFlightNo());
		final ArrayList<Passenger> seatInfos = new ArrayList<Passenger>();
		for (final PassegerObject p : passengers) {
			final Passenger passenger = new Passenger();
			passenger.setPassengerId(p.getPassengerId());
			passenger.setPassengerName(p.getName());
			seatInfos.add(passenger);
		}
		getOnlineSeatReqBody.setSeatsInfoList(seatInfos);
		final Type returnType = new SeatResponseType(this).getType();
		TCRequest(AppConfig.onlineSeatApiTable[2], getOnlineSeatReqBody, returnType, new SeatResponseListener(this));
	}

	/**
	 * Rebuilds both passenger lists from the seat-map response. The first three rows go into
	 * passengerContainer and the rest into passengerContainerMore, whose toggle button is shown
	 * only when there are more than three.
	 */
	private void renderPassengers() {
		passengerContainer.removeAllViews();
		passengerContainerMore.removeAllViews();
		final ArrayList<SeatPassenger> seatsList = seatMapResponse.getSeatsInfoList();
		if (seatsList.size() > 3) {
			showAllPassengerButton.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < seatsList.size(); i++) {
			final SeatPassenger passenger = seatsList.get(i);
			// Copies the passenger type from the Intent passengers by matching id, because
			// needsSeatChoice, selectSeatCode and requestRemoveSeat all branch on it.
			for (final PassegerObject p : passengers) {
				if (p.getPassengerId().equals(passenger.getPassengerId())) {
					passenger.setPassengerType(p.getPassengerType());
				}
			}
			final PassengerSeatView passengerSeatView = new PassengerSeatView(mContext);
			if (i == 0) {
				passengerSeatView.setBackgroundResource(R.drawable.cell_searchtop_up);
			} else {
				passengerSeatView.setBackgroundResource(R.drawable.cell_searchmiddle_up);
			}
			// State "0" clears any seat number carried in the response, so hasSeatNo later reads
			// false for that row.
			if ("0".equals(passenger.getState())) {
				passenger.setSeatNo("");
			}
			passengerSeatView.setPassenger(passenger);
			passengerSeatView.updateButtonState(false);
			// With exactly one passenger in state "0", that row is preselected and its button is
			// marked active.
			if (seatsList.size() == 1 && "0".equals(passenger.getState())) {
				selectedSeatItem = passengerSeatView;
				selectedSeatItem.updateButtonState(true);
			}
			if ("3".equals(passengerSeatView.getSuccessFlag())) {
				passengerSeatView.chooseButton.setSelected(true);
				passengerSeatView.chooseButton.setText("\u91cd\u65b0\u9009\u5ea7");
			}
			passengerSeatView.setOnClickListener(new PassengerSeatClickListener(this, passengerSeatView));
			if (i < 3) {
				passengerContainer.addView(passengerSeatView);
			} else {
				passengerContainerMore.addView(passengerSeatView);
			}
			// Rows with success "3" are skipped; any other row that needsSeatChoice clears
			// allSeatsAvailable.
			if (!"3".equals(passenger.getSuccess())) {
				if (needsSeatChoice(passenger)) {
					allSeatsAvailable = false;
				}
			}
		}
		// When no row still needs a seat, a non-cancelable dialog with only a confirm button and
		// ExitDialogListener is shown.
		if (allSeatsAvailable) {
			final MessageDialog2 messageDialog = new MessageDialog2(this, new ExitDialogListener(this), View.VISIBLE,
					"\u5f88\u62b1\u6b49,\u60a8\u5df2\u7528\u5b8c\u4e09\u6b21\u9009\u5ea7\u7684\u673a\u4f1a,\u4e0d\u80fd\u518d\u6b21\u9009\u5ea7!", "", "\u786e\u5b9a");
			messageDialog.setCancelable(false);
			messageDialog.showCentered();
		}
	}

	/**
	 * Width of each column in order. The header pass of renderSeatMap fills it, and the seat pass
	 * reads it to size cells and to spot aisles, whose width equals aisleWidth.
	 */
	private ArrayList<Integer> columnWidths = new ArrayList<Integer>();

	/**
	 * The header is built from the first row's info. For example,
	 * "Rows:31,LA:*,LB:*,LC:!,L:=,RE:*" gives the labels A, B, C, an aisle and E, with widths
	 * cell, cell, cell, aisle and cell. A two-character key becomes a seat column labelled by its
	 * second character; a key of any other length is treated as an aisle and gets a fixed label.
	 */
	final void renderSeatMap() {
		columnWidths.clear();
		renderPassengers();
		// set column index
		seatInfoConfig = seatMapResponse.getSiteInfos().get(0).getInfo();
		final String[] settings = seatInfoConfig.split(",");
		columnIndexContainer.removeAllViews();
		// Starts at index 1 of settings, because entry 0 is the Rows entry.
		for (int i = 0; i < settings.length - 1; i++) {
			final TextView columnIndexItem = new TextView(mContext);
			final String[] settingDetail = settings[i + 1].split(":");
			String target = settingDetail[0];
			boolean isNumber = false;
			if (target.length() == 2) {
				target = String.valueOf(target.charAt(1));
				isNumber = true;
			}
			columnIndexItem.setHeight(getResources().getDimensionPixelSize(R.dimen.s_component_half_height));
			columnIndexItem.setGravity(Gravity.CENTER);
			if (isNumber) {
				columnIndexItem.setWidth(seatCellWidth);
				columnWidths.add(seatCellWidth);
				columnIndexItem.setText(target);
			} else {
				columnIndexItem.setWidth(aisleWidth);
				columnWidths.add(aisleWidth);
				columnIndexItem.setText("\u8fc7\u9053");
			}
			EmptyUtil.ignore("FlightSeatChooseActivity", "WIDTH:" + seatCellWidth);
			columnIndexItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			columnIndexItem.setTextColor(getResources().getColor(R.color.c_tcolor_dark_grey));
			columnIndexItem.setBackgroundDrawable(null);
			columnIndexContainer.addView(columnIndexItem);
		}
		leftIndexContainer.removeAllViews();
		// Keeps the first child of seatContainer and removes the rest, so a second render after a
		// cancel does not stack rows.
		if (seatContainer.getChildCount() > 1) {
			seatContainer.removeViews(1, seatContainer.getChildCount() - 1);
		}
		// Each row takes its number from its own Rows entry and its seat states from its own
		// columns. Column keys and widths come from the header config, so every row must list the
		// same columns in the same order.
		for (int i = 0; i < seatMapResponse.getSiteInfos().size(); i++) {
			final TextView columnIndexItem = new TextView(mContext);
			columnIndexItem.setHeight(seatCellHeight);
			EmptyUtil.ignore("FlightSeatChooseActivity", "HEIGHT:" + seatCellHeight);
			columnIndexItem.setWidth(seatCellWidth / 2);
			columnIndexItem.setGravity(Gravity.CENTER);
			seatInfoConfig = seatMapResponse.getSiteInfos().get(i).getInfo();
			final String[] settingDetail = seatInfoConfig.split(",")[0].split(":");
			final String target = settingDetail[1];
			columnIndexItem.setText(target);
			columnIndexItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			columnIndexItem.setTextColor(getResources().getColor(R.color.c_tcolor_dark_grey));
			leftIndexContainer.addView(columnIndexItem);
			// creating seats
			final LinearLayout seatLayoutRow = new LinearLayout(mContext);
			for (int j = 0; j < settings.length - 1; j++) {
				final SeatView seatView = new SeatView(mContext);
				String state = seatInfoConfig.split(",")[j + 1].split(":")[1];
				// "!" is drawn as "X". Any aisle-width column is forced to "=" unless its state is
				// "E".
				if ("!".equals(state)) {
					state = "X";
				}
				if (aisleWidth == columnWidths.get(j) && !"E".equals(state)) {
					state = "=";
				}
				final LinearLayout layout = (LinearLayout) seatView.getChildAt(0);
				layout.setLayoutParams(new FrameLayout.LayoutParams(columnWidths.get(j), seatCellHeight));
				seatView.setState(state);
				String sectionNo = settings[j + 1].split(":")[0];
				if (sectionNo.length() == 2) {
					sectionNo = String.valueOf(sectionNo.charAt(1));
				}
				// The seat number is the row number padded to two digits plus the column
				// character. For example, row "7" with key LC gives "07C". Integer.valueOf throws
				// if the row value is not numeric.
				seatView.setSeatNo(String.format("%1$02d", Integer.valueOf(target)) + sectionNo);
				seatView.setOnClickListener(new SeatViewClickListener(this, seatView));
				seatLayoutRow.addView(seatView);
			}
			seatContainer.addView(seatLayoutRow);
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flight_seat_choose);
		setCanFlip(false);
		setActionBarTitle("\u9884\u7ea6\u9009\u5ea7");
		aisleWidth = getResources().getDimensionPixelSize(R.dimen.s_component_half_height);
		seatCellWidth = (int) ((dm.widthPixels - getResources().getDimensionPixelSize(R.dimen.s_component_sheight) - 16
				* dm.density * 2) / 7);
		seatCellHeight = seatCellWidth;
		parseIntent(getIntent());
		initialize();
		requestSeatMap();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		getSupportMenuInflater().inflate(R.menu.abm_ok, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Needs selectedSeatItem to be set. Success "1" and "2" choose between two messages; any other
	 * value leaves the message empty. Confirming goes to RemoveSeatListener.
	 */
	final void showRebookDialog() {
		final SeatPassenger selectedPassenger = selectedSeatItem.getPassenger();
		final String success = selectedPassenger.getSuccess();
		String message = "";
		if ("1".equals(success)) {
			message = "\u60a8\u6709\u4e24\u6b21\u91cd\u65b0\u9009\u5ea7\u7684\u673a\u4f1a\uff0c\u91cd\u65b0\u9009\u5ea7\u9700\u5148\u5e2e\u60a8\u53d6\u6d88\u4e4b\u524d\u9009\u62e9\u7684\u5ea7\u4f4d\uff0c\u662f\u5426\u53d6\u6d88\u60a8\u7684\u5ea7\u4f4d\uff1f";
		} else if ("2".equals(success)) {
			message = "\u60a8\u4ec5\u6709\u4e00\u6b21\u91cd\u65b0\u9009\u5ea7\u7684\u673a\u4f1a\uff0c\u91cd\u65b0\u9009\u5ea7\u9700\u5148\u5e2e\u60a8\u53d6\u6d88\u4e4b\u524d\u9009\u62e9\u7684\u5ea7\u4f4d\uff0c\u662f\u5426\u53d6\u6d88\u60a8\u7684\u5ea7\u4f4d\uff1f";
		}
		final MessageDialog2 messageDialog = new MessageDialog2(this, new RemoveSeatListener(this), View.VISIBLE, message, "\u53d6\u6d88",
				"\u786e\u5b9a");
		messageDialog.showCentered();
		messageDialog.setCancelable(false);
	}

	/**
	 * Runs only while some passenger still needs a seat. It scans both containers: rows without
	 * success that have a seat number are booked, and rows without success or seat are listed as
	 * missing. For example, A with 12C and B with no seat give "A12C,B" plus a not-yet-chosen
	 * suffix and a confirm question. With nothing to book, a prompt dialog with SeatButtonListener
	 * is shown.
	 */
	private void submitSeatSelection() {
		if (!allSeatsAvailable) {
			String text = "";
			String passengerNameSeatNos = "";
			String missingNames = "";
			final ArrayList<SeatPassenger> passengers = new ArrayList<SeatPassenger>();
			final ArrayList<SeatPassenger> remainPassengers = new ArrayList<SeatPassenger>();
			int childCount = passengerContainer.getChildCount();
			PassengerSeatView passengerSeatView;
			for (int i = 0; i < childCount; i++) {
				passengerSeatView = (PassengerSeatView) passengerContainer.getChildAt(i);
				EmptyUtil.ignore("FlightSeatChooseActivity", passengerSeatView.getPassenger().getSeatNo());
				if (!passengerSeatView.isSuccess() && passengerSeatView.hasSeatNo()) {
					passengers.add(passengerSeatView.getPassenger());
				} else if (!passengerSeatView.isSuccess() && !passengerSeatView.hasSeatNo()) {
					remainPassengers.add(passengerSeatView.getPassenger());
					EmptyUtil.ignore("FlightSeatChooseActivity", passengerSeatView.getPassenger().getPassengerName());
				}
			}
			childCount = passengerContainerMore.getChildCount();
			for (int i = 0; i < childCount; i++) {
				passengerSeatView = (PassengerSeatView) passengerContainerMore.getChildAt(i);
				if (!passengerSeatView.isSuccess() && passengerSeatView.hasSeatNo()) {
					passengers.add(passengerSeatView.getPassenger());
				} else if (!passengerSeatView.isSuccess() && !passengerSeatView.hasSeatNo()) {
					remainPassengers.add(passengerSeatView.getPassenger());
				}
			}
			if (passengers.size() > 0) {
				for (final SeatPassenger seatPassenger : passengers) {
					passengerNameSeatNos += seatPassenger.getPassengerName() + seatPassenger.getSeatNo() + ",";
				}
				// Drops the trailing comma left by the join loop; it is safe because the list is
				// non-empty here.
				passengerNameSeatNos = passengerNameSeatNos.substring(0, passengerNameSeatNos.length() - 1);
				if (remainPassengers.size() > 0) {
					missingNames += ",";

					for (final SeatPassenger p : remainPassengers) {
						missingNames += p.getPassengerName() + ",";
					}
					missingNames = missingNames.substring(0, missingNames.length() - 1);
					missingNames += "\u5c1a\u672a\u9009\u5ea7";
					passengerNameSeatNos += missingNames;
				}
				text = passengerNameSeatNos + ",\u60a8\u786e\u5b9a\u63d0\u4ea4\u5417?";
				final MessageDialog2 messageDialog = new MessageDialog2(this, new BookSeatListener(this, passengers),
						View.VISIBLE, text, "\u53d6\u6d88", "\u786e\u5b9a");
				messageDialog.showCentered();
			} else {
				final MessageDialog2 messageDialog = new MessageDialog2(this, new SeatButtonListener(this), View.VISIBLE,
						"\u8bf7\u5148\u9009\u62e9\u5ea7\u4f4d", "\u786e\u5b9a");
				messageDialog.showWithGravity(Gravity.CENTER);
			}
		}
	}

	/**
	 * Cancels the seat of the selected passenger only, through getData on entry 4 of
	 * AppConfig.onlineSeatApiTable; the reply comes back to setData or setErrData under that
	 * entry's key.
	 */
	protected void requestRemoveSeat() {
		final CancelOnlineSeatReqBody cancelOnlineSeatReqBody = new CancelOnlineSeatReqBody();
		cancelOnlineSeatReqBody.setOrderId(orderId);
		cancelOnlineSeatReqBody.setFlightNo(flightObj.getFlightNo());
		cancelOnlineSeatReqBody.setAirCompanyCode(flightObj.getAirCompany());
		cancelOnlineSeatReqBody.setArriveAirportCode(flightObj.getArr());
		cancelOnlineSeatReqBody.setOriginAirportCode(flightObj.getDep());
		final SeatPassenger selectedPassenger = selectedSeatItem.getPassenger();
		String pnr = judgeResponse.getPnr();
		// An adult uses the first comma part of the PNR. Any other type uses the second part, or
		// keeps the whole PNR when the split has no second part and the exception is swallowed.
		if ("1".equals(selectedPassenger.getPassengerType())) {
			pnr = judgeResponse.getPnr().split(",")[0];
		} else {
			try {
				pnr = judgeResponse.getPnr().split(",")[1];
			} catch (final Exception e) {
			}
		}
		cancelOnlineSeatReqBody.setPnr(pnr);
		final ArrayList<SeatPassenger> seatInfos = new ArrayList<SeatPassenger>();
		seatInfos.add(selectedPassenger);
		cancelOnlineSeatReqBody.setSeatsInfoList(seatInfos);
		final Type returnType = new CancelSeatResponseType(this).getType();
		getData(AppConfig.onlineSeatApiTable[4], cancelOnlineSeatReqBody, returnType);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
			case R.id.ok :
				submitSeatSelection();
				break;
			default :
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onScrollChanged(int deltaY) {
		deltaY = Math.max(deltaY, trackedContainer.getTop());
		headButton.layout(0, deltaY, headButton.getWidth(), deltaY + headButton.getHeight());
		// flyseatbutton 跟随滚动
		int delta = 0;
		scrollY = 0;
		switch (scrollState) {
			case 0 :// 状态无
				if (scrollY > scrollThreshold) {
					scrollState = 1;
					lastScrollY = scrollY;
					delta = scrollY;
				} else {
					delta = scrollY;
				}
				break;
			case 1 :// 状态向下
				if (scrollY >= lastScrollY) {
					lastScrollY = scrollY;
				} else {
					scrollState = 2;
				}
				delta = scrollY;
				break;
			case 2 : {// 状态向上
				int upDelta = scrollY - lastScrollY + scrollThreshold;
				System.out.println(upDelta);
				if (upDelta < 0) {
					lastScrollY = scrollY + scrollThreshold;
					upDelta = 0;
				}
				if (scrollY == 0) {
					scrollState = 0;
				} else {
					delta = upDelta;
				}
				if (delta > scrollThreshold) {
					scrollState = 1;
					lastScrollY = scrollY;
				}
				break;
			}
			default :
				break;
		}
		// setTranslationY is used only above Honeycomb. Up to Honeycomb, a zero-duration
		// TranslateAnimation with fillAfter holds the button at the offset instead.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
			translateAnimation = new TranslateAnimation(0, 0, delta, delta);
			translateAnimation.setFillAfter(true);
			translateAnimation.setDuration(0);
			okButton.startAnimation(translateAnimation);
		} else {
			okButton.setTranslationY(delta);
		}
	}

	@Override
	public void onDownMotionEvent() {

	}

	@Override
	public void onUpOrCancelMotionEvent() {

	}

	@Override
	public void setData(final Object result, final String type) {
		super.setData(result, type);
		if (type.equals(AppConfig.onlineSeatApiTable[4][0])) {
			selectedSeatItem = null;
			final CancelOnlineSeatResponseBody c = (CancelOnlineSeatResponseBody) ((ResponseTObject) result)
					.getResBodyTObject();
			final String state = c.getSeatsInfoList().get(0).getState();
			if ("1".equals(state)) {
				requestSeatMap();
			}
		} else if (type.equals(AppConfig.onlineSeatApiTable[3][0])) {
			final BookOnlineSeatResponseBody b = (BookOnlineSeatResponseBody) ((ResponseTObject) result)
					.getResBodyTObject();
			final ArrayList<SeatPassenger> list = b.getSeatsInfoList();
			if (list != null && list.size() > 0) {
				final Intent intent = new Intent(mContext, FlightSeatChooseSuccessActivity.class);
				intent.putExtra("orderId", orderId);
				intent.putExtra("flightObj", flightObj);
				intent.putExtra("pList", list);
				intent.putExtra("passengers", passengers);
				intent.putExtra("jos", judgeResponse);
				startActivity(intent);
				finish();
			} else {
				final Intent intent = new Intent(mContext, FlightSeatChooseFailActivity.class);
				intent.putExtra("orderId", orderId);
				intent.putExtra("flightObj", flightObj);
				intent.putExtra("passengers", passengers);
				intent.putExtra("jos", judgeResponse);
				startActivity(intent);
				finish();
			}
		}
	}

	@Override
	public void setErrData(final ResponseHeaderObject headerObj, final String type) {
		super.setErrData(headerObj, type);
		if (type.equals(AppConfig.onlineSeatApiTable[4][0])) {
			showToast("\u53d6\u6d88\u5ea7\u4f4d\u5931\u8d25", false);
			selectedSeatItem = null;
		} else if (type.equals(AppConfig.onlineSeatApiTable[3][0])) {
			if (!"55".equals(headerObj.getRspType())) {
				final Intent intent = new Intent(mContext, FlightSeatChooseFailActivity.class);
				intent.putExtra("orderId", orderId);
				intent.putExtra("flightObj", flightObj);
				intent.putExtra("passengers", passengers);
				intent.putExtra("jos", judgeResponse);
				intent.putExtra("err", headerObj.getRspDesc());
				startActivity(intent);
				finish();
			} else {
				showToast("\u7f51\u7edc\u6709\u95ee\u9898", false);
			}
		}
	}

}
