/*
 * Single callback taking an int position and returning a boolean.
 */
package com.qualerel.train.myWidget.pull;

/**要刷新时才执行的事件
 * 
 */
public interface OnRefreshListener {
	public boolean onRefresh(int current_pos);

}
