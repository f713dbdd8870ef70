package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.cell.model.AddressInputFieldModel
import app.cell.model.InputFieldModel

/** An address field with its action icon (add a stop, remove it); read-only, a tap opens the field's screen. */
@Composable
fun TextInput(modifier: Modifier = Modifier, isEnabled: Boolean, cellModel: AddressInputFieldModel) = Row(modifier = modifier.fillMaxWidth()) {
    InputField(modifier = Modifier.weight(1f), readOnly = isEnabled, model = cellModel.inputFieldModel)
    cellModel.action?.let { action ->
        IconButton(onClick = { action.onClick?.invoke() }) {
            Icon(painter = painterResource(action.resourceId), contentDescription = action.contentDescription)
        }
    }
}

/** A read-only field; a tap runs [onClick]; its trailing icon (the pickup's add-stop), if it has one, beside it. */
@Composable
fun TextInput(modifier: Modifier = Modifier, isEnabled: Boolean, cellModel: InputFieldModel, onClick: (() -> Unit)?) {
    val icon = cellModel.trailingIcon
    if (icon == null) InputField(modifier = modifier, readOnly = isEnabled, model = cellModel.copy(onClick = onClick))
    else TextInput(modifier = modifier, isEnabled = isEnabled, cellModel = AddressInputFieldModel(cellModel.copy(onClick = onClick), action = icon))
}
