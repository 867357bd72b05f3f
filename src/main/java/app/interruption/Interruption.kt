/*
 * Describes one queued interruption: its category, its priority and a Completable that signals
 * when it is done. Its ordering makes the most urgent one the maximum.
 */
package app.interruption

import io.reactivex.rxjava3.core.Completable
import java.util.UUID

data class Interruption(
  val id: String = UUID.randomUUID().toString(),
  val priority: InterruptionPriority,
  val category: InterruptionCategory,
  val finishedCallback: Completable
) : Comparable<Interruption> {

  override fun compareTo(other: Interruption): Int {
    val result = if (other.category == category) {
      priority.compareTo(other.priority)
    } else {
      category.compareTo(other.category)
    }
    // Negating the result makes a lower category, or a lower priority within the same category,
    // compare greater, so maxByOrNull picks it.
    return result * -1
  }
}
