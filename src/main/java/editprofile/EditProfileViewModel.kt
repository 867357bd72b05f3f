package editprofile

import androidx.lifecycle.ViewModel
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import app.cache2.UserRepository
import app.graphql.user.UserQuery
import app.lambdas3.UserDataModel
import app.util.optional.Optional2
import app.velvonex.PlaybackProgressScheduler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx3.rxCompletable
import org.quasania.android.cache.workmanager.user.UpdateUserAvatarWorker
import org.quasania.presentation.features.editprofile.EditProfileViewItem
import timber.log.Timber

/** The edit profile screen's state: the user as loaded and as edited so far. */
sealed class EditProfileState {
    abstract val originalUser: EditProfileViewItem
    abstract val processedUser: EditProfileViewItem
}

data class EditingProfile(override val originalUser: EditProfileViewItem, override val processedUser: EditProfileViewItem) :
    EditProfileState()

/** Back was pressed with unsaved changes: the user is asked whether to discard them. */
data class DismissChangesConfirmation(override val originalUser: EditProfileViewItem, override val processedUser: EditProfileViewItem) :
    EditProfileState()

/**
 * Edits the signed-in user's first and last name, city and avatar. Save sends a changed profile to the
 * server and keeps it in the stored user, then closes the screen; back closes it at once when
 * nothing changed, else asks first.
 */
class EditProfileViewModel(
    private val userRepository: UserRepository,
    private val userQuery: UserQuery,
    private val workScheduler: PlaybackProgressScheduler,
) : ViewModel() {

    val state = MutableStateFlow<EditProfileState?>(null)

    /** Set when the screen is to close. */
    val isClosed = MutableStateFlow(false)

    private val disposables = CompositeDisposable()

    fun getViewModelState(): StateFlow<EditProfileState?> = state

    /**
     * Loads the stored user once; fields of [edited] (the avatar screen's item) that are set take
     * precedence over the loaded ones.
     */
    fun load(edited: EditProfileViewItem?) {
        if (state.value != null || disposables.size() > 0) return
        disposables.add(userRepository.watchUsers().firstElement().subscribe({ stored ->
            val user = (stored as Optional2<*>).getOrNull() as UserDataModel? ?: return@subscribe
            val original = EditProfileViewItem(user.firstName, user.lastName, user.city, user.avatarId, user.avatarUrl)
            state.value = EditingProfile(original, EditProfileViewItem(
                edited?.firstName ?: original.firstName, edited?.lastName ?: original.lastName, edited?.city ?: original.city,
                edited?.avatarId ?: original.avatarId, edited?.avatarUrl ?: original.avatarUrl,
            ))
        }, Timber::e))
    }

    fun onFirstNameChange(name: String) = edit { it.copy(firstName = name) }

    fun onLastNameChange(name: String) = edit { it.copy(lastName = name) }

    fun onCityChange(city: String) = edit { it.copy(city = city) }

    private fun edit(change: (EditProfileViewItem) -> EditProfileViewItem) {
        val editing = state.value as? EditingProfile ?: return
        state.value = editing.copy(processedUser = change(editing.processedUser))
    }

    fun onSaveClicked() {
        val editing = state.value as? EditingProfile ?: return
        val edited = editing.processedUser
        val original = editing.originalUser
        // The names and city go in one call; a picked avatar (the avatar screen's) is queued work.
        val sendProfile = if (original.copy(avatarId = edited.avatarId, avatarUrl = edited.avatarUrl) == edited) Completable.complete()
            else rxCompletable { userQuery.updateProfile(edited.firstName.orEmpty(), edited.lastName.orEmpty(), edited.city) }
        val sendAvatar = edited.avatarId?.takeIf { it != original.avatarId }
            ?.let { avatarId -> Completable.fromAction { enqueueAvatarUpdate(avatarId) } } ?: Completable.complete()
        val update = if (original == edited) Completable.complete() else
            sendProfile.andThen(sendAvatar)
                .andThen(userRepository.watchUsers().firstOrError())
                .flatMapCompletable { stored ->
                    val user = (stored as Optional2<*>).getOrNull() as UserDataModel?
                    user?.let {
                        val first = edited.firstName.orEmpty()
                        val last = edited.lastName.orEmpty()
                        userRepository.insertUser(it.copy(firstName = first, lastName = last,
                            fullName = "$first $last".trim(), city = edited.city, avatarId = edited.avatarId, avatarUrl = edited.avatarUrl)).ignoreElement()
                    } ?: Completable.complete()
                }
        disposables.add(update.subscribe({ isClosed.value = true }, Timber::e))
    }

    /**
     * Queues the avatar's upload for when the network is there; a newer pick replaces one not sent yet.
     */
    private fun enqueueAvatarUpdate(avatarId: String) {
        val request = OneTimeWorkRequest.Builder(UpdateUserAvatarWorker::class.java)
            .setConstraints(workScheduler.constraints)
            .setInputData(Data.Builder().putString("user_avatar_update", avatarId).build())
            .addTag("UpdateUserAvatar")
            .build()
        workScheduler.workManager.enqueueUniqueWork("UpdateUserAvatar", ExistingWorkPolicy.REPLACE, request)
    }

    fun onBackPressed() {
        val current = state.value ?: return isClosed.run { value = true }
        if (current.originalUser == current.processedUser) isClosed.value = true
        else state.value = DismissChangesConfirmation(current.originalUser, current.processedUser)
    }

    fun onDiscardChanges() {
        isClosed.value = true
    }

    fun onKeepEditing() {
        val current = state.value ?: return
        state.value = EditingProfile(current.originalUser, current.processedUser)
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
