package com.norvirex.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.norvirex.android.R;
import com.norvirex.norvirex.model.WagonWheelDataItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Cricket ground image that records and shows where shots went.
 * <p>
 * The batsman stands at the centre. A shot is an angle and a distance: the angle in degrees
 * (0-360) turns anticlockwise on screen from straight up (towards the keeper), the distance is a
 * percentage of the ground's radius (100 = the boundary). The ground is split into 8 parts of 45
 * degrees, numbered 1-8 in the same direction (1 = third man side for a right-hander, 8 = fine leg).
 * <p>
 * In draw mode a touch places the shot (a boundary always reaches the rope) and getAngle,
 * getPercentage and getPart report it. setDrawDataAll shows many shots at once, coloured by their
 * runs, with each part's share of runs (or of shots) written in it.
 */
public class WagonWheelImageView extends AppCompatImageView {

    private static final int PARTS = 8;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint batsmanPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<WagonWheelDataItem> drawData = new ArrayList<>();

    private boolean draw;
    private boolean edit;
    private boolean boundary;
    private boolean wk;
    private boolean leftBatsman;
    private boolean rightBatsman = true;
    private boolean isShowPercentage = true;
    private boolean showPercentageByRuns = true;
    private boolean fieldingWagonWheel;
    private int run;
    private float endX;
    private float endY;
    private double angle;
    private double percentage;
    private int part;

    public WagonWheelImageView(Context context) {
        super(context);
        initialize();
    }

    public WagonWheelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public WagonWheelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /** Sets up the paints and forgets any shot placed so far. */
    public void initialize() {
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setFakeBoldText(true);
        batsmanPaint.setColor(Color.WHITE);
        endX = 0;
        endY = 0;
        angle = 0;
        percentage = 0;
        part = 0;
    }

    private float centreX() {
        return getWidth() / 2f;
    }

    private float centreY() {
        return getHeight() / 2f;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    public void setDraw(boolean draw) {
        this.draw = draw;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public void setBoundary(boolean boundary) {
        this.boundary = boundary;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public int getRun() {
        return run;
    }

    /** The keeper was picked instead of a point on the ground: no shot line is drawn. */
    public void setWK(boolean wk) {
        this.wk = wk;
    }

    public void setLeftBatsman(boolean leftBatsman) {
        this.leftBatsman = leftBatsman;
    }

    public void setRightBatsman(boolean rightBatsman) {
        this.rightBatsman = rightBatsman;
    }

    public void setEndX(float endX) {
        this.endX = endX;
    }

    public void setEndY(float endY) {
        this.endY = endY;
    }

    public double getAngle() {
        return angle;
    }

    public double getPercentage() {
        return percentage;
    }

    /** The part (1-8) of the placed shot, or 0 when none is placed. */
    public int getPart() {
        return part;
    }

    public void setIsShowPercentage(boolean isShowPercentage) {
        this.isShowPercentage = isShowPercentage;
        invalidate();
    }

    /** Part shares are of runs (true) or of the number of shots (false). */
    public void setShowPercentageByRuns(boolean showPercentageByRuns) {
        this.showPercentageByRuns = showPercentageByRuns;
        invalidate();
    }

    public boolean isFieldingWagonWheel() {
        return fieldingWagonWheel;
    }

    /** The data are fielding events (where the ball was fielded): part shares count events, not runs. */
    public void setFieldingWagonWheel(boolean fieldingWagonWheel) {
        this.fieldingWagonWheel = fieldingWagonWheel;
        invalidate();
    }

    public void setDrawDataAll(List<WagonWheelDataItem> data) {
        drawData.clear();
        if (data != null) {
            drawData.addAll(data);
        }
        invalidate();
    }

    public void clearWagonData() {
        drawData.clear();
        endX = 0;
        endY = 0;
        invalidate();
    }

    /** Screen x (isX) or y of the end of a shot of the given distance (percent) and angle. */
    public float computeEndPoint(float percentage, int degrees, boolean isX) {
        double length = radius() * Math.min(percentage, 100f) / 100f;
        double radians = Math.toRadians(degrees);
        if (isX) {
            return (float) (centreX() - length * Math.sin(radians));
        }
        return (float) (centreY() - length * Math.cos(radians));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!draw) {
            return super.onTouchEvent(event);
        }
        float radius = radius();
        if (radius <= 0) {
            return true;
        }
        float dx = event.getX() - centreX();
        float dy = event.getY() - centreY();
        double distance = Math.hypot(dx, dy);
        double degrees = Math.toDegrees(Math.atan2(-dx, -dy));
        if (degrees < 0) {
            degrees += 360;
        }
        double percent = Math.min(100d, distance / radius * 100d);
        if (boundary) {
            percent = 100d;
        }
        wk = false;
        edit = false;
        angle = Math.round(degrees);
        percentage = Math.round(percent);
        part = Math.min(PARTS, (int) (degrees / (360d / PARTS)) + 1);
        endX = computeEndPoint((float) percentage, (int) angle, true);
        endY = computeEndPoint((float) percentage, (int) angle, false);
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = centreX();
        float cy = centreY();
        float radius = radius();
        if (radius <= 0) {
            return;
        }
        double[] partValues = new double[PARTS];
        double total = 0;
        for (WagonWheelDataItem item : drawData) {
            float degrees = parse(item.getWagonDegrees());
            float percent = parse(item.getWagonPercentage());
            int runs = Math.max(item.getRun(), item.getExtraRun());
            if (degrees != 0 || percent != 0) {
                linePaint.setColor(colorFor(item.isOut() == 1, runs, item.isBoundary() == 1));
                canvas.drawLine(cx, cy, computeEndPoint(percent, (int) degrees, true),
                        computeEndPoint(percent, (int) degrees, false), linePaint);
                double normalised = ((degrees % 360) + 360) % 360;
                int index = Math.min(PARTS - 1, (int) (normalised / (360d / PARTS)));
                double value = showPercentageByRuns && !fieldingWagonWheel ? runs : 1;
                partValues[index] += value;
                total += value;
            }
        }
        if (isShowPercentage && total > 0) {
            float textRadius = radius * 0.7f;
            for (int i = 0; i < PARTS; i++) {
                double middle = Math.toRadians((i + 0.5) * (360d / PARTS));
                float x = (float) (cx - textRadius * Math.sin(middle));
                float y = (float) (cy - textRadius * Math.cos(middle)) - (textPaint.ascent() + textPaint.descent()) / 2f;
                canvas.drawText(String.format(Locale.US, "%d%%", Math.round(partValues[i] * 100 / total)), x, y, textPaint);
            }
        }
        if (draw) {
            // The batsman stands on the off or leg side of the stumps.
            float offset = 4 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(leftBatsman && !rightBatsman ? cx + offset : cx - offset, cy, offset, batsmanPaint);
            if (!wk && (endX != 0 || endY != 0)) {
                linePaint.setColor(colorFor(false, run, boundary));
                canvas.drawLine(cx, cy, endX, endY, linePaint);
            }
        }
    }

    private int colorFor(boolean out, int runs, boolean isBoundary) {
        if (out) {
            return Color.RED;
        }
        if (isBoundary && runs >= 6) {
            return ContextCompat.getColor(getContext(), R.color.ball_six);
        }
        if (isBoundary && runs >= 4) {
            return ContextCompat.getColor(getContext(), R.color.ball_four);
        }
        if (runs == 0) {
            return Color.LTGRAY;
        }
        return Color.WHITE;
    }

    private static float parse(String value) {
        if (value == null || value.trim().isEmpty()) {
            return 0f;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
