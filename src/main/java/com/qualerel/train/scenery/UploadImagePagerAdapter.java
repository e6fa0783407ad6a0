/*
 * Supplies the image pager with one page per image id, each showing the photo and an editable
 * remark. A page starts with any remark saved for that image, and its OK button saves the text
 * through RemarkSaveListener. imageIds, imagePaths and orientations are read at the same position,
 * so these lists must stay aligned.
 */
package com.qualerel.train.scenery;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.scenery.sceneryUtils.BitmapLoadTask;

class UploadImagePagerAdapter extends PagerAdapter {
    final ImagePagerActivity activity;

    UploadImagePagerAdapter(ImagePagerActivity activity) {
        this.activity = activity;
    }

    public View createPageView(ViewGroup container, int position) {
        // The layout is inflated unattached, because the page is added to the ViewPager below and
        // is also returned as its own key.
        final LinearLayout pageView = (LinearLayout) MyBaseActivity.layoutInflater.inflate(R.layout.page_scenery_image_upload_detail, container, false);
        ImageView photoView = (ImageView) pageView.findViewById(R.id.photoView);
        TextView okButton = (TextView) pageView.findViewById(R.id.ok);
        EditText edit = (EditText) pageView.findViewById(R.id.edit);
        edit.addTextChangedListener(new OkButtonTextWatcher(this, okButton));
        String text = activity.remarks.get(activity.imageIds.get(position));
        if (!TextUtils.isEmpty(text)) {
            edit.setText(text);
        }
        okButton.setOnClickListener(new RemarkSaveListener(this, edit, position));
        // The photo view is tagged with its image id before the load task starts, and the same id
        // is passed as the task's first argument.
        photoView.setTag(activity.imageIds.get(position));
        new BitmapLoadTask(photoView, activity.imagePaths.get(position), activity.orientations.get(position), true).execute(activity.imageIds.get(
                position), activity.orientations.get(position));
        ((ViewPager) container).addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return activity.imageIds.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged
        // and rebuild it.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        return createPageView(view, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are their own keys, so a view matches only the exact object that instantiateItem
        // returned.
        return view == ((View) object);
    }
}
