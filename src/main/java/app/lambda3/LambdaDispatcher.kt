/*
 * Implements many small one-argument functions in one class: the caseIndex given at construction
 * picks a branch of invoke. Each branch casts the untyped param to the type it expects and returns
 * a value, or Unit when it only has a side effect. The branches log errors, build reflection and
 * search state, unwrap Optional2 values with defaults, choose an onboarding step and rank search
 * filters. Any caseIndex outside 0 to 28 runs the last branch.
 */
package app.lambda3

import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import android.content.Context
import com.apollographql.apollo3.api.ApolloResponse
import card.items.CardItem
import course2.CourseModel
import app.course.details.HiddenMode
import app.course.details.PlayerMode
import kotlin.NoWhenBranchMatchedException as ExhaustiveError
import app.explore.ExploreViewItem
import app.search2.ContentType
import app.search2.SearchFilterDataModel
import app.graphql.AlgoliaSearchKeyData
import items.ItemModel
import app.log.Logger2
import app.onboarding2.LongBoardingSetup
import app.onboarding2.OnboardingStep
import app.onboarding2.OnboardingSteps
import app.reflection.playlist.DefaultReflectionState
import app.reflection.playlist.IntroReflectionState
import app.reflection2.ReflectionListResult
import app.device.Flowable
import app.search.ContentCategory
import app.search.DurationBucket
import app.search.SearchResult
import app.search.SessionType
import semantics.SemanticsHelper
import semantics.SemanticsScope
import app.serialization.UserModel
import text.StringFormatter

// Shared implementation of several small lambdas; caseIndex selects which body runs.
class LambdaDispatcher(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Each branch casts before doing anything else, so callers must pair a caseIndex with the
     * matching param type. A mismatch throws ClassCastException.
     */
    override fun invoke(param: Any?): Any? = when (caseIndex) {
        0 -> { param as CompletionScreenItem; Unit }
        1 -> { Logger2.error(param as Throwable); Unit }
        2 -> {
            val (optional, list) = param as Pair<Optional2<CourseModel>, ReflectionListResult>
            // When a course is present, the result is IntroReflectionState carrying that course.
            // Any other Optional2 falls back to DefaultReflectionState with the same reflections,
            // start index and progress.
            if (optional is Success) {
                IntroReflectionState(list.reflections, list.startIndex, list.progress, optional.getOrThrow() as CourseModel)
            } else {
                DefaultReflectionState(list.reflections, list.startIndex, list.progress)
            }
        }
        3 -> { Logger2.error(param as Throwable); Unit }
        4 -> {
            val mode = param as PlayerMode
            // Only a true isCaldeLix emits the mode itself. A null anywhere in the chain counts as
            // false and emits HiddenMode.
            val isIntro = mode.trackPlaybackState?.courseDetails?.isCaldeLix == true
            if (isIntro) Flowable.just(mode) else Flowable.just(HiddenMode())
        }
        5 -> { param as Context; emptyList<Any?>() }
        6 -> (param as List<*>).isNotEmpty()
        7 -> {
            val suggestions = param as List<*>
            val filters = com.bumptech.glide.g_2.n()
            val empty = SearchResult.EMPTY
            // Copies every field of SearchResult.EMPTY except the suggestions and the two filter
            // fields. Both filter fields receive the same object.
            Success(SearchResult(
                query = empty.query,
                results = empty.results,
                suggestionResult = suggestions,
                allFilters = filters,
                availableFiltersForQuery = filters,
                filteredResults = empty.filteredResults,
                algoliaMetadata = empty.algoliaMetadata,
            ))
        }
        8 -> { Logger2.error(param as Throwable); Unit }
        9 -> { Logger2.error(param as Throwable); Unit }
        10 -> (param as ItemModel).key
        // Empty, or a Success holding null, maps to false.
        11 -> (param as Optional2<*>).getOrNull() as Boolean? ?: false
        // A missing user and a null dailyDuration both become Empty.
        12 -> ((param as Optional2<*>).getOrNull() as UserModel?)?.dailyDuration
            ?.let { Success(it) } ?: Empty
        13 -> (param as Optional2<*>).getOrNull() as List<*>? ?: emptyList<Any?>()
        14 -> (param as Optional2<*>).getOrNull() as List<*>? ?: emptyList<Any?>()
        15 -> (param as Optional2<*>).getOrThrow() as UserModel
        16 -> {
            val optional = param as Optional2<*>
            val steps = OnboardingSteps.steps
            // An absent step, or one not contained in OnboardingSteps.steps, resolves to the first
            // step. first() throws if steps is empty.
            val step = optional.getOrNull() as OnboardingStep? ?: steps.first<OnboardingStep>()
            LongBoardingSetup(if (!steps.contains(step)) steps.first() else step)
        }
        // True only for the Success subtype.
        17 -> (param as Optional2<*>) is Success<*>
        18 -> (param as Optional2<*>) is Success<*>
        19 -> (param as List<*>).isNotEmpty()
        20 -> !(param as ExploreViewItem).items.isEmpty()
        21 -> { SemanticsHelper.setup(param as SemanticsScope); Unit }
        22 -> param.let { item ->
            item as CardItem
            // A null title becomes an empty string before it is joined to the subtitle with a
            // space.
            StringFormatter.join(item.title() ?: "", " ", item.subtitle())
        }
        23 -> {
            val filter = param as SearchFilterDataModel
            // Ranks filter types as ContentLength 0, ContentType 1 and ContentFormat 2. Any other
            // type throws.
            when (filter.type) {
                ContentType.ContentLength -> 0
                ContentType.ContentType -> 1
                ContentType.ContentFormat -> 2
                else -> throw ExhaustiveError()
            }
        }
        24 -> {
            val filter = param as SearchFilterDataModel
            val id = filter.id
            when (filter.type) {
                // Within a type, the rank is the index of the enum entry whose id matches. An id
                // missing from DurationBucket gets Int.MAX_VALUE, which is above every real index.
                ContentType.ContentLength -> DurationBucket.entries.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: Int.MAX_VALUE
                ContentType.ContentType -> SessionType.entries.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: Int.MAX_VALUE
                ContentType.ContentFormat -> ContentCategory.entries.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: Int.MAX_VALUE
                else -> throw ExhaustiveError()
            }
        }
        25 -> (param as SearchFilterDataModel).title
        // The !! throws NullPointerException when the response carries no data.
        26 -> ((param as ApolloResponse<*>).data!! as AlgoliaSearchKeyData).algoliaSearchKey
        27 -> { param as String; Unit }
        28 -> { SemanticsHelper.setup(param as SemanticsScope); Unit }
        else -> { SemanticsHelper.setRole(param as SemanticsScope, 0); Unit }
    }
}
