package com.qualerel.train.myWidget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.qualerel.entity.common.AdvertismentObject;
import com.qualerel.train.R;

/**
 * Gallery adapter that loops the ad list: with two or more ads the count is Integer.MAX_VALUE and
 * positions wrap by modulo.
 */
class AdGalleryAdapter extends BaseAdapter
{

    public AdGalleryAdapter(AdvertisementControlLayout advertisementcontrollayout)
    {
        super();
        layout = advertisementcontrollayout;
        // One cached view slot per ad, sized from the list at construction.
        if(advertisementcontrollayout.adList != null)
            itemViews = new View[advertisementcontrollayout.adList.size()];
    }

    public int getCount()
    {
        if(layout.adList == null)
            return 0;
        // With two or more ads the huge count makes the list appear endless; a single ad is shown
        // once without wrapping.
        if(layout.adList.size() > 1)
            return Integer.MAX_VALUE;
        else
            return layout.adList.size();
    }

    public Object getItem(int i)
    {
        return Integer.valueOf(i);
    }

    public long getItemId(int i)
    {
        return (long)i;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        // Each ad's view is inflated once and reused for every position that maps to it. For
        // example, with 3 ads, positions 1, 4 and 7 share slot 1. The convertView is not used.
        if(itemViews[i % layout.adList.size()] == null)
        {
            itemViews[i % layout.adList.size()] = (LinearLayout)layout.inflater.inflate(R.layout.image_of_home_gallery_item, null);
            ImageView imageView = (ImageView)itemViews[i % layout.adList.size()].findViewById(R.id.img_home_gallery);
            ProgressBar progressbar = (ProgressBar)itemViews[i % layout.adList.size()].findViewById(R.id.pb_img_loading);
            AdvertismentObject advertismentobject = (AdvertismentObject)layout.adList.get(i % layout.adList.size());
            // Without an image URL the view stays as inflated.
            if(advertismentobject != null && advertismentobject.getImageUrl() != null)
            {
                (new com.qualerel.train.base.BitmapLoader(layout.context, R.drawable.bg_home_ad_small, R.drawable.bg_home_ad_small)).displayImage(advertismentobject.getImageUrl(), layout.context, imageView, progressbar, layout.imageLoadOptions);
            }
        }
        return itemViews[i % layout.adList.size()];
    }

    View itemViews[];
    final AdvertisementControlLayout layout;
}
