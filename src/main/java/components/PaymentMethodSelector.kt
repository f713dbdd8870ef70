package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.offers.OfferCellModel
import theme.AppTheme

/** The payment methods to choose from (the booking's own, [selected]); a tap hands the chosen one to [onSelected]. */
@Composable
fun PaymentMethodSelector(modifier: Modifier = Modifier, selected: OfferCellModel, onSelected: (OfferCellModel) -> Unit) =
    Column(modifier = modifier) {
        Text(text = selected.name, modifier = Modifier.clickable { onSelected(selected) }, style = AppTheme.typography.body)
    }
