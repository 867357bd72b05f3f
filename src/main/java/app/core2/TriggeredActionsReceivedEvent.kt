/*
 * Bundles triggered actions, an optional TriggersChecksum and re-eligibility references into one
 * event.
 */
package app.core2

internal data class TriggeredActionsReceivedEvent(
  val triggeredActions: List<TriggeredAction>,
  val triggersChecksum: TriggersChecksum?,
  val reuseByIdReferences: List<TriggerReEligibility>
)
