/*
 * Lets the user pick a card-issuing bank. onCreate inflates the layout, wires up the list and its
 * click listener, then at once requests the bank list. The asynchronous reply comes back through
 * setData, which stores the debit and credit lists and only then attaches the adapter. A failure
 * arrives in setErrData, which shows a toast and closes the screen.
 */
package com.qualerel.train.hotel;

import android.os.Bundle;
import android.widget.ListView;

import com.qualerel.entity.ReqBodyHotel.GetAliMobileWapBankReqBody;
import com.qualerel.entity.ResBodyScenery.CerditBankList;
import com.qualerel.entity.ResBodyScenery.DebitBankList;
import com.qualerel.entity.ResBodyScenery.ResponseGetAliMobileWapBank;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HotelDepositCardActivity extends MyBaseActivity<Object, Object> {

	public static final int TYPE_DEPOSITCARD = 0;

	public static final int TYPE_CERDITCARD = 1;

	private ListView bankListView;

	ArrayList<DebitBankList> debitBankList;
	ArrayList<CerditBankList> creditBankList;

	int depositType = TYPE_DEPOSITCARD;

	private void initialize() {
		setActionBarTitle("选择发卡银行");

		// Card kind chosen by the caller; it defaults to the deposit type when the extra is
		// missing.
		depositType = getIntent().getIntExtra("type", TYPE_DEPOSITCARD);

		bankListView = (ListView) findViewById(R.id.lv_choose);

		bankListView.setOnItemClickListener(new DepositCardItemClickListener(
				this));
	}

	private void loadBankList() {
		GetAliMobileWapBankReqBody body = new GetAliMobileWapBankReqBody();

		String productId = getIntent().getStringExtra("id");
		if (null == productId) {
			productId = "1";
		}
		body.setProductId(productId);

		Type responseType = new BankListTypeToken(this).getType();
		// Shows a blocking loading dialog while the request runs; the reply is tagged with the
		// first entry of this same table row.
		getData(AppConfig.creditCardApiTable[8], body, responseType,
				R.string.loading_scenery_Bank, RequestMode.DIALOG);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenery_credit_deposit_card);
		initialize();

		loadBankList();
	}

	@Override
	public void setData(Object result, String background) {
		super.setData(result, background);

		// Ignores replies to any other request and handles only the bank-list tag.
		if (background.equals(AppConfig.creditCardApiTable[8][0])) {
			ResponseGetAliMobileWapBank bankResponse = (ResponseGetAliMobileWapBank) ((ResponseTObject) result)
					.getResBodyTObject();
			debitBankList = bankResponse.getDebitBankList();
			creditBankList = bankResponse.getCerditBankList();

			// The adapter is attached only after both list fields have been set from the response.
			bankListView.setAdapter(new BankListAdapter(this));

		}

	}

	@Override
	public void setErrData(Object result, String tag, String msg) {

		super.setErrData(result, tag, msg);
		if (tag.equals(AppConfig.creditCardApiTable[8][0])) {
			showToast("加载银行信息失败，请重试", false);
			// On failure the screen closes, which returns the user to the previous page.
			this.finish();
		}

	}

}
