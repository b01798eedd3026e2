// Stand-in for Android-PickerView's WheelTime: puts year/month/day/hour/minute/second wheels (the
// visible ones) into the given layout, keeps them within the year range and the month's day count,
// and reads the chosen time back as "yyyy-MM-dd HH:mm:ss" (Gregorian calendar only).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.lib.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final View view;
    private final boolean[] type;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] values = new int[6];
    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;
    private Calendar startDate;
    private Calendar endDate;
    private boolean lunarMode;

    /**
     * gravity is ignored in this stub, and the six wheels are created here and added only when
     * view is a LinearLayout; the library instead finds wheels already laid out in view and
     * applies gravity to them.
     */
    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        this.view = view;
        this.type = type == null ? new boolean[]{true, true, true, true, true, true} : type;
        float density = view.getResources().getDisplayMetrics().scaledDensity;
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(view.getContext());
            wheel.setTextSize(textSize * density);
            wheel.setVisibility(i < this.type.length && this.type[i] ? View.VISIBLE : View.GONE);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> onWheelChanged(field));
            wheels[i] = wheel;
            if (view instanceof LinearLayout) {
                ((LinearLayout) view).addView(wheel, new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
    }

    public View getView() {
        return view;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
        }
    }

    /** month is zero-based, as Calendar gives it. */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        values[0] = Math.max(startYear, Math.min(endYear, year));
        values[1] = month + 1;
        values[2] = day;
        values[3] = h;
        values[4] = m;
        values[5] = s;
        // Months and days always run over the full 1 to 12 and 1 to month length here, not
        // narrowed to the range date's first and last month as in the library; the range is
        // applied only when getTime clamps the result.
        wheels[0].setItems(numbers(startYear, endYear));
        wheels[1].setItems(numbers(1, 12));
        wheels[3].setItems(numbers(0, 23));
        wheels[4].setItems(numbers(0, 59));
        wheels[5].setItems(numbers(0, 59));
        wheels[0].setCurrentItem(values[0] - startYear);
        wheels[1].setCurrentItem(values[1] - 1);
        updateDays();
        wheels[3].setCurrentItem(h);
        wheels[4].setCurrentItem(m);
        wheels[5].setCurrentItem(s);
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    private void onWheelChanged(int field) {
        readWheels();
        if (field <= 1) {
            updateDays();
        }
    }

    private void readWheels() {
        values[0] = startYear + wheels[0].getCurrentItem();
        values[1] = wheels[1].getCurrentItem() + 1;
        values[2] = wheels[2].getCurrentItem() + 1;
        values[3] = wheels[3].getCurrentItem();
        values[4] = wheels[4].getCurrentItem();
        values[5] = wheels[5].getCurrentItem();
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, 1);
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        values[2] = Math.max(1, Math.min(maxDay, values[2]));
        wheels[2].setItems(numbers(1, maxDay));
        wheels[2].setCurrentItem(values[2] - 1);
    }

    public void setLabels(String label_year, String label_month, String label_day, String label_hours,
                          String label_mins, String label_seconds) {
        String[] labels = {label_year, label_month, label_day, label_hours, label_mins, label_seconds};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setLabel(labels[i]);
        }
    }

    public void isCenterLabel(boolean isCenterLabel) {
        for (WheelView wheel : wheels) {
            wheel.isCenterLabel(isCenterLabel);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setDividerColor(int dividerColor) {
        if (dividerColor != 0) {
            for (WheelView wheel : wheels) {
                wheel.setDividerColor(dividerColor);
            }
        }
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        if (dividerType != null) {
            for (WheelView wheel : wheels) {
                wheel.setDividerType(dividerType);
            }
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        for (WheelView wheel : wheels) {
            wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        }
    }

    public void setTextXOffset(int xOffset) {
        for (WheelView wheel : wheels) {
            wheel.setTextXOffset(xOffset);
        }
    }

    public void setTextYOffset(int yOffset) {
        for (WheelView wheel : wheels) {
            wheel.setTranslationY(yOffset);
        }
    }

    /** Kept only: the wheels always show the Gregorian calendar. */
    public void setLunarMode(boolean lunarMode) {
        this.lunarMode = lunarMode;
    }

    public boolean isLunarMode() {
        return lunarMode;
    }

    /** The chosen time, kept within the range date when one was set. */
    public String getTime() {
        readWheels();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        if (startDate != null && c.before(startDate)) {
            c.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (endDate != null && c.after(endDate)) {
            c.setTimeInMillis(endDate.getTimeInMillis());
        }
        return dateFormat.format(c.getTime());
    }
}
