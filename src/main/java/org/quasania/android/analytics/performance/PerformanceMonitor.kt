/*
 * Defines how screen load times are measured as named performance traces: traces start
 * unconditionally or only for a logged-in user, stop one at a time by TraceId, and can all be
 * cleared.
 */
package org.quasania.android.analytics.performance

interface PerformanceMonitor {
    fun startTracesForLoggedInUser(traces: List<TraceId>)
    fun startTrace(traces: List<TraceId>)
    fun stopTrace(key: TraceId)
    fun clearAll()

    /**
     * Each id is both the trace name and the lookup key for stopping it, so ids must stay
     * distinct.
     */
    enum class TraceId(val id: String) {
        TabBarLoadTime("tabbar_load_time_v2"),
        HomeWidgetsLoadTime("home_widgets_load_time_v2"),
        UpNextLoadTime("up_next_load_time"),
        FirstAppLaunchHomeWidgetsLoadTime("first_app_launch_home_widgets_load_time"),
        FirstTabBarLoadTime("first_tabbar_load_time_v2"),
        FirstHomeWidgetsLoadTime("first_home_widgets_load_time_v2"),
        FirstUpNextLoadTime("first_up_next_load_time")
    }
}
