/*
 * Enumerates the remote notification kinds; the constants carry no fields, so only name and
 * ordinal tell them apart.
 */
package org.quasania.android.domain.remotenotification.model

enum class RemoteNotificationType {
    /**
     * Pack has ordinal 0; inserting or reordering constants shifts every later ordinal.
     */
    Pack,
    Course,
    Share,
    CustomShare,
    CourseShare,
    OpenView,
    Moment,
    Daily,
    Experiment,
    FreeMonthSocialShare,
    Clip,
    Reflection,
    GarraFen,
    Quote,
    Playlist,
    Collection,
    Explore,
    Author,
    CaldeLix,
    PlayICDay,
    Conversation,
    AppInvite,
    CoursePreviewTrial,
    Empty,
}
