/*
 * Custom view that paints a price-and-date header: a background image stretched to a size derived
 * from the screen, a price with a yuan sign and a right arrow, a weekday label and a date label.
 * The constructor computes the background size from the screen dimensions passed in and loads
 * bitmaps, text sizes and colors from resources. draw then reads the price, weekday and date
 * strings from the map under keys 0, 2 and 3 and places each at a fraction of the screen size.
 * Callers swap the map through setNameTextMap, and the new text appears on the next redraw.
 */
package com.qualerel.train.flight.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import com.qualerel.train.R;

import java.util.HashMap;

/**
 * 显示日期和价格的header
 */
public class DatePriceHeaderView extends View{

    //上下文
    private Context context;
    private Paint paint;
    private int screenWidth;
    private int screenHeight;

    //背景块尺寸
    private float backgroundWidth ;       
    private float backgroundHeight ;

    //背景块 
    private Bitmap backgroundBitmap;       
    //向右的箭头
    private Bitmap rightarrowBitmap;       

    //显示的文字内容
    private HashMap<Integer, String> nameTextMap = new HashMap<Integer, String>();

    //字体的大小格式
    private float dateTextSize;         //时间字体大小 3月27日
    private float weekTextSize;         //星期字体大小 日 一 二 三
    private float priceTextSize;        //价格字体大小 
    private int textColor;
    private int priceColor;

    public DatePriceHeaderView(Context con,int screenWidth,int screenHeight){
        super(con);
        this.context = con;
        paint = new Paint();
        paint.setAntiAlias(true);
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        // Background size is a share of a 360x640 reference screen, multiplied first in int
        // arithmetic and truncated before it is stored as float; on 720x1280 it is 104*720/360 =
        // 208 by 296*1280/640 = 592 pixels.
        backgroundWidth = 104* screenWidth / 360;
        backgroundHeight = 296* screenHeight/640 ;
        
        backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.newseekbar);
        //向右的箭头
        rightarrowBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_rightarrow);
        // getDimension returns pixel values already scaled for the display density, so these sizes
        // go straight into setTextSize.
        dateTextSize = getResources().getDimension(R.dimen.dateTextSize);
        weekTextSize =  getResources().getDimension(R.dimen.weekTextSize);
        priceTextSize =  getResources().getDimension(R.dimen.pricePaintSize);
        textColor = getResources().getColor(R.color.c_tcolor_dark);
        priceColor= getResources().getColor(R.color.orange);
    }
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        //价格和时间日期
        String priceText = nameTextMap.get(0)==null?"":nameTextMap.get(0);
        // Missing map entries fall back to empty strings, so an empty map still draws the
        // background, a bare yuan sign and the arrow.
        String dayText =null==nameTextMap.get(1)?"":nameTextMap.get(1);
        String weekText = nameTextMap.get(2)==null?"":nameTextMap.get(2);
        String timeText = nameTextMap.get(3)==null?"":nameTextMap.get(3);

        //价格的背景图片
        
        Matrix matrix = new Matrix();

        //设置缩放的比例
        int bmpWidth = backgroundBitmap.getWidth();
        int bmpHeight = backgroundBitmap.getHeight();
        // Scale factors stretch the decoded bitmap to the computed background size; for example, a
        // 52x148 bitmap and a 208x592 target give 4 by 4. The scaled copy is built again on every
        // draw and painted at the view's top-left corner.
        matrix.postScale(backgroundWidth / bmpWidth,backgroundHeight / bmpHeight);
        //得到新的图片
        Bitmap bitmap2 = Bitmap.createBitmap(backgroundBitmap, 0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), matrix, true);
        canvas.drawBitmap(bitmap2, 0, 0, paint);
        //金额
        Paint pricePaint = new Paint();
        pricePaint.setColor(priceColor);
        pricePaint.setTextSize(priceTextSize);
        pricePaint.setAntiAlias(true);
        pricePaint.setDither(true);
        pricePaint.setFilterBitmap(true);
        // Text and arrow positions use a 540x960 reference, while the background uses 360x640;
        // both have the same aspect ratio. On 1080x1920 the price baseline lands at x =
        // 50*1080/540 = 100 and y = 95*1920/960 = 190.
        canvas.drawText("¥"+priceText, screenWidth*50/540, screenHeight* 95/960, pricePaint);
        canvas.drawBitmap(rightarrowBitmap, screenWidth*125/540, screenHeight*77/960, pricePaint);

        //星期
        Paint weekPaint = new Paint();
        weekPaint.setColor(textColor);
        weekPaint.setTextSize(weekTextSize);
        weekPaint.setAntiAlias(true);
        weekPaint.setDither(true);
        weekPaint.setFilterBitmap(true);
        // Weekday and date share the baseline at 58/960 of the screen height, and the weekday sits
        // to the right at 113/540 against 40/540 for the date.
        canvas.drawText(weekText, screenWidth*113/540, screenHeight*58/960, weekPaint);
         //月日
        Paint timePaint = new Paint();
        timePaint.setColor(textColor);
        timePaint.setTextSize(dateTextSize);
        timePaint.setAntiAlias(true);
        timePaint.setDither(true);
        timePaint.setFilterBitmap(true);
        canvas.drawText(timeText, screenWidth*40/540, screenHeight*58/960, timePaint);
    }

    public HashMap<Integer, String> getNameTextMap() {
        return nameTextMap;
    }

    /**
     * Stores the caller's map reference, so later changes the caller makes to that map also show
     * up on the next draw.
     */
    public void setNameTextMap(HashMap<Integer, String> nameTextMap) {
        this.nameTextMap = nameTextMap;
    }
    
}
