/*
 * Draws the promo-code list as one vertically scrolling column and picks a layout for each item by
 * its type. Section headers become text cells and coupons show their texts and an optional button.
 * Banners show an optional tappable end icon, empty states show plain text, and the code input
 * shows its field and button. Items appear in list order.
 */
package app.coupons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.InputTextField
import app.ui.PrimaryButton
import app.ui.textCell
import listitem.BannerItem
import listitem.EmptyStateItem
import listitem.CouponInputItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.ui.res.painterResource
import listitem.CouponItem
import listitem.CouponListItem
import listitem.SectionHeaderItem

/** The promo-code list's entries, in order: section headers, coupons (discount, expiry) and the code input. */
@Composable
internal fun showCouponList(items: List<CouponListItem>) {
    // The whole list is composed at once inside a scrolling Column, not lazily, so every item is
    // built even when it is off screen.
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        items.forEach { item ->
            when (item) {
                is SectionHeaderItem -> textCell(item.model, AppTheme.textColors.primary)
                is CouponItem -> Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 8.dp)) {
                    // The title and description lines appear only when set; a null one takes no
                    // space.
                    item.model.title?.let { Text(text = it) }
                    item.model.contentDescription?.let { Text(text = it) }
                    // the offer's list: the expiry as subtitle and the button that redeems the coupon for the offer
                    item.model.subtitle?.let { Text(text = it) }
                    // The coupon's button is drawn whenever it is present, whatever its isVisible
                    // flag. The input's button below checks that flag.
                    item.button?.let { PrimaryButton(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), primaryButtonModel = it) }
                }
                is BannerItem -> Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 8.dp)) {
                    // Each banner line is drawn only when its text is set.
                    item.model.cellModel.title?.let { Text(text = it) }
                    item.model.cellModel.subtitle?.let { Text(text = it) }
                    // A tap runs the icon's onClick if it has one. Without one the button still
                    // shows and a tap does nothing.
                    item.model.cellModel.endIcon?.let { icon -> IconButton(onClick = { icon.onClick?.invoke() }) { Icon(painterResource(icon.resourceId), contentDescription = icon.contentDescription) } }
                }
                is EmptyStateItem -> Text(text = item.text, modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 8.dp))
                is CouponInputItem -> Column(modifier = Modifier.fillMaxWidth().padding(18.dp)) {
                    // The field's tag, as text, serves as both the visible label and the test tag.
                    // A null tag gives an empty string for both.
                    val label = item.inputField.tag?.toString().orEmpty()
                    // The shown value comes from the model, so typed text appears only once the
                    // model updates. Each change is passed back with the field's tag.
                    InputTextField(
                        value = item.inputField.value.orEmpty(),
                        label = label,
                        onValueChange = { item.inputField.onValueChange(it, item.inputField.tag) },
                        modifier = Modifier.fillMaxWidth().testTag(label),
                        singleLine = true,
                    )
                    // The input's button is drawn only when it is present and marked visible.
                    item.button?.takeIf { it.isVisible }?.let { PrimaryButton(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), primaryButtonModel = it) }
                }
            }
        }
    }
}
