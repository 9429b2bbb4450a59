/*
 * Click listener that asks the navigation controller owning the given fragment to go up one
 * destination, whatever view was clicked.
 */
package app.bootstrap;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

public final class NavigateUpClickListener implements View.OnClickListener {
    public final BaseBindingFragment fragment;

    public NavigateUpClickListener(BaseBindingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
