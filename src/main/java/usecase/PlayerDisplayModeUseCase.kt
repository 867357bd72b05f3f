package usecase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the app's display, where the player is shown, is visible; the first activity sets it
 * once its screen is created.
 */
class PlayerDisplayModeUseCase {
    private val displayVisible = MutableStateFlow(false)

    val isDisplayVisible: StateFlow<Boolean> = displayVisible.asStateFlow()

    fun setDisplayVisible() {
        displayVisible.value = true
    }
}
