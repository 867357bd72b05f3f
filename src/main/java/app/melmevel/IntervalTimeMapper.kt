/*
 * Converts IntervalTime and PickerMode values one-to-one, in both directions, through two
 * exhaustive when expressions in the companion. The instance map and reverseMap cast their untyped
 * argument and delegate to these functions, so a null or wrong-type argument fails at the cast.
 */
package app.melmevel

import app.mapper.Mapper
import org.quasania.android.domain.timer.IntervalTime

/**
 * Maps from IntervalTime to PickerMode.
 */
class IntervalTimeMapper : Mapper<Any?, Any?> {

    override fun map(from: Any?) = toViewModel(from as IntervalTime)

    override fun reverseMap(to: Any?) = toIntervalTime(to as PickerMode)

    companion object {

        // IntervalBellMapper calls this directly, after it has already replaced null with None.
        @JvmStatic
        fun toViewModel(model: IntervalTime) = when (model) {
            IntervalTime.None -> PickerMode.None
            IntervalTime.EveryMinute -> PickerMode.EveryMinute
            IntervalTime.EveryTwoMinutes -> PickerMode.EveryTwoMinutes
            IntervalTime.EveryFiveMinutes -> PickerMode.EveryFiveMinutes
            IntervalTime.EveryTenMinutes -> PickerMode.EveryTenMinutes
            IntervalTime.EveryFifteenMinutes -> PickerMode.EveryFifteenMinutes
            IntervalTime.Halfway -> PickerMode.Halfway
        }

        // Inverse of toViewModel. A new entry in either enum needs a branch in both functions,
        // because these when expressions have no else branch.
        @JvmStatic
        fun toIntervalTime(viewModel: PickerMode) = when (viewModel) {
            PickerMode.None -> IntervalTime.None
            PickerMode.EveryMinute -> IntervalTime.EveryMinute
            PickerMode.EveryTwoMinutes -> IntervalTime.EveryTwoMinutes
            PickerMode.EveryFiveMinutes -> IntervalTime.EveryFiveMinutes
            PickerMode.EveryTenMinutes -> IntervalTime.EveryTenMinutes
            PickerMode.EveryFifteenMinutes -> IntervalTime.EveryFifteenMinutes
            PickerMode.Halfway -> IntervalTime.Halfway
        }

    }

}
