/*
 * Declares how a boolean flag is mapped to a string property value.
 */
package org.quasania.android.analytics.base

interface IsEnabledPropertyEvent {
    fun isEnabledProperty(enabled: Boolean): String
}
