/*
 * Lets the user choose how a flight booking's reimbursement document is delivered, then hands that
 * choice back to the calling screen. initialize reads the order request, flight, passengers,
 * invoice settings and mail options from the launching intent, and initViews builds the option
 * list, the receiver address list, the airport print list and an invoice panel from them. Tapping
 * an option loads airport print points (by origin and arrival airport) or receiver addresses (for
 * a logged-in member, or from a local file otherwise). Replies and errors arrive in setDataMore,
 * setErrData and setErrDataMore, matched by flightApiTable tags. The receiverLoaded and
 * printDataLoaded flags cache both lists between taps. confirmSelection copies the chosen address
 * into the shared order request body and finishes with result code 224.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.entity.Flight.AirCompanyPubObject;
import com.qualerel.entity.Flight.CabinObject;
import com.qualerel.entity.Flight.FlightMailObj;
import com.qualerel.entity.Flight.FlightObject;
import com.qualerel.entity.Flight.MailOptionObject;
import com.qualerel.entity.Flight.RecieverObject;
import com.qualerel.entity.ReqBodyFlight.GetAirCompanyPubReqBody;
import com.qualerel.entity.ReqBodyFlight.GetCreateFlightOrderReqBody;
import com.qualerel.entity.ReqBodyFlight.GetFlightMailListReqBody;
import com.qualerel.entity.ReqBodyFlight.QueryReciverReqBody;
import com.qualerel.entity.ResBodyFlight.GetAirCompanyPubResBody;
import com.qualerel.entity.ResBodyFlight.GetFlightMailListResBody;
import com.qualerel.entity.ResBodyFlight.GetProductConfigBoxResBody;
import com.qualerel.entity.ResBodyFlight.QueryReciverResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.setting.ContactListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.flight.view.InvoiceView;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FlightReimbursementActivity extends MyBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Current mail type code. It starts from the "emsCode" extra, is replaced when an option is
     * tapped, and is replaced again from selectedOption inside confirmSelection before being
     * returned under the same key.
     */
    private String mailType;
    ListView addressListView;
    private Button addButton;
    TextView noReceiverText;
    private LinearLayout invoiceLayout;
    ProgressBar loadingBar;
    /**
     * True once a receiver query has finished, successfully or not, so getReciverList reuses the
     * list. onActivityResult and onNewIntent clear it to force a reload.
     */
    private boolean receiverLoaded;
    private ArrayList<ContactListObject> contacts = new ArrayList<>();
    private String mailSendType;
    private FlightObject flight;
    private CabinObject cabinObj;
    InvoiceView invoiceView;
    ArrayList<AirCompanyPubObject> airCompanyPubList = new ArrayList<>();
    /**
     * Receiver id to fill into the order. The value "isSelect" makes the address-copy loops in
     * confirmSelection match the first receiver. setReceivers fills an empty value with the first
     * receiver's id.
     */
    String selectedId = "";
    /**
     * Index into airCompanyPubList, taken from the "xtselect" extra and returned unchanged. The
     * entry at this index is copied into the order when print points arrive, so it must be below
     * the list size.
     */
    int printIndex = 0;
    GetCreateFlightOrderReqBody orderReqBody;
    private String invoiceTitle;
    private int invoiceType;
    private LinearLayout popupBackground;
    private GetProductConfigBoxResBody productConfigBox = new GetProductConfigBoxResBody();

    private ArrayList<FlightMailObj> mailList = new ArrayList<>();
    ArrayList<MailOptionObject> mailOptions = new ArrayList<>();
    private MailOptionObject selectedOption = new MailOptionObject();
    ArrayList<RecieverObject> receivers = new ArrayList<>();
    private FlightMailObj selectedMail = new FlightMailObj();
    ListView printListView;
    private ListView mailListView;

    /**
     * Reads every input from the launching intent's extras. It must run before initViews, which
     * reads mailOptions, contacts and the invoice fields set here. If no product config box was
     * passed, mailOptions stays an empty list and mailSendType stays null.
     */
    private void initialize() {
        Bundle bundle = getIntent().getExtras();
        mailType = bundle.getString("emsCode");
        flight = (FlightObject) bundle.getSerializable("flightObj");
        orderReqBody = (GetCreateFlightOrderReqBody) bundle.getSerializable("reqBody");
        selectedId = bundle.getString("selectId");
        printIndex = bundle.getInt("xtselect", 0);
        contacts = (ArrayList<ContactListObject>) bundle.getSerializable("contactList");
        invoiceType = bundle.getInt("invoiceType", 0);
        invoiceTitle = bundle.getString("invoiceTitle");
        cabinObj = (CabinObject) bundle.getSerializable("CabinObject");
        productConfigBox = (GetProductConfigBoxResBody) bundle.getSerializable("productConfigBoxResBody");
        // Only when the config box is present are the mail options and send type taken from it.
        if (productConfigBox != null) {
            mailOptions = productConfigBox.getMailOptionList();
            mailSendType = productConfigBox.getMailSendType();
        }
    }

    RelativeLayout titleLayout;
    private MailOptionAdapter mailOptionAdapter;
    ReceiverAdapter addressAdapter;
    AirCompanyAdapter printAdapter;
    /**
     * Position of the selected mail option. The preselect loops set it, and onItemClick sets it
     * before it notifies the option adapter.
     */
    int mailIndex = 0;

    /**
     * Returns the text from the first space up to three characters before the end, keeping the
     * leading space. For example, "x 12:45:00" has its space at 1 and length 10, so substring(1,
     * 7) gives " 12:45". Text with no space makes indexOf return -1, and substring then throws.
     */
    String formatWorkTime(String string) {
        return string.substring(string.indexOf(" "), string.length() - 3);
    }

    private void initViews() {

        printListView = (ListView) findViewById(R.id.new_print_items_listview);
        mailListView = (ListView) findViewById(R.id.new_mail_items_listview);
        mailListView.setOnItemClickListener(this);
        mailOptionAdapter = new MailOptionAdapter(this);
        mailListView.setAdapter(mailOptionAdapter);
        mailListView.setVisibility(View.VISIBLE);
        // Preselects the option whose type equals the incoming mailType. If none matches,
        // selectedOption stays a blank object and mailIndex stays 0.
        if (mailOptions != null && mailOptions.size() > 0) {
            for (int i = 0; i < mailOptions.size(); i++) {
                MailOptionObject mail = mailOptions.get(i);
                if (mail.getMailType().equals(mailType)) {
                    selectedOption = mail;
                    mailIndex = i;
                    break;
                }
            }
        }

        addressListView = (ListView) findViewById(R.id.lv_address);
        // Address rows use a separate listener object, while this activity handles only taps on
        // mail options.
        addressListView.setOnItemClickListener(new ReimbursementItemClickListener(this));
        addressAdapter = new ReceiverAdapter(this, getApplicationContext());
        addressListView.setAdapter(addressAdapter);
        // Print points are reloaded the first time the print option is picked after the views are
        // built.
        printDataLoaded = false;
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        noReceiverText = (TextView) findViewById(R.id.tv_no_recieveinfo);

        noReceiverText.setVisibility(View.GONE);

        addButton = (Button) findViewById(R.id.btn_add);
        addButton.setOnClickListener(this);
        addButton.setVisibility(View.VISIBLE);

        loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
        loadingBar.setVisibility(View.VISIBLE);
        invoiceLayout = (LinearLayout) findViewById(R.id.ll_invoice);
        popupBackground = (LinearLayout) findViewById(R.id.ll_popupbg);

        // Passenger names, in contact order, feed the invoice panel's title choices.
        ArrayList<String> passengers = new ArrayList<>();
        for (ContactListObject contact : contacts) {
            passengers.add(contact.getName());
        }

        invoiceView = new InvoiceView(this, passengers, popupBackground);
        invoiceView.setInvoiceType(invoiceType);
        invoiceView.setInvoiceTitle(invoiceTitle);
        // Type 0 with a title that equals a passenger name preselects that passenger. For example,
        // title "B" among names [A, B] selects index 1. Only the first equal name is chosen.
        if (invoiceType == 0 && (!TextUtils.isEmpty(invoiceTitle))) {
            for (int index = 0; index < passengers.size(); index++) {
                if (passengers.get(index).equals(invoiceTitle)) {
                    invoiceView.selectPassenger(index);
                    break;
                }
            }
        }
        invoiceLayout.addView(invoiceView);
        // Send type "1" shows the invoice panel at once. Otherwise it stays in its initial state
        // until InvoiceView changes it.
        if ("1".equals(mailSendType)) {
            invoiceView.show();
        }
    }

    /**
     * Both branches hide the print list and show the title bar. They differ only in showing the
     * address list or the "no receiver" text.
     */
    private void updateReceiverVisibility() {
        if (receivers.size() > 0) {
            printListView.setVisibility(View.GONE);
            addressListView.setVisibility(View.VISIBLE);
            noReceiverText.setVisibility(View.GONE);
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            printListView.setVisibility(View.GONE);
            addressListView.setVisibility(View.GONE);
            noReceiverText.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
        }
    }

    private boolean printDataLoaded;
    private GetAirCompanyPubResBody airCompanyPubResBody;

    /**
     * Shows the cached print list if it was already fetched. Otherwise it sends a request with the
     * flight's origin and arrival airport codes, and setDataMore handles the reply under tag
     * flightApiTable[33][0].
     */
    final void loadAirCompanyPubs() {
        if (printDataLoaded) {
            loadingBar.setVisibility(View.GONE);
            printListView.setVisibility(View.VISIBLE);
            addressListView.setVisibility(View.GONE);
            noReceiverText.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
        } else {
            GetAirCompanyPubReqBody reqBody = new GetAirCompanyPubReqBody();
            reqBody.setArriveAirportCode(flight.getArriveAirportCode());
            reqBody.setOriginAirportCode(flight.getOriginAirportCode());
            Type type = new AirCompanyTypeToken(this).getType();
            getDataNoDialog(AppConfig.flightApiTable[33], reqBody, type, RequestMode.SECONDARY);
        }
    }

    /**
     * Checks the chosen delivery and returns it to the caller. With no options at all it only
     * shows a toast. For types "2" and "3" it also requires at least one airport print point. It
     * then runs the same result-building steps as the final branch.
     */
    private void confirmSelection() {
        String mailPrice, mailDesc;
        if (mailOptions.size() == 0) {
            ToastUtil.show("请先选择配送地址", this);
        } else if ("2".equals(mailType) || "3".equals(mailType)) {
            if (airCompanyPubList.size() == 0) {
                ToastUtil.show("请选择其他配送方式", this);
            } else {
                // The charge is cut at the first dot, so "20.00" becomes "20" and "15" stays "15".
                mailPrice = selectedOption.getCharge();
                if (mailPrice.contains(".")) {
                    mailPrice = mailPrice.substring(0, mailPrice.indexOf("."));
                }
                mailDesc = selectedOption.getMailDesc();
                mailType = selectedOption.getMailType();

                // These types need a postal address. With no receivers loaded, the method returns
                // early and the screen stays open.
                if ("0".equals(mailType) || "1".equals(mailType) || "4".equals(mailType) || "5".equals(mailType) || "6".equals(mailType)) {
                    if ((receivers.size() == 0)) {
                        ToastUtil.show("请先选择地址", this);
                        return;
                    }
                    // The first receiver whose id equals selectedId, or receiver 0 when selectedId
                    // is "isSelect", has its address and contact copied into the order body. An
                    // empty selectedId copies nothing, yet the activity still finishes.
                    if (receivers.size() > 0 && !TextUtils.isEmpty(selectedId)) {
                        for (int i = 0; i < receivers.size(); i++){
                            RecieverObject rec = receivers.get(i);
                            if (selectedId.equals("isSelect") || selectedId.equals(receivers.get(i).getId())) {
                                orderReqBody.setSendProvince(rec.getReciverProvinceName());
                                orderReqBody.setSendCity(rec.getReciverCityName());
                                orderReqBody.setSendCounty(rec.getReciverDistrictName());
                                orderReqBody.setSendAddress(rec.getReciverStreetAddress());
                                orderReqBody.setSendLinker(rec.getReciverName());
                                orderReqBody.setSendTele(rec.getReciverMobileNumber());
                                orderReqBody.setSendPostCode(rec.getzCode());
                                break;
                            }
                        }

                    }
                }

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("reimbusementData", mailDesc);
                bundle.putString("emsPrice", mailPrice);
                bundle.putString("emsCode", mailType);
                bundle.putString("isNeedAddress", selectedOption.getIsNeedAddress());
                bundle.putSerializable("reqBody", orderReqBody);
                bundle.putString("selectId", selectedId);
                bundle.putInt("xtselect", printIndex);
                // Invoice type and title are read back from the panel here, so edits made on
                // screen replace the values passed in.
                invoiceType = invoiceView.getInvoiceType();
                invoiceTitle = invoiceView.getInvoiceTitle();
                bundle.putInt("invoiceType", invoiceType);
                bundle.putString("invoiceTitle", invoiceTitle);
                intent.putExtras(bundle);
                // Result code 224 carries every chosen value and the updated order body back to
                // the caller, and this screen closes.
                setResult(224, intent);
                finish();
            }
        } else {
            // Same steps as in the print branch, without the print-point check.
            mailPrice = selectedOption.getCharge();
            if (mailPrice.contains(".")) {
                mailPrice = mailPrice.substring(0, mailPrice.indexOf("."));
            }
            mailDesc = selectedOption.getMailDesc();
            mailType = selectedOption.getMailType();

            if ("0".equals(mailType) || "1".equals(mailType) || "4".equals(mailType) || "5".equals(mailType) || "6".equals(mailType)) {
                if ((receivers.size() == 0)) {
                    ToastUtil.show("请先选择地址", this);
                    return;
                }
                if (receivers.size() > 0 && !TextUtils.isEmpty(selectedId)) {
                    for (int i = 0; i < receivers.size(); i++){
                        RecieverObject rec = receivers.get(i);
                        if (selectedId.equals("isSelect") || selectedId.equals(receivers.get(i).getId())) {
                            orderReqBody.setSendProvince(rec.getReciverProvinceName());
                            orderReqBody.setSendCity(rec.getReciverCityName());
                            orderReqBody.setSendCounty(rec.getReciverDistrictName());
                            orderReqBody.setSendAddress(rec.getReciverStreetAddress());
                            orderReqBody.setSendLinker(rec.getReciverName());
                            orderReqBody.setSendTele(rec.getReciverMobileNumber());
                            orderReqBody.setSendPostCode(rec.getzCode());
                            break;
                        }
                    }
                }
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("reimbusementData", mailDesc);
            bundle.putString("emsPrice", mailPrice);
            bundle.putString("emsCode", mailType);
            bundle.putString("isNeedAddress", selectedOption.getIsNeedAddress());
            bundle.putSerializable("reqBody", orderReqBody);
            bundle.putString("selectId", selectedId);
            bundle.putInt("xtselect", printIndex);
            invoiceType = invoiceView.getInvoiceType();
            invoiceTitle = invoiceView.getInvoiceTitle();
            bundle.putInt("invoiceType", invoiceType);
            bundle.putString("invoiceTitle", invoiceTitle);
            intent.putExtras(bundle);
            setResult(224, intent);
            finish();
        }
    }



    /**
     * Reuses the loaded receivers if receiverLoaded is set. A logged-in user with a token gets a
     * server query under tag flightApiTable[23][0], keyed by the token as member id. Anyone else
     * gets the list stored in the local "addresslist.dat" file.
     */
    public void getReciverList() {
        if (receiverLoaded) {
            printListView.setVisibility(View.GONE);
            loadingBar.setVisibility(View.GONE);
            updateReceiverVisibility();
        } else {
            if (AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken)) {
                // Clearing first means the address list holds no stale rows while the query is
                // pending.
                receivers.clear();
                QueryReciverReqBody reqBody = new QueryReciverReqBody();
                reqBody.setMemberId(AppConfig.userToken);
                Type type = new ReceiverTypeToken(this).getType();
                getDataNoDialog(AppConfig.flightApiTable[23], reqBody, type, RequestMode.SECONDARY);
            } else {
                ArrayList<RecieverObject> list = new ArrayList<RecieverObject>();
                Object obj = AppUtils.loadObject("passenger", "addresslist.dat");
                // The stored object is used only if it is an ArrayList. Finding one also hides the
                // add button. Without one, an empty list is shown.
                if ((obj != null) && (obj instanceof ArrayList)) {
                    list = (ArrayList<RecieverObject>) obj;
                    addButton.setVisibility(View.GONE);
                }
                // without a chosen id, the first stored address is used
                if (TextUtils.isEmpty(selectedId)) {
                    selectedId = "isSelect";
                }
                setReceivers(list);
                loadingBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests the mail list for the flight's airline code. setDataMore handles the reply under
     * tag flightApiTable[2][0].
     */
    public void getReimbursement() {
        GetFlightMailListReqBody reqBody = new GetFlightMailListReqBody();
        reqBody.setAirCompanyCode(flight.getAirCompanyCode());
        Type type = new MailListTypeToken(this).getType();
        getDataNoDialog(AppConfig.flightApiTable[2], reqBody, type, RequestMode.PRIMARY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result code 1234 triggers a reload, whatever the request code, and clearing
        // receiverLoaded forces the reload past the cache.
        if (resultCode == 1234) {
            receiverLoaded = false;
            getReciverList();
        }
    }

    @Override
    public void onClick(View view) {
        // Opens the add-address screen with the current order body and selected id, using request
        // code 8888. The reply is handled in onActivityResult.
        if (view == addButton) {
            Intent intent = new Intent(this, FlightReimbursementAddAddress.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("reqBody", orderReqBody);
            bundle.putString("selectId", selectedId);
            intent.putExtras(bundle);
            startActivityForResult(intent, 8888);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_reimbursement);
        setActionBarTitle("报销凭证");

        // initialize must come first, because initViews reads the fields it sets.
        initialize();
        initViews();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.action_bar_passenger_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Makes the tapped option current and picks which panel to load from its two flags. Both flags
     * "0" hides every panel and the invoice view. The two "1" checks are separate if statements,
     * so an option needing both runs the print load and then the address load. Each branch first
     * shows the spinner and hides the lists until its data is shown.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mailIndex = position;
        mailOptionAdapter.notifyDataSetChanged();
        mailType = mailOptions.get(position).getMailType();
        selectedOption = mailOptions.get(position);
        String isNeedAddress = selectedOption.getIsNeedAddress();
        String isNeedPrint = selectedOption.getIsNeedPrint();

        if ("0".equals(isNeedPrint) && "0".equals(isNeedAddress)) {
            addressListView.setVisibility(View.GONE);
            noReceiverText.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
            printListView.setVisibility(View.GONE);
            invoiceView.hide();
        }
        // 发票打印事件
        if ("1".equals(isNeedPrint)) {
            AppUtils.logEventType0(this, 3057, null);
            loadingBar.setVisibility(View.VISIBLE);
            addressListView.setVisibility(View.GONE);
            noReceiverText.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
            printListView.setVisibility(View.GONE);
            loadAirCompanyPubs();
        }
        // 快递邮寄事件
        if ("1".equals(isNeedAddress)) {
            AppUtils.logEventType0(this, 3058, null);
            loadingBar.setVisibility(View.VISIBLE);
            addressListView.setVisibility(View.GONE);
            noReceiverText.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
            printListView.setVisibility(View.GONE);
            getReciverList();
        }
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {
        // Logs the event and then confirms. super is still called for every item.
        case R.id.menu_confirm:
            AppUtils.logEventType0(this, 3059, null);
            confirmSelection();
            break;
        }
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        addressListView.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
        // Replaces the order body and selected id with those in the new intent. The receiver cache
        // is then cleared so the list is fetched again.
        orderReqBody = (GetCreateFlightOrderReqBody) intent.getExtras().getSerializable("reqBody");
        selectedId = intent.getExtras().getString("selectId");
        receiverLoaded = false;
        getReciverList();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void setDataMore(Object resData, String rspTag) {
        super.setDataMore(resData, rspTag);
        // 报销
        if (rspTag.equals(AppConfig.flightApiTable[2][0])) {

            GetFlightMailListResBody mailListResBody = (GetFlightMailListResBody) ((ResponseTObject) resData).getResponse().getBody();
            loadingBar.setVisibility(View.GONE);
            mailList = mailListResBody.getFlightMailList();

            mailOptionAdapter = new MailOptionAdapter(this);
            mailListView.setAdapter(mailOptionAdapter);
            mailListView.setVisibility(View.VISIBLE);

            if (mailList != null && mailList.size() > 0) {
                for (int i = 0; i < mailList.size(); i++) {
                    FlightMailObj mail = mailList.get(i);
                    if (mail.getMailCode().equals(mailType)) {
                        selectedMail = mail;
                        mailIndex = i;
                        break;
                    }
                }
            }

        }

        // Tag 83 reply replaces the mail options with those in the product config box. It then
        // selects the option matching mailType, the same way initViews does.
        if (rspTag.equals(AppConfig.flightApiTable[83][0])) {
            ResponseTObject res = (ResponseTObject) resData;
            if (res != null) {
                productConfigBox = (GetProductConfigBoxResBody) res.getResponse().getBody();
                mailOptions = productConfigBox.getMailOptionList();

                mailOptionAdapter = new MailOptionAdapter(this);
                mailListView.setAdapter(mailOptionAdapter);
                mailListView.setVisibility(View.VISIBLE);

                if (mailOptions != null && mailOptions.size() > 0) {
                    for (int i = 0; i < mailOptions.size(); i++) {
                        MailOptionObject mail = mailOptions.get(i);
                        if (mail.getMailType().equals(mailType)) {
                            selectedOption = mail;
                            mailIndex = i;
                            break;
                        }
                    }
                }
            }
        }

        if (rspTag.equals(AppConfig.flightApiTable[23][0])) {
            ResponseTObject response = (ResponseTObject) resData;
            // A null response leaves the receivers as they were. receiverLoaded is still set after
            // the null check, so the request is not repeated.
            if (response != null) {
                QueryReciverResBody body = (QueryReciverResBody) response.getResponse().getBody();
                loadingBar.setVisibility(View.GONE);
                setReceivers(body.getReciverList());
                printListView.setVisibility(View.GONE);
            }
            receiverLoaded = true;
        }

        if (rspTag.equals(AppConfig.flightApiTable[33][0])) {
            ResponseTObject res = (ResponseTObject) resData;
            airCompanyPubResBody = (GetAirCompanyPubResBody) res.getResBodyTObject();

            airCompanyPubList = airCompanyPubResBody.getAirCompanyPubList();

            printAdapter = new AirCompanyAdapter(this);
            printListView.setAdapter(printAdapter);
            // With at least one print point, the entry at printIndex is written into the order as
            // print service id and airport address. An empty reply leaves the order unchanged, and
            // confirmSelection then refuses types "2" and "3".
            if (airCompanyPubList.size() > 0) {
                orderReqBody.setAirPrintServiceID(airCompanyPubList.get(printIndex).getPubId());
                orderReqBody.setAirPortPrintAddr(airCompanyPubList.get(printIndex).getAirportStationAddr());
            }
            printListView.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            addressListView.setVisibility(View.GONE);
            noReceiverText.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
            // Caches the print list, so later taps on a print option only make it visible.
            printDataLoaded = true;
        }
    }

    @Override
    public void setErrData(ResponseHeaderObject resHeader, String rspTag) {
        super.setErrData(resHeader, rspTag);
        if (rspTag.equals(AppConfig.flightApiTable[2][0])) {
            ToastUtil.show(resHeader.getRspDesc(), this);
        }

        if (rspTag.equals(AppConfig.flightApiTable[23][0])) {
            printListView.setVisibility(View.GONE);
            titleLayout.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.VISIBLE);
            receiverLoaded = true;
        }

        // A failed print query leaves printDataLoaded false, so the next tap on a print option
        // sends the request again.
        if (rspTag.equals(AppConfig.flightApiTable[33][0])) {
            printListView.setVisibility(View.GONE);
            addressListView.setVisibility(View.GONE);
            noReceiverText.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
            ToastUtil.show("暂无机场打印信息", getApplicationContext());
        }
    }

    @Override
    public void setErrDataMore(ResponseHeaderObject resHeader, String rspTag) {
        super.setErrDataMore(resHeader, rspTag);
        // The spinner is hidden for any failing tag, before the tag-specific handling.
        loadingBar.setVisibility(View.GONE);
        if (rspTag.equals(AppConfig.flightApiTable[2][0])) {
            ToastUtil.show(resHeader.getRspDesc(), this);
        }
        if (rspTag.equals(AppConfig.flightApiTable[33][0])) {
            printListView.setVisibility(View.GONE);
            addressListView.setVisibility(View.GONE);
            noReceiverText.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
            ToastUtil.show("暂无机场打印信息", getApplicationContext());
        }

        if (rspTag.equals(AppConfig.flightApiTable[23][0])) {
            printListView.setVisibility(View.GONE);
            titleLayout.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.VISIBLE);
            receiverLoaded = true;
        }
    }

    /**
     * Copies the given items into the existing receivers list rather than keeping the caller's
     * list. A null list leaves it empty. An empty selectedId becomes the first receiver's id. The
     * adapter is notified only when rows exist, and the visibility update always runs.
     */
    private void setReceivers(ArrayList<RecieverObject> list) {
        if (receivers != null) {
            receivers.clear();
        } else {
            receivers = new ArrayList<RecieverObject>();
        }
        if (list != null) {
            for (RecieverObject reciever : list) {
                receivers.add(reciever);
            }
            if ((receivers != null) && (receivers.size() > 0)) {
                if (TextUtils.isEmpty(selectedId)) {
                    selectedId = receivers.get(0).getId();
                }
                addressAdapter.notifyDataSetChanged();
            }
        }
        updateReceiverVisibility();
    }
}
