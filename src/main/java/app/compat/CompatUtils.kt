/*
 * Groups version-dependent helpers around Android services: audio profile and device queries,
 * back-callback registration, package and activity lookups, Google ID bundle parsing, and
 * accessibility, input and Bundle accessors. Each package-manager helper takes the typed-flags
 * overload on API 33 and above, falling back to the int-flag call if that method is missing at
 * runtime. Two composables host a WebView: WebPageOverlay builds it once and loads the URL on each
 * update, while WebPageContent keeps a visibility flag that the page's load callback clears,
 * fading the view in and removing the centered getPrsErrorCloseButton element.
 */
package app.compat

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioProfile
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.UserManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.viewinterop.AndroidView
import app.auth.GoogleIdCredential
import app.components.getPrsErrorCloseButton
import app.functions3.QueryContext
import app.media.AudioUtil
import app.service.task.AudioProfileSet
import app.service.task.ChannelEntry
import app.theme.LocalMentalHealthThemeConfig
import app.webview.WebViewClientAdapter
import com.google.android.gms.internal.measurement.pb_2
import com.google.common.collect.ImmutableList
import com.google.common.primitives.Ints
import f2.u_2

// 3 when Health Connect is available and this is not a profile user, otherwise 1.
fun getUserTypeCode(context: Context): Int {
    // The cast assumes the "user" service always exists; because isProfile is checked first, a
    // profile user gets 1 whether or not Health Connect is present.
    val userManager = context.getSystemService("user") as UserManager
    return if (userManager.isProfile || context.getSystemService("healthconnect") == null) 1
    else 3
}

/**
 * Builds a map from each PCM or surround format to the union of channel masks that direct profiles
 * report for it, then wraps one ChannelEntry per format together with the two caller lists, which
 * are passed through untouched. Example: the seed holds 2 to {12}; a profile of format 2 with
 * masks [12, 252] merges to 2 to {12, 252}, since the set drops the duplicate 12.
 */
fun AudioManager.queryDirectAudioProfiles(
    qc: QueryContext,
    profileList: ImmutableList<*>,
    extraList: List<Any>,
): AudioProfileSet {
    val profiles = getDirectProfilesForAttributes(qc.c())
    // A HashMap, so the order of the ChannelEntry items later built from it follows hash
    // iteration, not the order in which profiles were reported.
    var h3: MutableMap<Int, HashSet<Int>> = HashMap()
    // 16-bit PCM with a stereo channel mask is always included.
    h3[2] = HashSet(Ints.asList(12))
    for (interfaceProfile: AudioProfile in profiles){
        // Profiles whose encapsulation type is 1 are skipped, and so are formats that are neither
        // PCM nor keys of SURROUND_ENCODINGS.
        if(interfaceProfile.encapsulationType != 1) {
            val format: Int = interfaceProfile.format
            if(AudioUtil.isPcmEncoding(format) || AudioProfileSet.SURROUND_ENCODINGS.containsKey(format)) {
                // A format seen again adds its masks to the existing set instead of replacing it,
                // so masks from every matching profile accumulate.
                if(h3.containsKey(format)){
                    (h3[format] as HashSet<Int>).addAll(Ints.asList(*interfaceProfile.channelMasks))
                } else {
                    h3[format] = HashSet(Ints.asList(*interfaceProfile.channelMasks))
                }
            }
        }
    }
    val set4: ImmutableList.Builder<ChannelEntry> = ImmutableList.builder()
    for ((key1, value1) in h3) {
        set4.add(ChannelEntry(key1, value1))
    }
    val captionCues2 = set4.build()
    return AudioProfileSet(captionCues2, profileList, extraList)
}

fun AudioManager.getAudioDeviceForAttributes(qc: QueryContext): AudioDeviceInfo? {
    // Only the first device is returned; an empty list gives null.
    return getAudioDevicesForAttributes(qc.c()).let { if (it.isEmpty()) null else it[0] }
}

fun registerBackCallback(
    host: CollectionAdapter,
    callback: ChangeCallback?,
) {
    // Nothing happens when the callback is null or the host has no dispatcher;
    // unregisterBackCallback must receive the same instance to remove it.
    callback?.let { host.findOnBackInvokedDispatcher()?.registerOnBackInvokedCallback(1_000_000, it) }
}

fun resolveActivityCompat(
    pm: PackageManager,
    intent: Intent
): ResolveInfo? = when {
    // Both branches request MATCH_DEFAULT_ONLY, so the result matches on every version;
    // resolveActivity returns null when no activity matches.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
        try {
            pm.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
        } catch (_: NoSuchMethodError) {
            @Suppress("DEPRECATION")
            pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        }
    }
    else -> {
        pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
    }
}

/**
 * id and idToken are required: a missing value fails the !! check, and that exception, like any
 * other thrown while reading, is rethrown wrapped in pb_2. The other fields may be null.
 */
fun parseGoogleIdCredential(data: Bundle): GoogleIdCredential {
    try {
        val idKey = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID"

        val idTokenKey = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"
        val displayNameKey = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME"
        val familyNameKey = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME"
        val givenNameKey = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME"
        val profilePictureUriKey =
            "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI"
        val phoneNumberKey = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER"

        return GoogleIdCredential(
            id = data.getString(idKey)!!,
            idToken = data.getString(idTokenKey)!!,
            displayName = data.getString(displayNameKey),
            familyName = data.getString(familyNameKey),
            givenName = data.getString(givenNameKey),
            profilePictureUri =
            if (Build.VERSION.SDK_INT >= 33) {
                // The class-typed overload exists only from API 33, hence the branch and the
                // deprecated untyped read below it.
                data.getParcelable(profilePictureUriKey, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelable<Uri>(profilePictureUriKey)
            },
            phoneNumber =
            data.getString(phoneNumberKey)
        )
    } catch (e: Exception) {
        throw pb_2(e, 6)
    }
}

/**
 * Flags are 0, so only the basic PackageInfo fields are filled; a package that is not installed
 * raises NameNotFoundException, which is not caught here.
 */
fun PackageManager.getPackageInfoCompat(packageName: String): PackageInfo =
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            try {
                getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } catch (_: NoSuchMethodError) {
                @Suppress("DEPRECATION")
                getPackageInfo(packageName, 0)
            }
        }
        else -> {
            @Suppress("DEPRECATION")
            getPackageInfo(packageName, 0)
        }
    }

/**
 * GET_META_DATA is requested so the returned ActivityInfo carries its metaData bundle.
 */
fun PackageManager.getActivityInfoCompat(componentName: ComponentName): ActivityInfo =
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            try {
                getActivityInfo(
                    componentName,
                    PackageManager.ComponentInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                )
            } catch (_: NoSuchMethodError) {
                @Suppress("DEPRECATION")
                getActivityInfo(componentName, PackageManager.GET_META_DATA)
            }
        }
        else -> {
            @Suppress("DEPRECATION")
            getActivityInfo(componentName, PackageManager.GET_META_DATA)
        }
    }

/**
 * Counterpart to registerBackCallback; with a null callback or no dispatcher it does nothing.
 */
fun unregisterBackCallback(
    host: CollectionAdapter,
    callback: ChangeCallback?,
) {
    callback?.let { host.findOnBackInvokedDispatcher()?.unregisterOnBackInvokedCallback(it) }
}

/**
 * Delegates straight to the class-typed overload, which checks the stored item against clazz.
 */
fun <T> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    getParcelable(key, clazz)

fun <T> Bundle.getParcelableArrayListCompat(key: String, clazz: Class<T>): ArrayList<T>? =
    getParcelableArrayList(key, clazz)

fun AccessibilityNodeInfo.isNodeTextSelectable(): Boolean =
    isTextSelectable

fun AccessibilityNodeInfo.getNodeUniqueId(): String? =
    uniqueId

/**
 * The same Compose rect, converted to a RectF, serves as both the editor bounds and the
 * handwriting bounds.
 */
fun applyEditorBoundsInfo(builder: CursorAnchorInfo.Builder, bounds: Rect) {
    builder.setEditorBoundsInfo(
            EditorBoundsInfo.Builder()
                .setEditorBounds(bounds.toAndroidRectF())
                .setHandwritingBounds(bounds.toAndroidRectF())
                .build()
        )
}

/**
 * JavaScript and DOM storage are enabled before the client is attached; onLoad and onUrlChange go
 * to WebViewClientAdapter, and no page is loaded here.
 */
fun createWebView(
    onLoad: () -> Unit,
    onUrlChange: (String) -> Unit,
    url: String,
    context: Context
): WebView {
    return WebView(context).apply {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        webViewClient = WebViewClientAdapter(1, onLoad, onUrlChange)
        settings.apply {
            loadsImagesAutomatically = true
            // Algorithmic darkening exists only from API 33, so older devices keep the default
            // rendering.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                isAlgorithmicDarkeningAllowed = true
            }
        }
    }
}

@Composable
fun WebPageContent(
    modifier: Modifier,
    modifier2: Modifier = Modifier,
    url: String,
    onRedirect: (String) -> Unit,
) {
    // remember keeps the flag across recompositions; it starts true and only the overlay's onClick
    // sets it to false.
    var visible by remember { mutableStateOf(true) }
    Box(modifier = modifier) {
        // Trace: visible true gives alpha 0, so the page is hidden while the centered element
        // shows; once the load callback fires, visible becomes false, alpha goes to 1 and the
        // element leaves composition.
        WebPageOverlay(
            modifier = Modifier.alpha(if (visible) 0f else 1f),
            onClick =  { visible = false },
            url = url,
            onRedirect = onRedirect
        )

        if (visible) {
            val color = u_2.d
            // Padding and image size come from the current theme config, read at composition time.
            getPrsErrorCloseButton(
                modifier = Modifier.padding(LocalMentalHealthThemeConfig.current.contentPadding)
                    .align(Alignment.Center),
                imageSize = LocalMentalHealthThemeConfig.current.imageSize,
                tint = color
            )
        }
    }
}

@Composable
fun WebPageOverlay(
    modifier: Modifier,
    onClick: () -> Unit,
    url: String,
    onRedirect: (String) -> Unit,
) {
    // The factory runs once per view and passes onClick as the page-load callback; update calls
    // loadUrl on each run, so loading happens here.
    AndroidView(
        factory = { context -> createWebView(onClick, onRedirect, url, context) },
        modifier = modifier,
        update = { webView -> webView.loadUrl(url) }
    )
}
