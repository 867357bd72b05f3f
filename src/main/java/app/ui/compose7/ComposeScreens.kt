/*
 * Collects font-loading hooks for subclasses, static helpers and Jetpack Compose screens in one
 * abstract class. Subclasses supply the typeface factories; the shared resource path writes a font
 * into a temporary cache file, loads it and then deletes the file. The companion's helpers reach
 * the WebView support-library glue by reflection, map a track's playback state to a play-button
 * state, copy Parcelables through a Parcel and rebuild a JSON format from an existing one. Its
 * composables draw course day items, session rows, highlights and prompts. Metadata picks one
 * Metadata* variant by type, and most of those variants lay out through MetadataRow.
 */
package app.ui.compose7

import accessibility.isScreenReaderEnabled
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.login.ui.AuthScreenContent
import app.playlist3.SessionRowViewItem
import app.signin.CreateAccountViewItem
import badges.toBadge
import bento.BentoBoxCard
import buttons.TextActionButton
import cards.CardLayout
import cards.CardSize
import cards.SessionCard
import dates.CalendarDate
import dividers.ListDivider
import fontprovider.FontEntry
import fontresources.FontFamilyEntry
import gradients.HeaderGradientHeight
import highlights.HighlightEvent
import highlights.HighlightScreenContent
import highlights.HighlightScreenState
import highlights.HighlightedTextItem
import icons.MetadataIcon
import images.RemoteImage
import indicators.CurrentDayIndicator
import caldelix.DayCompleted
import caldelix.DayCurrent
import caldelix.DayInProgress
import caldelix.CaldeLixDayContent
import caldelix.CaldeLixEvent
import caldelix.CaldeLixFooter
import caldelix.CaldeLixHeader
import caldelix.CaldeLixTabs
import app.dorlenix.CaldeLixViewItem
import caldelix.caldeLixItems
import java.io.File
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import jsonformat.DiscriminatorMode
import jsonformat.JsonFormat
import jsonformat.JsonFormatBuilder
import jsonformat.JsonFormatConfig
import jsonformat.JsonFormatImpl
import jsonmodules.EmptySerialModule
import jsonvalidation.PolymorphismCollector
import labels.NewLabel
import lists.rememberListState
import locks.LockIcon
import markers.LeadingMarker
import metadata.MetadataContent
import metadata.MetadataType
import modifiers.clickableWithDescription
import modifiers.thenIf
import modifiers.withTestTag
import moments.MomentBentoViewItem
import org.quasania.android.R
import org.quasania.presentation.analytics.UntrackedOrigin
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import app.theme.LocalAppColors
import playbutton.PlayButtonDownload
import playbutton.PlayButtonError
import playbutton.PlayButtonHidden
import playbutton.PlayButtonLoading
import playbutton.PlayButtonOffline
import playbutton.PlayButtonPlay
import playbutton.PlayButtonPreview
import playbutton.PlayButtonResume
import playbutton.PlayButtonState
import scaffolds.AuthScaffold
import scaffolds.IntroCourseScaffold
import scopes.KindFilter
import scopes.MemberLookup
import scopes.NameFilters
import screens.ScreenArguments
import theme.appColors
import theme.appDimens
import theme.appTypography
import app.theme.LocalDimens
import app.theme.LocalTypography
import typescale.scaledSp
import viewitems.ViewItemList
import webviews.WebViewLoaders

abstract class ComposeScreens {

    /**
     * The kind argument is not stored in any field, so it affects nothing beyond the check below.
     */
    constructor(kind: Int) {
        // Every kind except 15 allocates a map that is not kept.
        if (kind != 15) {
            ConcurrentHashMap<Any, Any>()
        }
    }

    constructor()

        /**
         * The base version always throws IllegalStateException, so a caller gets a Typeface only
         * from a subclass that overrides this; the message ties the call to API 29 and above.
         */
        open fun createTypefaceWithFallback(
            context: Context,
            fontFamily: List<*>,
            style: Int
        ): Typeface {
            throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

        /**
         * Returns null when getFontCacheFile yields no file, when writeFontFile reports failure,
         * or when a RuntimeException is thrown while writing or loading. Otherwise it returns the
         * Typeface loaded from the temporary file's path. The run block makes the cache File the
         * receiver, which is why path and delete() refer to that file.
         */
        open fun createFromResourceFile(
            context: Context,
            filePath: Resources,
            file: Int,
            rawResId: String?,
            flags: Int
        ) =
            getFontCacheFile(context)?.run<File, Typeface?> {
                try {
                    if (writeFontFile(this, filePath, file)) {
                        Typeface.createFromFile(path)
                    } else {
                        null
                    }
                } catch (ignore: RuntimeException) {
                    // Ignore. Will return null.
                    null
                } finally {
                    // Runs on every exit path, including a caught exception, so the temporary font
                    // file never outlives this call.
                    delete()
                }
            }

        /**
         * Subclass hooks; the nullable return types let an implementation report that it built
         * nothing.
         */
        abstract fun createFromFontFiles(context: Context, fontFamily: Array<FontEntry>, style: Int): Typeface?

        abstract fun createFromFontInfo(
            context: Context,
            entry: FontFamilyEntry,
            resources: Resources,
            style: Int
        ): Typeface?

        abstract fun createWithCallback(
            familyName: String,
            style: Function1<*, *>,
        ): ComposeScreens?

        abstract fun createDefault(): Any?

    companion object {
        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        // On API 28 and above the class loader comes from WebViewLoaders. Below that, the hidden
        // static WebView.getFactory() is called by reflection and the loader of the returned
        // object's class is used. The support-library glue class is then resolved through that
        // loader, and its static no-argument factory method is invoked. Its result is cast to
        // InvocationHandler, and a mismatch throws ClassCastException. Lookup failures in that
        // final step surface as the declared checked exceptions.
        fun getWebViewProviderFactory(): InvocationHandler {
            val loader: ClassLoader?
            if (Build.VERSION.SDK_INT >= 28) {
                loader = WebViewLoaders.getWebViewClassLoader()
            } else {
                val factory: Any = try {
                    val declaredMethod: Method =
                        WebView::class.java.getDeclaredMethod("getFactory", *arrayOfNulls(0))
                    // getFactory is found with getDeclaredMethod rather than getMethod, so access
                    // checks are lifted before invoking it.
                    declaredMethod.isAccessible = true
                    // A null receiver is passed because getFactory is invoked as a static method.
                    declaredMethod.invoke(null, *arrayOfNulls<Any>(0))
                } catch (e: NoSuchMethodException) {
                    // Reflection failures on the pre-28 path are rethrown unchecked, so they do
                    // not reach callers as the checked types this method declares.
                    throw RuntimeException(e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                }
                // When the factory's class comes from the bootstrap loader this is null, and
                // Class.forName then searches the bootstrap loader.
                loader = factory.javaClass.classLoader
            }
            // Passing false loads the class without running its static initializers; they run when
            // the static method is invoked below.
            return Class.forName(
                "org.chromium.support_lib_glue.SupportLibReflectionUtil",
                false,
                loader
            )
                .getDeclaredMethod("createWebViewProviderFactory", *arrayOfNulls(0))
                .invoke(null, *arrayOfNulls<Any>(0)) as InvocationHandler
        }

        @JvmStatic
        fun describeValue(value: Any, message: String): String {
            return "$message value: $value"
        }

        @JvmStatic
        fun resolvePlayButtonState(playbackState: TrackPlaybackState, canDownload: Boolean): PlayButtonState {
            val errorState = playbackState.errorState
            val track = playbackState.track
            // An error wins over everything else, even while the track is still loading.
            if (errorState.hasError) {
                return PlayButtonError
            }
            val loadingState = playbackState.loadingState
            // Any of the states below is reached only when the track is neither loading nor
            // preparing; either of those flags yields PlayButtonLoading at the end.
            if (!loadingState.isLoading && !loadingState.isPreparing) {
                if (playbackState.offlineState.isOffline) {
                    return PlayButtonOffline
                }
                // Compared with ==, so this relies on UntrackedOrigin's equals, which for a Kotlin
                // object is identity.
                if (playbackState.source.origin == UntrackedOrigin) {
                    return PlayButtonHidden
                }
                if (playbackState.previewState.isPreview) {
                    return PlayButtonPreview(track.id)
                }
                val isDownloadable = track.isDownloadable
                val trackId = track.id
                // Resume is only considered for tracks that are not waiting to be downloaded, that
                // is, not downloadable or already downloaded.
                if (isDownloadable && !track.isDownloaded) {
                    if (canDownload) {
                        return PlayButtonDownload(trackId)
                    }
                } else if (!playbackState.completionState.isCompleted && track.progress.hasStarted() &&
                    playbackState.canResume
                ) {
                    return PlayButtonResume(trackId)
                }
                return PlayButtonPlay
            }
            return PlayButtonLoading
        }

        @JvmStatic
        fun getContributedMembers(scope: MemberLookup, kindFilter: KindFilter = KindFilter.ALL): Collection<*> {
            return scope.findMembers(kindFilter, NameFilters.ACCEPT_ALL)
        }

        @JvmStatic
        fun CalendarDate.toDisplayString(): String {
            // A new formatter built from isoDate() is created on every call.
            return CalendarDate.formatter { isoDate() }.format(this)
        }

        @JvmStatic
        fun String.toCalendarDateOrNull(): CalendarDate? {
            return try {
                CalendarDate.parse(this)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun buildJsonFormat(from: JsonFormat, builderAction: (JsonFormatBuilder) -> Unit): JsonFormatImpl {
            val builder = JsonFormatBuilder()
            val configuration = from.configuration
            builder.encodeDefaults = configuration.encodeDefaults
            builder.prettyPrint = configuration.prettyPrint
            builder.ignoreUnknownKeys = configuration.ignoreUnknownKeys
            builder.isLenient = configuration.isLenient
            // Captured before builderAction runs, so the indent check below tests the source
            // format's indent against the builder's final prettyPrint.
            val prettyPrintIndent = configuration.prettyPrintIndent
            builder.coerceInputValues = configuration.coerceInputValues
            val classDiscriminator = configuration.classDiscriminator
            val classDiscriminatorMode = configuration.classDiscriminatorMode
            val useAlternativeNames = configuration.useAlternativeNames
            builder.allowSpecialFloatingPointValues = configuration.allowSpecialFloatingPointValues
            builder.allowStructuredMapKeys = configuration.allowStructuredMapKeys
            val module = from.module
            val decodeEnumsCaseInsensitive = configuration.decodeEnumsCaseInsensitive
            // Runs after every copy, so any value it sets overrides the one copied from the
            // source.
            builderAction(builder)
            // Without pretty printing, any indent other than four spaces is rejected after
            // builderAction has run.
            if (!builder.prettyPrint && prettyPrintIndent != "    ") {
                throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
            }
            // Arguments are positional, so their order must follow the JsonFormatConfig
            // constructor's parameters, not the order of the assignments above.
            val newConfiguration = JsonFormatConfig(
                builder.encodeDefaults,
                builder.ignoreUnknownKeys,
                builder.isLenient,
                builder.allowStructuredMapKeys,
                builder.prettyPrint,
                prettyPrintIndent,
                builder.coerceInputValues,
                classDiscriminator,
                builder.allowSpecialFloatingPointValues,
                useAlternativeNames,
                classDiscriminatorMode,
                decodeEnumsCaseInsensitive
            )
            val format = JsonFormatImpl(newConfiguration, module)
            if (module == EmptySerialModule) {
                return format
            }
            // Validation of a non-empty module collects nothing here.
            val collector = PolymorphismCollector()
            val defaultMode = DiscriminatorMode.NONE
            return format
        }

        @JvmStatic
        fun copyParcelable(source: Parcelable?, creator: Parcelable.Creator<*>): Parcelable? {
            // A null source yields null before any Parcel is obtained.
            if (source == null) return null
            val parcel = Parcel.obtain()
            return try {
                // Flags of 0 write the object with no special write flags.
                source.writeToParcel(parcel, 0)
                // Rewinds to the start; without this the creator would begin reading at the end of
                // the data just written.
                parcel.setDataPosition(0)
                @Suppress("UNCHECKED_CAST")
                val creator = creator as Parcelable.Creator<Parcelable>
                creator.createFromParcel(parcel)
            } finally {
                // Returns the Parcel to the pool even when writing or reading throws.
                parcel.recycle()
            }
        }

        @JvmStatic
        fun copyParcelableList(
            source: List<Parcelable>?,
            creator: Parcelable.Creator<*>
        ): ArrayList<Parcelable?>? {
            // A null list yields null and an empty list yields an empty ArrayList. Each element
            // goes through copyParcelable, so each copy uses its own Parcel, and the result keeps
            // the source's size and order.
            if (source == null) return null
            val copy = ArrayList<Parcelable?>()
            for (i in source.indices) {
                val item = source[i]
                copy.add(copyParcelable(item, creator))
            }
            return copy
        }

        @Composable
        @JvmStatic
        fun LockedContentBadge(modifier: Modifier, speakerName: String) {
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    speakerName,
                    Modifier.weight(1f, fill = false).withTestTag("speakerName"),
                    color = LocalAppColors.current.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalTypography.current.body
                )
                Spacer(Modifier.width(LocalDimens.current.spacingSmall))
                LockIcon(contentDescription = stringResource(R.string.content_description_locked_content))
            }
        }

        @Composable
        @JvmStatic
        fun SpeakerNameRow(modifier: Modifier, speakerName: String, showDetail: Boolean) {
            Row(modifier) {
                Text(
                    speakerName,
                    Modifier.withTestTag("speakerName").weight(1f, fill = false),
                    color = LocalAppColors.current.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalTypography.current.body
                )
                if (showDetail) {
                    SpeakerBadge(contentPadding = PaddingValues(start = LocalDimens.current.spacingSmall))
                }
            }
        }

        @Composable
        @JvmStatic
        fun CaretRightIcon(
            modifier: Modifier = Modifier,
            colorFilter: BlendModeColorFilter =
                BlendModeColorFilter(LocalAppColors.current.iconPrimary, BlendMode.SrcIn),
            contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
            textStyle: TextStyle = LocalTypography.current.caption,
            iconSize: TextUnit = scaledSp(14)
        ) {
            InlineIcon(
                painter = painterResource(R.drawable.ic_caret_right),
                modifier = modifier.withTestTag("caretRightIcon"),
                contentDescription = null,
                colorFilter = colorFilter,
                contentPadding = contentPadding,
                textStyle = textStyle,
                iconSize = iconSize
            )
        }

        @Composable
        @JvmStatic
        fun LoginPromptScreen(
            onLogin: () -> Unit,
            onContinue: () -> Unit,
            onGoogleSignIn: () -> Unit,
            viewItem: CreateAccountViewItem
        ) {
            // The empty lambda is remembered so the same instance survives recomposition.
            // Registering it consumes back presses, so system back does nothing on this screen.
            val onBack = remember { {} }
            BackHandler(onBack = onBack)

            AuthScaffold {
                AuthScreenContent(
                    viewItem = viewItem,
                    onGoogleSignIn = onGoogleSignIn,
                    onContinue = onContinue,
                    onLogin = onLogin
                )
            }
        }

        @Composable
        @JvmStatic
        fun CaldeLixDayItem(
            dayIndex: Int,
            title: String,
            onEvent: (CaldeLixEvent) -> Unit,
            primaryItems: ViewItemList,
            secondaryItems: ViewItemList,
            initiallyExpanded: Boolean,
            status: DayStatus,
            addBottomSpace: Boolean
        ) {
            val expanded = remember(initiallyExpanded) { mutableStateOf(initiallyExpanded) }
            val expandedDescription = stringResource(
                if (expanded.value) R.string.content_description_expanded
                else R.string.content_description_collapsed
            )
            val statusDescription = when (status) {
                is DayCurrent -> stringResource(R.string.content_description_current_day)
                is DayInProgress -> stringResource(R.string.content_description_current_day)
                is DayCompleted -> stringResource(R.string.content_description_completed_day)
                else -> null
            }
            // listOfNotNull drops the status part when the status matched no branch above.
            val contentDescription = listOfNotNull(title, statusDescription, expandedDescription).joinToString(", ")

            Column(
                Modifier
                    .padding(horizontal = appDimens().spacingLarge)
                    .semantics(mergeDescendants = false) { }
            ) {
                val cornerRadius = appDimens().cornerRadius
                // The bottom corners are squared off while the day's content is shown below the header.
                val bottomStart = if (expanded.value) 0.dp else appDimens().cornerRadius
                val bottomEnd = if (expanded.value) 0.dp else appDimens().cornerRadius
                Row(
                    Modifier
                        .clickableWithDescription("caldeLixDayHeader." + (dayIndex + 1), contentDescription) {
                            expanded.value = !expanded.value
                            onEvent(CaldeLixEvent.DayToggled(dayIndex))
                        }
                        .clip(RoundedCornerShape(cornerRadius, cornerRadius, bottomEnd, bottomStart))
                        .thenIf(expanded.value) { this }
                        .background(
                            if (expanded.value) appColors().selectedBackground else appColors().cardBackground,
                            RectangleShape
                        )
                        .padding(appDimens().spacingExtraLarge)
                        .semantics(mergeDescendants = true) { },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        title,
                        Modifier.weight(1f).clearAndSetSemantics { },
                        color = appColors().textPrimary,
                        style = appTypography().body
                    )
                    // The status icons clear their own semantics, since the header description
                    // already announces the status.
                    DayStatusIndicator(status)
                }
                // Fades and slides the day's content in or out as expanded changes; while
                // collapsed, CaldeLixDayContent is not shown.
                AnimatedVisibility(
                    expanded.value,
                    enter = fadeIn() + expandVertically(),
                    exit = fadeOut() + shrinkVertically()
                ) {
                    CaldeLixDayContent(primaryItems, onEvent, secondaryItems)
                }
                Spacer(Modifier.height(appDimens().spacingSmall))
                // Adds spacingTiny on top of the spacingSmall gap that every item gets.
                if (addBottomSpace) {
                    Spacer(Modifier.height(appDimens().spacingTiny))
                }
            }
        }

        @Composable
        @JvmStatic
        fun DayStatusIndicator(status: DayStatus) {
            // Only completed days use the accent tint; an in-progress day's icon uses
            // iconSecondary.
            val isCompleted = status is DayCompleted
            val tint = if (!isCompleted) {
                LocalAppColors.current.iconSecondary
            } else {
                LocalAppColors.current.accent
            }
            // Exactly one indicator is drawn for the current, in-progress and completed statuses;
            // any other status draws nothing.
            if (status is DayCurrent) {
                Box(Modifier.clearAndSetSemantics { }) {
                    CurrentDayIndicator(true)
                }
            } else if (status is DayInProgress) {
                Icon(
                    painterResource(R.drawable.ic_new_ic_day_current),
                    null,
                    Modifier
                        .withTestTag("dayStatus.inProgress")
                        .size(LocalDimens.current.spacingExtraLarge)
                        .clearAndSetSemantics { },
                    tint
                )
            } else if (isCompleted) {
                Icon(
                    painterResource(R.drawable.ic_new_ic_day_complete),
                    null,
                    Modifier
                        .withTestTag("dayStatus.completed")
                        .size(LocalDimens.current.spacingExtraLarge)
                        .clearAndSetSemantics { },
                    tint
                )
            }
        }

        @Composable
        @JvmStatic
        fun MetadataWithSubtitle(
            modifier: Modifier,
            text: String,
            secondaryText: String?,
            isActive: Boolean,
            showBadge: Boolean,
            showIcon: Boolean,
            showTrailingIcon: Boolean,
            showDetail: Boolean,
            showIndicator: Boolean
        ) {
            // The NEW label appears only when showBadge and isActive are both true; the same rule
            // holds in each MetadataRow caller.
            MetadataRow(modifier, showBadge && isActive, showTrailingIcon, showIcon, showIndicator) {
                MetadataContent(
                    text = text,
                    secondaryText = secondaryText,
                    isActive = isActive,
                    showDetail = showDetail
                )
            }
        }

        @Composable
        @JvmStatic
        fun ZoomedImageBackground(modifier: Modifier, uri: Uri) {
            // Read here, outside drawBehind, because composition locals cannot be read inside the
            // draw scope.
            val overlay = LocalAppColors.current.background
            // clipToBounds keeps the image, scaled 2.5 times around its center, from drawing
            // outside this box.
            Box(Modifier.clipToBounds()) {
                RemoteImage(
                    modifier
                        .scale(2.5f, 2.5f)
                        .fillMaxWidth(1f)
                        .drawBehind { drawRect(overlay) },
                    uri,
                    null,
                    null
                )
            }
        }

        @Composable
        @JvmStatic
        fun HighlightedText(item: HighlightedTextItem, onClick: () -> Unit) {
            // Only the first occurrence is styled. Example: text "Read the guide" with highlight
            // "guide" gives start 9, prefix "Read the " and an empty suffix, since drop(5 + 9)
            // removes all 14 characters.
            val text = item.text
            val highlight = item.highlight
            var start = text.indexOf(highlight)
            if (start < 0) {
                start = 0
            }
            val prefix = text.take(start)
            val suffix = text.drop(highlight.length + start)
            val highlightColor = LocalAppColors.current.primary
            val annotatedString = buildAnnotatedString {
                append(prefix)
                withStyle(SpanStyle(color = highlightColor, textDecoration = TextDecoration.Underline)) {
                    append(highlight)
                }
                append(suffix)
            }

            // The whole text is clickable and uses the primary color; the highlight differs from
            // the rest only by its underline.
            Text(
                annotatedString,
                Modifier.clickable { onClick() },
                color = LocalAppColors.current.primary,
                style = LocalTypography.current.body
            )
        }

        @Composable
        @JvmStatic
        fun ColorGradientBox(color: Int?) {
            // A null color draws nothing and takes no layout space.
            if (color == null) {
                return
            }
            // Color(Int) reads the value as ARGB, then the alpha is replaced: 0.64 at the top,
            // fading to fully transparent at the bottom over HeaderGradientHeight.
            val startColor = Color(color).copy(alpha = 0.64f)
            val endColor = Color(color).copy(alpha = 0f)
            Box(
                Modifier
                    .fillMaxWidth(1f)
                    .height(HeaderGradientHeight)
                    .background(Brush.verticalGradient(listOf(startColor, endColor)))
            )
        }

        @Composable
        @JvmStatic
        fun MomentBentoBox(
            modifier: Modifier,
            viewItem: MomentBentoViewItem,
            onClick: (MomentBentoViewItem) -> Unit
        ) {
            // The tag embeds the flag, giving for example "moment.bentoBox,
            // isInteractedToday=true", so tests can tell the two states apart.
            BentoBoxCard(
                modifier.withTestTag("moment.bentoBox, isInteractedToday=" + viewItem.isInteractedToday),
                stringResource(R.string.bento_box_moment_title),
                viewItem.isCompleted(),
                viewItem.items,
                viewItem.statusText,
                { onClick(viewItem) }
            )
        }

        @Composable
        @JvmStatic
        fun CaldeLixScreen(handleEvent: (CaldeLixEvent) -> Unit, viewItem: CaldeLixViewItem) {
            // The list state is shared by the scaffold and the scroll effect below. The tab index
            // starts at 0 and survives recomposition but not leaving composition. CaldeLixTabs
            // gets the state holder itself so it can change the selection.
            val listState = rememberListState()
            val selectedTab = remember { mutableIntStateOf(0) }

            IntroCourseScaffold(
                listState = listState,
                title = stringResource(R.string.introductory_course),
                selectedTab = selectedTab.value,
                onBack = { handleEvent(CaldeLixEvent.Back) },
                header = { CaldeLixTabs(viewItem, selectedTab) },
                topContent = { CaldeLixHeader(viewItem) },
                bottomContent = { CaldeLixFooter(handleEvent) },
                content = { caldeLixItems(viewItem, handleEvent) }
            )

            // Keyed on the target: a new value cancels any running scroll and starts another, the
            // same value does not scroll again, and null does nothing.
            LaunchedEffect(viewItem.scrollTarget) {
                viewItem.scrollTarget?.let { listState.animateScrollToItem(it) }
            }
        }

        @Composable
        @JvmStatic
        fun MetadataText(
            modifier: Modifier,
            text: String,
            isActive: Boolean,
            showBadge: Boolean,
            showIcon: Boolean,
            showTrailingIcon: Boolean,
            showIndicator: Boolean
        ) {
            MetadataRow(modifier, showBadge && isActive, showTrailingIcon, showIcon, showIndicator) {
                MetadataContent(text = text, isActive = isActive, showBadge = showBadge)
            }
        }

        @Composable
        @JvmStatic
        fun MetadataLabel(
            modifier: Modifier,
            text: String,
            isActive: Boolean,
            showBadge: Boolean,
            showIcon: Boolean,
            showTrailingIcon: Boolean
        ) {
            // A label always shows the leading marker, since the indicator flag is fixed to true.
            MetadataRow(modifier, showBadge && isActive, showTrailingIcon, showIcon, true) {
                MetadataContent(isActive = isActive, text = text)
            }
        }

        @Composable
        @JvmStatic
        fun MetadataHighlight(
            modifier: Modifier,
            text: String,
            isActive: Boolean,
            isHighlighted: Boolean,
            showBadge: Boolean,
            showIcon: Boolean,
            showTrailingIcon: Boolean,
            showIndicator: Boolean
        ) {
            MetadataRow(modifier, showBadge && isActive, showTrailingIcon, showIcon, showIndicator) {
                // Unlike MetadataWithSubtitle and MetadataProgress, this passes showBadge into
                // MetadataContent as well as using it for the row's NEW label.
                MetadataContent(
                    text = text,
                    isActive = isActive,
                    isHighlighted = isHighlighted,
                    showBadge = showBadge
                )
            }
        }

        @Composable
        @JvmStatic
        fun HighlightScreen(
            state: HighlightScreenState,
            arguments: ScreenArguments,
            onEvent: (HighlightEvent) -> Unit
        ) {
            val activity = LocalActivity.current
            // Starts as null and is handed to HighlightScreenContent as a holder, so selections
            // made there persist across recomposition.
            val selection = remember { mutableStateOf<Any?>(null) }
            // Animates toward the theme's primary color whenever it changes instead of switching
            // at once.
            val animatedColor = animateColorAsState(LocalAppColors.current.primary)
            // Back presses become a Back event instead of the default back behavior.
            BackHandler { onEvent(HighlightEvent.Back) }

            BoxWithConstraints(
                Modifier
                    .fillMaxSize()
                    .background(LocalAppColors.current.background, RectangleShape)
            ) {
                HighlightScreenContent(state, selection, animatedColor, onEvent, arguments, activity)
            }
        }

        @Composable
        @JvmStatic
        fun SessionRow(
            item: SessionRowViewItem,
            titleOverride: String? = null,
            isLast: Boolean,
            onItemClick: () -> Unit,
            onThreeDotMenuClick: (SessionRowViewItem) -> Unit
        ) {
            Column {
                // The badge is derived from the row's badge type on each composition.
                val badge = toBadge(item.badgeType)
                SessionCard(
                    layout = CardLayout.Adaptive,
                    image = item.image,
                    size = CardSize.lg,
                    title = titleOverride ?: item.title,
                    subtitle = item.subtitle,
                    description = item.description,
                    duration = item.duration,
                    author = item.author,
                    showImage = true,
                    showDuration = item.depth == 0,
                    onClick = onItemClick,
                    onMoreClick = { onThreeDotMenuClick(item) },
                    badge = badge,
                    label = item.label,
                    progress = item.progress,
                    isLocked = item.isLocked,
                    isNew = item.isNew,
                    isDownloaded = item.isDownloaded,
                    isPlaying = item.isPlaying,
                    isFinished = item.isFinished
                )
                // The divider goes between rows only, so the last row has none below it.
                if (!isLast) {
                    ListDivider()
                }
            }
        }

        @Composable
        @JvmStatic
        fun MetadataPlainText(modifier: Modifier, text: String) {
            // Shows only the text in the tertiary color, with no marker, badge or icons.
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text,
                    color = LocalAppColors.current.textTertiary,
                    style = LocalTypography.current.body
                )
            }
        }

        @Composable
        @JvmStatic
        fun MetadataRow(
            modifier: Modifier,
            showBadge: Boolean,
            showTrailingIcon: Boolean,
            showIcon: Boolean,
            showIndicator: Boolean,
            content: @Composable RowScope.() -> Unit
        ) {
            // Children appear in a fixed order: leading marker, content, NEW label, metadata icon
            // with trailing spacer, then the status icon. Each is controlled by its own flag.
            Row(
                modifier.thenIf(!isScreenReaderEnabled()) { this },
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showIndicator) {
                    LeadingMarker()
                }
                content()
                if (showBadge) {
                    NewLabel(
                        textStyle = LocalTypography.current.body,
                        contentPadding = PaddingValues(horizontal = LocalDimens.current.spacingSmall)
                    )
                }
                if (showIcon) {
                    MetadataIcon()
                    // The spacer follows the icon only when the icon is shown, so hidden icons
                    // leave no gap.
                    Spacer(Modifier.width(LocalDimens.current.spacingSmall))
                }
                if (showTrailingIcon) {
                    // Tinted with the accent color through SrcIn, which keeps the icon's shape and
                    // replaces its colors.
                    DayStatus.StatusIcon(
                        colorFilter = BlendModeColorFilter(LocalAppColors.current.accent, BlendMode.SrcIn)
                    )
                }
            }
        }

        @Composable
        @JvmStatic
        fun MetadataProgress(
            modifier: Modifier,
            text: String,
            secondaryText: String?,
            isActive: Boolean,
            progress: Float,
            showBadge: Boolean,
            showIcon: Boolean,
            showTrailingIcon: Boolean,
            showIndicator: Boolean
        ) {
            MetadataRow(modifier, showBadge && isActive, showTrailingIcon, showIcon, showIndicator) {
                MetadataContent(
                    isActive = isActive,
                    secondaryText = secondaryText,
                    text = text,
                    progress = progress
                )
            }
        }

        @Composable
        @JvmStatic
        fun Metadata(
            modifier: Modifier,
            type: MetadataType,
            showBadge: Boolean,
            showIcon: Boolean,
            showTrailingIcon: Boolean,
            text: String,
            isHighlighted: Boolean,
            progress: Float,
            isActive: Boolean,
            showDetail: Boolean,
            showIndicator: Boolean = false
        ) {
            // The "metadata" test tag is added once here, so every variant below carries it.
            val taggedModifier = modifier.withTestTag("metadata")
            // Each metadata type is rendered by its own layout, picked by the type's position.
            when (type.ordinal) {
                // Types 0 and 2 pass null for the secondary text, so callers of Metadata cannot
                // supply one.
                0 -> MetadataWithSubtitle(
                    taggedModifier, text, null, isActive, showBadge, showIcon, showTrailingIcon, showDetail,
                    showIndicator
                )
                1 -> MetadataHighlight(
                    taggedModifier, text, isActive, isHighlighted, showBadge, showIcon, showTrailingIcon,
                    showIndicator
                )
                2 -> MetadataProgress(
                    taggedModifier, text, null, isActive, progress, showBadge, showIcon, showTrailingIcon,
                    showIndicator
                )
                // Ordinals 3 and 5 share the same text layout.
                3, 5 -> MetadataText(
                    taggedModifier, text, isActive, showBadge, showIcon, showTrailingIcon, showIndicator
                )
                // The label variant ignores showIndicator and always shows the marker.
                4 -> MetadataLabel(taggedModifier, text, isActive, showBadge, showIcon, showTrailingIcon)
                // Ordinals 6 to 8 ignore the badge, icon, active and indicator flags; only the
                // speaker row uses showDetail.
                6 -> MetadataPlainText(taggedModifier, text)
                7 -> SpeakerNameRow(taggedModifier, text, showDetail)
                8 -> LockedContentBadge(taggedModifier, text)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @Composable
        @JvmStatic
        fun ActionPrompt(
            onAction: () -> Unit,
            title: String,
            subtitle: String,
            actionLabel: String,
            showAction: Boolean
        ) {
            val dimens = LocalDimens.current
            Row(
                Modifier.padding(
                    start = dimens.spacingLarge,
                    top = dimens.spacingMedium,
                    end = dimens.spacingLarge,
                    bottom = dimens.spacingExtraLarge
                ),
                verticalAlignment = Alignment.Bottom
            ) {
                Column(Modifier.weight(1f).semantics(mergeDescendants = true) { }) {
                    Text(
                        title,
                        color = LocalAppColors.current.textPrimary,
                        style = LocalTypography.current.body
                    )
                    Text(
                        subtitle,
                        color = LocalAppColors.current.textSecondary,
                        style = LocalTypography.current.subtitle
                    )
                }
                if (showAction) {
                    // Drawn only when showAction is true, and announced with its own label as the
                    // content description.
                    TextActionButton(onClick = onAction, text = actionLabel, contentDescription = actionLabel)
                }
            }
        }
    }
}
