package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cell.model.PrimaryButtonModel
import app.ui.PrimaryButtonWithColors

/** The outlined button under a form's main one. */
@Composable
fun SecondaryButton(modifier: Modifier = Modifier, numberModel: PrimaryButtonModel) =
    PrimaryButtonWithColors(modifier = modifier, primaryButtonModel = numberModel)
