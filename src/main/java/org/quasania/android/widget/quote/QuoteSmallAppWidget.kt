package org.quasania.android.widget.quote

import appwidget.BaseAppWidget

// 1: quote widget content
class QuoteSmallAppWidget : BaseAppWidget(1)
