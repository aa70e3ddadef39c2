// Stand-in for MaterialCalendarView 2.x: a top bar with the shown month's title (hidden by setTopbarVisible(false)) over a month grid (weekday row, six weeks of day tiles) with selection, decorators, swipe paging and listeners.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.WeekFields;

/**
 * The top bar here holds only the month title, with none of the library's previous and next arrow
 * buttons. Months change only by a horizontal fling or by goToPrevious and goToNext, and the grid
 * is redrawn in place, without the sliding page change of the library's pager.
 */
public class MaterialCalendarView extends ViewGroup {
    public static final int SHOW_OTHER_MONTHS = 1;
    public static final int SHOW_OUT_OF_RANGE = 2;
    public static final int SHOW_DECORATED_DISABLED = 4;
    private static final int DAYS = 42;

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final GestureDetector swipeDetector;
    private final ColorStateList dayTextColors;
    private final TextView title;
    private LocalDate currentMonth = LocalDate.now().withDayOfMonth(1);
    private DayOfWeek firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
    private LocalDate minimumDate;
    private CalendarDay selectedDate;
    private int showOtherDates = SHOW_DECORATED_DISABLED;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 7 + DAYS; i++) {
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            addView(view);
            int index = i - 7;
            if (index >= 0) {
                view.setOnClickListener(v -> onDayClicked(dayAt(index)));
            }
        }
        dayTextColors = ((TextView) getChildAt(7)).getTextColors();
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title);
        swipeDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                if (velocityX < 0) {
                    goToNext();
                } else {
                    goToPrevious();
                }
                return true;
            }
        });
        update();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(LocalDate date) {
        selectedDate = CalendarDay.from(date);
        update();
    }

    public void setCurrentDate(LocalDate date) {
        showMonth(date);
    }

    public int getShowOtherDates() {
        return showOtherDates;
    }

    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        update();
    }

    public void setTopbarVisible(boolean visible) {
        title.setVisibility(visible ? VISIBLE : GONE);
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        update();
    }

    public void removeDecorator(DayViewDecorator decorator) {
        decorators.remove(decorator);
        update();
    }

    public void removeDecorators() {
        decorators.clear();
        update();
    }

    public void invalidateDecorators() {
        update();
    }

    public void goToPrevious() {
        if (minimumDate == null || currentMonth.isAfter(minimumDate)) {
            showMonth(currentMonth.minusMonths(1));
        }
    }

    public void goToNext() {
        showMonth(currentMonth.plusMonths(1));
    }

    public State state() {
        return new State();
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private LocalDate minimum = minimumDate;
        private DayOfWeek firstDay = firstDayOfWeek;

        public StateBuilder setMinimumDate(LocalDate date) {
            minimum = date;
            return this;
        }

        public StateBuilder setFirstDayOfWeek(DayOfWeek day) {
            firstDay = day;
            return this;
        }

        public void commit() {
            minimumDate = minimum;
            firstDayOfWeek = firstDay;
            if (minimumDate != null && currentMonth.isBefore(minimumDate.withDayOfMonth(1))) {
                showMonth(minimumDate);
            }
            update();
        }
    }

    private CalendarDay dayAt(int index) {
        int offset = (currentMonth.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
        return CalendarDay.from(currentMonth.minusDays(offset).plusDays(index));
    }

    private void showMonth(LocalDate date) {
        LocalDate month = date.withDayOfMonth(1);
        if (!month.equals(currentMonth)) {
            currentMonth = month;
            update();
            if (monthListener != null) {
                monthListener.onMonthChanged(this, CalendarDay.from(month));
            }
        }
    }

    private void onDayClicked(CalendarDay day) {
        showMonth(day.getDate());
        selectedDate = day;
        update();
        if (dateListener != null) {
            dateListener.onDateSelected(this, day, true);
        }
    }

    private void update() {
        title.setText(currentMonth.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + currentMonth.getYear());
        for (int i = 0; i < 7; i++) {
            ((TextView) getChildAt(i)).setText(firstDayOfWeek.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault()));
        }
        for (int i = 0; i < DAYS; i++) {
            CalendarDay day = dayAt(i);
            TextView view = (TextView) getChildAt(7 + i);
            boolean inMonth = day.getMonth() == currentMonth.getMonthValue();
            boolean inRange = minimumDate == null || !day.getDate().isBefore(minimumDate);
            // SHOW_DECORATED_DISABLED is never read here, and SHOW_OTHER_MONTHS also shows
            // in-month days before the minimum date. In the library each flag acts on its own, and
            // only SHOW_OUT_OF_RANGE shows out-of-range days.
            boolean visible = (inMonth && inRange)
                    || (!inMonth && (showOtherDates & SHOW_OTHER_MONTHS) != 0)
                    || (inMonth && (showOtherDates & (SHOW_OUT_OF_RANGE | SHOW_OTHER_MONTHS)) != 0);
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            SpannableString text = new SpannableString(String.valueOf(day.getDay()));
            for (Object span : facade.spans) {
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            view.setText(text);
            if (inMonth && inRange) {
                view.setTextColor(dayTextColors);
            } else {
                view.setTextColor(Color.GRAY);
            }
            Drawable selection = null;
            if (day.equals(selectedDate)) {
                selection = facade.selectionDrawable != null ? facade.selectionDrawable : defaultSelection();
            }
            view.setBackground(layers(copy(facade.backgroundDrawable), copy(selection)));
            view.setEnabled(inRange);
            view.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    private Drawable defaultSelection() {
        TypedValue accent = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(accent.data);
        return circle;
    }

    private Drawable copy(Drawable drawable) {
        if (drawable == null || drawable.getConstantState() == null) {
            return drawable;
        }
        return drawable.getConstantState().newDrawable(getResources()).mutate();
    }

    private static Drawable layers(Drawable background, Drawable selection) {
        if (background == null || selection == null) {
            return background != null ? background : selection;
        }
        return new LayerDrawable(new Drawable[] {background, selection});
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        swipeDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int tile = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Math.round(44 * getResources().getDisplayMetrics().density)
                : MeasureSpec.getSize(widthMeasureSpec) / 7;
        int tileSpec = MeasureSpec.makeMeasureSpec(tile, MeasureSpec.EXACTLY);
        for (int i = 0; i < 7 + DAYS; i++) {
            getChildAt(i).measure(tileSpec, tileSpec);
        }
        title.measure(MeasureSpec.makeMeasureSpec(tile * 7, MeasureSpec.EXACTLY), tileSpec);
        int rows = title.getVisibility() == GONE ? 7 : 8;
        setMeasuredDimension(resolveSize(tile * 7, widthMeasureSpec), resolveSize(tile * rows, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int tile = getChildAt(0).getMeasuredWidth();
        int offset = title.getVisibility() == GONE ? 0 : tile;
        title.layout(0, 0, tile * 7, offset);
        for (int i = 0; i < 7 + DAYS; i++) {
            int left = (i % 7) * tile;
            int top = offset + (i / 7) * tile;
            getChildAt(i).layout(left, top, left + tile, top + tile);
        }
    }
}
