package app.ui.common

import android.content.DialogInterface
import android.view.KeyEvent
import com.belronex.passengerapp.presentation.base.BaseViewModelFragment

/**
 * The key listener of a dialog fragment that may not be cancelled: Back asks the fragment's view model to dismiss
 * (the payment authorization asks the user before aborting the booking). [kind] is the caller's listener kind (1).
 */
class DialogKeyListener(private val fragment: BaseViewModelFragment<*>, private val kind: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event?.action == KeyEvent.ACTION_UP) fragment.viewModel.requestDismiss()
        return true
    }
}
