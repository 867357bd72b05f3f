/*
 * Factory3 that packs two WidgetId lists and a flag into a WidgetsResult, unchanged and in order.
 */
package widget2

import app.markers5.Factory3

object ListPairFactory : Factory3<MutableList<WidgetId>, MutableList<WidgetId>, Boolean, WidgetsResult> {
    override  fun invoke(a: MutableList<WidgetId>, b: MutableList<WidgetId>, c: Boolean): WidgetsResult = WidgetsResult(a, b, c)
}
