package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cell.model.PrimaryButtonModel

// The buttons of ButtonComposables.kt under the object name that screens call them by (app/booking/tooltip/TooltipScreen.kt)
object ButtonComposables {
    @Composable
    fun PrimaryButton(modifier: Modifier = Modifier, model: PrimaryButtonModel) =
        app.ui.PrimaryButton(modifier = modifier, primaryButtonModel = model)
}
