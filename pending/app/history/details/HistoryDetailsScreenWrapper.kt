package app.history.details

import app.compat.z0_2
import app.cell.model.AddressInfoCellModel
import app.cell.model.ToolbarModel
import app.model.history.HistoryDetailsDriverModel
import app.model.history.HistoryDetailsItem
import app.model.history.HistoryDetailsPaymentModel
import cellmodel.ActionableTextModel
import kotlin.jvm.functions.Function2
import r0.Composer

class HistoryDetailsScreenWrapper(
  val isLoading: Boolean,
  val isRefreshing: Boolean,
  val isEmpty: Boolean,
  val screenState: ToolbarModel,
  val account: AddressInfoCellModel,
  val callbacks: HistoryDetailsDriverModel,
  val items: List<HistoryDetailsItem.ListItem>,
  val selectedItem: HistoryDetailsItem.ListItem,
  val secondaryItems: List<HistoryDetailsItem.ListItem>,
  val summary: ActionableTextModel,
  val options: HistoryDetailsPaymentModel,
  val bits: Int,
  val extraBits: Int
) : Function2<Composer, Int, Unit> {

  override fun invoke(composer: Composer, changed: Int) {
    historyDetailsContent(
      isLoading,
      isRefreshing,
      isEmpty,
      screenState,
      account,
      callbacks,
      items,
      selectedItem,
      secondaryItems,
      summary,
      options,
      composer,
      z0_2.z(bits or 0b001),
      z0_2.z(extraBits)
    )
  }

}
