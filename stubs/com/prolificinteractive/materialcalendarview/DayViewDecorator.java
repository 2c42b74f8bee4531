// Stand-in for com.prolificinteractive.materialcalendarview.DayViewDecorator (library not served
// here): chooses days and decorates them.
package com.prolificinteractive.materialcalendarview;

/**
 * Asked for every shown day; decorate() runs for the days where shouldDecorate() is true.
 */
public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
