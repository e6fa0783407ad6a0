/*
 * Shows the screen that follows a submitted comment. onCreate reads an ItemInfo passed under
 * "bundle" and uses three of its fields: name holds an icon resource id, code holds the text to
 * share and title holds an HTML bonus message. It then fills the views from them. The share button
 * passes that text to WeChat through wxApi, sending to the timeline or to a chat depending on the
 * installed client's supported API level. Back navigation uses the ItemInfo position to return to
 * the matching order list, then finishes.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.ToastUtil;

public class CommentSuccessActivity extends MyBaseActivity implements OnClickListener{

	// 支持分享到朋友圈的最低微信版本
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

	private Button shareButton;
	private TextView bonusText;
	private ImageView iconView;
	
	

	/**
	 * Overwritten in loadCommentInfo by the intent extra, which can be null; onBackPressed checks
	 * for that.
	 */
	private ItemInfo commentInfo = new ItemInfo();
	/**
	 * Resource id kept as text and parsed with Integer.valueOf in initialize.
	 */
	private String iconResId;
	private String shareText ;
	private String bonusHtml;
	
	
	private void initialize()
	{
		shareButton = (Button) findViewById(R.id.btn_share);
		bonusText = (TextView) findViewById(R.id.tv_comment_bonus);
		iconView = (ImageView) findViewById(R.id.img_comment_success_icon);
		
		shareButton.setOnClickListener(this);
		
		// 无分享内容时不显示分享按钮
		if(TextUtils.isEmpty(shareText))
		{
			shareButton.setVisibility(View.GONE);
		}else {
			shareButton.setVisibility(View.GONE);
			shareButton.setOnClickListener(this);
		}
		
		
		// Any failure parsing or loading the id is caught and ignored, so the layout's own image
		// stays.
		if (TextUtils.isEmpty(iconResId)) {} else
		{
			try 
			{
				iconView.setImageDrawable(getResources().getDrawable(Integer.valueOf(iconResId)));
			}catch (Exception e) 
			{
			}
		}
		// Without bonus HTML a fixed thank-you line is shown; otherwise the HTML is rendered as
		// styled text.
		if(TextUtils.isEmpty(bonusHtml)){
			bonusText.setText("感谢您的点评~");
		}else{
			bonusText.setText(Html.fromHtml(bonusHtml));
		}
		
	}
	
	/**
	 * 分享到微信（需要判断是否支持分享到朋友圈）
	 * */
	private IWXAPI wxApi;
	private void shareToWeChat(String textDescription)
	{
		boolean isWXInstalled = wxApi.isWXAppInstalled();
		// 判断是否安装微信客户端
		if (!isWXInstalled)
		{
			ToastUtil.show("未安装微信客户端", this);
			return;
		}
		// Both branches build the same text message; only req.scene differs: the timeline when
		// supportApi is at least TIMELINE_SUPPORTED_VERSION, a chat session otherwise.
		int supportApi = wxApi.getWXAppSupportAPI();
		// 支持微信朋友圈接口
		if(supportApi >= TIMELINE_SUPPORTED_VERSION){
			// 初始化一个WXTextObject对象
			WXTextObject textObj = new WXTextObject();
			textObj.text = textDescription;

			// 用WXTextObject对象初始化一个WXMediaMessage对象
			final WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = textObj;
			msg.description = textDescription;

			// 构造一个Req
			final SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransactionId("text");  // transaction字段用于唯一标识一个请求
			req.message = msg;
			// WXSceneTimeline 分享到朋友圈
			// WXSceneSession 分享给朋友
			// WXSceneFavorite 分享到微信收藏
			req.scene = SendMessageToWX.Req.WXSceneTimeline;

			// 调用api接口，发送数据到微信
			wxApi.sendReq(req);
		}else{
			// 初始化一个WXTextObject对象
			WXTextObject textObj = new WXTextObject();
			textObj.text = textDescription;

			// 用WXTextObject对象初始化一个WXMediaMessage对象
			final WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = textObj;
			msg.description = textDescription;

			// 构造一个Req
			final SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransactionId("text");  // transaction字段用于唯一标识一个请求
			req.message = msg;
			// WXSceneTimeline 分享到朋友圈
			// WXSceneSession 分享给朋友
			// WXSceneFavorite 分享到微信收藏
			req.scene = SendMessageToWX.Req.WXSceneSession;

			// 调用api接口，发送数据到微信
			wxApi.sendReq(req);
		}
	}
	
	private String buildTransactionId(String type) {
		// Appends the current millisecond clock to the type, e.g. "text" followed by the millis; a
		// null type yields the millis alone, and two calls in the same millisecond give the same
		// id.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) :type + System.currentTimeMillis();
	}
	
	private void loadCommentInfo()
	{
		// The extra is cast straight to ItemInfo; when it is absent, commentInfo becomes null and
		// the three derived fields stay null, which initialize treats as empty.
		commentInfo = (ItemInfo) getIntent().getSerializableExtra("bundle");
		if (commentInfo != null)
		{
			iconResId = commentInfo.getName();
			shareText = commentInfo.getCode();
			bonusHtml = commentInfo.getTitle();
		}
	}
	

	/**
	 * 返回回到订单列表
	 * */
	@Override
	public void onBackPressed() {
		if (this.commentInfo == null)
			return;
		// Position selects the order list: 2 flight, 3 scenery, 4 travel, 5 vacation, 6 cruise
		// ship; any other value only finishes. CLEAR_TOP with SINGLE_TOP brings an existing list
		// instance in the task forward and removes the screens above it, instead of stacking a new
		// one.
		switch (commentInfo.getPosition()) {
			case 2:
				Intent flightIntent = new Intent(this,OrderListFlight.class);
				flightIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				flightIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// Only the flight list gets both extras; the scenery list gets
				// isFromCommentSuccess alone.
				flightIntent.putExtra("isFromCommentSuccess", true);
				flightIntent.putExtra("isShowOver",true);
				startActivity(flightIntent);
				break;
			case 4:
				Intent travelIntent = new Intent(this,OrderListTravel.class);
				travelIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				travelIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(travelIntent);
				break;
			case 5:
				Intent vacationIntent = new Intent(this,OrderListVacation.class);
				vacationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				vacationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(vacationIntent);
				break;
			case 3:
				Intent sceneryIntent = new Intent(this,OrderListScenery.class);
				sceneryIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				sceneryIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				sceneryIntent.putExtra("isFromCommentSuccess", true);
				startActivity(sceneryIntent);
				break;
			case 6:
				Intent cruiseshipIntent = new Intent(this,OrderListCruiseship.class);
				cruiseshipIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				cruiseshipIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(cruiseshipIntent);
				break;
			default:
				break;
		}
		// finish is called instead of super.onBackPressed, so this screen closes after the list is
		// started.
		finish();
	}
	
	@Override
	public void onClick(View v) {
		// Compares view ids, so only the share button starts a share.
		if (v.getId() == shareButton.getId()) {
			shareToWeChat(shareText);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_success_layout);
		setActionBarTitle("点评成功");
		// loadCommentInfo must run before initialize, which reads the fields it sets.
		loadCommentInfo();
		initialize();
		// wxApi is created after initialize; shareToWeChat uses it only from clicks, which arrive
		// after onCreate returns.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
	}



}
