/*
 * Parcelable base type for retreat sources that each carry a source string.
 */
package org.quasania.android.main.home.retreat

import android.os.Parcelable

abstract class RetreatSource(val source: String) : Parcelable
