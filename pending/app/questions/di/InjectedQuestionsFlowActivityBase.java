package app.questions.di;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity;
import com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFlowActivity;
import fz.a_2;
import iz.b_2;

/**
 * An activity base that injects {@link QuestionsFlowActivity} once its context is available.
 */
public abstract class InjectedQuestionsFlowActivityBase<T extends BaseViewModel> extends BaseViewModelActivity<T> implements b_2 {

    public volatile a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Creates the activity with the questions flow view model type.
     */
    public InjectedQuestionsFlowActivityBase() {
        super((Class<T>) (Class) QuestionsFlowViewModel.class);
        addOnContextAvailableListener(new QuestionsFlowContextListener((QuestionsFlowActivity) this));
    }

    @Override
    public final Object a() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new a_2(this);
                }
            }
        }
        return componentManager.a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ez.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
