package app.program

/** The font colour of a program part; the same constants as the stored [app.entity.ButtonStyle]. */
enum class FontColor {
    Default,
    Secondary,
}
