/*
 * Builds the teachers chart view item from a list of AuthorPlaybackResult. The list is read twice:
 * once to build a Teacher per author, padded with placeholders up to the configured count, and
 * once to build a map from author id to details view item. Titles and empty-state texts come from
 * string resources. Only forward mapping is supported.
 */
package presentation.trendsteachers

import app.chart2.AuthorPlaybackResult
import app.chart2.ChartTeachersCountPrimitive
import app.mapper.Mapper
import app.resources2.ResourceReader
import app.teachers.chart.ChartTeachersViewItem
import app.teachers.chart.Teacher
import org.quasania.android.R
import org.quasania.presentation.common.models.author.AuthorDetailsViewItem

class TrendsChartTeachersMapper(
    private val authorDetailsDomainMapper: Mapper<Any?, Any?>,
    private val stringProvider: ResourceReader,
    private val chartTeachersCount: ChartTeachersCountPrimitive,
) : Mapper<Any?, Any?> {

    override fun map(model: Any?): TrendsChartTeachersViewItem {
        @Suppress("UNCHECKED_CAST")
        val teachers = (model as List<*>).map { item ->
            @Suppress("UNCHECKED_CAST")
            val ap = item as AuthorPlaybackResult
            // Initials take the first character of each non-blank, space-separated word; for
            // example, "Ana  de Souza" gives "AdS". A blank name gives an empty string.
            Teacher(
                id = ap.author.id,
                name = ap.author.name,
                initials = ap.author.name
                    .split(" ").filter { it.isNotBlank() }
                    .joinToString("") { it[0].toString() },
                imageUri = ap.author.imageUri?.toString(),
                durationSeconds = ap.playbackDurationSeconds.toInt(),
                isFeatured = ap.author.id == "PE20BBA",
            )
        }.let { teachers ->
            // Pad the chart with placeholder teachers up to the configured count
            if (teachers.size < chartTeachersCount.value) {
                // With a count of 5 and 3 teachers, this appends copies with ids empty_3 and
                // empty_4, so each placeholder keeps a distinct id.
                val placeholder = Teacher.placeholder
                teachers + (teachers.size until chartTeachersCount.value).map { i ->
                    placeholder.copy(id = "empty_$i")
                }
            } else {
                // A list at or above the count is kept whole and never trimmed.
                teachers
            }
        }

        // Authors for which the details mapper returns null are left out of the map. With
        // duplicate author ids, toMap keeps the last one. Any item that is not an
        // AuthorPlaybackResult fails the cast.
        @Suppress("UNCHECKED_CAST")
        val authorDetails = (model as List<Any>).mapNotNull { item ->
            val ap = item as AuthorPlaybackResult
            val vi = authorDetailsDomainMapper.map(ap.author) as AuthorDetailsViewItem?
            if (vi != null) ap.author.id to vi else null
        }.toMap()

        return TrendsChartTeachersViewItem(
            chartViewItem = ChartTeachersViewItem(
                title = stringProvider.getString2(R.string.trends_chart_teachers_title),
                subtitle = stringProvider.getString2(R.string.trends_chart_teachers_subtitle),
                emptyChartMessage = stringProvider.getString2(R.string.trends_chart_teachers_empty_msg),
                emptyChartActionText = stringProvider.getString2(R.string.trends_chart_teachers_empty_action),
                teachers = teachers,
            ),
            authorDetails = authorDetails,
        )
    }

    /**
     * Always throws, so callers must not rely on reverse mapping.
     */
    override fun reverseMap(viewModel: Any?): Nothing = throw UnsupportedOperationException(
        "mapToModel is not supported for TrendsChartTeachersDomainMapper"
    )
}
