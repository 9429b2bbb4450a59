/*
 * Abstract data binding holding one title TextView and a bindable title string whose setter, which
 * accepts null, subclasses implement.
 */
package app.common.editor.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {

    @Bindable
    public String title;

    @NonNull
    public final TextView titleView;

    public TitleBarBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }


    public abstract void setTitle(@Nullable String title);
}
