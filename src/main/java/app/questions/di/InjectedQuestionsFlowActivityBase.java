/*
 * Activity base that fixes the view model type to QuestionsFlowViewModel and injects the activity
 * exactly once. The constructor registers a QuestionsFlowContextListener, which, when the context
 * becomes available, builds the activity component through generatedComponent and injects. The
 * component manager is created lazily under double-checked locking, and the injected flag is
 * shared with that listener.
 */
package app.questions.di;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity;
import com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFlowActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import questions.QuestionsFlowViewModel;

/**
 * An activity base that injects {@link QuestionsFlowActivity} once its context is available.
 */
public abstract class InjectedQuestionsFlowActivityBase<T extends BaseViewModel> extends BaseViewModelActivity<T> implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by QuestionsFlowContextListener, which uses it to inject only once.
     */
    public boolean injected = false;

    /**
     * Creates the activity with the questions flow view model type.
     */
    public InjectedQuestionsFlowActivityBase() {
        // The raw double cast is unchecked. T must accept QuestionsFlowViewModel for the view
        // model lookup to match.
        super((Class<T>) (Class) QuestionsFlowViewModel.class);
        // The cast assumes every concrete subclass is a QuestionsFlowActivity. Otherwise
        // construction throws ClassCastException.
        addOnContextAvailableListener(new QuestionsFlowContextListener((QuestionsFlowActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
