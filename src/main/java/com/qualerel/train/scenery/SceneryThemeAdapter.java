/*
 * Feeds the scenery theme grid from the activity's themes list. Each cell shows one theme's icon
 * and name, and each item id is simply its position.
 */
package com.qualerel.train.scenery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.scenery.sceneryUtils.BitmapUtil;

class SceneryThemeAdapter extends BaseAdapter {
    final SceneryThemeActivity activity;

    SceneryThemeAdapter(SceneryThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.themes.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.themes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. Only a null convertView inflates a new layout, and
        // the image and text are reset on every call.
        if (convertView == null) {
            convertView = (LinearLayout) MyBaseActivity.layoutInflater.inflate(
                    R.layout.grid_item_scenery_theme, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.themeImage);
        TextView textView = (TextView) convertView.findViewById(R.id.themeName);
        String themeId = activity.themes.get(position).getThemeId();
        // A theme whose id maps to no icon resource gets the indoor drawable instead, so every
        // cell shows an image.
        if (BitmapUtil.getIconResource(themeId) != null) {
            imageView.setImageResource(BitmapUtil.getIconResource(themeId));
        } else {
            imageView.setImageResource(R.drawable.icon_indoor);
        }
        textView.setText(activity.themes.get(position).getThemeName());
        return convertView;
    }
}
