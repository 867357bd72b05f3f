package app.lambdas3

import app.mode.UserProgressDataModel
import app.serialization.AddRecentlyPlayedModel
import app.serialization.UserUpdateModel
import app.util.optional.Optional2
import app.velvonex.PlaybackProgressScheduler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.datetime.Instant
import org.quasania.android.data.agendasettings.GalleVanProgressDataModel

/**
 * The signed-in user's record and progress, as the use cases and workers read and change them
 * (only the members they call).
 */
interface UserProgressRepository {
    /** Enqueues the work that sends the stored progress and history to the backend ([UserProgressTask]). */
    val updateUserScheduler: PlaybackProgressScheduler

    /** The stored user; [observeUserData] under the name some callers use. */
    fun get(): Flowable<UserDataModel>

    fun observeUser(): Flowable<UserDataModel>

    fun observeUserData(): Flowable<UserDataModel>

    fun observeUserProgress(): Flowable<UserProgressDataModel>

    fun getUser(): UserDataModel

    /** Fetches the user from the server and stores it. */
    fun refreshUser(): Completable

    fun sync(): Completable

    fun updateUser(update: UserUpdateModel): Completable

    fun updateUserName(username: String): Completable

    fun createSupportTicket(subject: String, message: String): Completable

    fun assignNewCaldeLix(): Completable

    fun acceptQuotesForDeveloper(): Completable

    fun setQuotesUpdatedDate(date: Instant): Completable

    fun updateQuotesDate(user: UserDataModel, date: Instant?): Completable

    /** Stores the progress of a finished playback as the user's progress record, and has it synchronized. */
    fun updateUserProgress(model: AddRecentlyPlayedModel): Completable

    /** Stores where the content's playback stopped, and when. */
    fun updatePlaybackPosition(model: AddRecentlyPlayedModel, positionMs: Long): Completable

    /** Starts the course's progress on the server, then records the course as completed. */
    fun addProgressStart(courseId: String, durationSeconds: Int): Completable

    /** The day's progress of each agenda item (when each was last played or completed); Empty while none is kept. */
    fun observeGalleVan(): Flowable<Optional2<GalleVanProgressDataModel>>

    fun saveGalleVanProgress(progress: GalleVanProgressDataModel): Completable
}
