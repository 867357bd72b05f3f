/*
 * Bundles a load-assets use case, a context holder and a list of asset names.
 */
package app.audio

import app.meditation.settings.ContextHolder
import selrenex.LoadAssetsUseCase

class AudioCacheRequest(
    val audioSamplesToCache: LoadAssetsUseCase,
    val assetsProvider: ContextHolder,
    val assetsNames: ArrayList<String>
)
