package app.analytics5

/** Where a share was started; [id] is the value share events send as their "source". */
enum class ShareSource(val id: String) {
    COURSE_INTRO_THREE_DOTS("course_intro_three_dots"),
    PACK_DETAILS_THREE_DOTS("pack_details_three_dots"),
    SHARE_OVERLAY("share_overlay"),
}
