/*
 * Updates ExpandDownView's selectedOptions when a list item is clicked. It then reports each
 * option that became selected or unselected to the OptionSelectedListener, if one is set. In
 * multiple-choice mode a click toggles the item, and with firstOptionExclusive set, option 0 and
 * the other options exclude each other. In single-choice mode the clicked item replaces the
 * current selection. Clicking the already selected item falls back to option 0.
 */
package com.qualerel.train.myWidget;

import android.view.View;
import android.widget.AdapterView;

class ExpandDownItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if(expandView.isMultipleChoice())
        {
            if(expandView.selectedOptions.contains(position))
            {
                // Integer.valueOf makes remove drop the value position, not the element at that index.
                expandView.selectedOptions.remove(Integer.valueOf(position));
                if(expandView.getOptionSelectedListener() != null)
                    expandView.getOptionSelectedListener().onOptionUnselected(expandView.getParentView(), view, position);
                // 全部取消时回到第一项
                if(expandView.selectedOptions.isEmpty() && expandView.firstOptionExclusive)
                {
                    // With firstOptionExclusive, removing the last choice falls back to option 0, so
                    // the set is never left empty.
                    expandView.selectedOptions.add(0);
                    if(expandView.getOptionSelectedListener() != null)
                        expandView.getOptionSelectedListener().onOptionSelected(expandView.getParentView(), expandView.getListView().getChildAt(0), 0);
                }
            } else
            if(expandView.firstOptionExclusive)
            {
                // Choosing any option other than 0 drops option 0. With {0} selected, clicking 2
                // leaves {2} and reports 2 selected, then 0 unselected.
                if(position != 0)
                {
                    expandView.selectedOptions.add(position);
                    if(expandView.getOptionSelectedListener() != null)
                        expandView.getOptionSelectedListener().onOptionSelected(expandView.getParentView(), view, position);
                    if(expandView.selectedOptions.contains(0))
                    {
                        expandView.selectedOptions.remove(Integer.valueOf(0));
                        if(expandView.getOptionSelectedListener() != null)
                            expandView.getOptionSelectedListener().onOptionUnselected(expandView.getParentView(), expandView.getListView().getChildAt(0), 0);
                    }
                } else
                {
                    // Clicking option 0 first passes the current selection to deselectOptions, and
                    // only then adds 0 and reports it selected.
                    expandView.deselectOptions(expandView.getSelectedArray());
                    expandView.selectedOptions.add(0);
                    if(expandView.getOptionSelectedListener() != null)
                        expandView.getOptionSelectedListener().onOptionSelected(expandView.getParentView(), expandView.getListView().getChildAt(0), 0);
                }
            } else
            {
                // Without firstOptionExclusive, options toggle independently, and removing the
                // last one leaves the set empty.
                expandView.selectedOptions.add(position);
                if(expandView.getOptionSelectedListener() != null)
                    expandView.getOptionSelectedListener().onOptionSelected(expandView.getParentView(), view, position);
            }
        } else
        if(!expandView.selectedOptions.contains(position))
        {
            // Swaps the current selection for position. The listener hears the new selection
            // before the old one's removal.
            int selectedIndex = expandView.getSelectedOptionIndex();
            // Removal is by value, so if selectedIndex is not in the set, the set stays unchanged.
            expandView.selectedOptions.remove(Integer.valueOf(selectedIndex));
            expandView.selectedOptions.add(position);
            if(expandView.getOptionSelectedListener() != null)
            {
                expandView.getOptionSelectedListener().onOptionSelected(expandView.getParentView(), view, position);
                expandView.getOptionSelectedListener().onOptionUnselected(expandView.getParentView(), expandView.getListView().getChildAt(selectedIndex), selectedIndex);
            }
        } else
        {
            // Clicking the selected item reverts to option 0. With 3 selected, clicking 3 leaves
            // {0} and reports 0 selected, then 3 unselected. Clicking 0 itself keeps {0} but still
            // sends both callbacks.
            expandView.selectedOptions.remove(Integer.valueOf(position));
            expandView.selectedOptions.add(0);
            if(expandView.getOptionSelectedListener() != null)
            {
                expandView.getOptionSelectedListener().onOptionSelected(expandView.getParentView(), expandView.getListView().getChildAt(0), 0);
                expandView.getOptionSelectedListener().onOptionUnselected(expandView.getParentView(), view, position);
            }
        }
    }
    final ExpandDownView expandView;

    ExpandDownItemClickListener(ExpandDownView expandView)
    {
        super();
        this.expandView = expandView;
    }
}
