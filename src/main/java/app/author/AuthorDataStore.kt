package app.author

import io.reactivex.rxjava3.core.Single

/**
 * The authors' local store ([app.cache2.AuthorRepository]): the author maps it keeps in the cache for
 * the pack tree, and the authors of a course or a pack with their details.
 */
interface AuthorDataStore {
    fun getAuthorsByIds(ids: List<String>): Single<List<AuthorDetailsEntity>>

    fun setupCaches()

    fun getAuthorsForCourse(courseId: String): Single<List<AuthorDetailsEntity>>

    fun getAuthorsForPack(packId: String): Single<List<AuthorDetailsEntity>>
}
