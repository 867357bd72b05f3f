/*
 * Empty companion type with no members; RenewalStatus holds one instance.
 */
package app.serialization;

public final class RenewalStatusCompanion {}
