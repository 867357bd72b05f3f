package app.progress

class ContentReadThresholds(
	val markLongContentReadThresholdInMs: MarkLongContentReadThresholdPrimitive,
	val markShortContentReadThresholdInMs: MarkShortContentReadThresholdPrimitive,
	val shortContentMaxDuration: ShortContentMaxDurationPrimitive,
) {

	// Short content uses the short threshold, anything longer the long one.
	fun resolveThresholdMs(durationMs: Long): Long {
		// The bound is inclusive, as in ProgressThresholdPolicy: a duration exactly at
		// shortContentMaxDuration gets the short read threshold.
		return if (durationMs <= shortContentMaxDuration.value as Long) {
			markShortContentReadThresholdInMs.value as Long
		} else {
			markLongContentReadThresholdInMs.value as Long
		}
	}
}
