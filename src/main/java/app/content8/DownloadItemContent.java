/*
 * Renders one information item by handing its parts to BellSoundResolver.ItemContent whenever
 * Compose invokes this object with a composer and a changed-flag integer. It first decides whether
 * the call can be skipped. It then builds a position-aware modifier and two slot lambdas that are
 * remembered in the composition, and adds an optional byline slot (only when the item has authors)
 * and an optional HTML body slot (only when the description is an HtmlViewItem, rendered by
 * DownloadStatusContent). Action-bar values come from the optional ActionBarViewItem and fall back
 * to fixed defaults when it is absent.
 */
package app.content8;

import graphics.ColorValue;

import androidx.compose.runtime.Composer;
import app.store.IntRangeState;
import androidx.compose.runtime.MutableState;

import app.zenmetro.NamedEntry;

import di.factories.ColorFilter;

import app.ui.compose7.BellSoundResolver;

import ui.wrappers2.ResultBase;

import app.ui.motion.MotionConfig;
import app.ui.motion.MotionSpec;

import ui.selection.ComposeLambda;

import layout.LayoutUtils;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;
import composelambda.ComposableLambdaKt;

import app.lander.viewitem.ActionBarViewItem;
import app.lander.viewitem.HtmlViewItem;
import app.lander.viewitem.InformationViewItem;

import download.DownloadState;

import app.mylibrary.ui.ContentLambda;

import kotlin.jvm.functions.Function3;

import app.ui.lazy.OnPositionedSetter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Composable lambda that renders an item with its optional byline, description body and action bar state.
 */
public final class DownloadItemContent implements Function2 {

	/**
	 * These hold the captured arguments, fixed for the life of this instance. shape, alignment,
	 * elevation and contentMargin are read only when the remembered lambdas are first created at
	 * this composition position, so a later instance with different values there keeps using the
	 * lambdas built earlier.
	 */
	public final Modifier modifier;
	public final InformationViewItem item;
	public final ActionBarViewItem state;
	public final boolean isSelected;
	public final ColorValue textStyle;
	public final ColorFilter fontFamily;
	public final long textColor;
	public final ResultBase tint;
	public final MotionConfig onDismiss;
	public final MotionSpec onAction;
	public final Function0 onClick;
	public final boolean isEnabled;
	public final boolean isLoading;
	public final Function0 onRetry;
	public final Function0 onCancel;
	public final Function0 onDelete;
	public final Function0 onShare;
	public final IntRangeState shape;
	public final MutableState alignment;
	public final IntRangeState elevation;
	public final IntRangeState contentMargin;
	public final Function1 onItemClick;
	public final Function1 onStateChange;

	/**
	 * The parameter order differs from the field order: onItemClick and onStateChange come before
	 * alignment, elevation and contentMargin, so callers must follow this signature rather than
	 * the field list.
	 */
	public DownloadItemContent(Modifier modifier, InformationViewItem item, ActionBarViewItem state,
							   boolean isSelected, ColorValue textStyle, ColorFilter fontFamily, long textColor,
							   ResultBase tint, MotionConfig onDismiss, MotionSpec onAction,
							   Function0 onClick, boolean isEnabled, boolean isLoading,
							   Function0 onRetry, Function0 onCancel, Function0 onDelete, Function0 onShare,
							   IntRangeState shape, Function1 onItemClick, Function1 onStateChange,
							   MutableState alignment, IntRangeState elevation, IntRangeState contentMargin) {
		this.modifier      = modifier;
		this.item          = item;
		this.state         = state;
		this.isSelected    = isSelected;
		this.textStyle     = textStyle;
		this.fontFamily    = fontFamily;
		this.textColor     = textColor;
		this.tint          = tint;
		this.onDismiss     = onDismiss;
		this.onAction      = onAction;
		this.onClick       = onClick;
		this.isEnabled     = isEnabled;
		this.isLoading     = isLoading;
		this.onRetry       = onRetry;
		this.onCancel      = onCancel;
		this.onDelete      = onDelete;
		this.onShare       = onShare;
		this.shape         = shape;
		this.onItemClick   = onItemClick;
		this.onStateChange = onStateChange;
		this.alignment     = alignment;
		this.elevation     = elevation;
		this.contentMargin = contentMargin;
	}

	@Override
	public Object invoke(Object composerObj, Object changedObj) {
		Composer composer = (Composer) composerObj;
		int changed = ((Integer) changedObj).intValue();
		// The low two bits of changed tell whether the parameters may have changed; when they
		// equal 2 and the composer allows skipping, the whole group is skipped and the previous
		// output is kept.
		if (!((Composer) composer).shouldExecute((changed & 3) != 2, changed & 1)) {
			((Composer) composer).skipToGroupEnd();
			return Unit.INSTANCE;
		}

		Composer impl = (Composer) composer;
		kotlin.jvm.functions.Function1 offsetLambda;
		// The OnPositionedSetter is created once, when the slot still holds Composer.Empty, and is
		// then reused on every recomposition. This gives onPositioned the same lambda instance
		// each time, and it keeps the shape captured on that first run.
		java.lang.Object slot = impl.rememberedValue();
		Object empty = Composer.Companion.getEmpty();
		if (slot == empty) {
			slot = new OnPositionedSetter(this.shape, 9);
			impl.updateRememberedValue(slot);
		}
		offsetLambda = (kotlin.jvm.functions.Function1) slot;
		Modifier combined = LayoutUtils.onPositioned(this.modifier, offsetLambda);

		InformationViewItem item = this.item;
		String title    = item.title;
		String subtitle = item.subtitle;

		ComposableLambda byline;
		// The byline slot exists only for items with at least one author and calls onItemClick.
		// For example, an empty authors list yields a null byline.
		if (!item.authors.isEmpty()) {
			impl.startReplaceGroup(1448136370);
			byline = ComposableLambdaKt.composableLambda(-1640504121,
					new ComposeLambda(13, item, this.onItemClick),
					(Composer) composer);
			impl.endReplaceGroup();
		} else {
			// The no-byline branch still opens and closes its own replace group, so the group and
			// slot layout stays consistent between the two outcomes.
			impl.startReplaceGroup(1448350053);
			impl.endReplaceGroup();
			byline = null;
		}

		NamedEntry descriptor = item.description;
		// description.name is read for every item, not just HTML ones, so description must be
		// non-null; the plain name is passed as the text even when no body slot is built.
		String htmlContent = descriptor.name;

		ComposableLambda body;
		// Only an HtmlViewItem description gets a body slot, which renders the description through
		// DownloadStatusContent with onStateChange as its click handler.
		if (descriptor instanceof HtmlViewItem) {
			impl.startReplaceGroup(1448560078);
			body = ComposableLambdaKt.composableLambda(1533408963,
					new DownloadStatusContent(item, this.fontFamily, this.textColor,
							this.onStateChange),
					(Composer) composer);
			impl.endReplaceGroup();
		} else {
			// As with the byline, the empty branch keeps a balanced replace group so later
			// remembered slots line up.
			impl.startReplaceGroup(1448962117);
			impl.endReplaceGroup();
			body = null;
		}

		Integer backgroundColor        = item.backgroundColor;
		String primaryText             = item.primaryText;
		String secondaryText           = item.secondaryText;
		boolean isPlayed               = item.isPlayed;
		Float progress                 = item.progress;

		ActionBarViewItem actionBar = this.state;
		// With no action bar, the label is the empty string, the flags are false and the download
		// state is NotDownloaded; a present bar with a null action or downloadState falls back in
		// the same way.
		String actionLabel          = actionBar != null && actionBar.action != null ? actionBar.action : "";
		boolean isPlaying           = actionBar != null && actionBar.isPlaying;
		boolean isEditVisible       = actionBar != null && actionBar.isEditVisible;
		boolean isPinVisible        = actionBar != null && actionBar.isPinVisible;
		boolean isPinned            = actionBar != null && actionBar.isPinned;
		boolean isBookmarked        = actionBar != null && actionBar.isBookmarked;
		// Bookmark visibility is the one flag that defaults to true: a null state shows the
		// bookmark control while isBookmarked stays false.
		boolean bookmarkVisible     = actionBar == null || actionBar.isBookmarkVisible;
		DownloadState dlState       = actionBar != null && actionBar.downloadState != null
				? actionBar.downloadState : DownloadState.NotDownloaded;

		// While selected, both the primary text and the state row are hidden. Otherwise text
		// depends on StringsKt.N applied to primaryText, and the state row depends on an action
		// bar being present.
		boolean showText            = !this.isSelected && !StringsKt.N(primaryText);
		boolean showState           = !this.isSelected && actionBar != null;

		Function3 contentSlot;
		// This second remembered read must stay after the first one in every composition, because
		// remembered values are matched by call order; the ContentLambda built here keeps the
		// alignment, elevation and contentMargin from its first creation.
		java.lang.Object slot2 = impl.rememberedValue();
		if (slot2 == empty) {
			slot2 = new ContentLambda(this.alignment, this.elevation, this.contentMargin, 9);
			impl.updateRememberedValue(slot2);
		}
		contentSlot = (Function3) slot2;

		// Arguments are passed positionally, so their order must match ItemContent's parameter
		// list exactly; the leading null and trailing 0 flag are passed the same way on every
		// call.
		BellSoundResolver.ItemContent(null, combined,
				title, subtitle, byline,
				this.textStyle, htmlContent, body, this.fontFamily, this.textColor, this.tint,
				this.onDismiss, backgroundColor, showText, this.onAction,
				primaryText, secondaryText, isPlayed, progress,
				showState, actionLabel,
				this.onClick, this.isEnabled, this.isLoading, isPlaying, isEditVisible, this.onRetry,
				isPinVisible, isPinned, this.onCancel,
				bookmarkVisible, isBookmarked,
				this.onDelete, dlState, this.onShare,
				contentSlot,
				composer, 0);

		return Unit.INSTANCE;
	}
}
