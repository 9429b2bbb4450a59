package app.editor.puzzle.sticker.listener;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.bootstrap.BaseApplication;
import app.editor.puzzle.sticker.CheckableCardBinding;

/**
 * Activity base of the app's own screens: app.bootstrap.BaseActivity plus the application-scoped
 * state (the same CheckableCardBinding that PuzzleApplication holds).
 */
public abstract class BaseActivity extends app.bootstrap.BaseActivity {
    public CheckableCardBinding appState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication application = (BaseApplication) getApplicationContext();
        Application activityApplication = getApplication();
        if (this.viewModelFactory == null) {
            this.viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(activityApplication);
        }
        // Scoped to the application, so every screen shares one instance.
        this.appState = new ViewModelProvider(application, this.viewModelFactory).get(CheckableCardBinding.class);
    }

    /**
     * Called once the phone state request is answered, granted or not: the storage request
     * follows.
     */
    public void onPhoneStateGranted() {
        checkStoragePermissions();
    }
}
