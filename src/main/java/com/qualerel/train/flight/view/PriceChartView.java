/*
 * Line chart of prices: a framed grid with two inner horizontal lines, four price labels down the
 * left from maximum to minimum, and one filled dot per price joined by segments. Sizes start as
 * pixel values for a 540x960 reference screen and are scaled once in initSizes. calculateScale
 * then finds the price range and the pixel steps per point and per price unit. onDraw reads those
 * fields, so a new list has to go through setyList, which recomputes the scale.
 */
package com.qualerel.train.flight.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.qualerel.train.R;

import java.util.ArrayList;

/**
 *绘制价格走势表
 *
 */
public class PriceChartView extends View{
    private int controlHeight = 280;
    private int controlWidth = 486;
    private int labTextWidth = 96;//文字宽度
    private int rectHeight = 240;//矩形容器高度
    private int rectWidth = 390;//矩形容器宽度
    private int topMargin = 20;//上边的间距
    private int textLeftMargin = 20;//数据距离左边的距离
    private int textTopMargin = 30;//文字距离顶部的距离
    /**
     * Prices in display order; the index of each price fixes its x position.
     */
    private ArrayList<Integer> yList =new ArrayList<Integer>();
    private Context  mContext;
    private Paint paint;
    private double perWidth;//每个数据点间隔
    private double perHeight;//每个价格对应的像素

    private int maxPrice;//最大价格
    private int minPrice;//最小价格
    private float labelTextSize;
    private float pointRadius;
    private float pointStrokeWidth;
    private float rectStrokeWidth;
    private int screenWidth, screenHeight;
    private final String yUnit = "¥";
    private final int gridCount = 4; //价格标签数量
    public PriceChartView(Context ctx,ArrayList<Integer> yList,int screenWidth,int screenHeight) {
        super(ctx);
        this.mContext = ctx;
        this.yList = yList;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        initSizes();
        calculateScale();
    }
    
    /**
     * Widths scale by screenWidth/540 and heights by screenHeight/960, multiplying first in int
     * arithmetic. On 1080x1920, rectWidth becomes 390*1080/540 = 780 and rectHeight becomes
     * 240*1920/960 = 480. The resource dimensions are already in pixels.
     */
    private void initSizes() {
    	//按屏幕尺寸等比例缩放
    	controlHeight = controlHeight * screenHeight / 960;
    	controlWidth = controlWidth * screenWidth / 540;
    	labTextWidth = labTextWidth * screenWidth / 540;
    	rectWidth = rectWidth * screenWidth / 540;
    	textLeftMargin = textLeftMargin * screenWidth / 540;
    	rectHeight = rectHeight * screenHeight / 960;
    	topMargin = topMargin * screenHeight / 960;
    	textTopMargin = textTopMargin * screenHeight / 960;
    	labelTextSize = getResources().getDimension(R.dimen.textPaintTextSize);
    	pointRadius = getResources().getDimension(R.dimen.pointradius);
    	pointStrokeWidth = getResources().getDimension(R.dimen.strokeWidth);
    	rectStrokeWidth = getResources().getDimension(R.dimen.rectFWidth);
	}
    
	private void calculateScale(){
        // paint is made before the check, so onDraw has it even without data. An empty list leaves
        // the scale as it was (zero at construction), and only the frame and the labels are drawn.
        paint =new Paint();
        if(yList==null || yList.size()==0){
            return;
        }
        int size = yList.size();
        // Min and max start from the first price, and one pass over the list widens them.
        minPrice = yList.get(0);
        maxPrice = yList.get(0);
        for (int i = 0; i < yList.size(); i++) {
            int price =yList.get(i);
            if(price<minPrice){
                minPrice = price;
            }
            if(price > maxPrice){
                maxPrice = price;
            }
        }
        // Equal prices would leave a zero range to divide by, so both ends move 100 apart. For
        // example, all prices at 500 give a range of 400 to 600, and every point sits at mid
        // height.
        if(minPrice==maxPrice){
            minPrice-=100;
            maxPrice+=100;
        }
        // The step per point is the width divided by the count, so the last point stops one step
        // short of the right edge; a width of 780 with 6 prices gives 130, placing points at
        // offsets 0 to 650. perHeight is pixels per price unit, so 480 over a 400-to-600 range
        // gives 2.4.
        perWidth = (double)rectWidth / (double)size;       //每个数据点间隔
        perHeight = (double)rectHeight / (maxPrice-minPrice); //每个价格对应的像素
    }

    
    /************************************************************************************
     *************************************传值方法和get set 方法***********************************
     ************************************************************************************/
    /**
     *价格走势表的控件高度
     * @return 控件高度
     */
    public int getControlHeight() {
        return controlHeight;
    }

    public int getControlWidth() {
        return controlWidth;
    }
    
    public int getLabTextWidth() {
        return labTextWidth;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }
  
    public Paint getPaint() {
        return paint;
    }

    public double getPerHeight() {
        return perHeight;
    }

    public double getPerWidth() {
        return perWidth;
    }

    public int getRectHeight() {
        return rectHeight;
    }

    public int getRectWidth() {
        return rectWidth;
    }
    
    public int getTextLeftMargin() {
        return textLeftMargin;
    }

    public int getTextTopMargin() {
        return textTopMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }
    
    public Context getmContext() {
        return mContext;
    }
    
    /**
     * 数据
     * @return
     */
    public ArrayList<Integer> getyList() {
        return yList;
    }
   
    /***
     * 绘制工作集中在onDraw方法中
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画笔
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.parseColor("#73be82"));
        
        paint.setStrokeWidth(rectStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        //在面板画一个矩形容器
        RectF r = new RectF(labTextWidth, topMargin, labTextWidth + rectWidth, topMargin + rectHeight);
        canvas.drawRect(r, paint);
        //在容器中画两条水平线 =rectHeight/3
        canvas.drawLine(labTextWidth, topMargin + rectHeight/3, labTextWidth + rectWidth, topMargin +rectHeight/3, paint);
        canvas.drawLine(labTextWidth, topMargin + rectHeight/3*2, labTextWidth + rectWidth, topMargin + rectHeight/3*2, paint);

        // 价格标签画笔
        Paint textPaint = new Paint();
        textPaint.setTextSize(labelTextSize);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setFilterBitmap(true);
        // 设置文字颜色
        textPaint.setColor(Color.parseColor("#ff8400"));
        // Labels step down from maxPrice by a third of the range, matching the top edge, the two
        // inner lines and the bottom edge; a range of 600 to 400 gives 600, 533, 467 and 400.
        double dis = (maxPrice - minPrice)/3.0;
        for (int i = 0; i < gridCount; i++) {
            String num = String.valueOf(Math.round(maxPrice - i * dis));
            //数字超过3位时左边距变小
            if(null!=num && num.length()>3){
                // Once a label has more than three characters, the left margin field itself
                // shrinks to 5/540 of the screen width, so later labels and later draws keep the
                // smaller margin.
                textLeftMargin = 5*screenWidth/540;
            }
            // Label baselines start at textTopMargin and step by the same third of rectHeight as
            // the grid lines.
            canvas.drawText(yUnit+num, textLeftMargin, textTopMargin+ i*(rectHeight/3), textPaint);
        }
        // 绘制线条
        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setFilterBitmap(true);
        // 设置圆点颜色
        circlePaint.setColor(Color.parseColor("#ff8400"));
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth(pointStrokeWidth);
        // The shared paint is reused for the connecting lines, taking the dot radius as its width
        // and orange as its color; the top of onDraw resets both before the frame is drawn again.
        paint.setStrokeWidth(pointRadius);
        paint.setColor(Color.parseColor("#ff8400"));
        for (int i = 0; i<yList.size(); i++) {
            int price = yList.get(i);
            // x moves perWidth per index, and y goes down from the top margin by the distance
            // below maxPrice, so the highest price sits on the top edge. For example, price 450
            // with a max of 600 at 2.4 px per unit is 360 px down.
            int x = (int) (labTextWidth+i*perWidth);
            int y = topMargin + (int)((maxPrice-price) * perHeight);

            // 绘制实心圆
            canvas.drawCircle(x, y, pointRadius, circlePaint);
            //有两个点需要连线的时候可以连线
            if ((i > 0) && (i < yList.size())) {
                // Each point after the first is joined to the one before it, with both ends
                // computed the same way as x and y above.
                int x1 = (int) (labTextWidth+(i - 1) * perWidth);
                int y1 = topMargin +(int) ((maxPrice - yList.get(i-1)) * perHeight);
                int x2 = (int) (labTextWidth+i * perWidth);
                int y2 = topMargin +(int) ((maxPrice - price) * perHeight);
                // 连线
                canvas.drawLine(x1, y1, x2, y2, paint);
            }
        }
    }

    public void setControlHeight(int controlHeight) {
        this.controlHeight = controlHeight;
    }

    public void setControlWidth(int controlWidth) {
        this.controlWidth = controlWidth;
    }

    public void setLabTextWidth(int labTextWidth) {
        this.labTextWidth = labTextWidth;
    }

    /**
     * A new max or min moves the points and labels, but perHeight keeps the step from the old
     * range.
     */
    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public void setPerHeight(double perHeight) {
        this.perHeight = perHeight;
    }

    public void setPerWidth(double perWidth) {
        this.perWidth = perWidth;
    }

    public void setRectHeight(int rectHeight) {
        this.rectHeight = rectHeight;
    }

    public void setRectWidth(int rectWidth) {
        this.rectWidth = rectWidth;
    }

    public void setTextLeftMargin(int textLeftMargin) {
        this.textLeftMargin = textLeftMargin;
    }

    public void setTextTopMargin(int textTopMargin) {
        this.textTopMargin = textTopMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }
    
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }
    
    /**
     * 数据
     */
    public void  setyList(ArrayList<Integer> yList) {
         // Min, max and spacing are computed again for the new list.
         this.yList = yList;
         // No redraw is requested here, so the new list shows at the view's next draw.
         calculateScale();
    }
}
