package app.pairing.codevalidation

import app.analytics.events.PairPayResendCodeSelectedEvent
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
import text.toSpannedString
import theme.AppDimens
import theme.AppTheme
import theme.LocalAppColors
import app.payment6.AvatarFrame
import app.payment6.ButtonState
import app.payment6.PrimaryButton
import app.payment6.ToolbarScaffold
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel

@Composable
fun DriverAvatar(
    modifier: Modifier = Modifier,
    imageUrl: String?
) {
    AvatarFrame(modifier) {
        DriverImage(modifier, imageUrl)
    }
}

@Composable
fun PairPayScreen(
    viewModel: PairingCodeValidationViewModel
) {
    val isLoading by viewModel.isLoading.observeAsState()
    val driverInfo by viewModel.driverInfo.observeAsState()
    val isResendEnabled by viewModel.isResendEnabled.observeAsState()
    val submitButtonState by viewModel.submitButtonState.observeAsState()
    val errorMessage by viewModel.errorMessage.observeAsState()
    val modifier = Modifier.padding(top = AppDimens.sizeMdPlus)
    val loading = isLoading ?: false
    val backgroundColor = LocalAppColors.current.background
    val title = stringResource(id = R.string.pair_pay_title_pair_with_driver)
    val backIcon = IconModel(R.drawable.ic_arrow_left, onClick = { viewModel.requestDismiss() })
    val text = stringResource(id = R.string.pair_pay_code_resend_button).toSpannedString()
    val isEnabled = isResendEnabled ?: true
    val actionButton = ActionableTextModel(
        text = text,
        onClick = {
            // Resends the pairing code to the driver
            viewModel.trackAsync(viewModel.analyticsTracker, PairPayResendCodeSelectedEvent)
            viewModel.errorMessage.postValue(null)
            viewModel.canResend.postValue(false)
            viewModel.isSubmitting.postValue(true)
            viewModel.viewModelScope
                .launch(Dispatchers.IO, block = ResendPairingCodeCoroutine(viewModel, null))
                .invokeOnCompletion(ResendErrorHandler(viewModel))
        },
        actionEnabledState = isEnabled
    )
    ToolbarScaffold(
        modifier,
        loading,
        true,
        false,
        ToolbarModel(
            title = title,
            backIcon = backIcon,
            actionButton = actionButton
        ),
        backgroundColor
    ) {
        PairPayContent(
            modifier = Modifier.padding(AppDimens.sizeMdPlus),
            driverImageUrl = driverInfo?.imageUrl,
            title = driverInfo?.title?.value ?: "",
            subtitle = driverInfo?.subtitle?.value ?: "",
            errorMessage = errorMessage,
            isPairingCodeValid = submitButtonState == ButtonState.ENABLED,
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
    val code = remember { mutableStateOf("") }
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(AppDimens.sizeMdPlus))
        DriverAvatar(Modifier.size(38.dp), driverImageUrl)
        Spacer(modifier = Modifier.height(AppDimens.sizeLg))
        Text(text = title, color = AppTheme.colors.primaryText, style = AppTheme.typography.title.large)
        Spacer(modifier = Modifier.height(AppDimens.sizeMdPlus))
        Text(text = subtitle, color = AppTheme.colors.primaryText, style = AppTheme.typography.body.medium)
        Spacer(modifier = Modifier.height(AppDimens.sizeMdPlus))
        val textFieldModifier = Modifier.fillMaxWidth()
        val codeValue = code.value
        val textFieldColors = TextFieldDefaults.textFieldColors(textColor = AppTheme.colors.primaryText)
        val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
        val onKeyboardDone = remember(onDone, code) { CodeValueForwarder(code, onDone) }
        val keyboardActions = KeyboardActions(onDone = onKeyboardDone)
        TextField(
            value = codeValue,
            onValueChange = remember(onInputUpdated, code) { CodeFieldUpdater(code, onInputUpdated) },
            modifier = textFieldModifier,
            placeholder = PairingCodeComposableSingletons.placeholder,
            leadingIcon = PairingCodeComposableSingletons.leadingIcon,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            maxLines = 1,
            colors = textFieldColors
        )
        if (errorMessage != null) {
            Spacer(modifier = Modifier.height(AppDimens.sizeMdPlus))
            Text(text = errorMessage.message ?: "", color = AppTheme.colors.errorText)
        }
        Spacer(modifier = Modifier.height(AppDimens.sizeLg))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            model = PrimaryButtonModel(
                text = stringResource(id = R.string.pair_pay_code_submit_button),
                isEnabled = isPairingCodeValid,
                onClick = remember(onDone, code) { CodeFieldSubmitHandler(code, onDone) }
            )
        )
        Spacer(modifier = Modifier.height(AppDimens.sizeLg))
        Text(text = stringResource(id = R.string.pair_pay_pair_explanation), color = AppTheme.extraColors.secondaryText)
    }
}
