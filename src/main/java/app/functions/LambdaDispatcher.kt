/*
 * Implements a single Function1 whose caseId picks which of many unrelated callbacks invoke runs.
 * The captured object is what that callback works on, and arg is the value handed in at call time.
 * The cases cover several areas: drawing a border into a cache draw scope, moving a scroll value
 * while keeping its fractional remainder, updating text selection, reactive chains for bookmarks
 * and app migrations, forwarding credential errors, building profile view state, and loading
 * background audio. Case 21 builds new dispatchers for cases 22 and 23, so the app migration path
 * runs through three cases of this same class. Every case casts captured and arg to the type it
 * expects, so a caseId paired with the wrong captured object fails with a cast error on its first
 * call.
 */
package app.functions

import account.User
import searchfilter.ui.FunctionAdapter
import analytics.AnalyticsProfileEventLogger
import android.net.Uri
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import audiocategories.BackgroundAudioCategoryHolder
import audiomodels.BackgroundAudioModel
import app.backgroundaudio4.BackgroundAudioPreferencesModel
import audiomodels.BackgroundAudioType
import app.backgroundaudio.ApplyBackgroundAudioUseCase
import audiousecases.AudioSelectionLambda
import audiousecases.BackgroundAudioReminderScheduler
import app.backgroundaudio.GetBackgroundAudio
import audiousecases.SingleResultMapper
import app.backgroundaudio4.BackgroundAudioCategory
import backgroundaudio.RepositoryCombiner
import backgroundaudio.RepositoryLambda
import callables.QueryCallable
import categoryfilters.CategoryFilterLambda
import common.Absent
import common.Optional
import common.Present
import app.ixretor.IxreTorViewItem
import app.ixretor.ViewLoaded
import completables.CompletableComplete
import completables.CompletableFromAction
import completables.CompletableOperator
import completables.CompletableSourceWrapper
import content.CollectionModel
import continuations.CompletionSource
import courses.BookmarkedCourse
import app.credentials.CreateCredentialBaseException
import app.credentials.GetCredentialBaseException
import app.settings.usecase.GarraFenMigrationUseCase
import garrafen.WisdomMigrationAction
import database.CategoryFlowMapper
import database.FunctionMapper
import app.sleep.dismiss.DismissEventStore
import disposables.Disposable
import draw.CacheDrawScope
import draw.DrawResult
import drawscope.CanvasDrawScope
import drawscope.DrawScope
import drawscope.DrawStyle
import drawscope.Fill
import drawscope.Stroke
import errorhandling.ErrorLoggingLambda
import errors.NoBranchMatchedException
import app.flow3.EventProcessor
import flowables.FirstOrErrorSingle
import flowables.FlowableMap
import flowables.FlowableTransform
import flowfilters.FilterFlow
import flowutils.FlowOperators
import geometry.RoundRect
import geometry.SizeUtils
import graphics.BlendModeColorFilter
import graphics.ColorUtils
import graphics.GenericOutline
import graphics.ImageBitmapConfig
import graphics.Outline
import graphics.Path
import graphics.PathFactory
import graphics.RectangleOutline
import graphics.RoundedOutline
import graphics.SolidColor
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.ObjectRef
import kotlin.math.ceil
import lambdas.DispatchLambda
import app.log.Logger2
import mappers.MappingLambda
import app.migration.AppMigrationRunner
import app.migration.DeviceAppUpdateMigrationManager
import app.migration.UserAppUpdateMigrationManager
import migrationactions.MigrationCompletionAction
import org.quasania.android.analytics.events.ProfileTrendsOpened
import plugins.PluginScope
import pointer.TextEvent
import app.bookmark2.GetBookmarkedCourses
import app.bookmark2.UnbookmarkPack
import app.bookmark2.UnbookmarkPlaylist
import app.profile.ProfileViewItem
import app.profile.ProfileViewModel2
import progress.ProgressViewModel
import app.ranges.Interpolation
import reactive.Completable
import reactive.Flowable
import results.FetchResult
import app.community.Failure
import app.util.optional.Success
import roomsupport.RoomFlows
import rxinterop.FlowInterop
import io.reactivex.rxjava3.schedulers.Schedulers
import selection.SelectionAdapter
import shapes.RoundRectUtils
import singles.SingleFlatMap
import sizes.IntSizeUtils
import app.coroutines2.CoroutineUtils
import textfield.SelectionDirection
import textfield.TextState
import textselection.SelectionHolder
import transform.DrawTransform
import trends.ProfileUserProperties
import unit.DpUtils

/**
 * Holds an immutable case number and one captured object. Nothing else is stored, so calling the
 * same instance several times repeats the same work on the same captured object.
 */
class LambdaDispatcher(
    val caseId: Int,
    val captured: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds a case 16 dispatcher around the plugin scope, which marks that scope as failed when
     * it later receives a non-null throwable.
     */
    constructor(pluginScope: PluginScope, completionSource: CompletionSource) : this(16, pluginScope)

    /**
     * Returns Unit for the side-effect cases and a draw result, scroll amount, reactive source,
     * Optional or view item for the rest, so callers must know which caseId they built to use the
     * result.
     */
    override fun invoke(arg: Any?): Any? {
        // This is the switch statement. It jumps to the correct block of code.
        return when (caseId) {

            0 -> {
                // Case 0 picks a border drawing strategy from the shape's outline type: a generic
                // path, a rounded rectangle or a plain rectangle. It returns the DrawResult
                // registered on the cache scope. When the density-scaled width is negative or the
                // smaller side of the cache size is not above zero, it skips the border and draws
                // only the content.
                val borderNode = captured as BorderNode
                val cacheScope = arg as CacheDrawScope
                val width = borderNode.width
                val drawResult: DrawResult
                if (cacheScope.getDensity() * width >= 0.0f && SizeUtils.getMinDimension(cacheScope.cacheParams.getSize()) > 0.0f) {
                    // A zero width is drawn as a one pixel hairline.
                    val requestedWidth: Float = if (DpUtils.isEqual(borderNode.width, 0.0f)) {
                        1.0f
                    } else {
                        val currentWidth = borderNode.width
                        // Non-zero widths are scaled to pixels and rounded up; for example, 1 dp
                        // at density 2.5 gives ceil(2.5) = 3 pixels.
                        ceil(cacheScope.getDensity() * currentWidth)
                    }
                    val minDimension = SizeUtils.getMinDimension(cacheScope.cacheParams.getSize())
                    val two = 2f
                    // The stroke is capped at half the smaller side, rounded up. Continuing the
                    // example with a 100 by 4 pixel area, the cap is ceil(4 / 2) = 2, so
                    // strokeWidth becomes 2 and halfStroke becomes 1.
                    val strokeWidth = Math.min(requestedWidth, ceil(minDimension / two))
                    val halfStroke = strokeWidth / two
                    // Offsets and sizes are two floats packed into one long.
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    val borderWidth = Float.fromBits((cacheScope.cacheParams.getSize() shr 32).toInt()) - strokeWidth
                    val borderHeight = Float.fromBits((cacheScope.cacheParams.getSize() and 0xffffffffL).toInt()) - strokeWidth
                    // The packed size is the full size minus one whole stroke on each axis; a 100
                    // by 40 area with strokeWidth 2 gives 98 by 38.
                    val borderSize = (borderWidth.toRawBits().toLong() shl 32) or (borderHeight.toRawBits().toLong() and 0xffffffffL)
                    val doubleStroke = strokeWidth * two
                    // When two strokes are wider than the smaller side, the border would cover the
                    // whole shape, so the branches below fill it instead of stroking. With
                    // strokeWidth 2 and a smaller side of 4, the test is 4 > 4, which is false, so
                    // a stroke is drawn.
                    val fillArea = doubleStroke > SizeUtils.getMinDimension(cacheScope.cacheParams.getSize())
                    val outline = borderNode.shape.createOutline(
                        cacheScope.cacheParams.getSize(),
                        cacheScope.cacheParams.getLayoutDirection(),
                        cacheScope
                    )
                    if (outline is GenericOutline) {
                        val brush = borderNode.brush
                        val outlinePath = outline.path
                        if (fillArea) {
                            // When filling, the generic outline is drawn directly with the brush
                            // and no cached bitmap is needed.
                            drawResult = cacheScope.onDrawWithContent(OutlineDrawLambda(2, outline, brush))
                        } else {
                            val colorFilter: BlendModeColorFilter?
                            val bitmapConfig: Int
                            // A solid colour brush is drawn into the bitmap at full alpha, and its
                            // colour is applied later through a blend mode colour filter. Other
                            // brushes get no filter and a different bitmap config value.
                            if (brush is SolidColor) {
                                val tint = ColorUtils.copyWithAlpha(1.0f, brush.value)
                                colorFilter = BlendModeColorFilter(tint, 5)
                                bitmapConfig = 1
                            } else {
                                colorFilter = null
                                bitmapConfig = 0
                            }
                            val pathBounds = outlinePath.getBounds()
                            val top = pathBounds.top
                            val left = pathBounds.left
                            // The border cache is created lazily and kept on the node, so its
                            // path, bitmap, canvas and draw scope are reused across redraws
                            // instead of being allocated each time.
                            if (borderNode.borderCache == null) {
                                borderNode.borderCache = BorderCache()
                            }
                            val pathCache = borderNode.borderCache!!
                            var borderPath = pathCache.borderPath
                            if (borderPath == null) {
                                borderPath = PathFactory.create()
                                pathCache.borderPath = borderPath
                            }
                            borderPath.reset()
                            Path.addRect(borderPath, pathBounds)
                            // Combines the rectangle around the outline's bounds with the outline
                            // path and stores the result back into borderPath. That path is later
                            // drawn scaled up around its centre.
                            borderPath.op(borderPath, outlinePath, 0)
                            // Wraps the bitmap in a mutable reference so the draw lambda built
                            // below reads the same instance this step filled.
                            val imageBitmapRef = ObjectRef(0)
                            // The bitmap size is the path bounds rounded up to whole pixels on
                            // each axis, packed as width in the high half and height in the low
                            // half.
                            val bitmapSize = (ceil(pathBounds.right - left).toInt().toLong() shl 32) or
                                    (ceil(pathBounds.bottom - top).toInt().toLong() and 0xffffffffL)
                            val bitmapCache = borderNode.borderCache!!
                            var imageBitmap = bitmapCache.imageBitmap
                            var canvas = bitmapCache.canvas
                            val currentConfig = if (imageBitmap != null) ImageBitmapConfig(imageBitmap.getConfig()) else null
                            val configMatches: Int
                            // A cached bitmap whose config value is 0 counts as matching. Any
                            // other cached config matches only when it equals the requested
                            // bitmapConfig.
                            if (currentConfig == null || currentConfig.value != 0) {
                                val config = if (imageBitmap != null) ImageBitmapConfig(imageBitmap.getConfig()) else null
                                configMatches = if (config == null || bitmapConfig != config.value) 0 else 1
                            } else {
                                configMatches = 1
                            }
                            // The cached bitmap is reused unless it is missing, too small or of another config.
                            if (imageBitmap == null || canvas == null
                                || (bitmapSize shr 32).toInt() > imageBitmap.bitmap.width
                                || (bitmapSize and 0xffffffffL).toInt() > imageBitmap.bitmap.height
                                || configMatches == 0
                            ) {
                                imageBitmap = Outline.createImageBitmap(
                                    (bitmapSize shr 32).toInt(),
                                    (bitmapSize and 0xffffffffL).toInt(),
                                    bitmapConfig,
                                    24
                                )
                                bitmapCache.imageBitmap = imageBitmap
                                canvas = Outline.createCanvas(imageBitmap)
                                bitmapCache.canvas = canvas
                            }
                            // The canvas draw scope's parameters are saved here, pointed at the
                            // bitmap's canvas for this render, and put back after drawing, so the
                            // scope keeps no density, direction, canvas or size from this pass.
                            var drawScope = bitmapCache.canvasDrawScope
                            if (drawScope == null) {
                                drawScope = CanvasDrawScope()
                                bitmapCache.canvasDrawScope = drawScope
                            }
                            val drawContext = drawScope.drawContext
                            val drawParams = drawScope.drawParams
                            val drawSize = IntSizeUtils.toSize(bitmapSize)
                            val layoutDirection = cacheScope.cacheParams.getLayoutDirection()
                            val previousDensity = drawParams.density
                            val previousLayoutDirection = drawParams.layoutDirection
                            val scope: DrawScope = drawScope
                            val previousCanvas = drawParams.canvas
                            val previousSize = drawParams.size
                            drawParams.density = cacheScope
                            drawParams.layoutDirection = layoutDirection
                            drawParams.canvas = canvas
                            drawParams.size = drawSize
                            canvas.save()
                            // Fills the whole bitmap area with black before the outline stroke and
                            // border path are drawn on top of it.
                            DrawScope.drawRect(scope, ColorUtils.BLACK, 0L, drawSize, 0.0f, null, 58)
                            val translateX = -left
                            val translateY = -top
                            (drawContext.transform as DrawTransform).translate(translateX, translateY)
                            try {
                                // Strokes the outline at twice the stroke width.
                                DrawScope.drawPath(scope, outline.path, brush, 0.0f, Stroke(doubleStroke, 0.0f, 0, 0, 30), 52)
                                val scopeWidth = Float.fromBits((scope.getSize() shr 32).toInt())
                                val one = 1f
                                // Each scale factor grows the scope by one pixel on its axis; a 50
                                // pixel wide bitmap gives (50 + 1) / 50 = 1.02.
                                val scaleX = (scopeWidth + one) / Float.fromBits((scope.getSize() shr 32).toInt())
                                val scaleY = (Float.fromBits((scope.getSize() and 0xffffffffL).toInt()) + one) /
                                        Float.fromBits((scope.getSize() and 0xffffffffL).toInt())
                                val center = scope.getCenter()
                                val previousContextSize = drawContext.getSize()
                                drawContext.getCanvas().save()
                                try {
                                    (drawContext.transform as DrawTransform).scale(scaleX, scaleY, center)
                                    DrawScope.drawPath(scope, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    // Restoring the canvas and the context size in finally undoes
                                    // the centre scale before the outer translation is reversed,
                                    // which keeps the save and restore pairs nested correctly.
                                    drawContext.getCanvas().restore()
                                    drawContext.setSize(previousContextSize)
                                }
                            } finally {
                                (drawContext.transform as DrawTransform).translate(-translateX, -translateY)
                            }
                            canvas.restore()
                            drawParams.density = previousDensity
                            drawParams.layoutDirection = previousLayoutDirection
                            drawParams.canvas = previousCanvas
                            drawParams.size = previousSize
                            // Lets Android prepare the finished bitmap for drawing before the
                            // cached draw lambda first uses it.
                            imageBitmap.bitmap.prepareToDraw()
                            imageBitmapRef.element = imageBitmap
                            // The registered lambda receives the path bounds, the bitmap
                            // reference, its packed size and the optional colour filter, so later
                            // frames can reuse this render without redrawing the path.
                            drawResult = cacheScope.onDrawWithContent(
                                CachedBitmapDrawLambda(pathBounds, imageBitmapRef, bitmapSize, colorFilter, 0)
                            )
                        }
                    } else if (outline is RoundedOutline) {
                        val brush = borderNode.brush
                        val roundRect = outline.roundRect
                        // A simple round rect has one shared corner radius, so it is drawn as a
                        // stroked round rect using the precomputed inset, size and stroke instead
                        // of building a path.
                        if (RoundRectUtils.isSimple(roundRect)) {
                            val cornerRadius = roundRect.topLeftRadius
                            val stroke = Stroke(strokeWidth, 0.0f, 0, 0, 30)
                            drawResult = cacheScope.onDrawWithContent(
                                RoundRectBorderDrawLambda(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke)
                            )
                        } else {
                            if (borderNode.borderCache == null) {
                                borderNode.borderCache = BorderCache()
                            }
                            val pathCache = borderNode.borderCache!!
                            var borderPath = pathCache.borderPath
                            if (borderPath == null) {
                                borderPath = PathFactory.create()
                                pathCache.borderPath = borderPath
                            }
                            borderPath.reset()
                            Path.addRoundRect(borderPath, roundRect)
                            // Without the cut-out, the full round rect path stays and the border
                            // is filled solid, which is the intended result when fillArea is true.
                            if (!fillArea) {
                                // Cut out the inner round rect so only the border ring stays.
                                val innerPath = PathFactory.create()
                                val innerRight = roundRect.getWidth() - strokeWidth
                                val innerBottom = roundRect.getHeight() - strokeWidth
                                // Each inner corner radius is derived from its outer radius and
                                // the stroke width, so the inner edge follows the outer corners
                                // one stroke inward.
                                val topLeftRadius = BorderUtils.shrinkCornerRadius(strokeWidth, roundRect.topLeftRadius)
                                val topRightRadius = BorderUtils.shrinkCornerRadius(strokeWidth, roundRect.topRightRadius)
                                val bottomLeftRadius = BorderUtils.shrinkCornerRadius(strokeWidth, roundRect.bottomLeftRadius)
                                val bottomRightRadius = BorderUtils.shrinkCornerRadius(strokeWidth, roundRect.bottomRightRadius)
                                Path.addRoundRect(
                                    innerPath,
                                    RoundRect(
                                        strokeWidth, strokeWidth, innerRight, innerBottom,
                                        topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
                                    )
                                )
                                borderPath.op(borderPath, innerPath, 0)
                            }
                            drawResult = cacheScope.onDrawWithContent(OutlineDrawLambda(1, borderPath, brush))
                        }
                    } else {
                        // Any outline type other than generic, rounded or rectangle makes case 0
                        // throw instead of drawing.
                        if (outline !is RectangleOutline) {
                            throw NoBranchMatchedException(0)
                        }
                        val brush = borderNode.brush
                        // For a fill, the rectangle covers the whole cache size from 0,0. For a
                        // stroke, it uses the inset top-left and the reduced size so the centred
                        // stroke stays inside the bounds.
                        val rectTopLeft = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) cacheScope.cacheParams.getSize() else borderSize
                        val style: DrawStyle = if (fillArea) Fill.INSTANCE else Stroke(strokeWidth, 0.0f, 0, 0, 30)
                        drawResult = cacheScope.onDrawWithContent(RectBorderDrawLambda(brush, rectTopLeft, rectSize, style))
                    }
                } else {
                    drawResult = cacheScope.onDrawWithContent(ContentOnlyDrawLambda(0))
                }
                drawResult
            }

            1 -> {
                // Case 1 ignores the draw scope apart from casting it and tells the selection
                // adapter that a draw happened.
                captured as SelectionAdapter
                arg as DrawScope
                captured.onDrawn()
                Unit
            }

            2 -> {
                // Case 2 adds a scroll delta to an integer position held in state and carries the
                // fractional remainder between calls in the slot's accumulator, so small deltas
                // add up to whole steps.
                captured as MutableSlot
                val amount = arg as Float
                val scrollPosition = captured.valueState
                // Example: position 10, amount 0.7 and a stored accumulator of 0.2 give 10.9
                // before limiting.
                val scrollCountExact = scrollPosition.getIntValue() + amount + captured.accumulator
                // The exact value is clamped to between 0 and the current maximum; with a maximum
                // of 20, the value 10.9 stays 10.9.
                val scrollCountLimited =
                    Interpolation.coerceIn(
                        scrollCountExact,
                        0f,
                        captured.maxValueState.currentValue().toFloat()
                    )

                val hardLimitedAdded = scrollCountExact != scrollCountLimited
                val appliedScrollCount: Float =
                    scrollCountLimited - scrollPosition.getIntValue()

                // The applied 0.9 rounds to 1, so the position becomes 11 and the accumulator
                // keeps 0.9 minus 1, which is -0.1, for the next call.
                val integerScrollOffset = Math.round(appliedScrollCount)
                scrollPosition.setIntValue(
                    scrollPosition.getIntValue() + integerScrollOffset
                )
                captured.accumulator = appliedScrollCount - integerScrollOffset

                // An unclamped move reports the whole incoming amount as used, 0.7 in the example.
                // A clamped move reports only what was applied; at position 10 with a maximum of
                // 10, that is 0.
                when (hardLimitedAdded) {
                    true -> appliedScrollCount
                    false -> amount
                }
            }

            3 -> {
                // Case 3 reacts to a text event only when the field is enabled, holds non-empty
                // text and has a layout result. Otherwise it neither changes the selection nor
                // consumes the event.
                captured as SelectionHolder
                val textFieldTextLayoutChangeEvent = arg as TextEvent
                val textFieldSelectionState = textFieldTextLayoutChangeEvent.position
                val editProcessor = captured.state as TextState
                val fieldSelectionAvailable =
                    editProcessor.isEnabled()
                            && editProcessor.getValue().annotatedString.text.length != 0
                            && editProcessor.layoutState?.getLayoutResult() != null
                if (fieldSelectionAvailable) {
                    captured.updateSelection(
                        editProcessor.getValue(),
                        textFieldSelectionState,
                        false,
                        SelectionDirection.DEFAULT
                    )
                }

                if (fieldSelectionAvailable) {
                    // Consuming the event happens only after the selection has been updated from
                    // the event's position, under the same three conditions.
                    textFieldTextLayoutChangeEvent.consume()
                }
                Unit
            }

            4 -> {
                // Case 4 disposes the captured subscription whenever it is called, whether the
                // throwable is null or not.
                captured as Disposable
                arg as Throwable?
                captured.dispose()
                Unit
            }

            5 -> {
                // Case 5 turns bookmarked course ids into a stream of courses.
                captured as GetBookmarkedCourses
                val ids = arg as List<Long>
                when {
                    // An empty id list gets a single empty list instead of a repository query.
                    ids.isEmpty() -> Flowable.just(emptyList<Any>())
                    else -> captured.coursesSource.observeByIds(ids)
                }
            }

            6 -> {
                // Case 6 removes the bookmarks of every course the user has bookmarked and not
                // hidden. With no user present, it completes immediately without touching the
                // repository.
                captured as UnbookmarkPack
                val packOp = arg as Optional
                val user = packOp.orNull() as User?
                if (user != null) {
                    val courseIds = user.bookmarkedCourses
                        .filter { bookmarkedCourse ->
                            !(bookmarkedCourse as BookmarkedCourse).isHidden
                        }
                        .map { bookmarkedCourse ->
                            (bookmarkedCourse as BookmarkedCourse).courseId
                        }
                    captured.bookmarkRepository.removeBookmarks(courseIds)
                } else {
                    CompletableComplete.INSTANCE
                }
            }

            7 -> {
                // Case 7 removes the given playlist ids through the playlist repository and
                // returns that operation.
                captured as UnbookmarkPlaylist
                val playlistCourseIds = arg as List<String>
                captured.playlistRepository.removePlaylists(playlistCourseIds)
            }

            8 -> {
                captured as GarraFenMigrationUseCase
                // Case 8 takes a flag and a list of wisdom ids as a pair, binds them with the use
                // case into a migration action, and wraps that action as a reactive source.
                val (addBookmarkWisdomMigration, wisdomUuids) = arg as Pair<Boolean, List<String>>
                val migrationAction = WisdomMigrationAction(
                    captured,
                    addBookmarkWisdomMigration,
                    wisdomUuids
                )
                CompletableSourceWrapper(2, migrationAction)
            }

            // Cases 9 to 15 each pass the captured credential controller and the failure exception
            // to a static member of that same controller class. Each case returns whatever that
            // member returns.
            9 -> CredentialProviderBeginSignInController.`$r8$lambda$n7aSE3U_rjxKeAFoZqoUaZPIb7o`(
                captured as CredentialProviderBeginSignInController,
                arg as GetCredentialBaseException
            )

            10 -> CredentialProviderCreatePasswordController.`$r8$lambda$ZDcjyBeBdr5__IwZB_yDEoQsuUU`(
                captured as CredentialProviderCreatePasswordController,
                arg as CreateCredentialBaseException
            )

            11 -> CredentialProviderCreatePublicKeyCredentialController.`$r8$lambda$hFe_9y1VyKDgbIJEMfGGnLnEIuE`(
                captured as CredentialProviderCreatePublicKeyCredentialController,
                arg as CreateCredentialBaseException
            )

            12 -> CredentialProviderGetSignInIntentController.`$r8$lambda$jsxFV4hfKXuy2KU6J4DRhMGwtcM`(
                captured as CredentialProviderGetSignInIntentController,
                arg as GetCredentialBaseException
            )

            13 -> CreateDigitalCredentialController.`$r8$lambda$NdEOl_joMLAMc5d7oW9mmtxBZxM`(
                captured as CreateDigitalCredentialController,
                arg as CreateCredentialBaseException
            )

            14 -> CreatePasswordCredentialController.`$r8$lambda$WH6ECyYb6jc96HjwWqEpztpN57k`(
                captured as CreatePasswordCredentialController,
                arg as CreateCredentialBaseException
            )

            15 -> CreatePublicKeyCredentialController.`$r8$lambda$TIoKY2xikd5hwSIbqw_Kayv1nqw`(
                captured as CreatePublicKeyCredentialController,
                arg as CreateCredentialBaseException
            )

            16 -> {
                // Case 16 marks the plugin scope's state as FAILED only when a non-null throwable
                // arrives. A null throwable leaves the state alone, and both paths return Unit.
                captured as PluginScope
                val throwable = arg as Throwable?

                throwable?.also {
                    captured.state.update(CoroutineUtils.FAILED)
                }

                Unit
            }

            17 -> {
                // Case 17 rebuilds the loaded view item from a fetch result. Success copies the
                // item with no error, Failure copies it carrying the failure's error, and any
                // other result type throws.
                val viewItem = (captured as ViewLoaded).viewItem
                val result = arg as FetchResult
                when (result) {
                    is Success -> ViewLoaded.of(
                        IxreTorViewItem.copy(viewItem, null, null, null, null, false, false, false, false, 191)
                    )
                    is Failure -> ViewLoaded.of(
                        IxreTorViewItem.copy(viewItem, null, result.error, null, null, false, false, false, false, 189)
                    )
                    else -> throw NoBranchMatchedException(0)
                }
            }

            18 -> {
                // Case 18 hands the throwable, which may be null, to the event processor's error
                // handler.
                captured as EventProcessor
                captured.onError(arg as Throwable?)
                Unit
            }

            19 -> {
                // Case 19 logs a profile trends opened event built from the subscription flag, the
                // user properties and whether those properties grant premium access. The cast
                // requires the view model's logger to be an AnalyticsProfileEventLogger.
                captured as ProfileViewModel2
                val (profileTrendsUserProperties, hasSubscription) = arg as Pair<ProfileUserProperties, Boolean>
                val eventLogger = captured.eventLogger
                val hasPremiumProfileFeature =
                    profileTrendsUserProperties.hasPremiumAccess()
                (eventLogger as AnalyticsProfileEventLogger).analytics.logEvent(
                    ProfileTrendsOpened(hasSubscription, profileTrendsUserProperties, hasPremiumProfileFeature)
                )
                Unit
            }

            20 -> {
                // Case 20 copies every field of the profile view item except the unread flag,
                // which it takes from the argument.
                captured as ProfileViewItem
                val hasUnread = arg as Boolean
                val imageUri: Uri = captured.imageUri

                ProfileViewItem(imageUri, captured.isPremium, captured.name, captured.memberSince,
                    captured.location, captured.tabs, hasUnread)
            }

            21 -> {
                // Case 21 builds both migration chains. The Boolean argument is only cast and
                // otherwise unused.
                captured as AppMigrationRunner
                arg as Boolean
                val userMigrationManager = captured.userMigrationManager
                // Only the first previous user version is taken from the stream, and it feeds a
                // case 23 dispatcher that picks the user migrations.
                val previousUserVersion = userMigrationManager.previousVersionSource.stream(null).firstOrError()
                val migrateLandingVideos = CompletableOperator(
                    6,
                    previousUserVersion,
                    FunctionAdapter(7, LambdaDispatcher(23, userMigrationManager))
                )
                val deviceMigrationManager = captured.deviceMigrationManager
                // The previous device version is fetched on the io scheduler and passed to a case
                // 22 dispatcher for the device migrations.
                val previousDeviceVersion = deviceMigrationManager.previousVersionSource.fetch(null)
                    .subscribeOn(Schedulers.io())
                val migrateOldArticles: Completable = CompletableOperator(
                    6,
                    previousDeviceVersion,
                    FunctionAdapter(6, LambdaDispatcher(22, deviceMigrationManager))
                )
                val completionAction = MigrationCompletionAction(2, deviceMigrationManager)
                // The completion action runs only after the device migrations complete, because it
                // is chained with andThen. The user migrations are merged alongside and do not
                // wait for it.
                val migrations = migrateOldArticles.andThen(CompletableFromAction(completionAction, 0))
                Completable.mergeArray(migrateLandingVideos, migrations)
            }

            22 -> {
                captured as DeviceAppUpdateMigrationManager
                // Case 22 picks device migrations from the previous version number; the log
                // messages treat 1362 as the current version. A value of 0 counts as a first
                // launch, and values at or above 1362 skip the migrations, each path logging why.
                val previousVersionNumber = arg as Int
                when {
                    previousVersionNumber == 0 -> {
                        Logger2.instance.info("Previous version number is 0, first app launch migration skipped")
                        CompletableComplete.INSTANCE
                    }
                    previousVersionNumber > 1362 -> {
                        Logger2.instance.info("Downgrade previousVersion $previousVersionNumber, currentVersionNumber 1362")
                        CompletableComplete.INSTANCE
                    }
                    previousVersionNumber == 1362 -> {
                        Logger2.instance.info("Same version: 1362, migration skipped")
                        CompletableComplete.INSTANCE
                    }
                    else -> {
                        Logger2.instance.info("Local Migration from $previousVersionNumber to 1362 version number")

                        // The cards database step is always added, so this list is never empty.
                        // Every other step applies only when the previous version is below its
                        // threshold.
                        val completables = mutableListOf<Completable>()

                        with(captured) {
                            completables.add(cardsDatabase.execute(null))

                            // Example: previous version 1070 skips the steps below 1040 and 1060
                            // and the 1080 to 1090 range, and gets every step from the below-1080
                            // block onward.
                            if (previousVersionNumber < 1040) {
                                completables.add(CompletableSourceWrapper(5, settingsDatabase.fetch(null)))
                            }
                            if (previousVersionNumber < 1060) {
                                completables.add(databaseCleaning.execute(null))
                            }
                            if (previousVersionNumber < 1080) {
                                completables.add(contentDatabase.execute(null))
                                completables.add(CompletableSourceWrapper(5, settingsDatabase.fetch(null)))
                            }
                            // This step applies only to previous versions from 1080 through 1090,
                            // both ends included, unlike the other steps, which use upper limits.
                            if (previousVersionNumber in 1080..1090) {
                                completables.add(
                                    contentDataQualityControl
                                        .execute(null))
                            }
                            if (previousVersionNumber < 1120) {
                                completables.add(cleanDisabledCourses.execute(null))
                            }
                            if (previousVersionNumber < 1180) {
                                completables.add(cleanNotificationsHistoryMigrationTask.execute())
                            }
                            if (previousVersionNumber < 1200) {
                                completables.add(migrateGarraFenDatabase.execute(null))
                            }
                            if (previousVersionNumber < 1220) {
                                completables.add(setAppVersionSettingPrefsDatabase.execute(true))
                            }
                            if (previousVersionNumber < 1300) {
                                completables.add(cleanAmplitudeCacheMigrationTask.execute())
                                completables.add(updateFeatureFlags.execute())
                            }
                        }
                        Completable.merge(completables)
                    }
                }
            }

            23 -> {
                // Case 23 picks user migrations the same way as case 22, except that it has no
                // first-launch check. A previous version of 0 is below every threshold, so it
                // receives every step.
                captured as UserAppUpdateMigrationManager
                val previousVersionNumber = arg as Int
                when {
                    previousVersionNumber > 1362 -> {
                        Logger2.instance.info("Downgrade previousVersion $previousVersionNumber, currentVersionNumber 1362")
                        CompletableComplete.INSTANCE
                    }
                    previousVersionNumber == 1362 -> {
                        Logger2.instance.info("Same version, migration skipped")
                        CompletableComplete.INSTANCE
                    }
                    else -> {
                        Logger2.instance.info("migration from $previousVersionNumber to 1362 version number")

                        val completables = mutableListOf<Completable>()

                        with(captured) {
                            // Example: previous version 1290 adds only the guided practice update
                            // and the pack version update. A version from 1340 up to 1361 adds no
                            // step and merges an empty list.
                            if (previousVersionNumber < 1060) {
                                completables.add(databaseCleaning.execute(null))
                                completables.add(setAppVersionSettingPrefsDatabase.execute(null))
                            }
                            if (previousVersionNumber < 1080) {
                                completables.add(patternCategoryDatabase.execute(null))
                                completables.add(databaseCleaning.execute(null))
                                completables.add(saveGoogleAdId.execute(null))
                            }
                            if (previousVersionNumber < 1140) {
                                completables.add(clearPreviousSharedPreferencesFromApp.execute(null))
                            }
                            if (previousVersionNumber < 1180) {
                                completables.add(updateWallpaperMetadata.execute())
                            }
                            if (previousVersionNumber < 1200) {
                                completables.add(increaseMaxDownloads.execute(null))
                            }
                            if (previousVersionNumber < 1280) {
                                completables.add(updateFeatureFlagDatabase.execute())
                                completables.add(updateOAIDEntitlementDataBase.execute())
                            }

                            if (previousVersionNumber < 1300) {
                                // Guided practice errors are passed to an error logging callback
                                // through doOnError as they pass through.
                                val errorLogger = ErrorLoggingLambda(7)
                                completables.add(
                                    updateGuidedPractice.execute()
                                        .doOnError(FunctionAdapter(8, errorLogger))
                                )
                            }
                            if (previousVersionNumber < 1340) {
                                completables.add(updatePackVersion.execute())
                            }
                        }
                        Completable.merge(completables)
                    }
                }
            }

            24 -> {
                // Case 24 maps a present card id through the card mapper. A null mapping result
                // and an absent input both give Absent.
                captured as DismissEventStore
                val cardUuid = arg as Optional
                when {
                    cardUuid is Present -> {
                        captured
                            .cardMapper
                            .transform(cardUuid.get())
                            ?.let { Present(it) }
                            ?: Absent.INSTANCE
                    }

                    else -> Absent.INSTANCE
                }
            }

            25 -> {
                // Case 25 maps the whole progress list in one mapAll call.
                captured as ProgressViewModel
                val progressModel = arg as List<*>
                captured.progressMapper.mapAll(progressModel)
            }

            26 -> {
                // Case 26 removes the first itemLimit items of a present category and keeps its
                // other fields. An absent category stays Absent.
                captured as BackgroundAudioCategoryHolder
                val optionalCategory = arg as Optional
                val category = optionalCategory.orNull() as CollectionModel?
                if (category != null) {
                    val startIndexToExclude = (captured.itemLimit.value as Number).toInt()
                    val newBackgroundAudiosList =
                        category.items.drop(startIndexToExclude)
                    val newCategory = CollectionModel(
                        category.id,
                        category.title,
                        category.description,
                        category.subtitle,
                        newBackgroundAudiosList
                    )
                    Present(newCategory)
                } else {
                    Absent.INSTANCE
                }
            }

            27 -> {
                // Case 27 loads every audio and passes the result to the repository's load action
                // only when not yet initialized. Once initialized, it completes at once.
                captured as GetBackgroundAudio
                val isInitialized = arg as Boolean
                when {
                    !isInitialized -> {
                        val repository = captured.repository
                        val audios = repository.audioSource.loadAll()
                        val loadAction = RepositoryLambda(repository, 1)
                        val flatMapper = FunctionWrapper(loadAction, 2)
                        val loaded = SingleFlatMap(audios, flatMapper, 0)
                        CompletableSourceWrapper(5, loaded)
                    }
                    else -> CompletableComplete.INSTANCE
                }
            }

            28 -> {
                captured as ApplyBackgroundAudioUseCase
                // Case 28 applies general audio and then practice audio, in that order, through
                // andThen. Each half is built the same way apart from its audio type and volume.
                val preferences = arg as BackgroundAudioPreferencesModel
                val repository = captured.repository

                val generalType = BackgroundAudioType.General
                // The stored volume is halved before it is applied; a preference volume of 0.8 is
                // applied as 0.4.
                val generalVolume = preferences.general.volume / 2.0f
                val generalSettings = repository.settingsStore.observe()
                val generalEntries = repository.audioDao.observeEntries()
                val generalEntriesMapper = FunctionWrapper(MappingLambda(29), 10)
                val generalEntriesMapped = FlowableTransform(generalEntries, generalEntriesMapper, 0)
                val generalCombiner = RepositoryCombiner(repository, 0)
                // Settings and mapped audio entries are combined into one state, and repeated
                // equal states are dropped. Only the first combined state is used, and it is
                // handed to the update for its type.
                val generalState = Flowable.combineLatest(
                    generalSettings,
                    generalEntriesMapped,
                    FunctionWrapper(generalCombiner, 11)
                ).distinctUntilChanged()
                val generalFirst = generalState.firstOrError() as FirstOrErrorSingle
                val generalUpdate = DispatchLambda(repository, generalType, generalVolume, 5)
                val applyGeneral: Completable = CompletableOperator(6, generalFirst, FunctionWrapper(generalUpdate, 5))

                val practiceType = BackgroundAudioType.Practice
                val practiceVolume = preferences.practice.volume / 2.0f
                val practiceSettings = repository.settingsStore.observe()
                val practiceEntries = repository.audioDao.observeEntries()
                val practiceEntriesMapper = FunctionWrapper(MappingLambda(29), 10)
                val practiceEntriesMapped = FlowableTransform(practiceEntries, practiceEntriesMapper, 0)
                val practiceCombiner = RepositoryCombiner(repository, 0)
                val practiceState = Flowable.combineLatest(
                    practiceSettings,
                    practiceEntriesMapped,
                    FunctionWrapper(practiceCombiner, 11)
                ).distinctUntilChanged()
                val practiceFirst = practiceState.firstOrError() as FirstOrErrorSingle
                val practiceUpdate = DispatchLambda(repository, practiceType, practiceVolume, 5)
                val applyPractice = CompletableOperator(6, practiceFirst, FunctionWrapper(practiceUpdate, 5))

                applyGeneral.andThen(applyPractice)
            }

            else -> {
                // Every caseId without its own branch, including negative values and values above
                // 28, ends here and treats captured as a reminder scheduler.
                captured as BackgroundAudioReminderScheduler
                val backgroundAudioModel = arg as BackgroundAudioModel
                val repository = captured.repository
                val categoryModel = backgroundAudioModel.category
                val category = repository.categoryMapper.toCategory(categoryModel) as BackgroundAudioCategory?

                val audios = if (category == null) {
                    Flowable.just(emptyList<Any>())
                } else {
                    val audioDao = repository.audioDao
                    val variant = audioDao.variant
                    val categoryAudios = when (variant) {
                        0 -> {
                            val queries = audioDao.queries
                            // With variant 0, a Room flow re-runs the query whenever one of the
                            // four named tables changes. It is then filtered to the mapped
                            // category and turned into a Flowable.
                            val roomFlow = RoomFlows.createFlow(
                                queries.database,
                                false,
                                arrayOf(
                                    "background_audios", "background_audios_details",
                                    "background_audios_category", "file"
                                ),
                                QueryCallable(queries, 28)
                            )
                            val observedFlow = FlowOperators.wrap(CategoryFlowMapper(roomFlow, audioDao, 0))
                            FlowInterop.asFlowable(FilterFlow(observedFlow, category, 5))
                        }
                        else -> {
                            // Any other variant maps all entries through a filter bound to the
                            // mapped category.
                            val entries = audioDao.queryAll()
                            val categoryFilter = CategoryFilterLambda(7, category)
                            val entriesMapper = FunctionMapper(categoryFilter, 0)
                            FlowableMap(entries, entriesMapper, 0)
                        }
                    }
                    val toModels = RepositoryLambda(repository, 6)
                    FlowableMap(categoryAudios, FunctionWrapper(toModels, 14), 0)
                }
                // Only the first list of audios is used, and an empty list is the default when the
                // stream ends without one. That list and the original model go to the selection
                // step.
                val firstAudios = audios.first(emptyList<Any>())
                val selection = AudioSelectionLambda(0, backgroundAudioModel)
                SingleFlatMap(firstAudios, SingleResultMapper(selection, 0), 1)
            }
        }
    }
}
