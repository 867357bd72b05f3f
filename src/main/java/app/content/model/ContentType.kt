package app.content.model

/**
 * What a content details screen shows: a course ([CourseType]) or a pack ([PackType]).
 */
sealed class ContentType
