/*
 * Delivery date bottom sheet whose behaviour comes entirely from its base class, typed to
 * DeliveryDateViewModel.
 */
package com.belronex.passengerapp.presentation.screens.delieryorder

import app.delivery2.BaseDeliveryDateSheet
import delivery.DeliveryDateViewModel

public class DeliveryDateBottomSheetFragment : BaseDeliveryDateSheet<DeliveryDateViewModel>(DeliveryDateViewModel::class.java)
