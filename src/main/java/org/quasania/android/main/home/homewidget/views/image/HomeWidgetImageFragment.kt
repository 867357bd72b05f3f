/*
 * On every resume, loads the image widget for the fragment's "id" argument. It then re-attaches
 * one observer to the view model's current LiveData, detaching it from whichever LiveData it
 * watched before.
 */
package org.quasania.android.main.home.homewidget.views.image

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import imagewidget.HomeWidgetImageViewModel
import io.FragmentHomeWidgetImageBinding
import observers.FragmentDataObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentationFeatures.base.PersistConstructorArgumentFragment
import we.FragmentCreator

@StabilityInferred(parameters = 0)
class HomeWidgetImageFragment :
    PersistConstructorArgumentFragment<FragmentHomeWidgetImageBinding, String>(FragmentHomeWidgetImageBinding::inflate) {
    private val viewModel: HomeWidgetImageViewModel by viewModel()
    private val data by inject<FragmentDataObserver>()
    /**
     * Null until the first onResume, so the first removeObserver call is skipped.
     */
    private var liveData: MutableLiveData<*>? = null

    /**
     * A single instance reused across resumes, so removeObserver finds the exact object that was
     * registered.
     */
    private val observer = FragmentDataObserver(this, 6)

    override fun onResume() {
        super.onResume()
        // Removing first matters because LiveData rejects an observer already bound to a different
        // lifecycle owner, and a recreated view brings a new viewLifecycleOwner.
        liveData?.removeObserver(observer)
        // Missing arguments or a missing "id" entry both lead to load with an empty id.
        viewModel.load(id = arguments?.getString("id") ?: "")
        liveData = viewModel.liveData
        liveData?.observe(viewLifecycleOwner, observer)
    }

    companion object {
        val creator = FragmentCreator(2)
    }
}
