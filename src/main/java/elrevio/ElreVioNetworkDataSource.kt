/*
 * Loads field definitions over the network and turns them into domain form fields. fetchBooking
 * runs the API call through the ApiHolder. On success it filters the raw fields and passes each
 * one to mapField, which builds a text field or a select field, or returns null so the field is
 * dropped. Network errors and missing bodies come back as ErrorOutcome values rather than
 * exceptions.
 */
package elrevio

import app.error.AppError
import app.support.BookingLogHelper
import app.util2.ApiHolder
import app.util2.NetworkResult
import com.belronex.core.data.model.elrevio.IC2Field
import com.belronex.core.data.model.elrevio.IC2FieldType
import domain2.DomainFields
import domain2.DomainSelectField
import domain2.DomainTextField
import quavinex.QuaviNex
import result.Outcome
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome

class ElreVioNetworkDataSource(
    private val api: ApiHolder<ElreVioApi>
) : QuaviNex {

    override suspend fun fetchBooking(businessAccountId: String, fleetId: String): Outcome<DomainFields> {
        return when (val response = api.call { api.service.getFields(businessAccountId, fleetId) }) {
            is NetworkResult.NetworkSuccess -> {
                // A null body is an error, but an empty list still succeeds with zero fields.
                response.body?.let {
                    // keep only active fields that carry a usable id
                    val fields = it.filter { !it.id.isNullOrBlank() && it.active == true }
                        .mapNotNull {
                            // mapNotNull drops fields whose type is neither text nor select, and
                            // select fields without options.
                            mapField(it)
                        }

                    SuccessOutcome(DomainFields(fields))
                } ?: ErrorOutcome(AppError("network response error - invalid null response body"))
            }
            is NetworkResult.NetworkError -> ErrorOutcome(BookingLogHelper.toAppError(response.error))
            else -> ErrorOutcome(AppError("network error - unable to get custom fields"))
        }
    }

    /**
     * The id!! calls depend on the non-blank id filter in fetchBooking. Passing an unfiltered
     * field with a null id would throw.
     */
    private fun mapField(field: IC2Field) = when (field.type) {
        IC2FieldType.text ->
            DomainTextField(
                id = field.id!!,
                label = field.title,
                hintText = field.description,
                isRequired = field.validation?.required ?: false,
                value = null
            )
        // A select field with null or empty values maps to null, so it never reaches the result.
        IC2FieldType.select ->
            if(field.values.isNullOrEmpty()) {
                null
            } else {
                DomainSelectField(
                    id = field.id!!,
                    label = field.title,
                    hintText = field.description,
                    isRequired = field.validation?.required ?: false,
                    values = field.values,
                    value = null
                )
            }
        else -> null
    }

}
