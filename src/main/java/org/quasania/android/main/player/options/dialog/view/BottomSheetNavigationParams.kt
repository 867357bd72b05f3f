/*
 * Parcelable base for bottom-sheet navigation arguments, carrying an id, a data-layer source and
 * the sheet's origin; subclasses override the open properties.
 */
package org.quasania.android.main.player.options.dialog.view

import android.os.Parcelable

import org.quasania.android.data.NavigationSource
import org.quasania.android.main.player.options.dialog.view.bottomsheetdialog.BottomSheetNavigationSource

abstract class BottomSheetNavigationParams(
    open val navigationId: String,
    open val navigationSource: NavigationSource,
    open val bottomSheetSource: BottomSheetNavigationSource
) : Parcelable
