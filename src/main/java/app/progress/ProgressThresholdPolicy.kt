package app.progress

class ProgressThresholdPolicy(
	val markLongProgressUpdateThresholdInMs: MarkLongProgressUpdateThresholdPrimitive,
	val markShortProgressUpdateThresholdInMs: MarkShortProgressUpdateThresholdPrimitive,
	val shortContentMaxDuration: ShortContentMaxDurationPrimitive,
) {

	// Short content uses the short threshold, anything longer the long one.
	fun resolveThresholdMs(durationMs: Long): Long {
		// The bound is inclusive, so a duration equal to shortContentMaxDuration still counts as
		// short. With a bound of 600000, a 600000 ms item gets the short threshold and a 600001 ms
		// item the long one.
		return if (durationMs <= shortContentMaxDuration.value as Long) {
			markShortProgressUpdateThresholdInMs.value as Long
		} else {
			markLongProgressUpdateThresholdInMs.value as Long
		}
	}
}
