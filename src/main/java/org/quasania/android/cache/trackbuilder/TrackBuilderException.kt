/*
 * Exception type with no message or cause, specific to track building.
 */
package org.quasania.android.cache.trackbuilder

class TrackBuilderException : Exception()
