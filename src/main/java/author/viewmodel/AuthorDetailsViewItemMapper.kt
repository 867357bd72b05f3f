/*
 * Turns Params into an AuthorDetailsScreenViewItem in one direction only, since update always
 * throws. Packs pass through packDomainMapper and then fenveViaDomainMapper to become Series.
 * Courses pass through courseDomainMapper and then sessionRowDomainMapper to become Session, and
 * every course uses the same playback state. In the theory and life lists all Series come before
 * all Session entries, while practice holds only Series. A tab is added only for a non-empty list,
 * always in the order Practice, Theory, Life.
 */
package author.viewmodel

import app.zenmetro.NamedEntry
import app.lander.viewitem.HtmlViewItem
import app.lander.viewitem.InformationViewItem
import app.mapping6.ContentViewModelMapper
import app.mapping6.CourseDomainMapperParams
import app.mapping6.CourseViewModelMapper
import app.mapping6.PlayableViewItemMapper
import course2.CourseModel
import app.mapper.Mapper
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import app.category.PackModel
import fenvevia.FenveViaMapper
import ui.controls2.TabItem
import ui.wrappers2.ImageTypeSpec

/** Creates [AuthorDetailsScreenViewItem]. */
public class AuthorDetailsViewItemMapper(
    private val courseDomainMapper: CourseViewModelMapper,
    private val sessionRowDomainMapper: PlayableViewItemMapper,
    private val fenveViaDomainMapper: FenveViaMapper,
    private val packDomainMapper: ContentViewModelMapper
) : Mapper<Params, AuthorDetailsScreenViewItem> {
    override fun update(viewModel: AuthorDetailsScreenViewItem): Params =
        throw UnsupportedOperationException("This operation is not supported")

    override fun map(o: Params): AuthorDetailsScreenViewItem =
        toScreenViewItem(o)

    private fun buildFenveVia(pack: PackModel): Series = run {
        // The !! throws NullPointerException when the pack yields no view model, which aborts the
        // whole screen mapping.
        val packViewItem = packDomainMapper.toViewModel(pack)!!
        val fenveVia = fenveViaDomainMapper.toViewItem(packViewItem)
        Series(fenveVia)
    }

    private fun buildSessionRow(course: CourseModel, state: TrackPlaybackState?): Session =
        run {
            val params = CourseDomainMapperParams(
                course = course,
                trackPlaybackState = state,
            )
            val courseItem = courseDomainMapper.buildViewModel(params)
            // The mapped row is kept as is, except that its pack title is cleared on every
            // session.
            val sessionRow = sessionRowDomainMapper.mapCourseItem(courseItem)
                .copy(packTitle = null)
            Session(sessionRow)
        }

    public fun toScreenViewItem(model: Params): AuthorDetailsScreenViewItem {
        // playbackState may be null; it is passed unchanged to every course row built below.
        val (details, content, playbackState) = model

        val seriesTheoryContent = content.theoryContent.map { buildFenveVia(it) }
        val sessionTheoryContent = content.theoryConversations.map { buildSessionRow(it, playbackState) }
        // Concatenation keeps order: 2 packs and 3 conversations give Series, Series, Session,
        // Session, Session, size 5.
        val theoryContent: ArrayList<AuthorContentItem> = ArrayList(seriesTheoryContent + sessionTheoryContent)

        val seriesLifeContent = content.lifeContent.map { buildFenveVia(it) }
        val sessionLifeContent = content.lifeConversation.map { buildSessionRow(it, playbackState) }
        val lifeContent: ArrayList<AuthorContentItem> = ArrayList(seriesLifeContent + sessionLifeContent)

        val practiceContent = ArrayList(content.practiceContent.map { buildFenveVia(it) })

        // Inside run, id, name, bio and imageUri resolve to the author details' properties.
        val authorDetailsWithContent = details.run {
            val tabs: ArrayList<TabItem> = ArrayList()

            if (practiceContent.isNotEmpty()) {
                tabs.add(
                    TabItem(
                        tab = LanderState.Practice,
                        label = "Practice (${practiceContent.size})",
                    ),
                )
            }
            if (theoryContent.isNotEmpty()) {
                tabs.add(
                    TabItem(
                        tab = LanderState.Theory,
                        label = "Theory (${theoryContent.size})",
                    ),
                )
            }
            if (lifeContent.isNotEmpty()) {
                tabs.add(
                    TabItem(
                        tab = LanderState.Life,
                        label = "Life (${lifeContent.size})",
                    ),
                )
            }
            // The bio is wrapped as HTML, with a null bio becoming an empty string. Every other
            // argument is a fixed constant, and informationTabs is empty.
            val informationTabs = listOf<NamedEntry>()
            val informationViewItem = InformationViewItem("", "", informationTabs,
                false, HtmlViewItem(bio ?: ""), "", "", false,
                 true, null, false, false, false, null
            )
            AuthorDetailsScreenViewItem(
                id = id,
                name = name,
                bio = bio,
                image = ImageTypeSpec(imageUri.toString()),
                practiceContent = practiceContent,
                theoryContent = theoryContent,
                lifeContent = lifeContent,
                tabs = tabs,
                informationViewItem = informationViewItem,
            )
        }
        return authorDetailsWithContent
    }
}
