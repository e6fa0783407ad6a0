/*
 * Draws a vertical column of indicator bitmaps, one per entry in total, using the selected bitmap
 * at selectIndex and the unselected one elsewhere. setTotal sizes the view to fit the column.
 * setSelectIndex stores the index and requests a redraw. onDraw captures the canvas and the actual
 * size before drawing each slot. Both bitmaps are decoded once at construction, and slot size
 * comes from the unselected one.
 */
package com.qualerel.train.myWidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.qualerel.train.R;

public class ImageIndexUtilVertical extends View {

    private int total;
    private int width;
    private int height;
    /**
     * Vertical gap in pixels between indicators.
     */
    private final int spacing = 16;
    private Bitmap selectedBitmap;
    private Bitmap unselectedBitmap;
    private Context context;
    /**
     * Valid only during onDraw, which is why drawIndicators is called from there.
     */
    private Canvas canvas;
    private int bitmapWidth;
    private int bitmapHeight;
    private int selectIndex = 0;
    private LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    Paint paint = new Paint();

    public ImageIndexUtilVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadBitmaps(context);
    }

    public ImageIndexUtilVertical(Context context) {
        super(context);
        this.context = context;
        loadBitmaps(context);
    }

    /**
     * Each slot is centred horizontally at (width - bitmapWidth) / 2 and stacked at (bitmapHeight
     * + spacing) * i; for a 40-pixel-wide view and 20-pixel bitmaps that is x = 10, and slot 2
     * sits at y = 72.
     */
    private void drawIndicators(int selectedIndex) {
        Log.v("(width - bitmapWidth) / 2", "" + (width - bitmapWidth) / 2);
        for (int i = 0; i < total; i++) {
            if (i == selectedIndex) {
                canvas.drawBitmap(selectedBitmap, (width - bitmapWidth) / 2,
                        (bitmapHeight + spacing) * i, paint);
            } else {
                canvas.drawBitmap(unselectedBitmap, (width - bitmapWidth) / 2,
                        (bitmapHeight + spacing) * i, paint);
            }
        }

    }

    private void loadBitmaps(Context context) {
        selectedBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.slide_shide);
        unselectedBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.slide_kongde);
        // Slot size is taken from the unselected bitmap only.
        bitmapWidth = unselectedBitmap.getWidth();
        bitmapHeight = unselectedBitmap.getHeight();
        // Starts as wrap content until setTotal fixes a size.
        setLayoutParams(layoutParams);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Implement this to do your drawing.
     *
     * @param canvas the canvas on which the background will be drawn
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        // Width and height are refreshed from the laid-out size, replacing the values setTotal
        // computed.
        width = getWidth();
        height = getHeight();
        drawIndicators(selectIndex);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        invalidate();
    }

    public void setTotal(int total) {
        this.total = total;
        // Height fits total bitmaps plus total - 1 gaps, and width is twice a bitmap; with
        // 20-pixel bitmaps and total 3 that gives 92 high by 40 wide.
        height = bitmapHeight * total + spacing * (total - 1);
        width = bitmapWidth * 2;
        layoutParams.width = width;
        layoutParams.height = height;
        // Applying the params triggers a new layout pass.
        setLayoutParams(layoutParams);
    }
}
