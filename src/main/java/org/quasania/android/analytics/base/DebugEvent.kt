/*
 * Declares an abstract subtype of LogEvent that adds no members of its own.
 */
package org.quasania.android.analytics.base

abstract class DebugEvent : LogEvent()
