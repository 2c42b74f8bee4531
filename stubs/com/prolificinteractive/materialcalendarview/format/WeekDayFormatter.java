// Stand-in for com.prolificinteractive.materialcalendarview.format.WeekDayFormatter (library not
// served here): the label of a week-day column.
package com.prolificinteractive.materialcalendarview.format;

/**
 * Turns a Calendar.SUNDAY..Calendar.SATURDAY value into the header label.
 */
public interface WeekDayFormatter {

    CharSequence format(int dayOfWeek);
}
