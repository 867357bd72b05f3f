/*
 * Draws an item's description as HTML text using the captured style, color and click handler.
 * DownloadItemContent uses it as the body slot only when the description is an HtmlViewItem.
 */
package app.content8;

import androidx.compose.runtime.Composer;

import di.factories.ColorFilter;

import app.lander.viewitem.InformationViewItem;

import app.ui.compose9.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Renders the description text of an InformationViewItem.
 */
public final class DownloadStatusContent implements Function2 {

	public final InformationViewItem item;
	public final ColorFilter textStyle;
	public final long textColor;
	public final Function1 onClick;

	public DownloadStatusContent(InformationViewItem item, ColorFilter textStyle,
								 long textColor, Function1 onClick) {
		this.item      = item;
		this.textStyle = textStyle;
		this.textColor = textColor;
		this.onClick   = onClick;
	}

	@Override
	public Object invoke(Object composerObj, Object changedObj) {
		Composer composer = (Composer) composerObj;
		int changed = ((Integer) changedObj).intValue();
		// The group is skipped when the low two bits of changed are 2 and the composer allows
		// skipping.
		if (!((Composer) composer).shouldExecute((changed & 3) != 2, changed & 1)) {
			((Composer) composer).skipToGroupEnd();
			return Unit.INSTANCE;
		}

		InformationViewItem item = this.item;
		// The description must be non-null because its name is read unconditionally as the HTML
		// source.
		String html          = item.description.name;
		boolean highlighted  = item.isDeepLinkTextHighlighted;

		// The null, 0 and 2 arguments are fixed here for every call; only the text, style, color,
		// handler and highlight flag vary per item.
		ComposeHelpers.HtmlTextContent(html, null, this.textStyle,
				this.textColor, this.onClick, highlighted, composer, 0, 2);
		return Unit.INSTANCE;
	}
}
