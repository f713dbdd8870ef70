package app.user.data

import app.user3.DomainUser

class UserProfileCache : UserProfileDataSource {
    @Volatile
    private var user: DomainUser? = null

    override fun getUser(): DomainUser? = user

    override fun saveUser(user: DomainUser) {
        this.user = user
    }

    override fun clear() {
        user = null
    }
}
