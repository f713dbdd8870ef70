package testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The texts an activity's screen shows: its text views' and its Compose nodes' texts, in order. */
fun screenTexts(activity: Activity): List<String> = viewTexts(activity.window.decorView)

/** The texts a view shows (and the views and Compose nodes in it). */
fun viewTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    // Compose lays out lazy lists when it draws, which Robolectric doesn't: lay out as a frame would first
    view is ViewRootForTest -> view.measureAndLayoutForTest().let { nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode) } +
        // and the views it hosts (AndroidView), as the side menu hosts the booking screen's layout
        (view as ViewGroup).let { group -> (0 until group.childCount).flatMap { viewTexts(group.getChildAt(it)) } }
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
    else -> emptyList()
}

private fun nodeTexts(node: SemanticsNode): List<String> =
    (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) }) +
        node.children.flatMap { nodeTexts(it) }

/** The Compose node on the activity's screen tagged [label] or showing it as its text or description, or null. */
fun composeNode(activity: Activity, label: String): SemanticsNode? =
    composeRoots(activity.window.decorView).firstNotNullOfOrNull { it.measureAndLayoutForTest(); findNode(it.semanticsOwner.unmergedRootSemanticsNode, label) }

/** Clicks the Compose node tagged [label] or showing it (or the clickable node around it). */
fun click(activity: Activity, label: String) {
    var node = composeNode(activity, label)
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!()
}

/** Types [text] into the Compose text field tagged [label]. */
fun enterText(activity: Activity, label: String, text: String) {
    composeNode(activity, label)!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
}

private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view) + (view as ViewGroup).let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } }
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

private fun findNode(node: SemanticsNode, label: String): SemanticsNode? =
    node.takeIf {
        it.config.getOrNull(SemanticsProperties.TestTag) == label ||
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == label } ||
            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label)
    } ?: node.children.firstNotNullOfOrNull { findNode(it, label) }

/** Runs the main looper (20 ms of its clock at a time) until [done] or until [timeoutMs] of real time have passed (two minutes by default: a loaded machine draws a screen slower). */
fun idleUntil(timeoutMs: Long = 120_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
