/*
 * Holds the notes text and builds the toolbar for the notes screen. loadNotes feeds stored notes
 * through updateNotes, the same path each keystroke takes. updateNotes copies the text into
 * notesState and rebuilds the toolbar, enabling Save only when the validator accepts the text.
 * Saving writes the latest text on the IO dispatcher, then either runs the saved and dismiss
 * callbacks or posts an error dialog event. Analytics events are tracked on resume and when Save
 * is clicked.
 */
package app.lanrenex

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.actions.NotesDismissedRef
import app.actions.OnNotesSubmittedRef
import app.analytics.events.NoteToDriverSavedEvent
import app.analytics.events.NoteToDriverViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl as TrackAnalyticsEventUseCaseImpl
import app.cell.model.InputFieldModel
import app.cell.model.ToolbarModel
import app.dialogs.GenericDialogErrorEvent
import app.notes.save.SaveAlraVelUseCaseImpl
import app.notes.save.SaveNotes
import app.ui.decor.getAppString
import app.util2.Event
import app.validation.TextValidator
import alravel.AlraVelUseCase
import alravel.GetAlraVelUseCaseImpl as AlraVelUseCaseImpl
import cellmodel.ActionableTextModel
import cellmodel.IconModel
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.validation.TextValidator as NotesTextValidator
import result.Outcome
import result.Result
import textformat.toDisplayText

class NotesViewModel(
    application: Application,
    notesLoader: AlraVelUseCaseImpl,
    notesSaver: SaveAlraVelUseCaseImpl,
    notesChecker: NotesTextValidator,
    errorMapper: TrackAnalyticsEventUseCaseImpl,
    onNotesSaved: OnNotesSubmittedRef,
    onDismiss: NotesDismissedRef,
) : BaseViewModel(application) {
    private val notesLoader: AlraVelUseCase = notesLoader
    private val notesSaver: SaveNotes = notesSaver
    private val notesChecker: TextValidator = notesChecker
    private val errorMapper: TrackAnalyticsEventUseCase = errorMapper
    /**
     * Both Ref parameters are assigned to () -> Unit, so they are called directly as functions.
     */
    private val onNotesSaved: () -> Unit = onNotesSaved
    private val onDismiss: () -> Unit = onDismiss
    /**
     * Holds the latest text so the save coroutine can read it without touching Compose state.
     */
    private var notes = ""

    val notesState = mutableStateOf(
        InputFieldModel(
            value = "",
            hint = getAppString(R.string.notes_to_driver_placeholder_text).toDisplayText(),
            maxCount = 140,
            onValueChange = { text, _ -> updateNotes(text) },
        )
    )

    /**
     * Starts as true, and idleState exposes this same LiveData.
     */
    val isLoading = MutableLiveData<Boolean>().apply { value = true }
    /**
     * Has no value until the first updateNotes call, so the screen falls back to a default
     * ToolbarModel until then.
     */
    val screenState = MutableLiveData<ToolbarModel>()

    private fun updateNotes(text: String) {
        notes = text
        // copy replaces only the text and keeps the hint, maxCount and the onValueChange callback.
        // Assigning a new object is what triggers recomposition.
        notesState.value = notesState.value.copy(value = text)

        screenState.postValue(
            ToolbarModel(
                title = getAppString(R.string.notes_to_driver_screen_title).toDisplayText(),
                toolbarNavigationIconModel = IconModel(resourceId = R.drawable.ic_arrow_left, onClick = ::requestDismiss),
                toolbarAction = getAppString(R.string.generic_save).let {
                    // The enabled flag is recomputed on every change, so the Save action tracks
                    // the current text: it is enabled only if notesChecker.isValid returns true
                    // for that text.
                    ActionableTextModel(
                        text = it,
                        enabled = notesChecker.isValid(text),
                        onClick = ::onNotesNextClick,
                    )
                },
            )
        )
    }

    private fun onNotesNextClick() {
        trackAsync(errorMapper, NoteToDriverSavedEvent)
        // Dispatchers.IO keeps the save off the main thread, so the callbacks below also run on an
        // IO thread.
        viewModelScope.launch(Dispatchers.IO) {
            notesSaver.save(notes).let {
                // Errors go through postValue, which may be called from this background thread.
                when (it) {
                    is Result.Loading -> onNotesSaved()
                        .also { onDismiss() }

                    is Result.ErrorResult -> primaryEvent.postValue(Event(GenericDialogErrorEvent()))
                }
            }
        }
    }

    fun loadNotes() {
        viewModelScope.launch {
            // Launched in viewModelScope without a dispatcher, so updateNotes runs on the scope's
            // default dispatcher.
            notesLoader.getNotes().let {
                when (it) {
                    is Outcome.SuccessOutcome -> updateNotes(it.data)
                    // A failed load keeps the notes empty.
                    is Outcome.ErrorOutcome -> {}
                }
            }
        }
    }

    override val idleState get() = isLoading

    fun onResumed() { trackAsync(errorMapper, NoteToDriverViewedEvent) }
    /**
     * The toolbar's back arrow reaches this method through the ::requestDismiss reference.
     */
    override fun requestDismiss() = onDismiss()
}
