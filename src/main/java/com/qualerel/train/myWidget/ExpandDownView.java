/*
 * A vertical LinearLayout that shows a header view above a one-pixel divider and an option list,
 * and works either as an expandable picker or, when not expandable, as a single checkable header.
 * Construction reads the XML attributes and builds the divider and a hidden list. setStyle then
 * inflates the header and installs a FilterAdapter and a FilterListener for the chosen style. The
 * chosen option indices are kept in selectedOptions. Selection methods such as setSelectedOption,
 * setSelectedOptions and onParentClick change that set and report to OptionSelectedListener with
 * the header, the list child and the index. Showing or hiding the list, and the header's chosen
 * state, are reported to ParentSelectedListener.
 */
package com.qualerel.train.myWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.train.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ExpandDownView extends LinearLayout {
    /**
     * Indices of the chosen options; being a HashSet, duplicates collapse and iteration order is
     * not the order in which options were chosen.
     */
    HashSet<Integer> selectedOptions = new HashSet<Integer>();
    private ObjectArrayAdapter adapter;
    private boolean expandAble;
    private String filterTitle;
    private boolean parentChoosed;
    /**
     * State the non-expandable header takes on each onParentClick; false until
     * setDefaultParentSelected sets it.
     */
    private boolean defaultParentChoosed;
    /**
     * Index that single-choice resets fall back to; it stays 0 unless setDefaultOptionSelected
     * changes it.
     */
    private int defaultOptionSelected;
    private boolean multipleChoice;
    private View parentView;
    private ExpandListView listView;
    private OptionSelectedListener optionSelectedListener;
    private ParentSelectedListener parentSelectedListener;
    private FilterAdapter<Object> defaultAdapter;
    /**
     * 0, 1 or 2 as listed at getStyle; the Context-only constructor skips readAttributes, so there
     * it stays 0 and no header is built.
     */
    int style;
    /**
     * Set from the attributes; makes option 0 preselected in multiple choice too, and
     * setSelectedOptions refuses to combine 0 with other indices.
     */
    boolean firstOptionExclusive;
    private View divider;
    /**
     * Joins the options at the given indices with the 、 separator, in index-array order; options
     * {A, B, C} with indices {0, 2} give A、C, and an empty index array gives an empty result.
     */
    public static String joinOptionNames(Object[] options, Integer[] indexs) {
        String result = "";
        if (indexs.length > 0) {
            for (int i = 0; i < indexs.length - 1; i++) {
                result += options[indexs[i]].toString() + "、";
            }
            // The last name is appended without a trailing separator.
            result += options[indexs[indexs.length - 1]];
        }
        return result;
    }

    /**
     * Without an AttributeSet every flag keeps its Java default: not expandable, single choice,
     * style 0.
     */
    public ExpandDownView(Context context) {
        super(context);
        initViews();
    }

    public ExpandDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews();
    }

    public ExpandDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initViews();
    }

    /**
     * The indices follow the R.styleable.ExpandDownView order. The defaults are: expandable, single
     * choice, first option not exclusive, style 1. This must run before initViews, which builds
     * the view from these fields.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArr = context.obtainStyledAttributes(attrs,
                R.styleable.ExpandDownView);
        setExpandAble(typedArr.getBoolean(0, true));
        firstOptionExclusive = typedArr.getBoolean(2, false);
        setMultipleChoice(typedArr.getBoolean(1, false));
        setFilter_title(typedArr.getString(4));
        style = typedArr.getInt(3, 1);
        typedArr.recycle();
    }

    private void initViews() {
        Context context = getContext();
        setOrientation(VERTICAL);
        setListView(new ExpandListView(this, context));
        // The list starts GONE; showList and hideList toggle it, and isExpanded reads its
        // visibility.
        getListView().setVisibility(View.GONE);
        int fillParent = LayoutParams.MATCH_PARENT;
        divider = new View(context);// 分隔符
        int dividerColor = getResources().getColor(android.R.color.black);
        divider.setBackgroundColor(dividerColor);
        LayoutParams dividerParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, 1);
        // The divider is added first and the list second; setParentView later inserts the header
        // at index 0, giving the order header, divider, list.
        addView(divider, dividerParams);
        Drawable transparent = new ColorDrawable(dividerColor);
        getListView().setDivider(transparent);
        getListView().setDividerHeight(1);
        this.addView(getListView(), fillParent, LayoutParams.WRAP_CONTENT);
        // setStyle has to come after the list exists, because setupFilter installs an adapter on
        // it.
        setStyle(getStyle());
        bindItemClick();
    }

    private void bindItemClick() {
        getListView().setOnItemClickListener(new ExpandDownItemClickListener(this));

    }

    /**
     * Returns a single-choice view to defaultOptionSelected: nothing happens when nothing is
     * chosen or the default is already chosen; otherwise the set is replaced and the listener
     * hears the default selected before the old index unselected. Example: with default 0 and
     * option 3 chosen, the calls are onOptionSelected(0) and then onOptionUnselected(3).
     */
    protected void notifySingleSelection() {
        int newSelected = getSelectedOptionIndex();
        if (newSelected != -1 && newSelected != defaultOptionSelected) {
            selectedOptions.clear();
            selectedOptions.add(defaultOptionSelected);
            if (getOptionSelectedListener() != null) {
                getOptionSelectedListener().onOptionSelected(
                        getParentView(),
                        getListView().getChildAt(defaultOptionSelected),
                        defaultOptionSelected);
                getOptionSelectedListener().onOptionUnselected(parentView,
                        getListView().getChildAt(newSelected), newSelected);
            }
        }
    }

    /**
     * Removes one index and reports it; the listener is called even when the index was not in the
     * set.
     */
    void deselectOption(int index) {
        selectedOptions.remove(index);
        if (getOptionSelectedListener() != null) {
            getOptionSelectedListener().onOptionUnselected(getParentView(),
                    getListView().getChildAt(index), index);
        }
    }

    /**
     * Expandable: if the selection is not already the default, multiple choice clears everything
     * and selects option 0, single choice falls back to defaultOptionSelected, and the list is
     * hidden when hideAfterSelect is set. Not expandable: the header's chosen state is reset to
     * defaultParentChoosed and the parent listener is told the result.
     */
    public void onParentClick(boolean hideAfterSelect) {
        if (isExpandAble()) {
            if (!isDefaultSelected()) {
                if (isMultipleChoice()) {
                    // getSelectedArray returns a snapshot array, so deselecting during the loop
                    // does not alter the array being walked.
                    deselectOptions(getSelectedArray());
                    selectedOptions.add(0);
                    if (getOptionSelectedListener() != null) {
                        getOptionSelectedListener().onOptionSelected(getParentView(),
                                getListView().getChildAt(0), 0);
                    }
                } else {
                    notifySingleSelection();
                }
                if (hideAfterSelect) {
                    hideList();
                }
            }
        } else {
            setParentChoosed(defaultParentChoosed);
            if (getParentSelectedListener() != null) {
                if (isParentChoosed()) {
                    getParentSelectedListener().onParentSelected(getParentView());
                } else {
                    getParentSelectedListener().onParentDeselected(getParentView());
                }
            }
        }
    }

    protected void deselectOptions(Integer[] indexs) {
        // Each index is reported separately through deselectOption.
        for (int i = 0; i < indexs.length; i++) {
            deselectOption(indexs[i]);
        }
    }

    <T> void setupFilter(T[] options, int expand_id, int unexpand_id,
                         int item_layout_id, int unexpanded_img, int expanded_img) {
        // Expandable: inflate the expand_id header and cache its selected-text, title and arrow
        // views in a FilterViewHolder stored as the header's tag. Then install a FilterAdapter
        // with the two arrow images before loading options; one FilterListener serves both
        // listener roles.
        if (isExpandAble()) {
            setParentView(expand_id);
            FilterViewHolder viewHolder = new FilterViewHolder(ExpandDownView.this);
            viewHolder.selectedText = (TextView) getParentView().findViewById(
                    R.id.tv_filter_select);

            viewHolder.titleText = (TextView) getParentView().findViewById(
                    R.id.tv_filter_title);
            viewHolder.titleText.setText(getFilter_title());
            viewHolder.arrowImage = (ImageView) getParentView().findViewById(
                    R.id.iv_arrow);
            // setFilterSelectedOptionsInParent reads this tag back, so it must be in place before
            // setOptions below.
            getParentView().setTag(viewHolder);
            FilterAdapter<Object> adapter = new FilterAdapter<Object>(
                    ExpandDownView.this, getContext(), item_layout_id);
            adapter.setUnexpandedImage(unexpanded_img);
            adapter.setExpandedImage(expanded_img);
            // The adapter must be set before setOptions, which writes the items into getAdapter().
            setDefalutAdapter(adapter);
            setOptions(options);
            FilterListener listener = new FilterListener(this);
            setOptionSelectedListener(listener);
            setParentSelectedListener(listener);

        } else { // 本身只是一个按钮, 不可展开, 可选中
            setParentView(R.layout.filter_item_layout);
            setParentView(unexpand_id);
            // In this branch the tag is the check ImageView, not a FilterViewHolder.
            getParentView().setTag(
                    getParentView().findViewById(R.id.iv_right_filter_check));
            getParentView().setBackgroundResource(R.drawable.filter_parent_selector);
            TextView title = (TextView) getParentView().findViewById(
                    R.id.tv_left_filter_name);
            title.setTextSize(18);
            title.setText(getFilter_title());
            setParentSelectedListener(new FilterListener(this));
        }

    }

    public boolean isExpanded() {
        return getListView().getVisibility() == View.VISIBLE;
    }

    public void expandIfExpandable() {
        if (isExpandAble()) {
            showList();
        }
    }

    void showList() {
        getListView().setVisibility(View.VISIBLE);
        // The listener is called after the visibility change, so isExpanded already gives the new
        // state.
        if (getParentSelectedListener() != null) {
            getParentSelectedListener().onExpandStateChanged(getParentView());
        }
    }

    void hideList() {
        getListView().setVisibility(View.GONE);
        if (getParentSelectedListener() != null) {
            getParentSelectedListener().onExpandStateChanged(getParentView());
        }
    }

    /**
     * Multiple choice counts as default only when exactly option 0 is chosen; single choice counts
     * when the chosen index equals defaultOptionSelected. A non-expandable view never does.
     * Example: single choice with nothing chosen gives -1, which differs from the default 0, so
     * the result is false.
     */
    public boolean isDefaultSelected() {
        if (isExpandAble()) {
            if (isMultipleChoice()) {
                return selectedOptions.size() == 1
                        && getSelectedArray()[0] == 0;
            } else {
                return getSelectedOptionIndex() == defaultOptionSelected
                        ? true
                        : false;
            }

        } else {
            return false;
        }
    }

    public boolean isMultipleChoice() {
        return multipleChoice;
    }

    public ObjectArrayAdapter getAdapter() {
        return adapter;
    }

    FilterAdapter<Object> getDefaultAdapter() {
        return defaultAdapter;
    }

    public String getFilter_title() {
        return filterTitle;
    }

    protected ExpandListView getListView() {
        return listView;
    }

    public OptionSelectedListener getOptionSelectedListener() {
        return optionSelectedListener;
    }

    public Object[] getOptions() {
        return getAdapter().getItems();
    }

    public ParentSelectedListener getParentSelectedListener() {
        return parentSelectedListener;
    }

    public View getParentView() {
        return parentView;
    }

    Integer[] getSelectedArray() {
        // Snapshot in HashSet iteration order; callers may change selectedOptions while walking
        // it.
        return selectedOptions.toArray(new Integer[selectedOptions.size()]);
    }

    /**
     * @return 返回当前被选中的选项的索引, 若未有选中选项或为多选模式, 返回 -1
     */
    public int getSelectedOptionIndex() {
        if (!isMultipleChoice()) {
            // In single choice the first element of the snapshot is taken as the selection.
            Integer[] selecteds = getSelectedArray();
            return selecteds.length > 0 ? selecteds[0] : -1;
        } else
            return -1;
    }

    /**
     * @return 返回当前被选中的选项的索引, 若为单选模式, 返回仅一个元素的数组(如果没有选中选项, 将返回空数组)
     */
    public int[] getSelectedOptionsIndex() {
        // Works in both modes; the order follows the set's iteration order.
        int[] result = new int[selectedOptions.size()];
        int i = 0;
        for (Integer optionIndex : selectedOptions) {
            result[i++] = optionIndex;
        }
        return result;
    }

    /**
     * 返回列表样式
     *
     * @return 0 -- default 1-- filter list style 2 -- comment style
     */
    public int getStyle() {
        return style;
    }

    public boolean isExpandAble() {
        return expandAble;
    }

    public boolean isParentChoosed() {
        return parentChoosed;
    }

    public void setAdapter(ObjectArrayAdapter adapter) {
        this.adapter = adapter;
        // A non-empty adapter marks option 0 chosen; it is added to the current set without
        // clearing it and without any listener call.
        if (this.adapter.getCount() > 0){
            selectedOptions.add(0);
        }
        getListView().setAdapter(this.adapter);
    }

    void setDefalutAdapter(FilterAdapter<Object> defalutAdapter) {
        // Kept apart from adapter so getDefaultAdapter can return the FilterAdapter type.
        this.defaultAdapter = defalutAdapter;
        setAdapter(defalutAdapter);
    }

    public void setDefaultOptionSelected(int index) {
        this.defaultOptionSelected = index;
    }

    public void setDefaultParentSelected(boolean selected) {
        this.defaultParentChoosed = selected;
    }

    public void setExpandAble(boolean canBeExpanded) {
        this.expandAble = canBeExpanded;
    }

    void setFilterSelectedOptionsInParent(String selectedOptionsText) {
        // Non-empty text gets a " - " prefix and empty text shows nothing; the cast needs the
        // FilterViewHolder tag that only the expandable setupFilter branch sets.
        FilterViewHolder holder = (FilterViewHolder) getParentView().getTag();
        holder.selectedText
                .setText(selectedOptionsText.length() == 0 ? "" : " - "
                        + selectedOptionsText);
    }

    public void setFilter_title(String title) {
        this.filterTitle = title;
    }

    protected void setListView(ExpandListView listView) {
        this.listView = listView;
    }

    public void setMultipleChoice(boolean multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    public void setOptionSelectedListener(OptionSelectedListener listener) {
        this.optionSelectedListener = listener;
    }

    public <T> void setOptions(List<T> options) {
        // A null list is ignored; otherwise it is copied to an array.
        if (options != null) {
            setOptions(options.toArray());
        }
    }

    /**
     * 设置备选项, 可动态更改 但不建议, 因为会清空当前选项
     *
     * @param options
     *            备选项数组
     */
    public <T> void setOptions(T[] options) {
        // Only an expandable view holds options. The items are replaced, and the selection and
        // header text are cleared without listener calls. Option 0 is then preselected when the
        // array is non-empty and the mode is single choice or the first option is exclusive.
        // Example: multiple choice without an exclusive first option starts with nothing chosen.
        if (isExpandAble()) {
            getAdapter().setItems(options);
            getAdapter().notifyDataSetChanged();
            selectedOptions.clear();
            setFilterSelectedOptionsInParent("");
            if (options != null && options.length > 0
                    && (firstOptionExclusive || !isMultipleChoice())) {
                selectedOptions.add(0);
                // Styles 1 and 2 share the header text: case 1 falls through into case 2, which
                // falls into default's break.
                switch (getStyle()) {
                    // case 0是默认,不需要设置
                    case 1:
                    case 2:
                        setFilterSelectedOptionsInParent(options[0].toString());
                    default:
                        break;
                }
            }
        }
    }

    public void setParentChoosed(boolean isParentChoosed) {
        // Stores the header state and reports it to the parent listener.
        this.parentChoosed = isParentChoosed;
        if (getParentSelectedListener() != null) {
            if (isParentChoosed) {
                getParentSelectedListener().onParentSelected(getParentView());
            } else {
                getParentSelectedListener().onParentDeselected(getParentView());
            }
        }
    }

    public void setParentSelectedListener(ParentSelectedListener listener) {
        this.parentSelectedListener = listener;
    }

    public void setParentView(int parentViewLayoutId) {
        // Inflated without a root; setParentView(View) below supplies the layout params.
        setParentView(LayoutInflater.from(getContext()).inflate(
                parentViewLayoutId, null));
    }

    /**
     * 修改容器View, 注意: 应在setStyle()中使用这个方法
     *
     * @param parentView 容器View
     */
    public void setParentView(View parentView) {
        // The previous header is removed so only one header sits at index 0.
        if (getParentView() != null) {
            removeView(getParentView());
        }
        this.parentView = parentView;
        getParentView().setOnClickListener(new ExpandDownClickListener(this));
        // Index 0 keeps the header above the divider and the list.
        this.addView(getParentView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
    }

    public void setSelectedOption(int index) {
        // Ignored in multiple choice. The selection is replaced by index, and the new index is
        // reported selected before the old one is reported unselected; with no earlier selection
        // only the selection callback fires.
        if (!isMultipleChoice()) {
            int old = getSelectedOptionIndex();
            selectedOptions.clear();
            selectedOptions.add(index);
            if (getOptionSelectedListener() != null) {
                getOptionSelectedListener().onOptionSelected(getParentView(),
                        getListView().getChildAt(index), index);
                if (old != -1) {
                    getOptionSelectedListener().onOptionUnselected(getParentView(),
                            getListView().getChildAt(old), old);
                }
            }
        }
    }

    public void setSelectedOptions(List<Integer> options) {
        // Ignored for an empty list or in single choice.
        if ((!options.isEmpty()) && isMultipleChoice()) {
            HashSet<Integer> toSelects = new HashSet<Integer>(options);
            // 如果第一项显示全部(firstOptionExclusive)
            if (options.contains(0) && firstOptionExclusive) {
                // 则0不能和其他任何选项同时被选中
                if (options.size() > 1) {
                    // size() counts duplicates, so {0, 0} is rejected here as well.
                    Log.e("ExpandDownView", "请不要将第1项和其他项同时选中");
                    // 忽略这一语句调用
                } else {
                    // Accepted only as exactly {0}: every chosen index is deselected with
                    // callbacks, then 0 is selected.
                    deselectOptions(getSelectedArray());
                    selectedOptions.add(0);
                    if (getOptionSelectedListener() != null) {
                        getOptionSelectedListener().onOptionSelected(getParentView(),
                                getListView().getChildAt(0), 0);
                    }
                }
            } else {
                // 反选已被选中的 (遍历副本, 因为 deselectOption 会修改 selectedOptions)
                for (Integer oldSelected : getSelectedArray()) {
                    // Old indices missing from the new set are deselected; indices that stay
                    // chosen get no unselect callback.
                    if (!toSelects.contains(oldSelected)) {
                        deselectOption(oldSelected);
                        options.remove(oldSelected);
                    }
                }
                // 设置新的
                for (Integer toSelect:toSelects) {
                    // Every requested index is reported as selected, including ones already
                    // chosen. Example: with {1, 2} chosen and {2, 3} requested, 1 is unselected,
                    // then 2 and 3 are reported selected in set order.
                    selectedOptions.add(toSelect);
                    if (getOptionSelectedListener() != null) {
                        getOptionSelectedListener().onOptionSelected(getParentView(),
                                getListView().getChildAt(toSelect), toSelect);
                    }
                }
            }
        }
    }

    public void setSelectedOptions(int[] options) {
        // Boxed into a mutable ArrayList before delegating.
        List<Integer> optionList = new ArrayList<Integer>();
        for (int i : options) {
            optionList.add(i);
        }
        setSelectedOptions(optionList);
    }

    /**
     * 设置列表样式
     *
     * @param style 0 -- default是一个很单纯的列表
     *              1-- filter list style是带一个右勾的和文字+详情结构的樣式
     *              2 -- comment style 是一个看起来和filter一样, 但只有文字+深浅变色效果的樣式
     */
    public void setStyle(int style) {
        // Styles 1 and 2 differ only in layouts and icons, and both pass null options to
        // setupFilter, which leaves loading the options to a later setOptions call. Style 0 and
        // unknown values build no header.
        switch (style) {
            case 1: // filter list style
                setupFilter(null, R.layout.expand_down_filter_parent, R.layout.unexpand_filter_parent_layout,
                        R.layout.filter_item_layout, R.drawable.btn_xuanzhe_down, R.drawable.btn_xuanzhe_up);
                break;
            case 2: // comment style
                setupFilter(null, R.layout.expand_down_comment_parent, R.layout.unexpand_comment_parent_layout,
                        R.layout.comment_item_layout, R.drawable.btn_gouxuan_down, R.drawable.btn_gouxuan_up);
                break;
            default:
            case 0: // default
                break;
        }
    }

}
