/*
 * Shows the next meditation: the view model is asked to load when the view is created and again on
 * every resume, and its load job is cancelled and cleared on pause. Thumbnails are shown through
 * loadThumbnail, which skips an already visible image unless forced.
 */
package org.quasania.android.main.home.nextmeditation

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import com.airbnb.epoxy.g0
import dates.DateFormats
import imageloading.ImageLoader
import java.util.TimeZone
import jobs.Jobs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment
import org.quasania.android.databinding.FragmentNextMeditationBinding
import services.HomeService
import viewmodel.NextMeditationViewModel

class NextIntroMeditationFragment :
  BaseFragment<FragmentNextMeditationBinding>(FragmentNextMeditationBinding::inflate) {

  private val injectedService = inject<HomeService>()
  val viewModel by viewModel<NextMeditationViewModel>()
  private val dateFormat by lazy {
    val format = DateFormats.dateFormat
    format.timeZone = TimeZone.getTimeZone("GMT")
    format
  }

  override fun onPause() {
    super.onPause()
    with(viewModel) {
      // Cancelling alone would leave the stopped job stored in the view model, so the reference is
      // also cleared.
      loadJob?.let { Jobs.cancel(it) }
      loadJob = null
    }
  }

  override fun onResume() {
    super.onResume()
    // A load cancelled in onPause is restarted here; on first display this runs right after the
    // call in onViewCreated.
    viewModel.loadNextMeditation()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.loadNextMeditation()

    viewModel.nextMeditationLiveData.distinctUntilChanged()
      .observe(viewLifecycleOwner) {

      }

    updateView {
      nextMeditationContainer.setOnClickListener {

      }
    }
  }

  fun loadThumbnail(uri: Uri, forceReload: Boolean) {
    // An already shown thumbnail is only replaced when a reload is forced.
    if (binding?.meditationThumbnail?.isVisible == true && !forceReload) {
      return
    }

    updateView {
      with(meditationThumbnail) {
        isVisible = true
        scaleType = ImageView.ScaleType.FIT_CENTER

        // Posting defers the layout request until after the current pass, so the new visibility
        // and scale type are measured.
        post {
          meditationThumbnail.requestLayout()
        }

        val request = ImageLoader.with(requireActivity()).load(uri)
        request.listener(ThumbnailRequestListener(this@updateView))
        g0.L(request, this)
      }
    }
  }
}
