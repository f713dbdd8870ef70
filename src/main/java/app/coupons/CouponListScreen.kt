/*
 * Binds the coupon list view model to the screen. CouponListScreen collects each LiveData as
 * Compose state, with a fallback used until the first value arrives, and passes them inside the
 * app theme to CouponListContent. CouponListContent draws the toolbar and fills its content with
 * the coupon items followed by one input row. The input row holds the input field and the button.
 */
package app.coupons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import app.components.toolbar
import coupon.CouponListViewModel
import listitem.CouponInputItem
import listitem.CouponListItem
import theme.PassengerTheme

@Composable
internal fun CouponListScreen(
    viewModel: CouponListViewModel
) {
    val errorState by viewModel.errorState.observeAsState(false)
    val idleState by viewModel.idleState.observeAsState(false)
    val loadingState by viewModel.loadingState.observeAsState(false)
    val toolbarState by viewModel.toolbarState.observeAsState(ToolbarModel())
    val inputState by viewModel.inputState.observeAsState(InputFieldModel())
    // Until the view model emits, the button has an empty label and a click that does nothing.
    val buttonState by viewModel.buttonState.observeAsState(PrimaryButtonModel("") {})
    val coupons by viewModel.couponsState.observeAsState(emptyList())
    PassengerTheme {
        CouponListContent(
            showError = errorState,
            showLoading = loadingState,
            showOffline = idleState,
            toolbarState = toolbarState,
            inputState = inputState,
            buttonState = buttonState,
            items = coupons,
        )
    }
}

@Composable
internal fun CouponListContent(
    showError: Boolean,
    showLoading: Boolean,
    showOffline: Boolean,
    toolbarState: ToolbarModel?,
    inputState: InputFieldModel,
    buttonState: PrimaryButtonModel?,
    items: List<CouponListItem>,
) {
    // The content lambda copies this list before appending, so the caller's list is never changed.
    val rememberedItems = items
    // The idle state drives isScreenEnabled, and a null toolbar model falls back to a default one.
    toolbar(
        isErrorVisible = showError,
        isLoaderVisible = showLoading,
        isScreenEnabled = showOffline,
        toolbarModel = toolbarState ?: ToolbarModel(),
        content = {
            // The input field and button are shown after the coupon items
            val list = rememberedItems.toMutableList()
            list.add(CouponInputItem(inputField = inputState, button = buttonState))
            showCouponList(items = list)
        },
    )
}
