/*
 * Stores a full argument set for ContentScreenKt.ContentScreen and replays it when invoked with a
 * composer. The incoming changed object is never read. Instead, the three changed-flag arguments
 * are computed from the captured integers through ComposeHelpers.updateChangedFlags, and the first
 * of them has its lowest bit forced on. Every captured field is passed in declaration order,
 * followed by the composer, the three flags and actionRes, so the field order and the
 * ContentScreen parameter order must stay in step.
 */
package app.content8;

import graphics.ColorValue;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.quavevia.continuation.Schedule;

import di.factories.ColorFilter;

import app.lambdas4.DownloadController;

import ui.wrappers2.ResultBase;

import app.ui.motion.MotionConfig;
import app.ui.motion.MotionSpec;

import app.lander.viewitem.ActionBarViewItem;
import app.lander.viewitem.InformationViewItem;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that forwards its captured arguments to ContentScreenKt.ContentScreen.
 */
public final class DownloadItemHeader implements Function2 {

	public final Modifier            modifier;
	public final Integer              badgeCount;
	public final DownloadController   controller;
	public final ResultBase           tint;
	public final MotionConfig         onDismiss;
	public final MotionSpec           onAction;
	public final ActionBarViewItem    downloadState;
	public final Function1            onSelect;
	public final Function0            onRetry;
	public final Function1            onDelete;
	public final Function1            onShare;
	public final Function0            onPause;
	public final Function0            onResume;
	public final Function0            onOpen;
	public final Function0            onClear;
	public final Function0            onPlay;
	public final Function0            onStop;
	public final Function0            onRename;
	public final InformationViewItem  item;
	public final ColorFilter          textStyle;
	public final long                 textColor;
	public final ColorValue           contentPadding;
	public final Schedule             colors;
	public final boolean              isDownloading;
	public final boolean              isPaused;
	public final boolean              isFailed;
	public final boolean              isCompleted;
	public final boolean              isSelected;
	public final boolean              isEnabled;
	/**
	 * Despite their names, these four integers are never passed as resource values. iconRes,
	 * titleRes and subtitleRes only feed the three changed-flag arguments, and actionRes is passed
	 * through unchanged as the last argument.
	 */
	public final int                  iconRes;
	public final int                  titleRes;
	public final int                  subtitleRes;
	public final int                  actionRes;

	public DownloadItemHeader(Modifier modifier, Integer badgeCount, DownloadController controller, ResultBase tint,
							  MotionConfig onDismiss, MotionSpec onAction, ActionBarViewItem downloadState, Function1 onSelect,
							  Function0 onRetry, Function1 onDelete, Function1 onShare, Function0 onPause, Function0 onResume,
							  Function0 onOpen, Function0 onClear, Function0 onPlay, Function0 onStop,
							  Function0 onRename, InformationViewItem item, ColorFilter textStyle, long textColor,
							  ColorValue contentPadding, Schedule colors, boolean isDownloading, boolean isPaused, boolean isFailed,
							  boolean isCompleted, boolean isSelected, boolean isEnabled, int iconRes, int titleRes, int subtitleRes, int actionRes) {
		this.modifier       = modifier;
		this.badgeCount     = badgeCount;
		this.controller     = controller;
		this.tint           = tint;
		this.onDismiss      = onDismiss;
		this.onAction       = onAction;
		this.downloadState  = downloadState;
		this.onSelect       = onSelect;
		this.onRetry        = onRetry;
		this.onDelete       = onDelete;
		this.onShare        = onShare;
		this.onPause        = onPause;
		this.onResume       = onResume;
		this.onOpen         = onOpen;
		this.onClear        = onClear;
		this.onPlay         = onPlay;
		this.onStop         = onStop;
		this.onRename       = onRename;
		this.item           = item;
		this.textStyle      = textStyle;
		this.textColor      = textColor;
		this.contentPadding = contentPadding;
		this.colors         = colors;
		this.isDownloading  = isDownloading;
		this.isPaused       = isPaused;
		this.isFailed       = isFailed;
		this.isCompleted    = isCompleted;
		this.isSelected     = isSelected;
		this.isEnabled      = isEnabled;
		this.iconRes        = iconRes;
		this.titleRes       = titleRes;
		this.subtitleRes    = subtitleRes;
		this.actionRes      = actionRes;
	}

	@Override
	public Object invoke(Object composerObj, Object changedObj) {
		Composer composer = (Composer) composerObj;

		// The lowest bit of iconRes is forced on before updateChangedFlags; for example, an
		// iconRes of 6 is passed as 7. titleRes and subtitleRes go in unaltered.
		int changed  = ComposeHelpers.updateChangedFlags(this.iconRes   | 1);
		int changed1 = ComposeHelpers.updateChangedFlags(this.titleRes);
		int changed2 = ComposeHelpers.updateChangedFlags(this.subtitleRes);

		// The composer passed in is the only value taken from the call itself; all other arguments
		// come from the fields fixed at construction.
		ContentScreenKt.ContentScreen(
				this.modifier,
				this.badgeCount,
				this.controller,
				this.tint,
				this.onDismiss,
				this.onAction,
				this.downloadState,
				this.onSelect,
				this.onRetry,
				this.onDelete,
				this.onShare,
				this.onPause,
				this.onResume,
				this.onOpen,
				this.onClear,
				this.onPlay,
				this.onStop,
				this.onRename,
				this.item,
				this.textStyle,
				this.textColor,
				this.contentPadding,
				this.colors,
				this.isDownloading,
				this.isPaused,
				this.isFailed,
				this.isCompleted,
				this.isSelected,
				this.isEnabled,
				composer,
				changed,
				changed1,
				changed2,
				this.actionRes
		);
		return Unit.INSTANCE;
	}
}
