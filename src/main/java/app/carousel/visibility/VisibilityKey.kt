package app.carousel.visibility

/**
 * The key of one view whose visibility VisibilityStore tracks (a tab, a carousel, a playlist...).
 * Each kind of view is a subclass; data keys compare by their data, singletons by identity.
 */
abstract class VisibilityKey
