/*
 * Checks the obnoTix submit use case built over the app component's current booking repository.
 * Filled required fields are stored on the booking already there. A blank required value is
 * refused and leaves the booking's fields unset. An optional field without a value does not block
 * storing.
 */
package obnotix

import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl
import app.di2.AppComponent
import app.eligibility.RequiredFieldsEligibilityChecker
import app.flow.DelegatingLoader
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import domain.Booking2
import domain2.DomainFields
import domain2.DomainSelectField
import domain2.DomainTextField
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.CurrentBookingRepository
import result.Result

/**
 * The custom fields screen's submit use case as the activity component builds it: the fields go onto the
 * booking being filled in, only when every required field has a value.
 */
@RunWith(RobolectricTestRunner::class)
class ObnoTixUseCaseTest {

    /**
     * Clears the FirebaseApp instances so the next test can set up a default app again.
     */
    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    private fun currentBookingRepository(): CurrentBookingRepository {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        // Acquiring and closing this provider's client starts the provider, so the default
        // FirebaseApp exists before the component is used.
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        val component = app.generatedComponent() as AppComponent
        return component.currentBookingRepositoryProvider.get() as CurrentBookingRepository
    }

    /**
     * The fetch use case and the loader share one repository, so the use case reads and writes the
     * booking the test seeds.
     */
    private fun useCase(repository: CurrentBookingRepository) = ObnoTixUseCaseImpl(
        FetchCurrentInMemoryBookingUseCaseImpl(repository), DelegatingLoader(repository), RequiredFieldsEligibilityChecker()
    )

    @Test
    fun filledRequiredFieldsAreSavedOnTheBookingBeingFilledIn() = runBlocking {
        val repository = currentBookingRepository()
        repository.submitField(Booking2(passengerNotes = "gate 4"))
        val fields = DomainFields(listOf(
            DomainTextField("costCenter", "Cost center", null, isRequired = true, value = "42"),
            DomainSelectField("project", "Project", null, isRequired = false, values = listOf("A", "B"), value = null),
        ))

        // A successful submit answers Result.Loading; the saved fields are checked on the
        // repository below.
        assertEquals(Result.Loading, useCase(repository).obnoTix(fields))

        val booking = repository.observeFields().successOrNull()!!
        assertEquals(fields, booking.domainFields)
        // Notes set before submitting survive, so the fields are merged into the existing booking
        // rather than replacing it.
        assertEquals("gate 4", booking.passengerNotes)
    }

    @Test
    fun aRequiredFieldWithoutValueIsRefused() = runBlocking {
        val repository = currentBookingRepository()
        repository.submitField(Booking2())
        // A value of only a space counts as missing for a required field.
        val fields = DomainFields(listOf(DomainTextField("costCenter", "Cost center", null, isRequired = true, value = " ")))

        assertTrue(useCase(repository).obnoTix(fields) is Result.ErrorResult)
        assertNull(repository.observeFields().successOrNull()!!.domainFields)
    }
}
