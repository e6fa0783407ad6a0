/*
 * Invoice form that switches between a personal title, taken from a chosen passenger name, and a
 * company title typed into a text field. The constructor inflates the layout, finds the widgets,
 * builds the passenger popup around the shared name list and selection index, applies the personal
 * type and starts hidden. Clicks on the two check boxes set invoiceType and switch which widgets
 * are visible. A click on the passenger text opens the popup, and InvoiceItemClickListener writes
 * the pick back through the package-private fields. getInvoiceTitle and setInvoiceTitle read or
 * write whichever widget belongs to the current type.
 */
package com.qualerel.train.flight.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.dialog.CountPopupWindow;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;

public class InvoiceView extends LinearLayout implements View.OnClickListener{
    private Activity activity;
    private CheckBox personCheckBox,companyCheckBox;
    /**
     * Package-private, like passengerPopup, passengerNames and selectedIndex, so
     * InvoiceItemClickListener can update them directly.
     */
    TextView passengerTextView;
    private EditText companyNameEdit;
    private ImageView cardIcon;
    private LinearLayout parentLayout;
    CountPopupWindow passengerPopup;
    ArrayList<String> passengerNames =new ArrayList<String>();
    private int invoiceType=0;

    /**
     * -1 means no passenger chosen yet; the item listener sets it to the tapped position.
     */
    int selectedIndex=-1;
    /**
     * Created in the field initializer, which runs before the constructor body, so it exists when
     * initPassengerPopup hands it to the popup.
     */
    private AdapterView.OnItemClickListener itemClickListener=new InvoiceItemClickListener(this);
    public InvoiceView(Activity activity,ArrayList<String> passengerNames,LinearLayout parentLayout) {
        super(activity);
        this.activity=activity;
        this.passengerNames=passengerNames;
        this.parentLayout=parentLayout;
        LayoutInflater.from(activity).inflate(R.layout.flight_invoice_layout, this);
        initViews();
        initPassengerPopup();
        applyInvoiceType(invoiceType);
        hide();
    }
    
    private void applyInvoiceType(int type){
        // Only 0 (person) and 1 (company) change the widgets; any other value leaves them as they
        // were.
        if(type==0){
            personCheckBox.setChecked(true);
            companyCheckBox.setChecked(false);
            passengerTextView.setVisibility(View.VISIBLE);
            cardIcon.setVisibility(View.VISIBLE);
            companyNameEdit.setVisibility(View.GONE);
        }else if(type==1){
            personCheckBox.setChecked(false);
            companyCheckBox.setChecked(true);
            passengerTextView.setVisibility(View.GONE);
            cardIcon.setVisibility(View.GONE);
            companyNameEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化乘机人名Popu
     */
    private void initPassengerPopup() {
        // A null list becomes an empty one so the popup always gets a list; the click handler
        // still refuses to open the popup while the list is empty.
        if(passengerNames==null){
            passengerNames=new ArrayList<String>();
        }
        passengerPopup = new CountPopupWindow(passengerNames, "请选择乘机人",selectedIndex, parentLayout, itemClickListener);
    }
    
    /**
     * 初始化控件
     */
    private void initViews() {
        personCheckBox=(CheckBox) findViewById(R.id.cb_person);
        companyCheckBox=(CheckBox) findViewById(R.id.cb_company);
        passengerTextView=(TextView) findViewById(R.id.tv_passenger);
        cardIcon=(ImageView) findViewById(R.id.iv_passenger_cardicon);
        companyNameEdit=(EditText) findViewById(R.id.et_company_name);
        
        personCheckBox.setOnClickListener(this);
        companyCheckBox.setOnClickListener(this);
        passengerTextView.setOnClickListener(this);
    }

    public void hide(){
        setVisibility(View.GONE);
    }
    
    public void selectPassenger(int index){
        passengerPopup.setSelectedIndex(index);
        passengerPopup.getAdapter().notifyDataSetChanged();
    }
    
    public void show(){
        setVisibility(View.VISIBLE);
    }
    
    public String getInvoiceTitle(){
        String title="";
        if(invoiceType==0){
            title=passengerTextView.getText().toString();
        }else if(invoiceType==1){
            title=companyNameEdit.getText().toString();
        }
        return title;
    }
    
    public int getInvoiceType(){
        return invoiceType;
    }
    @Override
    public void onClick(View v) {
        if(v==personCheckBox){
            invoiceType=0;
            applyInvoiceType(invoiceType);
        }else if(v==companyCheckBox){
            invoiceType=1;
            applyInvoiceType(invoiceType);
        }else if(v==passengerTextView){
            if(passengerNames==null || passengerNames.size()==0){
                ToastUtil.showToast("抱歉,请您先添加乘机人", activity);
            }else{
                // The popup is anchored to a view looked up in the activity's layout, not in this
                // form, so this depends on the activity containing ll_reim.
                passengerPopup.showAtLocation((View) activity.findViewById(R.id.ll_reim), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }
    
    public void setInvoiceTitle(String str){
        if(invoiceType==0){
            passengerTextView.setText(str);
        }else if(invoiceType==1){
            companyNameEdit.setText(str);
        }
    }
    
    /**
     * Stores the type and refreshes the widgets. Call it before setInvoiceTitle, which writes into
     * the widget of the current type.
     */
    public void setInvoiceType(int type){
        invoiceType=type;
        applyInvoiceType(invoiceType);
    }
}
