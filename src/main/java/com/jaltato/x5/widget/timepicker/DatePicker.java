/*
 * A date, and optionally a time, is picked with the platform dialogs: a date dialog bounded by the
 * start and end dates, then a time dialog when showTime is set. The result is reported as a
 * "yyyy-MM-dd HH:mm:ss" string. selectedCalendar is the shared state: show seeds it from the given
 * time, each dialog writes its fields into it, and deliver clamps and formats it. Null or
 * unparseable strings fall back to the current moment.
 */
package com.jaltato.x5.widget.timepicker;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期(时间)选择器。日期字符串格式均为 "yyyy-MM-dd HH:mm:ss", 选择范围限制在 [startDate, endDate]。
 * 不显示时间时只选日期, 时间部分沿用当前值。
 */
public class DatePicker {

    public interface OnDateSelectListener {
        void onDateSelected(String date);
    }

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private Context context;
    private OnDateSelectListener listener;
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * show replaces this on each call, and the dialog listeners write into whichever instance is
     * current.
     */
    private Calendar selectedCalendar = Calendar.getInstance();
    private boolean showTime = true;

    public DatePicker(Context context, OnDateSelectListener listener, String startDate, String endDate) {
        this.context = context;
        this.listener = listener;
        startCalendar = parse(startDate);
        endCalendar = parse(endDate);
    }

    /**
     * Always returns a new Calendar, never null; a null or unparseable string leaves it at the
     * current time.
     */
    private static Calendar parse(String date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            try {
                Date d = new SimpleDateFormat(PATTERN, Locale.CHINA).parse(date.trim());
                calendar.setTime(d);
            } catch (ParseException e) {
                // 无法解析时使用当前时间
            }
        }
        return calendar;
    }

    /**
     * 是否显示时间(时、分)
     */
    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    /**
     * 是否循环滚动: 系统日期控件没有这一选项, 忽略
     */
    public void setLoop(boolean loop) {
    }

    /**
     * 显示选择器, 初始选中 time(超出范围时取边界)。
     */
    public void show(String time) {
        // clamp changes and returns the parsed Calendar, so a time before the range opens the
        // dialog on the start date.
        selectedCalendar = clamp(parse(time));
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                // Only year, month and day change here. Hour, minute and second stay from the
                // initial time, and that is what gets delivered when showTime is false.
                selectedCalendar.set(year, month, dayOfMonth);
                if (showTime) {
                    showTimeDialog();
                } else {
                    deliver();
                }
            }
        }, selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH),
                selectedCalendar.get(Calendar.DAY_OF_MONTH));
        // The bounds keep their time of day, but the dialog limits whole days only, so deliver
        // clamps again for the exact time.
        dialog.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(endCalendar.getTimeInMillis());
        dialog.show();
    }

    private void showTimeDialog() {
        TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                selectedCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                selectedCalendar.set(Calendar.MINUTE, minute);
                // Seconds are zeroed, so a picked time always formats as HH:mm:00.
                selectedCalendar.set(Calendar.SECOND, 0);
                deliver();
            }
        }, selectedCalendar.get(Calendar.HOUR_OF_DAY), selectedCalendar.get(Calendar.MINUTE), true);
        dialog.show();
    }

    private Calendar clamp(Calendar calendar) {
        // Changes the argument in place. Start is checked first, so a time before start always
        // lands exactly on start.
        if (calendar.before(startCalendar)) {
            calendar.setTimeInMillis(startCalendar.getTimeInMillis());
        } else if (calendar.after(endCalendar)) {
            calendar.setTimeInMillis(endCalendar.getTimeInMillis());
        }
        return calendar;
    }

    private void deliver() {
        // The date dialog allows any time on the boundary days. For example, with a start at 08:00
        // on the first allowed day, picking 07:30 that day is delivered as 08:00.
        clamp(selectedCalendar);
        if (listener != null) {
            listener.onDateSelected(new SimpleDateFormat(PATTERN, Locale.CHINA).format(selectedCalendar.getTime()));
        }
    }
}
