/*
 * Shows a wheel-based date and time picker built from a TimePickerBuilder, which gathers every
 * option and hands itself to the constructor. The constructor copies the options, inflates either
 * the stock toolbar layout or a caller's layout into the base class's content container, then
 * creates a WheelTime on the view with id timepicker and pushes the range, selected date, labels
 * and styling into it. Pressing submit parses the wheel's time string and reports it through
 * OnTimeSelectListener; either stock button closes the picker.
 */
package com.garbezo.sixarmscloud_app.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;
import com.garbezo.sixarmscloud_app.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器
 */
public final class TimePickerView extends BasePickerView implements View.OnClickListener {
    //时间选择控件
    WheelTime timePicker;
    private Button cancelButton;
    private Button submitButton;
    private TextView titleView;
    //顶部标题
    private String titleText;
    private int textGravity = Gravity.CENTER;
    //确定取消文字，除了自己设置，也可以选择默认
    private String submitText;
    private String cancelText;
    //显示哪几个字段
    private boolean[] visibleFields;
    //是否循环显示
    private boolean cyclic;
    //字体大小
    private int wheelTextSize;
    private int submitSize;
    private int titleSize;
    //字体颜色等参数
    private int dividerColor;
    private int submitColor;
    private int cancelColor;
    private int backgroundColor;
    private int topBarColor;
    private int titleColor;
    /**
     * Bounds of the selectable range; the constructor fills a missing end with the current time
     * and a missing start with a fixed default.
     */
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Initially selected time; the constructor moves it to startDate when it is null or outside
     * the range, and setDate treats null as now.
     */
    private Calendar date;
    private OnTimeSelectListener timeSelectListener;
    private int outSideColor;
    private int xOffset;
    private int yOffset;
    private WheelView.DividerType dividerConfig;
    private boolean outSideCancelable;
    // optional
    private String yearLabel;
    private String monthLabel;
    private String dayLabel;
    private String hourLabel;
    private String minuteLabel;
    private String secondLabel;
    /**
     * Year limits applied only when both are non-zero and minYear is not above maxYear; otherwise
     * WheelTime keeps its own year range.
     */
    private int minYear;
    private int maxYear;
    /**
     * Layout inflated in place of the stock one when customListener is set; it must still contain
     * a LinearLayout with id timepicker, which is looked up and coloured below.
     */
    private int customLayoutId;
    private boolean centerLabel;
    private float lineSpacingMultiplier = 1.6f;
    private boolean isDialog;
    private CustomListener customListener;

    /**
     * Every builder option is copied before any view work, since initViews receives outSideColor
     * and the setup below reads only the copied fields.
     */
    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context);
        this.timeSelectListener = builder.timeSelectListener;
        this.textGravity = builder.textGravity;
        this.visibleFields = builder.visibleFields;
        this.submitText = builder.submitText;
        this.cancelText = builder.cancelText;
        this.titleText = builder.titleText;
        this.submitColor = builder.submitColor;
        this.cancelColor = builder.cancelColor;
        this.titleColor = builder.titleColor;
        this.backgroundColor = builder.backgroundColor;
        this.topBarColor = builder.topBarColor;
        this.submitSize = builder.submitSize;
        this.titleSize = builder.titleSize;
        this.wheelTextSize = builder.wheelTextSize;
        this.minYear = builder.minYear;
        this.maxYear = builder.maxYear;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        this.date = builder.date;
        this.cyclic = builder.cyclic;
        this.centerLabel = builder.centerLabel;
        this.outSideCancelable = builder.outSideCancelable;
        this.yearLabel = builder.yearLabel;
        this.monthLabel = builder.monthLabel;
        this.dayLabel = builder.dayLabel;
        this.hourLabel = builder.hourLabel;
        this.minuteLabel = builder.minuteLabel;
        this.secondLabel = builder.secondLabel;
        this.yOffset = builder.yOffset;
        this.xOffset = builder.xOffset;
        this.dividerColor = builder.dividerColor;
        this.customListener = builder.customListener;
        this.customLayoutId = builder.customLayoutId;
        this.lineSpacingMultiplier = builder.lineSpacingMultiplier;
        this.isDialog = builder.isDialog;
        this.dividerConfig = builder.dividerConfig;
        this.outSideColor = builder.outSideColor;
        this.decorView = builder.decorView;
        Context context = builder.context;
        setDialogOutSideCancelable(outSideCancelable);
        initViews(outSideColor);
        init();
        //自定内容
        if (customListener == null) {
            LayoutInflater.from(context).inflate(R.layout.pickerview_time, this.contentContainer);
            //上方toolbar
            titleView = (TextView) findViewById(R.id.tvTitle);
            submitButton = (Button) findViewById(R.id.btnSubmit);
            cancelButton = (Button) findViewById(R.id.btnCancel);
            this.submitButton.setTag("submit");
            this.cancelButton.setTag("cancel");
            this.submitButton.setOnClickListener(this);
            this.cancelButton.setOnClickListener(this);
            // Empty or null texts fall back to the picker's string resources, and colours left at
            // 0 fall back to base class defaults, so 0 cannot request a fully transparent colour.
            this.submitButton.setText(TextUtils.isEmpty(this.submitText) ? context.getResources().getString(R.string.pickerview_submit) : this.submitText);
            this.cancelButton.setText(TextUtils.isEmpty(this.cancelText) ? context.getResources().getString(R.string.pickerview_cancel) : this.cancelText);
            this.titleView.setText(TextUtils.isEmpty(this.titleText) ? "" : this.titleText);
            this.submitButton.setTextColor(this.submitColor == 0 ? this.pickerview_timebtn_nor : this.submitColor);
            this.cancelButton.setTextColor(this.cancelColor == 0 ? this.pickerview_timebtn_nor : this.cancelColor);
            this.titleView.setTextColor(this.titleColor == 0 ? this.pickerview_topbar_title : this.titleColor);
            this.submitButton.setAllCaps(false);
            this.cancelButton.setAllCaps(false);

            // Button text is fixed at 17 dip; the one-argument setTextSize reads titleSize in sp.
            this.submitButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
            this.cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
            this.titleView.setTextSize(this.titleSize);
            RelativeLayout rv_topbar = (RelativeLayout) findViewById(R.id.rv_topbar);
            rv_topbar.setBackgroundColor(this.topBarColor == 0 ? this.pickerview_bg_topbar : this.topBarColor);
        } else {
            // The custom branch sets no button texts or click listeners; the caller's layout
            // handles its own controls.
            LayoutInflater.from(context).inflate(this.customLayoutId, this.contentContainer);
        }
        LinearLayout timepicker = (LinearLayout) findViewById(R.id.timepicker);
        // A background of 0 falls back to bgColor_default from the base class.
        timepicker.setBackgroundColor(backgroundColor == 0?this.bgColor_default:backgroundColor);
        //装载时间选择控件
        this.timePicker = new WheelTime(timepicker, visibleFields, this.textGravity, wheelTextSize);
        // If either year is 0, or minYear exceeds maxYear, both limits are skipped.
        if (minYear != 0 && maxYear != 0 && minYear <= maxYear) {
            this.timePicker.setStartYear(minYear);
            this.timePicker.setEndYear(maxYear);
        }
        //开始时间晚于结束时间时不设置范围
        if (startDate == null || endDate == null || startDate.getTimeInMillis() <= endDate.getTimeInMillis()) {
            if (startDate == null) {
                startDate = Calendar.getInstance();
                startDate.set(2015, 0, 1);
            }
            if (endDate == null) {
                endDate = Calendar.getInstance();
            }
            timePicker.setRangDate(startDate, endDate);
            //选中时间不在范围内时取开始时间
            if (startDate != null && endDate != null) {
                if (date == null || date.getTimeInMillis() < startDate.getTimeInMillis() || date.getTimeInMillis() > endDate.getTimeInMillis()) {
                    date = startDate;
                }
            } else if (startDate != null) {
                date = startDate;
            } else if (endDate != null) {
                date = endDate;
            }
        }
        // setDate runs on every path, so even when the range was skipped the wheels show date, or
        // the current time if it is null.
        setDate();
        timePicker.setLabels(yearLabel, monthLabel, dayLabel, hourLabel, minuteLabel, secondLabel);
        setOutSideCancelable(outSideCancelable);
        this.timePicker.setCyclic(cyclic);
        this.timePicker.setDividerColor(dividerColor);
        this.timePicker.setDividerType(dividerConfig);
        this.timePicker.setLineSpacingMultiplier(lineSpacingMultiplier);
        this.timePicker.setTextXOffset(xOffset);
        this.timePicker.setTextYOffset(yOffset);
        this.timePicker.isCenterLabel(centerLabel);
    }

    /**
     * Replaces the selected time after construction and moves the wheels to it; null selects the
     * current time.
     */
    public final void setDate(Calendar date) {
        this.date = date;
        setDate();
    }

    /**
     * Reads year, month, day, hour, minute and second from date, or from the current time when
     * date is null, and hands them to WheelTime.setPicker; month is Calendar's 0-based value, so
     * January is passed as 0.
     */
    private void setDate() {
        Calendar calendar = Calendar.getInstance();
        int year, month, day, hour, minute, second;
        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);
        } else {
            year = date.get(Calendar.YEAR);
            month = date.get(Calendar.MONTH);
            day = date.get(Calendar.DAY_OF_MONTH);
            hour = date.get(Calendar.HOUR_OF_DAY);
            minute = date.get(Calendar.MINUTE);
            second = date.get(Calendar.SECOND);
        }
        timePicker.setPicker(year, month, day, hour, minute, second);
    }

    @Override
    public final void onClick(View v) {
        // Relies on the submit or cancel tag the constructor put on the stock buttons.
        String tag = (String) v.getTag();
        //只有确定按钮回调选中的时间
        if (tag.equals("submit")) {
            if (timeSelectListener != null) {
                try {
                    // The wheel's time string is parsed with WheelTime.dateFormat, so both must
                    // use the same pattern; a ParseException only prints a trace and the picker
                    // still closes without a callback.
                    Date date = WheelTime.dateFormat.parse(timePicker.getTime());
                    // clickView comes from the base class and is passed through unchanged as the
                    // second callback argument.
                    timeSelectListener.onTimeSelect(date, this.clickView);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        //点击任一按钮后关闭
        this.dismiss();
    }

    /**
     * Tells the base class whether to show as a dialog, as set by the builder's setDialog.
     */
    @Override
    public final boolean isDialog() {
        return isDialog;
    }

    /**
     * Receives the chosen time as a Date together with the view held in the base class's
     * clickView.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /**
     * TimePickerView 的构建器，集中保存所有配置项
     */
    public final static class TimePickerBuilder {
        private float lineSpacingMultiplier;
        private int xOffset;
        private int yOffset;
        private int dividerColor;
        private int outSideColor;
        private WheelView.DividerType dividerConfig;
        private boolean isDialog;
        private CustomListener customListener;
        private int customLayoutId;
        private String yearLabel;
        private String monthLabel;
        private String dayLabel;
        private String hourLabel;
        private String minuteLabel;
        private String secondLabel;
        private boolean outSideCancelable;
        private boolean cyclic;
        private int titleSize;
        private int textGravity;
        private int submitSize;
        private boolean[] visibleFields;
        private String titleText;
        private String cancelText;
        private String submitText;
        private int submitColor;
        private int cancelColor;
        private int backgroundColor;
        private int topBarColor;
        private int titleColor;
        private int wheelTextSize;
        private Context context;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private TimePickerView.OnTimeSelectListener timeSelectListener;
        private int minYear;
        private int maxYear;
        private boolean centerLabel;
        /**
         * Copied to the view's decorView; it stays null unless a caller sets this public field
         * directly.
         */
        public ViewGroup decorView;


        /**
         * Defaults are all six fields visible, 18-size title and wheel text, centred labels, outside
         * taps closing the picker and no cycling. Colours left at 0 use the view's fallbacks.
         */
        public TimePickerBuilder(Context context, TimePickerView.OnTimeSelectListener listener) {
            this.customLayoutId = R.layout.pickerview_time;
            this.visibleFields = new boolean[]{true, true, true, true, true, true};
            this.textGravity = Gravity.CENTER;
            this.submitSize = 17;
            this.titleSize = 18;
            this.wheelTextSize = 18;
            this.cyclic = false;
            this.outSideCancelable = true;
            this.centerLabel = true;
            this.lineSpacingMultiplier = 1.6f;
            this.context = context;
            this.timeSelectListener = listener;
        }

        /**
         * The array is kept by reference, not copied, so changing it before build alters what the
         * picker receives.
         */
        public TimePickerBuilder setType(boolean[] visibleFields) {
            this.visibleFields = visibleFields;
            return this;
        }

        /**
         * A colour of 0 keeps the view's default text colour, as do the cancel and title setters
         * below.
         */
        public TimePickerBuilder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public TimePickerBuilder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public TimePickerBuilder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        /**
         * Background colour of the title bar holding the buttons.
         */
        public TimePickerBuilder setTitleBgColor(int color) {
            this.topBarColor = color;
            return this;
        }

        /**
         * A tap outside the picker closes it; this is the default.
         */
        public TimePickerBuilder setOutSideCancelable() {
            this.outSideCancelable = true;
            return this;
        }

        /**
         * Draws the divider lines across the whole width of the wheels.
         */
        public TimePickerBuilder setShowDivider() {
            this.dividerConfig = WheelView.DividerType.FILL;
            return this;
        }

        /**
         * Shows the picker in a dialog instead of over the bottom of the screen.
         */
        public TimePickerBuilder setDialog() {
            this.isDialog = true;
            return this;
        }

        /**
         * Raises the wheel text from the default 18 to 21.
         */
        public TimePickerBuilder withLargeWheelText() {
            this.wheelTextSize = 21;
            return this;
        }

        /**
         * The picker replaces this value with the range start when it is null or falls outside the
         * range.
         */
        public TimePickerBuilder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * Either bound may be null and the view then supplies a default for it; a start later than
         * end makes the view set no range at all.
         */
        public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /**
         * 0, the default, is passed to WheelTime unchanged.
         */
        public TimePickerBuilder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public TimePickerBuilder setCyclic() {
            this.cyclic = true;
            return this;
        }

        public TimePickerBuilder disableCyclic() {
            this.cyclic = false;
            return this;
        }

        /**
         * Shows the labels only on the centre (selected) row; this is the default.
         */
        public TimePickerBuilder setCenterLabel() {
            this.centerLabel = true;
            return this;
        }

        /**
         * Labels are stored as given, including null, and passed to WheelTime.setLabels in this
         * order.
         */
        public TimePickerBuilder setLabel(String year, String month, String day, String hour, String min, String sec) {
            this.yearLabel = year;
            this.monthLabel = month;
            this.dayLabel = day;
            this.hourLabel = hour;
            this.minuteLabel = min;
            this.secondLabel = sec;
            return this;
        }

        /**
         * Shows the labels on every row, not only on the centre one.
         */
        public TimePickerBuilder disableCenterLabel() {
            this.centerLabel = false;
            return this;
        }

        /**
         * Each call builds and lays out a new picker from the current settings, so one builder can
         * produce several pickers.
         */
        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
