/*
 * Base activity that swaps the Sherlock action bar's title for a custom view inflated from
 * layoutId. Both onCreate forms call initDefaultActionbar after super.onCreate, and the
 * two-argument form sets the layout first. The back button, icon, title and title icon are looked
 * up and wired only for the default main_action_bar layout. With any other layout those fields
 * stay null, so setActionBarTitle and setHomeBar then do nothing.
 */
package com.qualerel.train.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.qualerel.train.R;

public abstract class BaseActionBarActivity extends SherlockFragmentActivity
{
  private ImageView actionBarTitleIcon;
  private TextView actionBarTitle;
  private TextView actionBarIcon;
  private View actionBarTitleView;
  ImageView backButton;
  private ActionBar customActionBar;
  private final int defaultLayoutId = R.layout.main_action_bar;
  private int layoutId;

  public BaseActionBarActivity()
  {
    this.layoutId = R.layout.main_action_bar;
  }

  public TextView getActionBarTitle()
  {
    return this.actionBarTitle;
  }

  public View getActionBarTitleView()
  {
    return this.actionBarTitleView;
  }

  public ImageView getActionbarTitleIcon()
  {
    return this.actionBarTitleIcon;
  }

  public ActionBar getmActionBar()
  {
    return this.customActionBar;
  }

  protected void initDefaultActionbar()
  {
    // If inflation or getSupportActionBar throws here, the exception is dropped and
    // customActionBar is still null, so the whole setup below is skipped.
    try
    {
      this.actionBarTitleView = getLayoutInflater().inflate(this.layoutId, null);
      this.customActionBar = getSupportActionBar();
    }
    catch (Exception e)
    {
    }
    if (this.customActionBar != null)
    {
      this.customActionBar.setDisplayShowCustomEnabled(true);
      this.customActionBar.setDisplayShowTitleEnabled(false);
      this.customActionBar.setDisplayShowHomeEnabled(false);
      this.customActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_top_home));
      // Only the default layout is assumed to contain these ids; findViewById would return null
      // for them in another layout.
      if (this.layoutId == R.layout.main_action_bar)
      {
        this.backButton = ((ImageView)this.actionBarTitleView.findViewById(R.id.actionbar_back));
        this.backButton.setOnClickListener(new BaseBackClickListener(this));
        this.actionBarIcon = ((TextView)this.actionBarTitleView.findViewById(R.id.actionbar_icon));
        this.actionBarIcon.setVisibility(View.GONE);
        this.actionBarTitle = ((TextView)this.actionBarTitleView.findViewById(R.id.actionbar_title));
        this.actionBarTitle.setOnClickListener(new BaseTitleClickListener(this));
        this.actionBarTitleIcon = ((ImageView)this.actionBarTitleView.findViewById(R.id.actionbar_title_icon));
      }
      // The custom view spans the full bar width and wraps its content height.
      ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
      this.customActionBar.setCustomView(this.actionBarTitleView, layoutParams);
    }
  }

  @Override
  public void onBackPressed()
  {
    // Back simply finishes the activity, with no fragment back stack handling.
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    initDefaultActionbar();
  }

  protected void onCreate(Bundle savedInstanceState, int layoutId)
  {
    super.onCreate(savedInstanceState);
    // Must be set before initDefaultActionbar, because inflation reads layoutId.
    this.layoutId = layoutId;
    initDefaultActionbar();
  }

  public void setActionBarTitle(String title)
  {
    // Null when a custom layout was used or action bar setup failed.
    if (this.actionBarTitle != null)
      this.actionBarTitle.setText(title);
  }

  public void setErrData(Object paramObject, String paramString)
  {
  }

  /**
   * Hides the back button and shows the icon.
   */
  public void setHomeBar()
  {
    // A non-null icon implies the default-layout branch ran, so backButton is set too.
    if (this.actionBarIcon != null)
    {
      this.backButton.setVisibility(View.GONE);
      this.actionBarIcon.setVisibility(View.VISIBLE);
    }
  }

  public void setHomeBar(String text)
  {
    if (this.actionBarIcon != null)
    {
      this.backButton.setVisibility(View.GONE);
      this.actionBarIcon.setVisibility(View.VISIBLE);
      // The text is shown with one leading space, e.g. "Home" becomes " Home".
      this.actionBarIcon.setText(" " + text);
    }
  }

  /**
   * Replaces only the reference; the custom view is not reapplied to the new bar.
   */
  public void setmActionBar(ActionBar actionBar)
  {
    this.customActionBar = actionBar;
  }
}
