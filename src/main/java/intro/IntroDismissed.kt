package intro

/**
 * The day 1 congratulations sheet was closed without opening the course.
 */
object IntroDismissed : IntroNavigationEvent()
