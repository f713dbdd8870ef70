package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cell.model.PrimaryButtonModel

/** The form's filled button. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, primaryButtonModel: PrimaryButtonModel) =
    app.ui.PrimaryButton(modifier = modifier, primaryButtonModel = primaryButtonModel)
