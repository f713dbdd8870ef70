/*
 * Compose onboarding step where the user enters a first name, last name and email.
 * OnboardingNameScreen reads the view model's uiState flow and isLoading LiveData. After each edit
 * its handlers update uiState and then call validateForm. It passes the values and handlers down
 * to OnboardingScreenScaffold, which puts a title label and OnboardingNameScreenBottom inside
 * OnboardingScreen. The bottom part draws three text fields and a continue button. Loading
 * disables the fields, and isEditable gates both the button and the keyboard Done action.
 */
package or

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.cell.model.PrimaryButtonModel
import app.ui.InputTextField
import app.ui.PrimaryButton
import com.belronex.fleetcars.R
import app.ui.components.Label
import onboarding.OnboardingScreen
import kotlinx.coroutines.flow.update

/**
 * Takes only values and callbacks, no view model, so all state lives with the caller.
 */
@Composable
fun OnboardingScreenScaffold(
    firstName: String,
    onFirstNameChange: (String) -> Unit,
    lastName: String,
    onLastNameChange: (String) -> Unit,
    email: String,
    showEmailError: Boolean,
    onEmailChange: (String) -> Unit,
    isEditable: Boolean,
    isLoading: Boolean,
    onContinue: () -> Unit
) {
    OnboardingScreen(
        titleContent = {
            Label(
                R.string.onboarding_profile_setup_title,
                R.string.onboarding_profile_setup_subtitle
            )
        },
        content = {
            OnboardingNameScreenBottom(
                firstName,
                lastName,
                email,
                showEmailError,
                onFirstNameChange,
                onLastNameChange,
                onEmailChange,
                isEditable,
                isLoading,
                onContinue
            )
        }
    )
}

@Composable
fun OnboardingNameScreen(
    viewModel: NameViewModel
) {
    // Every field read below comes from this one State, so any uiState emission recomposes the
    // whole screen.
    val collectAsState = viewModel.uiState.collectAsState()
    // observeAsState yields null until the LiveData holds a value; the null case is handled
    // further down.
    val collectedState = viewModel.isLoading.observeAsState()
    val firstName = collectAsState.value.firstName
    // firstNameError is true only when the new text is empty. For example, deleting the last
    // character sets it to true, and typing any character clears it.
    val onFirstNameChange: (String) -> Unit = { value ->
        viewModel.uiState.update {
            it.copy(
                firstName = value,
                firstNameError = value.isEmpty()
            )
        }
        viewModel.validateForm()
    }
    val lastName = collectAsState.value.lastName
    val onLastNameChange: (String) -> Unit = { value ->
        viewModel.uiState.update {
            it.copy(
                lastName = value,
                lastNameError = value.isEmpty()
            )
        }
        viewModel.validateForm()
    }
    val email = collectAsState.value.email
    val showEmailError = collectAsState.value.showEmailError
    val isEditable = collectAsState.value.isEditable
    // Any email edit hides the error straight away instead of rechecking the address, so the error
    // stays hidden until something else sets showEmailError again.
    val onEmailChange: (String) -> Unit = { value ->
        viewModel.uiState.update {
            it.copy(
                email = value,
                showEmailError = false
            )
        }
        viewModel.validateForm()
    }
    // A null value before the LiveData's first emission counts as not loading, so the fields start
    // enabled.
    val value = collectedState.value ?: false
    OnboardingScreenScaffold(
        firstName = firstName,
        onFirstNameChange = onFirstNameChange,
        lastName = lastName,
        onLastNameChange = onLastNameChange,
        email = email,
        showEmailError = showEmailError,
        onEmailChange = onEmailChange,
        isEditable = isEditable,
        isLoading = value,
        onContinue = { viewModel.launchContinue() }
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OnboardingNameScreenBottom(
    firstName: String,
    lastName: String,
    email: String,
    showEmailError: Boolean,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    isEditable: Boolean,
    isLoading: Boolean,
    onContinue: () -> Unit
) {
    // Remembered so the same requester stays attached to the first-name field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    // The controller can be null, which is why the keyboard is hidden with a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Continues and hides the soft keyboard.
    val onDone = remember(onContinue, keyboardController) {
        {
            // onDone is rebuilt only when onContinue or the controller changes. It runs the
            // continue action before hiding the keyboard.
            onContinue()
            keyboardController?.hide()
        }
    }
    // Keyed on Unit, so focus is requested once when this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    // Scrolls vertically so the fields and button stay reachable when they are taller than the
    // space available.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // First field: it owns the focus requester and sets no keyboardActions, so its Next key
        // uses Compose's default focus move.
        InputTextField(
            value = firstName,
            label = stringResource(R.string.registrationNames_screen_label_firstName),
            onValueChange = onFirstNameChange,
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth()
                .testTag("OnboardingFirstName"),
            singleLine = true,
            enabled = !isLoading,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            )
        )
        InputTextField(
            value = lastName,
            label = stringResource(R.string.registrationNames_screen_label_lastName),
            onValueChange = onLastNameChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.padding_default))
                .testTag("OnboardingLastName"),
            singleLine = true,
            enabled = !isLoading,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onDone = {
                if (isEditable) {
                    // Done only continues while isEditable, the same flag that enables the button,
                    // so the keyboard cannot get past a disabled button.
                    onDone()
                }
            })
        )
        // Email field with an email keyboard and a Done action; its error styling follows
        // showEmailError.
        InputTextField(
            value = email,
            label = stringResource(R.string.addEmail_screen_hint_email),
            onValueChange = onEmailChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.padding_default))
                .testTag("OnboardingEmail"),
            singleLine = true,
            isError = showEmailError,
            enabled = !isLoading,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                if (isEditable) {
                    // Same isEditable guard as the last-name field.
                    onDone()
                }
            })
        )
        // Enabled only while isEditable, and shows a loading state from isLoading. A click goes
        // through onDone, so the button also hides the keyboard.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.padding_medium))
                .testTag("OnboardingContinueButton"),
            primaryButtonModel = PrimaryButtonModel(
                title = stringResource(R.string.continue_button_input),
                isLoading = isLoading,
                isEnabled = isEditable,
                onClick = { onDone() }
            )
        )
    }
}
