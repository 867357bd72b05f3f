package app.paywall

/** The countdown lengths offered before a session: Off, then each length in seconds. */
enum class Platform(val seconds: Int) {
    Off(0),
    Five(5),
    Ten(10),
    Fifteen(15),
    Thirty(30),
}
