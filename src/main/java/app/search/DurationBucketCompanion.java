/*
 * Empty companion type held by DurationBucket.Companion, with no members.
 */
package app.search;

public final class DurationBucketCompanion {
}
