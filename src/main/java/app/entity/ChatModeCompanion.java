/*
 * Empty class with no members; ChatMode keeps one instance of it in Companion.
 */
package app.entity;

public final class ChatModeCompanion {
}
