/*
 * Draws a rounded track, then a gradient fill whose length is mProgress/mMax of the track, then
 * the whole-number percentage centred over the fill's end. setMax and setProgress clamp their
 * inputs and call postInvalidate, so the next onDraw reads the new values. onMeasure sizes the
 * height from the same text paint that onDraw uses.
 */
package com.telbemex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.telbemex.R;

/**
 * A horizontal progress bar (backgroundColor track, startProgressColor to endProgressColor fill) with
 * the percentage written above the end of the fill (indicateTextcolor). setProgress may be called
 * from any thread.
 */
public class IndicateProgressView extends View {

    /**
     * One paint serves the track, the fill and the text, so its shader and color are set again
     * before each part.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mBackgroundColor;
    private final int mStartColor;
    private final int mEndColor;
    private final int mTextColor;
    /**
     * setMax never lets this drop below 1, which keeps the divisions in onDraw from dividing by
     * zero.
     */
    private int mMax = 100;
    private int mProgress;

    public IndicateProgressView(Context context) {
        this(context, null);
    }

    public IndicateProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicateProgressView);
        mBackgroundColor = a.getColor(R.styleable.IndicateProgressView_backgroundColor, Color.LTGRAY);
        mStartColor = a.getColor(R.styleable.IndicateProgressView_startProgressColor, Color.GREEN);
        // With no end color given, the gradient runs from the start color to itself, which gives a
        // solid fill.
        mEndColor = a.getColor(R.styleable.IndicateProgressView_endProgressColor, mStartColor);
        mTextColor = a.getColor(R.styleable.IndicateProgressView_indicateTextcolor, Color.DKGRAY);
        a.recycle();
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        mMax = Math.max(max, 1);
        // Progress is pulled down to the new max; for example, progress 80 followed by setMax(50)
        // leaves 50.
        mProgress = Math.min(mProgress, mMax);
        postInvalidate();
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        postInvalidate();
    }

    /** As tall as the percentage text over a bar of 6dp, as wide as the parent allows. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // The height is one line of text plus a 6dp bar plus vertical padding. resolveSize lets an
        // exact height from the parent win, and caps this height under an at-most limit.
        int height = (int) Math.ceil(fm.descent - fm.ascent + 6 * getResources().getDisplayMetrics().density)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division rounds down, so 199 of 200 shows as 99%.
        String text = mProgress * 100 / mMax + "%";
        float textWidth = mPaint.measureText(text);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        // The track ends are inset by half the text width, so a label centred on the fill's end
        // stays inside the view at both 0% and 100%.
        float left = getPaddingLeft() + textWidth / 2;
        float right = getWidth() - getPaddingRight() - textWidth / 2;
        // The bar takes whatever height is left under the text, but never less than 4px.
        float barHeight = Math.max(getHeight() - getPaddingTop() - getPaddingBottom() - textHeight, 4);
        float top = getPaddingTop() + textHeight;
        float radius = barHeight / 2;
        mPaint.setShader(null);
        mPaint.setColor(mBackgroundColor);
        mRect.set(left, top, right, top + barHeight);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // Example: a track from 100 to 500 with progress 25 of 100 gives an end of 200.
        float end = left + (right - left) * mProgress / mMax;
        // At zero progress no fill is drawn, only the track and the label at its left end.
        if (end > left) {
            // The gradient spans only the filled length, so both colors show at any progress.
            mPaint.setShader(new LinearGradient(left, 0, end, 0, mStartColor, mEndColor, Shader.TileMode.CLAMP));
            mRect.set(left, top, end, top + barHeight);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
            mPaint.setShader(null);
        }
        mPaint.setColor(mTextColor);
        // A baseline at the top padding minus the negative ascent puts the top of the text at the
        // top padding.
        canvas.drawText(text, end - textWidth / 2, getPaddingTop() - fm.ascent, mPaint);
    }
}
