/*
 * Holds one path string, resolved by type in ServiceLookupFactory's fallback branch.
 */
package app.mediasession

class RoomTonePath(val roomTonePath: String)
