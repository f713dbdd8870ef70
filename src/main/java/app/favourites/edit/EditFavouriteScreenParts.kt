package app.favourites.edit

import androidx.compose.runtime.Composable
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import app.ui.Toolbar

// The toolbar and button model under the argument names the edit-favourite screen passes (app.ui's toolbar has an
// overload of the same types under other names, so these live in the screen's package).

/** The app's toolbar over a form: its icon and action come from [toolbarModel]; the spinner while [isLoading]. */
@Composable
fun toolbar(
    hasBackButton: Boolean,
    hasCloseButton: Boolean,
    isLoading: Boolean,
    toolbarModel: ToolbarModel,
    content: @Composable () -> Unit,
) = Toolbar(showSpinner = isLoading, showContent = true, showError = false, toolbar = toolbarModel, content = content)

/** A shown button model under the screen's argument order (its initial value before the view model's). */
fun PrimaryButtonModel(title: String, subtitle: String?, isLoading: Boolean, isEnabled: Boolean, onClick: () -> Unit): PrimaryButtonModel =
    PrimaryButtonModel(title = title, subtitle = subtitle, isLoading = isLoading, isEnabled = isEnabled, isVisible = true, onClick = onClick)
