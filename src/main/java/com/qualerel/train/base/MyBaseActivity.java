package com.qualerel.train.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.qualerel.dialog.LoadingDialog;
import com.qualerel.entity.ReqBody.GetVersionInfoReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.flip.BaseFlipActivity;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.HashMap;

public class MyBaseActivity<T, T1> extends BaseFlipActivity
  implements View.OnClickListener, DataView<T, T1>
{
  public Activity activity;
  public LoadingDialog alertDialog;
  public DisplayMetrics dm;
  public BitmapLoader imageLoader;
  public BitmapLoader imageLoaderForList;
  public Context mContext;
  /**
   * Maps the first element of a request's API array to a callback. Each key holds at most one
   * callback, and it is used once.
   */
  private HashMap<String, ResponseCallback> pendingCallbacks = new HashMap<>(10);
  private RequestController<T, T1> requestHelper;

  public static LayoutInflater layoutInflater = null;

  private void initialize()
  {
    this.mContext = this;
    this.activity = this;
    // The first activity measures the display and stores it in the static field. Later activities
    // reuse that value.
    if (ToastUtil.displayMetrics == null)
    {
      this.dm = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(this.dm);
      ToastUtil.displayMetrics = this.dm;
    }
    else
    {
      this.dm = ToastUtil.displayMetrics;
    }
    // This is a static field, so each new activity overwrites it.
    layoutInflater = (LayoutInflater)getSystemService("layout_inflater");
    this.alertDialog = new LoadingDialog(this);
    // Client info is set up only while it is still empty.
    if ("".equals(ToastUtil.clientInfo))
    {
      ToastUtil.initClientInfo(getApplication());
      if (AppConfig.lastOrderNo.equals(""))
        AppConfig.lastOrderNo = AppUtils.getLocalIpAddress();
    }
    this.imageLoader = new BitmapLoader(this.activity.getApplicationContext());
    this.imageLoaderForList = new BitmapLoader(this.activity.getApplicationContext(), R.drawable.bg_huisetupian, R.drawable.bg_huisetupian);
    // Created last, after alertDialog, which getDialog hands out.
    this.requestHelper = new RequestController<>(this.activity);
  }

  /**
   * A new request replaces any pending callback under the same key. A null callback removes the
   * old one and sends no request. The request runs without the loading dialog.
   */
  public void TCRequest(String[] paramArrayOfString, T1 paramT1, Type paramType, ResponseCallback paramResponseCallback)
  {
    if (this.pendingCallbacks.containsKey(paramArrayOfString[0]))
      this.pendingCallbacks.remove(paramArrayOfString[0]);
    if (paramResponseCallback != null)
    {
      this.pendingCallbacks.put(paramArrayOfString[0], paramResponseCallback);
      this.requestHelper.loadDataSilently(paramArrayOfString, paramT1, paramType);
    }
  }

  public void cancelMyProcess()
  {
    this.requestHelper.dismissDialog();
  }

  public void clickLeftBtn()
  {
    finish();
  }

  public void clickRightBtn()
  {
  }

  public void displayDialPhoneDialog(String paramString)
  {
    this.requestHelper.showPhoneDialog(paramString);
  }

  public void getData(String[] paramArrayOfString, T1 paramT1, Type paramType)
  {
    this.requestHelper.loadData(paramArrayOfString, paramT1, paramType);
  }

  public void getData(String[] paramArrayOfString, T1 paramT1, Type paramType, int paramInt, String paramString)
  {
    this.requestHelper.startRequest(paramArrayOfString, paramT1, paramType, paramInt, paramString);
  }

  public void getDataNoDialog(String[] paramArrayOfString, T1 paramT1, Type paramType)
  {
    this.requestHelper.loadDataSilently(paramArrayOfString, paramT1, paramType);
  }

  public void getDataNoDialog(String[] paramArrayOfString, T1 paramT1, Type paramType, String paramString)
  {
    this.requestHelper.startPageRequest(paramArrayOfString, paramT1, paramType, paramString);
  }

  @Override
  public Dialog getDialog()
  {
    return this.alertDialog;
  }

  @Override
  public void getFromBundle(RequestInfo paramRequestMode)
  {
    this.requestHelper.resumeRequest(paramRequestMode);
  }

  public void getUpdate(boolean paramBoolean)
  {
    GetVersionInfoReqBody localGetVersionInfoReqBody = new GetVersionInfoReqBody();
    localGetVersionInfoReqBody.setVersionNumber(AppConfig.appVersion);
    localGetVersionInfoReqBody.setVersionType("atrain");
    Type localType = new VersionInfoTypeToken(this).getType();
    // true shows the loading dialog; false loads silently.
    if (paramBoolean)
    {
      getData(AppConfig.noticeApiTable[15], (T1) localGetVersionInfoReqBody, localType);
      return;
    }
    getDataNoDialog(AppConfig.noticeApiTable[15], (T1) localGetVersionInfoReqBody, localType);
  }

  /**
   * The cast to E is unchecked. A wrong view type throws at the caller's assignment, not inside
   * this method.
   */
  public final <E extends View> E getView(int paramInt)
  {
    try
    {
      return (E) findViewById(paramInt);
    }
    catch (ClassCastException localClassCastException)
    {
      throw localClassCastException;
    }
  }

  @Override
  public void onClick(View paramView)
  {
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    initialize();
  }

  @Override
  protected void onCreate(Bundle paramBundle, int paramInt)
  {
    super.onCreate(paramBundle, paramInt);
    initialize();
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    if (this.imageLoader != null)
      this.imageLoader.stop();
    if (this.imageLoaderForList != null)
      this.imageLoaderForList.stop();
    if (this.alertDialog != null)
      this.alertDialog.dismiss();
    // Clearing the map means a response arriving later finds no callback to call.
    this.pendingCallbacks.clear();
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  public void openDialActivity(String paramString)
  {
    this.requestHelper.callPhone(paramString);
  }

  @Override
  public void setData(T paramT, String paramString)
  {
  }

  /**
   * The callback fires only when the response key equals the stored key exactly. It is removed
   * before onSuccess, so it runs at most once.
   */
  @Override
  public void setDataMore(T paramT, String paramString)
  {
    if (this.pendingCallbacks.containsKey(paramString))
    {
      ResponseCallback localResponseCallback2 = (ResponseCallback)this.pendingCallbacks.remove(paramString);
      localResponseCallback2.onSuccess(paramT);
    }
    // Member info is saved only for the upper-cased key of commonApiTable[4]. A null response is
    // skipped.
    if (paramString.equals(AppConfig.commonApiTable[4][0].toUpperCase()))
    {
      ResponseTObject localResponseTObject = (ResponseTObject)paramT;
      if (localResponseTObject != null)
        LoginActivity.saveMemberInfo(this, localResponseTObject);
    }
  }

  public void setErrData(ResponseHeaderObject paramResponseHeaderObject, String paramString)
  {
    // A toast is shown only for the version-info request key used by getUpdate.
    if (paramString.equals(AppConfig.noticeApiTable[15][0]))
      ToastUtil.showToast(paramResponseHeaderObject.getRspDesc(), this);
  }

  @Override
  public void setErrData(T paramT, String paramString1, String paramString2)
  {
    // When the flag is "1", only the header overload runs. The pending callback is then neither
    // called nor removed.
    if (paramString2.equals("1"))
    {
      setErrData(((ResponseTObject)paramT).getResHeaderObject(), paramString1);
      return;
    }
    // setErrDataMore runs before the callback's onError, and the callback is removed before onError.
    setErrDataMore(((ResponseTObject)paramT).getResHeaderObject(), paramString1);
    if (this.pendingCallbacks.containsKey(paramString1))
    {
      ResponseCallback localResponseCallback2 = (ResponseCallback)this.pendingCallbacks.remove(paramString1);
      localResponseCallback2.onError(((ResponseTObject)paramT).getResHeaderObject());
    }
  }

  public void setErrDataMore(ResponseHeaderObject paramResponseHeaderObject, String paramString)
  {
  }

  @Override
  public void setProcessContentText(String paramString1, String paramString2)
  {
    // A null message leaves the current text. The second argument is ignored.
    if (paramString1 != null)
      this.alertDialog.setMessage(paramString1);
  }

  public void showMyProcess()
  {
    // Set non-cancelable before the dialog is shown.
    this.alertDialog.setCancelable(false);
    this.requestHelper.showDialog();
  }

  public void showToast(String paramString, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      // 1 is LENGTH_LONG and 0 is LENGTH_SHORT. The application context is used, so the toast does
      // not depend on this activity.
      Toast.makeText(getApplicationContext(), paramString, 1).show();
      return;
    }
    Toast.makeText(getApplicationContext(), paramString, 0).show();
  }
}
