/*
 * Draws the payment methods screen from a view model's LiveData. A toolbar row with back and
 * edit/save actions sits above a lazy list of headers, payment methods and add actions, chosen by
 * item type. Edit mode is kept locally; while it is on, a method that has an end icon shows a
 * trash icon. Tapping that icon stores the card title and two dialog actions, then raises a
 * confirmation view drawn over the list; confirming calls the cell's onLongPress.
 */
@file:JvmName("PaymentMethodsScreenKt")

package app.booking.paymentmethods

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.cell.model.PrimaryButtonModel
import app.ui.PrimaryButton
import app.ui.PrimaryButtonWithColors
import app.ui.renderHeader
import app.ui.renderTableCell
import cellmodel.HeaderCellModel
import com.belronex.fleetcars.R
import theme.AppDimens
import theme.PassengerTheme

@Composable
internal fun PaymentMethodsListScreen(viewModel: PaymentMethodListViewModel) {
    // Each flag reads false until its LiveData emits; isReadOnly follows errorState and, while
    // true, turns off the toolbar action.
    val isEnabled by viewModel.idleState.observeAsState(false)
    val isLoading by viewModel.loadingState.observeAsState(false)
    val isReadOnly by viewModel.errorState.observeAsState(false)
    val paymentMethods by viewModel.payments.observeAsState(emptyList())
    // Edit mode lives only in this composition through remember, not in the view model, so it
    // starts false again whenever the screen re-enters composition.
    val isEditMode = remember { mutableStateOf(false) }
    val screenTitle = stringResource(R.string.payment_methods_screen_title)
    // The toolbar label follows the mode: Save while editing, Edit otherwise, and tapping it runs
    // toggleEditMode to flip the mode.
    val actionText = if (isEditMode.value) stringResource(R.string.generic_save) else stringResource(R.string.edit_label)
    val toggleEditMode = { isEditMode.value = !isEditMode.value }
    PassengerTheme(false) {
        PaymentMethodsScaffold(isEditMode.value, isEnabled, isLoading, isReadOnly, screenTitle, viewModel::requestDismiss, actionText,
            toggleEditMode, paymentMethods)
    }
}

@Composable
fun PaymentMethodsContent(paymentMethods: List<PaymentMethodItem>, isEditMode: Boolean) {
    val confirmButtonText = stringResource(R.string.generic_confirm)
    val cancelButtonText = stringResource(R.string.dialog_button_cancel)
    // Title of the card awaiting deletion; it stays empty until a trash icon is tapped.
    val selectedPaymentCard = remember { mutableStateOf("") }
    val isShowDeleteDialog = remember { mutableStateOf(false) }
    // The dialog buttons are rebuilt on each delete request, so Confirm closes over the cell that
    // was tapped.
    val dialogActions = remember { mutableStateOf(emptyList<PrimaryButtonModel>()) }
    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.align(Alignment.TopCenter)) {
            items(paymentMethods) { item ->
                PaymentMethodsItemContent(item, isEditMode) { cell ->
                    // Edit mode deletes a card after the confirmation
                    selectedPaymentCard.value = cell.cellModel.title.orEmpty()
                    dialogActions.value = listOf(
                        PrimaryButtonModel(title = confirmButtonText, onClick = {
                            isShowDeleteDialog.value = false
                            cell.cellModel.onLongPress?.invoke()
                        }),
                        PrimaryButtonModel(title = cancelButtonText, onClick = { isShowDeleteDialog.value = false }),
                    )
                    isShowDeleteDialog.value = true
                }
            }
        }
        // The confirmation is not a separate window: a full-size Box with the surface colour,
        // drawn after the LazyColumn in the same Box, covers the list.
        if (isShowDeleteDialog.value) {
            val title = stringResource(R.string.payment_methods_screen_title)
            val cardName = selectedPaymentCard.value
            val message = stringResource(R.string.payment_method_delete_text, cardName)
            // Finds the card name inside the formatted message to bold it; for the message "Delete
            // Visa 1234?" and the name "Visa 1234", start is 7 and end is 16.
            val start = message.indexOf(cardName)
            val end = cardName.length + start
            // Highlight the card name inside the delete message
            val spanStyles = listOf(AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), start, end))
            Box(Modifier.fillMaxSize().background(MaterialTheme.colors.surface)) {
                DeleteDialogContent(title, AnnotatedString(message, spanStyles), dialogActions.value)
            }
        }
    }
}

/** One row of the list: a section header, a payment method (ticked when it is the default) or the add-card action. */
@Composable
internal fun PaymentMethodsItemContent(item: PaymentMethodItem, isEditMode: Boolean, onDelete: (PaymentMethodItemModel) -> Unit) {
    // Only these three item types produce output; any other PaymentMethodItem draws nothing.
    when (item) {
        is HeaderCellModel -> renderHeader(item)
        is PaymentMethodItemModel -> {
            val cell = item.cellModel
            Row(
                Modifier.fillMaxWidth().selectable(item.isSelected) { cell.onClick?.invoke() }
                    .padding(horizontal = AppDimens.cellHorizontalPadding, vertical = AppDimens.sizeItemTop),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                cell.startIcon?.let { Icon(painterResource(it.resourceId), null, Modifier.size(AppDimens.iconSize)) }
                renderTableCell(Modifier.weight(1f).padding(horizontal = 8.dp), cell)
                // A check mark marks the selected method, shown before any end or trash icon.
                if (item.isSelected) {
                    Icon(painterResource(R.drawable.ic_check), null, Modifier.size(AppDimens.iconSize))
                }
                // In edit mode the trash icon takes the place of the end icon, and only on cells
                // that have one; outside edit mode the end icon runs its own onClick.
                if (isEditMode && cell.endIcon != null) {
                    Icon(painterResource(R.drawable.ic_trash), null, Modifier.size(AppDimens.iconSize).clickable { onDelete(item) })
                } else {
                    cell.endIcon?.let { icon ->
                        Icon(painterResource(icon.resourceId), null, Modifier.size(AppDimens.iconSize).clickable { icon.onClick?.invoke() })
                    }
                }
            }
            // The divider follows payment method rows only, not headers or the add action.
            Divider()
        }
        is PaymentMethodActionModel -> Row(
            Modifier.fillMaxWidth().clickable { item.onClick?.invoke() }
                .padding(horizontal = AppDimens.cellHorizontalPadding, vertical = AppDimens.verticalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The action's icon is used directly as a resource id, while a cell's start icon goes
            // through resourceId.
            item.icon?.let { Icon(painterResource(it), null, Modifier.size(AppDimens.iconSize)) }
            Text(item.text, Modifier.padding(horizontal = 8.dp))
        }
    }
}

@Composable
fun DeleteDialogContent(title: String, message: AnnotatedString, actions: List<PrimaryButtonModel>) {
    Column(Modifier.fillMaxWidth().padding(horizontal = AppDimens.cellHorizontalPadding)) {
        Text(title, style = MaterialTheme.typography.h6)
        // Divider between the title and the message
        Divider(Modifier.padding(vertical = AppDimens.cellHorizontalPadding))
        Text(message, style = MaterialTheme.typography.body1)
        Spacer(Modifier.height(AppDimens.sectionSpacing))
        Column(Modifier.fillMaxWidth()) {
            // The first action gets the plain PrimaryButton and each later one
            // PrimaryButtonWithColors; from the content's list, Confirm takes the first style and
            // Cancel the second.
            actions.forEachIndexed { index, action ->
                if (index == 0) {
                    PrimaryButton(Modifier.fillMaxWidth().padding(4.dp), action)
                } else {
                    PrimaryButtonWithColors(Modifier.fillMaxWidth().padding(4.dp), action)
                }
            }
        }
    }
}

@Composable
fun PaymentMethodsScaffold(isEditMode: Boolean = false, isEnabled: Boolean, isLoading: Boolean, isReadOnly: Boolean, title: String, onNavigation: () -> Unit,
    actionText: String, onAction: () -> Unit, paymentMethods: List<PaymentMethodItem>) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(AppDimens.cellHorizontalPadding), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(R.drawable.ic_arrow_left), null, Modifier.size(AppDimens.iconSize).clickable { onNavigation() })
            Text(title, Modifier.weight(1f).padding(horizontal = 8.dp), style = MaterialTheme.typography.h6)
            // The action text ignores taps while isReadOnly is true but is still shown.
            Text(actionText, Modifier.clickable(enabled = !isReadOnly) { onAction() })
        }
        // The list sits below the toolbar row and receives the edit flag, which decides whether
        // trash icons appear.
        PaymentMethodsContent(paymentMethods, isEditMode)
    }
}
