/*
 * Pairs each trace constant with the name it is reported under. Code refers to the constants, but
 * only the id strings tell traces apart in reports, so each id must stay distinct and unchanged.
 */
package app.cache.trace

/**
 * The performance traces the app measures; [id] is the name each trace is reported under.
 */
enum class AnalyticsScreen(val id: String) {
    MainActivityOnCreate("main_activity_on_create"),
    MainActivityOnResume("main_activity_on_resume"),
    TabBarLoadTime("tabbar_load_time_v2"),
    HomeWidgetsLoadTime("home_widgets_load_time_v2"),
    UpNextLoadTime("up_next_load_time"),
    /**
     * The First* constants have ids separate from their repeat counterparts, so first loads are
     * reported as their own traces.
     */
    FirstTabBarLoadTime("first_tabbar_load_time_v2"),
    FirstHomeWidgetsLoadTime("first_home_widgets_load_time_v2"),
    FirstUpNextLoadTime("first_up_next_load_time"),
    LoginFlow("login_flow"),
    OnboardAccountCreation("onboard_account_creation"),
    PurchaseFlow("purchase_flow"),
    PackLander("pack_lander"),
    PlaylistLander("playlist_lander"),
    ConversationLander("conversation_lander"),
    CaldeLixLander("calde_lix_lander"),
    PlayerSingleSession("player_single_session"),
    PlayerPack("player_pack"),
    PlayerPlaylist("player_playlist"),
    PlayerCarousel("player_carousel"),
}
