/*
 * Renders one row of a lazy payment method list and, on click, fills shared state with a two-entry
 * action sheet. Caller flags and composer checks form one mask that decides whether the row is
 * drawn.
 */
package app.booking.paymentmethods

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import app.ui.CustomBottomSheetAction
import app.ui.ModelComposables
import r0.Composer
import r0.MutableState
import theme.AppDimens

class PaymentMethodItemComposable(
    private val items: List<PaymentMethodItem>,
    private val isClickable: Boolean,
    private val groupIndex: Int,
    private val firstLabel: String,
    private val secondLabel: String,
    private val selectedState: MutableState<Boolean>,
    private val itemsState: MutableState<List<CustomBottomSheetAction>>,
    private val subtitleState: MutableState<String>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changedFlags: Int
    ) {
        val i: Int
        // Bits in 14 left unset are filled with 4 or 2 from composer.H(itemScope), and bits in 112
        // with 32 or 16 from composer.h(index). Example: changedFlags 128 with both checks false
        // gives i 130, then i2 146.
        if ((changedFlags and 14) == 0) {
            i = changedFlags or if (composer.H(itemScope)) 4 else 2
        } else {
            i = changedFlags
        }
        var i2 = i
        if ((changedFlags and 112) == 0) {
            i2 = i or if (composer.h(index)) 32 else 16
        }
        // The row is drawn unless the masked bits equal 146 and composer.s() is true, so with i2
        // 146 from the example the outcome rests on composer.s().
        if ((i2 and 731) != 146 || !composer.s()) {
            val item = items[index]
            val i3 = (i2 and 112) or (i2 and 14)
            ModelComposables.ModelItem(
                Modifier.padding(horizontal = AppDimens.sizePadding),
                item,
                isClickable,
                index,
                {
                    // Casts item to PaymentMethodItemModel, so a row of any other
                    // PaymentMethodItem type throws here when clicked.
                    itemsState.value =
                        listOf(
                            CustomBottomSheetAction(
                                text = firstLabel,
                                textAction = { selectedState.value = false },
                                isSelected = false,
                            ),
                            CustomBottomSheetAction(
                                text = secondLabel,
                                textAction = {
                                    (item as PaymentMethodItemModel)
                                        .cellModel.onLongPress?.invoke()
                                },
                                isSelected = true
                            )
                        )
                    // The action list is stored before selectedState turns true, so the list is
                    // already in place when the flag changes.
                    selectedState.value = true
                    subtitleState.value = (item as PaymentMethodItemModel)
                        .cellModel
                        .contentDescription
                        .toString()
                        .replace(",", "")
                },
                composer,
                ((i3 shr 3) and 112) or 6 or ((groupIndex shl 3) and 896) or ((i3 shl 6) and 7168),
                0
            )
        } else {
            composer.w()
        }
    }
}
