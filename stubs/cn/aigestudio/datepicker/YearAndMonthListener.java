// Stand-in for cn.aigestudio.datepicker.YearAndMonthListener (this app's DatePicker variant; library
// not served here): told the year and month the picker shows.
package cn.aigestudio.datepicker;

/**
 * Called when the shown month is set or paged; month is 1-12.
 */
public interface YearAndMonthListener {

    void onMonthChange(int month);

    void onYearChange(int year);
}
