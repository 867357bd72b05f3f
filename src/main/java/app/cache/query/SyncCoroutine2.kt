/*
 * Routes one batch of cached rows, unchanged, to one of two ItemOwner save routines and adds no
 * result of its own.
 */
package app.cache.query

import app.entity.CourseEntity

/** Saves the given rows; [kind] 0 saves course data, any other value author data. */
suspend fun syncCoroutine2(
    kind: Int,
    dao: EnumConverters,
    courses: List<*>,
    moments: List<*>,
    course: CourseEntity,
    comments: ArrayList<*>,
    commentsWithDetails: ArrayList<*>,
    media: ArrayList<*>,
    authorPacks: List<*>,
    authorsWithDetails: List<*>,
    momentsWithContent: List<*>,
    momentFavorites: ArrayList<*>,
    userFollows: ArrayList<*>,
    momentsWithComments: ArrayList<*>,
    relatedEntries: ArrayList<*>,
) {
    // Both calls pass the same fourteen values in one order that differs from this function's
    // parameter order: dao, then the seven ArrayList arguments, then the five List arguments, then
    // course; reordering either call would put lists into the wrong slots.
    if (kind == 0) ItemOwner.saveCourseData(
        dao,
        comments,
        commentsWithDetails,
        media,
        momentFavorites,
        userFollows,
        momentsWithComments,
        relatedEntries,
        courses,
        moments,
        authorPacks,
        authorsWithDetails,
        momentsWithContent,
        course
    ) else ItemOwner.saveAuthorData(
        dao,
        comments,
        commentsWithDetails,
        media,
        momentFavorites,
        userFollows,
        momentsWithComments,
        relatedEntries,
        courses,
        moments,
        authorPacks,
        authorsWithDetails,
        momentsWithContent,
        course
    )
}
