package app.progress

class ContentReadThresholds(
	val markLongContentReadThresholdInMs: MarkLongContentReadThresholdInMs,
	val markShortContentReadThresholdInMs: MarkShortContentReadThresholdInMs,
	val shortContentMaxDuration: ShortContentMaxDuration,
) {

	// Short content uses the short threshold, anything longer the long one.
	fun resolveThresholdMs(durationMs: Long): Long {
		// The bound is inclusive, as in ProgressThresholdPolicy: a duration exactly at
		// shortContentMaxDuration gets the short read threshold.
		return if (durationMs <= shortContentMaxDuration.value) {
			markShortContentReadThresholdInMs.value
		} else {
			markLongContentReadThresholdInMs.value
		}
	}
}
