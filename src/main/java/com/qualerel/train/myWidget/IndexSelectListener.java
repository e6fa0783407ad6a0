package com.qualerel.train.myWidget;

/**
 * Callback for a chosen item, identified only by its position.
 */
public interface IndexSelectListener {
    /**
     * 选中某项
     * 
     * @param index 选中项的位置
     */
    void onIndexSelected(int index);
}
