package app.remotesettings.mapping

/**
 * The home call to action (the backend's priroRio) as the data layer keeps it in the home_cta
 * table.
 */
data class SessionModel(
    val title: String,
    val description: String,
    val actionTitle: String,
    val deepLink: String,
    val canDismiss: Boolean,
    val isDismissable: Boolean,
    val dismissButtonAccentColor: String?,
    val featuredTextImageUrl: String?,
    val imageUrl: String?,
)
