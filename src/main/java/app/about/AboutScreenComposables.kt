/*
 * Builds the About screen's list rows as composable lambdas that take a Modifier, so the caller
 * decides where each row goes. Each lambda reads its text from string resources, wraps it in a
 * CellModel and passes it to the private TableCell, which stacks the title above an optional
 * caption-styled subtitle.
 */
package app.about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cellmodel.CellModel
import com.belronex.fleetcars.R

object AboutScreenComposables {

    val PRIVACY_POLICY_BUTTON: @Composable (Modifier) -> Unit = { modifier ->
        TableCell(
            model = CellModel(
                title = stringResource(R.string.about_screen_button_privacyPolicy).capitalized,
            ),
            modifier = modifier,
        )
    }

    val TERMS_AND_CONDITIONS_ITEM: @Composable (Modifier) -> Unit = { modifier ->
        TableCell(
            model = CellModel(
                title = stringResource(R.string.terms_and_conditions).capitalized
            ),
            modifier = modifier,
        )
    }

    /**
     * Unlike the two rows above, this title is not capitalized, and the row adds a subtitle line.
     */
    val FEEDBACK_ITEM: @Composable (Modifier) -> Unit = { modifier ->
        TableCell(
            model = CellModel(
                title = stringResource(R.string.give_app_feedback_text),
                subtitle = stringResource(R.string.give_app_feedback_subtitle)
            ),
            modifier = modifier,
        )
    }

    /**
     * Only the first character is changed, to title case: "privacy policy" becomes "Privacy
     * policy", and an empty string stays empty.
     */
    private val String.capitalized: String
        get() = replaceFirstChar { it.titlecase() }

    @Composable
    private fun TableCell(model: CellModel, modifier: Modifier) {
        Column(modifier = modifier.padding(vertical = 16.dp)) {
            // A null title or subtitle emits no Text, so a row can show either line on its own.
            model.title?.let { Text(text = it) }
            model.subtitle?.let { Text(text = it, style = MaterialTheme.typography.caption) }
        }
    }
}
