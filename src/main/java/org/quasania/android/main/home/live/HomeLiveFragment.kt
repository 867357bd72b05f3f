/*
 * Shows the live category list. When the view is created, it sets up the view model with the
 * context and then observes the category LiveData. On each distinct emission it builds a new
 * HomeLiveListController with that data and attaches it to the recycler view, together with a
 * touch listener for horizontal scrolling.
 */
package org.quasania.android.main.home.live

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import bindings.FragmentHomeLiveBinding
import homelive.HomeLiveViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment

class HomeLiveFragment : BaseFragment<FragmentHomeLiveBinding>(FragmentHomeLiveBinding::inflate) {

    private val viewModel: HomeLiveViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.decorate(requireContext())
        // distinctUntilChanged drops emissions equal to the previous value, so an unchanged list
        // does not rebuild the controller.
        viewModel.liveCategoryListLiveData.distinctUntilChanged().observe(viewLifecycleOwner) {
            HomeLiveListController().apply {
                setData(it)
                dataBinding.moodListRecyclerView.adapter = adapter
                dataBinding.moodListRecyclerView.requestDisallowInterceptTouchEvent(true)
                dataBinding.moodListRecyclerView.setController(this)
                dataBinding.moodListRecyclerView.addOnItemTouchListener(
                    RecyclerViewHorizontalScrollDisallowInterceptor(
                        dataBinding.moodListRecyclerView
                    )
                )
            }
        }
    }

}
