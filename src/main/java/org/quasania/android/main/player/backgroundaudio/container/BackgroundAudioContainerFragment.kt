/*
 * Inflates the background audio container's view binding through the shared base fragment and adds
 * no behavior of its own.
 */
package org.quasania.android.main.player.backgroundaudio.container

import androidx.compose.runtime.internal.StabilityInferred
import databinding.FragmentBackgroundAudioContainerBinding
import org.quasania.presentation.features.base.BaseFragment

@StabilityInferred(parameters = 1)
class BackgroundAudioContainerFragment :
    BaseFragment<FragmentBackgroundAudioContainerBinding>(FragmentBackgroundAudioContainerBinding::inflate)
