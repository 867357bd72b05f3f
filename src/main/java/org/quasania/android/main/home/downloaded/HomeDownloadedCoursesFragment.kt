/*
 * Hosts the downloaded-courses Compose screen in a fragment and turns its callbacks into
 * navigation or deletion. The view model comes from Koin through a scope bound to this fragment,
 * and the composition lives as long as the fragment's view. The home callback passes a
 * MainActivity intent to resetAppStack. The download callback opens DiscoverActivity with a
 * target-fragment extra, and the course callback opens CourseActivity by cached course id. Course
 * and delete callbacks get a pair: first supplies cachedCourseId, and second is what the view
 * model deletes.
 */
package org.quasania.android.main.home.downloaded

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

@StabilityInferred(parameters = 0)
class HomeDownloadedCoursesFragment : Fragment(), KoinScopeComponent {
    /**
     * Koin scope tied to this fragment, which KoinScopeComponent requires.
     */
    override val scope: Scope by fragmentScope()

    private val viewModel: HomeDownloadedCourseViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposing on the view lifecycle's destruction, not on detach, keeps the composition
            // alive exactly while the fragment's view exists, including when the fragment sits on
            // the back stack without a view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Each navigation callback goes through activity?., so a tap after the fragment
                // detaches does nothing instead of throwing.
                DownloadedCoursesScreen(
                    viewModel = viewModel,
                    onClickHome = {
                        activity?.resetAppStack(
                            Intent(
                                requireContext(),
                                MainActivity::class.java
                            )
                        )
                    },
                    onClickDownload = {
                        activity?.addStack(
                            Intent(
                                requireContext(),
                                DiscoverActivity::class.java
                            ).apply {
                                // The target id is stored as a String extra, not an Int.
                                putExtra(DiscoverActivity.EXTRA_TARGET_FRAGMENT_ID, "1")
                            }
                        )
                    },
                    onClickCourse = {
                        activity?.addStack(
                            CourseActivity.createIntentForCachedId(
                                requireContext(),
                                it.first.cachedCourseId,
                            )
                        )
                    },
                    onClickDelete = {
                        viewModel.delete(it.second)
                    }
                )
            }
        }
    }
}
