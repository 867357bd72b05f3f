package app.intro4

/**
 * Content behind an intro course part: a pack or a playlist (in no file; written).
 */
sealed class ContentItem
