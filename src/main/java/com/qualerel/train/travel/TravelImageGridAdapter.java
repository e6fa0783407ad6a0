/*
 * Adapter for one page's grid of HSImgObject thumbnails, with each cell's height set to the
 * activity's gridItemWidth. On tablets it requests each small image at once, but only on the page
 * whose index matches the activity's currentTab. On other devices it shows the show_pic label
 * instead and leaves loading to the first tap handled by TravelImageMainItemClickListener.
 */
package com.qualerel.train.travel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.entity.Travel.HSImgObject;
import com.qualerel.train.R;

import java.util.ArrayList;

class TravelImageGridAdapter extends BaseAdapter {
    final TravelImageMainActivity activity;
    private ArrayList<HSImgObject> images;
    private int pageIndex;

    public TravelImageGridAdapter(TravelImageMainActivity activity, ArrayList<HSImgObject> images, int tab) {
        super();
        this.activity = activity;
        this.images = images;
        this.pageIndex = tab;
    }

    /**
     * Replaces the backing list; the grid shows the change only after the caller notifies the
     * adapter.
     */
    public void setImages(ArrayList<HSImgObject> images) {
        this.images = images;
    }

    public int getCount() { return images == null ? 0 : images.size();}

    /**
     * Returns the small image URL, which the click listener casts to String and loads on the first
     * tap.
     */
    public Object getItem(int position) {
        return images.get(position).getSmallImgUrl();
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity.activity).inflate(R.layout.image_grid_item, null);
            AbsListView.LayoutParams layout = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,activity.gridItemWidth);
            convertView.setLayoutParams(layout);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.image_item);
        TextView showPic = (TextView) convertView.findViewById(R.id.show_pic);
        TextView uploadState = (TextView) convertView.findViewById(R.id.upload_state);
        // The upload state label is hidden on every row, whether fresh or recycled.
        uploadState.setVisibility(View.GONE);
        if (activity.isTablet) {
            showPic.setVisibility(View.GONE);
            imageView.setTag(false);
            // Rows on a page other than currentTab get no image request here.
            if (activity.currentTab == pageIndex) {
                activity.imageLoaderForList.displayImage(images.get(position).getSmallImgUrl(), activity.activity, imageView);
            }
        } else {
            showPic.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

}
