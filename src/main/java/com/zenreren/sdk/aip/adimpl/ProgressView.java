/*
 * Draws a horizontal progress bar as a filled rectangle from the left edge, sized by the last
 * setProgress value as a percentage of the view width.
 */
package com.zenreren.sdk.aip.adimpl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Description:进度
 */
public class ProgressView extends View{
    public Paint mPaint;
    public int mProgress;
    public int mWidth;
    public int mHeight;
    public ProgressView(Context context) {
        this(context,null);
    }
    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 初始化画笔
        initPaint();

    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        // 设置画笔宽度
        mPaint.setStrokeWidth(10);
        // 画笔颜色
        mPaint.setColor(Color.RED);
    }

    public void setProgress(int progress){
        this.mProgress=progress;
        // Requests a redraw so the new width shows.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Uses integer math: width 200 and progress 50 give 200*50/100 = 100 pixels. Width and
        // height stay 0 until onSizeChanged runs, so nothing shows before layout.
        canvas.drawRect(0,0,mWidth*mProgress/100,mHeight,mPaint);
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.mWidth=w;
        this.mHeight=h;
        super.onSizeChanged(w, h, oldw, oldh);
    }
    public void setColor(int color){
        // Changes the paint only; the new color appears at the next redraw.
        mPaint.setColor(color);
    }
}
