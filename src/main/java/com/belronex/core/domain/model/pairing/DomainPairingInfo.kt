package com.belronex.core.domain.model.pairing

import android.os.Parcelable
import domain.DomainDriver
import domain.DomainVehicle
import kotlinx.parcelize.Parcelize

/**
 * A booking the passenger can pair with: its reference, its fleet, and the driver and vehicle that serve it.
 */
@Parcelize
data class DomainPairingInfo(
    val bookingReferenceId: String,
    val fleetId: String,
    val driver: DomainDriver?,
    val vehicle: DomainVehicle?
) : Parcelable
