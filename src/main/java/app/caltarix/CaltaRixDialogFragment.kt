/*
 * Base dialog fragment that hosts a Compose form bound to a CaltaRixViewModel subclass and fills
 * that form's state. When the view is created, it launches CaltaRixLoadJob on the IO dispatcher
 * and assigns fresh InputFieldModel values with empty text to the four field states. It then
 * launches SetupDataJob. The view model is the shared state: the screen reads the field states,
 * and the callbacks built here write back to it. Resuming the dialog calls onStarted, and
 * cancelling it calls requestDismiss.
 */
package app.caltarix

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import accessibility.asContentDescription
import app.cell.model.InputFieldModel
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModelFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.decor.getAppString

internal abstract class CaltaRixDialogFragment<T : CaltaRixViewModel>(
    viewModelClass: Class<T>,
) : BaseViewModelFragment<T>(viewModelClass) {

    override fun getTheme(): Int = displayResId

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling a DialogFragment, by back press or an outside tap, arrives here, so the view
        // model is told through requestDismiss as well.
        viewModel.requestDismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Resizing instead of panning keeps the button, which the screen pins to the bottom, above
        // the soft keyboard.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return ComposeView(requireContext()).apply {
            setContent {
                CaltaRixScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs every time the dialog comes back to the foreground, so onStarted can fire
        // several times for one dialog.
        viewModel.onStarted()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // This job runs on IO alongside the assignments below, so nothing orders it against
            // them.
            viewModelScope.launch(Dispatchers.IO) { CaltaRixLoadJob(this@with).run() }

            // Each field takes its hint and content description from the same string resource, so
            // both always match.
            airlineState.value = InputFieldModel(
                hint = getAppString(R.string.flight_tracker_airline_input),
                text = "",
                contentDescription = getAppString(R.string.flight_tracker_airline_input).asContentDescription(),
                onValueChange = AirlineSetter(this),
                onAction = AirlineClearer(this),
            )

            flightNumberState.value = InputFieldModel(
                hint = getAppString(R.string.flight_tracker_number_input),
                text = "",
                contentDescription = getAppString(R.string.flight_tracker_number_input).asContentDescription(),
                onValueChange = FlightNumberSetter(this),
                onAction = FlightNumberClearer(this),
            )

            // The arrival time field has onClick and no onValueChange, so it is filled by a
            // tap-driven reference and not by typing.
            arrivalTimeState.value = InputFieldModel(
                hint = getAppString(R.string.flight_tracker_time_input),
                text = "",
                contentDescription = getAppString(R.string.flight_tracker_time_input).asContentDescription(),
                onClick = RequestArrivalTimeReference(this),
            )

            notesState.value = InputFieldModel(
                hint = getAppString(R.string.flight_tracker_terminal_input),
                text = "",
                contentDescription = getAppString(R.string.flight_tracker_terminal_input).asContentDescription(),
                onValueChange = NotesSetter(this),
                onAction = NotesClearer(this),
            )

            // This launch comes after all four states hold their models, so SetupDataJob starts
            // with every field populated.
            viewModelScope.launch(Dispatchers.IO) { SetupDataJob(this@with).run() }
        }
    }
}
