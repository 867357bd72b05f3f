package app.course.details

/** What one segment of a composed session is. */
enum class SegmentType {
    Track,
    Clip,
    StartingBell,
    EldaVia,
    InjectedSilence,
}
