/*
 * Emits the maintenance window a user should see by combining the user's data stream with the
 * record stored under "maintenance" in the realtime store. Each record update is copied out of the
 * database and mapped to the domain model. Premium members whose free month expires after the
 * window start get the same window moved one year later in UTC, pushing it out of reach.
 * Consecutive equal results are dropped by distinctUntilChanged.
 */
package app.maintenance

import app.config.MaintenanceWindowModel
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.lambdas3.UserProgressRepository
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import java.time.ZoneOffset
import org.quasania.android.cache.db.realtime.model.MaintenanceWindowEntityModel

class ObserveMaintenance (
    private val maintenanceRepository: MaintenanceRepository,
    private val userRepository: UserProgressRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Unit, Flowable<MaintenanceWindowModel>>(threadExecutor, postExecutionThread, 2) {
    override fun createFlowable(data: Unit): Flowable<MaintenanceWindowModel> {
        val userData = userRepository.observeUserData
        val realtimeDatabase = maintenanceRepository.realtimeDatabase
        val maintenanceUpdates = realtimeDatabase.store
            .observe(MaintenanceWindowEntityModel::class, "maintenance")
            .map(realtimeDatabase::copyFromRealm)
            .map(maintenanceRepository::toDomain)

        // combineLatest emits nothing until both the user and the maintenance streams have
        // emitted, then emits again on any change of either.
        return Flowable.combineLatest(
            userData,
            maintenanceUpdates,
            BiFunction { user, maintenance ->
                val membership = user.membership

                when {
                    !membership.isPremium -> maintenance
                    // A null start makes the let return null, and null != false is true, so the
                    // window passes unchanged. The same happens when the free month expires at or
                    // before the start.
                    maintenance.start?.let { user.freeMonthExpiresAt <= it } != false -> maintenance
                    else -> {
                        // withYear keeps month, day and time of day. A null start or end stays
                        // null in the result.
                        val start = maintenance.start?.atZone(ZoneOffset.UTC)?.run {
                            withYear(year + 1)
                        }
                        val end = maintenance.end?.atZone(ZoneOffset.UTC)?.run {
                            withYear(year + 1)
                        }

                        MaintenanceWindowModel(
                            state = maintenance.state,
                            start = start?.toInstant(),
                            end = end?.toInstant()
                        )
                    }
                }
            }
        ).flatMap {
            Flowable.just(it)
        }.distinctUntilChanged()
    }
}
