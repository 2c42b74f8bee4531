// Stand-in for com.prolificinteractive.materialcalendarview.DayViewFacade (library not served
// here): collects what decorators set for one day cell.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

/**
 * Decorations for one day; MaterialCalendarView applies them to the day's cell.
 */
public class DayViewFacade {

    Drawable background;
    boolean daysDisabled;

    /** Background drawn behind the day number. */
    public void setBackgroundDrawable(Drawable drawable) {
        background = drawable;
    }

    /** A disabled day is greyed out and cannot be pressed. */
    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
    }
}
