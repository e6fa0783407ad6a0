/*
 * Sift menu panel for the scenery list. It inflates its layout, wires the reset and search buttons
 * to one shared click listener, and rebuilds its filter groups from the activity's sift data. The
 * groups are held in index-aligned structures: filterTitles in display order, filterOptions keyed
 * by title, and defaultSelections and selections with one list of chosen option positions per
 * group. SiftExpandableAdapter and the group and child listeners all read these structures, and
 * reloadSiftData needs activity.sift set before it runs.
 */
package com.qualerel.train.scenery.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.qualerel.train.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

class SiftView extends RelativeLayout
{
    ExpandableListView siftListView;
    final SceneryListActivity activity;
    ArrayList<String> filterTitles = new ArrayList(); // 筛选类型，第一组
    HashMap<String, List<String>> filterOptions = new HashMap(); // key:title,
    // value:options
    List<List<Integer>> defaultSelections = new ArrayList(10);
    List<List<Integer>> selections = new ArrayList(20); // 当前选择
    SiftExpandableAdapter adapter = new SiftExpandableAdapter(this);
    OnClickListener clickListener = new SiftClickListener(this);

    private Button resetButton;
    private Button searchButton;

    public SiftView(SceneryListActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        // Inflation has to come before the findViewById calls below, which look the buttons and
        // list up inside the inflated layout.
        inflate(activity.activity, R.layout.scenery_sift_view, this);

        resetButton = (Button)findViewById(R.id.resetButton);
        searchButton = (Button)findViewById(R.id.searchButton);

        resetButton.setOnClickListener(this.clickListener);
        searchButton.setOnClickListener(this.clickListener);

        siftListView = (ExpandableListView)findViewById(R.id.siftExpandableListView);
        siftListView.setGroupIndicator(null);
        
		siftListView.setChildDivider(getResources().getDrawable(
				android.R.color.black));

        siftListView.setAdapter(adapter);
        siftListView.setOnGroupExpandListener(new SiftGroupExpandListener(this,
                activity));
        siftListView.setOnChildClickListener(new SiftChildClickListener(this,
                activity));
        // Maps grade digits to strings of that many "A"s, e.g. "4" to "AAAA"; each new SiftView
        // writes the same four entries into the activity's map again.
        activity.siftValueMap.put("2", "AA");
        activity.siftValueMap.put("3", "AAA");
        activity.siftValueMap.put("4", "AAAA");
        activity.siftValueMap.put("5", "AAAAA");
    }

    /**
     * Puts every group of the working selection back on its first option ("不限", or the first
     * distance or price) and shows the working selection.
     */
    final void resetSelections()
    {
        for (List<Integer> selection : this.selections)
        {
            selection.clear();
            selection.add(0);
        }
        this.adapter.setUseSnapshot(true);
    }

    /**
     * Each call returns a new list, so no two groups share a selection list that an edit would
     * change in both.
     */
    private List<Integer> newZeroSelection()
    {
        List<Integer> selection = new ArrayList();
        selection.add(0);
        return selection;
    }

    /**
     * Rebuilds every group from scratch in a fixed order: distance in near-me mode, then county,
     * theme, payment, grade, price and activity. Each group is added only when its source text is
     * non-empty, except payment, which is always added. Each group appends its title, its option
     * list and two selection lists together. Split source texts get "不限" as option 0.
     */
    public void reloadSiftData()
    {
        // All four structures are cleared together, so no group from an earlier load survives at a
        // shifted index.
        this.filterTitles.clear();
        this.filterOptions.clear();
        this.defaultSelections.clear();
        this.selections.clear();
        if (this.activity.searchNear)
        {
            this.filterTitles.add("距离");
            // Copied into a LinkedList because Arrays.asList alone gives a fixed-size list.
            LinkedList options = new LinkedList(Arrays.asList(this.activity.distanceLabels));
            this.filterOptions.put("距离", options);
            this.defaultSelections.add(newZeroSelection());
            this.selections.add(newZeroSelection());
        }
        String[] arr;

        if (!TextUtils.isEmpty(this.activity.sift.getCountyST()))
        {
            this.filterTitles.add("行政地区");
            // The pipe is escaped because split takes a regex, where a bare "|" would split
            // between every character.
            arr = this.activity.sift.getCountyST().split("\\|");
            LinkedList options = new LinkedList(Arrays.asList(arr));
            options.addFirst("不限");
            this.filterOptions.put("行政地区", options);
            this.defaultSelections.add(newZeroSelection());
            this.selections.add(newZeroSelection());
        }

        if (!TextUtils.isEmpty(this.activity.sift.getThemeST()))
        {
            this.filterTitles.add("景点主题");
            arr = this.activity.sift.getThemeST().split("\\|");
            LinkedList options = new LinkedList(Arrays.asList(arr));
            options.addFirst("不限");
            this.filterOptions.put("景点主题", options);
            List selection = newZeroSelection();
            List revertSelection = newZeroSelection();

            // When the activity names a theme, both lists start on the option whose text before
            // the full-width comma equals themeId. If several options match, the last one wins;
            // with no match both lists stay on "不限".
            if (!TextUtils.isEmpty(this.activity.themeId))
            {
                for (int i = 0; i < options.size(); i++)
                {
                    if (this.activity.themeId.equals(((String)options.get(
                            i)).split("，")[0]))
                    {
                        selection.clear();
                        selection.add(i);

                        revertSelection.clear();
                        revertSelection.add(i);
                    }
                }
            }

            // The default and working lists are separate objects, so edits to the working
            // selection leave the default intact.
            this.defaultSelections.add(selection);
            this.selections.add(revertSelection);
        }

        // The payment group is always added, so every load produces at least one group.
        this.filterTitles.add("景点支付方式");
        arr = new String[2];
        arr[0] = "1，在线支付";
        arr[1] = "2，现场支付";
        LinkedList options = new LinkedList(
                Arrays.asList(arr));
        options.addFirst("不限");
        this.filterOptions.put("景点支付方式", options);
        this.defaultSelections.add(newZeroSelection());
        this.selections.add(newZeroSelection());
        
        if (!TextUtils.isEmpty(this.activity.sift.getGradeST()))
        {
            this.filterTitles.add("景点级别");
            List list = Arrays.asList(this.activity.sift.getGradeST().split("\\|"));
            // Collections.sort works in place on the Arrays.asList view, ordering the grades as
            // strings before they are copied.
            Collections.sort(list);
            options = new LinkedList(list);
            options.addFirst("不限");
            this.filterOptions.put("景点级别", options);
            this.defaultSelections.add(newZeroSelection());
            this.selections.add(newZeroSelection());
        }

        if (!TextUtils.isEmpty(this.activity.sift.getAdvST()))
        {
            //景点价格
            this.filterTitles.add("景点价格");
            // The group appears only when getAdvST is non-empty, but its options come from
            // priceLabels, with no "不限" added.
            options = new LinkedList(Arrays.asList(
                    this.activity.priceLabels));
            this.filterOptions.put("景点价格", options);
            this.defaultSelections.add(newZeroSelection());
            this.selections.add(newZeroSelection());
        }

        if (!TextUtils.isEmpty(this.activity.sift.getSiftST()))
        {
            this.filterTitles.add("景点活动");
            String[] siftStArr = this.activity.sift.getSiftST().split("\\|");
            options = new LinkedList();
            for (String siftSt : siftStArr)
            {
                // Options containing "分享立减" are left out; the rest keep their order after "不限".
                if (!siftSt.contains("分享立减"))
                {
                    options.add(siftSt);
                }
            }
            options.addFirst("不限");
            this.filterOptions.put("景点活动", options);
            this.defaultSelections.add(newZeroSelection());
            this.selections.add(newZeroSelection());
        }

        this.adapter.setUseSnapshot(false);
        // Expanding the last group fires SiftGroupExpandListener, which collapses the others and
        // selects this one.
        this.siftListView.expandGroup(this.adapter.getGroupCount() - 1);
    }
}
