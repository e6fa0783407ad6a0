/*
 * Drives the train ticket order form. initialize reads the chosen train, seat and insurance list
 * from the launching Intent, fills the views, prefills the contact from saved preferences and
 * picks a default insurance. onClick opens sub-screens for passengers, phone contacts, insurance
 * and invoice, and onActivityResult folds their results into the shared submitBody,
 * selectedInsuranceIndex and billInfo. Passenger, insurance and invoice results then call
 * updatePrice. Submitting validates the contact fields, fills submitBody in submitOrder and sends
 * it with getData, and the reply arrives in setData or setErrData.
 */
package com.qualerel.train.train;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBodyTrain.TrainOrderSubmitReqBody;
import com.qualerel.entity.ResBodyTrain.GetTrainInsurancesResBody;
import com.qualerel.entity.ResBodyTrain.GetTrainOrderDetailsResBody;
import com.qualerel.entity.ResBodyTrain.GetTrainSeatsByNoResBody;
import com.qualerel.entity.ResBodyTrain.TrainOrderResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseTBaseObject;
import com.qualerel.entity.setting.ContactListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.hotel.HotelBillSelectActivity;
import com.qualerel.train.model.SelectableItem;
import com.qualerel.train.setting.CommonContactsActivity;
import com.qualerel.train.setting.WebViewActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.Validator;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 订单填写页
 */
public class TrainWriteOrderActivity extends MyBaseActivity<Object, Object> implements View.OnClickListener {
    // 联系人类型ID数组
    private String[] seatTypeIds;
    /**
     * Seat class name from the Intent; it is shown next to the seat price and copied onto every
     * passenger as the seat class.
     */
    private String seatName;
    private TextView trainNoView, beginPlaceView, endPlaceView, sortView,
            beginTimeView, endTimeView, mileageView, travelTimeView, beginStationView, endStationView, seatPriceView,
            totalPriceView, insuranceView, addPassengerButton, seatNameView, beginDateView, endDateView;
    private LinearLayout insuranceInvoiceLayout, attentionLayout;
    LinearLayout passengerContainer;
    private EditText contactNameInput, contactPhoneInput;
    private ImageView addContactIcon;
    private Button submitButton;
    private LinearLayout insuranceLayout;
    /**
     * Last passenger selection returned by the contacts screen; it is sent back when that screen
     * is reopened so the earlier choice is carried over.
     */
    ArrayList<ContactListObject> contactList = new ArrayList<ContactListObject>();
    /**
     * Indexes returned with contactList and sent back with it; entries are also stored as tags on
     * each passenger row's delete button.
     */
    ArrayList<Integer> selectIndexList = new ArrayList<Integer>();
    /**
     * First passenger whose contact type isn't "1" (an adult). At submit its ID type and number
     * are copied onto passengers of type "1" (children).
     */
    TrainOrderSubmitReqBody.Passenger adultPassenger;
    /**
     * Postage added once per order, not per passenger, when an invoice is selected; it matches the
     * ¥10 mailing fee in the invoice screen's tip text.
     */
    private final double extraFee = 10d;
    private GetTrainSeatsByNoResBody trainSeats;
    private String fromPY, toPY;
    /**
     * Last total from updatePrice; setData also sends it to the success screen as the pay price.
     */
    private double totalPrice;
    private final String attentionUrl = "http://m.travel.example/client/General/AppAdverInfo/1051";
    private ArrayList<GetTrainInsurancesResBody.InsuranceInfo> insuranceList;
    /**
     * -1 means no insurance; any other value is an index into insuranceList.
     */
    private int selectedInsuranceIndex = -1;
    /**
     * Invoice choice; isSelected means an invoice is wanted. It is replaced by a fresh item when
     * the invoice screen returns nothing or insurance is dropped.
     */
    private SelectableItem billInfo = new SelectableItem();
    /**
     * Request body built up across the screen; its passenger list feeds both the price and the
     * submitted order.
     */
    TrainOrderSubmitReqBody submitBody = new TrainOrderSubmitReqBody();
    private ArrayList<String> contactTypes = new ArrayList<String>();

    /**
     * Runs once from onCreate after the layout is set, so the views looked up here exist; it ends
     * with updatePrice to show the first total.
     */
    private void initialize() {
        setActionBarTitle("订单填写");
        trainNoView = (TextView) findViewById(R.id.tv_trainNo);
        beginPlaceView = (TextView) findViewById(R.id.tv_beginPlace);
        endPlaceView = (TextView) findViewById(R.id.tv_endPlace);
        sortView = (TextView) findViewById(R.id.tv_sort);
        beginTimeView = (TextView) findViewById(R.id.tv_beginTime);
        endTimeView = (TextView) findViewById(R.id.tv_endTime);
        mileageView = (TextView) findViewById(R.id.train_write_order_mileage);
        beginStationView = (TextView) findViewById(R.id.img_begin);
        endStationView = (TextView) findViewById(R.id.img_end);
        mileageView = (TextView) findViewById(R.id.train_write_order_mileage);
        travelTimeView = (TextView) findViewById(R.id.train_write_order_time);
        addContactIcon = (ImageView) findViewById(R.id.train_write_order_add_contact);
        addContactIcon.setOnClickListener(this);
        contactNameInput = (EditText) findViewById(R.id.train_write_order_contact_name);
        contactPhoneInput = (EditText) findViewById(R.id.train_write_order_contact_phone);
        attentionLayout = (LinearLayout) findViewById(R.id.train_write_order_ll_attention);
        attentionLayout.setOnClickListener(this);
        addPassengerButton = (TextView) findViewById(R.id.train_write_order_add_passenger);
        addPassengerButton.setOnClickListener(this);
        insuranceInvoiceLayout = (LinearLayout) findViewById(R.id.train_write_order_ll_insurance_invoice);
        insuranceInvoiceLayout.setOnClickListener(this);
        insuranceView = (TextView) findViewById(R.id.train_write_order_tv_insurance);
        seatPriceView = (TextView) findViewById(R.id.train_write_order_seatprice);
        passengerContainer = (LinearLayout) findViewById(R.id.train_write_order_add_passenger_ll);
        totalPriceView = (TextView) findViewById(R.id.train_write_order_tv_total_price);
        submitButton = (Button) findViewById(R.id.train_write_order_submit);
        submitButton.setOnClickListener(this);
        insuranceLayout = (LinearLayout) findViewById(R.id.train_write_order_insurance_ll);
        insuranceLayout.setOnClickListener(this);
        beginDateView = (TextView) findViewById(R.id.tv_beginDate);
        endDateView = (TextView) findViewById(R.id.tv_endDate);
        seatNameView = (TextView) findViewById(R.id.train_write_order_seatname);

        String[] tempTypes = getResources().getStringArray(R.array.commonContactsType);
        for (int i = 0; i < tempTypes.length; i++) {
            contactTypes.add(tempTypes[i]);
        }
        seatTypeIds = getResources().getStringArray(R.array.commonContactsTypeId);
        Intent intent = getIntent();
        // Unchecked cast of an optional extra; a null or empty list hides nothing, and the
        // insurance rows stay hidden.
        insuranceList = (ArrayList<GetTrainInsurancesResBody.InsuranceInfo>) intent
                .getSerializableExtra("insurance");
        // Required extra: it is read without a null check right below, so the launching screen
        // must always supply it.
        trainSeats = (GetTrainSeatsByNoResBody) intent
                .getSerializableExtra("GetTrainSeatsByNoResBody");
        fromPY = intent.getStringExtra("fromPY");
        toPY = intent.getStringExtra("toPY");
        if (!TextUtils.isEmpty(trainSeats.getBookInfo())) {
            LinearLayout noticeLayout = (LinearLayout) findViewById(R.id.train_write_order_notice_info_ll);
            noticeLayout.setVisibility(View.VISIBLE);
            ((TextView) noticeLayout.getChildAt(0)).setText(trainSeats.getBookInfo());
        }
        // Stop markers; "始" (first stop) and "终" (last stop) are shown in their own colours, and
        // anything else shows "过" (passing through) in orange.
        String bt = intent.getStringExtra("begin");
        String et = intent.getStringExtra("end");

        beginDateView.setText(intent.getStringExtra("begin_date"));
        endDateView.setText(intent.getStringExtra("end_date"));
        trainNoView.setText(trainSeats.getNo());
        sortView.setText(trainSeats.getSort());
        beginPlaceView.setText(trainSeats.getFromplace());// 出发地
        endPlaceView.setText(trainSeats.getToPlace());// 目的地
        beginTimeView.setText(trainSeats.getFromTime());// 出发时间
        endTimeView.setText(intent.getStringExtra("time"));// 到达时间
        mileageView.setText("里程：" + trainSeats.getBothMile() + "公里");
        travelTimeView.setText("耗时："
                + trainSeats.getBothTime());
        seatPriceView.setText("¥" + trainSeats.getPrice());

        seatName = intent.getStringExtra("seatName");
        seatNameView.setText(seatName + "：");

        Resources resource = getResources();
        if ("始".equals(bt)) {
            beginStationView.setText(bt);
            beginStationView.setBackgroundColor(resource.getColor(R.color.lable_green));
        } else {
            beginStationView.setText("过");
            beginStationView.setBackgroundColor(resource.getColor(R.color.orange));
        }
        if ("终".equals(et)) {
            endStationView.setText(et);
            endStationView.setBackgroundColor(resource.getColor(R.color.calendar_weekdaytext));
        } else {
            endStationView.setText("过");
            endStationView.setBackgroundColor(resource.getColor(R.color.orange));
        }

        // Same preferences file that submitOrder writes, so the contact of the last submitted
        // order is prefilled next time.
        SharedPreferences spf = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
        String oldName = spf.getString("orderName", "");
        String oldPhone = spf.getString("orderPhone", "");
        // Falls back to the account's trueName and mobile only when both saved fields are empty
        // and the user is logged in.
        if(TextUtils.isEmpty(oldName) && TextUtils.isEmpty(oldPhone) && AppConfig.loggedIn) {
            // 无历史联系人时使用登录账号的姓名和手机号
            oldName = spf.getString("trueName", "");
            oldPhone = spf.getString("mobile", "");
        }
        contactNameInput.setText(oldName);
        contactPhoneInput.setText(oldPhone);
        // With insurance on offer, both the insurance row and the invoice row are shown.
        if (!(null == insuranceList || insuranceList.isEmpty())) {
            insuranceLayout.setVisibility(View.VISIBLE);
            insuranceInvoiceLayout.setVisibility(View.VISIBLE);
            // Takes the first entry flagged isDefault "1"; with three entries where only index 2
            // is flagged, index 2 is chosen, and with none flagged index 0 is used.
            for (int i = 0; i < insuranceList.size(); i++) {
                if ("1".equals(insuranceList.get(i).getIsDefault())) {
                    selectedInsuranceIndex = i;
                    break;
                }
            }
            if (selectedInsuranceIndex == -1) {
                selectedInsuranceIndex = 0;
            }

            ((TextView) insuranceLayout.getChildAt(1)).setText(insuranceList
                    .get(selectedInsuranceIndex).getPrice() + "元/份");
        }
        // No passengers are selected yet, so only the invoice fee, if any, can add to the total
        // here.
        updatePrice();

    }

    /**
     * Called only after onClick has validated the contact name and phone. A missing login token or
     * empty passenger list stops with a toast before anything is saved or sent.
     */
    private void submitOrder(String phoneName, String phoneNumber) {
        if (null == AppConfig.userToken) {
            showToast("请登录后再预订火车票", false);
        } else if (submitBody.getPassengers().isEmpty()){
            showToast("请选择乘客", true);
        } else {
            // The contact is saved before the request goes out, so it is prefilled next time even
            // if the order then fails.
            SharedPreferences spf = getSharedPreferences("myPreferences_pro",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = spf.edit();
            editor.putString("orderName", phoneName);
            editor.putString("orderPhone", phoneNumber);
            editor.commit();

            // Order identity fields: the member token, the query key and train number from the
            // seat data, and the city pinyin from the Intent.
            submitBody.setMemberId(AppConfig.userToken);
            submitBody.settQueryKey(trainSeats.gettQueryKey());
            submitBody.setTrainNo(trainSeats.getNo());
            submitBody.setFromCityPy(fromPY);
            submitBody.setToCityPy(toPY);

            // 设置发票
            if (null != billInfo && billInfo.isSelected()) {
                // Postage comes from the seat data. The receipt address is filled only when the
                // invoice item carries extra info; otherwise an empty Receipt is sent.
                submitBody.setPostFee(trainSeats.getPostFee());
                TrainOrderSubmitReqBody.Receipt receipt = submitBody.new Receipt();
                if (null != billInfo.getExtraInfo()) {
                    TrainOrderSubmitReqBody.City city = submitBody.new City();
                    city.setCity(billInfo.getExtraInfo().getCity());
                    city.setDistrict(billInfo.getExtraInfo().getDistrict());
                    city.setProvince(billInfo.getExtraInfo().getProvince());
                    receipt.setCity(city);
                    receipt.setAddress(billInfo.getExtraInfo().getAddress());
                    receipt.setMobile(billInfo.getExtraInfo().getMobile());
                    receipt.setUserName(billInfo.getExtraInfo().getUserName());
                    receipt.setZip(billInfo.getExtraInfo().getZip());
                }
                submitBody.setReceipt(receipt);
            }

            // 设置保险
            for (TrainOrderSubmitReqBody.Passenger passenger : submitBody.getPassengers()) {
                // Every passenger gets one copy of the chosen insurance product and its price;
                // with index -1 these fields are left as they were.
                if (selectedInsuranceIndex > -1) {
                    passenger.setInsurCount("1");
                    passenger.setInsurId(insuranceList.get(selectedInsuranceIndex).getInsuranceId());
                    passenger.setInsurPrice(insuranceList.get(selectedInsuranceIndex).getPrice());
                }
                // Passengers of type "1" (children) travel on the first adult's ID type and
                // number; if no adult was selected they keep their own.
                if ("1".equals(passenger.getPassenType()) && null !=  adultPassenger) {
                    passenger.setIdType(adultPassenger.getIdType());
                    passenger.setIdCard(adultPassenger.getIdCard());
                }
            }

            // ContactInfo is an inner class of the request body, so it is created through
            // submitBody.
            TrainOrderSubmitReqBody.ContactInfo contactInfo = submitBody.new ContactInfo();
            contactInfo.setName(phoneName);
            contactInfo.setPhone(phoneNumber);
            submitBody.setContactInfo(contactInfo);

            // Supplies the Gson type for the reply; the result comes back in setData or setErrData
            // under the name held in the first element of the same trainApiTable entry.
            Type mType = new TrainOrderResponseType(this).getType();
            getData(AppConfig.trainApiTable[12], submitBody, mType,
                    R.string.loading_train_submit, RequestMode.WITH_LOADING);
        }
    }

    /**
     * Total = passengers × seat price, plus passengers × insurance price, plus the fixed invoice
     * fee. With 2 passengers, seat "100.5" and insurance "20" this gives 201.0 + 40.0 = 241.0, or
     * 251.0 with an invoice.
     */
    final void updatePrice() {
        if (!TextUtils.isEmpty(trainSeats.getPrice())) {
            // Prices are strings, and Double.valueOf throws NumberFormatException if one isn't
            // numeric.
            totalPrice = submitBody.getPassengers().size() * Double.valueOf(trainSeats.getPrice());
            if (selectedInsuranceIndex >= 0) {
                totalPrice += submitBody.getPassengers().size()
                        * Double.valueOf(insuranceList.get(selectedInsuranceIndex).getPrice());
            }
            if (null != billInfo && billInfo.isSelected()) {
                totalPrice += extraFee;
            }
            totalPriceView.setText("¥" + totalPrice);
        } else {
            // An empty seat price leaves totalPrice and the displayed total unchanged.
            showToast("价格错误，请联系客服", false);
        }
    }

    /**
     * Back presses come here, so leaving the form always goes through this confirmation dialog;
     * its listener receives this activity.
     */
    private void showLeaveDialog() {
        new MessageDialog2(this, new WriteOrderCancelListener(this),
                View.VISIBLE, "订单就要完成了，你确定要离开吗？", "继续填写", "确定").showCenteredHideClose();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each handled request reads the result Intent, so a null Intent (for example when the
        // picker is closed without a choice) is ignored.
        if (data == null) {
            return;
        }
        // Request codes match those passed to startActivityForResult in onClick: 10 contacts, 110
        // invoice, 333 passengers, 334 insurance.
        switch (requestCode) {
            case 10:// 联系人
                try {
                    Uri contactData = data.getData();

                    // Cursor over the picked contact row; if it is null or empty, the fields stay
                    // unchanged.
                    Cursor cusor = managedQuery(contactData, null, null, null, null);

                    if (cusor == null || !cusor.moveToFirst()) {
                        return;
                    }

                    String name = cusor.getString(cusor
                            .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));//联系人昵称
                    String id = cusor.getString(cusor
                            .getColumnIndex(ContactsContract.Contacts._ID));
                    String hasPhone = cusor.getString(cusor
                            .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                    String phoneValue = null;

                    contactNameInput.setText(name);

                    //有电话号码时
                    if ("1".equalsIgnoreCase(hasPhone)) {
                        // Looks up the phone rows for the contact's _ID and keeps only the first
                        // number found.
                        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[] { id }, null);

                        if (phones.moveToFirst()) {
                            phoneValue = phones.getString(
                                    phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }

                        phones.close();

                        if (null != phoneValue) {
                            // Strips the country prefix and all whitespace, for example "+86 138
                            // 1234 5678" becomes "13812345678", then puts the cursor at the end of
                            // the field.
                            phoneValue = phoneValue.replace("+86", "");
                            phoneValue = phoneValue.replaceAll("\\s*", "");

                            contactPhoneInput.setText(phoneValue);
                            contactPhoneInput.setSelection(phoneValue.length());
                        }
                    }

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        cusor.close();
                    }
                } catch (Exception e) {
                    // Any failure during the lookup only shows a toast; the name field may already
                    // have been filled by then.
                    showToast("获取联系人失败", false);
                }
                break;
            case 110:// 发票
                // A missing extra becomes a fresh item, so billInfo is never null after this
                // branch.
                billInfo = (SelectableItem) data.getSerializableExtra("billBundle");
                if (null == billInfo) {
                    billInfo = new SelectableItem();
                }
                // A selected invoice must carry extra info, because its address fields are read
                // here. Both branches recompute the price so the fee is added or removed.
                if (billInfo.isSelected()) {
                    insuranceView.setText(billInfo.getExtraInfo().getProvince() + billInfo.getExtraInfo().getCity()
                            + billInfo.getExtraInfo().getDistrict() + billInfo.getExtraInfo().getAddress());
                    updatePrice();
                } else {
                    insuranceView.setText("不需要");
                    updatePrice();
                }
                break;
            case 333:// 选择乘客
                // Both lists are replaced outright by what the passenger screen returned.
                contactList = (ArrayList<ContactListObject>) data
                        .getExtras().getSerializable("contactList");
                selectIndexList = (ArrayList<Integer>) data.getExtras()
                        .getSerializable("selectIndexList");

                // A null contact list leaves the current passengers and rows as they were.
                if (contactList != null) {
                    int selectIndex = 0;
                    // Rebuilds from scratch: the rows, the request's passengers and the chosen
                    // adult are cleared so the new selection fully replaces the old one.
                    passengerContainer.removeAllViews();
                    submitBody.getPassengers().clear();
                    adultPassenger = null;
                    for (ContactListObject ct : contactList) {
                        // Contacts lacking a name, credential name or credential number are
                        // skipped with a toast and never reach submitBody.
                        if (!TextUtils.isEmpty(ct.getName()) && !TextUtils.isEmpty(ct.getCredentialName()) && !TextUtils.isEmpty(ct.getCredentialNo())) {
                            final View layout = layoutInflater.inflate(R.layout.train_writer_order_add_passenger_item, null);
                            TextView passengerNameView = (TextView) layout.findViewById(R.id.train_writer_order_add_passenger_item_passenger_name);
                            TextView passengerPapersView = (TextView) layout.findViewById(R.id.train_writer_order_add_passenger_item_passenger_papers);
                            ImageView buttonDelete = (ImageView) layout.findViewById(R.id.train_writer_order_add_passenger_item_rubbish);

                            // Each passenger carries the seat price and seat class, along with the
                            // contact's identity fields.
                            final TrainOrderSubmitReqBody.Passenger passenger = submitBody.new Passenger();
                            passenger.setPassengerId(ct.getContactId());
                            passenger.setPassenType(ct.getContactType());
                            passenger.setName(ct.getName());
                            passenger.setIdType(ct.getCredentialType());
                            passenger.setIdCard(ct.getCredentialNo());
                            passenger.setPassenBirthday(ct.getBirthday());
                            passenger.setTicketPrice(trainSeats.getPrice());
                            passenger.setSeatClass(seatName);


                            // 联系人类型为"1"时是儿童，否则为成人
                            int contactSelectedChild = ("1".equals(ct.getContactType())) ? 0 : 1;
                            // Contact type "1" marks a child; the first non-child in list order
                            // becomes adultPassenger.
                            if (null == adultPassenger && contactSelectedChild == 1) {
                                adultPassenger = passenger;
                            }
                            String passengerType = (contactSelectedChild == 1) ? "(成人)" : "(儿童)";
                            passengerNameView.setText("乘客：" + passenger.getName() + passengerType);

                            passengerPapersView.setText(ct.getTrainCardName() + "：" + ct.getTrainCardNo());

                            submitBody.getPassengers().add(passenger);
                            // The price is recomputed after each added passenger, so the final
                            // call reflects the full list.
                            updatePrice();
                            passengerContainer.addView(layout);

                            int length = passengerContainer.getChildCount();
                            buttonDelete.setTag(ct);
                            // The delete button holds the contact, the selectIndexList entry at
                            // the running count of added rows, and its own 1-based position among
                            // the added rows.
                            buttonDelete.setTag(R.id.train_writer_order_add_passenger_item_rubbish, selectIndexList.get(selectIndex));
                            buttonDelete.setTag(R.layout.train_writer_order_add_passenger_item, ++selectIndex);
                            // Once there are two or more rows, the row before the newest gets the
                            // middle-cell background; after the third row, child index 1 is
                            // restyled.
                            if (length > 1) {
                                passengerContainer.getChildAt(passengerContainer.getChildCount() - 1 - 1).setBackgroundResource(R.drawable.cell_searchmiddle_up);
                            }
                            // The listener gets the button, the row view and the passenger, so a
                            // single row can be removed from both the view and the request.
                            buttonDelete.setOnClickListener(new PassengerDeleteClickListener(this, buttonDelete, layout, passenger));
                        } else {
                            showToast("姓名或证件信息不完整", false);
                        }
                    }
                }
                break;
            case 334:// 选择保险
                // Index returned by the insurance screen; -1 means no insurance.
                selectedInsuranceIndex = data.getIntExtra("index", -1);
                if (selectedInsuranceIndex > -1) {
                    ((TextView) insuranceLayout.getChildAt(1))
                            .setText(insuranceList.get(selectedInsuranceIndex).getPrice() + "元/份");
                    insuranceInvoiceLayout.setVisibility(View.VISIBLE);
                } else {
                    ((TextView) insuranceLayout.getChildAt(1)).setText("不购买");
                    // Without insurance the invoice choice is reset and its row hidden, since the
                    // invoice tip text describes an insurance invoice; the price below then drops
                    // the fee.
                    billInfo = new SelectableItem();
                    insuranceView.setText("不需要");
                    insuranceInvoiceLayout.setVisibility(View.GONE);

                }
                updatePrice();
                break;
        }
    }

    /**
     * Never finishes directly; showLeaveDialog decides whether to leave.
     */
    @Override
    public void onBackPressed() {
        showLeaveDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.train_write_order_ll_attention:// 预订须知
                AppUtils.logEventType3(this, 7010, null);
                Bundle bundle = new Bundle();
                Intent intent = new Intent(activity,
                        WebViewActivity.class);
                bundle.putString("title", "预订须知");
                bundle.putString("url", attentionUrl);
                bundle.putBoolean("noshare", true);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.train_write_order_add_passenger:// 添加乘客
                Intent passengerIntent = new Intent(TrainWriteOrderActivity.this,
                        CommonContactsActivity.class);
                passengerIntent.putExtra("contactList", contactList);
                passengerIntent.putExtra("selectIndexList", selectIndexList);
                startActivityForResult(passengerIntent, 333);
                break;
            case R.id.train_write_order_add_contact:
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI), 10);
                break;
            case R.id.train_write_order_insurance_ll:
                intent = new Intent(TrainWriteOrderActivity.this, TrainInsuranceActivity.class);
                intent.putExtra("insurance", insuranceList);
                intent.putExtra("index", selectedInsuranceIndex);
                startActivityForResult(intent, 334);
                break;
            case R.id.train_write_order_ll_insurance_invoice:
                billInfo.setRemark(" ");
                Intent invoiceIntent = new Intent(this, HotelBillSelectActivity.class);
                invoiceIntent.putExtra("need_rise", false);
                invoiceIntent.putExtra("billBundle", billInfo);
                // The ¥10 in this text is the same amount updatePrice adds as extraFee.
                invoiceIntent.putExtra("tip1", "需支付¥10邮寄费，邮寄费发票将连同保险发票一起邮寄。\r\n发票不包含火车票，保险发票仅作报销凭证，将在您出行后3-7个工作日内邮寄送达。");
                startActivityForResult(invoiceIntent, 110);
                break;
            case R.id.train_write_order_submit:// 提交按钮
                // Checks run in order: name not empty, name at least 2 characters, phone not
                // empty, then Validator.isMobileNumber. The first failure shows a toast and stops,
                // so a one-character name is rejected before the phone is read.
                String phoneName = contactNameInput.getText().toString().trim();
                if ("".equals(phoneName)) {
                    showToast("请填写联系人姓名", false);
                    break;
                } else if (phoneName != null && phoneName.length() < 2) {
                    showToast("联系人姓名至少2字以上", false);
                    break;
                }

                String phoneNumber = contactPhoneInput.getText().toString()
                        .trim();

                if ("".equals(phoneNumber)) {
                    showToast("请填写联系人手机号码", false);
                    break;
                } else if (!Validator.isMobileNumber(phoneNumber)) {
                    showToast("请正确填写联系人手机号码", false);
                    break;
                }
                // The event is logged only once all the contact checks have passed.
                AppUtils.logEventType3(this, 7008, null);
                submitOrder(phoneName, phoneNumber);

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.train_write_order);
        initialize();
    }

    /**
     * Only a reply to the order submission is handled; other API names fall through to the base
     * class only.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setData(Object mData, String apiName) {
        super.setData(mData, apiName);
        if (AppConfig.trainApiTable[12][0].equals(apiName)) {
            ResponseTBaseObject resp = ((ResponseTObject<Object>) mData).getResponse();
            TrainOrderResBody body = (TrainOrderResBody) resp.getBody();

            // Builds the order summary from the reply's order IDs and the local train data, opens
            // the success screen, and finishes this form so Back doesn't return to it.
            Intent intent = new Intent(TrainWriteOrderActivity.this, TrainOrderPaySuccessActivity.class);
            GetTrainOrderDetailsResBody detailsBody = new GetTrainOrderDetailsResBody();
            detailsBody.setOrderSerId(body.getOrderSerId());
            detailsBody.setTrainNo(trainSeats.getNo());
            detailsBody.setFromCn(trainSeats.getFromPlace());
            detailsBody.setToCn(trainSeats.getToPlace());
            // Pay price is the local total from updatePrice, sent as text, so 251.0 becomes
            // "251.0".
            detailsBody.setPayPrice(totalPrice + "");
            detailsBody.setOrderId(body.getOrderId());
            intent.putExtra("GetTrainOrderDetailsResBody", detailsBody);
            intent.putExtra("title", "提交成功");
            intent.putExtra("t1", "恭喜您，信息提交成功，在您收到成功短信后，进入订单中心进行支付后即可完成购票，请记得查收。");
            intent.putExtra("t1size", 16);
            startActivity(intent);
            finish();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setErrData(Object errData, String apiName, String errCode) {
        super.setErrData(errData, apiName, errCode);
        // On a failed submission the reply body's description is shown and the form stays open for
        // another try.
        if (AppConfig.trainApiTable[12][0].equals(apiName)) {
            ResponseTBaseObject resp = ((ResponseTObject<Object>) errData).getResponse();
            TrainOrderResBody body = (TrainOrderResBody) resp.getBody();
            showToast(body.getRetDesc(), false);
        }
    }
}
