/*
 * Reads and updates the user profile using two sources. getUser on userCache is the fetch path,
 * and its result is written into userRemoteSource and timestamped in lastFetchTime.
 * userRemoteSource is read back directly while that timestamp is less than five minutes old.
 * lastFetchTime is the shared state: updateUserProfile clears it and fetchFromRemote sets it, so
 * after any update the next read goes through fetchFromRemote.
 */
package user

import app.config.CurrentDateProvider
import app.user2.UserApi2
import app.user2.UserNetworkDataSource
import app.user3.DomainUser
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody
import java.util.Date
import result.Outcome
import result.Result

class UserProfileRepositoryImpl(
    private val userCache: UserNetworkDataSource,
    private val userRemoteSource: UserApi2
) : UserProfileRepository {
    private val clock: () -> Date = CurrentDateProvider
    private var lastFetchTime: Date? = null
    private val cacheValidity = 5 * 60 * 1000 // 5 minutes in milliseconds

    override suspend fun updateUserProfile(domainUser: DomainUser, token: String): Result {
        lastFetchTime = null // invalidate cache
        // Null or blank text fields are sent as null. analyticsId is passed as is, and the locale
        // is sent as a BCP 47 language tag.
        val userModel = User(
            userId = domainUser.id.takeIf { it.isNullOrBlank().not() },
            firstName = domainUser.firstName.takeIf { it.isNullOrBlank().not() },
            lastName = domainUser.lastName.takeIf { it.isNullOrBlank().not() },
            email = domainUser.email.takeIf { it.isNullOrBlank().not() },
            phoneNumber = domainUser.phone.takeIf { it.isNullOrBlank().not() },
            analyticsId = domainUser.analyticsId,
            languageCode = domainUser.locale?.toLanguageTag()
        )
        return when (val result = userCache.updateUserProfile(token, userModel)) {
            Result.Loading -> Result.Loading
            is Result.ErrorResult -> Result.ErrorResult(result.error)
        }
    }

    override suspend fun getUserProfile(forceRefresh: Boolean): Outcome<DomainUser> {
        // If force refresh or cache is invalid/expired, fetch from remote
        if (forceRefresh || lastFetchTime == null || (clock().time - lastFetchTime!!.time) > cacheValidity) {
            // cacheValidity is 300000 ms and the check is strictly greater than, so a read exactly
            // 300000 ms after lastFetchTime still reads userRemoteSource, while a read at 300001
            // ms fetches again.
            return fetchFromRemote()
        }

        // Cache still valid: read from userRemoteSource, falling back to fetchFromRemote on error
        return when (val result = userRemoteSource.getUser()) {
            is Outcome.SuccessOutcome -> Outcome.SuccessOutcome(UserMapper.toDomainUser(result.data))
            else -> fetchFromRemote()
        }
    }

    override suspend fun verifyEmail(token: String): Result {
        return when (val result = userCache.verifyEmail(VerifyEmailRequestBody(token))) {
            Result.Loading -> Result.Loading
            is Result.ErrorResult -> Result.ErrorResult(result.error)
        }
    }

    private suspend fun fetchFromRemote(): Outcome<DomainUser> {
        return when (val result = userCache.getUser()) {
            is Outcome.ErrorOutcome -> Outcome.ErrorOutcome(result.error)
            is Outcome.SuccessOutcome -> {
                val user = result.data
                when (userRemoteSource.updateUserProfile(null, user)) {
                    // lastFetchTime is set only when this write returns Result.Loading. Any other
                    // result leaves lastFetchTime unchanged, yet the user from userCache is still
                    // returned as a success.
                    Result.Loading -> lastFetchTime = clock()
                    else -> {}
                }
                return Outcome.SuccessOutcome(UserMapper.toDomainUser(user))
            }
        }
    }
}
