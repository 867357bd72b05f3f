/*
 * Lets the user choose a product and a time for the daily end bell, and saves the choice through
 * the view model. Each view state from the view model is observed. A Default state redraws the
 * pickers and the save button. Error and Success can close the screen, and every state sets the
 * progress animation before it is acknowledged back to the view model. The activity-scoped
 * settings can trigger a redraw of the last state, and the audio controller is paused and resumed
 * with the fragment.
 */
package org.quasania.android.main.elvelix.endbellsettings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseFragment

class DailyEndBellSettingsFragment :
  BaseFragment<DailyEndBellSettingsBinding>(DailyEndBellSettingsBinding::inflate) {

  private val viewModel: DailyEndBellViewModel by viewModel()

  /**
   * Shared with the activity. Besides emitting updates, it supplies the voice flag used when
   * building the chosen product's title.
   */
  private val settings: DailyEndBellSettingsRepository by activityViewModel()

  private val bookmarkV2Repository by lazy { get<BookmarkV2Repository>() }

  private val audioController by lazy {
    // Built lazily on first access, which in this fragment only happens in the lifecycle callbacks
    // below.
    AudioControllerImpl(lifecycleScope, wuaAPI, bookmarkV2Repository, this)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Started before the observers are attached, so the first emitted state is whatever start()
    // has produced.
    viewModel.start()

    viewModel.viewState
      .distinctUntilChanged()
      .observe(viewLifecycleOwner) { viewState ->
        if (viewState is DailyEndBellState.Default) {
          // Only Default carries a drawable view state. Every state, including Default, still goes
          // through notifyViewState.
          viewState.viewState.renderViewState(viewState.hasPremiumSubscription)
        }
        notifyViewState(viewState)
      }

    settings.onSettingsUpdated
      .distinctUntilChanged()
      .observe(viewLifecycleOwner) {
        // Re-renders from the last known state rather than from the update itself. Nothing happens
        // if no state has arrived yet or the current one is not Default.
        val state = viewModel.viewState.value

        if (state != null && state is DailyEndBellState.Default) {
          state.viewState.renderViewState(state.hasPremiumSubscription)
        }
      }

    enableFeatureDiscoveryDoneButton {
      binding.btnAdd.setOnClickListener { viewModel.notifySaveClicked() }
    }
  }

  private fun DailyEndBellViewState.renderViewState(hasPremiumSubscription: Boolean) {
    binding.btnAdd.isClickable = !this.isLoading
    // The pickers get the loading flag and whether the product list is empty.
    binding.eb.setPickers(this.isLoading, listProducts.isEmpty())

    // A chosen product enables saving. Without one, the button is disabled and the product view is
    // cleared.
    if (this.chosenProduct != null) {
      montreBtnOk()
      binding.eb.setChosenProductView(
        VilleSelonneUtils.getTitle(requireContext(), this.chosenProduct, settings.isFemaleProccesorsVoice),
        this.chosenProduct.symbol,
        hasPremiumSubscription
      )
    } else {
      cacherBtnOk()
      binding.eb.resetChosenProduct()
    }

    binding.eb.render(
      listProduct = this.listProducts,
      selectedTime = this.chosenTimeInSeconds,
      secondsOfDayOptions = this.alarmsOptions,
      onTimeChangedListener = { timeInSeconds ->
        viewModel.notifyTimeSelected(timeInSeconds)
        if (timeInSeconds != ALARM_OFF_TIME) showNotificationsPermissionDialog(alarm = false)
      },
      onProductSelected = { product ->
        viewModel.notifyProductSelected(product)
      },
    )
  }

  private fun notifyViewState(viewState: DailyEndBellState) {
    when (viewState) {
      is DailyEndBellState.Error -> {
        showLongToast(getString(R.string.general_error_text))

        // An error only leaves the screen if it happened during an immediate continue; otherwise
        // the user stays to retry.
        if (viewState.wasOnImmediateContinue) {
          parentFragmentManager.popBackStack()
        }
      }
      DailyEndBellState.Loading -> {}
      is DailyEndBellState.Success -> {
        parentFragmentManager.popBackStack()
      }
      else -> {}
    }
    renderSaveToast(viewState)
    // Reported after handling so the view model knows this state has been acted on.
    viewModel.viewStateNotified()
  }

  /**
   * While saving, the default animation plays. Success swaps in the check animation, and any other
   * state hides and stops it.
   */
  private fun renderSaveToast(viewState: DailyEndBellState) {
    when (viewState) {
      is DailyEndBellState.Default -> {
        if (viewState.isSaving) {
          binding.lottieProgressBar.visible()
          binding.lottieProgressBar.playAnimation()
        } else {
          binding.lottieProgressBar.gone()
          binding.lottieProgressBar.cancelAnimation()
        }
      }
      is DailyEndBellState.Success -> {
        binding.lottieProgressBar.visible()
        binding.lottieProgressBar.setAnimation(R.raw.saving_check)
        binding.lottieProgressBar.playAnimation()
      }
      else -> {
        binding.lottieProgressBar.gone()
        binding.lottieProgressBar.cancelAnimation()
      }
    }
  }

  private fun montreBtnOk() {
    binding.btnAdd.apply {
      isEnabled = true
    }
  }

  private fun cacherBtnOk() {
    binding.btnAdd.isEnabled = false
  }

  override fun onPause() {
    // Audio is paused before the superclass pause and resumed only after the superclass resume.
    audioController.pause()
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    audioController.resume()
  }

  override fun onDestroy() {
    // Released with the fragment, since the controller holds the fragment and its lifecycle
    // scope; a view recreated from the back stack keeps using it.
    audioController.release()
    super.onDestroy()
  }
}
