/*
 * Builds a PrebookingViewModel by hand from the application's generated AppComponent, wiring up
 * the booking, fare, tip and payment use cases it takes. It then drives authorizePayment twice on
 * a booking that carries a client payment secret. The authorization finishes off the test thread
 * and gives the test no completion hook, so awaitStep polls the view model's UI state until the
 * expected bottom-sheet step shows up. The two calls depend on order: the second starts from the
 * step the first one left, and the test expects that step to advance rather than repeat.
 */
package app.prebooking

import app.booking.CancelBookingUseCaseImpl
import app.booking.confirm.UpdateAndConfirmCurrentBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl
import app.booking4.StandardConfirmBookingUseCase
import app.di2.AppComponent
import app.flow.DelegatingLoader
import app.mapping.BookingMapper
import app.mapping.FareRequestMapper
import app.payment5.UpdatePaymentMethodUseCase
import app.tip.TipOptionsUseCaseImpl
import app.tip5.FetchDefaultTipUseCase
import app.usersettings.UserSettingsRepository
import bookingrequest.GetBookingRequestUseCaseImpl
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import domain.Booking2
import domain.configuration.ConfigurationRepository
import fare.FetchFareByBookingUseCaseImpl
import format.OfferDateFormatter
import ixderia.FareFormatterImpl
import payment3.CreateStripeNativePaymentMethod
import predicates.CompleteFareFilter
import repository.CurrentBookingRepository
import time.TimeOfDayFormatter
import updatebooking.UpdateBookingUseCaseImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sytatra.SytaTraAuthorizationUseCase

/**
 * The prebooking payment-authorization screen's view model, built from the AppComponent as ActivityComponentImpl
 * case 22 builds it: a failed authorization offers one retry, then asks for another payment method.
 */
@RunWith(RobolectricTestRunner::class)
class PrebookingViewModelTest {

    /**
     * Firebase keeps its apps in static state while Robolectric gives each test a fresh
     * Application, so the instances are cleared after every test.
     */
    @After
    fun tearDown() {
        FirebaseApp.clearInstancesForTest()
    }

    private fun viewModel(): PrebookingViewModel {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        // Acquiring a client for this authority makes Robolectric create the provider registered
        // under it before any component is used, and the client is closed straight away.
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        val c = app.generatedComponent() as AppComponent
        // Provider results are cast to the concrete types the hand-built use cases take, so a
        // binding of another type fails here with a ClassCastException.
        val currentBookingRepository = c.currentBookingRepositoryProvider.get() as CurrentBookingRepository
        // A single current-booking use case and a single loader, both over the same repository,
        // are shared by the confirm, update and payment-method use cases, so all of them work on
        // the same in-memory booking.
        val currentBookingUseCase = FetchCurrentInMemoryBookingUseCaseImpl(currentBookingRepository)
        val loader = DelegatingLoader(currentBookingRepository)
        val confirmBookingUseCase = StandardConfirmBookingUseCase(currentBookingUseCase, c.bookingRepository(), loader)
        // The trailing lambda turns a booking and a payment provider name into the create-booking
        // request through BookingMapper.
        val bookingRequestUseCase = GetBookingRequestUseCaseImpl(
            FetchDefaultTipUseCase(c.userSettingsRepositoryProvider.get() as UserSettingsRepository),
            c.paymentRepository(),
        ) { booking, paymentProviderName -> BookingMapper.toCreateBookingRequest(booking, paymentProviderName) }
        // The update use case is wrapped in UpdateAndConfirmCurrentBookingUseCase together with
        // the loader and the confirm use case built above, and it is reused for both the
        // payment-method change and the view model's own update argument.
        val updateBookingUseCase = UpdateBookingUseCaseImpl(
            c.bookingRepository(), currentBookingUseCase, bookingRequestUseCase,
            UpdateAndConfirmCurrentBookingUseCase(loader, confirmBookingUseCase),
        )
        // The arguments are positional, so their order must match PrebookingViewModel's
        // constructor parameter by parameter.
        return PrebookingViewModel(
            app,
            c.configurationRepositoryProvider.get() as ConfigurationRepository,
            c.trackEventUseCase(),
            CancelBookingUseCaseImpl(c.bookingRepository()),
            confirmBookingUseCase,
            TipOptionsUseCaseImpl(c.bookingRepository()),
            FetchFareByBookingUseCaseImpl(c.fareNetworkDataSource(), CompleteFareFilter(), FareRequestMapper::toFareRequestBody),
            c.sytaTraAuthorizationUseCaseProvider.get() as SytaTraAuthorizationUseCase,
            UpdatePaymentMethodUseCase(c.walletPaymentsDataSource(), CreateStripeNativePaymentMethod(c.stripeDataSource()), loader, updateBookingUseCase),
            updateBookingUseCase,
            OfferDateFormatter(app),
            TimeOfDayFormatter(app),
            FareFormatterImpl(app),
            c.sytaTraAuthorizationCoordinator(),
        )
    }

    /**
     * Polls every 20 ms for at most 10 seconds, reading the backing state directly; a timeout is
     * not thrown, and the final assertEquals reports the step actually reached.
     */
    private fun awaitStep(viewModel: PrebookingViewModel, step: PaymentAuthorizationStep) {
        val until = System.currentTimeMillis() + 10_000
        while (viewModel._uiState.value.bottomSheetState != step && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals(step, viewModel._uiState.value.bottomSheetState)
    }

    @Test
    fun aFailedAuthorizationOffersOneRetryThenAnotherPaymentMethod() {
        val viewModel = viewModel()
        // Only the id and the client payment secret are set on the booking the authorization runs
        // for.
        viewModel.prebooking = Booking2(id = "p1", clientPaymentSecret = "secret")

        viewModel.authorizePayment()
        awaitStep(viewModel, PaymentAuthorizationStep.ERROR_AUTHORIZATION_FAILED_RETRY)

        // This second call starts from the retry step left by the first failure.
        viewModel.authorizePayment()
        awaitStep(viewModel, PaymentAuthorizationStep.ERROR_AUTHORIZATION_FAILED_SELECT_PAYMENT_METHOD)
    }
}
