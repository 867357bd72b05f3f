/*
 * Runs one of seven operations chosen by kind, acting on source with state as the integer
 * argument, and a source of the wrong type fails at the cast. Kinds 1, 4 and 5 add state to a
 * collection on source and return the add result. Kind 0 and the fallback build Rx sources, and
 * kind 3 hands out job ids from a stored counter.
 */
package app.profile

import androidx.work.impl.WorkDatabase

import app.cache.daily.DailyDurationChangeCountCacheHolder
import app.onboarding3.MarkOnboardingStepCompleteUseCase
import app.onboarding.repository.OnboardingRepository
import contentinfo.ContentItem
import app.sleep.PlaylistSuccess
import app.lambdas3.UserProgressRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import app.rx.operators.DeferredCompletable
import app.work.model.PreferenceEntry
import app.work.scheduler.JobIdAllocator

import java.util.concurrent.Callable

/**
 * Runs one of several deferred computations, selected by [kind], on [source] and [state].
 */
@Suppress("UNCHECKED_CAST", "RedundantSamConstructor", "KotlinConstantConditions")
class SwitchCallable(
    @JvmField val source: Any?,
    @JvmField val state: Int,
    @JvmField val kind: Int
) : Callable<Any?> {
    override fun call(): Any? {
        when(kind) {
            0 -> return source.let {
                it as ProfileViewState
                Flowable.just(ProfileViewState.withSelectedTabIndex(it, state))
            }
            1 -> return source.let {
                it as OnboardingRepository
                it.completedSteps.add(state)
            }
            // Adding the step is left to a kind-1 SwitchCallable on the use case's repository,
            // which is handed to DeferredCompletable rather than run here.
            2 -> return (source as MarkOnboardingStepCompleteUseCase)
                .repository.let {
                    DeferredCompletable(SwitchCallable(it, state, 1), 0)
                }
            3 -> return source.let {
                it as JobIdAllocator
                val database: WorkDatabase = it.workDatabase
                // The value read for the key is the id handed out, or 0 when the read gives null.
                // The entry passed on holds id + 1, with Int.MAX_VALUE wrapping to 0. An id
                // outside 0..state is replaced by 0, followed by an entry of 1. Example: reading 5
                // with state 10 returns 5 and passes 6, while reading 12 passes 13, then 1, and
                // returns 0.
                var previousId = database.C()
                    .a("next_job_scheduler_id")?.toInt() ?: 0
                val id = previousId
                previousId = if (previousId == Int.MAX_VALUE) 0 else previousId + 1
                database.C().b(PreferenceEntry(previousId.toLong(), "next_job_scheduler_id"))
                if (id < 0 || id > state) {
                    database.C().b(PreferenceEntry(1L, "next_job_scheduler_id"))
                    0
                } else {
                    id
                }
            }
            4 -> return source.let {
                it as DailyDurationChangeCountCacheHolder
                it.dailyDurationChangeCountCache.add(state)
            }
            5 -> return source.let {
                it as UserProgressRepository
                it.addSessionTimeCache.add(state)
            }
            else -> return Single.create(
                PlaylistSuccess(source
                        as ContentItem, state))
        }
    }
}
