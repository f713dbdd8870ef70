/*
 * Hosts payment authorization as a non-cancelable transparent dialog whose Compose content is
 * AuthorizeContent, with subclasses supplying the payment method id and client secret. Creating
 * the view loads the view model with those values, and each resume triggers onRetry2. Activity
 * results go to onRedirect, and destruction recomputes the host theme before calling onFinish.
 */
package app.paymentauthorization

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.booking7.BaseSharedBookingFragment
import app.elnovia.AuthorizeContent
import app.ui.common.DialogKeyListener
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity

abstract class PaymentAuthorizationFragment<T : PaymentAuthorizationViewModel>(viewModelClass: Class<T>) :
    BaseSharedBookingFragment<T>(viewModelClass) {

    abstract fun getClientSecret(): String

    abstract fun getPaymentMethodId(): String

    override fun getTheme(): Int {
        return getDialogTheme()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only requestCode and data reach the view model, and resultCode is not passed on.
        viewModel.onRedirect(requestCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = false
        activity?.window?.statusBarColor = resources.getColor(R.color.black_25)

        dialog?.setOnKeyListener(DialogKeyListener(this, 1))

        // This runs on every view creation, so a recreated view loads again with the same id and
        // secret.
        viewModel.load(getPaymentMethodId(), getClientSecret())
        return ComposeView(requireContext()).apply {
            setContent {
                AuthorizeContent()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? BaseViewModelActivity<*>)?.computeTheme()
        viewModel.onFinish()
    }

    override fun onResume() {
        super.onResume()
        // This also runs on the first resume, right after the load in onCreateView.
        viewModel.onRetry2()
    }
}
