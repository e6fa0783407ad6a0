/*
 * Lists the insurance options passed in the "insurance" extra, marks the one at "index" (or the
 * not-buy row when the index is negative), and lets the user change the choice. selectedLayout
 * tracks the highlighted row so its mark can be cleared when another is chosen, and the
 * explanation panel shows the chosen option's text and toggles on tap. The confirm menu returns
 * selectedIndex with result code 333 and closes.
 */
package com.qualerel.train.train;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.entity.ResBodyTrain.GetTrainInsurancesResBody.InsuranceInfo;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.util.ArrayList;

public class TrainInsuranceActivity extends MyBaseActivity<Object, Object> implements View.OnClickListener {
    private LinearLayout listLayout;

    ArrayList<InsuranceInfo> insurances;// 所有保险
    /**
     * -1 means no insurance is bought.
     */
    int selectedIndex;// 选中的序号
    TextView explainText;// 保险说明
    LinearLayout explainLayout;
    /**
     * Row currently marked, so its green text and check mark can be cleared when the choice
     * changes.
     */
    RelativeLayout selectedLayout;
    private RelativeLayout notBuyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.train_insurance);
        initialize();
    }

    /** 初始化界面 */
    private void initialize() {
        setActionBarTitle("保险");
        // 获取传递的数据的对象
        Intent intent = getIntent();

        // A null list draws no rows and leaves only the not-buy row.
        insurances = (ArrayList<InsuranceInfo>) intent.getSerializableExtra("insurance");
        listLayout = (LinearLayout) findViewById(R.id.train_insurance_parent);
        explainLayout = (LinearLayout) findViewById(R.id.trian_insurance_explain_ll);// 说明

        explainText = (TextView) findViewById(R.id.trian_insurance_explain_tv);
        explainText.setMovementMethod(ScrollingMovementMethod.getInstance());
        explainLayout.setOnClickListener(this);

        notBuyLayout = (RelativeLayout) findViewById(R.id.train_insurance_not_buy);
        notBuyLayout.setOnClickListener(this);// 不购买

        selectedIndex = intent.getIntExtra("index", -1);

        if (insurances != null) {
            for (int i = 0; i < insurances.size(); i++) {
                // Each row's child 0 is its name text and child 1 its check mark; the marking code
                // here and in onClick depends on that order.
                RelativeLayout layout = (RelativeLayout) layoutInflater.inflate(R.layout.train_insurance_item, null);

                if (i == 0) {// 第一项使用顶部背景
                    layout.setBackgroundResource(R.drawable.selector_cell_top);
                } else {
                    layout.setBackgroundResource(R.drawable.selector_cell_middle);
                }

                // The listener gets the row's index and view so it can move the selection to it.
                layout.setOnClickListener(new InsuranceSelectListener(this, i, layout));

                // The preselected row is marked green, and its explanation and header text fill
                // the panel.
                if (selectedIndex == i) {
                    selectedLayout = layout;
                    layout.getChildAt(1).setVisibility(View.VISIBLE);// 显示选中标记
                    TextView t = (TextView) layout.getChildAt(0);
                    t.setTextColor(getResources().getColor(R.color.green));
                    explainText.setText(insurances.get(i).getExplain());
                    t = (TextView) explainLayout.getChildAt(0);
                    t.setText(insurances.get(i).getShortName() + insurances.get(i).getPrice() + "元/份  保险说明");
                }

                TextView nameText = (TextView) layout.getChildAt(0);
                nameText.setText(insurances.get(i).getShortName() + insurances.get(i).getPrice() + "元/份  保额"
                        + insurances.get(i).getQuota() + "万");
                listLayout.addView(layout);
            }
        }

        // A negative index marks the not-buy row and hides the explanation; an index at or past
        // the list size marks no row and leaves the not-buy row unmarked too.
        if (selectedIndex < 0)// 未选择保险
        {
            TextView t = (TextView) notBuyLayout.getChildAt(0);
            t.setTextColor(getResources().getColor(R.color.green));
            notBuyLayout.getChildAt(1).setVisibility(View.VISIBLE);
            explainLayout.setVisibility(View.GONE);// 说明
            explainText.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.action_bar_passenger_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_confirm:
                Intent intent = new Intent();
                // Returns the choice, -1 for none, under result code 333.
                intent.putExtra("index", selectedIndex);
                setResult(333, intent);
                finish();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.train_insurance_not_buy:
                selectedIndex = -1;

                TextView t = (TextView) notBuyLayout.getChildAt(0);
                t.setTextColor(getResources().getColor(R.color.green));

                notBuyLayout.getChildAt(1).setVisibility(View.VISIBLE);// 显示选中标记

                // The previous row is cleared only when it is not the tapped view, so tapping
                // not-buy again keeps its mark.
                if (selectedLayout != null && selectedLayout != v) {
                    selectedLayout.getChildAt(1).setVisibility(View.GONE);
                    t = (TextView) selectedLayout.getChildAt(0);
                    t.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
                }

                // The not-buy row becomes the marked row, so choosing an option afterwards clears
                // it.
                selectedLayout = (RelativeLayout) v;
                explainText.setVisibility(View.GONE);
                explainLayout.setVisibility(View.GONE);
                break;

            case R.id.trian_insurance_explain_ll:
                // Tapping the header toggles the explanation text.
                if (explainText.getVisibility() == View.GONE) {
                    explainText.setVisibility(View.VISIBLE);
                } else {
                    explainText.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }

}
