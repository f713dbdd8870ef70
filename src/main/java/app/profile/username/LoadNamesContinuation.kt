/*
 * Loads the cached profile into the form; on error both fields are cleared and domainUser is left
 * unchanged.
 */
package app.profile.username

import result.Outcome

suspend fun EditNamesViewModel.loadNames() {
    when (val result = profileRepository.fetchUserProfile(forceRefresh = false)) {
        is Outcome.SuccessOutcome -> {
            updateState(0)
            // Assigned before the setters, which write through domainUser.
            domainUser = result.data
            setFirstName(result.data.firstName)
            setLastName(result.data.lastName)
        }
        is Outcome.ErrorOutcome -> {
            updateState(2)
            setFirstName("")
            setLastName("")
        }
    }
}
