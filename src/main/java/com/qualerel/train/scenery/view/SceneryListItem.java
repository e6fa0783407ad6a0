/*
 * Shows one scenery entry in a list row that is inflated from XML. onFinishInflate caches the
 * child views, so the bind methods work only after the row has been inflated from a layout.
 * bindScenery fills in the name, either the prices or a not-bookable text, counts, the theme, a
 * grade label from GRADE_LABELS, up to two coloured tags and the picture, loaded through the
 * activity's list image loader. bindSceneryWithDistance runs bindScenery and then adds or hides
 * the distance line. Rows may be reused, so most branches set visibility both ways.
 */
package com.qualerel.train.scenery.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.scenery.sceneryUtils.EmptyUtil;

import java.util.HashMap;

public class SceneryListItem extends RelativeLayout
{
    public SceneryListItem(Context context)
    {
        super(context);
    }

    public SceneryListItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SceneryListItem(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    private ImageView pictureView; // 图片
    private TextView flagOneView; // 标签1
    private TextView flagTwoView; // 标签2
    private TextView nameView; // 景点名
    private TextView canBookView;

    private TextView originalPriceView; // 原价
    private TextView orderCountView; // 已定数

    private TextView ratingView; // 点评分
    private TextView typeView; // 景区类型
    private TextView levelView; // 景区等级

    private TextView distanceView; // 距离
    private TextView priceView; // 价格

    /**
     * Maps a grade code from "0" to "5" to that many letters A; "0" maps to an empty label.
     */
    private final static HashMap<String, String> GRADE_LABELS = new HashMap<String, String>(
            10);
    static
    {
        GRADE_LABELS.put("0", "");
        GRADE_LABELS.put("1", "A");
        GRADE_LABELS.put("2", "AA");
        GRADE_LABELS.put("3", "AAA");
        GRADE_LABELS.put("4", "AAAA");
        GRADE_LABELS.put("5", "AAAAA");
    }

    private String gradeLabel(String grade)
    {
        // A code that is not in the map, or a null code, also gives "", which hides the level view
        // below.
        return GRADE_LABELS.get(grade) == null ? "" : GRADE_LABELS.get(grade);
    }

    public void bindScenery(Activity activity, Scenery scenery,
            boolean hasImage)
    {
        nameView.setText(scenery.getSceneryName());

        EmptyUtil.ignore("scenery", scenery.getSceneryName() + "   "
                + scenery.getIsBook());
        // Only "0" counts as not bookable. Any other value, including null, shows both prices with
        // the "起" suffix.
        if ("0".equals(scenery.getIsBook()))
        {
            priceView.setVisibility(View.GONE);
            originalPriceView.setVisibility(View.GONE);
            canBookView.setText("不可预订");
        }
        else
        {
            canBookView.setText("起");
            priceView.setVisibility(View.VISIBLE);
            priceView.setText("¥" + scenery.getTcPrice());
            originalPriceView.setVisibility(View.VISIBLE);
            originalPriceView.setText("¥" + scenery.getFacePrice());
            originalPriceView.setTextColor(getResources().getColor(
                    R.color.c_tcolor_light_grey));
            originalPriceView.getPaint().setAntiAlias(true); // 设置画笔的锯齿效果
            // setFlags replaces the whole flag set, so strike-through and anti-alias are both set
            // here to mark the original price as crossed out.
            originalPriceView.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        }

        orderCountView.setText("已订" + scenery.getBookNum());
        ratingView.setText(scenery.getPoint() + "分");

        if (!TextUtils.isEmpty(scenery.getThemeName()))
        {
            typeView.setVisibility(View.VISIBLE);
            typeView.setText(scenery.getThemeName());
        }
        else
        {
            // Only the text is cleared, and the view keeps whatever visibility it had before.
            typeView.setText("");
        }

        // For example, grade "3" gives "AAA" and shows the level; grade "0" gives "", which
        // removes the level view.
        String level = gradeLabel(scenery.getGrade());
        if (!TextUtils.isEmpty(level))
        {
            levelView.setVisibility(View.VISIBLE);
            levelView.setText(level);
        }
        else
        {
            levelView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(scenery.getTagST()))
        {
            flagOneView.setVisibility(View.VISIBLE);
            // tagST holds entries split by "|", and each entry is a hex colour, a full-width comma
            // "，" and a label, as in "FF6600，热卖|00AA00，特价". Only the first two entries are used.
            // An entry without "，" throws at index [1], and a bad colour makes Color.parseColor
            // throw.
            String[] tagData = scenery.getTagST().split("\\|");
            String[] tagOneTemp = tagData[0].split("，");
            flagOneView.setBackgroundColor(Color.parseColor("#"
                    + tagOneTemp[0]));
            // 去除“分享立减”标签
            if (tagOneTemp[1].contains("分享立减"))
            {
                // The background is already set, but a label containing "分享立减" removes the whole
                // tag.
                flagOneView.setVisibility(View.GONE);
            }
            else
            {
                flagOneView.setText(tagOneTemp[1]);
            }
            if (tagData.length > 1)
            {
                flagTwoView.setVisibility(View.VISIBLE);
                String[] tagTwoTemp = tagData[1].split("，");
                flagTwoView.setBackgroundColor(Color.parseColor("#"
                        + tagTwoTemp[0]));
                // 去除“分享立减”标签
                if (tagTwoTemp[1].contains("分享立减"))
                {
                    flagTwoView.setVisibility(View.GONE);
                }
                else
                {
                    flagTwoView.setText(tagTwoTemp[1]);
                }
            }
            else
            {
                // With a single tag the second one is made INVISIBLE, so the row keeps its layout
                // space.
                flagTwoView.setVisibility(View.INVISIBLE);
            }
        }
        else
        {
            flagOneView.setVisibility(View.INVISIBLE);
            flagTwoView.setVisibility(View.INVISIBLE);
        }

        if (hasImage)
        {
            // activity must be a MyBaseActivity, because the cast below throws ClassCastException
            // otherwise.
            pictureView.setTag(false);
            ((MyBaseActivity) activity).imageLoaderForList.displayImage(
                    scenery.getImgPath(), activity, pictureView);
        }
        else
        {
            pictureView.setVisibility(View.GONE);
        }

    }

    public void bindSceneryWithDistance(Activity activity, Scenery scenery,
            boolean isNearBy, boolean hasImage)
    {
        bindScenery(activity, scenery, hasImage);
        if (isNearBy)
        {
            distanceView.setVisibility(View.VISIBLE);
            // For example, a distance of "1.2" shows "距您1.2公里".
            distanceView.setText("距您" + scenery.getDistantce() + "公里");
        }
        else
        {
            distanceView.setVisibility(View.GONE);
        }

    }

    /**
     * Child lookups happen here, after XML inflation. Calling a bind method before then would hit
     * null fields.
     */
    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        pictureView = (ImageView) findViewById(R.id.imageView);
        flagOneView = (TextView) findViewById(R.id.flagOne);
        flagTwoView = (TextView) findViewById(R.id.flagTwo);
        nameView = (TextView) findViewById(R.id.sceneryNameTextView);
        orderCountView = (TextView) findViewById(R.id.orderCountTextView);
        ratingView = (TextView) findViewById(R.id.ratingTextView);
        typeView = (TextView) findViewById(R.id.typeTextView);
        levelView = (TextView) findViewById(R.id.levelTextView);
        priceView = (TextView) findViewById(R.id.priceTextView);
        distanceView = (TextView) findViewById(R.id.distanceTextView);
        originalPriceView = (TextView) findViewById(R.id.priceOriginalTextView);
        canBookView = (TextView) (findViewById(R.id.canBook));
    }

}
