/*
 * Keeps one DomainFields value in memory behind the LocationRequestSource calls: requestLocation
 * stores it, checkLocationPermission clears it, and observeLocationEnabled reads it back.
 */
package customfields.memory

import app.error.AppError
import domain2.DomainFields
import locationrequest.LocationRequestSource
import result.Outcome
import result.Result

/**
 * In-memory holder of the custom fields.
 * No Android dependencies.
 */
class InMemoryCustomFieldsStore : LocationRequestSource {
	
    private var customFields: DomainFields? = null
 
	override fun requestLocation(fields: DomainFields): Result.Loading {
        customFields = fields
        return Result.Loading
    }
    
	override fun checkLocationPermission(): Result.Loading {
        customFields = null
        return Result.Loading
    }
    
	override fun observeLocationEnabled(): Outcome<DomainFields> {
        // Copied to a local so the null check smart-casts; the read succeeds only after
        // requestLocation and before any later checkLocationPermission.
        val cf = customFields
        return if (cf != null) {
			Outcome.SuccessOutcome(cf)
		}else{
			Outcome.ErrorOutcome(AppError("No in memory custom fields found"))
		}
    }
}
