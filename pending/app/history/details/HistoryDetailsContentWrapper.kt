package app.history.details

import app.cell.model.AddressInfoCellModel
import app.model.history.HistoryDetailsDriverModel
import app.model.history.HistoryDetailsItem
import app.model.history.HistoryDetailsPaymentModel
import cellmodel.ActionableTextModel
import kotlin.jvm.functions.Function2
import r0.Composer

class HistoryDetailsContentWrapper(
  val state: AddressInfoCellModel,
  val driver: HistoryDetailsDriverModel,
  val items: List<HistoryDetailsItem.ListItem>,
  val selectedItem: HistoryDetailsItem.ListItem,
  val secondaryItems: List<HistoryDetailsItem.ListItem>,
  val summary: ActionableTextModel,
  val options: HistoryDetailsPaymentModel,
  val bits: Int,
  val extraBits: Int
) : Function2<Composer, Int, Unit> {

  override fun invoke(composer: Composer, changed: Int) {
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      historyDetailsBody(
        state,
        driver,
        items,
        selectedItem,
        secondaryItems,
        summary,
        options,
        composer,
        // Moves the caller's change flags into the parameter slots of the body.
        (bits shr 12 and 0x70000) or (bits shr 12 and 0x70) or 0x8208 or (bits shr 12 and 0x1c00) or (extraBits shl 18 and 0x380000)
      )
    } else {
      composer.skipToGroupEnd()
    }
  }

}
