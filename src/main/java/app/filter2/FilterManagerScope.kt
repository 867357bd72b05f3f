package app.filter2

/** A screen's store of its selected filter option (the explore screen's is [FilterOptionStore]). */
interface FilterManagerScope
