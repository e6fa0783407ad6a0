/*
 * Holds the three text views of one red packet row, which are set once for each inflated view.
 */
package com.qualerel.train.setting;

import android.widget.TextView;

/**
 * 此类是红包列表的缓存类
 * 
 *
 */

class RedPacketViewHolder{
	public TextView dateView;// 显示红包类型
	public TextView reasonView; // 显示失效日期
	public TextView priceView; // 显示金额
}
