package org.quasania.android.analytics.base

interface ShareEvent {

    /**
     * Source represents the place from where a share event is triggered:
     *
     * - SHARE_OVERLAY: the share overlay.
     * - PLAYER_THREE_DOTS: the three dots menu of the player.
     * - PACK_DETAILS_THREE_DOTS: the three dots menu of the pack details.
     * - COURSE_INTRO_THREE_DOTS: the three dots menu of the course intro.
     */
    enum class ShareContentSource(val source: String) {
        /**
         * The source strings are the values that get sent, so renaming a constant is fine but
         * changing its string changes the reported value.
         */
        SHARE_OVERLAY("share_overlay"),
        PLAYER_THREE_DOTS("player_3_dots"),
        PACK_DETAILS_THREE_DOTS("pack_detail_3_dots"),
        COURSE_INTRO_THREE_DOTS("course_intro_3_dots"),
    }

    /**
     * Each share event supplies its own property map.
     */
    fun shareEventProperties(): Map<String, Any>
}
