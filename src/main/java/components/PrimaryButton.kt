package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cell.model.PrimaryButtonModel

/** The form's filled button. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, primaryButtonModel: PrimaryButtonModel) =
    app.ui.PrimaryButton(modifier = modifier, primaryButtonModel = primaryButtonModel)

/** The prebooking edit screen's save button: [textModel1] in the given colours (none while the screen has no model yet). */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    textModel1: PrimaryButtonModel?,
    primaryColor: androidx.compose.ui.graphics.Color,
    secondaryColor: androidx.compose.ui.graphics.Color,
) {
    textModel1?.let { app.ui.PrimaryButton(modifier = modifier, primaryButtonModel = it) }
}
