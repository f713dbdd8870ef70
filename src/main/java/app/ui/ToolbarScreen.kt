package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cell.model.ToolbarModel

/**
 * A screen under its toolbar (title, back icon, action) as [Toolbar] draws it: the spinner while loading, the generic
 * error when loading failed, else the content while the screen is idle ([isLoading] is the view model's idle state,
 * NotesViewModel.isLoading, which its getIdleState() answers).
 */
@Composable
fun toolbar(
    errorState: Boolean,
    isLoading: Boolean,
    loadingState: Boolean,
    toolbarModel: ToolbarModel,
    content: @Composable () -> Unit,
) = Toolbar(showSpinner = loadingState, showContent = isLoading, showError = errorState, toolbar = toolbarModel, content = content)

/** The same, laid out with [modifier] (the flight form calls it so, its model named). */
@Composable
fun toolbar(
    modifier: Modifier,
    errorState: Boolean,
    isLoading: Boolean,
    loadingState: Boolean,
    model: ToolbarModel,
    content: @Composable () -> Unit,
) = Toolbar(modifier, showSpinner = loadingState, showContent = isLoading, showError = errorState, toolbar = model, content = content)
