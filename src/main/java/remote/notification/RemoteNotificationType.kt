package remote.notification

/**
 * The type of a remote notification or deep link as the presentation layer sees it; one constant
 * for each of the domain's RemoteNotificationType (NotificationTypeMapper pairs them by name).
 */
enum class RemoteNotificationType {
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
