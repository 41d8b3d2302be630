// Stand-in for devs.mulham.horizontalcalendar (HorizontalCalendar): only the members the app calls.
package devs.mulham.horizontalcalendar;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A strip of dates from a range shown in a HorizontalCalendarView, datesNumberOnScreen at a time; each date shows
 * a top, middle and bottom text (date formats); tapping a date selects it and tells the listener.
 */
public class HorizontalCalendar {
    private final HorizontalCalendarView calendarView;
    private final List<Calendar> dates = new ArrayList<>();
    private final Builder config;
    private int selectedPosition = -1;
    private HorizontalCalendarListener calendarListener;

    private HorizontalCalendar(Builder builder) {
        this.config = builder;
        this.calendarView = builder.calendarView;
        Calendar day = (Calendar) builder.startDate.clone();
        while (!day.after(builder.endDate)) {
            dates.add((Calendar) day.clone());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The library keeps the selected date in the centre and selects whichever date scrolling
        // stops on; this stub does neither, and a date is selected only by a tap or by selectDate.
        calendarView.setLayoutManager(new LinearLayoutManager(calendarView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        calendarView.setAdapter(new DatesAdapter());
        if (builder.defaultSelectedDate != null) {
            selectDate(builder.defaultSelectedDate, true);
        }
    }

    public void setCalendarListener(HorizontalCalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    /** Selects date (when in range) and shows it; the listener is not told. */
    public void selectDate(Calendar date, boolean immediate) {
        int position = positionOf(date);
        if (position < 0) {
            return;
        }
        int old = selectedPosition;
        selectedPosition = position;
        RecyclerView.Adapter adapter = calendarView.getAdapter();
        if (adapter != null) {
            if (old >= 0) {
                adapter.notifyItemChanged(old);
            }
            adapter.notifyItemChanged(position);
        }
        if (immediate) {
            // Both branches only bring the date into view, wherever it lands; the library centres
            // the selected date instead.
            calendarView.scrollToPosition(position);
        } else {
            calendarView.smoothScrollToPosition(position);
        }
    }

    public Calendar getSelectedDate() {
        return selectedPosition >= 0 ? dates.get(selectedPosition) : null;
    }

    private int positionOf(Calendar date) {
        for (int i = 0; i < dates.size(); i++) {
            Calendar d = dates.get(i);
            if (d.get(Calendar.YEAR) == date.get(Calendar.YEAR) && d.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR)) {
                return i;
            }
        }
        return -1;
    }

    private class DatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            int width = parent.getWidth() > 0 ? parent.getWidth() / Math.max(1, config.datesNumberOnScreen) : ViewGroup.LayoutParams.WRAP_CONTENT;
            cell.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            for (int i = 0; i < 3; i++) {
                TextView text = new TextView(parent.getContext());
                text.setGravity(Gravity.CENTER);
                cell.addView(text);
            }
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            Calendar date = dates.get(position);
            boolean selected = position == selectedPosition;
            LinearLayout cell = (LinearLayout) holder.itemView;
            String[] formats = {config.formatTopText, config.formatMiddleText, config.formatBottomText};
            boolean[] shown = {config.showTopText, config.showMiddleText, config.showBottomText};
            for (int i = 0; i < 3; i++) {
                TextView text = (TextView) cell.getChildAt(i);
                text.setText(DateFormat.format(formats[i], date));
                text.setVisibility(shown[i] ? View.VISIBLE : View.GONE);
                text.setTextColor(selected ? config.selectedTextColor : config.textColor);
            }
            Drawable background = selected ? config.selectedDateBackground : config.dateBackground;
            cell.setBackground(background != null ? background.getConstantState() != null ? background.getConstantState().newDrawable() : background : null);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int clicked = holder.getAdapterPosition();
                    if (clicked < 0) {
                        return;
                    }
                    selectDate(dates.get(clicked), false);
                    if (calendarListener != null) {
                        calendarListener.onDateSelected(dates.get(clicked), clicked);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return dates.size();
        }
    }

    public static class Builder {
        private final Activity activity;
        private final HorizontalCalendarView calendarView;
        private Calendar startDate;
        private Calendar endDate;
        private int datesNumberOnScreen = 5;
        private Calendar defaultSelectedDate;
        private String formatTopText = "EEE";
        private String formatMiddleText = "dd";
        private String formatBottomText = "MMM";
        private boolean showTopText = true;
        private boolean showMiddleText = true;
        private boolean showBottomText = true;
        private Drawable dateBackground;
        private Drawable selectedDateBackground;
        private int textColor = 0xff888888;
        private int selectedTextColor = 0xff000000;

        public Builder(Activity activity, HorizontalCalendarView calendarView) {
            this.activity = activity;
            this.calendarView = calendarView;
        }

        public Builder range(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder datesNumberOnScreen(int count) {
            this.datesNumberOnScreen = count;
            return this;
        }

        public ConfigBuilder configure() {
            return new ConfigBuilder(this);
        }

        public Builder defaultSelectedDate(Calendar date) {
            this.defaultSelectedDate = date;
            return this;
        }

        public HorizontalCalendar build() {
            if (startDate == null || endDate == null) {
                throw new IllegalStateException("HorizontalCalendar range was not specified");
            }
            return new HorizontalCalendar(this);
        }
    }

    /** The look of the dates. */
    public static class ConfigBuilder {
        private final Builder builder;

        ConfigBuilder(Builder builder) {
            this.builder = builder;
        }

        public ConfigBuilder formatTopText(String format) {
            builder.formatTopText = format;
            return this;
        }

        public ConfigBuilder formatMiddleText(String format) {
            builder.formatMiddleText = format;
            return this;
        }

        public ConfigBuilder formatBottomText(String format) {
            builder.formatBottomText = format;
            return this;
        }

        public ConfigBuilder showTopText(boolean show) {
            builder.showTopText = show;
            return this;
        }

        public ConfigBuilder showMiddleText(boolean show) {
            builder.showMiddleText = show;
            return this;
        }

        public ConfigBuilder showBottomText(boolean show) {
            builder.showBottomText = show;
            return this;
        }

        public ConfigBuilder dateBackground(Drawable background) {
            builder.dateBackground = background;
            return this;
        }

        public ConfigBuilder selectedDateBackground(Drawable background) {
            builder.selectedDateBackground = background;
            return this;
        }

        public ConfigBuilder textColor(int textColor, int selectedTextColor) {
            builder.textColor = textColor;
            builder.selectedTextColor = selectedTextColor;
            return this;
        }

        public Builder end() {
            return builder;
        }
    }
}
