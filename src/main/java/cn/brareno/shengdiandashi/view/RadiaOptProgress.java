/*
 * Draws a square gauge in the top-left of the view, sized from its smaller side. It shows a grey
 * ring, a green arc for the value, the number centred, and optional text below.
 */
package cn.brareno.shengdiandashi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A radial gauge: the current value 0..100 as an arc, with the number and a secondary text.
 */
public class RadiaOptProgress extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int currentValue;
    private String secondaryText;

    public RadiaOptProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(Color.rgb(0x33, 0x99, 0x33));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCurrentValue(int value) {
        // Clamps into 0..100, so 130 becomes 100 and -5 becomes 0. It does not redraw; callers
        // must invalidate.
        currentValue = Math.max(0, Math.min(100, value));
    }

    public void setSecondaryText(String text) {
        secondaryText = text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // Stroke width is a twelfth of the side; a 240 px side gives 20 px.
        float stroke = size / 12;
        trackPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeWidth(stroke);
        // Insetting by the full stroke keeps the ring inside the view; for a 240 px side the oval
        // spans 20..220.
        bounds.set(stroke, stroke, size - stroke, size - stroke);
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        // Starts at the top (-90 degrees) and sweeps clockwise; a value of 75 sweeps 270 degrees.
        canvas.drawArc(bounds, -90, currentValue * 360 / 100f, false, arcPaint);
        textPaint.setTextSize(size / 4);
        // The baseline sits a twelfth of the side below centre, which roughly centres the digits
        // vertically.
        canvas.drawText(String.valueOf(currentValue), size / 2, size / 2 + size / 12, textPaint);
        if (secondaryText != null) {
            textPaint.setTextSize(size / 12);
            // The secondary text sits at three quarters of the side, drawn at a twelfth of the
            // side's size.
            canvas.drawText(secondaryText, size / 2, size * 3 / 4, textPaint);
        }
    }
}
