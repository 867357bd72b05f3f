/*
 * Holds a single integer amount in an immutable data class with value equality.
 */
package org.quasania.android.analytics.base

data class AttributeIncrease(
    val value: Int
)
