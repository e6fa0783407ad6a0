/*
 * Loads the bank list for a card payment and shows either the credit or the debit banks, chosen by
 * the "tag" extra. onCreate reads the extras, finds the list view and sends one request for
 * creditCardApiTable[8]. setData fills two parallel lists from the matching half of the reply and
 * passes the names to SceneryCardListAdapter. setErrData shows a toast and closes the screen.
 */
package com.qualerel.train.scenery;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.qualerel.entity.ReqBody.EmptyReqBody;
import com.qualerel.entity.ResBodyScenery.CerditBankList;
import com.qualerel.entity.ResBodyScenery.DebitBankList;
import com.qualerel.entity.ResBodyScenery.ResponseGetAliMobileWapBank;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SceneryCreditDepositCardActivity extends MyBaseActivity {
	/**
	 * These values are compared with the "tag" extra; any other value leaves the bank list empty
	 * because neither branch in setData matches.
	 */
	public static final String CREDIT_TYPE = "credit";
	public static final String DEPOSIT_TYPE = "deposit";
	public static final int ordersubmitCode = 1;
	public static final int realNameCode = 2;
	public static final int orderDetailCode = 3;

	private String payType;
	private String paymentName;
	private ListView listView;

	private ArrayList<String> bankNames = new ArrayList<String>();
	/**
	 * Kept in the same order as bankNames, so entry i is the cashier code of the bank named at
	 * index i.
	 */
	ArrayList<String> bankCodes = new ArrayList<String>();

	private void initialize() {
		Bundle bundle = getIntent().getExtras();
		// A missing or empty tag falls back to the credit list, and a missing payment name falls
		// back to a default title.
		payType = bundle.getString("tag");
		if (TextUtils.isEmpty(payType)) {
			payType = CREDIT_TYPE;
		}

		paymentName = bundle.getString("paymentName");
		if (TextUtils.isEmpty(paymentName)) {
			paymentName = "信用卡快捷支付";
		}
		setActionBarTitle(paymentName);
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.lv_choose);
	}

	private void loadBankList() {
		Type type=new SceneryBankCardTypeToken(this).getType();
		getData(AppConfig.creditCardApiTable[8], new EmptyReqBody(), type,
				R.string.loading_scenery_Bank,RequestMode.TYPE_SECOND);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenery_credit_deposit_card);
		initialize();
		initViews();
		loadBankList();
	}

	@Override
	public void setData(Object result, String dataTag) {
		super.setData(result, dataTag);
		if (dataTag.equals(AppConfig.creditCardApiTable[8][0])) {
			ResponseTObject mResponseTObject = (ResponseTObject) result;
			ResponseGetAliMobileWapBank bodyBankObject = (ResponseGetAliMobileWapBank) mResponseTObject
					.getResBodyTObject();
			// Both lists are emptied before filling, so a repeated response replaces the rows
			// instead of adding duplicates.
			if (bankNames != null && bankCodes != null) {
				bankNames.clear();
				bankCodes.clear();
			} else {
				bankNames = new ArrayList<String>();
				bankCodes = new ArrayList<String>();
			}

			if (payType.equals(CREDIT_TYPE)) {
				ArrayList<CerditBankList> cerditBankList = bodyBankObject
						.getCerditBankList();
				for (int i = 0; i < cerditBankList.size(); i++) {
					bankNames.add(cerditBankList.get(i).getName());
					bankCodes.add(cerditBankList.get(i).getCashiercode());
				}
			}
			if (payType.equals(DEPOSIT_TYPE)) {
				ArrayList<DebitBankList> debitBankList = bodyBankObject
						.getDebitBankList();
				for (int i = 0; i < debitBankList.size(); i++) {
					bankNames.add(debitBankList.get(i).getName());
					bankCodes.add(debitBankList.get(i).getCashiercode());
				}
			}

			// Only the names go to the adapter; the codes stay in bankCodes at the same positions.
			listView.setAdapter(new SceneryCardListAdapter(this,
					bankNames));
		}
	}

	@Override
	public void setErrData(Object result, String dataTag, String code) {
		super.setErrData(result, dataTag, code);
		if (dataTag.equals(AppConfig.creditCardApiTable[8][0])) {
			ToastUtil.showToast("加载银行信息失败，请重试", this);
			// The screen has nothing to offer without the bank list, so a failed load closes it
			// after the message.
			finish();
		}
	}

}
