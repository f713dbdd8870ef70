/*
 * A profile data source whose UserApi2 members are delegated to its own new
 * InMemoryUserDataSource.
 */
package app.user.data

import app.user2.InMemoryUserDataSource
import app.user2.UserApi2

class UserProfileCache : UserProfileDataSource, UserApi2 by InMemoryUserDataSource()
