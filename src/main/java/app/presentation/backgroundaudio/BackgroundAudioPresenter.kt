package app.presentation.backgroundaudio

import androidx.lifecycle.ViewModel
import app.backgroundaudio2.BackgroundAudioRepository
import app.backgroundaudio4.BackgroundAudioCategory
import app.backgroundaudio4.BackgroundAudioPreferencesModel
import app.backgroundaudio4.BackgroundAudioTypeSettingsModel
import app.backgroundaudio5.BackgroundAudioCategoryViewItem
import app.flow3.Navigator
import app.log.Logger2
import app.melmevel.DismissDialog
import backgroundaudio2.BackgroundAudioTypeSettingsViewItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.roundToInt
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem

/**
 * The background sound sheet's view model: the general and practice settings of the store the player reads
 * ([BackgroundAudioRepository]) with the store's categories (the backend's, stored as the sheet opens), shown for the picked tab. A picked category turns the
 * tab's background sound on in that category, Off turns it off, and the volume the slider is let go at becomes the
 * tab's volume; each is stored at once. Done, or the sheet's dismissal, closes the sheet through its navigator.
 */
class BackgroundAudioPresenter(private val repository: BackgroundAudioRepository) : ViewModel() {
    private val uiState = MutableStateFlow<BackgroundAudioUiState?>(null)
    private val disposables = CompositeDisposable()
    private var navigator: Navigator? = null
    private var selectedType = BackgroundAudioSettingTypeViewItem.General
    private var preferences: BackgroundAudioPreferencesModel? = null
    private var categories: List<BackgroundAudioCategory> = emptyList()
    private var isStarted = false

    /**
     * Loads the settings once, showing [type]'s tab first; later calls only take the [navigator]. [contentId], the
     * playing course, would mute the music of a course with its own (its use case is not built).
     */
    fun start(type: BackgroundAudioSettingTypeViewItem, contentId: String?, navigator: Navigator) {
        this.navigator = navigator
        if (isStarted) return
        isStarted = true
        selectedType = type
        // The backend's sounds are stored as the sheet opens; the store's categories below follow them.
        disposables.add(repository.syncAudioWithRemoteConfiguration().subscribeOn(Schedulers.io()).subscribe({}, { Logger2.error(it) }))
        disposables.add(
            Flowable.combineLatest(repository.observeBackgroundAudioPreferences(), repository.observeCategories(), ::Pair)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (stored, storedCategories) ->
                    preferences = stored
                    categories = storedCategories
                    publish()
                }, { Logger2.error(it) })
        )
    }

    fun state(navigator: Navigator): StateFlow<BackgroundAudioUiState?> {
        this.navigator = navigator
        return uiState
    }

    // The picked sound's preview (started and paused with the sheet) is not built: its preview use case and player
    // are in no file.
    fun onStart() = Unit
    fun onResume() = Unit
    fun onPause() = Unit
    fun onStop() = Unit

    fun onTypeSelected(index: Int) {
        selectedType = BackgroundAudioSettingTypeViewItem.entries[index]
        publish()
    }

    fun onAudioItemClicked(item: BackgroundAudioCategoryViewItem) = update { settings ->
        if (item == BackgroundAudioCategoryViewItem.OFF) {
            settings.copy(isEnabled = false)
        } else {
            settings.copy(isEnabled = true, category = BackgroundAudioCategory(item.id, item.index))
        }
    }

    /** The sheet's label follows the slider; the volume (a percentage there, a fraction stored) is stored once the slider is let go. */
    fun onVolumeChanged(volume: Float) = Unit

    fun onVolumeChangeFinished(volume: Float) = update { it.copy(volume = volume / 100f) }

    fun onDoneClicked() {
        navigator?.navigate(DismissDialog)
    }

    fun onDismiss() {
        navigator?.navigate(DismissDialog)
    }

    private fun update(change: (BackgroundAudioTypeSettingsModel) -> BackgroundAudioTypeSettingsModel) {
        val stored = preferences ?: return
        val updated = when (selectedType) {
            BackgroundAudioSettingTypeViewItem.General -> stored.copy(general = change(stored.general))
            BackgroundAudioSettingTypeViewItem.Practice -> stored.copy(practice = change(stored.practice))
        }
        preferences = updated
        publish()
        disposables.add(repository.savePreferencesProgress(updated).subscribeOn(Schedulers.io()).subscribe({}, { Logger2.error(it) }))
    }

    private fun publish() {
        val stored = preferences ?: return
        val settings = when (selectedType) {
            BackgroundAudioSettingTypeViewItem.General -> stored.general
            BackgroundAudioSettingTypeViewItem.Practice -> stored.practice
        }
        val items = listOf(BackgroundAudioCategoryViewItem.OFF) + categories.map {
            BackgroundAudioCategoryViewItem(it.id, it.index, it.id, true).run { copy(title = toDisplayName()) }
        }
        val selectedSettings = BackgroundAudioTypeSettingsViewItem.DEFAULT.copy(
            isBackgroundAudioEnabled = settings.isEnabled,
            volume = (settings.volume * 100).roundToInt(),
            isVolumeEnabled = settings.isEnabled,
            selectedCategory = items.firstOrNull { it.id == settings.category.id } ?: BackgroundAudioCategoryViewItem.OFF,
            categories = items,
            isBackupAudio = settings.isBackupAudio,
            isMutedForEmbeddedMusicTrack = settings.isMutedForEmbeddedMusicTrack,
        )
        uiState.value = BackgroundAudioUiState(BackgroundAudioSettingsViewItem(selectedType, selectedSettings))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
