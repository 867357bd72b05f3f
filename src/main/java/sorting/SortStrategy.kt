package sorting

import sorter.ItemSorter

/**
 * Sorts items with an [ItemComparator].
 */
enum class SortStrategy : ItemSorter {
  /**
   * Sort by title in alphabetical order, A-Z, ignoring case.
   */
  alphabetical {
    // sortedWith is stable, so equal keys keep their input order. It returns a new list, and the
    // input is not changed.
    override fun sort(items: List<Any>): List<Any> =
      items.sortedWith(ItemComparator(0))
  },

  /**
   * Sort by start date, newest first.
   */
  recentlyAdded {
    override fun sort(items: List<Any>): List<Any> =
      items.sortedWith(ItemComparator(1))
  },

  /**
   * Sort by the first available date, newest first.
   */
  recents {
    override fun sort(items: List<Any>): List<Any> =
      items.sortedWith(ItemComparator(2))
  }
}
