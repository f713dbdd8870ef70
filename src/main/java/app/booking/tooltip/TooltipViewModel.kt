package app.booking.tooltip

import android.app.Application
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.MutableLiveData
import app.cell.model.PrimaryButtonModel
import cellmodel.IconModel
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel as DialogViewModel
import app.ui.decor.getAppString as getString

/**
 * Supplies the title, icon, text and confirm button shown by [TooltipScreen].
 */
abstract class TooltipViewModel(
    application: Application,
    dismissAction: () -> Unit
) : DialogViewModel(application) {

    private val dismissAction: () -> Unit = dismissAction

    val titleData = MutableLiveData<String>()
    val iconData = MutableLiveData<IconModel?>()
    val tooltipTextData = MutableLiveData<AnnotatedString>()
    val buttonData = MutableLiveData<PrimaryButtonModel>()

    /** Icon shown beside the tooltip text; none by default. */
    open fun getIcon(): IconModel? = null

    /** Posts the tooltip content and an OK button that dismisses the dialog. */
    fun bindState() {
        titleData.postValue(getTitle())
        iconData.postValue(getIcon())
        tooltipTextData.postValue(getTooltipText())
        buttonData.postValue(
            PrimaryButtonModel(title = getString(R.string.generic_menu_ok), onClick = ::requestDismiss)
        )
    }

    final override fun requestDismiss() {
        dismissAction()
    }

    abstract fun getTooltipText(): AnnotatedString

    abstract fun getTitle(): String
}
