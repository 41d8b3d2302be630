// Stand-in for in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView: only the members the app calls.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with an index bar down its right edge listing the sections of its adapter (when the adapter is
 * a SectionIndexer); touching a section scrolls to it.
 */
public class IndexFastScrollRecyclerView extends RecyclerView {
    private boolean indexBarVisible = true;
    private boolean highLightTextVisible = false;
    private int indexBarColor = Color.BLACK;
    private int indexBarTextColor = Color.WHITE;
    private int highLightTextColor = Color.BLACK;
    private int currentSection = -1;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();

    public IndexFastScrollRecyclerView(Context context) {
        super(context);
        init();
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library reads its index-bar colours and visibility from the layout attributes, but
        // this stub hands attrs only to RecyclerView, so the bar's look comes from the setters
        // alone.
        init();
    }

    private void init() {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        barPaint.setAlpha(153);
    }

    public void setIndexBarVisibility(boolean shown) {
        indexBarVisible = shown;
        invalidate();
    }

    public void setIndexBarHighLightTextVisibility(boolean shown) {
        highLightTextVisible = shown;
        invalidate();
    }

    /** Colour as "#rrggbb". */
    public void setIndexBarColor(String color) {
        indexBarColor = Color.parseColor(color);
        invalidate();
    }

    public void setIndexBarTextColor(String color) {
        indexBarTextColor = Color.parseColor(color);
        invalidate();
    }

    public void setIndexbarHighLightTextColor(String color) {
        highLightTextColor = Color.parseColor(color);
        invalidate();
    }

    private Object[] sections() {
        if (!(getAdapter() instanceof SectionIndexer)) {
            return null;
        }
        Object[] sections = ((SectionIndexer) getAdapter()).getSections();
        return sections == null || sections.length == 0 ? null : sections;
    }

    private boolean layoutBar() {
        Object[] sections = sections();
        if (!indexBarVisible || sections == null) {
            return false;
        }
        float density = getResources().getDisplayMetrics().density;
        float width = 20 * density;
        float margin = 5 * density;
        barRect.set(getWidth() - margin - width, margin, getWidth() - margin, getHeight() - margin);
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!layoutBar()) {
            return;
        }
        Object[] sections = sections();
        barPaint.setColor(indexBarColor);
        barPaint.setAlpha(153);
        canvas.drawRoundRect(barRect, 5, 5, barPaint);
        float step = barRect.height() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            boolean highlighted = highLightTextVisible && i == currentSection;
            textPaint.setColor(highlighted ? highLightTextColor : indexBarTextColor);
            float y = barRect.top + step * i + step / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(String.valueOf(sections[i]), barRect.centerX(), y, textPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (layoutBar() && e.getActionMasked() == MotionEvent.ACTION_DOWN && barRect.contains(e.getX(), e.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (layoutBar() && (barRect.contains(e.getX(), e.getY()) || currentSection >= 0)) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                Object[] sections = sections();
                int section = (int) ((e.getY() - barRect.top) / (barRect.height() / sections.length));
                section = Math.max(0, Math.min(section, sections.length - 1));
                currentSection = section;
                int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
                if (getLayoutManager() != null && position >= 0) {
                    getLayoutManager().scrollToPosition(position);
                }
                invalidate();
                return true;
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                currentSection = -1;
                invalidate();
                return true;
            }
        }
        return super.onTouchEvent(e);
    }
}
