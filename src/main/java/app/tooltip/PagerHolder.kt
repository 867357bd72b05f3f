/*
 * Pairs a pager state with a scrollState made once for each holder.
 */
package app.tooltip

class PagerHolder(val pagerState: l0.b_2) {
    val scrollState = w1.t_2()
}
