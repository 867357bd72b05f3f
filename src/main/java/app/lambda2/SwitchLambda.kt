/*
 * Bundles thirteen unrelated behaviours into one function object: twelve numbered cases plus a
 * fallback reached by index 12 or any other unmatched index. The behaviours are handling activity
 * results for a save flow and for Google sign-in, filling lazy lists, rendering a blurred quote
 * background to a JPEG, rebuilding playback settings, configuring an HTTP client, logging login
 * analytics, building a lander view input, stepping animations, and building a notification
 * warning dialog. Each constructor stores up to four captured values. invoke casts them and its
 * argument to the types its case expects, so pairing a constructor with the wrong case index fails
 * with ClassCastException. Between calls, state is kept only in the captured objects; case 10, for
 * example, mutates its transition and FloatRef on every frame.
 */
package app.lambda2

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import android.text.format.DateUtils
import app.actionlambdas.ConfigLambda
import app.actionlambdas.ContextActionLambda
import app.activityresult.LauncherResult
import app.animation.AnimatedValue
import app.animation.AnimationFrame
import app.animation.AnimationSupport
import app.animation.AnimationTarget
import app.animation.RepeatingTransition
import app.animation.TransitionValue
import app.apierrors.ApiErrors
import app.backgroundaudio.BackgroundAudioPreferences
import app.backgroundaudio.BackgroundAudioSelection
import app.backgroundaudio.PlaybackSettings
import app.composable.ComposableBlock
import app.compression.CompressionType
import app.courses.CourseItem
import app.credentials.CredentialsLambda
import app.dialogs.DialogBuilder
import app.dismiss.DismissAction
import app.emptystate.EmptyStateContent
import app.errors.UnhandledCaseException
import app.googlesignin.SignInManager
import app.http.HttpClientSetup
import app.httpclient.AgentConfigLambda
import app.httpclient.CompressionPlugin
import app.httpclient.OptionsConfigLambda
import app.httplogging.HttpLogLevel
import app.httplogging.LoggingPlugin
import app.httpplugins.DefaultRequestPlugin
import app.httpplugins.DefaultRequestSupport
import app.httpplugins.ResponseCheckPlugin
import app.httpplugins.UserAgentPlugin
import app.httptimeout.TimeoutPlugin
import app.caldelix.CompletedState
import app.renvato.CaldeLixLanderViewModel
import app.caldelix.LanderData
import app.caldelix.LanderViewInput
import app.caldelix.LoadedState
import app.introday.CaldeLixDay
import app.invite.InviteModel
import app.keys.StoryPackKeySelector
import app.lander.LanderSection
import author.viewmodel.LanderState
import app.landerheader.LanderHeaderContent
import app.landeritems.LanderItems
import app.lazylist.ListScope
import app.lazylist.ListScopeImpl
import app.listlambdas.ContentTypeLambda
import app.listlambdas.ItemKeyLambda
import app.logging.ErrorLogger
import app.login.SignInMethod
import app.login.SignInRequest
import app.navigation.SettingsNavigator
import app.notifications.NotificationCategory
import app.notificationsettings.NotificationSettingsViewModel
import app.numbers.Rounding
import app.optional.Absent
import app.optional.Maybe
import app.optional.Present
import app.playbacksettings.PlaybackSettingsReducer
import app.postlogin.PostLoginHandler
import app.quotecrop.QuoteCrop
import app.quotes.QuoteBackgroundManager
import app.reactive.ReactiveResults
import app.requestblocks.RequestBlockLambda
import app.resultcallbacks.ResultCallback
import app.results.ActivityResultActions
import app.search.SearchClientOptions
import app.searchagent.SearchAgent
import app.signin.SignInResult
import app.signinintent.SignInIntentReader
import app.signinresult.SignInIntentResult
import app.signinscreen.GoogleSignInFinished
import app.signinscreen.SignInScreenViewModel
import app.signinstate.SignInStateMapper
import app.state.IntValue
import app.state.MutableValue
import app.state.ValueHolder
import app.statecallbacks.StateCallback
import app.storage.StorageFolder
import app.storypacks.StoryPackContentType
import app.storyrow.StoryPackItemContent
import app.text.Strings
import app.upnext.UpNextState
import app.upnextitems.UpNextItemContent
import app.user.User
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Tasks
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.quasania.android.R
import org.quasania.android.analytics.CampaignEvent
import org.quasania.android.analytics.events.LoginComplete
import org.quasania.android.analytics.events.LoginPINAccepted
import org.quasania.android.analytics.events.LoginSource
import org.quasania.android.analytics.events.RegistrationSuccess
import org.quasania.android.analytics.events.SettingSmartDownloadActivated
import org.quasania.android.analytics.events.SignInScreenSource
import org.quasania.android.analytics.model.OnboardStyle
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.common.models.user.UserViewItem
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Function object whose behaviour is selected by [caseIndex]; the four captured values
 * are interpreted differently by each case.
 */
class SwitchLambda private constructor(
  val caseIndex: Int,
  val primary: Any?,
  val secondary: Any?,
  val tertiary: Any?,
  val quaternary: Any?,
) : (Any?) -> Any? {

  /**
   * Fixes the case to 10, the frame driver. The FloatRef remembers the duration scale seen on the
   * previous frame so that a change can be detected.
   */
  constructor(
    primary: MutableValue,
    secondary: RepeatingTransition,
    tertiary: Ref.FloatRef,
    quaternary: CoroutineScope,
  ) : this(10, primary, secondary, tertiary, quaternary)

  /**
   * Takes the case index last and the values in quaternary, secondary, primary, tertiary order,
   * not in property order. Callers must pass them in exactly this sequence, or each case will cast
   * the wrong object.
   */
  constructor(
    quaternary: Any?,
    secondary: Any?,
    primary: Any?,
    tertiary: Any?,
    caseIndex: Int,
  ) : this(caseIndex, primary, secondary, tertiary, quaternary)

  /**
   * Uses the same argument order as the previous constructor, but with the middle two values typed
   * as functions. Callers passing lambdas in those positions bind to this overload.
   */
  constructor(
    quaternary: Any?,
    tertiary: Function1<*, *>,
    secondary: Function1<*, *>,
    primary: Any?,
    caseIndex: Int,
  ) : this(caseIndex, primary, secondary, tertiary, quaternary)

  /**
   * Fixes the case to 9. The BooleanRef is set to true when a frame's value had to be clamped, and
   * the callback may be null.
   */
  constructor(
    quaternary: AnimatedValue,
    secondary: AnimationTarget,
    tertiary: Function1<*, *>?,
    primary: Ref.BooleanRef,
  ) : this(9, primary, secondary, tertiary, quaternary)

  /**
   * Fixes the case index to 12, which has no numbered branch, so invoke runs its final else branch
   * and builds the notification warning dialog.
   */
  constructor(
    quaternary: NotificationSettingsViewModel,
    primary: NotificationCategory,
    tertiary: SettingsNavigator,
    secondary: Context,
  ) : this(12, primary, secondary, tertiary, quaternary)

  /**
   * Cases 3, 4, 7 and 8 return a computed value; the other branches return Unit. Cases 4 and 8
   * pass back whatever reduce and map produce.
   */
  override fun invoke(arg: Any?): Any? = when (caseIndex) {
    0 -> {
        val coroutineScope = quaternary as CoroutineScope
        val context = secondary as Context
        val isSumModeSaveState = primary as MutableValue
        val countAll = tertiary as Function1<*, *>
        val event = arg as LauncherResult
        // Only RESULT_OK and RESULT_CANCELED change the state. Any other result code leaves the
        // state untouched and starts no processing.
        if (event.resultCode != Activity.RESULT_OK) {
            if (event.resultCode == Activity.RESULT_CANCELED) {
                ActivityResultActions.updateResultState(isSumModeSaveState, false)
            }
        } else {
            // The state is set to true before processing starts, so observers see it flip before
            // any of the callbacks run.
            ActivityResultActions.updateResultState(isSumModeSaveState, true)
            // The result callback and the two state callbacks all share the same captured state.
            // Case 0 passes null as the third argument.
            ActivityResultActions.processResult(
                coroutineScope, context, null, ResultCallback(7, isSumModeSaveState, countAll),
                StateCallback(isSumModeSaveState, 13), StateCallback(isSumModeSaveState, 14),
            )
        }
        Unit
    }
    1 -> {
        val viewModel = quaternary as UpNextState
        val navigateToAuthor = tertiary as Function1<*, *>
        val navigate = secondary as Function1<*, *>
        val topDropdownFilters = primary as Function0<*>
        val scaffoldPadding = arg as ListScope

        // A non-empty list yields one row per item. An empty list yields a single empty-state row
        // instead, so the list is never left blank.
        if (viewModel.items.isNotEmpty()) {
            val authors = viewModel.items
            (scaffoldPadding as ListScopeImpl).items(
              authors.size,
              null,
              ContentTypeLambda(authors, 19),
              ComposableBlock(
                UpNextItemContent(
                  authors,
                  navigateToAuthor,
                  navigate,
                  viewModel,
                  4,
                ),
                true,
                802480018,
              ),
            )
        } else {
            // Adds one item with a null key whose content is the empty-state block built from the
            // captured function.
            ListScope.addItem(
              scaffoldPadding,
              null,
              ComposableBlock(
                EmptyStateContent(13, topDropdownFilters),
                true,
                1035814714,
              ),
              3,
            )
        }
        Unit
    }
    2 -> {
        val storyPacksReads = quaternary as ArrayList<*>
        val topDropdownFilters = tertiary as Function1<*, *>
        val onStoryPackClick = secondary as Function1<*, *>
        val contentDescription = primary as String
        val scaffoldPadding = arg as ListScope
        // Items are keyed by the selector applied to each element of the captured list, and the
        // same list also supplies their content types.
        val keySelector = StoryPackKeySelector(11)
        (scaffoldPadding as ListScopeImpl).items(
          storyPacksReads.size,
          ItemKeyLambda(22, keySelector, storyPacksReads),
          StoryPackContentType(7, storyPacksReads),
          ComposableBlock(
            StoryPackItemContent(
              storyPacksReads,
              topDropdownFilters,
              onStoryPackClick,
              contentDescription,
              storyPacksReads,
              3,
            ),
            true,
            2039820996,
          ),
        )
        Unit
    }
    3 -> {
        val manager = quaternary as QuoteBackgroundManager
        val coverBitmap = secondary as QuoteCrop
        val packSlug = primary as String
        val logoUri = tertiary as Uri
        val packDetails = arg as Bitmap
        // Scales the input to 500 pixels wide, keeping its aspect ratio and using no filtering.
        // For example, a 1000×1500 source becomes 500×750, whose height is then handled by the
        // crop below.
        val storyCoverImage = Bitmap.createScaledBitmap(
          /* src = */
          packDetails,
          /* dstWidth = */
          0x1f4,
          /* dstHeight = */
          Rounding.roundToInt(
            0x1f4
              .toFloat() * (packDetails.height.toFloat() / packDetails.width.toFloat()),
          ),
          /* filter = */
          false,
        )
        // Non-square results are cropped to a centred 500×500 square. For a 500×750 image the top
        // offset is max(|750-500|, 2)/2 = 125. A scaled height below 500 is cropped to a centred
        // square of that height and scaled up to 500×500.
        val scaledImageCover = if (storyCoverImage.height < 0x1f4) {
            Bitmap.createScaledBitmap(
              Bitmap.createBitmap(
                storyCoverImage,
                (0x1f4 - storyCoverImage.height) / 2, 0,
                storyCoverImage.height,
                storyCoverImage.height,
              ),
              0x1f4,
              0x1f4,
              false,
            )
        } else if (storyCoverImage.width != storyCoverImage.height) {
            // The max with 2 keeps the top offset at 1 or more. A 500×501 image, for instance, is
            // cropped from row 1 rather than row 0.
            Bitmap.createBitmap(
              storyCoverImage, 0,
              Math.max(Math.abs(storyCoverImage.height - 0x1f4), 2) / 2,
              0x1f4,
              0x1f4,
            )
        } else {
            storyCoverImage
        }
        // getConfig can return null for formats without a public config, so ARGB_8888 is used as
        // the fallback for the working bitmap.
        val bitmapResult = scaledImageCover.config
        val mutableBitmapCopy = bitmapResult ?: Bitmap
          .Config.ARGB_8888
        // createBitmap with a width, height and config returns a mutable bitmap, which setPixels
        // requires later in the blur.
        val mutableBlurredBitmap = Bitmap.createBitmap(
          scaledImageCover.width,
          scaledImageCover.height,
          mutableBitmapCopy,
        )
        val overlayPaint = Canvas(mutableBlurredBitmap)
        val bitmap = Paint()
        val adjustColor = ColorMatrix()
        // Saturation is boosted 2.5 times while the scaled image is drawn into the working bitmap,
        // so the blur operates on the more vivid copy.
        adjustColor.setSaturation(2.5f)
        bitmap.colorFilter = ColorMatrixColorFilter(adjustColor)
        overlayPaint.drawBitmap(
          scaledImageCover, 0.0f, 0.0f,
          bitmap,
        )
        // Stack blur with radius 25: a horizontal pass into separate channel arrays,
        // then a vertical pass back into the pixels, keeping the alpha channel.
        val width = mutableBlurredBitmap.width
        val height = mutableBlurredBitmap.height
        val pixelCount = width * height
        val imageTopRightCornerCoverage =
          IntArray(pixelCount)
        mutableBlurredBitmap.getPixels(
          imageTopRightCornerCoverage, 0, width, 0, 0, width, height,
        )
        val lastColumn = width - 1
        val lastRow = height - 1
        val reds = IntArray(pixelCount)
        val widthSegmentPixelCount =
          IntArray(pixelCount)
        val blues = IntArray(pixelCount)
        val minIndices = IntArray(Math.max(width, height))
        // The weights 26 - |i| for i from -25 to 25 sum to 676. Each entry is therefore the
        // average for a weighted sum. For example, a uniform channel of 100 gives a sum of 67600,
        // and the table maps it back to 100. The table covers sums up to 255 × 676.
        val tableSize = 0x2a7c0
        val divideTable = IntArray(tableSize)
        for (i in 0 until tableSize) {
            divideTable[i] = i / 676
        }
        // The stack holds 51 entries, the 2 × 25 + 1 pixels of the window, each storing red, green
        // and blue. Both passes reuse it.
        val stackSize = 51
        val imageTopCornerCoverage =
          Array(stackSize) { IntArray(3) }
        var rowIndex = 0
        var rowOffset = 0
        // Runs the horizontal pass row by row. It reads from the packed pixel array and writes
        // each channel into its own array; the green channel goes to widthSegmentPixelCount.
        for (y in 0 until height) {
            var redSum = 0
            var greenSum = 0
            var blueSum = 0
            var redOutSum = 0
            var greenOutSum = 0
            var blueOutSum = 0
            var redInSum = 0
            var greenInSum = 0
            var blueInSum = 0
            // Primes the window around x = 0. Positions left of the image repeat column 0, and
            // positions past the right edge use the last column.
            for (i in -25..25) {
                val pixel = imageTopRightCornerCoverage[Math.min(lastColumn, Math.max(i, 0)) + rowIndex]
                val entry = imageTopCornerCoverage[i + 25]
                entry[0] = (pixel and 0xff0000) shr 16
                entry[1] = (pixel and 0xff00) shr 8
                entry[2] = pixel and 0xff
                val weight = 26 - Math.abs(i)
                redSum += entry[0] * weight
                greenSum += entry[1] * weight
                blueSum += entry[2] * weight
                // Entries right of the centre go into the in-sums. The centre and the entries left
                // of it go into the out-sums, because after the first step those are the pixels
                // whose weight falls.
                if (i > 0) {
                    redInSum += entry[0]
                    greenInSum += entry[1]
                    blueInSum += entry[2]
                } else {
                    redOutSum += entry[0]
                    greenOutSum += entry[1]
                    blueOutSum += entry[2]
                }
            }
            // Index 25 is the centre slot, so the oldest entry is always at (stackPointer + 26) %
            // 51.
            var stackPointer = 25
            for (x in 0 until width) {
                // Stores the average for the current pixel first, then slides the window one pixel
                // to the right.
                reds[rowIndex] = divideTable[redSum]
                widthSegmentPixelCount[rowIndex] = divideTable[greenSum]
                blues[rowIndex] = divideTable[blueSum]
                redSum -= redOutSum
                greenSum -= greenOutSum
                blueSum -= blueOutSum
                // The slot about to be overwritten holds the leftmost pixel, so it is removed from
                // the out-sum before it is reused.
                var entry = imageTopCornerCoverage[(stackPointer + 26) % stackSize]
                redOutSum -= entry[0]
                greenOutSum -= entry[1]
                blueOutSum -= entry[2]
                if (y == 0) {
                    // Incoming column indices are computed only on the first row and cached for
                    // all later rows. Near the right edge they clamp to the last column.
                    minIndices[x] = Math.min(x + 26, lastColumn)
                }
                val pixel = imageTopRightCornerCoverage[rowOffset + minIndices[x]]
                entry[0] = (pixel and 0xff0000) shr 16
                entry[1] = (pixel and 0xff00) shr 8
                entry[2] = pixel and 0xff
                redInSum += entry[0]
                greenInSum += entry[1]
                blueInSum += entry[2]
                redSum += redInSum
                greenSum += greenInSum
                blueSum += blueInSum
                // Advancing the pointer makes the next slot the new centre. It moves from the
                // in-sums to the out-sums, which keeps the triangular weighting consistent for the
                // next pixel.
                stackPointer = (stackPointer + 1) % stackSize
                entry = imageTopCornerCoverage[stackPointer % stackSize]
                redOutSum += entry[0]
                greenOutSum += entry[1]
                blueOutSum += entry[2]
                redInSum -= entry[0]
                greenInSum -= entry[1]
                blueInSum -= entry[2]
                rowIndex++
            }
            rowOffset += width
        }
        // Runs the vertical pass column by column. It reads the horizontally blurred channels and
        // writes the final colours back into the packed pixel array.
        for (x in 0 until width) {
            var sourceOffset = -25 * width
            var redSum = 0
            var greenSum = 0
            var blueSum = 0
            var redOutSum = 0
            var greenOutSum = 0
            var blueOutSum = 0
            var redInSum = 0
            var greenInSum = 0
            var blueInSum = 0
            for (i in -25..25) {
                // A negative source offset clamps to row 0, so rows above the image repeat the
                // first row.
                val index = Math.max(0, sourceOffset) + x
                val entry = imageTopCornerCoverage[i + 25]
                entry[0] = reds[index]
                entry[1] = widthSegmentPixelCount[index]
                entry[2] = blues[index]
                val weight = 26 - Math.abs(i)
                redSum += reds[index] * weight
                greenSum += widthSegmentPixelCount[index] * weight
                blueSum += blues[index] * weight
                if (i > 0) {
                    redInSum += entry[0]
                    greenInSum += entry[1]
                    blueInSum += entry[2]
                } else {
                    redOutSum += entry[0]
                    greenOutSum += entry[1]
                    blueOutSum += entry[2]
                }
                if (i < lastRow) {
                    sourceOffset += width
                }
            }
            var pixelIndex = x
            var stackPointer = 25
            for (y in 0 until height) {
                // Masking with the inverse of 0xffffff keeps the original alpha byte and replaces
                // only the red, green and blue bytes.
                imageTopRightCornerCoverage[pixelIndex] =
                  (imageTopRightCornerCoverage[pixelIndex] and 0xffffff.inv()) or (divideTable[redSum] shl 16) or (
                    divideTable[greenSum] shl 8
                  ) or divideTable[blueSum]
                redSum -= redOutSum
                greenSum -= greenOutSum
                blueSum -= blueOutSum
                var entry = imageTopCornerCoverage[(stackPointer + 26) % stackSize]
                redOutSum -= entry[0]
                greenOutSum -= entry[1]
                blueOutSum -= entry[2]
                if (x == 0) {
                    // For columns, the cache holds the start offset of the incoming row, clamped
                    // to the last row, instead of a column index.
                    minIndices[y] = Math.min(y + 26, lastRow) * width
                }
                val index = x + minIndices[y]
                entry[0] = reds[index]
                entry[1] = widthSegmentPixelCount[index]
                entry[2] = blues[index]
                redInSum += entry[0]
                greenInSum += entry[1]
                blueInSum += entry[2]
                redSum += redInSum
                greenSum += greenInSum
                blueSum += blueInSum
                stackPointer = (stackPointer + 1) % stackSize
                entry = imageTopCornerCoverage[stackPointer]
                redOutSum += entry[0]
                greenOutSum += entry[1]
                blueOutSum += entry[2]
                redInSum -= entry[0]
                greenInSum -= entry[1]
                blueInSum -= entry[2]
                pixelIndex += width
            }
        }
        mutableBlurredBitmap.setPixels(
          imageTopRightCornerCoverage, 0, width,
          0, 0, width, height,
        )
        // Takes a fixed-size region whose top-left corner comes from the QuoteCrop. createBitmap
        // rejects any region that extends past the blurred image's bounds.
        val blurredBitmap = Bitmap.createBitmap(
          mutableBlurredBitmap,
          coverBitmap.left, coverBitmap.top,
          0x62, 0xd5,
        )
        val dimmedOverlayCanvas = Canvas(blurredBitmap)
        val dimmedBlurredBitmap = Paint()
        // Paints the overlay colour resource over the whole crop, so the saved image is the
        // blurred crop tinted by that colour.
        dimmedBlurredBitmap.color =
          manager.context.getColor(R.color.quote_background_overlay)
        dimmedOverlayCanvas.drawRect(
          0.0f,
          0.0f,
          dimmedOverlayCanvas.width.toFloat(),
          dimmedOverlayCanvas.height
            .toFloat(),
          dimmedBlurredBitmap,
        )
        // Builds the name from the slug, the URI hash and the crop index. For example, slug
        // "pack", hash 42 and index 3 give "pack_42_3.jpg".
        val blurredBitmapFileName =
          packSlug + "_" + logoUri
            .hashCode() + "_" + coverBitmap.index
        val context =
          manager.storage.rootPath
        val colorToPixels = StorageFolder.QuotesBackground.folderName
        var folder =
          File(context, colorToPixels)
        // mkdir creates only this last folder, so the storage root must already exist.
        if (!folder.exists()) {
            folder.mkdir()
        }
        val file = File(folder, Strings.concat(blurredBitmapFileName, ".jpg"))
        var written = true
        try {
            // use closes the stream even if compress or flush throws. JPEG quality is 100.
            FileOutputStream(file).use {
                blurredBitmap.compress(Bitmap.CompressFormat.JPEG, 0x64, it)
                val fw = it
                fw.flush()
            }
        } catch (e: IOException) {
            // On an IOException the error is logged and the result becomes Absent instead of being
            // thrown.
            ErrorLogger.shared.log(e)
            written = false
        }
        val absolutePath = file.absolutePath
        // All intermediate bitmaps are recycled whether or not the write succeeded. The path was
        // read beforehand and needs no bitmap.
        storyCoverImage.recycle()
        scaledImageCover.recycle()
        blurredBitmap.recycle()
        mutableBlurredBitmap.recycle()
        mutableBlurredBitmap.recycle()
        blurredBitmap.recycle()
        // The path is returned only if the write completed without an IOException.
        if (written && absolutePath != null) {
            Present(absolutePath)
        } else {
            Absent.instance
        }
    }
    4 -> {
        val backgroundAudioPlayerStatusState = quaternary as PlaybackSettingsReducer
        val backgroundAudioSettingTypeFunction =
          secondary as BackgroundAudioSettingTypeViewItem
        val backgroundAudioPlayBackSettingsModel = primary as BackgroundAudioSelection
        val audiotrackControllerUseCase = tertiary as TrackPlaybackState
        val backgroundAudioTypeSettingsModel = arg as PlaybackSettings
        // Speed, autoplay, repeat, continuous and sleep-timer values are copied unchanged. Only
        // the background audio part of the settings is rebuilt.
        val backgroundAudioState =
          backgroundAudioTypeSettingsModel.speed
        val backgroundAudioPlayBackSettingsModel2 =
          backgroundAudioTypeSettingsModel.autoplayEnabled
        val repeatEnabled =
          backgroundAudioTypeSettingsModel
            .repeatEnabled
        val playbackSettingsModel =
          backgroundAudioTypeSettingsModel
            .continuousEnabled
        val sleepTimerEnabled =
          backgroundAudioTypeSettingsModel
            .sleepTimerEnabled
        // The setting type decides which slot of the preferences receives the captured selection.
        // Any type other than General or Practice throws UnhandledCaseException.
        val backgroundAudioTypeSettings = when (
          backgroundAudioSettingTypeFunction
        ) {
          BackgroundAudioSettingTypeViewItem.General -> {
              BackgroundAudioPreferences.copyWith(
                backgroundAudioTypeSettingsModel.backgroundAudio,
                backgroundAudioPlayBackSettingsModel, null, 6,
              )
          }
          BackgroundAudioSettingTypeViewItem.Practice -> {
              BackgroundAudioPreferences.copyWith(
                backgroundAudioTypeSettingsModel.backgroundAudio,
                null, backgroundAudioPlayBackSettingsModel, 5,
              )
          }
          else -> throw UnhandledCaseException(0)
        }
        // Reduces the given track state with the rebuilt settings and returns the reducer's
        // result.
        backgroundAudioPlayerStatusState.reduce(
          audiotrackControllerUseCase,
          PlaybackSettings(
            backgroundAudioState,
            backgroundAudioPlayBackSettingsModel2,
            repeatEnabled,
            playbackSettingsModel,
            sleepTimerEnabled,
            backgroundAudioTypeSettings,
          ),
        )
    }
    5 -> {
        val fileName = quaternary as String
        val namespace = secondary as String
        val jobData = primary as SearchClientOptions
        val workInfo =
          tertiary as SearchAgent
        val jobInfoProvider = arg as HttpClientSetup
        // Plugins are installed in a fixed order: timeout, optional logging, user agent, response
        // check, default request, then optional compression.
        jobInfoProvider.install(
          TimeoutPlugin.plugin,
          OptionsConfigLambda(jobData, 0),
        )
        val targetsNeedingUpdate = jobData.logLevel as HttpLogLevel
        // The logging plugin is skipped entirely when the configured level is NONE.
        if (targetsNeedingUpdate !=
          HttpLogLevel.NONE
        ) {
            jobInfoProvider.install(
              LoggingPlugin.plugin,
              OptionsConfigLambda(jobData, 1),
            )
        }
        jobInfoProvider.install(UserAgentPlugin.plugin, AgentConfigLambda(workInfo, 1))
        jobInfoProvider.install(ResponseCheckPlugin.plugin, ConfigLambda(27))
        // The default request block carries the two captured strings together with the options.
        val credentialsBlock = CredentialsLambda(fileName, namespace, jobData, 11)
        val requestLogger = DefaultRequestSupport.logger
        jobInfoProvider.install(
          DefaultRequestPlugin.plugin, RequestBlockLambda(5, credentialsBlock),
        )
        jobInfoProvider.expectSuccess = true
        val backoffPolicy = jobData.compression as CompressionType
        // Compression support is installed only for GZIP; every other compression type leaves it
        // out.
        if (backoffPolicy ==
          CompressionType.GZIP) {
            jobInfoProvider.install(CompressionPlugin.plugin, ConfigLambda(27))
        }
        Unit
    }
    6 -> {
        val eventEmitter = quaternary as LanderState
        val onNavigationForm = tertiary as Function1<*, *>
        val navigateToOnboarding = secondary as Function1<*, *>
        val caldeLix = primary as IntValue
        val lazyLazyListScope = arg as ListScope
        // The header row is always added, even when no section's items follow it.
        val modifier = LanderHeaderContent(1, eventEmitter, caldeLix)
        ListScope.addHeaderItem(
          lazyLazyListScope,
          null,
          ComposableBlock(modifier, true, -1032117591),
          3,
        )
        // The selected tab index comes from the IntValue. An index outside the tabs list gives
        // null, so only the header is shown.
        when (
          eventEmitter.tabs
            .getOrNull(caldeLix.intValue())
            ?.section
        ) {
            LanderSection.About -> {
                LanderItems.addSectionItems(
                  lazyLazyListScope, onNavigationForm,
                  navigateToOnboarding,
                  eventEmitter.aboutItems,
                )
            }

            LanderSection.Content -> {
                LanderItems.addSectionItems(
                  lazyLazyListScope, onNavigationForm,
                  navigateToOnboarding, eventEmitter.contentItems,
                )
            }

            LanderSection.Extras -> {
                LanderItems.addSectionItems(
                  lazyLazyListScope, onNavigationForm,
                  navigateToOnboarding,
                  eventEmitter.extraItems,
                )
            }

            else -> Unit
        }
        Unit
    }
    7 -> {
        val signIn = quaternary as SignInResult
        val source = secondary as SignInMethod
        val comeFrom =
          primary as PostLoginHandler
        val segmentAnalyticsManager = comeFrom.analyticsManager
        val appsFlyerAttributionHelper =
          tertiary as SignInRequest
        val storeSignInUserIfExists =
          arg as Maybe<*>
        var user: UserViewItem? = null
        // The user is mapped and set on the analytics manager only when the sign-in result
        // contains one.
        val userId =
          signIn.user
            .getOrNull() as User?
        if (userId != null) {
            user = comeFrom.userMapper.toViewItem(userId)
        }
        if (user != null) {
            segmentAnalyticsManager.setUser(user)
        }
        val premierDayIntroNotificationConfig =
          storeSignInUserIfExists
            .getOrNull() as InviteModel?
        val loginMethod = when (source) {
            // Only email sign-in logs the PIN-accepted event. Every other method is reported as
            // Google.
            SignInMethod.Email -> {
                segmentAnalyticsManager.logEvent(LoginPINAccepted)
                LoginSource.Email
            }

            else -> {
                LoginSource.Google
            }
        }
        if (user != null) {
            // A user created today, by the device's local date, also logs both registration events
            // before the login event.
            if (DateUtils.isToday(user.createdAt.toEpochMillis())) {
                segmentAnalyticsManager.logEvent(CampaignEvent.CompleteRegistration)
                segmentAnalyticsManager.logEvent(RegistrationSuccess)
            }
            // An invite in the argument marks the onboarding as preview-share install; without
            // one, the style is standard.
            val onboardStyleSignInUser = if (premierDayIntroNotificationConfig != null) {
                OnboardStyle.PreviewShareInstall
            } else {
                OnboardStyle.Standard
            }
            val employeeName = user.id
            val segmentUserId = user.email
            val appsFlyerUserId = user.isSubscribed
            val signInScreenSource =
              SignInScreenSource.fromScreen(
                appsFlyerAttributionHelper.screen,
              )
            segmentAnalyticsManager.logEvent(
              LoginComplete(
                appsFlyerUserId, loginMethod,
                onboardStyleSignInUser, signInScreenSource,
                employeeName, segmentUserId,
              ),
            )
        }
        // Smart download activation is logged even when no user could be mapped.
        if (signIn.smartDownloadActivated) {
            segmentAnalyticsManager.logEvent(SettingSmartDownloadActivated)
        }
        // The same sign-in result is passed on unchanged, wrapped in a reactive result.
        ReactiveResults.just(signIn)
    }
    8 -> {
        val coursePlaybackViewModelState = quaternary as CaldeLixLanderViewModel
        val preferredDayCardTitle = secondary as String
        val profileMetaData = primary as NavigationSource
        val id = tertiary as String
        val pair = arg as Pair<*, *>
        val modifier = pair.first as LanderData
        val visibility = pair.second as String
        val originalCourse = modifier.course.get() as CourseItem
        // Looks for the related course whose id matches the captured id. If none matches, the
        // original course is the target.
        val targetSection = originalCourse
          .relatedCourses
          .find { section -> section.id == id } ?: originalCourse
        // When the target is the original course, the guest course, which may be null, goes with
        // it. Otherwise the original course is paired with the related target.
        val updatedCourse = if (targetSection.id == originalCourse.id) {
            modifier.guestCourse.getOrNull() as CourseItem?
        } else {
            originalCourse
        }
        val isRecommendedPerspective =
          coursePlaybackViewModelState.viewItemMapper
        val isNextDayHintVisible = coursePlaybackViewModelState.viewState
        val googlePlayUrl = modifier.caldeLixDay.getOrNull() as CaldeLixDay?
        val secondaryCardTitle =
          isNextDayHintVisible.value as? LoadedState
        // Unlocked days are available only while the view state is LoadedState; in any other state
        // the list is empty.
        val nextDayDescription = if (secondaryCardTitle == null) {
            emptyList()
        } else {
            secondaryCardTitle.content.days.filter { dayViewItem -> dayViewItem.isUnlocked }
        }
        val appScreenName = modifier.playbackInfo.state
        val versionCode = modifier.featureState.isEnabled
        val isCompleted =
          isNextDayHintVisible.value is CompletedState
        val secondaryTitle = modifier.items
        val secondaryFormattedDate =
          modifier.showNextDay
        val caldeLixLanderIntroViewItem =
          LanderViewInput(
            targetSection, updatedCourse,
            googlePlayUrl, nextDayDescription,
            appScreenName, versionCode,
            isCompleted, preferredDayCardTitle,
            profileMetaData, secondaryTitle,
            visibility, secondaryFormattedDate,
          )
        // Returns the view item the mapper builds from the assembled input.
        isRecommendedPerspective.map(caldeLixLanderIntroViewItem)
    }
    9 -> {
        val introScreenViewModelState = quaternary as AnimatedValue
        val introAnimationState =
          secondary as AnimationTarget
        @Suppress("UNCHECKED_CAST")
        val callback = tertiary as ((Any?) -> Any?)?
        val canvasRef = primary as Ref.BooleanRef
        val animationState = arg as AnimationFrame
        // Syncs the frame with the animated value's internal state before reading the frame's
        // value.
        AnimationSupport.updateState(
          animationState,
          introScreenViewModelState.internalState,
        )
        val currentAction =
          animationState.valueState
        val debugLogLevel =
          AnimatedValue.clamp(
            introScreenViewModelState,
            currentAction.value,
          )
        // A clamped value differs from the frame's value. It is then written to both states, the
        // frame is cancelled and the flag is set. The callback runs in both branches.
        if (debugLogLevel != currentAction.value) {
            introScreenViewModelState.internalState.
                valueState.
                value = debugLogLevel
            introAnimationState.valueState.value = debugLogLevel
            callback?.invoke(introScreenViewModelState)
            animationState.cancel()
            canvasRef.element = true
        } else {
            callback?.invoke(introScreenViewModelState)
        }
        Unit
    }
    10 -> {
        val resumeTime = primary as MutableValue
        val lastSavedState = secondary as RepeatingTransition
        val playbackContext = tertiary as Ref.FloatRef
        val coroutineContext = quaternary as CoroutineScope
        val newTimeMillis = (arg as Long)
        // A stored holder supplies the current time. Otherwise the frame time given as the
        // argument is used.
        val lastSaveTimeMillis = resumeTime.value as ValueHolder?
        val currentTimeMillis =
          if (lastSaveTimeMillis != null) {
              (
                lastSaveTimeMillis
                  .value as
                  Number
              )
            .toLong()
          } else {
              newTimeMillis
          }
        val animator =
          lastSavedState.startTime
        val pauseEntry =
          lastSavedState.animations
        // Long.MIN_VALUE marks a transition that has not started. A new start time, along with
        // restart flags on every child, is also forced whenever the duration scale changes between
        // frames.
        if (animator == Long.MIN_VALUE || playbackContext
            .element !=
          AnimationSupport.durationScale(coroutineContext.coroutineContext)
        ) {
            lastSavedState
              .startTime =
              newTimeMillis
            val renderedLines =
              pauseEntry.content
            val sentenceCount =
              pauseEntry.size
            for (sentenceIndex in 0 until sentenceCount) {
                (
                  renderedLines
                  [sentenceIndex] as
                  TransitionValue
                )
                .restartPending =
                  true
            }
            playbackContext.
                element = AnimationSupport.durationScale(coroutineContext.coroutineContext)
        }
        val playbackSpeed = playbackContext
          .element
        // A scale of zero skips time entirely. Every child jumps to its target value and is
        // flagged to restart.
        if (playbackSpeed == 0.0f) {
            val sentencesAlignmentStates =
              pauseEntry.content
            val sentencesAlignmentStateCount =
              pauseEntry.size
            for (sentencesAlignmentStateIndex in 0 until sentencesAlignmentStateCount) {
                val sentencesAlignmentState =
                  sentencesAlignmentStates[sentencesAlignmentStateIndex] as
                    TransitionValue
                sentencesAlignmentState
                  .valueState
                  .value =
                  sentencesAlignmentState
                    .animation
                    .targetValue
                sentencesAlignmentState.restartPending = true
            }
        } else {
            // Elapsed time is divided by the scale. For example, a current time of 1600 with a
            // start of 1000 and a scale of 2 gives 300 ms of animation time.
            val elapsedMillisAdjustedForSpeed =
              ((currentTimeMillis
                - lastSavedState.
                    startTime) / playbackSpeed).toLong()
            val sentencesAlignmentStates =
              pauseEntry.content
            val sentencesAlignmentStateCount =
              pauseEntry.size
            var hasFinishedAnimating = true
            for (sentencesAlignmentStateIndex in 0 until sentencesAlignmentStateCount) {
                val animationArrayItem =
                  sentencesAlignmentStates[sentencesAlignmentStateIndex] as
                    TransitionValue
                if (!animationArrayItem.isFinished) {
                    animationArrayItem.owner.
                        refreshNeeded.
                        value = false
                    // A child flagged for restart takes the current elapsed time as its offset, so
                    // its own clock starts from zero.
                    if (animationArrayItem.restartPending) {
                        animationArrayItem.restartPending = false
                        animationArrayItem.startOffset = elapsedMillisAdjustedForSpeed
                    }
                    val timeSinceAnimationResleased =
                      elapsedMillisAdjustedForSpeed -
                        animationArrayItem.startOffset
                    animationArrayItem
                      .valueState.
                      value =
                      animationArrayItem.animation.valueAt(timeSinceAnimationResleased)
                    // Each unfinished child is sampled at its own elapsed time and then marked
                    // finished once its animation reports completion.
                    animationArrayItem.isFinished = animationArrayItem.animation.isFinishedAt(timeSinceAnimationResleased)
                }
                if (!animationArrayItem.isFinished) {
                    hasFinishedAnimating = false
                }
            }
            // The transition stays running while any child is still unfinished.
            lastSavedState.
                runningState.
                value = !hasFinishedAnimating
        }
        Unit
    }
    11 -> {
        val signInManager = quaternary as SignInManager
        val googleLoginWorldId = secondary as SignInScreenViewModel
        val navigateToTutorial = primary as MutableValue
        val onClick = tertiary as MutableValue
        val it = arg as LauncherResult
        // Only RESULT_OK is processed; any other result code does nothing.
        if (it.resultCode ==
          Activity.RESULT_OK) {
            val data = it.data
            val signInResultProcessor =
              SignInIntentReader.logger
            val result =
              Status.g
            // Missing intent data produces a result with no account and the status held in result.
            val signInMethodState = if (data ==
              null) {
                SignInIntentResult(null, result)
            } else {
                val goggleSignInStatus =
                  data.
                    getParcelableExtra<Status>(
                      "googleSignInStatus",
                    )
                val signInAccount =
                  data.
                    getParcelableExtra<GoogleSignInAccount>(
                      "googleSignInAccount",
                    )
                // Without an account, the status stored in the intent is used, falling back to the
                // one held in result.
                if (signInAccount ==
                  null) {
                    val _status = goggleSignInStatus ?: result
                    SignInIntentResult(null, _status)
                } else {
                    SignInIntentResult(signInAccount, Status.e)
                }
            }
            val status = signInMethodState.status
            val signInAccount = signInMethodState.account
            // A task succeeds only when the status is successful and an account is present.
            // Otherwise it fails with an error built from the status.
            val task = if (status.isSuccess &&
              signInAccount != null) {
                Tasks.forResult(signInAccount)
            } else {
                Tasks.forException<GoogleSignInAccount>(ApiErrors.fromStatus(status))
            }
            // The task is read synchronously here, and only when it succeeded.
            if (task.isSuccessful) {
            val result1 = (task.result as GoogleSignInAccount)
            // The resolved state is stored first. It is then read back together with the other
            // flag to decide whether to send the finished event.
            navigateToTutorial.value = SignInStateMapper.resolve(
              result1,
              signInManager,
            )
            val userSigningIn = onClick.value as Boolean
            val googleLoginWorldId2 = navigateToTutorial.value as Boolean
            val reconnectErrorThrottlerEvent =
              googleLoginWorldId::handleEvent
            // The finished event is sent only when both flags are true.
            if (userSigningIn &&
              googleLoginWorldId2) {
                val event =
                  GoogleSignInFinished
                reconnectErrorThrottlerEvent.
                    invoke(event)
            }
            }
        }
        Unit
    }
    else -> {
        val store = quaternary as NotificationSettingsViewModel
        val channelId = primary as NotificationCategory
        val notificationsPage = tertiary as SettingsNavigator
        val context = secondary as Context
        val section = arg as DialogBuilder
        // The title and message are both formatted with the category name.
        val localNotificationManager = store.strings
        section.setTitle(
          localNotificationManager.format(
            R.string.notifications_disabled_warning_title,
            channelId.name,
          ),
        )
        section.setMessage(
          localNotificationManager.format(
            R.string.notifications_disabled_warning_description,
            channelId.name,
          ),
        )
        // The positive button opens settings through the captured navigator and context, and the
        // negative button dismisses the dialog.
        section.setPositiveButton(
          ContextActionLambda(store, notificationsPage, context, 9),
          R.string.settings,
        )
        section.setNegativeButton(
          DismissAction(16, store, notificationsPage),
          R.string.dismiss,
        )
        Unit
    }
  }
}
