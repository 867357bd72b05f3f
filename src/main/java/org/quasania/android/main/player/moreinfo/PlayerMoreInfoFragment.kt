/*
 * Shows details for the media passed in the navigation arguments. When media parameters are
 * present, it cancels any earlier subscription and watches one of two repositories. A partial
 * course is looked up by its hash in the course repository; other media come from the media
 * repository by hash and pack id. Each emission is mapped and handed to the view model through a
 * subscriber stored on it. Separately, the view model's info LiveData drives the view, and a
 * screen event is sent.
 */
package org.quasania.android.main.player.moreinfo

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.navArgs
import callbacks.ValueCallback
import databinding.FragmentPlayerMoreInfoBinding
import flowables.MappedFlowable
import infomappers.InfoConsumer
import infomappers.InfoMapper
import injection.DependencyInitializer
import media.MediaKey
import observers.LiveDataObserver
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.presentation.features.base.BaseFragment
import playermoreinfo.PlayerMoreInfoArgs
import playermoreinfo.PlayerMoreInfoBindingInflater
import playermoreinfo.PlayerMoreInfoCallback
import playermoreinfo.PlayerMoreInfoViewModel
import providers.ComponentProvider
import subscribers.DisposableBridge
import subscriptions.SubscriptionUtils
import viewmodels.LegacyViewModelFactory

class PlayerMoreInfoFragment : BaseFragment<FragmentPlayerMoreInfoBinding>(PlayerMoreInfoBindingInflater.INSTANCE) {
    /**
     * Read lazily from the fragment arguments on first access.
     */
    private val navArgs by navArgs<PlayerMoreInfoArgs>()

    private val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, LegacyViewModelFactory(this, ComponentProvider(this, 19), 21))
    private val sharedViewModelLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyInitializer(this, 24))
    private val viewModel: PlayerMoreInfoViewModel by viewModelLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        val mediaParameters: MediaParameters? = navArgs.mediaParameters
        // With no parameters no subscription is made, but info is still observed below, so the
        // view shows whatever the view model already holds.
        if (mediaParameters != null) {
            // onViewCreated runs again whenever the view is recreated, so the old subscription is
            // cancelled to keep only one active.
            model.subscription?.let { SubscriptionUtils.cancel(it) }
            // Partial courses are looked up by their own hash, other media by hash and pack id
            val flowable = if (mediaParameters.partialCourseHash != null) {
                MappedFlowable(
                    model.courseRepository.observeCourse(mediaParameters.partialCourseHash),
                    InfoMapper(18, false),
                    1,
                )
            } else {
                val key = MediaKey(mediaParameters.hash, mediaParameters.packId)
                MappedFlowable(model.mediaRepository.observeMedia(key), InfoMapper(19, false), 1)
            }
            val subscriber = DisposableBridge(InfoConsumer(ValueCallback(model, 2), 11), InfoMapper(20, false))
            flowable.x(subscriber)
            // Kept on the view model for cancellation; this class never cancels it when the view
            // is destroyed.
            model.subscription = subscriber
        }
        // Bound to viewLifecycleOwner, and consecutive equal values are skipped.
        model.info.distinctUntilChanged().observe(viewLifecycleOwner, LiveDataObserver(PlayerMoreInfoCallback(this, 0)))

        sendEvent(PlayerMoreInfoCallback(this, 1))
    }
}
