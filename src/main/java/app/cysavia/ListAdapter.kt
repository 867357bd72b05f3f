package app.cysavia

/**
 * The prompt check's answer when no prompt is shown (the course is no meditation, the prompt was
 * dismissed, or no extending session is available); ShowPromptEvent is the other answer.
 */
object ListAdapter : MeditationItem()
