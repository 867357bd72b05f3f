/*
 * Pairs a ContentProgress type with an event that may be null.
 */
package analytics5

import analytics6.SegmentSpec

data class WriteQueueMessage (val type: ContentProgress, val event: SegmentSpec?)
