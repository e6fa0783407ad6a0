/*
 * Runs once after the description text is laid out. If the text is longer than four lines, it
 * clamps it to four with a trailing ellipsis and shows the expand button; otherwise it hides the
 * button. It then unregisters itself.
 */
package com.qualerel.train.travel;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

@SuppressWarnings("deprecation")
class DescriptionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final TravelWeekendGroupDetailActivity activity;
    
    DescriptionLayoutListener(TravelWeekendGroupDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onGlobalLayout()
    {
        // The line count is only known after layout. It is saved on the activity before clamping.
        // For example, six lines clamps to four and shows the button, while exactly four lines
        // hides it.
        activity.descriptionLineCount = activity.descriptionText.getLineCount();
        if (activity.descriptionLineCount > 4)
        {
            activity.descriptionText.setMaxLines(4);
            activity.descriptionText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            activity.expandButton.setVisibility(View.VISIBLE);
        }
        else
        {
            activity.expandButton.setVisibility(View.GONE);
        }
        // Removing the listener makes this a one-shot check. Calling remove on a dead observer
        // throws IllegalStateException, hence the isAlive guard.
        if (activity.descriptionText.getViewTreeObserver().isAlive())
        {
            activity.descriptionText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
