package app.di2;

import app.about.AboutInjector;
import app.booking7.BookingInjector;
import app.viewmodel.ViewModelInjector;
import app.presentation.favourites.FavouritesInjector;
import app.presentation.favourites.FavouritesListInjector;
import history.HistoryInjector;
import app.presentation.booking.BookingPresentationInjector;
import app.login.LoginActivityInjector;
import app.ui.components.ComponentsInjector;
import app.payments.cardactions.CardActionsInjector;
import app.payments.cardactions.CardActionsOfferInjector;
import app.sheets.SheetsInjector;
import app.rating.RatingInjector;
import app.settings.SettingsInjector;
import app.tips.presentation.TipsInjector;
import di.lifecycle.ViewModelFactoryHelper;
import di.managers.ComponentManager;
import di.internal.GeneratedComponentManager;

public abstract class ComponentBase implements AboutInjector, BookingInjector, ViewModelInjector, FavouritesInjector, FavouritesListInjector, HistoryInjector, BookingPresentationInjector, LoginActivityInjector, ComponentsInjector, CardActionsInjector, CardActionsOfferInjector, SheetsInjector, RatingInjector, SettingsInjector, TipsInjector, ViewModelFactoryHelper.ViewModelEntryPoint, ComponentManager.ComponentEntryPoint, GeneratedComponentManager {
}
