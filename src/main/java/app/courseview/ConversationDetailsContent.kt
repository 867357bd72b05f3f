/*
 * Composable function object that renders in two stages: the index 0 instance builds a second
 * instance with index 1, passes it through r1.d_2.e and hands the result to AppTheme as content,
 * so the index 1 instance runs inside the theme. The index 1 branch gets the view model from the
 * local ViewModelStoreOwner and passes it to CourseScreen with the fragment's course id and
 * source.
 */
package app.courseview

import app.async.CourseScreen
import app.theme.AppTheme
import org.quasania.presentation.features.pack.conversationdetails.ConversationDetailsFragment

// Compose content of the conversation details screen: index 0 wraps the screen in the theme,
// any other index resolves the view model and renders the screen itself.
class ConversationDetailsContent(
    val fragment: ConversationDetailsFragment,
    val index: Int,
) : Function2<h1.n_2, Int, Unit> {

    override fun invoke(
        p1: h1.n_2,
        p2: Int,
    ): Unit {
        when (index) {
            0 -> {
                val composer = p1 as h1.i0_2
                // Both branches gate on the low bits of p2: for p2 = 2, (2 and 3) != 2 is false,
                // so the check receives 0 and false; when it fails, composer.R() runs instead of
                // any content.
                if (composer.O(p2 and 1, (p2 and 3) != 2)) {
                    AppTheme(null, null, false, r1.d_2.e(-1715807881, ConversationDetailsContent(fragment, 1), p1), p1, 3072, 7)
                } else {
                    composer.R()
                }
            }
            else -> {
                val args = fragment.args
                val composer = p1 as h1.i0_2
                if (composer.O(p2 and 1, (p2 and 3) != 2)) {
                    val scope = u20.a.y(q30.c_2(CourseDetailsViewModel::class), p1)
                    val owner = d8.b_2.a(p1)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = pc.n_2.l(owner)
                    CourseScreen(
                        pc.b0_2.z(CourseDetailsViewModel::class, owner.viewModelStore, null, extras, scope, null) as CourseDetailsViewModel,
                        args.value.courseId,
                        args.value.source,
                        android.support.v4.media.session.y_2(rc.a.o0(fragment)),
                        p1,
                        0
                    )
                } else {
                    composer.R()
                }
            }
        }
    }
}
