// Stand-in for the smile rating library's view: five plain faces drawn as solid circles, from
// smiley 0 (left) to 4 (right); a tap picks the face under it and tells the listener.
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SmileRating extends View {
    private static final int FACES = 5;
    private static final int[] COLORS = {
            Color.rgb(211, 47, 47), Color.rgb(245, 124, 0), Color.rgb(251, 192, 45),
            Color.rgb(124, 179, 66), Color.rgb(56, 142, 60)};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSmileySelectionListener listener;
    private int selected = -1;

    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width / FACES, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) FACES;
        float radius = Math.min(cell, getHeight()) * (0.3f);
        for (int i = 0; i < FACES; i++) {
            paint.setColor(COLORS[i]);
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, i == selected ? radius * 1.4f : radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            int smiley = Math.max(0, Math.min(FACES - 1, (int) (event.getX() * FACES / getWidth())));
            boolean reselected = smiley == selected;
            selected = smiley;
            invalidate();
            if (listener != null) {
                listener.onSmileySelected(smiley, reselected);
            }
        }
        return true;
    }
}
