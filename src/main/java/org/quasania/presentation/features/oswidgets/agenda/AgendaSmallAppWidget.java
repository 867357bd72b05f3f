/*
 * Subclass of BaseAppWidget whose constructor passes 0, like AgendaMediumAppWidget.
 */
package org.quasania.presentation.features.oswidgets.agenda;

import widgets.BaseAppWidget;

public final class AgendaSmallAppWidget extends BaseAppWidget {

	public AgendaSmallAppWidget() {
		super( 0 );
	}
}
