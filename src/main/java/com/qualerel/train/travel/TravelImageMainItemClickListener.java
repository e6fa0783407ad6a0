/*
 * Handles taps on the hotel and scenery image grids in two steps. While a cell's show_pic label is
 * visible, a tap hides the label and loads that cell's thumbnail. Once the label is gone, a tap
 * opens CommonImageShowActivity with every image of the tapped grid and the tapped position as the
 * start index.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.qualerel.entity.Scenery.ImagePictureObject;
import com.qualerel.entity.Travel.HSImgObject;
import com.qualerel.train.R;
import com.qualerel.train.common.CommonImageShowActivity;
import com.qualerel.train.scenery.sceneryUtils.ImageLoader;

import java.util.ArrayList;

class TravelImageMainItemClickListener implements AdapterView.OnItemClickListener {
    final TravelImageMainActivity activity;

    TravelImageMainItemClickListener(TravelImageMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Appends one entry to each list at the same time, so index i in the picture objects and index
     * i in the URL list describe the same image.
     */
    private void addImage(ArrayList<ImagePictureObject> o,ArrayList<String> near,HSImgObject obj){
        ImagePictureObject imagePictureObject = new ImagePictureObject();
        imagePictureObject.setImageUrl(obj.getImgUrl());
        imagePictureObject.setImgUser(obj.getName());
        o.add(imagePictureObject);
        near.add(obj.getImgUrl());
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        View showTextView = view.findViewById(R.id.show_pic);
        if (showTextView.getVisibility() == View.VISIBLE) {
            // first tap only loads the thumbnail
            showTextView.setVisibility(View.GONE);
            ImageLoader.INSTANCE.display((String) parent.getItemAtPosition(position),
                    (ImageView) view.findViewById(R.id.image_item), 80, 79);
        } else {
            Intent intent = new Intent(activity, CommonImageShowActivity.class);
            ArrayList<ImagePictureObject> o = new ArrayList<>();
            ArrayList<String> near = new ArrayList<>();
            // The grid is identified by reference; a parent that is neither grid sends two empty
            // lists.
            if (parent == activity.hotGrid) {
                for(HSImgObject obj :activity.hotelImages) {
                    addImage(o, near,obj);
                }
            } else if (parent == activity.sceneryGrid) {
                for (HSImgObject obj:  activity.sceneryImages) {
                    addImage(o, near, obj);
                }
            }
            intent.putExtra("image_obj", o);
            intent.putExtra("image_uris", near);
            // The grid position is used directly as the index into the full image list, which
            // assumes the grid shows that list in the same order.
            intent.putExtra("image_index", position);
            activity.startActivity(intent);
        }
    }
}
