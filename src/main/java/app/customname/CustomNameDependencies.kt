package app.customname

import app.cache2.CourseRepository2
import app.content.ContentStore
import app.scheduling.CustomNameScheduler

/**
 * Holds the scheduler, repository and content store that the custom name feature is built from.
 */
class CustomNameDependencies(
    @JvmField val customNameScheduler: CustomNameScheduler,
    @JvmField val customNameDataStore: CourseRepository2,
    @JvmField val customNameService: ContentStore
)
