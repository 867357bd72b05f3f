/*
 * Saves one user row through the DAO from Koin, reads it back through the live flow, then applies
 * a direct partial update and checks which columns change. Writes are wrapped in a Completable on
 * the io scheduler and awaited; reads take the flow's first emission. After the update, the test
 * expects the full name rebuilt from the new first and last names, the new username, a null city,
 * and an unchanged join time.
 */
package dao

import app.entity.UserEntity
import app.serialization.UserUpdateModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserDaoTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theUserRowIsSavedWatchedAndRenamedInTheAppDatabase() {
        AppHost.start()
        val userDao = GlobalContext.get().get<UserDao>()
        // Positional arguments must follow UserEntity's constructor order. The read-back is
        // compared with this whole entity, so any column that does not round-trip fails the test.
        val user = UserEntity(
            "u1", "token", "ann@example.org", "Ann", "Smith", "Ann Smith", "Oslo", null, true,
            Instant.fromEpochMilliseconds(1_000), null, "play", Instant.fromEpochMilliseconds(2_000), 10,
            false, false, 0, 600, 3, 4, 500, "uuid-1", null, false, true, "08:00", "09:00", false, "", "",
            true, false, false, false, "user", null, null, "monthly", "share", 9.99f, "EUR", null, null,
            false, "ann", null,
        )
        // Blocking DAO calls are refused on the main thread, as on a phone.
        Completable.fromAction { userDao.saveBlocking(user) }.subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(listOf(user), userDao.getUserLiveFlow().blockingFirst())

        Completable.fromAction { userDao.updateUserTableDirectlyBlocking(UserUpdateModel("Ann", "Lee", null, "annlee")) }
            .subscribeOn(Schedulers.io()).blockingAwait()
        val renamed = userDao.getUserLiveFlow().blockingFirst().single()
        assertEquals("Ann Lee", renamed.fullName)
        assertEquals("annlee", renamed.username)
        assertNull(renamed.city)
        // A column outside the update must keep the value it was saved with.
        assertEquals(user.joinedAt, renamed.joinedAt)
    }
}
