/*
 * Asks the backend's version support-check endpoint whether this app build must update, passing
 * the booking channel id, platform "android" and product version. It maps the reply to
 * ApplicationUpdateInfo or to an error outcome. This source can only check; requestUpdate always
 * throws.
 */
package app.update2

import app.error.AppError
import app.support.BookingLogHelper.toAppError
import app.update.AppInfo
import app.util2.ApiHolder
import app.util2.NetworkResult
import com.belronex.core.data.model.application.ApplicationUpdateInfo
import result.Outcome
import result.Result

internal class AppUpdateNetworkDataSource(
    private val apiProvider: ApiHolder<AppVersionApi>,
    private val appInfo: AppInfo,
) : ApplicationUpdateDataSource {

    /**
     * Missing flags in the response body default to false, so a body full of nulls gives a
     * no-update result. A null body, a network error or any other NetworkResult becomes an
     * ErrorOutcome.
     */
    override suspend fun checkForUpdate(): Outcome<ApplicationUpdateInfo> =
        when (
            val response = apiProvider.execute {
                val api = apiProvider.api
                api.fetchSupportCheck(appInfo.bookingChannelId, "android", appInfo.appProductVersion)
            }
        ) {
            is NetworkResult.NetworkSuccess -> response.body?.let { data ->
                Outcome.SuccessOutcome(
                    ApplicationUpdateInfo(
                        isUpdateRequired = data.isUpdateRequired ?: false,
                        isDeprecated = data.isDeprecated ?: false,
                        storeUrl = data.storeUrl
                    )
                )
            } ?: Outcome.ErrorOutcome(AppError("network response error - invalid null response body"))

            is NetworkResult.NetworkError -> Outcome.ErrorOutcome(response.error.toAppError())

            else -> Outcome.ErrorOutcome(AppError("network error - unable to get app version support check"))
        }

    override suspend fun requestUpdate(): Result {
        throw UnsupportedOperationException()
    }
}
