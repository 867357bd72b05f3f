/*
 * Combines two values into one according to variant: it groups two course lists, picks a single
 * bookmark, or keeps the preferred of two entries. The owner must be the type that branch casts
 * to, or the call throws.
 */
package app.cache.query

import app.bookmark3.CourseBookmark
import app.bookmark3.BookmarkItem
import app.util.optional.Optional2
import app.course3.CourseDataModel
import app.cache2.CourseRepositoryImpl
import app.cache.koin.b0_2
import app.cache.koin.r_2
import app.cache.koin.s_2

class MergeSuspendLambda(val owner: Any, val variant: Int)
    {
        suspend operator fun invoke(one: Any?, two: Any?):Any?{
            return when(variant){
                0 -> {
                    (owner as CourseSyncRepository).groupCoursesByPack(one as List<*>, two as List<*>)
                }
                1 ->{
                    // An empty optional gives a null source, so no course bookmark is added.
                    val source = (one as Optional2<*>).getOrNull() as CourseDataModel?
                    val firstItems = source?.let{
                        listOf(CourseBookmark(it))
                    } ?: emptyList()
                         owner as CourseRepositoryImpl
                    val second = (two as List<*>)?.map {
                            owner.entityWithCourseMapper.map(it) as BookmarkItem
                    }
                    // The course bookmark, if present, wins over the mapped items; with no source
                    // and an empty list the result is Optional2.Empty.
                    return (firstItems + second!!).firstOrNull()?.let {
                        Optional2.Success(it)
                    }
                            ?: Optional2.Empty

                }
                else ->{
                    val previous = one as s_2
                    val next = two as s_2
                    // The owner is only used in the tie-break call below.
                    owner as b0_2
                    // The higher number wins; on a tie the comparison with the load type decides.
                    val prioritizeNext = if (next.a > previous.a) true else if (next.a < previous.a) false else r_2.g(next.b, previous.b, owner)
                    if (prioritizeNext) next else previous
                }
            }

        }
    }
