package sleeptimer

/**
 * The sleep timer choices of the player: off, a number of minutes, or the end of the playing
 * episode. [minutes] is the countdown's length (0 for OFF and END_OF_EPISODE, which follow no
 * clock).
 */
enum class SleepTimer(val minutes: Long) {
    OFF(0),
    TEN_MIN(10),
    FIFTEEN_MIN(15),
    THIRTY_MIN(30),
    FORTY_FIVE_MIN(45),
    SIXTY_MIN(60),
    NINETY_MIN(90),
    ONE_HUNDRED_TWENTY(120),
    END_OF_EPISODE(0);

    companion object {
        /** The choices the timer pickers offer, in their order. */
        val options: List<SleepTimer> = entries
    }
}
