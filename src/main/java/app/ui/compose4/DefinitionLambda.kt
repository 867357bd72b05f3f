/*
 * Bundles many unrelated two-argument functions into one Function2 implementation and picks the
 * body by the index fixed at construction. Indices 1, 2, 4 and 6 to 10 are composable bodies. They
 * take a Composer and a changed-flags Int and return Unit. Indices 0, 3, 5 and 11 to 13 compute a
 * value from their two arguments. Index 14 onward, and every index not listed, builds caches,
 * mappers or stores from a Scope2 and InjectionParameters, and some of these resolve objects built
 * by other branches from the same scope. Each branch casts its arguments, so passing the wrong
 * types throws a ClassCastException.
 */
package app.ui.compose4

import app.card.mapper.CardMapper
import activesession.CardRepository
import androidcontext.ContextProvider
import androidx.datastore.preferences.core.Preferences
import audiosettings.ModelDataStore
import app.mapper8.ModelEntityMapper
import backgroundaudio.ContentCache
import backgroundaudio.ContentDataStore
import backgroundaudio.ContentMapper
import backgroundaudio.ContentRepository
import billing.TrialPeriod
import billingoffers.findOffer
import billingui.BillingUiComposables
import app.cache3.DataStoreCache
import com.bumptech.glide.g_2
import contentupdate.ContentUpdateSource
import app.course3.CourseDataModel
import app.activity.InjectionParameters
import app.activity.Scope2
import app.ui.typography.CustomDimensions
import dimens.DimensionLocals
import glancestate.GlanceLocals
import layout.LayoutHelper
import layout.ModifierHelper
import log.Forest
import app.mapper.EntityMapper2 as EntityMapper
import material.IconElements
import app.util.optional.Empty
import app.util.optional.Optional
import app.util.optional.Success
import org.quasania.android.cache.activesssion.ActiveSessionCacheDataStore
import org.quasania.android.cache.player.PlaybackDialogCacheImpl
import org.quasania.android.cache.cylarix.backgroundaudio.BackgroundAudioSettingsCacheDataStore
import org.quasania.android.cache.cylarix.backgroundaudio.progress.BackgroundAudioPreferencesCacheDataStore
import org.quasania.android.cache.cylarix.backgroundaudio.progress.LegacyBackgroundAudioProgressCacheDataStore
import org.quasania.android.cache.userprogress.AddRecentlyPlayedCacheDataStore
import app.quavevia.QuaveViaComposables
import app.quavevia.QuaveViaParser
import playbilling.BillingProductDetails
import playbilling.BillingPurchase
import app.mapping.ItemDataStore
import app.mapping.PlaybackHistoryMapper
import app.store.ComposeHelpers
import androidx.compose.runtime.Composer
import app.quavevia.continuation.Schedule
import subscription.SubscriptionProduct
import app.theme.AppColors
import theme.ThemeLocals
import time.Timestamp
import transform.TransformContext
import androidx.compose.ui.Modifier

/**
 * The index is stored once and read on every invoke, and any value outside 0 to 28 falls to the
 * last branch.
 */
class DefinitionLambda(val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The leading Int is discarded, so both constructors give identical behavior for the same
     * index.
     */
    constructor(ignored: Int, index: Int) : this(index)

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when(index) {
            0 -> {
                // The Int argument is cast but unused, and the result depends only on the carousel
                // item's card index.
                p1 as Int
                val item = p2 as CarouselItem
                return item.carouselCardViewItem.index
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs only when shouldExecute allows it. The first argument is false
                // when the two low bits of changed equal 2; for example, changed = 6 gives 6 and 3
                // = 2. The value changed and 1 is passed as the second argument, and when
                // execution is refused the group is skipped.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The spacer height comes from the dimensions provided through the composition
                    // local, so providing other dimensions changes the gap.
                    val space: CustomDimensions = composer.consume(DimensionLocals.localDimensions) as CustomDimensions
                    val height = space.height
                    LayoutHelper.spacer(composer, ModifierHelper.size(Modifier.Companion.defaultModifier, height))
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Draws the right-arrow drawable with the repeat-set content description,
                    // tinted with the icon color from the theme colors local.
                    val painter = g_2.P(org.quasania.android.R.drawable.ic_thin_arrow_right, composer, 6)
                    val contentDescription = com.bumptech.glide.f_2.a0(composer, org.quasania.android.R.string.content_description_repeat_set)
                    val colors = composer.consume(ThemeLocals.localColors) as AppColors
                    IconElements.icon(painter, contentDescription, null, colors.iconColor(), composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val productDetailsList = p1 as List<BillingProductDetails>
                val purchases = p2 as List<BillingPurchase>
                // Yields one SubscriptionProduct per product detail, in the same order, so an
                // empty detail list gives an empty result whatever the purchases are.
                return productDetailsList.map { productDetails ->
                    val isPurchased = purchases.any { purchase ->
                        purchase.products.any { it == productDetails.productId }
                    }
                    // The 7-day trial is only offered for products that were not purchased yet
                    val isTrialAvailable = productDetails.findOffer(TrialPeriod.TRIAL_7_DAYS) != null && !isPurchased
                    SubscriptionProduct(productDetails, isTrialAvailable)
                }
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // There is no content, so when execution is allowed nothing is emitted, and
                // otherwise the group is skipped.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                p1 as TransformContext
                val schedule = p2 as Schedule
                // Returns the index first and the offset second, so anything that reads this list
                // back must use the same positions.
                return listOf(schedule.position.index.intValue, schedule.position.offset.intValue)
            }

            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The composition-local read sits in its own replace group, which is closed
                    // before the preference lookup and rendering.
                    composer.startReplaceGroup(-534706435)
                    val preferences =
                        composer.consume(GlanceLocals.LocalPinnedGlanceWidgetPreferenceProvider) as Preferences
                    composer.endReplaceGroup()
                    val jsonData =
                        preferences[QuaveViaParser.quaveViaDataKey]
                    val logger = Forest.tree
                    logger.debug("PinnedGlanceWidget: jsonData: $jsonData")
                    // Rendering uses only the parsed data, while the two debug lines record the
                    // raw string and the parsed state.
                    val widgetData = QuaveViaParser.parseWidgetData(jsonData)
                    logger.debug("PinnedGlanceWidget: data state: ${widgetData.state}")
                    QuaveViaComposables.PinnedGlanceWidgetEditRow(widgetData, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Follows the same steps as index 6 and differs only in the log tag and in
                    // calling PinnedGlanceWidgetPaddedRow.
                    composer.startReplaceGroup(-534706435)
                    val preferences =
                        composer.consume(GlanceLocals.LocalPinnedGlanceWidgetPreferenceProvider) as Preferences
                    composer.endReplaceGroup()
                    val jsonData =
                        preferences[QuaveViaParser.quaveViaDataKey]
                    val logger = Forest.tree
                    logger.debug("PinnedSmallGlanceWidget: jsonData: $jsonData")
                    val widgetData = QuaveViaParser.parseWidgetData(jsonData)
                    logger.debug("PinnedSmallGlanceWidget: data state: ${widgetData.state}")
                    QuaveViaComposables.PinnedGlanceWidgetPaddedRow(widgetData, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                val composer = p1 as Composer
                p2 as Int
                // The incoming changed value is cast but ignored, and the header is always given
                // updateChangedFlags(1).
                QuaveViaComposables.WidgetHeader(composer, ComposeHelpers.updateChangedFlags(1))
            }

            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            10 -> {
                val composer = p1 as Composer
                p2 as Int
                // As in index 8, p2 is ignored and the billing header gets updateChangedFlags(1).
                BillingUiComposables.BillingHeader(composer, ComposeHelpers.updateChangedFlags(1))
            }

            11 -> {
                val courseFromDbOp = p1 as Optional<CourseDataModel>
                val courseFromCacheOp = p2 as Optional<CourseDataModel>
                val courseFromDb = courseFromDbOp.getOrNull()
                val courseFromCache = courseFromCacheOp.getOrNull()
                // The database decides whether a course exists, so a missing database entry gives
                // Empty even when the cache holds the course.
                val res = when {
                    courseFromDb == null -> Empty
                    // When only the database has the course, its copy is returned. When both
                    // exist, the cached course is kept, but seven progress and library fields are
                    // overwritten from the database, such as isFinished, playbackPositionInMillis
                    // and isDownloaded.
                    courseFromCache == null -> Success(courseFromDb)
                    else -> Success(
                        courseFromCache.copy(
                            isFinished = courseFromDb.isFinished,
                            playbackPositionInMillis = courseFromDb.playbackPositionInMillis,
                            lastPlayedAt = courseFromDb.lastPlayedAt,
                            lastTimeListenedAt = courseFromDb.lastTimeListenedAt,
                            isBookmarked = courseFromDb.isBookmarked,
                            isDownloaded = courseFromDb.isDownloaded,
                            downloadedAt = courseFromDb.downloadedAt
                        )
                    )
                }
                return res
            }

            12 -> {
                val localDateOp = p1 as Optional<Timestamp>
                val remoteDateOp = p2 as Optional<Timestamp>
                val localDate = localDateOp.getOrNull()
                // Returns true when the local timestamp is missing, when the remote one is
                // missing, or when local is earlier. For example, local 100 with remote 200 gives
                // true, while equal values or a later local value give false.
                return when {
                    localDate == null -> true
                    else -> remoteDateOp.getOrNull()?.let { localDate.compareTo(it) < 0 } ?: true
                }
            }

            13 -> {
                val wasIntroPackCompleted = p1 as Boolean
                val isIntroPackCompleted = p2 as Boolean
                // The previous value comes first and the current value second.
                return Pair(wasIntroPackCompleted, isIntroPackCompleted)
            }

            14 -> {
                val scope = p1 as Scope2
                p2 as InjectionParameters
                // Built from the scope's context alone, this is the store that index 16 resolves
                // by class.
                return ActiveSessionCacheDataStore(ContextProvider.getContext(scope))
            }

            15 -> {
                p1 as Scope2
                p2 as InjectionParameters
                // Needs nothing from the scope, and index 16 resolves it by class.
                return CardMapper()
            }

            16 -> {
                val scope = p1 as Scope2
                p2 as InjectionParameters
                // Resolves the store from index 14 and the mapper from index 15 in the same scope
                // and casts them to DataStoreCache and EntityMapper. If either is not resolvable
                // there, construction never happens.
                return CardRepository(dataStore = scope.get(ActiveSessionCacheDataStore::class, null, null) as DataStoreCache, entityMapper = scope.get(CardMapper::class, null, null) as EntityMapper)
            }

            17 -> {
                val scope = p1 as Scope2
                p2 as InjectionParameters
                // Built from the context, this is the store that index 19 resolves.
                return AddRecentlyPlayedCacheDataStore(ContextProvider.getContext(scope))
            }

            18 -> {
                p1 as Scope2
                p2 as InjectionParameters
                return PlaybackHistoryMapper()
            }

            19 -> {
                val scope = p1 as Scope2
                p2 as InjectionParameters
                // Combines the recently-played store from index 17 with the mapper from index 18,
                // and both must be resolvable in this scope.
                return ItemDataStore(dataStore = scope.get(AddRecentlyPlayedCacheDataStore::class, null, null) as DataStoreCache, entityMapper = scope.get(PlaybackHistoryMapper::class, null, null) as EntityMapper)
            }

            20 -> {
                val scope = p1 as Scope2
                p2 as InjectionParameters
                // Built from the context, this is the store resolved by index 22.
                return LegacyBackgroundAudioProgressCacheDataStore(ContextProvider.getContext(scope))
            }

            21 -> {
                p1 as Scope2
                p2 as InjectionParameters
                return ContentRepository()
            }

            22 -> {
                val scope = p1 as Scope2
                p2 as InjectionParameters
                // Pairs the store from index 20 with the object from index 21, cast to
                // EntityMapper.
                return ContentCache(dataStore = scope.get(LegacyBackgroundAudioProgressCacheDataStore::class, null, null) as DataStoreCache, entityMapper = scope.get(ContentRepository::class, null, null) as EntityMapper)
            }

            23 -> {
                val scope = p1 as Scope2
                p2 as InjectionParameters
                // Built from the context, this is the store resolved by index 25.
                return BackgroundAudioPreferencesCacheDataStore(ContextProvider.getContext(scope))
            }

            24 -> {
                p1 as Scope2
                p2 as InjectionParameters
                return ContentMapper()
            }

            25 -> {
                val scope = p1 as Scope2
                p2 as InjectionParameters
                // Combines the preferences store from index 23 with the mapper from index 24.
                return ContentDataStore(dataStore = scope.get(BackgroundAudioPreferencesCacheDataStore::class, null, null) as DataStoreCache, entityMapper = scope.get(ContentMapper::class, null, null) as EntityMapper)
            }

            26 -> {
                val scope = p1 as Scope2
                p2 as InjectionParameters
                // Built from the context, this is the store resolved by index 28.
                return BackgroundAudioSettingsCacheDataStore(ContextProvider.getContext(scope))
            }

            27 -> {
                p1 as Scope2
                p2 as InjectionParameters
                return ModelEntityMapper()
            }

            28 -> {
                val scope = p1 as Scope2
                p2 as InjectionParameters
                // Combines the settings store from index 26 with the mapper from index 27.
                return ModelDataStore(dataStore = scope.get(BackgroundAudioSettingsCacheDataStore::class, null, null) as DataStoreCache, entityMapper = scope.get(ModelEntityMapper::class, null, null) as EntityMapper)
            }
            else -> {
                // Reached for every index not matched above, including negative ones. It requires
                // a ContentUpdateSource resolvable from the scope.
                val scope = p1 as Scope2
                p2 as InjectionParameters
                return PlaybackDialogCacheImpl(scope.get(ContentUpdateSource::class, null, null) as ContentUpdateSource)
            }
        }
        // The composable branches fall through to this line and return Unit, while every value
        // branch has already returned.
        return Unit
    }
}
