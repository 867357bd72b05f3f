package app.garrafen.editteacher

import androidx.annotation.StringRes

// All possible section options which show up in radio buttons
data class SectionOption(
    @StringRes val labelRes: Int,
    val testName: String,
    val sections: List<GarraFenSectionType>,
    val isSelected: Boolean,
    val isEnabled: Boolean
)
