/*
 * Shows a course's details and routes list clicks. A single load picks the introduction or pack
 * course repository from the isIntro argument. It turns each emitted content into states and posts
 * them into the view model's type LiveData, which the list controller renders. Chapter clicks go
 * to the view model, and the other clicks go to the injected service.
 */
package org.quasania.android.main.player.options.details

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.navArgs
import course.PackCourseKey
import io.FragmentContentDetailsBinding
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment
import ux.ContentDetailsCallback
import ux.ContentDetailsFragmentArgs
import ux.ContentDetailsViewModel
import ux.LoadingState

class ContentDetailsFragment :
    BaseFragment<FragmentContentDetailsBinding>(FragmentContentDetailsBinding::inflate) {
    private val args: ContentDetailsFragmentArgs by navArgs()

    private val viewModel: ContentDetailsViewModel by viewModel()

    private val service: ContentService by inject()

    /**
     * Lazy creation delays reading callback until first use, which comes after callback, declared
     * below, has been initialised.
     */
    private val listController by lazy { ContentDetailsListController(callback) }

    private val callback = ContentDetailsCallback(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            val course = args.course
            val isIntro = args.isIntro
            // The load starts only when there is a course argument and no disposable. A recreated
            // view therefore keeps the load the view model already holds.
            if (course != null && disposable == null) {
                // The loading state is set only when no state exists, so an earlier result is
                // kept.
                if (type.value == null) {
                    type.value = LoadingState
                }

                disposable?.dispose()
                val source = if (isIntro) {
                    caldeLixRepository.getIntroductionCourse(course.hash)
                } else {
                    packCourseRepository.getPackCourse(PackCourseKey(course.hash, course.packHash))
                }
                // postValue is used because states arrive on a background thread. switchMap drops
                // the states of older content when newer content arrives.
                disposable = source
                    .subscribeOn(Schedulers.io())
                    .onBackpressureLatest()
                    .switchMap { content -> toStates(content) }
                    .subscribe({ state -> type.postValue(state) }, { })
            }
            type.distinctUntilChanged().observe(viewLifecycleOwner) { state ->
                listController.setData(state)
            }
        }

        listController.linkClicked = { link -> service.openLink(link) }

        listController.seeAuthorAllContentClicked = { author -> service.openAuthorContent(author) }

        withBinding {
            contentList.setController(listController)
        }

        listController.onChapterClicked = { chapter -> viewModel.onChapterClicked(chapter) }

        listController.onChapterOptionsClicked = { chapter -> service.openChapterOptions(chapter) }
    }
}
