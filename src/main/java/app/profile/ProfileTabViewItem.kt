package app.profile

/** The profile screen's tabs, in the order the screen lists them. */
enum class ProfileTabKind { Trends, History }

/** One tab of the profile screen: its kind, the title shown and its tag. */
data class ProfileTabViewItem(
    val kind: ProfileTabKind,
    val text: String,
    val title: String,
)
