/*
 * Base for activities that host a Baidu MapView on top of the slide-menu activity. Each onCreate
 * runs super, initializes a flip gesture helper, then calls initMap and startMap on the
 * application. MapView lifecycle calls go to getMapView() only when it is non-null. Destroy, pause
 * and resume are forwarded before super, while save and restore are forwarded after super. Touch
 * events are offered to the gesture helper first.
 */
package com.qualerel.train.base;

import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Toast;

import com.baidu.mapapi.map.MapView;
import com.qualerel.train.R;
import com.qualerel.train.base.flip.FlipGestureHelper;
import com.qualerel.train.base.flip.FlipTransition;

public abstract class MyBaseMapActivity<T, T1> extends MyBaseSlideMenuActivity<T, T1>
{
  protected TongChengApplication app;
  private FlipGestureHelper gestureHelper = new FlipGestureHelper(this);
  protected int SDK = Build.VERSION.SDK_INT;

  /**
   * Starts a KeyEventThread carrying the given key code and returns at once.
   */
  public static void simulateKey(int keyCode)
  {
    new KeyEventThread(keyCode).start();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev)
  {
    // When the helper consumes the event, the normal view dispatch is skipped.
    return this.gestureHelper.handleTouchEvent(ev) ? true : super.dispatchTouchEvent(ev);
  }

  /**
   * Subclasses return their map view, which may be null; every caller here checks.
   */
  protected abstract MapView getMapView();

  protected void initMapAppInfo()
  {
    // Requires the application to be a TongChengApplication, otherwise the cast throws
    // ClassCastException.
    this.app = ((TongChengApplication)getApplication());
    this.app.initMap();
    this.app.startMap();
  }

  public boolean isCanFlip()
  {
    return this.gestureHelper.isCanFlip();
  }

  @Override
  public void onBackPressed()
  {
    super.onBackPressed();
    // Applied after the base back handling, with 0 and the slide_out_right animation.
    FlipTransition.applyTransition(this, 0, R.anim.slide_out_right);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.gestureHelper.init();
    initMapAppInfo();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState, int supportActionBarLayoutId)
  {
    super.onCreate(savedInstanceState, supportActionBarLayoutId);
    this.gestureHelper.init();
    initMapAppInfo();
  }

  @Override
  protected void onDestroy()
  {
    if (getMapView() != null)
      getMapView().destroy();
    super.onDestroy();
  }

  @Override
  protected void onPause()
  {
    // Forwarded only above ECLAIR_MR1 (API 7), so API 7 and lower skip the map's onPause.
    if ((getMapView() != null) && (this.SDK > Build.VERSION_CODES.ECLAIR_MR1))
      getMapView().onPause();
    super.onPause();
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState)
  {
    super.onRestoreInstanceState(savedInstanceState);
    if (getMapView() != null)
      getMapView().onRestoreInstanceState(savedInstanceState);
  }

  @Override
  protected void onResume()
  {
    if (getMapView() != null)
      getMapView().onResume();
    super.onResume();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    // The flip state is written into the same bundle before the base class and the map save
    // theirs.
    this.gestureHelper.saveState(outState);
    super.onSaveInstanceState(outState);
    if (getMapView() != null)
      getMapView().onSaveInstanceState(outState);
  }

  public void setCanFlip(boolean canFlip)
  {
    this.gestureHelper.setCanFlip(canFlip);
  }

  @Override
  public void showToast(String content, boolean isLong)
  {
    if (isLong)
    {
      Toast.makeText(getApplicationContext(), content, Toast.LENGTH_LONG).show();
      return;
    }
    Toast.makeText(getApplicationContext(), content, Toast.LENGTH_SHORT).show();
  }
}
