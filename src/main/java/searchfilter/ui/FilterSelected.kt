/*
 * Event subclass that carries a single SearchFilter as its payload.
 */
package searchfilter.ui

data class FilterSelected(val filter: SearchFilter) : Event()
