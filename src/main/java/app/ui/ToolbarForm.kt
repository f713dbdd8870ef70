package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cell.model.ToolbarModel

/**
 * [toolbar] under the argument names the favourite confirm screen passes, in the same order: the error state,
 * the idle state (content shown) and the loading state (spinner).
 */
@Composable
fun toolbar(
    isLoading: Boolean,
    isEnabled: Boolean,
    isReadOnly: Boolean,
    toolbar: ToolbarModel,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = Toolbar(modifier, showSpinner = isReadOnly, showContent = isEnabled, showError = isLoading, toolbar = toolbar, content = content)
