package app.intro

/**
 * Groups post-day-session and post-part content lists with the ids of related packs.
 */
data class CaldeLixRecommendedContentDataModel(
    val postDaySessionContent: ArrayList<CaldeLixPostContentDataModel>,
    val postPartContent: ArrayList<CaldeLixPostContentDataModel>,
    val relatedPackIds: List<String>
)
