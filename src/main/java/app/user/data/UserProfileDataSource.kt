package app.user.data

import app.user3.DomainUser

interface UserProfileDataSource {
    fun getUser(): DomainUser?

    fun saveUser(user: DomainUser)

    fun clear()
}
