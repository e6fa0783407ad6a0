package com.qualerel.train.myWidget;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps ExpandDownView's selectedOptions up to date and reports each change through the option
 * listener, if one is set.
 */
class ExpandDownItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // In multiple choice, a click toggles the option. In single choice, exactly one entry is
        // kept and replaced by the clicked one.
        if(expandView.isMultipleChoice())
        {
            if(expandView.selectedOptions.contains(i))
            {
                // Integer.valueOf makes remove drop the value i, not the element at index i.
                expandView.selectedOptions.remove(Integer.valueOf(i));
                if(expandView.getOptionSelectedListener() != null)
                    expandView.getOptionSelectedListener().onOptionUnselected(expandView.getParentView(), view, i);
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
                // Picking a specific option drops the all option 0; picking 0 clears every other
                // choice.
                if(i != 0)
                {
                    expandView.selectedOptions.add(i);
                    if(expandView.getOptionSelectedListener() != null)
                        expandView.getOptionSelectedListener().onOptionSelected(expandView.getParentView(), view, i);
                    if(expandView.selectedOptions.contains(0))
                    {
                        expandView.selectedOptions.remove(Integer.valueOf(0));
                        if(expandView.getOptionSelectedListener() != null)
                            expandView.getOptionSelectedListener().onOptionUnselected(expandView.getParentView(), expandView.getListView().getChildAt(0), 0);
                    }
                } else
                {
                    // Unselects everything first, then adds 0, so 0 ends as the only choice.
                    expandView.deselectOptions(expandView.getSelectedArray());
                    expandView.selectedOptions.add(0);
                    if(expandView.getOptionSelectedListener() != null)
                        expandView.getOptionSelectedListener().onOptionSelected(expandView.getParentView(), expandView.getListView().getChildAt(0), 0);
                }
            } else
            {
                // Without an all option, choices simply accumulate.
                expandView.selectedOptions.add(i);
                if(expandView.getOptionSelectedListener() != null)
                    expandView.getOptionSelectedListener().onOptionSelected(expandView.getParentView(), view, i);
            }
        } else
        if(!expandView.selectedOptions.contains(i))
        {
            // Swaps the current selection for i. The listener hears the new selection before the
            // old one's removal.
            int j = expandView.getSelectedOptionIndex();
            expandView.selectedOptions.remove(Integer.valueOf(j));
            expandView.selectedOptions.add(i);
            if(expandView.getOptionSelectedListener() != null)
            {
                expandView.getOptionSelectedListener().onOptionSelected(expandView.getParentView(), view, i);
                expandView.getOptionSelectedListener().onOptionUnselected(expandView.getParentView(), expandView.getListView().getChildAt(j), j);
            }
        } else
        {
            // Clicking the already selected option in single choice falls back to option 0.
            expandView.selectedOptions.remove(Integer.valueOf(i));
            expandView.selectedOptions.add(0);
            if(expandView.getOptionSelectedListener() != null)
            {
                expandView.getOptionSelectedListener().onOptionSelected(expandView.getParentView(), expandView.getListView().getChildAt(0), 0);
                expandView.getOptionSelectedListener().onOptionUnselected(expandView.getParentView(), view, i);
            }
        }
    }
    final ExpandDownView expandView;

    ExpandDownItemClickListener(ExpandDownView expanddownview)
    {
        super();
        expandView = expanddownview;
    }
}
