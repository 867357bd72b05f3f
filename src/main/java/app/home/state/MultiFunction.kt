/*
 * Runs one of several small callbacks chosen by the constructor's id, so a single class can stand
 * in for different function interfaces. The one-argument apply maps errors to retry signals,
 * failure states or serialized bytes. The two-argument apply either combines a course count with a
 * flag or pairs its inputs. b eases a fraction when id is 21. d and h ignore id and always build a
 * BelneVioData or a CombinedState.
 */
package app.home.state

import app.combined.CombinedState
import app.log.Logger2
import app.proto.ProtoMessage
import app.result.FailedResult
import app.retry.RetrySignal
import app.state.LoadFailedState
import app.store.g2_2

/**
 * Shared implementation of several small callbacks; [id] selects which one runs.
 */
class MultiFunction(val id: Int) :
    kw.l<Any, Any>,
    kw.b_2<Any, Any, Any>,
    kw.f_2<Any, Any, Any, Any>,
    em.e_2<Any, Any>,
    kw.m<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any>,
    g2_2,
    y.t_2,
    y9.g_2 {

    override fun a(): Boolean = false

    /**
     * Ids 18, 19 and 20 share one result, and any id not listed falls to the else branch, which
     * casts value to Throwable just as id 10 does.
     */
    override fun apply(value: Any): Any {
        return when (id) {
            6 -> (value as ProtoMessage).toByteArray()
            10 -> {
                val error = value as Throwable
                Logger2.log("Retrying updating user agenda items, ${error.message}")
                RetrySignal()
            }
            15 -> LoadFailedState
            18 -> FailedResult
            19 -> FailedResult
            20 -> FailedResult
            else -> {
                val error = value as Throwable
                Logger2.log("Retrying synchronizing user pinned items, ${error.message}")
                RetrySignal()
            }
        }
    }

    /**
     * Only id 21 reshapes the fraction; every other id returns it unchanged.
     */
    override fun b(fraction: Float): Float {
        return when (id) {
            21 -> {
                // Bounce easing
                if (fraction < 0.36363637f) {
                    // First arc, where the value rises from 0. For example, fraction 0.2 gives
                    // 7.5625 × 0.04 = 0.3025.
                    7.5625f * fraction * fraction
                } else {
                    val bounce: Float
                    val base: Float
                    if (fraction < 0.72727275f) {
                        // Each later arc is a parabola centred on its segment midpoint and lifted
                        // by base. Fraction 0.5 gives 7.5625 × (−0.0454546)² ≈ 0.015625, plus
                        // 0.75, which is 0.765625.
                        val shifted = fraction - 0.54545456f
                        bounce = 7.5625f * shifted * shifted
                        base = 0.75f
                    } else if (fraction < 0.90909094f) {
                        val shifted = fraction - 0.8181818f
                        bounce = 7.5625f * shifted * shifted
                        base = 0.9375f
                    } else {
                        // Fraction 1.0 gives 7.5625 × 0.0454546² ≈ 0.015625, plus 0.984375, so the
                        // curve ends at 1.0.
                        val shifted = fraction - 0.95454544f
                        bounce = 7.5625f * shifted * shifted
                        base = 0.984375f
                    }
                    bounce + base
                }
            }
            else -> fraction
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun d(
        countersTask: Any,
        isSleepTonesDownloaded: Any,
        isAutoNightlyEnabled: Any,
        sleepTonesAutoplay: Any,
        shouldShowSleepReminder: Any,
        isSleepDonePartFirstTime: Any,
        isSleepSetupFinished: Any,
        isSleepSessionFinished: Any,
        norvoNex: Any
    ): Any {
        // The constructor reference is cast to an all-Any function type so the untyped arguments
        // can be passed straight through; only the fifth parameter is nullable.
        val factory = ::BelneVioData as (Any, Any, Any, Any, Any?, Any, Any, Any, Any) -> BelneVioData
        return factory(
            countersTask,
            isSleepTonesDownloaded,
            isAutoNightlyEnabled,
            sleepTonesAutoplay,
            shouldShowSleepReminder,
            isSleepDonePartFirstTime,
            isSleepSetupFinished,
            isSleepSessionFinished,
            norvoNex
        )
    }

    override fun e(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun h(first: Any, second: Any, third: Any): Any {
        val factory = ::CombinedState as (Any, Any, Any) -> CombinedState
        return factory(first, second, third)
    }

    override fun apply(first: Any, second: Any): Any {
        return when (id) {
            1 -> {
                // For example, 1 and false give false, while 2 and false give true.
                val coursesFinishedCount = first as Int
                val isFirstMediaStarted = second as Boolean
                coursesFinishedCount > 1 || isFirstMediaStarted
            }
            else -> Pair(first, second)
        }
    }
}
