package header

/**
 * The header of a settings sheet (in no file; the base of app.practice.settings' TitleIconItem, a title with an
 * optional icon, and TrackInfo, a track's title, subtitle, image and action).
 */
abstract class SheetHeader
