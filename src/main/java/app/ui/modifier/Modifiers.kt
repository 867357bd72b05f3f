package app.ui.modifier

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** Applies [block] to this modifier only when [condition] holds. */
fun Modifier.conditional(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this

/** A click target that screen readers announce by [contentDescription] and tests find by [tag]. */
fun Modifier.accessibleClickable(tag: String, contentDescription: String, onClick: () -> Unit): Modifier =
    testTag(tag)
        .semantics { this.contentDescription = contentDescription }
        .clickable(onClick = onClick)
