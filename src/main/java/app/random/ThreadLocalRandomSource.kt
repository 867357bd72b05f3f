/*
 * Gives each thread its own java.util.Random, created on first use, so random() never returns a
 * generator shared across threads.
 */
package app.random

import java.util.Random

internal class ThreadLocalRandomSource : RandomSource() {
  private val threadLocal = Holder()

  override fun random(): Random = threadLocal.get()

  private class Holder : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
  }
}
