/*
 * The BottomSheet checkout source, one parcelable instance that carries no fields.
 */
package checkout

import kotlinx.parcelize.Parcelize
import org.quasania.presentation.analytics.CheckoutSource

@Parcelize
data object BottomSheetCheckoutSource : CheckoutSource()
