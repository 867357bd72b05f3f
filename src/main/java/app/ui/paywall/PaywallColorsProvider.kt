package app.ui.paywall

// Default factory for LocalPaywallColors.
object PaywallColorsProvider : () -> PaywallColors {
    /**
     * This supplies light colors only when no provider sets LocalPaywallColors. Content always
     * provides its own.
     */
    override fun invoke() = lightPaywallColors()
}
