package unnamed;

/**
 * The course calendar's name for EmptyCalendarSelectListener: a day-select listener of the
 * CalendarView that ignores days out of its range.
 */
public abstract class OnCalendarSelectListener extends EmptyCalendarSelectListener {
}
