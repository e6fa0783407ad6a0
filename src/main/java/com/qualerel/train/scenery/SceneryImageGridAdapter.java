/*
 * Supplies the image browser's grid cells. Each cell shows one path's bitmap, taken from the
 * BitmapLoadTask cache when it is there or else loaded by a new task. A delete marker shows when
 * the path is in the activity's selectedImages. Counts and paths are read live from the activity.
 */
package com.qualerel.train.scenery;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.qualerel.train.R;
import com.qualerel.train.scenery.sceneryUtils.BitmapLoadTask;

/**
 * Grid over the activity's imagePaths. orientations must match it index for index.
 */
class SceneryImageGridAdapter  extends BaseAdapter
{
	final ImageBroswerActivity activity;
	
	SceneryImageGridAdapter(ImageBroswerActivity activity)
	{
		super();
		this.activity = activity;
	}

	public int getCount()
	{
		return activity.imagePaths.size();
	}

	/**
	 * Items are read by position from imagePaths, not through getItem or getItemId.
	 */
	public Object getItem(int position)
	{
		return null;
	}

	public long getItemId(int position)
	{
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Only a fresh cell is inflated and sized; a recycled convertView keeps the height set
		// here. Inflating with a null parent leaves the view with no layout params, so they are
		// set by hand: full width, and height itemWidth.
		if (convertView == null)
		{
		  convertView = LayoutInflater.from(this.activity).inflate(R.layout.grid_item, null); 
	      AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, this.activity.itemWidth);
	      convertView.setLayoutParams(layoutParams);
		}
		  ImageView imageView = (ImageView)convertView.findViewById(R.id.image_item);
	      // Clears any image that a recycled cell still shows.
	      imageView.setImageBitmap(null);
	      ImageView deleteImageView = (ImageView)convertView.findViewById(R.id.image_item_delete);
        if (this.activity.selectedImages.contains(this.activity.imagePaths.get(position)))
        {
            deleteImageView.setVisibility(View.VISIBLE);
        }else{
            deleteImageView.setVisibility(View.GONE);
        }
      
      Bitmap cachedBitmap = BitmapLoadTask.getCached(this.activity.imagePaths.get(position));
      if (cachedBitmap == null)
      {
        // On a cache miss, the path and the orientation at the same index go to the task together.
        imageView.setTag(this.activity.imagePaths.get(position));
        new BitmapLoadTask(imageView, false).execute(new String[] { this.activity.imagePaths.get(position), this.activity.orientations.get(position) });
      }else{
        imageView.setTag(this.activity.imagePaths.get(position));
        imageView.setImageBitmap(cachedBitmap);
      }
     
 
		return convertView;
	}
}
