package app.garrafen.editteacher

/**
 * View-side copy of one teacher, with sections mapped to GarraFenSectionType.
 */
data class Teacher(
    val id: String,
    val name: String,
    val isOn: Boolean,
    val sections: ArrayList<GarraFenSectionType>,
    val isAvailable: Boolean,
    val isRequiredForPlayableQueue: Boolean
)
