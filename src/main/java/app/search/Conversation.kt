/*
 * Wraps a CourseModel with an index also passed to PositionedItem.
 */
package app.search

import course2.CourseModel

data class Conversation(@JvmField val conversation: CourseModel,
        @JvmField val index:Int):PositionedItem(index)
