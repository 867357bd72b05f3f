/*
 * Bundles the choices passed to a MeditationSelector's buildSession call; every field except
 * isCustomDuration may be null.
 */
package app.content9

import org.quasania.android.analytics.model.BottomSheetClosingMethod

data class BuildSessionParams(
    val durationInSeconds: Int?,
    val isCustomDuration: Boolean,
    val playlistIndex: Int?,
    val bottomSheetClosingMethod: BottomSheetClosingMethod?
)
