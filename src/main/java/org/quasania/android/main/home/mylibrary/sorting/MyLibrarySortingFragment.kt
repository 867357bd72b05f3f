/*
 * Shows My Library sorting options in a dialog styled by getTheme. On the first view creation it
 * loads the available options and the current selection, combines them, and passes the result to
 * an OptionsResultHandler built on the view model. The view model keeps that subscription, and
 * later view creations reuse the stored options. The options LiveData feeds SortingCallbacks, and
 * clicks in the list controller reach SortingCallbacks through optionSelected.
 */
package org.quasania.android.main.home.mylibrary.sorting

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.navigation.fragment.navArgs
import bindingactions.PairedBindingAction
import combining.OptionsCombiner
import databinding.FragmentMyLibrarySortingBinding
import disposal.DisposalHelper
import errorhandling.ErrorLoggers
import librarysorting.MyLibrarySortingFragmentArgs
import librarysorting.MyLibrarySortingViewModel
import librarysorting.SortingCallbacks
import observers.ResultObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseDialogFragment
import requests.CombinedRequest
import sortinghandlers.OptionsResultHandler

class MyLibrarySortingFragment :
    BaseDialogFragment<FragmentMyLibrarySortingBinding>(FragmentMyLibrarySortingBinding::inflate) {

    val viewModel: MyLibrarySortingViewModel by viewModel()
    val navArgs by navArgs<MyLibrarySortingFragmentArgs>()
    val listController by lazy { MyLibrarySortingListController() }

    override fun getTheme(): Int {
        return R.style.FlyOverMenuDialogTheme
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val sortingOptions = viewModel.sortingOptions
        // The options are loaded only once; a recreated view reuses the loaded value
        if (sortingOptions.value == null) {
            // Disposes any earlier subscription before starting a new one, so only the new
            // subscription stays stored in the view model.
            viewModel.optionsObserver?.let { DisposalHelper.dispose(it) }
            val options = viewModel.optionsRepository.load()
            val selection = viewModel.selectionRepository.load()
            val combine = OptionsCombiner(viewModel, 15)
            // Joins both loads into one request whose lambda forwards the two loaded values to
            // OptionsCombiner.
            val request = CombinedRequest.zip(options, selection) { first, second ->
                combine(first, second)
            }.prepared()
            val onResult = OptionsResultHandler(viewModel, 12)
            val observer = ResultObserver(
                { onResult(it) },
                { ErrorLoggers.SORTING_OPTIONS(it) }
            )
            request.subscribe(observer)
            // Stored in the view model rather than the fragment, so it outlives the view and the
            // next load can dispose it.
            viewModel.optionsObserver = observer
        }

        val onSortingOptions = SortingCallbacks(this, 0)
        // Observed with the view's lifecycle, so a recreated view gets one fresh observer and
        // receives the last loaded value.
        sortingOptions.observe(viewLifecycleOwner) { onSortingOptions(it) }
        withBinding(SortingCallbacks(this, 1))
        withBinding(SortingCallbacks(this, 2))

        listController.optionSelected = SortingCallbacks(this, 3)

        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        // The fade_in animation is paired with this fragment for the binding action.
        withBinding(PairedBindingAction(19, animation, this))
    }
}
