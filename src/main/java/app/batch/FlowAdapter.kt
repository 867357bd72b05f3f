/*
 * Selects by kind how a wrapped flow is collected. Each collect call casts source and arg to the
 * types that branch expects, wraps the downstream collector in a collector built from arg and a
 * fixed integer constant, and passes that wrapper to source's collect. Values thus travel from
 * source through the wrapper to the caller's collector, and collect returns once the source's
 * collect returns. No state is kept between calls. A source or arg of the wrong runtime type fails
 * with ClassCastException when collect runs, not at construction.
 */
package app.batch

import app.actions.SwitchingFlowCollector
import app.backgroundaudio2.BackgroundAudioCategoryDataModel
import app.cache.query.IndexedFlow
import app.cache.query.IndexedSourceFlow
import app.cache2.AgendaRepository
import app.cache2.AvatarFlowMapper
import app.cache2.AvatarRepository
import app.cache2.BackgroundAudioRepository
import app.cache2.CollectionBinder
import app.cache2.CourseAuthorRepository
import app.cache2.CourseCacheSource
import app.cache2.CourseListCollector
import app.cache2.CourseRepositoryImpl
import app.cache2.FaqRepository
import app.cache2.FlowListOperator
import app.cache2.MappedCollector
import app.cache2.MappingCollector
import app.cache2.MappingCollector2
import app.cache2.PlaylistRepository
import app.cache2.ReflectionStoreHolder
import app.cache2.SwitchFlowCollector
import app.cache2.TagRepository
import app.cache2.TransformCollector
import app.cache2.PrileRaRepository
import app.mapper.EntityMapper2
import app.flow.FlowSource
import app.flow.FlowTransformCollector
import app.source.SourceFlow
import app.stream.Flow
import app.window.WindowInfoHolder
import kotlin.jvm.internal.u0_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps [source] and, depending on [kind], collects it through a collector built around [arg].
 */
class FlowAdapter(
    private val source: kotlinx.coroutines.flow.Flow<Any?>,
    private val arg: Any?,
    private val kind: Int,
) :
    kotlinx.coroutines.flow.Flow<Any?> {
    /**
     * Anything outside 0 to 28, negatives included, takes the final branch, which needs an
     * app.stream.Flow source and a PrileRaRepository arg.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // FilterCollector mode 0: with arg [a, b], only two-entry maps reach collector and any
            // other emission is swallowed. Source must be a SwitchFlowCollector.
            0 -> (source as SwitchFlowCollector).collect(
                FilterCollector(
                    collector,
                    arg as ArrayList<String>,
                    0,
                )
            )
            // Branches that call source.collect without a cast accept any kotlinx Flow; only arg
            // is cast, here to WindowInfoHolder.
            1 -> source.collect(
                SwitchingFlowCollector(
                    5,
                    collector,
                    arg as WindowInfoHolder,
                )
            )
            // Kinds 2 and 3 differ only in the constant given to FlowTransformCollector, 12 versus
            // 15.
            2 -> (source as CacheOwner).collect(
                FlowTransformCollector(
                    collector,
                    arg as CourseAuthorRepository,
                    12,
                )
            )
            3 -> (source as CacheOwner).collect(
                FlowTransformCollector(
                    collector,
                    arg as CourseAuthorRepository,
                    15,
                )
            )
            4 -> (source as IndexedSourceFlow).collect(
                AvatarFlowMapper(
                    collector,
                    arg as BackgroundAudioRepository,
                    2,
                )
            )
            5 -> source.collect(
                SwitchingFlowCollector(
                    7,
                    collector,
                    arg as BackgroundAudioCategoryDataModel,
                )
            )
            6 -> source.collect(
                SwitchingFlowCollector(
                    8,
                    collector,
                    arg as CollectionBinder,
                )
            )
            // Kinds 7 and 8 differ only in the MappingCollector2 constant, 0 versus 2.
            7 -> (source as IndexedFlow).collect(
                MappingCollector2(collector, arg as CourseRepositoryImpl, 0)
            )
            8 -> (source as IndexedFlow).collect(
                MappingCollector2(
                    collector,
                    arg as CourseRepositoryImpl,
                    2,
                )
            )
            // CourseListCollector also serves kinds 16, 18 and 23, each with its own constant and
            // source type.
            9 -> (source as FlowSource).collect(
                CourseListCollector(collector, arg as List<*>, 0)
            )
            // FilterCollector mode 1: arg [a, c, b] over {a→x, b→y} emits [x, y], and a list is
            // emitted even when no key matches.
            10 -> (source as FlowSource).collect(
                FilterCollector(
                    collector,
                    arg as ArrayList<String>,
                    1,
                )
            )
            // Flow here is app.stream.Flow from the imports, not the kotlinx interface source is
            // declared as, so the cast holds only when the object implements both.
            11 -> (source as Flow).collect(
                SwitchingFlowCollector(
                    9,
                    collector,
                    arg as FaqRepository,
                )
            )
            12 -> source.collect(
                SwitchingFlowCollector(
                    10,
                    collector,
                    arg as CourseCacheSource,
                )
            )
            // FilterCollector mode 2: items with ids a, b, c and arg [c, a] yield items a then c,
            // keeping source order rather than arg order.
            13 -> source.collect(
                FilterCollector(
                    collector,
                    arg as ArrayList<String>,
                    2,
                )
            )
            14 -> source.collect(
                MappingCollector(collector, arg as EntityMapper2, 0)
            )
            // Source must itself be a FlowAdapter, so adapters chain: the inner one's kind shapes
            // the values before TransformCollector sees them.
            15 -> (source as FlowAdapter).collect(
                TransformCollector(
                    collector,
                    arg as FlowListOperator,
                    4,
                )
            )
            16 -> (source as IndexedFlow).collect(
                CourseListCollector(
                    collector,
                    arg as List<*>,
                    2,
                )
            )
            17 -> (source as IndexedFlow).collect(
                TransformCollector(
                    collector,
                    arg as FlowListOperator,
                    11,
                )
            )
            18 -> (source as IndexedFlow).collect(
                CourseListCollector(
                    collector,
                    arg as List<*>,
                    3,
                )
            )
            // FilterCollector has no case for mode 3, so it takes the key-lookup branch that does
            // the same as mode 1; kind 19 differs from kind 10 only in needing a CacheOwner
            // source.
            19 -> (source as CacheOwner).collect(
                FilterCollector(
                    collector,
                    arg as ArrayList<String>,
                    3,
                )
            )
            // Kind 14 uses MappingCollector with constant 0 over any flow; this branch uses 1 and
            // requires a SourceFlow.
            20 -> (source as SourceFlow).collect(
                MappingCollector(collector, arg as EntityMapper2, 1)
            )
            21 -> source.collect(
                SwitchingFlowCollector(
                    11,
                    collector,
                    arg as u0_2,
                )
            )
            // Like kind 0, this branch needs a SwitchFlowCollector source, but wraps collector in
            // SwitchingFlowCollector rather than FilterCollector.
            22 -> (source as SwitchFlowCollector).collect(
                SwitchingFlowCollector(
                    12,
                    collector,
                    arg as PlaylistRepository,
                )
            )
            23 -> (source as SourceFlow).collect(
                CourseListCollector(
                    collector,
                    arg as List<*>,
                    7,
                )
            )
            24 -> (source as Flow).collect(
                SwitchingFlowCollector(
                    13,
                    collector,
                    arg as ReflectionStoreHolder,
                )
            )
            25 -> (source as CacheOwner).collect(
                SwitchingFlowCollector(
                    14,
                    collector,
                    arg as TagRepository,
                )
            )
            26 -> (source as Flow).collect(
                SwitchingFlowCollector(
                    15,
                    collector,
                    arg as AgendaRepository,
                )
            )
            27 -> source.collect(
                MappedCollector(collector, arg as AvatarRepository, 0)
            )
            // Same MappedCollector and arg type as kind 27, but with constant 1 and an
            // app.stream.Flow source.
            28 -> (source as Flow).collect(
                MappedCollector(
                    collector,
                    arg as AvatarRepository,
                    1,
                )
            )
            else -> (source as Flow).collect(
                SwitchingFlowCollector(
                    16,
                    collector,
                    arg as PrileRaRepository,
                )
            )
        }
    }
}
