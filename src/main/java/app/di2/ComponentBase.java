/*
 * Activity-level component type: implementing ActivityComponent, the entry points for ViewModel
 * factories and fragment component builders, and a long list of feature injector interfaces lets
 * callers cast the component to whichever injector they need.
 */
package app.di2;

import app.about.AboutInjector;
import app.booking7.BookingInjector;
import app.viewmodel.BraneVanFlowInjector;
import app.presentation.favourites.FavouritesInjector;
import app.presentation.favourites.FavouritesListInjector;
import history.HistoryInjector;
import app.presentation.booking.BookingPresentationInjector;
import app.login.LoginActivityInjector;
import app.ui.components.ComponentsInjector;
import app.payments.cardactions.AddCardFlowInjector;
import app.payments.cardactions.ManagePaymentMethodsInjector;
import app.hilt.activity.ProfileActivityInjector;
import app.questions.di.QuestionsFlowInjector;
import app.settings.SettingsInjector;
import app.tips.presentation.TipsInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A cast such as (SettingsInjector) component only succeeds because the interface is listed here;
 * removing an interface breaks every caller that casts to it.
 */
public abstract class ComponentBase implements ActivityComponent, AboutInjector, BookingInjector, BraneVanFlowInjector, FavouritesInjector, FavouritesListInjector, HistoryInjector, BookingPresentationInjector, LoginActivityInjector, ComponentsInjector, AddCardFlowInjector, ManagePaymentMethodsInjector, ProfileActivityInjector, QuestionsFlowInjector, SettingsInjector, TipsInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
