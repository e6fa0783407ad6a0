/*
 * Caches the views of one address row, so that the adapter looks them up once per inflated row and
 * reuses them after that.
 */
package com.qualerel.train.setting;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class AddressItemHolder {
    
    public RelativeLayout container;
    public ImageView icon;
    
    public TextView nickname;
    
    public TextView address;
    
    public AddressItemHolder(final CommonAddressActivity activity) { this.activity = activity; }
    
    final CommonAddressActivity activity;
}
