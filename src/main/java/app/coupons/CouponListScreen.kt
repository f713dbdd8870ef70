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
    val rememberStateWithDefault by viewModel.errorState.observeAsState(false)
    val rememberStateWithDefault2 by viewModel.idleState.observeAsState(false)
    val rememberStateWithDefault3 by viewModel.loadingState.observeAsState(false)
    val rememberStateWithDefault4 by viewModel.toolbarState.observeAsState(ToolbarModel())
    val rememberStateWithDefault5 by viewModel.inputState.observeAsState(InputFieldModel())
    val rememberStateWithDefault6 by viewModel.buttonState.observeAsState(PrimaryButtonModel("") {})
    val rememberStateWithDefault7 by viewModel.couponsState.observeAsState(emptyList())
    PassengerTheme {
        CouponListContent(
            showError = rememberStateWithDefault,
            showLoading = rememberStateWithDefault3,
            showOffline = rememberStateWithDefault2,
            toolbarState = rememberStateWithDefault4,
            inputState = rememberStateWithDefault5,
            buttonState = rememberStateWithDefault6,
            items = (rememberStateWithDefault7),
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
    val rememberedItems = items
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
