package app.ui.dialog

import com.amplitude.android.internal.locators.ComposeViewTargetLocator

internal object TargetLocatorsFactory : (ng.b_2) -> List<Any> {
    override fun invoke(logger: ng.b_2): List<Any> {
        return ArrayList<Any>().apply {
            // The Compose locator is only added when Compose and the locator class are present
            if (dy.j0_2.U("androidx.compose.ui.node.Owner", null) &&
                dy.j0_2.U(
                    "com.amplitude.android.internal.locators.ComposeViewTargetLocator",
                    null
                )
            ) {
                add(ComposeViewTargetLocator(logger))
            }
            // The view extractor is always present and comes after any Compose locator.
            add(ViewElementExtractor())
        }
    }

}
