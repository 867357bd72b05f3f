package org.quasania.android.widget.agenda

import appwidget.BaseAppWidget

// 0: agenda widget content
class AgendaSmallAppWidget : BaseAppWidget(0)
