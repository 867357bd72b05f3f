/*
 * Declares an empty class whose constructor takes only a nullable DefaultConstructorMarker.
 */
package app.random

import kotlin.jvm.internal.DefaultConstructorMarker

class RandomDefaults(marker: DefaultConstructorMarker?)
