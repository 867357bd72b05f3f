/*
 * Turns a CourseModel into an Android colour int for display. map casts its input and passes it to
 * resolveColor, which picks the colour source by course kind. Daily courses and ordinary courses
 * parse the course's colorDark hex string. isCaldeLix courses that are not daily read a resource
 * palette indexed by course number. The hex helpers catch parse errors, so bad or missing hex
 * gives null.
 */
package app.mapping6

import android.content.Context
import android.graphics.Color
import course2.CourseModel
import app.mapper.Mapper
import org.quasania.android.R

public class ColorMapper(
    private val context: Context
) : Mapper<Any, Any> {
    public override fun map(obj: Any): Any? {
        return resolveColor(obj as CourseModel)
    }

    public override fun reverseMap(obj: Any): Any {
        val colorInt = obj as Int
        throw UnsupportedOperationException("This operation is not supported")
    }

    /**
     * Daily takes precedence over isCaldeLix: a course that is both uses colorDark, not the
     * palette.
     */
    public fun resolveColor(model: CourseModel): Int? {
        val isCaldeLix = model.isCaldeLix
        val colorHex = model.colorDark
        val dailyDetails = model.dailyDetails
        return when {
            isCaldeLix || dailyDetails.isDaily -> {
                if (dailyDetails.isDaily) {
                    parseHexColorOrNull(colorHex)
                } else {
                    // Intro courses take their colour from the gradient palette by course number.
                    val introMeditationColors = context.resources.getStringArray(
                        R.array.new_intro_meditation_gradient_colors
                    )
                    // Number 2 picks the third palette entry; a number past the end falls back to
                    // the first.
                    val hexColor = introMeditationColors.getOrNull(model.number)
                        ?: introMeditationColors.firstOrNull()
                    Color.parseColor(hexColor!!)
                }
            }
            else -> parseHexColor(colorHex)
        }
    }

    public fun parseHexColor(hex: String?): Int? {
        return try {
            // A missing leading # is added, so "FF0000" and "#FF0000" both parse to the same
            // colour.
            val prefix = if (hex?.startsWith("#") == true) "" else "#"
            if (hex?.isEmpty() != false) null else Color.parseColor(prefix + hex)
        } catch (exception: Exception) {
            null
        }
    }

    public fun parseHexColorOrNull(hex: String?): Int? {
        return try {
            val prefix = if (hex?.startsWith("#") == true) "" else "#"
            if (hex?.isEmpty() != false) null else Color.parseColor(prefix + hex)
        } catch (exception: Exception) {
            null
        }
    }
}
