/*
 * Keeps the selected account in memory and stores its id, plus a growing set of logged-in account
 * ids, in key-value storage. When nothing is held in memory, the account is rebuilt by parsing the
 * ID token of the stored tokens.
 */
package app.auth4

import preferences.KeyValueStore
import result.Outcome
import result.Result
import app.error.AppError
import app.support.BookingLogHelper
import app.booking.access.BookingSelector
import app.booking.selection.BookingSelection as Account

class CurrentAccountStore(
    private val storage: KeyValueStore,
    tokenStore: LoginTokenRepository,
) : BookingSelector {
    private val tokenStore: TokenStore = tokenStore
    private var currentAccount: Account? = null

    /**
     * Clears only the in-memory choice; stored ids stay, so getSelected falls back to the token.
     */
    override fun fetch(): Result.Loading {
        currentAccount = null
        return Result.Loading
    }

    override fun select(account: Account): Result.Loading {
        this.currentAccount = account

        val id = account.id
        storage.putString("LOGGED_IN_USER_ID", id, null)
        // If the id set cannot be read, it is not rewritten. Adding an id that is already present
        // leaves the set unchanged.
        when (val storedAccounts = storage.getStringSet("LOGGED_IN_ACCOUNT_IDS")) {
            is Outcome.ErrorOutcome -> {
                // no stored list to extend
            }
            is Outcome.SuccessOutcome -> {
                val accountIds = storedAccounts.data.orEmpty().toMutableSet()
                accountIds.add(id)
                storage.putStringSet("LOGGED_IN_ACCOUNT_IDS", accountIds)
            }
        }
        return Result.Loading
    }

    override fun getSelected(): Outcome<Account> {
        currentAccount?.let {
            return Outcome.SuccessOutcome(it)
        }
        return when (val tokensFromStorage = tokenStore.getTokens()) {
            is Outcome.ErrorOutcome -> Outcome.ErrorOutcome(AppError("Error fetching current account"))
            is Outcome.SuccessOutcome -> BookingLogHelper.parseAccount(tokensFromStorage.data.idToken)
                ?.let { Outcome.SuccessOutcome(it) }
                ?: Outcome.ErrorOutcome(AppError("Error fetching current account"))
        }
    }

}
