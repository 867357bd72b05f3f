package org.quasania.presentationfeatures.widgets.agenda

import appwidget.AppWidgetBase

/**
 * Implementation of App Widget functionality.
 */
class AgendaMediumAppWidget : AppWidgetBase(0) {
}
