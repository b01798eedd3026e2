/*
 * Validates a time picked for either the start or the end field, then applies it and reloads
 * events. A start time may not be after the current end time. An end time may not be after now or
 * before the current start time. On success both datetime bounds are rebuilt and paging restarts
 * from page 1.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

import android.view.View;
import android.widget.TextView;

import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class TimeSelectListener implements TimePickerView.OnTimeSelectListener {
    final EventListActivity activity;
    final SimpleDateFormat dateTimeFormat;
    final SimpleDateFormat timeFormat;

    TimeSelectListener(EventListActivity activity, SimpleDateFormat dateTimeFormat, SimpleDateFormat timeFormat) {
        this.activity = activity;
        this.dateTimeFormat = dateTimeFormat;
        this.timeFormat = timeFormat;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        try {
            String now = dateTimeFormat.format(new Date());
            // The picked time is combined with the chosen day from tv_date, so the comparisons
            // below are full date-times.
            String selectedTime = activity.tv_date.getText().toString() + " " + timeFormat.format(date);
            long time = dateTimeFormat.parse(selectedTime).getTime();
            boolean isValid = false;
            // 标签为 "1" 的是开始时间控件
            if (view.getTag().equals("1")) {
                // Example: end field reads 10:00 and 10:30 is picked for start, so end < time, a
                // toast is shown and nothing changes.
                long end = dateTimeFormat.parse(activity.tv_date.getText().toString() + " " + activity.tv_end_time.getText().toString()).getTime();
                if (end < time) {
                    activity.showToast(activity.getString(R.string.scStimeLessETime));
                } else {
                	isValid = true;
                }
            } else if  (time > dateTimeFormat.parse(now).getTime()) {
                activity.showToast(activity.getString(R.string.scETimeNotGreaterCurrTime));
            } else {
                long startTime = dateTimeFormat.parse(activity.tv_date.getText().toString() + " " + activity.tv_start_time.getText().toString()).getTime();
                if (time < startTime) {
                    activity.showToast(activity.getString(R.string.scETimeGreaterSTime));
                } else {
                	isValid = true;
                }
            }
            // The field is only updated after the checks, so a rejected pick leaves the old time
            // in place.
            if (isValid) {
            	((TextView) view).setText(timeFormat.format(date));
                activity.startDateTime = (activity.tv_date.getText().toString() + " " + activity.tv_start_time.getText().toString());
                activity.endDateTime = (activity.tv_date.getText().toString() + " " + activity.tv_end_time.getText().toString());
                activity.pageNum = 1;
                activity.loadMoreFlag = 0;
                activity.requestEvents();
            }

        } catch (ParseException e) {
            // A field whose text does not parse with the date-time pattern ends here; the field is
            // not changed and no request is sent.
            e.printStackTrace();
        }
    }
}
