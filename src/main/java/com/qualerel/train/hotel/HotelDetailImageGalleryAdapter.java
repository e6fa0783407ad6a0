/*
 * Supplies full-width gallery pages for a hotel's images. Each page is sized to a 4:3 box and
 * loaded through the activity's image loader with a progress bar. Each position's view is built
 * once, kept in an array and returned on later calls, with convertView ignored, so scrolling back
 * never reloads an image.
 */
package com.qualerel.train.hotel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.qualerel.entity.Hotel.HotelImage;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class HotelDetailImageGalleryAdapter extends BaseAdapter
{
   final HotelDetailImageActivity activity;

   Gallery.LayoutParams layoutParams = new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT);
   View[] views;

   @SuppressWarnings("deprecation")
   public HotelDetailImageGalleryAdapter(final HotelDetailImageActivity activity)
   {
      this.activity = activity;
      layoutParams.width = activity.dm.widthPixels;
      // For example, a screen 1080 pixels wide gives 1080 * 3 / 4 = 810 pixels of height.
      layoutParams.height = layoutParams.width * 3 / 4;
      // The cache is sized from imageList only once. imageList must already be filled and keep
      // this size, or the index in getView goes out of bounds.
      this.views = new View[this.getCount()];
   }

   @Override
   public int getCount()
   {
      return activity.imageList.size();
   }

   @Override
   public Object getItem(final int position)
   {
      return position;
   }

   @Override
   public long getItemId(final int position)
   {
      return position;
   }

   @Override
   public View getView(final int position, final View convertView, final ViewGroup parent)
   {
      LinearLayout linearLayout;
      ImageView imgView;
      ProgressBar pbLoading;

      if (this.views[position] == null)
      {
         linearLayout = (LinearLayout) MyBaseActivity.layoutInflater.inflate(R.layout.image_of_home_gallery_item, null);
         views[position] = linearLayout;
         views[position].setLayoutParams(layoutParams);
         imgView = (ImageView) views[position].findViewById(R.id.img_home_gallery);
         pbLoading = (ProgressBar) views[position].findViewById(R.id.pb_img_loading);
         final HotelImage hotelImg = activity.imageList.get(position);

         // An image without a URL gets the placeholder background instead of a load request.
         if (hotelImg.getUrl() == null)
         {
            imgView.setBackgroundResource(R.drawable.bg_huisetupian);
         }
         else
         {
            // 使用图片加载工具类加载图片
            activity.imageLoader.displayImage(hotelImg.getUrl(), activity.activity, imgView, pbLoading, activity.handler);
         }
      }
      return this.views[position];
   }
}
