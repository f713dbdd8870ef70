package locationrequest

import domain2.DomainFields
import result.Outcome
import result.Result

/**
 * Contract to observe whether location is enabled, check permission and request a location for
 * given fields.
 */
interface LocationRequestSource {
    fun observeLocationEnabled(): Outcome<DomainFields>
    fun checkLocationPermission(): Result.Loading
    fun requestLocation(
        fields: DomainFields
    ): Result.Loading
}
