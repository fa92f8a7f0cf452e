/*
 * Abstract calendar selection listener that gives onCalendarEvent an empty body, so subclasses
 * need not override it.
 */
package unnamed;

import com.vallenix.android.ui.haibin.calendarview.Calendar;
import com.vallenix.android.ui.haibin.calendarview.CalendarView;

public abstract class EmptyCalendarSelectListener implements CalendarView.OnCalendarSelectListener
{
    @Override
    public void onCalendarEvent(final Calendar calendar) {
    }
}
