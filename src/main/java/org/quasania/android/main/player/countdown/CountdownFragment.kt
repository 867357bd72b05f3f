/*
 * Shows a countdown screen when the fragment's PlayerInput argument has the countdown track type,
 * and hides it otherwise. onViewCreated sets the view model's countdownState and subscribes the
 * view model's repository stream, routed through a function built from the view model and image
 * URI, into the view model. That subscription lives on the view model and replaces any earlier
 * one. countdownState changes reach the view through an observer tied to the view lifecycle.
 * onDestroyView removes the layout listener and cancels the timer before the base class runs.
 */
package org.quasania.android.main.player.countdown

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.distinctUntilChanged
import b6.f
import component.ComponentProvider
import countdown.CountdownHidden
import countdown.CountdownImageAction
import countdown.CountdownLayoutListener
import countdown.CountdownShown
import countdown.CountdownViewAction
import countdown.CountdownViewModel
import countdown.CountdownViewModelAction
import databinding.FragmentCountdownBinding
import errors.ErrorLogger
import functions.ImageUriFunction
import kotlin.reflect.KClass
import logging.AppLog
import observer.LiveDataObserver
import org.quasania.presentationFeatures.base.PersistConstructorArgumentFragmentLegacy
import org.quasania.presentationMediaService.model.PlayerInput
import reactive.RxFunctionAdapter
import tracks.TrackType
import U5.x_2
import viewmodel.LegacyViewModelFactory

@StabilityInferred(parameters = 0)
class CountdownFragment :
    PersistConstructorArgumentFragmentLegacy<FragmentCountdownBinding, PlayerInput>(FragmentCountdownBinding::inflate) {
    /**
     * NONE skips locking, so the first access must not race between threads.
     */
    private val viewModel: CountdownViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        LegacyViewModelFactory(this, ComponentProvider(this, 10), 15)
    )
    /**
     * Kept as one instance so onDestroyView can pass the same object to
     * removeOnGlobalLayoutListener.
     */
    private val globalLayoutListener = CountdownLayoutListener(this)
    /**
     * Set back to null in onDestroyView after cancelling, so a new view never sees the old view's
     * timer.
     */
    var countdownTimer: CountDownTimer? = null
    val countdownSeconds = 10L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the argument with the Bundle getter that matches its declared type
        val argumentClass: KClass<*> = PlayerInput::class
        @Suppress("DEPRECATION")
        val argument: Any? = when (argumentClass) {
            String::class -> arguments?.getString(PLAYER_INPUT)
            Boolean::class -> arguments?.getBoolean(PLAYER_INPUT)
            Byte::class -> arguments?.getByte(PLAYER_INPUT)
            Char::class -> arguments?.getChar(PLAYER_INPUT)
            Double::class -> arguments?.getDouble(PLAYER_INPUT)
            Float::class -> arguments?.getFloat(PLAYER_INPUT)
            Int::class -> arguments?.getInt(PLAYER_INPUT)
            Long::class -> arguments?.getLong(PLAYER_INPUT)
            Short::class -> arguments?.getShort(PLAYER_INPUT)
            Bundle::class -> arguments?.getBundle(PLAYER_INPUT)
            CharSequence::class -> arguments?.getCharSequence(PLAYER_INPUT)
            Parcelable::class -> arguments?.getParcelable<Parcelable>(PLAYER_INPUT)
            BooleanArray::class -> arguments?.getBooleanArray(PLAYER_INPUT)
            ByteArray::class -> arguments?.getByteArray(PLAYER_INPUT)
            CharArray::class -> arguments?.getCharArray(PLAYER_INPUT)
            DoubleArray::class -> arguments?.getDoubleArray(PLAYER_INPUT)
            FloatArray::class -> arguments?.getFloatArray(PLAYER_INPUT)
            IntArray::class -> arguments?.getIntArray(PLAYER_INPUT)
            LongArray::class -> arguments?.getLongArray(PLAYER_INPUT)
            ShortArray::class -> arguments?.getShortArray(PLAYER_INPUT)
            else -> arguments?.get(PLAYER_INPUT)
        }
        // Null when there are no arguments, the key is absent, or the stored value is not a
        // PlayerInput.
        val playerInput = argument as? PlayerInput
        // A missing argument, or any track type other than Countdown, gives CountdownHidden.
        viewModel.countdownState.value = if (playerInput != null && playerInput.type == TrackType.Countdown) {
            CountdownShown(playerInput.imageUri)
        } else {
            CountdownHidden
        }
        // Null when there is no input, and it is passed on as null.
        val imageUri = playerInput?.imageUri
        val playerUpdates = x_2(
            viewModel.repository.observe(),
            RxFunctionAdapter(ImageUriFunction(viewModel, imageUri, 23), 9),
            1
        )
        val subscriber = f(RxFunctionAdapter(CountdownViewModelAction(viewModel, 1), 10), ErrorLogger(11))
        // The disposable is stored on the view model, so the one from a previous view is disposed
        // first; otherwise each view recreation would leave another live subscription.
        viewModel.disposable?.dispose()
        playerUpdates.x(subscriber)
        // Stored so the next onViewCreated can release it.
        viewModel.disposable = subscriber

        // Equal consecutive states are dropped, and the observer stops when the view lifecycle
        // ends.
        viewModel.countdownState.distinctUntilChanged()
            .observe(viewLifecycleOwner, LiveDataObserver(CountdownViewAction(this, 0)))
        withBinding(CountdownViewAction(this, 1))
    }

    override fun onDestroyView() {
        // Safe calls make this a no-op when the binding or its root is already gone.
        binding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(
            globalLayoutListener
        )
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroyView()
    }

    /**
     * A null URI is neither logged nor applied.
     */
    fun setBackgroundImage(imageUri: Uri?) {
        if (imageUri != null) {
            AppLog.debug("Setting up background image $imageUri")
            withBinding(CountdownImageAction(this, imageUri, 0))
        }
    }

    companion object {
        /**
         * Bundle key the argument is read from.
         */
        private const val PLAYER_INPUT = "PLAYER_INPUT"
    }
}
