package app.tormetor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.booking.paymentmethods.CellItemModel
import app.ui.decor.paymentIconRes
import com.belronex.core.domain.model.payment.PaymentMethod2
import paymentmethods.paymentMethodLabel
import theme.PassengerHostTheme
import theme.Spacing
import theme.body
import theme.textColor

/** One cell: its leading icon, then its title. */
@Composable
fun PICellItem(model: CellItemModel) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Spacing.ContentPadding),
    ) {
        model.cell.leadingIcon?.let { Icon(painter = painterResource(it.resourceId), contentDescription = it.contentDescription) }
        Text(
            text = model.cell.title.orEmpty(),
            color = PassengerHostTheme.colors.textColor,
            style = PassengerHostTheme.typography.body,
        )
    }
}

/**
 * The ride's payment-method picker opened from its row (the first commit's AnimatedVisibilityContent): the method
 * chosen and confirmed is handed on and the picker closes; closing it or keeping the current one only closes it.
 */
@Composable
fun BoxCard(
    paymentMethod: PaymentMethod2?,
    expanded: MutableState<Boolean>,
    bottomSheetNavigator: (PIBottomSheetType) -> Unit,
) {
    if (paymentMethod != null) {
        RidePaymentMethodPicker(
            selectedMethod = paymentMethod,
            showAllOtherOptionsAfterSelect = false,
            onPaymentSelected = { method ->
                expanded.value = false
                if (method != null) bottomSheetNavigator(method)
            },
            onDismiss = { expanded.value = false },
        )
    }
}
