/*
 * Persists the signed-in user in the user table and exposes it as a coroutine Flow and as an
 * RxJava Flowable. Full saves go through userAdapter, either suspending or blocking the calling
 * thread, and both run inside a write transaction. Partial updates build a UserUpdater from a
 * UserUpdateModel and pass it as the transaction body, in the same two forms. getUserLiveFlow is
 * getUserFlow converted on the database query context, so the two streams share one query, the one
 * UserLoader supplies.
 */
package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.cache.query.UserLoader
import app.cache.query.UserUpdater
import app.entity.UserEntity
import app.serialization.UserUpdateModel
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlowable

/**
 * Room implementation of [UserDao] over the `user` table. Reads watch the table, so a write by
 * any of the methods re-emits the streams.
 */
class UserDao_Impl(private val __db: RoomDatabase) : UserDao {
    /**
     * Not private, so code outside the class can reach it through the instance. It writes a whole
     * UserEntity and replaces any conflicting row.
     */
    val userAdapter: EntityInsertAdapter<UserEntity> = object : EntityInsertAdapter<UserEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `user` (`id`,`token`,`email`,`firstName`,`lastName`,`fullName`,`city`,`avatarUrl`,`isSubscribed`,`subscriptionStartTime`,`subscriptionExpiresAt`,`subscriptionSource`,`joinedAt`,`dailyDurationType`,`isTrialRedeemed`,`isTrialSubscription`,`caldeLixCompletedCount`,`totalDurationSeconds`,`mindfulDays`,`totalSessions`,`totalMeditatedSeconds`,`uuid`,`settings`,`isNewAccount`,`isMomentsActive`,`momentsStartTime`,`momentsEndTime`,`isQuoteActive`,`quoteStartTime`,`quoteEndTime`,`isMomentSet`,`isEligibleForSharing`,`isJourneyEnabled`,`isJourneyActive`,`role`,`emailNotificationSettings`,`avatarId`,`subscriptionType`,`shareCode`,`subscriptionPrice`,`subscriptionCurrency`,`subscriptionRenewIntent`,`subscriptionExternalPlanId`,`isCommunityAccessAvailable`,`username`,`birthdayCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // The 46 binds follow the column order of the insert one for one, so adding or moving a
        // column means editing the column list, the placeholders and these indexes together.
        // Instants are stored as epoch milliseconds and booleans as 1 or 0. Nullable fields are
        // stored as NULL when absent.
        override fun bind(statement: SQLiteStatement, entity: UserEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.token)
            statement.bindText(3, entity.email)
            statement.bindText(4, entity.firstName)
            statement.bindText(5, entity.lastName)
            statement.bindText(6, entity.fullName)
            // When city is present, `let` returns Unit, which is non-null, so bindNull runs only
            // when the field is null. The same holds for every `?: bindNull` below.
            entity.city?.let { statement.bindText(7, it) } ?: statement.bindNull(7)
            entity.avatarUrl?.let { statement.bindText(8, it) } ?: statement.bindNull(8)
            statement.bindLong(9, if (entity.isSubscribed) 1L else 0L)
            entity.subscriptionStartTime?.let { statement.bindLong(10, it.toEpochMilliseconds()) } ?: statement.bindNull(10)
            entity.subscriptionExpiresAt?.let { statement.bindLong(11, it.toEpochMilliseconds()) } ?: statement.bindNull(11)
            entity.subscriptionSource?.let { statement.bindText(12, it) } ?: statement.bindNull(12)
            statement.bindLong(13, entity.joinedAt.toEpochMilliseconds())
            statement.bindLong(14, entity.dailyDurationType.toLong())
            statement.bindLong(15, if (entity.isTrialRedeemed) 1L else 0L)
            statement.bindLong(16, if (entity.isTrialSubscription) 1L else 0L)
            statement.bindLong(17, entity.caldeLixCompletedCount.toLong())
            statement.bindLong(18, entity.totalDurationSeconds.toLong())
            statement.bindLong(19, entity.mindfulDays.toLong())
            statement.bindLong(20, entity.totalSessions.toLong())
            statement.bindLong(21, entity.totalMeditatedSeconds.toLong())
            statement.bindText(22, entity.uuid)
            entity.settings?.let { statement.bindText(23, it) } ?: statement.bindNull(23)
            statement.bindLong(24, if (entity.isNewAccount) 1L else 0L)
            statement.bindLong(25, if (entity.isMomentsActive) 1L else 0L)
            statement.bindText(26, entity.momentsStartTime)
            statement.bindText(27, entity.momentsEndTime)
            statement.bindLong(28, if (entity.isQuoteActive) 1L else 0L)
            statement.bindText(29, entity.quoteStartTime)
            statement.bindText(30, entity.quoteEndTime)
            statement.bindLong(31, if (entity.isMomentSet) 1L else 0L)
            statement.bindLong(32, if (entity.isEligibleForSharing) 1L else 0L)
            statement.bindLong(33, if (entity.isJourneyEnabled) 1L else 0L)
            statement.bindLong(34, if (entity.isJourneyActive) 1L else 0L)
            statement.bindText(35, entity.role)
            entity.emailNotificationSettings?.let { statement.bindText(36, it) } ?: statement.bindNull(36)
            entity.avatarId?.let { statement.bindText(37, it) } ?: statement.bindNull(37)
            statement.bindText(38, entity.subscriptionType)
            statement.bindText(39, entity.shareCode)
            entity.subscriptionPrice?.let { statement.bindDouble(40, it.toDouble()) } ?: statement.bindNull(40)
            entity.subscriptionCurrency?.let { statement.bindText(41, it) } ?: statement.bindNull(41)
            entity.subscriptionRenewIntent?.let { statement.bindText(42, it) } ?: statement.bindNull(42)
            entity.subscriptionExternalPlanId?.let { statement.bindText(43, it) } ?: statement.bindNull(43)
            statement.bindLong(44, if (entity.isCommunityAccessAvailable) 1L else 0L)
            entity.username?.let { statement.bindText(45, it) } ?: statement.bindNull(45)
            entity.birthdayCode?.let { statement.bindText(46, it) } ?: statement.bindNull(46)
        }
    }

    override suspend fun save(user: UserEntity) {
        performSuspending(__db, false, true) { userAdapter.insert(it, user) }
    }

    override fun saveBlocking(user: UserEntity) {
        // Does the same insert as save, but performBlocking runs it on the calling thread and
        // returns only after the transaction ends.
        performBlocking(__db, false, true) { userAdapter.insert(it, user) }
    }

    /**
     * createFlow runs the UserLoader built with this DAO as the query body, outside a transaction.
     * It runs it again each time the user table changes.
     */
    override fun getUserFlow(): Flow<List<UserEntity>> =
        createFlow(__db, false, arrayOf("user"), UserLoader(this))

    override fun getUserLiveFlow(): Flowable<List<UserEntity>> =
        getUserFlow().asFlowable(__db.getQueryContext())

    override suspend fun updateUserTableDirectly(userUpdate: UserUpdateModel) {
        // Runs the updater as the body of a write transaction, so whatever it writes commits
        // together.
        performSuspending(__db, false, true, updater(userUpdate))
    }

    override fun updateUserTableDirectlyBlocking(userUpdate: UserUpdateModel) {
        performBlocking(__db, false, true, updater(userUpdate))
    }

    /**
     * Shared by both update forms so they pass identical arguments. A null firstName or lastName
     * becomes an empty string, while city and username pass through as they are, nullable.
     */
    private fun updater(userUpdate: UserUpdateModel) =
        UserUpdater(userUpdate.firstName.orEmpty(), userUpdate.lastName.orEmpty(), userUpdate.city, userUpdate.username, 0)
}
