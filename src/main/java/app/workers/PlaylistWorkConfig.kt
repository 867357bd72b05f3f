/*
 * Holds the WorkManager, network constraint and tag shared by playlist work; buildWorkName
 * prefixes a name with the tag, so "abc" becomes "PlaylistWorkerTag_abc".
 */
package app.workers

import androidx.work.WorkManager
import androidx.work.Constraints
import androidx.work.NetworkType

class PlaylistWorkConfig(workManager: WorkManager) {

	val workManager = workManager

	// Playlist work only runs with a network connection.
	val workerConstraints = Constraints(
		NetworkType.CONNECTED,
		false,
		false,
		false,
		false,
		-1L,
		-1L,
		emptySet(),
	)
	val workerTag = "PlaylistWorkerTag"

	fun buildWorkName(name: String): String {
		return "${workerTag}_$name"
	}
}
