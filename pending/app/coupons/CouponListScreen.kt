package app.coupons

import app.compat.z0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import app.ui.toolbar
import coupon.CouponListViewModel
import listitem.CouponInputItem
import listitem.CouponListItem
import theme.PassengerTheme

internal fun CouponListScreen(
    viewModel: CouponListViewModel,
    composer: Composer,
    i: Int
) {
    val startRestartGroup = composer.startRestartGroup(1533341876)
    val changed = if (i and 14 == 0) {
        (if (startRestartGroup.changed(viewModel)) 4 else 2) or i
    } else {
        i
    }
    // Recompose unless nothing changed and the composer allows skipping
    if (changed and 11 != 2 || !startRestartGroup.skipping) {
        val rememberStateWithDefault by o8.b_2.V(viewModel.getErrorState(), false, startRestartGroup)
        val rememberStateWithDefault2 by o8.b_2.V(viewModel.getIdleState(), false, startRestartGroup)
        val rememberStateWithDefault3 by o8.b_2.V(viewModel.getLoadingState(), false, startRestartGroup)
        val rememberStateWithDefault4 by o8.b_2.V(viewModel.getToolbarState(), ToolbarModel(), startRestartGroup)
        val rememberStateWithDefault5 by o8.b_2.V(viewModel.getInputState(), InputFieldModel(), startRestartGroup)
        val rememberStateWithDefault6 by o8.b_2.V(viewModel.getButtonState(), PrimaryButtonModel("") {}, startRestartGroup)
        val rememberStateWithDefault7 by o8.b_2.V(viewModel.getCouponsState(), emptyList(), startRestartGroup)
        PassengerTheme(false, z0.b_2.b(startRestartGroup, -1363670178) { composer1: Composer, flags: Int ->
            if (flags and 11 == 2 && composer1.skipping) {
                composer1.skipToGroupEnd()
            } else {
                CouponListContent(
                    showError = rememberStateWithDefault,
                    showLoading = rememberStateWithDefault2,
                    showOffline = rememberStateWithDefault3,
                    toolbarState = rememberStateWithDefault4,
                    inputState = rememberStateWithDefault5,
                    buttonState = rememberStateWithDefault6,
                    items = (rememberStateWithDefault7),
                    composer = composer1,
                    changed = 2129920
                )
            }
        }, startRestartGroup, 48, 1)
    } else {
        startRestartGroup.skipToGroupEnd()
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { composer1: Composer, _: Int ->
            CouponListScreen(viewModel, composer1, z0_2.z(i or 1))
        }
    }
}

internal fun CouponListContent(
    showError: Boolean,
    showLoading: Boolean,
    showOffline: Boolean,
    toolbarState: ToolbarModel?,
    inputState: InputFieldModel,
    buttonState: PrimaryButtonModel?,
    items: List<CouponListItem>,
    composer: Composer,
    changed: Int,
) {
    val rememberedItems = items
    val fleetCars = composer.startRestartGroup(-1787129320)
    val shifted = changed shl 3
    toolbar(
        modifier = null,
        showError = showError,
        showLoading = showLoading,
        showOffline = showOffline,
        model = toolbarState,
        loadingMessage = null,
        backgroundColor = 0.0f,
        content = z0.b_2.b(fleetCars, -1131977783) { composer1: Composer, flags: Int ->
            if (flags and 11 == 2 && composer1.skipping) {
                composer1.skipToGroupEnd()
            } else {
                // The input field and button are shown after the coupon items
                val list = rememberedItems.toMutableList()
                list.add(CouponInputItem(inputField = inputState, button = buttonState))
                showCouponList(items = list, composer = composer1, changed = 8)
            }
        },
        composer = fleetCars,
        changed = shifted and 0x70 or 0xc00000 or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000),
        reusableChanged = 97
    )
    val endRestartGroup = fleetCars.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { composer1: Composer, _: Int ->
            CouponListContent(
                showError,
                showLoading,
                showOffline,
                toolbarState,
                inputState,
                buttonState,
                items,
                composer1,
                z0_2.z(changed or 1)
            )
        }
    }
}
