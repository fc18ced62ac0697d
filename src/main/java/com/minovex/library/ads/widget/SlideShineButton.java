package com.minovex.library.ads.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.Log;

/**
 * Button with a diagonal shine that sweeps across it, redrawn from a background thread.
 */
public class SlideShineButton extends AppCompatButton {
    private static final String TAG = "SlideShineButton";
    /**
     * Frame delay in milliseconds, and also the number of steps across the width.
     */
    private static final int DURATION = 20;

    private boolean mShowAnimate;
    private Paint mPaint;
    private volatile UpdateThread mThread;
    private int mDistanceX = 0;
    private float mWidth;
    private int mDistance = 0;
    private int mSleepTime = DURATION;

    private Matrix mLinearGradientMatrix;
    private LinearGradient mLinearGradient;

    public SlideShineButton(Context context) {
        super(context);
        init();
    }

    public SlideShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideShineButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mLinearGradientMatrix = new Matrix();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    /**
     * Runs on each size change, so the width, step and gradient follow the current size.
     */
    private void setUp() {
        mWidth = getWidth();
        // Integer division: width 300 gives a 15 px step; a width under 20 gives 0 and the shine
        // stays still.
        mDistance = getWidth() / DURATION;
        // The gradient band spans a quarter of the width and starts just left of the view.
        mLinearGradient = new LinearGradient((-mWidth / 4f), 0, 0, 0, new
                int[]{0xFAFAFA, 0x80FAFAFA, 0xFAFAFA},
                new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
        mPaint.setShader(mLinearGradient);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mShowAnimate = true;
        // Reattached at the same size, no size change comes to start the thread again.
        if (mThread == null && getWidth() > 0) {
            mThread = new UpdateThread();
            mThread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the loop after the current sleep; clearing mThread lets the next attach or size
        // change start a new thread.
        mShowAnimate = false;
        mThread = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 设置平移 水平向右
        mLinearGradientMatrix.setTranslate(mDistanceX, 0);
        // 设置旋转 40
        mLinearGradientMatrix.preRotate(40);
        mLinearGradient.setLocalMatrix(mLinearGradientMatrix);
        // Paints the shader over the whole canvas after the button content has been drawn.
        canvas.drawPaint(mPaint);

        mDistanceX += mDistance;
        // Width 300 with a 15 px step resets after 25 frames, when the offset reaches 375, past
        // 360.
        if (mDistanceX > (mWidth * 6 / 5)) {
            //如果一次平移完，则停顿0.4秒，继续进行平移动画
            mDistanceX = 0;
            mSleepTime = 400;
        } else {
            mSleepTime = DURATION;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setUp();
        // Only one animation thread runs at a time.
        if (mThread == null) {
            mThread = new UpdateThread();
            mThread.start();
        }
    }

    private class UpdateThread extends Thread {
        @Override
        public void run() {
            Log.d(TAG, "UpdateThread Start");
            try {
                // Runs until the view is detached or a newer thread takes over; each pass
                // schedules one redraw on the UI thread.
                while (mShowAnimate && mThread == this) {
                    sleep(mSleepTime);
                    postInvalidate();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            Log.d(TAG, "UpdateThread Destroy");
        }
    }
}
