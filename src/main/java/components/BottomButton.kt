package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cell.model.PrimaryButtonModel
import app.ui.PrimaryButton
import app.ui.PrimaryButtonWithColors

/** The button at the foot of a sheet: filled when [isPrimary], outlined otherwise. */
@Composable
fun BottomButton(modifier: Modifier = Modifier, primaryButtonModel: PrimaryButtonModel, isPrimary: Boolean) {
    if (isPrimary) {
        PrimaryButton(modifier = modifier, primaryButtonModel = primaryButtonModel)
    } else {
        PrimaryButtonWithColors(modifier = modifier, primaryButtonModel = primaryButtonModel)
    }
}
