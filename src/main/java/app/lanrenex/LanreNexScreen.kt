/*
 * Renders a single notes screen by turning the view model's LiveData into Compose state and
 * passing it to the toolbar, whose content is a full-size text input. Until a LiveData emits,
 * observeAsState supplies the given defaults: an empty ToolbarModel and false for each flag.
 */
package app.lanrenex

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import app.cell.model.InputFieldModel
import app.cell.model.ToolbarModel
import app.ui.TextInputField
import app.ui.toolbar
import theme.AppDimens
import theme.PassengerTheme

@Composable
fun LanreNexScreen(notesViewModel: NotesViewModel) {
    val toolbarModel by notesViewModel.screenState.observeAsState(ToolbarModel())
    val errorState by notesViewModel.errorState.observeAsState(false)
    val isLoading by notesViewModel.isLoading.observeAsState(false)
    val loadingState by notesViewModel.loadingState.observeAsState(false)
    // This is already a Compose MutableState, so reading its value inside the content lambda
    // recomposes the input whenever updateNotes assigns a new model.
    val notesState = notesViewModel.notesState
    PassengerTheme {
        toolbar(
            errorState = errorState,
            isLoading = isLoading,
            loadingState = loadingState,
            toolbarModel = toolbarModel,
        ) { NotesContent(notesState.value) }
    }
}

@Composable
fun NotesContent(inputFieldModel: InputFieldModel) {
    // remember keeps one FocusRequester across recompositions, so the input field gets the same
    // requester each time.
    val inputSource = remember { FocusRequester() }
    TextInputField(
        inputFieldModel,
        Modifier.padding(AppDimens.sizeStandard).fillMaxWidth().fillMaxHeight(),
        inputSource,
    )
}
