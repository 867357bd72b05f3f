/*
 * Serializable player kind, each entry carrying its wire string. fromType does an exact,
 * case-sensitive match and returns Standard for unknown strings.
 */
package app.serialization

@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("org.quasania.android.domain.user.PlayerTypeModel")
enum class PlayerType2(val type: String) {
    Standard("standard"),
    Sleep("sleep"),
    Reflection("reflection");

    companion object {
        fun fromType(typeString: String): PlayerType2 =
            entries.firstOrNull { it.type == typeString } ?: Standard
    }
}
