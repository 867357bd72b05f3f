/*
 * Runs one of several unrelated jobs chosen by caseId, and takes its inputs from four untyped
 * slots that each branch casts to the types it needs. The jobs are: opening save-to-playlist,
 * saving settings, rendering a rounded widget bitmap from an image URL, building view-state
 * streams for two settings screens, writing a meditation record to Health Connect, and logging in.
 * Case 0 acts at once and returns Unit. Case 2 blocks until its image loads. Case 5 checks and
 * launches before it returns an already completed Completable. The other branches return streams
 * or chains that they only build. Any caseId outside 0 to 5 falls to the login branch.
 */
package app.dispatch3

import android.appwidget.AppWidgetProviderInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import app.auth.callable.OnboardingViewModel
import app.common.util.SafeParcelReader
import app.content3.DelegatingAdapter
import app.graphql.LoginMutation
import app.healthconnect2.HealthConnectManager
import app.healthconnect2.PermissionChecker
import app.home.ListenerAdapter
import app.interop.SuspendTask
import app.io3.Preconditions
import app.log.Logger2
import app.meditation.bell.BellViewItem
import app.meditation.bell.FunctionDispatch
import app.navargs.ZenleLorSettingsEventProcessor
import app.navargs.ZenleLorSettingsViewItem
import app.belririx.BelriRixBackgroundDecorator
import app.belririx.BelriRixSize
import app.rx.FlatMapSingle
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.quasania.android.analytics.model.BottomSheetClosingMethod
import app.state3.ItemType
import app.state3.StateStore
import app.quatatix.QuataTixViewItem
import app.ui.compose9.EagerFactory
import availability.HealthAvailability
import eldavia.settings.EldaViaEventProcessor
import eldavia.settings.EldaViaSettingsViewItem
import flowables.MappedFlowable
import flowables.SingleZip
import futures.RequestFuture
import inputs.OptionalInput
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt
import launcher.CoroutineLauncher
import org.quasania.android.R
import org.quasania.android.main.savetoplaylist.PlaylistSessionType
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import reactive.Flowable
import tasks.LaunchTask
import kotlinx.datetime.Instant as Timestamp
import user.data.ResultMapper
import utils.ComposeUtils
import widget3.WidgetFunctionAdapter

/**
 * Each slot's expected type depends on caseId, so a mismatch fails with ClassCastException when
 * call runs, not when the object is constructed.
 */
public class TaskDispatchCallable public constructor(
    public val first: Any?,
    public val second: Any?,
    public val third: Any?,
    public val fourth: Any?,
    public val caseId: Int
) : Callable<Any> {
    /**
     * The checked exceptions come from the blocking future.get in case 2. Other branches let their
     * own exceptions pass through unchanged.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    public override fun call(): Any {
        when (this.caseId) {
            0 -> {
                val action = this.first as PlaylistSessionType
                val trackPlaybackState = this.second as TrackPlaybackState?
                val searchPackCardModel = this.third as QuataTixViewItem
                val collectionItem = this.fourth as CollectionItem
                // The course id defaults to the QuataTix item's id. It is replaced only for a Clip
                // session whose playback state has a partialCourseDetail with a non-null id. For
                // example, item id c1 and partial id c2 give c2 for Clip, and c1 for any other
                // session type.
                var definedCourseId = searchPackCardModel.id
                if (action == PlaylistSessionType.Clip && trackPlaybackState != null) {
                    val partialCourseDetail = trackPlaybackState.partialCourseDetail
                    if (partialCourseDetail != null) {
                        val partialCourseId = partialCourseDetail.id
                        if (partialCourseId != null) {
                            definedCourseId = partialCourseId
                        }
                    }
                }
                // This adds a PlayerContext for the item, then clears the Options flag before the
                // event is dispatched. The state store is cast to StateStore, so any other store
                // type throws here.
                collectionItem.addItem(PlayerContext(collectionItem, 0))
                (collectionItem.stateStore as StateStore).setFlag(ItemType.Options, false)
                // PlayerOptionsEventHandler turns this event into a SaveToPlaylist global action.
                collectionItem.dispatch(NavigateToSaveToPlaylist(definedCourseId, action))
                return Unit
            }

            // Returns whatever saveSettingsCompletable builds from the two view items and the
            // closing method. The branch does no work of its own.
            1 -> return (this.first as ZenleLorSettingsEventProcessor).saveSettingsCompletable(this.second as ZenleLorSettingsViewItem, this.third as ZenleLorSettingsViewItem, this.fourth as BottomSheetClosingMethod)
            2 -> {
                val belriRixBackgroundDecorator = this.first as BelriRixBackgroundDecorator
                val imageUrl = this.second as String?
                val appWidgetProviderInfo = this.third as AppWidgetProviderInfo
                val belriRixSize = this.fourth as BelriRixSize
                val context = belriRixBackgroundDecorator.context
                val request = com.bumptech.glide.d_2.d(context).g().I(imageUrl).L()
                val future = RequestFuture<Bitmap>()
                request.D(future, future, Preconditions.LARGE_POOL)
                // get blocks the calling thread until the future holds a bitmap. A load failure
                // surfaces as the declared ExecutionException, and a null result fails the !!
                // check.
                val bitmap = future.get()!!
                // Scale to a fixed width of 500, then cut a square of up to 166 from the upper part
                val scaledHeight = (500 * (bitmap.getHeight().toFloat() / bitmap.getWidth())).roundToInt()
                val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 500, scaledHeight, false)
                val cropSize = minOf(166, scaledHeight)
                // x is fixed at 83, so the square spans x 83 to 249 of the 500 width. For short
                // images the second min keeps the crop inside the bitmap. For example, 1000x200
                // scales to height 100, so cropSize is 100 and y = min(16, 0) = 0.
                val croppedBitmap = Bitmap.createBitmap(scaledBitmap, 83, minOf(scaledHeight / 6, scaledHeight - cropSize), cropSize, cropSize)
                val minWidth = appWidgetProviderInfo.minWidth
                // The crop is scaled to the widget's minWidth while keeping its aspect ratio.
                // Since the crop is square, a minWidth of 300 gives 300x300.
                val widgetBitmap = Bitmap.createScaledBitmap(croppedBitmap, minWidth, (minWidth * (croppedBitmap.getHeight().toFloat() / croppedBitmap.getWidth())).roundToInt(), false)
                // A separate ARGB_8888 target is used so the area outside the rounded corners can
                // stay transparent.
                val roundedBitmap = Bitmap.createBitmap(widgetBitmap.getWidth(), widgetBitmap.getHeight(), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(roundedBitmap)
                val paint = Paint(1)
                // Clears the new bitmap to fully transparent before the mask is drawn.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                val rectF = RectF(0.0f, 0.0f, widgetBitmap.getWidth().toFloat(), widgetBitmap.getHeight().toFloat())
                // The radius is chosen by enum ordinal, so reordering BelriRixSize changes
                // which radius each size gets. A fourth constant would throw.
                val dimension = when (belriRixSize.ordinal) {
                    0 -> context.getResources().getDimension(R.dimen.quote_small_widget_corner_radius)
                    1 -> context.getResources().getDimension(R.dimen.quote_medium_widget_corner_radius)
                    2 -> context.getResources().getDimension(R.dimen.quote_large_widget_corner_radius)
                    else -> throw NoWhenBranchMatchedException()
                }
                // The rounded rectangle has to be drawn before the image. SRC_IN keeps source
                // pixels only where the destination already has them, so this order leaves the
                // corners transparent.
                paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_OVER))
                canvas.drawRoundRect(rectF, dimension, dimension, paint)
                paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
                canvas.drawBitmap(widgetBitmap, 0.0f, 0.0f, paint)
                // widgetBitmap is recycled once its pixels are drawn into roundedBitmap, and
                // roundedBitmap is returned to the caller.
                widgetBitmap.recycle()
                return roundedBitmap
            }

            3 -> {
                val eldaViaSettingsViewItem = this.first as EldaViaSettingsViewItem
                val eldaViaEventProcessor = this.second as EldaViaEventProcessor
                val arrayList = this.third as ArrayList<*>
                val eldaViaSettingsViewLoaded = this.fourth as eldavia.settings.ViewLoaded?
                val mappedFlowable = Flowable.just(eldavia.settings.ViewLoaded(eldaViaSettingsViewItem))
                val playbackStates = eldaViaEventProcessor.foregroundMediaPlayerManager.observe()
                val settingsConverter2 = kotlinx.datetime.internal.format.parser.b_2(7)
                val settingsConverter = DelegatingAdapter(14, settingsConverter2)
                val playbackZip = SingleZip(playbackStates, settingsConverter, 2)
                // Merging in just(false) gives the mapping step a false input alongside whatever
                // the player stream yields.
                val flowableBuffer = Flowable.merge(playbackZip, Flowable.just(false))
                // CaseLambda captures the list, the earlier ViewLoaded (which may be null), the
                // item and the processor, and MappedFlowable applies it to each merged value.
                val caseLambda = CaseLambda(arrayList, eldaViaSettingsViewLoaded, eldaViaSettingsViewItem, eldaViaEventProcessor, 19)
                val delegatingAdapter = DelegatingAdapter(15, caseLambda)
                val mappedFlowable2 = MappedFlowable(flowableBuffer, delegatingAdapter, 0)
                return Flowable.merge(mappedFlowable, mappedFlowable2)
            }

            4 -> {
                // This is the same stream shape as case 3, but for the bell screen with its own
                // adapters. It still reads playback from an EldaViaEventProcessor.
                val bellViewItem = this.first as BellViewItem
                val eldaViaEventProcessor2 = this.second as EldaViaEventProcessor
                val arrayList2 = this.third as ArrayList<*>
                val bellViewLoaded = this.fourth as app.meditation.bell.ViewLoaded?
                val mappedFlowable3 = Flowable.just(app.meditation.bell.ViewLoaded(bellViewItem))
                val playbackStates2 = eldaViaEventProcessor2.foregroundMediaPlayerManager.observe()
                val functionDispatch = FunctionDispatch(1)
                val widgetFunctionAdapter = WidgetFunctionAdapter(functionDispatch, 25)
                val playbackZip2 = SingleZip(playbackStates2, widgetFunctionAdapter, 2)
                val flowableBuffer2 = Flowable.merge(playbackZip2, Flowable.just(false))
                val caseLambda2 = CaseLambda(arrayList2, bellViewLoaded, bellViewItem, eldaViaEventProcessor2, 20)
                val widgetFunctionAdapter2 = WidgetFunctionAdapter(caseLambda2, 21)
                val mappedFlowable4 = MappedFlowable(flowableBuffer2, widgetFunctionAdapter2, 0)
                return Flowable.merge(mappedFlowable3, mappedFlowable4)
            }

            5 -> {
                val healthConnectManager = this.first as HealthConnectManager
                val recordName = this.second as String?
                val instant = this.third as Timestamp
                val endInstant = this.fourth as Timestamp
                // When Health Connect is not Available, this returns an already completed
                // Completable and writes nothing.
                if (healthConnectManager.checkAvailability() != HealthAvailability.Available) {
                    return Completable.complete()
                }
                val coroutineLauncher = CoroutineLauncher
                // runBlocking waits on the calling thread for PermissionChecker. An
                // IllegalStateException is logged and treated as missing permission, while other
                // exceptions propagate out of call.
                val hasPermissions = try {
                    val checkerData = PermissionChecker(healthConnectManager, null, 0)
                    coroutineLauncher.runBlocking(EmptyCoroutineContext, checkerData) as Boolean
                } catch (e: IllegalStateException) {
                    val logger = Logger2
                    logger.logMessage("Health Connect unavailable while checking permissions: ${e.message}")
                    false
                }
                // Without permission nothing is written, and the branch still returns a completed
                // Completable.
                if (hasPermissions) {
                    // A record is written only when the start is strictly before the end. Equal
                    // instants, or a start after the end, are logged and skipped.
                    if (instant >= endInstant) {
                        val logger2 = Logger2
                        logger2.logMessage("Skipping meditation record: startTime (" + instant + ") is not before endTime (" + endInstant + ")")
                    } else {
                        try {
                            // The write runs inside LaunchTask. Only failures thrown while
                            // building the request or launching the task are caught and logged
                            // here.
                            val meditationReadRequest = healthConnectManager.buildReadRequest(recordName, instant, endInstant)
                            val insertTask = LaunchTask(15, healthConnectManager, meditationReadRequest, null)
                            coroutineLauncher.launch(insertTask)
                        } catch (ex: Exception) {
                            val logger3 = Logger2
                            logger3.logFailure("Failed to insert meditation record", ex)
                        }
                    }
                }
                // Each path that returns normally gives the same completed Completable, whether or
                // not a record was written.
                return Completable.complete()
            }

            else -> {
                // The login branch: username and secondaryValue may be null, but pin must be a
                // non-null String.
                val onboardingViewModel = this.first as OnboardingViewModel
                val username = this.second as String?
                val pin = this.third as String
                val secondaryValue = this.fourth as String?
                val loginService = onboardingViewModel.loginService
                // loginService.type chooses the path. Type 0 runs SuspendTask, and any other value
                // uses the LoginMutation chain.
                return when (loginService.type) {
                    // SuspendTask receives the values in the order username, secondaryValue, pin.
                    // LoginMutation below takes them in the order username, pin, secondaryValue.
                    0 -> SafeParcelReader.createSingleContext(
                        EmptyCoroutineContext,
                        SuspendTask(loginService, username, secondaryValue, pin, null, 25)
                    )

                    else -> {
                        // Only the two nullable strings are wrapped in OptionalInput, and pin is
                        // passed as it is.
                        val value = OptionalInput(username)
                        val value2 = OptionalInput(secondaryValue)
                        val loginMutation = LoginMutation(value, pin, value2)
                        val mutate = loginService.dataSession.mutate(loginMutation)
                        // The mutation call is wrapped for the IO scheduler and then passed
                        // through logWafBlock under the tag "login".
                        val callOnIoScheduler = ComposeUtils.callOnIoScheduler(mutate)
                        val loginSingle = EagerFactory.logWafBlock(callOnIoScheduler, loginService.wafBlockLogger, "login")
                        val scheduler = Schedulers.computation()
                        // subscribeOn and observeOn both use the computation scheduler, so the
                        // FlatMapSingle stages receive results on computation threads.
                        val scheduledLogin = loginSingle.subscribeOn(scheduler).observeOn(scheduler)
                        val resultMapper = ResultMapper(loginService, 5)
                        val listenerAdapter = ListenerAdapter(resultMapper, 10)
                        // Two FlatMapSingle stages run in order, each built on a ResultMapper over
                        // loginService. The second stage receives the first stage's output.
                        val singleFlatMap = FlatMapSingle(scheduledLogin, listenerAdapter, 1)
                        val resultMapper2 = ResultMapper(loginService, 6)
                        val listenerAdapter2 = ListenerAdapter(resultMapper2, 11)
                        FlatMapSingle(singleFlatMap, listenerAdapter2, 1)
                    }
                }
            }
        }
    }
}
