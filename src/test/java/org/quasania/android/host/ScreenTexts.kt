package org.quasania.android.host

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper, as a phone's main thread runs, until [condition] holds or 10 s of the app's time have passed;
 * between steps the app's other threads get some 12 s in all, enough on a busy machine too.
 */
fun idleUntil(condition: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(60)
    }
}

/**
 * The texts a screen shows: its Compose semantics' texts, under [view]. Robolectric draws no frame, and
 * Compose measures a changed lazy list's items in the frame's draw pass: each Compose root is measured
 * and laid out first, as Compose's own test rule does.
 */
fun texts(view: View): List<String> = when (view) {
    is ViewRootForTest -> view.run { measureAndLayoutForTest(); semanticsOwner.unmergedRootSemanticsNode.let(::texts) }
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

private fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

/**
 * Clicks the control under [view] that shows or is described by [text] (itself or in what it holds, as Compose merges a
 * control's texts); false when none does or it is disabled, as a finger's tap does nothing there.
 */
fun click(view: View, text: String): Boolean = when (view) {
    is ViewRootForTest -> view.run { measureAndLayoutForTest(); click(semanticsOwner.rootSemanticsNode, text) }
    is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), text) }
    else -> false
}

private fun click(node: SemanticsNode, text: String): Boolean {
    val action = node.config.getOrNull(SemanticsActions.OnClick)?.action
    val labels = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    if (action != null && text in labels && SemanticsProperties.Disabled !in node.config) {
        action()
        return true
    }
    return node.children.any { click(it, text) }
}

/** Types [text] into the text field under [view] that [label] names, as a keyboard does; false when none does. */
fun typeText(view: View, label: String, text: String): Boolean = when (view) {
    is ViewRootForTest -> view.run { measureAndLayoutForTest(); typeText(semanticsOwner.rootSemanticsNode, label, text) }
    is ViewGroup -> (0 until view.childCount).any { typeText(view.getChildAt(it), label, text) }
    else -> false
}

private fun typeText(node: SemanticsNode, label: String, text: String): Boolean {
    val setText = node.config.getOrNull(SemanticsActions.SetText)?.action
    if (setText != null && label in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }) {
        setText(AnnotatedString(text))
        return true
    }
    return node.children.any { typeText(it, label, text) }
}

/** The selectable rows (a picker's options) under [view], measured as [texts] does; each says whether it is selected. */
fun selectables(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> view.run { measureAndLayoutForTest(); selectables(semanticsOwner.unmergedRootSemanticsNode) }
    is ViewGroup -> (0 until view.childCount).flatMap { selectables(view.getChildAt(it)) }
    else -> emptyList()
}

private fun selectables(node: SemanticsNode): List<SemanticsNode> =
    listOfNotNull(node.takeIf { SemanticsProperties.Selected in it.config }) + node.children.flatMap(::selectables)

/** The texts of a row's children, joined. */
fun SemanticsNode.rowText() = children.mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }.flatten().joinToString { it.text }
