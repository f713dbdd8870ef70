/*
 * Builds the tip picker's item list on top of TipOptionsViewModel: one item per preset tip value
 * plus a trailing "other" item, posted to tipValuesLiveData. selectedIndex records the preset the
 * user just tapped. TipSelectAction sets it, then calls setLoading and updateTip, and updateTip
 * here clears it again before delegating. Taps on the "other" item go to goToSetTipRef through
 * OtherTipAction, and TipSelectAction posts TipOptionsHolder events through tipsLiveData.
 */
package dortezo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.actions.GoToSetTipRef
import app.booking.model.TipOption
import app.booking.model.TipOptionsItemModel
import app.booking.tip.FetchBookingTipUseCase
import app.tip.fetch.FetchElnoViaTipValuesUseCase
import app.tip2.UpdateBookingCurrencyTipUseCase
import app.tip2.UpdateBookingPercentageTipUseCase
import app.tip4.Tip
import app.tips.presentation.TipOptionsHolder
import app.tips.presentation.TipOptionsViewModel
import app.ui.decor.getAppString
import app.util2.Event
import com.belronex.fleetcars.R
import domain.configuration.ConfigurationRepository
import format.ContextPercentageFormatter
import format.TipPriceFormatter

internal class DorteZoViewModel(
  application: Application,
  fetchBookingTipUseCase: FetchBookingTipUseCase,
  fetchElnoViaTipValuesUseCase: FetchElnoViaTipValuesUseCase,
  tipPriceFormatter: TipPriceFormatter,
  contextFormatter: ContextPercentageFormatter,
  updateBookingPercentageTipUseCase: UpdateBookingPercentageTipUseCase,
  updateBookingCurrencyTipUseCase: UpdateBookingCurrencyTipUseCase,
  goToSetTipRef: GoToSetTipRef,
  configurationRepository: ConfigurationRepository
) : TipOptionsViewModel(
  application,
  fetchBookingTipUseCase,
  fetchElnoViaTipValuesUseCase,
  tipPriceFormatter,
  contextFormatter,
  updateBookingPercentageTipUseCase,
  updateBookingCurrencyTipUseCase,
  configurationRepository
) {

  /**
   * Exposes the backing live data as mutable so that TipSelectAction can post a TipOptionsHolder
   * event through it.
   */
  val tipsLiveData: MutableLiveData<Event<TipOptionsHolder>>
    get() = _tipsOptionsHolder

  private val _tipsOptionsHolder = MutableLiveData<Event<TipOptionsHolder>>()
  val onOtherTipClick: () -> Unit = goToSetTipRef

  /**
   * Index of the preset most recently tapped, or null; while it is set, that item is shown as
   * selected and disabled, and no preset item is checked.
   */
  var selectedIndex: Int? = null

  /** The tip's label: its percentage, or its amount in the currency. */
  @JvmName("formatTipOptionAmount")
  private fun Tip?.formatTipAmount(): String = formatTipAmount(this)

  override fun setLoading(enabled: Boolean) {
    with(tipValues) {
      // Reads the property once, so every item in this pass is compared against the same value.
      val selectedIndex = selectedIndex
      val selectableItems = mapIndexed { index, tip ->
        val isSelected = index == selectedIndex

        TipOptionsItemModel(
          amount = tip.formatTipAmount(),
          isEnabled = enabled && !isSelected,
          isSelected = isSelected,
          isChecked = tip == selectedTip && this@DorteZoViewModel.selectedIndex == null,
          onClick = TipSelectAction(this@DorteZoViewModel, tip, index),
          option = TipOption.TIP_VALUE
        )
      }.let {
        // An empty preset list yields an empty list with no "other" item. With presets 10%, 15%
        // and 20% and a selected tip of 15%, four items result and the last shows the "other"
        // string, unchecked. With a selected tip of 25%, it shows the formatted 25% tip instead
        // and is checked.
        if (it.isNotEmpty()) {
          // The "other" entry shows the current tip only when it is not one of the preset values.
          val isSelectedTipListed = find { tip -> tip == selectedTip } != null
          val tipText =
            if (isSelectedTipListed) getAppString(R.string.elnoVia_screen_tips_other_entry)
            else {
              val tip = selectedTip
              tip.formatTipAmount()
            }
          // The "other" item never sets isSelected, and it follows the enabled flag alone.
          it + TipOptionsItemModel(
            amount = tipText,
            isEnabled = enabled,
            isChecked = !isSelectedTipListed,
            onClick = OtherTipAction(this@DorteZoViewModel),
            option = TipOption.TIP_OTHER
          )
        } else emptyList()
      }
      // postValue lets this run off the main thread, and LiveData delivers the list on the main
      // thread.
      tipValuesLiveData.postValue(selectableItems)
    }
  }

  /**
   * Every tip update clears the pending index before the base class handles it, so the checked
   * state follows selectedTip again.
   */
  override fun updateTip(newTip: Tip?) {
    selectedIndex = null
    super.updateTip(newTip)
  }
}
