/*
 * A Kotlin one-argument callback that ignores its argument and navigates the fragment up one
 * destination.
 */
package com.beldarex.puzzle.sticker.text.callback;

import androidx.navigation.fragment.NavHostFragment;

import com.dravorio.app.library.ui.edit.EditFragment;

import kotlin.jvm.functions.Function1;

public final class LoadConfigRunnable implements Function1 {
    public final EditFragment fragment;

    public LoadConfigRunnable(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // The fragment must be hosted by a navigation host, or findNavController cannot resolve a
        // controller.
        NavHostFragment.findNavController(fragment).navigateUp();
        // Returning null satisfies the Function1 signature, since the result carries no data.
        return null;
    }
}
