package org.quasania.presentationfeatures.widgets.quote

import appwidget.AppWidgetBase

/**
 * Implementation of App Widget functionality.
 */
class QuoteLargeAppWidget : AppWidgetBase(1)
