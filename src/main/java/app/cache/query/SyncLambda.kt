/*
 * Dispatches on caseIndex to write one untyped list of sync entities through repository. Most
 * cases cast items to a single entity list and insert it on the given connection. They do this
 * either with an adapter's insertAll, which gives Unit, or with a repository insert or upsert
 * method whose result is returned. Cases 2, 23, 27 and the default ignore the connection and
 * instead make a fixed sequence of S0 calls on repository.database, each handed a fresh step
 * object. Callers must pair caseIndex with the matching element type, since each cast checks only
 * for ArrayList.
 */
package app.cache.query

import androidx.glance.appwidget.protobuf.a1_2.S0
import app.entity.PackEntity
import app.entity.PackCourseEntity
import app.entity.CourseViewEntity
import androidx.sqlite.SQLiteConnection as SqlConnection

@Suppress("ClassName")
class SyncLambda (val repository: AuthorDao2,
            val items: ArrayList<*>,
            private val caseIndex: Int

): Function1<SqlConnection?, Any?>
{
    /**
     * The connection may be null only for cases 2, 23, 27 and the default. Every other case
     * asserts it with !! and throws on null.
     */
    override fun invoke(p1: SqlConnection?): Any? {

        when(caseIndex){

            0-> {
                // Case 8 performs this same pack course insert.
                repository.packCourseAdapter.insertAll(p1!!,items as ArrayList<PackCourseEntity>)
            }

            1 -> {

                // Returns whatever insertCourseViews yields instead of falling through to Unit.
                // Cases 4, 6, 19 to 22 and 28 do the same with their own repository methods.
                return repository.insertCourseViews(items as ArrayList<CourseViewEntity>, p1!!)
            }
            2 -> {
                // Case 2 makes its two S0 calls in this order: the ClearTableQuery(0) call comes
                // first, then a nested SyncLambda at case 7, which inserts items via
                // dailyPackCourseAdapter.
                S0(
                    repository.database,
                    false,
                    true,
                    ClearTableQuery(0))
                S0(
                    repository.database,
                    false,
                    true,
                    SyncLambda(repository, items, 7)
                )
            }
            3-> {
                repository.creatorCollectionItemAdapter.insertAll(p1!!,items as ArrayList<CreatorCollectionItemEntity>)
            }
            4 -> {

                return repository.insertCreatorAuthors(items as ArrayList<CreatorAuthorEntity>, p1!!)
            }
            5-> {
                repository.creatorCollectionAdapter.insertAll(p1!!,items as ArrayList<CreatorCollectionEntity>)
            }
            6 -> {

                return repository.insertCollections(items as ArrayList<CollectionEntity>, p1!!)
            }
            7-> {
                repository.dailyPackCourseAdapter.insertAll(p1!!, items as ArrayList<DailyPackCourseEntity>)
            }
            8-> {
                repository.packCourseAdapter.insertAll(p1!!,items as ArrayList<PackCourseEntity>)
            }
            9-> {
                repository.countryAdapter.insertAll(p1!!,items as ArrayList<CountryEntity>)
            }
            10-> {
                repository.authorCourseAdapter.insertAll(p1!!,items as ArrayList<AuthorDao2.Companion.AuthorCourseMap>)
            }
            11-> {
                repository.collectionAuthorAdapter.insertAll(p1!!,items as ArrayList<CollectionAuthorEntity>)
            }
            12-> {
                repository.collectionViewAdapter.insertAll(p1!!,items as ArrayList<CollectionViewEntity>)
            }
            13-> {
                repository.collectionCategoryAdapter.insertAll(p1!!,items as ArrayList<CollectionCategoryEntity>)
            }
            14-> {
                repository.creatorCourseAdapter.insertAll(p1!!,items as ArrayList<CreatorCourseEntity>)
            }
            15-> {
                repository.authorAdapter.insertAll(p1!!,items as ArrayList<AuthorEntity>)
            }
            16-> {
                repository.creatorKeywordsAdapter.insertAll(p1!!,items as ArrayList<CreatorKeywordsEntity>)
            }
            17-> {
                repository.authorCategoryAdapter.insertAll(p1!!,items as ArrayList<AuthorCategoryEntity>)
            }
            18-> {
                repository.authorCourseMapAdapter.insertAll(p1!!,items as ArrayList<AuthorCourseMapEntity>)
            }
            19-> {
                return repository.insertCategories(items as ArrayList<CategoryEntity>, p1!!)
            }
            20-> {
                return repository.upsertCollections(items as ArrayList<CollectionEntity>, p1!!)
            }
            21-> {
                return repository.insertCollectionViews(items as ArrayList<CollectionViewEntity>, p1!!)
            }
            22 -> {
                return repository.insertKeywords(items as ArrayList<KeywordsEntity>, p1!!)
            }
            23 -> {
                // Case 23 flags master packs, builds pack course rows and collects authors. It
                // makes three S0 calls in that order, with SyncStep indexes 7, 14 and 4.
                val packs = items as ArrayList<PackEntity>

                // A pack is a master pack when another pack names it as its parent
                val parentPacks = packs.mapNotNull { it.parentId }.distinct()

                // Example: packs 1 (no parent) and 2 (parentId 1) give parentPacks [1]. Pack 1 is
                // then copied with isMasterPack true and pack 2 with false. A parent id that names
                // no pack in the list marks nothing.
                val hasChildPacks = packs.map { pack -> pack.copy(isMasterPack = parentPacks.contains(pack.id)) }

                S0(repository.database, false, true,
                    SyncStep (repository, ArrayList(hasChildPacks),7)
                    )

                // Builds one row per course per pack. contentNumber is the course's own number or,
                // when that is null, its position in pack.courses, so numbers [null, 3] give 0 and
                // 3. isPrimaryPack is true only where primaryPackId equals this pack's id. A
                // course listed in two packs yields two rows that share its id.
                val packCourses = packs
                    .flatMap { pack ->
                        pack.courses.mapIndexed { index, course ->
                            PackCourseEntity(
                                id = course.id,
                                parentPackId = pack.id,
                                contentNumber = course.number ?: index,
                                isPrimaryPack = course.primaryPackId == pack.id
                            )
                        }
                    }

                S0(repository.database, false, true,
                    SyncStep(repository, ArrayList(packCourses),14)
                )


                // Authors are gathered from the flagged copies here, while case 27 reads them from
                // the original packs.
                val authors = hasChildPacks.flatMap { pack ->
                    pack.authors
                }

                S0(repository.database, false, true,
                    SyncStep(repository, ArrayList(authors),4)
                    )
            }
            24-> {
                repository.courseTagAdapter.insertAll(p1!!,items as ArrayList<CourseTagEntity>)
            }
            25-> {
                repository.creatorPackMetaAdapter.insertAll(p1!!,items as ArrayList<CreatorPackMetaEntity>)
            }
            26-> {
                repository.courseViewTagsAdapter.insertAll(p1!!,items as ArrayList<CourseViewTagsEntity>)
            }
            27-> {
                // Case 27 repeats case 23, but first runs DatabaseQueryFunction2(27) through S0,
                // before any of the pack, pack course or author steps.
                val packs = items as ArrayList<PackEntity>

                val db = repository.database

                S0(db, false, true, DatabaseQueryFunction2(27) )

                // A pack is a master pack when another pack names it as its parent
                val parentPacks = packs.mapNotNull { it.parentId }.distinct()

                val hasChildPacks = packs.map { pack -> pack.copy(isMasterPack = parentPacks.contains(pack.id)) }

                S0(db, false, true,
                    SyncStep(repository, ArrayList(hasChildPacks),7)
                    )

                val packCourses = packs
                    .flatMap { pack ->
                        pack.courses.mapIndexed { index, course ->
                            PackCourseEntity(
                                id = course.id,
                                parentPackId = pack.id,
                                contentNumber = course.number ?: index,
                                isPrimaryPack = course.primaryPackId == pack.id
                            )
                        }
                    }

                S0(db, false, true,
                    SyncStep(repository, ArrayList(packCourses),14)
                    )


                val authors = packs.flatMap { pack ->
                    pack.authors
                }

                S0(db, false, true,
                    SyncStep(repository, ArrayList(authors),4)
                )
            }
            28-> {
                return repository.upsertKeywords(items as ArrayList<KeywordsEntity>, p1!!)
            }
            else -> {
                // Every caseIndex not matched above lands here, including negatives and values
                // over 28. DatabaseQueryFunction2(29) runs through S0, and then saveCollections is
                // called without the connection.
                val collections = items as ArrayList<CollectionEntity>

                val db = repository.database

                S0(db, false, true, DatabaseQueryFunction2(29) )

                repository.saveCollections(collections)
            }
        }

        // Cases that only call insertAll, and the S0-based cases, return Unit.
        return Unit
    }



}
