/*
 * Gathers standalone extension helpers for views, fragments, navigation, sharing, notifications,
 * URIs and RxJava subscriptions. The functions hold no shared state and do not call one another.
 * The navigation, browser and share helpers catch exceptions and log them through Logger2 rather
 * than letting them propagate. saveShareImage returns a content Uri that a caller can pass to
 * shareImage, which grants the receiving app read access to it.
 */
package app.util3

import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.log.Logger2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.io.FileOutputStream
import org.quasania.android.R

/**
 * No-op lambdas taking three to eight arguments of any type, for places that need a callback of
 * that arity but not its values.
 */
val ignoreArg3 = { _: Any?, _: Any?, _: Any? -> }

val ignoreArg4 = { _: Any?, _: Any?, _: Any?, _: Any? -> }

val ignoreArg5 = { _: Any?, _: Any?, _: Any?, _: Any?, _: Any? -> }

val ignoreArg6 = { _: Any?, _: Any?, _: Any?, _: Any?, _: Any?, _: Any? -> }

val ignoreArg7 = { _: Any?, _: Any?, _: Any?, _: Any?, _: Any?, _: Any?, _: Any? -> }

val ignoreArg8 = { _: Any?, _: Any?, _: Any?, _: Any?, _: Any?, _: Any?, _: Any?, _: Any? -> }

fun View.announceMessage(message: String) {
    announceForAccessibility(message)
}

/**
 * The composition is disposed when the fragment's view lifecycle is destroyed, not the fragment
 * itself, so this must be called while the fragment has a view lifecycle and a context.
 */
fun Fragment.composeViewFor(viewContent: @Composable () -> Unit): ComposeView {
    val composeView: ComposeView = ComposeView(requireContext()).also {
        it.id = View.generateViewId()
        it.setTag(R.id.compose_view_saveable_id_tag, javaClass.name)
        it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this.viewLifecycleOwner))
        it.setContent(viewContent)
    }
    return composeView
}

/**
 * Creates the channel with high importance only when no channel with that id exists, so an
 * existing channel keeps its current name, description and importance.
 */
public fun Context.ensureNotificationChannel(channel: app.notifications.ChannelData): NotificationManager {
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (notificationManager.getNotificationChannel(channel.id) == null) {
        val notificationChannel =
            NotificationChannel(channel.id, channel.name, NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.description = channel.description
        // Register the channel with the system
        notificationManager.createNotificationChannel(notificationChannel)
    }
    return notificationManager
}

fun Context.saveShareImage(): Uri {
    // toBitmap renders the drawable at its intrinsic size.
    val bitmap: Bitmap = (resources.getDrawable(R.drawable.ic_rectangle_logo, null) as Drawable).toBitmap()

    // mkdirs does nothing when the folder already exists, so repeated calls reuse the same cache
    // folder.
    val cachePath: File = File(cacheDir, "share").apply { mkdirs() }

    // Every call overwrites the same file, so a Uri returned earlier points at the latest image.
    val file = File(cachePath, "image.png")
    // PNG is lossless, so the quality value 100 has no effect; use closes the stream even if
    // compression throws.
    FileOutputStream(file).use { outputStream ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.flush()
    }

    // The authority must match a FileProvider in the manifest whose paths cover cache/share, or
    // getUriForFile throws IllegalArgumentException.
    return FileProvider.getUriForFile(this, "$packageName.provider", file)
}

public fun Context.isDarkMode(): Boolean {
    // uiMode packs several flag groups, and the mask keeps only the night bits; with null
    // resources the result is null and the function returns false.
    val currentNightMode = resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
}

/**
 * True only when the whole string ends in lowercase ".m3u8", so an upper-case extension or a
 * trailing query or fragment gives false.
 */
public fun android.net.Uri.isHlsUri(): Boolean {
    val fileName = toString()
    val extensionEnd = fileName.endsWith(".m3u8", ignoreCase = false)
    return if (extensionEnd) {
        extensionEnd
    } else {
        false
    }
}

/**
 * Accepts http, https and ftp in any letter case; a Uri without a scheme returns false.
 */
public fun android.net.Uri.isHttpUri(): Boolean {
    val scheme = scheme
    return if (scheme != null)
        scheme.equals("http", ignoreCase = true)
            || scheme.equals("https", ignoreCase = true)
            || scheme.equals("ftp", ignoreCase = true)
    else false
}

/**
 * Logs each error and passes it downstream unchanged, so the stream still ends with that error.
 */
public fun Observable<Any>.logErrors(): Observable<Any> =
    doOnError { Logger2.error(it) }

/**
 * Tries one fixed browser package first, then clears the package so the system picks any
 * ACTION_VIEW handler, and only logs when none exists; NEW_TASK allows starting from a
 * non-activity context.
 */
public fun Context.openInBrowser(link: Uri) {
    Logger2.info("Navigate to browser $link")
    val intent = Intent(Intent.ACTION_VIEW, link).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        setPackage("com.android.chrome")
    }
    try {
        startActivity(intent, null)
    } catch (e: ActivityNotFoundException) {
        try {
            intent.setPackage(null)
            startActivity(intent, null)
        } catch (e2: ActivityNotFoundException) {
            Logger2.error("No browser available to open $link", e2)
        }
    }
}

/**
 * Exactly 500 ms rounds down: 1500 gives 1, 1501 gives 2. For negative input the remainder is
 * never above 500, so -1600 gives -1.
 */
internal fun roundToSeconds(ms: Long): Int = (ms / 1000).toInt() + if (ms % 1000 > 500) 1 else 0

/** Safe direct fragment dismiss variant */
public fun DialogFragment.dismissIfAdded() {
    if (isAdded) dismiss()
}

// Navigates unless the current destination is known and differs from the given id
public fun NavController.navigateIfCurrentDestination(currentDestinationId: Int, directions: NavDirections): Boolean {
    if (currentBackStackEntry != null &&
        currentBackStackEntry!!.destination.id != currentDestinationId
    ) {
        return false
    }
    // Returns true only when navigate completes; any exception, such as an action unknown to the
    // current destination, is logged and returns false.
    return try {
        navigate(directions)
        true
    } catch (e: Exception) {
        Logger2.error(e)
        false
    }
}

/**
 * Same catch-and-log as above without the destination check.
 */
public fun NavController.navigateSafely(directions: NavDirections) =
    try {
        navigate(directions)
        true
    } catch (e: Exception) {
        Logger2.error(e)
        false
    }

/**
 * popBackStack's Boolean result is dropped, so callers cannot tell whether anything was popped.
 */
public fun NavController.popBackStackSafely() {
    try {
        popBackStack()
    } catch (e: Exception) {
        Logger2.error(e)
    }
}

// Pops unless the current destination is known and differs from the given id
public fun NavController.popBackStackIfDestination(currentDestinationId: Int) {
    if (currentBackStackEntry != null &&
        currentBackStackEntry!!.destination.id != currentDestinationId
    ) {
        return
    }
    try {
        popBackStack()
    } catch (e: Exception) {
        Logger2.error(e)
    }
}

// Navigates up unless the current destination is known and differs from the given id
public fun NavController.navigateUpIfDestination(currentDestinationId: Int) {
    if (currentBackStackEntry != null &&
        currentBackStackEntry!!.destination.id != currentDestinationId
    ) {
        return
    }
    try {
        navigateUp()
    } catch (e: Exception) {
        Logger2.error(e)
    }
}

public fun android.app.Dialog.expandBottomSheet() {
    // Throws ClassCastException for any Dialog that is not a BottomSheetDialog, and returns
    // quietly when the sheet container is not found.
    val bottomSheet = (this as BottomSheetDialog).findViewById<FrameLayout?>(R.id.design_bottom_sheet) ?: return
    // Assigning the params back makes the view apply the new MATCH_PARENT height.
    bottomSheet.layoutParams.apply {
        height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = this
    }
    setCanceledOnTouchOutside(false)
    bottomSheet.clipChildren = true
    bottomSheet.clipToPadding = true
    bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    // Opens fully expanded, skips the collapsed state and disables dragging, so neither dragging
    // nor an outside tap closes the sheet.
    BottomSheetBehavior.from(bottomSheet).apply {
        state = BottomSheetBehavior.STATE_EXPANDED
        skipCollapsed = true
        isDraggable = false
    }
}

/**
 * Sends deepLink as plain text through the system chooser; a null or blank title adds no
 * EXTRA_TITLE, and failures are logged as warnings.
 */
public fun app.ui.base.BaseActivity.shareText(title: String?, deepLink: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        if (!title.isNullOrBlank()) putExtra(Intent.EXTRA_TITLE, title)
        putExtra(Intent.EXTRA_TEXT, deepLink)
        type = "text/plain"
    }
    try {
        val shareIntent = Intent.createChooser(sendIntent, null).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        startActivity(shareIntent, null)
    } catch (e: Exception) {
        Logger2.warn(e)
    }
}

public fun Context.shareImage(uri: Uri?, deepLink: String) {
    try {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, deepLink)
            type = "text/plain"
            clipData = ClipData.newUri(contentResolver, null, uri)
            // Assigning flags replaces any earlier ones, leaving only the read grant for the Uri
            // carried in clipData.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        val shareIntent = Intent.createChooser(sendIntent, null).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        startActivity(shareIntent, null)
    } catch (e: Exception) {
        Logger2.warn(e)
    }
}

/**
 * Delivers terminal events on the Android main thread; the returned Disposable is the caller's to
 * dispose to stop delivery.
 */
public fun Completable.subscribeCompletable(onComplete: Action, onError: Consumer<Throwable>) =
    observeOn(AndroidSchedulers.mainThread())
        .subscribe(onComplete, onError)

public fun <T : Any> Single<T>.subscribeSingle(onNext: Consumer<in T>, onError: Consumer<Throwable>) =
    observeOn(AndroidSchedulers.mainThread())
        .subscribe(onNext, onError)

public fun <T : Any> Flowable<T>.subscribeFlowable(onNext: Consumer<in T>, onError: Consumer<Throwable>) =
    observeOn(AndroidSchedulers.mainThread()).hide()
        .subscribe(onNext, onError)

/**
 * Ignores completion and logs any error with the given message; no scheduler is applied, so the
 * error callback runs on the emitting thread.
 */
public fun Completable.subscribeWithError(errorMessage: String) =
    subscribe({}, { Logger2.error(errorMessage, it) })

/**
 * Discards every item and logs any error with the given message, on the emitting thread.
 */
public fun <T : Any> Flowable<T>.subscribeFlowableWithError(errorMessage: String) =
    subscribe({}, { Logger2.error(errorMessage, it) })
