/*
 * Subclass of BaseAppWidget whose constructor passes 0, like AgendaSmallAppWidget.
 */
package org.quasania.presentation.features.oswidgets.agenda;

import widgets.BaseAppWidget;

public final class AgendaMediumAppWidget extends BaseAppWidget {

	public AgendaMediumAppWidget() {
		super( 0 );
	}
}
