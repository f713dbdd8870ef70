/*
 * Builds the driver-pairing screen in Compose: a toolbar with a back icon and a resend action,
 * around a body with the driver's avatar, name and vehicle, a numeric code field, an optional
 * error line and a submit button. PairPayScreen turns the view model's LiveData into Compose state
 * and gives PairPayContent plain values plus handler objects bound to the view model. The typed
 * code lives only in PairPayContent's remembered state. Edits reach the view model through
 * onInputUpdated, while keyboard Done and the submit button hand the code to onDone, which here
 * starts validation.
 */
package app.pairing.codevalidation

import app.analytics.events.PairPayResendCodeSelectedEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import cellmodel.ActionableTextModel
import cellmodel.IconModel
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.trackAsync
import fieldmodel.InlineErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import theme.AppDimens
import theme.AppTextStyles
import theme.LocalPassengerColors
import theme.PassengerTheme
import app.ui.PrimaryButton
import app.ui.ResendButtonState
import app.ui.Toolbar
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel

/**
 * The Box and DriverImage get the same modifier, so a size such as 38.dp from PairPayContent
 * applies to both.
 */
@Composable
fun DriverAvatar(
    modifier: Modifier = Modifier,
    imageUrl: String?
) {
    Box(modifier) {
        DriverImage(modifier, imageUrl)
    }
}

@Composable
fun PairPayScreen(
    viewModel: PairingCodeValidationViewModel
) {
    // Each observeAsState value stays null until its LiveData holds a value, so the lines below
    // supply defaults.
    val isLoading by viewModel.loadingState.observeAsState()
    val driverInfo by viewModel.driverInfoState.observeAsState()
    val isResendEnabled by viewModel.isResendButtonEnabled.observeAsState()
    val submitButtonState by viewModel.resendButtonState.observeAsState()
    val errorMessage by viewModel.errorMessage.observeAsState()
    val modifier = Modifier.padding(top = AppDimens.sizeMdPlus.dp)
    // Loading counts as false until the view model posts a value.
    val loading = isLoading ?: false
    val backgroundColor = LocalPassengerColors.current.background
    val title = stringResource(id = R.string.pair_pay_title_pair_with_driver)
    val backIcon = IconModel(R.drawable.ic_arrow_left, onClick = { viewModel.requestDismiss() })
    val text = stringResource(id = R.string.pair_pay_code_resend_button)
    // The resend action stays enabled until isResendButtonEnabled posts false.
    val isEnabled = isResendEnabled ?: true
    // Clicking resend clears any shown error and posts false to canResend and true to isSubmitting
    // before the request starts on Dispatchers.IO. ResendErrorHandler is attached with
    // invokeOnCompletion, so it runs when the coroutine ends, whether it finished, failed or was
    // cancelled.
    val actionButton = ActionableTextModel(
        text = text,
        onClick = {
            // Resends the pairing code to the driver
            viewModel.trackAsync(viewModel.messageDisplayer, PairPayResendCodeSelectedEvent)
            viewModel.errorMessage.postValue(null)
            viewModel.canResend.postValue(false)
            viewModel.isSubmitting.postValue(true)
            viewModel.viewModelScope
                .launch(Dispatchers.IO) { ResendPairingCodeCoroutine(viewModel).run() }
                .invokeOnCompletion(ResendErrorHandler(viewModel))
        },
        enabled = isEnabled
    )
    Toolbar(
        modifier,
        loading,
        true,
        false,
        ToolbarModel(
            title = title,
            toolbarNavigationIconModel = backIcon,
            toolbarAction = actionButton
        ),
        backgroundColor
    ) {
        // If driver info is missing, the image URL is null and the title and subtitle are empty.
        // The submit button is enabled only when resendButtonState is ENABLED; null or any other
        // value disables it.
        PairPayContent(
            modifier = Modifier.padding(AppDimens.sizeMdPlus.dp),
            driverImageUrl = driverInfo?.driverImageUrl,
            title = driverInfo?.driverName?.property ?: "",
            subtitle = driverInfo?.vehicleDescription?.property ?: "",
            errorMessage = errorMessage,
            isPairingCodeValid = submitButtonState == ResendButtonState.ENABLED,
            onInputUpdated = CodeInputHandler(viewModel),
            onDone = CodeSubmitHandler(viewModel)
        )
    }
}

@Composable
fun PairPayContent(
    modifier: Modifier = Modifier,
    driverImageUrl: String?,
    title: String,
    subtitle: String,
    errorMessage: InlineErrorViewModel?,
    isPairingCodeValid: Boolean,
    onInputUpdated: (String) -> Unit,
    onDone: (String) -> Unit
) {
    // The entered code starts empty and survives recomposition. The keyboard and button handlers
    // both read from this one state.
    val code = remember { mutableStateOf("") }
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(AppDimens.sizeMdPlus.dp))
        DriverAvatar(Modifier.size(38.dp), driverImageUrl)
        Spacer(modifier = Modifier.height(AppDimens.sizeLg.dp))
        Text(text = title, color = PassengerTheme.colors.onSurface, style = AppTextStyles.primaryTypography.heading2)
        Spacer(modifier = Modifier.height(AppDimens.sizeMdPlus.dp))
        Text(text = subtitle, color = PassengerTheme.colors.onSurface, style = AppTextStyles.primaryTypography.bodyText)
        Spacer(modifier = Modifier.height(AppDimens.sizeMdPlus.dp))
        val textFieldModifier = Modifier.fillMaxWidth()
        val codeValue = code.value
        val textFieldColors = TextFieldDefaults.textFieldColors(textColor = PassengerTheme.colors.onSurface)
        val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
        // The forwarder is keyed on onDone and the state object, so a new onDone from the caller
        // rebuilds it rather than keeping an old one. Pressing Done sends the field's current text
        // straight to onDone.
        val onKeyboardDone = remember(onDone, code) { CodeValueForwarder(code, onDone) }
        val keyboardActions = KeyboardActions(onDone = onKeyboardDone)
        // The field shows code.value. Its edits go through a CodeFieldUpdater built from the same
        // state and onInputUpdated, which is rebuilt when either of those changes.
        TextField(
            value = codeValue,
            onValueChange = remember(onInputUpdated, code) { CodeFieldUpdater(code, onInputUpdated) },
            modifier = textFieldModifier,
            placeholder = PairingCodeComposableSingletons.pairingCodeInputLambda,
            leadingIcon = PairingCodeComposableSingletons.pairingIconLambda,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            maxLines = 1,
            colors = textFieldColors
        )
        // The error block and its spacer are drawn only when errorMessage is non-null. A null
        // error string inside it shows as empty text.
        if (errorMessage != null) {
            Spacer(modifier = Modifier.height(AppDimens.sizeMdPlus.dp))
            Text(text = errorMessage.error ?: "", color = PassengerTheme.colors.error)
        }
        Spacer(modifier = Modifier.height(AppDimens.sizeLg.dp))
        // The button's onClick is a CodeFieldSubmitHandler bound to the same code state and
        // onDone. It is remembered on the same keys as the keyboard forwarder.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            primaryButtonModel = PrimaryButtonModel(
                title = stringResource(id = R.string.pair_pay_code_submit_button),
                isEnabled = isPairingCodeValid,
                onClick = remember(onDone, code) { CodeFieldSubmitHandler(code, onDone) }
            )
        )
        Spacer(modifier = Modifier.height(AppDimens.sizeLg.dp))
        Text(text = stringResource(id = R.string.pair_pay_pair_explanation), color = PassengerTheme.colors.secondary)
    }
}
