/*
 * Feeds the ad gallery one view per ad, repeated without end. With two or more ads it reports
 * Integer.MAX_VALUE items and maps each position to an ad by modulo, so scrolling right never
 * reaches a last item. Each ad's view is inflated once and cached in itemViews, and its image load
 * is started only then. Every later position that maps to the same ad gets that cached view back.
 */
package com.qualerel.train.myWidget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.qualerel.entity.common.AdvertismentObject;
import com.qualerel.train.R;

class AdGalleryAdapter extends BaseAdapter
{

    public AdGalleryAdapter(AdvertisementControlLayout layout)
    {
        super();
        this.layout = layout;
        // itemViews is sized once from the list here and stays null when adList is null, so
        // getView relies on the list keeping this size.
        if(layout.adList != null)
            itemViews = new View[layout.adList.size()];
    }

    public int getCount()
    {
        if(layout.adList == null)
            return 0;
        // A single ad yields a count of 1, so that gallery does not wrap; an empty list yields 0.
        if(layout.adList.size() > 1)
            return Integer.MAX_VALUE;
        else
            return layout.adList.size();
    }

    public Object getItem(int position)
    {
        return Integer.valueOf(position);
    }

    public long getItemId(int position)
    {
        return (long)position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // With 3 ads, positions 0, 3, 6 and so on share itemViews[0], so the same View instance is
        // returned for each of them and convertView is ignored.
        if(itemViews[position % layout.adList.size()] == null)
        {
            itemViews[position % layout.adList.size()] = (LinearLayout)layout.inflater.inflate(R.layout.image_of_home_gallery_item, null);
            ImageView imageView = (ImageView)itemViews[position % layout.adList.size()].findViewById(R.id.img_home_gallery);
            ProgressBar progressbar = (ProgressBar)itemViews[position % layout.adList.size()].findViewById(R.id.pb_img_loading);
            AdvertismentObject ad = (AdvertismentObject)layout.adList.get(position % layout.adList.size());
            if(ad != null && ad.getImageUrl() != null)
            {
                (new com.qualerel.train.base.BitmapLoader(layout.context, R.drawable.bg_home_ad_small, R.drawable.bg_home_ad_small)).displayImage(ad.getImageUrl(), layout.context, imageView, progressbar, layout.imageLoadOptions);
            }
        }
        return itemViews[position % layout.adList.size()];
    }

    View itemViews[];
    final AdvertisementControlLayout layout;
}
