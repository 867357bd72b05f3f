package app.melmevel

import org.quasania.android.R

/** The interval bell sheet's rows, one per interval option (IntervalTimeMapper), with its label. */
enum class PickerMode(val labelRes: Int) {
    None(R.string.interval_none),
    EveryMinute(R.string.interval_every_minute),
    EveryTwoMinutes(R.string.interval_every_two_minutes),
    EveryFiveMinutes(R.string.interval_every_five_minutes),
    EveryTenMinutes(R.string.interval_every_ten_minutes),
    EveryFifteenMinutes(R.string.interval_every_fifteen_minutes),
    Halfway(R.string.interval_halfway),
}
