/*
 * Bundles the analytics sink, the user profile and settings sources, and the current account,
 * department, booking, custom field, payment and fleet repositories as public properties. It
 * defines no behaviour of its own; callers read these properties directly.
 */
package app.session.clear

import analytics.event.AnalyticsSink
import app.account.CurrentAccountRepository
import app.common.current.CurrentValueRepository
import app.customfields.current.CurrentCustomFieldsRepository
import app.fleet.current.CurrentFleetsRepository
import app.user.data.UserProfileDataSource
import app.usersettings2.UserSettingsDataSource
import payment2.PaymentGateway
import repository.CurrentBookingRepository

class ClearSessionUseCase(
    val analyticsDataSource: AnalyticsSink,
    val userProfileDataSource: UserProfileDataSource,
    val userSettingsDataSource: UserSettingsDataSource,
    val currentAccountRepository: CurrentAccountRepository,
    val currentDepartmentsRepository: CurrentValueRepository,
    val currentBookingRepository: CurrentBookingRepository,
    val currentCustomFieldsRepository: CurrentCustomFieldsRepository,
    val currentFareRepository: PaymentGateway,
    val currentFleetsRepository: CurrentFleetsRepository,
)
