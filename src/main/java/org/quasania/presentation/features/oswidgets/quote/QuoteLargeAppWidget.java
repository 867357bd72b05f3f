/*
 * Subclass of BaseAppWidget whose constructor passes 1, like the other two quote widgets.
 */
package org.quasania.presentation.features.oswidgets.quote;

import widgets.BaseAppWidget;

public final class QuoteLargeAppWidget extends BaseAppWidget {

	public QuoteLargeAppWidget() {
		super( 1 );
	}
}
