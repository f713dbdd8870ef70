package testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The texts an activity's screen shows: its text views' and its Compose nodes' texts, in order. */
fun screenTexts(activity: Activity): List<String> = viewTexts(activity.window.decorView)

private fun viewTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewRootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
    else -> emptyList()
}

private fun nodeTexts(node: SemanticsNode): List<String> =
    (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) }) +
        node.children.flatMap { nodeTexts(it) }
