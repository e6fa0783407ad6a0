/*
 * Abstract BaseAdapter that makes subclasses set and return their items as an Object array.
 */
package com.qualerel.train.myWidget;

import android.widget.BaseAdapter;

public abstract class ObjectArrayAdapter extends BaseAdapter
    
{

	abstract void setItems(Object[] items);

    abstract Object[] getItems();
}
