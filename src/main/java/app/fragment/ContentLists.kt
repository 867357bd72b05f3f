package app.fragment

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class ContentLists(
    val dailyAudios: List<ItemWithTypename>,
    val dailies: List<DailyAudio>,
    val moments: List<DailyAudiosFragment>,
    val packs: List<PackWrapper>,
    val courses: List<Response>,
    val programs: List<MediaItem>,
    val persons: List<Author>,
    val quotes: List<ListItem>,
    val playlists: List<Card>,
    val collections: List<WidgetCard>,
    val tags: List<TypedValue>
)
