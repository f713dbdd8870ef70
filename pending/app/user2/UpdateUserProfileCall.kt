/*
 * Wraps one profile update as a callable object: invoking it sends the stored user to the network
 * data source's API under the stored user id.
 */
package app.user2

import com.belronex.core.data.model.user.User

class UpdateUserProfileCall(
    private val dataSource: UserNetworkDataSource,
    private val userId: String,
    private val user: User,
) {
    suspend operator fun invoke() =
        dataSource.client.api.updateUser(userId, user)
}
