/*
 * Renders the free-text "other reason" form for a submit view model, inside the app theme: a
 * heading, a description, an input field and a primary button. Screen observes the view model's
 * button LiveData. Until the first value arrives, it shows an untitled button whose click does
 * nothing. It also reads the input field model, which OtherReasonTextChangedHandler replaces with
 * a copy on each edit. OtherReasonContent only lays out what it is given, padded and spaced with
 * the theme dimensions.
 */
package cancellation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import com.belronex.fleetcars.R
import components.PrimaryButton
import app.ui.TextInputField
import androidx.compose.runtime.livedata.observeAsState
import resources.getString
import theme.AppDimens
import theme.AppTextStyles
import theme.PassengerTheme

object CancellationReasonScreens {

    @Composable
    fun Screen(viewModel: BaseSubmitViewModel) {
        // The default model lets the first composition draw a button before the view model has
        // posted any state.
        val button = viewModel.buttonState
            .observeAsState(PrimaryButtonModel(title = "", onClick = NoOpAction))
        PassengerTheme.ProvideTheme {
            OtherReasonContent(viewModel.inputField.value, button.value)
        }
    }

    @Composable
    private fun OtherReasonContent(inputField: InputFieldModel, button: PrimaryButtonModel) {
        // remember keeps one FocusRequester across recompositions, so the field's focus handle is
        // not recreated on each redraw.
        val focusRequester = remember { FocusRequester() }
        Column(
            modifier = Modifier.padding(AppDimens.medium)
        ) {
            Text(
                text = getString(R.string.cancellation_option_other_why),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.g(),
                style = AppTextStyles.secondaryTypography.heading3
            )
            Spacer(Modifier.height(AppDimens.small))
            Text(
                text = getString(R.string.cancellation_option_other_description),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.g(),
                style = AppTextStyles.primaryTypography.caption1
            )
            Spacer(Modifier.height(AppDimens.large))
            // A minimum height of 128dp keeps the field a tall box even while empty.
            TextInputField(
                inputField,
                Modifier.defaultMinSize(minHeight = 128.dp).fillMaxWidth(),
                focusRequester
            )
            Spacer(Modifier.height(AppDimens.large))
            PrimaryButton(Modifier.fillMaxWidth(), button)
        }
    }

    /**
     * A shared do-nothing click action for the placeholder button.
     */
    object  NoOpAction : () -> Unit {
        override operator fun invoke() = Unit
    }

}
