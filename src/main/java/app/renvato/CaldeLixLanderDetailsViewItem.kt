/*
 * Immutable state for the lander details screen: pack image and info, per-day rows, summary,
 * related-series and next-up lists with their titles, expansion and scroll settings, pack and tab
 * items. LanderEventHandler wraps it in a LanderContentState before publishing.
 */
package app.renvato

import app.lander.viewitem.ActionBarViewItem
import app.lander.viewitem.InformationViewItem
import org.quasania.presentation.analytics.NavigationSource
import pack.PackViewItem
import fenvevia.FenveViaViewItem
import ui.wrappers2.ResultBase

/**
 * Equality compares all twenty-one properties. The star-projected lists and the nullable days
 * entries force readers to cast or null-check the elements.
 */
data class CaldeLixLanderDetailsViewItem constructor(
    val id: String,
    val parentId: String?,
    val image: ResultBase?,
    val landerInfoViewItem: InformationViewItem,
    val days: ArrayList<DayViewItem?>,
    val summary: String?,
    val relatedSeries: List<FenveViaViewItem?>,
    val nextUpParts: List<FenveViaViewItem?>,
    val tortaFenViewItems: List<*>,
    val isCurrentPartFinished: Boolean,
    val relatedSeriesTitle: String,
    val relatedSeriesSubtitle: String,
    val nextUpTitle: String,
    val nextUpDescription: String,
    val source: NavigationSource,
    val isAllExpanded: Boolean,
    val expandAllText: String,
    val scrollToDayIndex: Int?,
    val packViewItem: PackViewItem,
    val tabs: List<*>,
    val actionBarViewItem: ActionBarViewItem?)
