package telterio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.billing.BillingErrorState
import app.billing.PlayBillingStandIn
import app.theme.AppTheme
import app.ui.typography.TypographyProvider
import billing.SubscriptionProduct
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import org.cyretor.presentation.features.telteRio.TelteRioFragment
import org.quasania.android.R

/**
 * The subscribe sheet (what the fragment's compiled TelteRioContent lambda draws; the tree's
 * CheckoutViewModel and TelteRioEffectHandler are another version's and stay out): the yearly
 * plan on offer (the product CheckoutViewModel offers), Continue buys it through Play Billing,
 * Restore looks for an earlier purchase, Close dismisses the sheet. A refused purchase or a restore
 * that finds nothing says so under the buttons.
 */
@Composable
fun TelteRioContent(fragment: TelteRioFragment) {
    val productId = SubscriptionProduct.YEARLY_CC_UPFRONT_14999.id
    var isLoading by remember { mutableStateOf(false) }
    var messageRes by remember { mutableStateOf<Int?>(null) }
    val scope = rememberCoroutineScope()
    TypographyProvider.Provide {
        Column(
            modifier = Modifier.fillMaxWidth().background(AppTheme.colors.background).padding(AppTheme.dimensions.contentSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.contentSpacing),
        ) {
            Text(stringResource(R.string.cc_up_front_title_without_free_trial), color = AppTheme.colors.textPrimary, style = AppTheme.typography.playerTitle)
            Text(stringResource(R.string.cc_up_front_annual), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            Text(stringResource(R.string.cc_up_front_cancel_anytime), color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
            Button(enabled = !isLoading, onClick = {
                isLoading = true
                scope.launch {
                    val state = PlayBillingStandIn.purchase(productId).await()
                    messageRes = if (state is BillingErrorState) R.string.paywall_purchase_refused else null
                    isLoading = false
                }
            }) { Text(stringResource(R.string.cc_up_front_button_top_text_continue)) }
            TextButton(enabled = !isLoading, onClick = {
                isLoading = true
                scope.launch {
                    // As the restore's result handler does: with no purchase, the no-transaction text.
                    messageRes = if (PlayBillingStandIn.restorePurchases().await().isEmpty()) R.string.no_transaction else null
                    isLoading = false
                }
            }) { Text(stringResource(R.string.cc_up_front_restore_purchase)) }
            messageRes?.let { Text(stringResource(it), color = AppTheme.colors.error, style = AppTheme.typography.body) }
            TextButton(onClick = { fragment.dismiss() }) { Text(stringResource(R.string.close)) }
        }
    }
}
