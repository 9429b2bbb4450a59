package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravorio.app.library.ui.about.AboutFragment;

/**
 * Abstract binding holding one title view; mClickListener and mItem get their values through
 * subclasses.
 */
public abstract class OrientationItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @Bindable
    public AboutFragment.ClickAction mClickListener;
    @Bindable
    public app.editor.puzzle.sticker.dialog.content.Orientation mItem;

    public OrientationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
