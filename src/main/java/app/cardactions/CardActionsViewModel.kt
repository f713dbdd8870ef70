/*
 * Base view model for card action sheets: subclasses supply cards, the fragment copies them into
 * cardsLiveData for the UI, and requestDismiss only invokes the dismissAction given to the
 * constructor.
 */
package app.cardactions

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.cell.model.ListItemActionModel
import com.belronex.passengerapp.presentation.base.BaseViewModel

abstract class CardActionsViewModel(
    application: Application,
    dismissAction: (() -> Unit),
) : BaseViewModel(application) {

    abstract val cards: List<ListItemActionModel>

    val dismissAction: (() -> Unit) = dismissAction

    // LiveData для состояния списка карт
    val cardsLiveData: MutableLiveData<List<ListItemActionModel>> = MutableLiveData()

    final override fun requestDismiss() {
        dismissAction.invoke()
    }
}
