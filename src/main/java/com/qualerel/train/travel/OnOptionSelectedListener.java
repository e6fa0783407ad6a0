/*
 * Callback that receives the adapter and the index of a newly selected option.
 */
package com.qualerel.train.travel;

import android.widget.BaseAdapter;

abstract interface OnOptionSelectedListener
{
  public abstract void onOptionSelected(BaseAdapter adapter, int position);
}
