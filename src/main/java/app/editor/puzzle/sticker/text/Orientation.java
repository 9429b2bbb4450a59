/*
 * Click handler for one menu item: it compares the item's label with string resources in a fixed
 * order and navigates with the holder fragment's nav controller to the matching screen. Most
 * branches go to the select action, two open destination q8 with a multi-select bundle, and five
 * also record a config key in the holder fragment's pageState after navigating. The first matching
 * branch wins, and a label that matches none does nothing.
 */
package app.editor.puzzle.sticker.text;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.dravorio.app.library.ui.MainFragment;

import photocollage.photoeditor.imageeditor.R;

import com.example.background.model.BackgroundIcon;
import app.text.StringUtils;
import nav.select.directions.SelectDirections;

/**
 * Opens the screen that belongs to the clicked menu item, chosen by the item's label.
 */
public final class Orientation implements View.OnClickListener {
    public final MainFragment.ItemAdapter adapter;
    public final BackgroundIcon icon;

    @Override
    public final void onClick(View v) {
        // Fields are copied to locals; every branch navigates from fragment.emptyHolder.fragment,
        // not from the adapter's fragment, and writes that holder's pageState.
        MainFragment.ItemAdapter adapter = this.adapter;
        BackgroundIcon backgroundIcon = this.icon;
        MainFragment fragment = adapter.fragment;
        String label = backgroundIcon.label;
        int swiptxdow_item = MainFragment.defaultIndex;

        // Two labels lead to the same select action: gd is matched through StringUtils while dc is
        // compared with plain equals, and nothing is written to pageState here.
        if (StringUtils.isResourceEqual(fragment , R.string.gd,label) ||
                fragment.getString(R.string.dc).equals(label)) {
            NavDirections action = SelectDirections.Companion.selectAction("select");
            NavHostFragment.findNavController(fragment.emptyHolder.fragment).navigate(action);
        } else if (StringUtils.isResourceEqual(fragment , R.string.dg,label)) {
                // Bundle for the multi-select screen with type modelFree and a limit of 18 items;
                // the df branch differs only in type puzzleFree and a limit of 15.
                Bundle bundle = new Bundle();
                bundle.putString("selectType", "multi");
                bundle.putString("type", "modelFree");
                bundle.putInt("limitCount", 18);
            NavHostFragment.findNavController(fragment.emptyHolder.fragment).navigate(R.id.q8, bundle);
        } else if (StringUtils.isResourceEqual(fragment ,R.string.df,label)) {
                Bundle bundle = new Bundle();
                bundle.putString("selectType", "multi");
                bundle.putString("type", "puzzleFree");
                bundle.putInt("limitCount", 15);
            NavHostFragment.findNavController(fragment.emptyHolder.fragment).navigate(R.id.q8, bundle);
        } else if (StringUtils.isResourceEqual(fragment ,R.string.dd,label)) {
                // pageState.configKey is written after navigate is called. For dd, fg and dh the
                // stored text comes from a different resource than the one matched. For g8 and de
                // it is the same resource.
                NavHostFragment.findNavController(fragment.emptyHolder.fragment).navigate(SelectDirections.Companion.selectAction("select"));
                fragment.emptyHolder.fragment.pageState.configKey = fragment.emptyHolder.fragment.getString(R.string.gv);
        } else if (StringUtils.isResourceEqual(fragment ,R.string.fg,label)) {
                NavHostFragment.findNavController(fragment.emptyHolder.fragment).navigate(SelectDirections.Companion.selectAction("select"));
                fragment.emptyHolder.fragment.pageState.configKey = fragment.emptyHolder.fragment.getString(R.string.g7);
        } else if (StringUtils.isResourceEqual(fragment ,R.string.g8,label)) {
                NavHostFragment.findNavController(fragment.emptyHolder.fragment).navigate(SelectDirections.Companion.selectAction("select"));
                fragment.emptyHolder.fragment.pageState.configKey = fragment.emptyHolder.fragment.getString(R.string.g8);
        } else if (fragment.getString(R.string.dh).equals(label)) {
                NavHostFragment.findNavController(fragment.emptyHolder.fragment).navigate(SelectDirections.Companion.selectAction("select"));
                fragment.emptyHolder.fragment.pageState.configKey = fragment.emptyHolder.fragment.getString(R.string.gr);

        } else if (fragment.getString(R.string.di).equals(label)) {
                // This is the only branch that navigates to a fixed destination and leaves
                // pageState.configKey unchanged.
                NavHostFragment.findNavController(fragment.emptyHolder.fragment).navigate(new ActionOnlyNavDirections(R.id.q5));
        } else if (fragment.getString(R.string.de).equals(label)) {
                // Same select navigation as the earlier branches, split into separate steps.
                NavController navController = NavHostFragment.findNavController(fragment.emptyHolder.fragment);
                NavDirections action = SelectDirections.Companion.selectAction("select");
                navController.navigate(action);
                fragment.emptyHolder.fragment.pageState.configKey = fragment.emptyHolder.fragment.getString(R.string.de);

        }
    }

    /**
     * Binds the adapter and the icon whose label onClick reads.
     */
    public Orientation(MainFragment.ItemAdapter adapter, BackgroundIcon backgroundIcon) {
        this.adapter = adapter;
        this.icon = backgroundIcon;
    }
}
