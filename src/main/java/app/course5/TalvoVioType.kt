package app.course5

/**
 * Which practice settings screen a course opens: the daily, the intro course, an extended
 * meditation or practice ...
 */
enum class TalvoVioType {
    Daily,
    CaldeLix,
    ExtendedMeditation,
    ExtendedPractice,
    IntroExperiment,
    ZenmeTro;

    companion object {
        /** The type named [value], or null when none is. */
        fun fromValue(value: String): TalvoVioType? = entries.firstOrNull { it.name == value }
    }
}
