package app.navigation

/**
 * The content a home carousel item belongs to (in no file; written from its subclasses and callers): a series
 * (home.carousel.SeriesItem), a playlist (PlaylistItem) or a single session (SessionItem), which the up next widget's
 * view model tells apart when an item is played or its options are opened.
 */
abstract class NavControllerHelper
