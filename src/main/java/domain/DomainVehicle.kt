/*
 * Describes a vehicle whose fields are all optional and default to null. Parcelize generates the
 * Parcelable code, so instances can be placed in Bundles and Intents.
 */
package domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DomainVehicle(
    val id: String? = null,
    val make: String? = null,
    val model: String? = null,
    val year: String? = null,
    val colour: String? = null,
    val plate: String? = null,
    val licenceRegistration: String? = null,
    val reference: String? = null
) : Parcelable
