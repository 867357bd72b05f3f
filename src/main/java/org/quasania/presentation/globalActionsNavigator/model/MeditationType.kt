package org.quasania.presentation.globalActionsNavigator.model

import android.os.Parcelable

/**
 * Parcelable so each meditation type can be passed in bundles and navigation arguments.
 */
sealed class MeditationType : Parcelable
