/* Stand-in for AndroidPicker 1.5's DatePicker (cn.qqtheme.framework, not served by Maven Central): a
 * year-month-day dialog (android DatePickerDialog) limited to the range given by setRangeStart and
 * setRangeEnd (either order), opening on the range start; OK hands the picked year, month (01-12)
 * and day (01-31) as strings to the OnYearMonthDayPickListener, Cancel picks nothing. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {

    public static final int YEAR_MONTH_DAY = 0;

    private final Activity activity;
    private final int mode;
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private OnDatePickListener onDatePickListener;

    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
        // The mode is stored but never read, so the dialog always picks year, month and day,
        // whereas AndroidPicker's DatePicker also has modes showing only year and month or only
        // month and day.
        this.mode = mode;
    }

    public void setRangeStart(int startYear, int startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
    }

    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.onDatePickListener = listener;
    }

    public void show() {
        long start = millis(startYear, startMonth, startDay);
        long end = millis(endYear, endMonth, endDay);
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                if (onDatePickListener instanceof OnYearMonthDayPickListener) {
                    ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(String.valueOf(year),
                            String.format(Locale.US, "%02d", month + 1), String.format(Locale.US, "%02d", dayOfMonth));
                }
            }
        }, startYear, startMonth - 1, startDay);
        dialog.getDatePicker().setMinDate(Math.min(start, end));
        dialog.getDatePicker().setMaxDate(Math.max(start, end));
        dialog.show();
    }

    private static long millis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }
}
