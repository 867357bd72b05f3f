/*
 * Builds two fixed view items once, when the class is first initialized, and exposes them as
 * shared static constants for any caller to read.
 */
package app.course6;

import app.banner2.AuthorDomainMapper;
import app.home2.WidgetDailyCardInfoViewItem;
import app.caldelix.CourseCardViewItem;
import app.caldelix.Session;

public abstract class CourseData {
    public static final CourseCardViewItem caldeLix;
    public static final WidgetDailyCardInfoViewItem meditationSession;

    static {
        AuthorDomainMapper mapper;
        // The first Session's argument assigns mapper, and Java evaluates arguments left to right,
        // so the second Session receives the same instance.
        caldeLix = new CourseCardViewItem(false, "Day 1 of 28", -1, "Introductory Course",
                new Session("session_top", "Meditation", 0.0f, "00 min", false, mapper = AuthorDomainMapper.Default),
                new Session("session_bottom", "Meditation", 0.0f, "00 min", false, mapper));
        meditationSession = new WidgetDailyCardInfoViewItem("meditation", "Mindful Breathing", "Jordan Avery", true, false, false, false, null, false);
    }

}
