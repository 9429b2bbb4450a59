/*
 * Abstract ViewDataBinding for an about screen: it stores one text view and declares a bindable
 * click handler and about view model for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravorio.app.library.ui.about.AboutFragment;

import app.editor.puzzle.sticker.ui.about.AboutViewModel;

/**
 * Abstract binding holding the version text view; mHandler and mViewModel get their values
 * through subclasses.
 */
public abstract class OrientationItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView versionView;
    @Bindable
    public AboutFragment.ClickListener mHandler;
    @Bindable
    public AboutViewModel mViewModel;

    /**
     * The titleView argument is stored as versionView.
     */
    public OrientationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.versionView = titleView;
    }
}
