package events

/** Listener of the player service's session events (the service only holds it). */
interface SessionEventListener
