/*
 * Describes one program part: its position, font color, recommended content ids, and optional
 * image, completion screen and units.
 */
package app.fragment

import app.api.input.FontColor

data class Part(
    val id: kotlin.String,
    val program_id: kotlin.String,
    val title: kotlin.String,
    val description: kotlin.String?,
    val position: kotlin.Int,
    val font_color: FontColor,
    val recommended_content_ids: List<kotlin.String>,
    val image: Image4?,
    val completion_screen: CompletionScreen1?,
    val units: List<ProgramUnit>?,
)
