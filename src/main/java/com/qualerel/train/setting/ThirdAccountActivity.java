/*
 * Shows which partner accounts are bound and lets the user start binding the others. initialize
 * finds the four rows and registers the WeChat API. onResume calls refreshBindingState each time
 * the screen comes back, so a binding finished in one of the login activities appears without
 * recreating this one. Bound accounts come from the thirdaccount string in the myPreferences_pro
 * preferences, with one digit per account type. Clicking a row opens its login activity, with this
 * class in the fromclass extra.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.setting.thirdlogin.AlipayLoginActivity;
import com.qualerel.train.setting.thirdlogin.QQLoginWebActivity;
import com.qualerel.train.setting.thirdlogin.SinaLoginWebActivity;
import com.qualerel.train.setting.thirdlogin.WeixinLoginActivity;
import com.qualerel.util.ToastUtil;

/************************************************
 * 合作账户绑定界面，包括微信、新浪、腾讯和支付宝四种账户
 ***********************/
public class ThirdAccountActivity extends MyBaseActivity<Object, Object> implements
        View.OnClickListener
{
    /**
     * In this class it is used only to check whether the WeChat client is installed before the
     * weixin login opens.
     */
    private IWXAPI wxApi;

    private ImageView weixinIcon;
    private TextView weixinText;
    private LinearLayout weixinLayout;
    private ImageView sinaIcon;
    private TextView sinaText;
    private LinearLayout sinaLayout;
    private ImageView tencentIcon;
    private TextView tencentText;
    private LinearLayout tencentLayout;
    private ImageView alipayIcon;
    private TextView alipayText;
    private LinearLayout alipayLayout;

    private void initialize()
    {
        setActionBarTitle("合作账号管理");
        // The same app id string is used both to create the API object and to register it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID");
        wxApi.registerApp("YOUR_WEIXIN_APP_ID");
        weixinIcon = (ImageView) findViewById(R.id.img_third_weixin);
        sinaIcon = (ImageView) findViewById(R.id.img_third_sina);
        tencentIcon = (ImageView) findViewById(R.id.img_third_tencent);
        alipayIcon = (ImageView) findViewById(R.id.img_third_zhifubao);
        weixinText = (TextView) findViewById(R.id.tv_third_weixin);
        sinaText = (TextView) findViewById(R.id.tv_third_sina);
        tencentText = (TextView) findViewById(R.id.tv_third_tencent);
        alipayText = (TextView) findViewById(R.id.tv_third_zhifubao);
        weixinLayout = (LinearLayout) findViewById(R.id.ll_third_weixin);
        sinaLayout = (LinearLayout) findViewById(R.id.ll_third_sina);
        tencentLayout = (LinearLayout) findViewById(R.id.ll_third_tencent);
        alipayLayout = (LinearLayout) findViewById(R.id.ll_third_zhifubao);
        weixinLayout.setOnClickListener(this);
        sinaLayout.setOnClickListener(this);
        tencentLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
    }

    private void refreshBindingState() {

        // A missing entry yields an empty string, so no row is marked.
        SharedPreferences prefs = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
        String acc = prefs.getString("thirdaccount", "");
        // Each digit is found with contains, so order and separators in the string do not matter:
        // 2 marks sina, 1 tencent, 3 alipay and 4 weixin. For example, the value 1,4 marks the
        // tencent and weixin rows.
        if (acc.contains("2")) {
            sinaIcon.setImageResource(R.drawable.btn_personal_weibo_down);
            sinaText.setTextColor(getResources().getColor(
                    R.color.c_tcolor_dark_grey));
            sinaText.setText("已绑定");
            sinaText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // A marked row is greyed, labelled as bound, loses its compound drawables and stops
            // taking clicks. This method only marks rows, and an unmarked row keeps its layout
            // defaults.
            sinaLayout.setClickable(false);
        }
        if (acc.contains("1")) {
            tencentIcon.setImageResource(R.drawable.btn_personal_qq_down);
            tencentText.setTextColor(getResources().getColor(
                    R.color.c_tcolor_dark_grey));
            tencentText.setText("已绑定");
            tencentText.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    null);
            tencentLayout.setClickable(false);
        }
        if (acc.contains("3")) {
            alipayIcon.setImageResource(R.drawable.btn_personal_paypal_down);
            alipayText.setTextColor(getResources().getColor(
                    R.color.c_tcolor_dark_grey));
            alipayText.setText("已绑定");
            alipayText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            alipayLayout.setClickable(false);
        }
        if (acc.contains("4")) {
            weixinIcon.setImageResource(R.drawable.btn_personal_weixin_down);
            weixinText.setTextColor(getResources().getColor(
                    R.color.c_tcolor_dark_grey));
            weixinText.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    null);
            weixinText.setText("已绑定");
            weixinLayout.setClickable(false);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.ll_third_weixin:
        {
            // If the WeChat client is not installed, the click ends with a toast and no activity
            // starts.
            if (!wxApi.isWXAppInstalled()) {
                ToastUtil.show("未安装微信客户端", this);
                break;
            }
            Intent intent = new Intent(this, WeixinLoginActivity.class);
            // The extra carries this Class object, which the intent stores as a Serializable
            // value.
            intent.putExtra("fromclass", ThirdAccountActivity.class);
            startActivity(intent);
            break;
        }
        case R.id.ll_third_tencent:
        {
            Intent intent = new Intent(this, QQLoginWebActivity.class);
            intent.putExtra("fromclass", ThirdAccountActivity.class);
            startActivity(intent);
            break;
        }

        case R.id.ll_third_sina:
        {
            Intent intent = new Intent(this, SinaLoginWebActivity.class);
            intent.putExtra("fromclass", ThirdAccountActivity.class);
            startActivity(intent);
            break;
        }
        case R.id.ll_third_zhifubao:
        {
            Intent intent = new Intent(this, AlipayLoginActivity.class);
            intent.putExtra("fromclass", ThirdAccountActivity.class);
            startActivity(intent);
            break;
        }
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_account);
        initialize();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        refreshBindingState();
    }

}
