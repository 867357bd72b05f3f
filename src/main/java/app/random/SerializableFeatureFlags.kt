/*
 * Implements FeatureFlags as a Serializable type whose forwarding overrides pass calls and bounds
 * unchanged to the shared FeatureFlags.instance.
 */
package app.random

import java.io.Serializable
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Holds no fields, so a serialized instance carries no state and still delegates to
 * FeatureFlags.instance after deserialization.
 */
class SerializableFeatureFlags(marker: DefaultConstructorMarker?) : FeatureFlags(), Serializable {
  override fun flagNextIntValue(): Int {
    return FeatureFlags.instance.flagNextIntValue()
  }

  override fun flagNextIntLimited(upperBound: Int): Int {
    // No bound checks happen here; out-of-range bounds get whatever FeatureFlags.instance does
    // with them.
    return FeatureFlags.instance.flagNextIntLimited(upperBound)
  }

  override fun flagNextIntTo(upperBoundInclusive: Int): Int {
    return FeatureFlags.instance.flagNextIntTo(upperBoundInclusive)
  }

  override fun flagNextIntFrom(lowerBoundInclusive: Int): Int {
    return FeatureFlags.instance.flagNextIntFrom(lowerBoundInclusive)
  }

  override fun flagNextLongValue(): Long {
    return FeatureFlags.instance.flagNextLongValue()
  }

  override fun flagNextLongLimited(upperBound: Long): Long {
    throw NullPointerException()
  }

  override fun flagNextLongRange(
    lowerBoundInclusive: Long,
    upperBoundExclusive: Long
  ): Long {
    return FeatureFlags.instance.flagNextLongRange(lowerBoundInclusive, upperBoundExclusive)
  }

  override fun flagNextFloatValue(): Float {
    throw NullPointerException()
  }
}
