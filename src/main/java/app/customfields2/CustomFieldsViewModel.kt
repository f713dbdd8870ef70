/*
 * Holds the custom input fields that are fetched, edited and submitted. fetchCustomFields keeps
 * the raw DomainFields in customFields and maps each text or select field to a UI model in
 * fieldItems, wiring its callbacks to updateFieldValue and the lambda classes. Every edit copies
 * the list, replaces one entry by id and posts the copy. screenState rebuilds the toolbar on each
 * emission, and buildCustomFields merges the UI values back into the raw fields for validation and
 * submit. For this reason, buildCustomFields needs a prior successful fetch.
 */
package app.customfields2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.actions.OnCustomFieldsDismissedRef
import app.analytics.events.BookingCustomFieldsViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.cell.model.CustomFieldModel
import app.cell.model.CustomFieldSelectModel
import app.cell.model.CustomFieldTextModel
import app.cell.model.ToolbarModel
import app.customfields.CustomFieldsUseCase
import app.dialogs.GenericDialogErrorEvent
import app.eligibility.EligibilityChecker
import app.support.BookingLogHelper
import app.ui.decor.getAppString
import app.util2.Event
import cellmodel.ActionableTextModel
import cellmodel.IconModel
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import domain2.DomainFields
import domain2.DomainSelectField
import domain2.DomainTextField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Outcome
import result.Result
import app.cell.model.InputFieldModel
import obnotix.ObnoTixUseCase

/**
 * onSuccess and onDismiss are also invoked from coroutines on Dispatchers.Default and
 * Dispatchers.IO, through the submit click and handleFailure, so they may run off the main thread.
 */
class CustomFieldsViewModel(
    application: Application,
    private val fieldsRepository: CustomFieldsUseCase,
    private val fieldValidator: EligibilityChecker,
    private val errorReporter: TrackAnalyticsEventUseCase,
    private val submitUseCase: ObnoTixUseCase,
    private val onSuccess: () -> Unit,
    private val onDismiss: OnCustomFieldsDismissedRef
) : BaseViewModel(application) {

    // Stores raw domain fields data
    var customFields: DomainFields? = null

    // State holder. It's basically what our UI renders
    val fieldItems = MutableLiveData<List<CustomFieldModel>>()

    // Toolbar UI model derived from the field list
    val screenState = fieldItems.map {
        // Title, back icon and button text are rebuilt on every fieldItems emission rather than
        // cached.
        val title = BookingLogHelper.formatTitle(getAppString(R.string.custom_fields_screen_title))
        val backButton = IconModel(resourceId = R.drawable.ic_arrow_left, onClick = this::requestDismiss)
        val buttonText = getAppString(R.string.generic_menu_ok)
        // OK is enabled only when fieldValidator accepts the rebuilt fields. Before any fetch,
        // buildCustomFields yields an empty field list.
        val isValid = fieldValidator.isEligible(buildCustomFields())
        val next = ActionableTextModel(
            text = buttonText,
            onClick = {
                viewModelScope.launch(Dispatchers.Default) {
                    // The fields are rebuilt when the button is clicked, so edits made after this
                    // toolbar was emitted are submitted too.
                    val output = submitUseCase.obnoTix(buildCustomFields())
                    when (output) {
                        is Result.Loading -> {
                            // A Result.Loading outcome is the branch that completes the flow:
                            // onSuccess runs first, then onDismiss closes the screen.
                            onSuccess()
                            onDismiss()
                        }

                        is Result.ErrorResult -> {
                            // Besides this error branch, any other result leaves the screen open
                            // with no feedback.
                            handleFailure()
                        }

                        else -> {
                            // Other results are ignored
                        }
                    }
                }
            },
            enabled = isValid
        )

        ToolbarModel(
            title = title,
            toolbarAction = next,
            toolbarNavigationIconModel = backButton
        )
    }

    override fun onRetry() {
        trackAsync(errorReporter, BookingCustomFieldsViewedEvent)
    }

    override fun requestDismiss() {
        onDismiss()
    }

    /**
     * The error event is posted before dismissing. postValue lets the IO and Default coroutines
     * that call this method use it.
     */
    fun handleFailure() {
        primaryEvent.postValue(Event(GenericDialogErrorEvent()))
        onDismiss()
    }

    // Function to update stored data with user selection
    fun updateFieldValue(fieldKey: String, newValue: String) {
        // Acquire the custom fields from the ui list
        val newList = fieldItems.value?.toMutableList()

        // Acquire the index of the custom field the user interacted with
        val index = fieldItems.value
            ?.indexOfFirst { it.id == fieldKey }
            ?.takeIf { it != -1 }

        // The copy is posted unchanged when no entry has this id, and also when the entry is a
        // select model, because the cast fails. For a list [text "a", select "b"],
        // updateFieldValue("b", "x") finds index 1, the cast yields null, and nothing changes.
        if (index != null) {
            // Retrieve target text input field
            val target = newList?.get(index) as? CustomFieldTextModel

            // Construct new text field with updated value
            val new = target?.copy(
                inputFieldModel = target.inputFieldModel.copy(
                    value = newValue
                )
            )

            // If a new field is created then update the list.
            if (new != null)
                newList?.set(index, new)
        }

        // Post the new list so we can re-render the fields.
        fieldItems.postValue(newList)
    }

    // Returns a CustomFields instance while pulling the data from global state.
    fun buildCustomFields(): DomainFields =
        DomainFields(
            fields = customFields?.fields?.mapNotNull { field ->
                when (field) {
                    is DomainSelectField -> {
                        // The value comes from the UI entry with the same id, not from the stored
                        // field, so edits made since the fetch are included. A field with no UI
                        // entry gets null.
                        val value = fieldItems.value?.firstOrNull {
                            it.id == field.id
                        }?.inputFieldModel?.value

                        DomainSelectField(
                            id = field.id,
                            label = field.label,
                            hintText = field.hintText,
                            isRequired = field.isRequired,
                            values = field.values,
                            value = value
                        )
                    }

                    is DomainTextField -> {
                        val value = fieldItems.value?.firstOrNull {
                            it.id == field.id
                        }?.inputFieldModel?.value

                        DomainTextField(
                            id = field.id,
                            label = field.label,
                            hintText = field.hintText,
                            isRequired = field.isRequired,
                            value = value
                        )
                    }

                    else -> {
                        // Field types other than select and text are dropped, the same way
                        // fetchCustomFields skips them when it builds the UI list.
                        null
                    }
                }
            } ?: emptyList()
        )

    // Function that updates the selection bottom sheet list to show its state before the last field
    // interaction.
    fun clearFieldSelection(fieldKey: String) {

        // Suggestions configured for the select field.
        val suggestions = customFields?.fields
            ?.filterIsInstance<DomainSelectField>()
            ?.find { it.id == fieldKey }?.values

        // Acquire the state
        val newList = fieldItems.value?.toMutableList()
        val index = fieldItems.value
            ?.indexOfFirst { it.id == fieldKey }
            ?.takeIf { it != -1 }

        if (index != null) {
            val target = newList?.get(index) as? CustomFieldSelectModel
            if (target != null) {
                // Only a select model is rewritten; only its suggestions change, and its value is
                // kept.
                newList?.set(index, target.copy(
                    inputFieldModel = target.inputFieldModel.copy(
                        // If the field is empty, pull the list of suggestions so the bottom sheet
                        // can re-populate. Functions as a reset.
                        suggestions = if (target.inputFieldModel?.value.isNullOrBlank()) {
                            // A select field configured with values [A, B] gets [A, B] back when
                            // its value is blank. If the id matches no select field in
                            // customFields, it gets an empty list.
                            suggestions ?: emptyList()
                        } else {
                            // With a value such as "A" already chosen, the suggestions stay empty,
                            // so the bottom sheet does not reopen.
                            emptyList()
                        }
                    )
                ))
            }
        }

        // Reset selection field.
        fieldItems.postValue(newList)
    }
    // Fetches the business account's fields for the current booking and renders them as inputs
    fun fetchCustomFields() {
        // Runs on Dispatchers.IO, which is why results are delivered with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = fieldsRepository.fetchFields()) {
                is Outcome.SuccessOutcome -> {
                    // customFields is assigned before fieldItems is posted, because screenState's
                    // mapping calls buildCustomFields, which reads it.
                    customFields = result.data
                    // Text fields route typing to updateFieldValue and clearing to
                    // ClearValueLambda. Select fields start with all their values as suggestions
                    // and route focus, clear and dismissal to FieldUpdateLambda, ClearFieldLambda
                    // and ResetFieldLambda. Null data or null fields post an empty list.
                    fieldItems.postValue(result.data?.fields?.mapNotNull { field ->
                        when (field) {
                            is DomainTextField -> CustomFieldTextModel(field.id, InputFieldModel(
                                title = field.label, hint = field.hintText, value = field.value, tag = field.id,
                                onValueChange = { value, _ -> updateFieldValue(field.id, value) },
                                onClear = ClearValueLambda(this@CustomFieldsViewModel, field)))
                            is DomainSelectField -> CustomFieldSelectModel(field.id, InputFieldModel(
                                title = field.label, hint = field.hintText, value = field.value, tag = field.id,
                                suggestions = field.values,
                                onFocusChange = { focused, tag -> FieldUpdateLambda(this@CustomFieldsViewModel, field)(focused, tag as? String) },
                                onClear = ClearFieldLambda(this@CustomFieldsViewModel, field),
                                onDismissSuggestions = ResetFieldLambda(this@CustomFieldsViewModel, field)))
                            else -> null
                        }
                    }.orEmpty())
                    updateState(0)
                }
                is Outcome.ErrorOutcome -> handleFailure()
            }
        }
    }

    /**
     * Each resume goes through onRetry and logs a viewed event.
     */
    fun onResumed() = onRetry()
}
