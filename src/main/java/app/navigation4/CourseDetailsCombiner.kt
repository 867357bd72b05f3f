/*
 * Combines six upstream values into an Optional of the loaded bottom-sheet state for one course.
 * It maps the pack to details and asks the view model's bottom-sheet mapper for item selection
 * states. It then builds ViewLoaded, falling back to the pack details when no parent container was
 * supplied. The result is Empty whenever the course is absent or the mapper returns null.
 */
package app.navigation4

import app.course4.CourseViewItem
import app.category.PackModel
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import app.timeline.CourseState

class CourseDetailsCombiner(
    val viewModel: BottomSheetNavigationViewModel,
    val bottomSheetParams: BottomSheetNavigationParams,
) : wx.o_2 {
    /**
     * The untyped arguments come in a fixed order: course, description-visible flag, parent
     * container, pack, an Optional passed on as otherSessions, and the upsell flag. A value in the
     * wrong position fails its cast.
     */
    override fun e(
        t1: Any?,
        t2: Any?,
        t3: Any?,
        t4: Any?,
        t5: Any?,
        t6: Any?,
    ): Any {
        val courseOp = t1 as Optional2<CourseViewItem>
        val isDescriptionVisible = t2 as Boolean
        val parentContainer = t3 as Optional2<ParentContainerViewItem>
        val packOpt = t4 as Optional2<PackModel>
        val snackBarOpt = t5 as Optional2<*>
        val isCaldeLix3Variant = t6 as Boolean

        val packModel = packOpt.getOrNull()
        // Pack details are null when no pack is present or when the domain mapper's result carries
        // no details.
        val packDetailsViewItem =
            packModel
                ?.let { viewModel.domainMapper.map(it) }
                ?.details
        return courseOp.getOrNull()
            ?.let { courseModel ->
                val courseState = CourseState(courseModel)
                val itemSelectionStates =
                    viewModel.bottomSheetDialogMapper.map(
                        BottomSheetParamsInput(
                            selectedSession = null,
                            selectedCourseId = courseState,
                            selectedPlaylistToPlay = null,
                            addToPlaylistIds = bottomSheetParams.addToPlaylistIds(),
                            preSelectedSubTab = isDescriptionVisible,
                            parentContainerViewItem = parentContainer.getOrNull(),
                            preSelectLastUsedPlaylist = false,
                            otherSessions = snackBarOpt,
                            showUpsell = isCaldeLix3Variant,
                        ),
                    )
                itemSelectionStates
                    ?.let {
                        val selectedCourseState = CourseState(courseModel)
                        var parentContainerViewItem = parentContainer.getOrNull()
                        // An explicit parent container takes precedence. Pack details are wrapped
                        // into a container only when none was given, and if both are missing the
                        // field stays null.
                        if (parentContainerViewItem == null && packDetailsViewItem != null) {
                            parentContainerViewItem =
                                ParentContainerViewItem(details = packDetailsViewItem)
                        }
                        ViewLoaded(
                            itemSelectionStates = it,
                            selectedSession = null,
                            selectedCourse = selectedCourseState,
                            selectedPlaylistToPlay = null,
                            parentContainerViewItem = parentContainerViewItem,
                            selectedPlaylistForSessions = null,
                            bottomSheetParams = bottomSheetParams,
                            showUpsell = isCaldeLix3Variant,
                        )
                    }
            }
            ?.let { Success(it) }
            ?: Empty
    }
}
