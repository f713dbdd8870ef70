/*
 * A callback that posts a chip with the given image to the delivery banner LiveData; clicking that
 * chip runs an AddressSelectedAction for the same address.
 */
package app.pickup

import app.cell.model.ChipModel
import app.cell.model.DrawableResourceImageModel
import app.events.Delivery

class PostAddressSelectionAction(
    private val viewModel: PickupViewModel,
    private val chip: DrawableResourceImageModel,
    private val address: Delivery,
) : () -> Unit {
    /**
     * postValue may be called off the main thread, and observers receive the chip later on the
     * main thread.
     */
    override fun invoke() = viewModel.deliveryBannerLiveData.postValue(
        ChipModel(
            image = chip,
            onClick = AddressSelectedAction(
                viewModel = viewModel,
                address = address,
            ),
        ),
    )
}
