package app.bootstrap;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Base of the screens that handle Back themselves: a Back key release on the screen's root view
 * calls handleBack(), which navigates up, so the activity's own Back handling is not reached.
 */
public abstract class BackHandler extends BaseBindingFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new BackKeyListener(this));
    }

    public void handleBack() {
        NavHostFragment.findNavController(this).navigateUp();
    }
}
