/*
 * Handles a click on an ExpandDownView. If the view can expand, the click shows or hides its list.
 * If it cannot, the click flips its parent-chosen flag instead.
 */
package com.qualerel.train.myWidget;

import android.view.View;

class ExpandDownClickListener
    implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        if(expandView.isExpandAble())
        {
            if(expandView.isExpanded())
                expandView.hideList();
            else
                expandView.showList();
        } else
        if(expandView.isParentChoosed())
            expandView.setParentChoosed(false);
        else
            expandView.setParentChoosed(true);
    }
    final ExpandDownView expandView;

    ExpandDownClickListener(ExpandDownView expandView)
    {
        super();
        this.expandView = expandView;
    }
}
