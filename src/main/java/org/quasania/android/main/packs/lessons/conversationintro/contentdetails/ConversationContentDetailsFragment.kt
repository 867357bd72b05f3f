/*
 * Shows details for a media item in the conversation intro flow. The fragment reads its
 * MediaParameters argument from the bundle under "VIEW_ITEM". When the argument is present, it
 * passes it to the view model's load and observes the view model's details state, sending only
 * Content states to the list controller. Link clicks and the close button go to the
 * ContentDetailsCallbacks helper, while author and chapter actions go to the view model.
 */
package org.quasania.android.main.packs.lessons.conversationintro.contentdetails

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import conversationdetails.ContentDetailsCallbacks
import conversationdetails.ConversationContentDetailsViewModel
import databinding.ContentDetailsBinding
import details.ContentDetailsState
import fragmentargs.ArgumentSpec
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.presentationFeatures.base.PersistConstructorArgumentFragment
import org.quasania.android.main.player.options.details.ContentDetailsListController

class ConversationContentDetailsFragment :
    PersistConstructorArgumentFragment<ContentDetailsBinding, MediaParameters>(
        ContentDetailsBinding::inflate
    ) {
    private val navigator: ContentNavigator by inject()

    private val viewModel: ConversationContentDetailsViewModel by viewModel()

    /**
     * Holds the LiveData currently observed, so a later onViewCreated can detach the observer from
     * it before subscribing to a new one.
     */
    private var contentLiveData: LiveData<ContentDetailsState>? = null
    /**
     * Passed to load as the second argument, together with the media parameters.
     */
    private var savedKey: String? = null
    /**
     * States other than Content are ignored, so the list keeps the last details it was given.
     */
    private val observer = Observer<ContentDetailsState> { state ->
        if (state is ContentDetailsState.Content) {
            listController.setDetails(state.details)
        }
    }

    /**
     * Lazy because requireContext throws before the fragment is attached; the controller is first
     * created inside onViewCreated.
     */
    private val listController by lazy { ContentDetailsListController(requireContext()) }

    private val callbacks = ContentDetailsCallbacks(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast turns a missing or wrongly typed argument into null, which skips loading;
        // the close button and list wiring below still run.
        val arg = arguments?.get("VIEW_ITEM") as? MediaParameters
        if (arg != null) {
            val key = savedKey
            // Detaching first stops a recreated view from leaving the old LiveData with a second
            // observer that would push the same details twice.
            contentLiveData?.removeObserver(observer)
            savedKey = key

            viewModel.load(arg, key)

            // distinctUntilChanged returns a new LiveData on each call, which is why the reference
            // is stored for later removal.
            contentLiveData = viewModel.contentDetailsState.distinctUntilChanged()
            contentLiveData?.observe(viewLifecycleOwner, observer)
        }

        withBinding { binding -> binding.close.setOnClickListener(callbacks.onCloseClicked) }
        withBinding { binding -> binding.contentList.setController(listController) }

        // Each handler is a lambda assigned to the controller, so it replaces any handler set on
        // an earlier view creation.
        listController.linkClicked = { link -> callbacks.onLinkClicked(link) }
        listController.seeAuthorAllContentClicked = { author -> viewModel.onSeeAuthorAllContentClicked(author) }
        listController.onChapterClicked = { chapter -> viewModel.onChapterClicked(chapter) }
        listController.onChapterOptionsClicked = { chapter, anchor ->
            viewModel.onChapterOptionsClicked(chapter, anchor)
        }
    }

    companion object {
        @JvmField
        val argumentSpec = ArgumentSpec(8)
    }
}
