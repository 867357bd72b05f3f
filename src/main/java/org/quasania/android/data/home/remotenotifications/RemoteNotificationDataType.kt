/*
 * Fixed set of categories that remote notification data is sorted into, from content types such as
 * Pack and Course to share and invite variants, plus Empty.
 */
package org.quasania.android.data.home.remotenotifications

enum class RemoteNotificationDataType {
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
    Empty
}
