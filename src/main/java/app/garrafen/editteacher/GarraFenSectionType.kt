package app.garrafen.editteacher

/** The two sections of teachings a teacher can be picked for (WisdomCategory's THEORY and LIFE). */
enum class GarraFenSectionType {
    Theory,
    Life,
}
