/*
 * Base for binding fragments that share one CheckableCardBinding view model and report page visits
 * to TCAgent. onCreate resolves the view model through the application and creates the inherited
 * factory only if none is set. A subclass can therefore use viewModel only after super.onCreate
 * has run. onResume and onPause bracket each visible period with page start and end events named
 * after the concrete subclass.
 */
package app.editor.puzzle.sticker.listener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.tendcloud.tenddata.TCAgent;

import app.bootstrap.BaseApplication;
import app.bootstrap.BaseBindingFragment;
import app.editor.puzzle.sticker.CheckableCardBinding;

public abstract class BaseFragment extends BaseBindingFragment {
    public CheckableCardBinding viewModel;

    /**
     * Every subclass asks for permissions unless it overrides this.
     */
    @Override
    public boolean shouldRequestPermissions() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication application = (BaseApplication) this.activity.getApplicationContext();
        Activity activity = this.activity;
        if (getActivity() == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
        }
        Application activityApplication = activity.getApplication();
        if (activityApplication == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.");
        }
        // An already assigned factory is kept rather than replaced.
        if (this.viewModelFactory == null) {
            this.viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(activityApplication);
        }
        ViewModelProvider.Factory factory = this.viewModelFactory;
        // The view model is scoped to the application, so it is shared between screens.
        this.viewModel = new ViewModelProvider(application, factory).get(CheckableCardBinding.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The runtime class name makes each subclass report as its own page, and onPause sends the
        // same name to close it.
        TCAgent.onPageStart(this.activity, getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this.activity, getClass().getSimpleName());
    }
}
