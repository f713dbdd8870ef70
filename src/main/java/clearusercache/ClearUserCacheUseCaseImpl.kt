/*
 * Runs a fixed sequence of calls on its injected collaborators and the static AppLogger, one after
 * another in the order written. Every call's return value is discarded. The method then returns
 * Result.Loading. If any call throws, the exception propagates out of clear and the later steps do
 * not run.
 */
package clearusercache

import analytics.event.AnalyticsSink
import app.booking.access.BookingSelector
import app.logging.AppLogger
import app.user2.UserApi2
import app.usersettings2.UserSettingsDataSource
import lanlarex.LanlaRex
import gateway.Gateway
import locationrequest.LocationRequestSource
import payment2.PaymentGateway
import repository.ElreVioRepository
import result.Result

class ClearUserCacheUseCaseImpl(
    val analyticsCache: AnalyticsSink,
    val user2Cache: UserApi2,
    val userSettingsCache: UserSettingsDataSource,
    val bookingCache: BookingSelector,
    val authCache: Gateway<Any>,
    private val c2ConnectRepository: ElreVioRepository,
    private val locationRequestCache: LocationRequestSource,
    private val stripekit2: PaymentGateway,
    private val lanlaRexCache: LanlaRex,
) : ClearUserCacheUseCase {

    /**
     * The steps are strictly sequential, so the final user settings step runs only after every
     * earlier step has completed without throwing.
     */
    override suspend fun clear(): Result {

        //clear analytics cache
        analyticsCache.setCurrentScreen(null)
        AppLogger.logout()

        //clear c2
        c2ConnectRepository.fetchCachedFields()

        //clear stripe cache
        stripekit2.getResult()

        //clear booking cache
        bookingCache.fetch()

        //clear location cache
        locationRequestCache.checkLocationPermission()

        //clear cached auth response
        authCache.clear()

        //clear cached fleets
        lanlaRexCache.clearDomainFleets()

        //clear user settings cache
        user2Cache.deleteAccount()
        userSettingsCache.clearUserSettings()

        // Result.Loading is returned whatever the calls above did, so this value says nothing
        // about whether any step had an effect.
        return Result.Loading
    }
}
