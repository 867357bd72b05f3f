/*
 * Turns a list of background audio options plus the selected one into Epoxy rows, marking the row
 * whose id matches the selection and passing row clicks to a nullable callback. The two-argument
 * setData stores both values and then calls the typed setData, which triggers buildModels.
 */
package org.quasania.android.main.player.backgroundaudio.backgroundaudiocategorysettings

import backgroundaudio.BackgroundAudioViewItem
import com.airbnb.epoxy.TypedEpoxyController
import generated.itemBackgroundAudioOption

class BackgroundAudioOptionsListController : TypedEpoxyController<List<BackgroundAudioViewItem>>() {

    var backgroundAudioSelected: ((BackgroundAudioViewItem) -> Unit)? = null

    private var backgroundAudioCategoryViewItems: List<BackgroundAudioViewItem>? = null

    private var selectedOption: BackgroundAudioViewItem? = null

    // Builds from the items passed with the selected option, not from the typed data
    override fun buildModels(data: List<BackgroundAudioViewItem>) {
        backgroundAudioCategoryViewItems?.forEach { backgroundAudio ->
            itemBackgroundAudioOption {
                id(backgroundAudio.id)
                this.backgroundAudio(backgroundAudio)
                // Selection is matched by id, so with ids a, b and c and b selected, only the b
                // row is marked.
                isBackgroundAudioSelected(backgroundAudio.id == selectedOption?.id)
                onClickListener { model, _, _, _ ->
                    backgroundAudioSelected?.invoke(model.backgroundAudio())
                }
            }
        }
    }

    fun setData(
        backgroundAudios: List<BackgroundAudioViewItem>,
        selectedOption: BackgroundAudioViewItem,
    ) {
        this.backgroundAudioCategoryViewItems = backgroundAudios
        this.selectedOption = selectedOption
        setData(backgroundAudios)
    }
}
