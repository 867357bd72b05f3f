package settings

/** The daily meditation length a user picks in the account settings, in minutes. */
enum class DailyDuration(val duration: Int) {
    TenMinutes(10),
    TwentyMinutes(20);

    /** The minutes as reported in the user's analytics attributes. */
    val value: Int get() = duration
}
