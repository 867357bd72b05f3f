package app.serialization

/**
 * What a progress record counts (AddRecentlyPlayedModel.progressType); [type] is the stored spelling,
 * the same as app.mode.ContentType's.
 */
@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("org.quasania.android.domain.user.ProgressTypeModel")
enum class ProgressType(val type: String) {
    COURSE("course"),
    SELFTIMER("selftimer"),
    GROUP("group"),
    MANUAL("manual"),
    ADMIN("admin"),
    PACK("pack"),
    MOMENT("moment"),
    DAILY("daily"),
    CLIP("clip"),
    PROGRAM("program");

    companion object {
        /** Unknown type strings read as COURSE. */
        fun fromType(typeString: String): ProgressType =
            entries.firstOrNull { it.type.equals(typeString, ignoreCase = true) } ?: COURSE
    }
}
