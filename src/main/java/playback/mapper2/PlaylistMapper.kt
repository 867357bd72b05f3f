/*
 * Builds the list of CourseViewItems to play for a ReflectionData, and the reverse mapping always
 * throws. The list is fetched through ContentViewMapper, using the course id as impressionId and
 * DefaultNavigationSource as the source. For an intro reflection, an item built from its default
 * reflection is placed in front of that list.
 */
package playback.mapper2

import app.content.ContentRequest
import app.course4.CourseViewItem
import app.firestore.FirestoreCourse
import app.mapper.Mapper
import app.mapping6.ContentParams
import app.mapping6.ContentViewMapper
import app.reflection.playlist.DefaultReflectionState
import app.reflection.playlist.IntroReflectionState
import app.reflection.playlist.ReflectionData
import org.quasania.presentation.analytics.DefaultNavigationSource

class PlaylistMapper(
  private val playableContentDomainMapper: ContentViewMapper,
  private val courseViewItemDomainMapper: PlaybackModelMapper,
) : Mapper<ReflectionData, List<CourseViewItem>>() {
  override fun toPlaybackState(model: ReflectionData): List<CourseViewItem> {
    val source = DefaultNavigationSource
    val params =
      ContentRequest(
        impressionId = model.courseId,
        sourceType = source,
      )

    // The fetched items are requested before the branch, so both reflection kinds use them.
    val playableItems: List<CourseViewItem> = playableContentDomainMapper.toViewModels(params)

    return when (model) {
      is IntroReflectionState -> {
        val introReflection: CourseViewItem = playableContentDomainMapper.toViewModel(
          ContentParams(
            item = FirestoreCourse(model.defaultReflection),
            sourceType = source,
          ),
        )
        // The intro item always comes first, followed by the fetched items in their original
        // order.
        listOf(introReflection) + playableItems
      }

      is DefaultReflectionState -> playableItems
    }
  }

  override fun toModel(viewModel: List<CourseViewItem>): ReflectionData =
    throw UnsupportedOperationException("This operation is not supported")
}
