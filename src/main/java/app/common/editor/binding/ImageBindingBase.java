package app.common.editor.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.addtext.AddTextBackgroundColorLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextColorLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextTypefaceLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

/**
 * Base of the layout_add_text binding: the tab row of the add-text panel and its typeface, text
 * colour and background colour pages. The selected tab (variable 11) picks the page shown.
 */
public abstract class ImageBindingBase extends ViewDataBinding {

    @NonNull
    public final TagFlexboxLayout tabView;

    @NonNull
    public final AddTextTypefaceLayout fontLayout;

    @NonNull
    public final AddTextColorLayout colorLayout;

    @NonNull
    public final AddTextBackgroundColorLayout textLayout;

    @Bindable
    public int selectedPosition;

    public ImageBindingBase(Object bindingComponent, View root, int localFieldCount,
            TagFlexboxLayout tabView, AddTextTypefaceLayout fontLayout, AddTextColorLayout colorLayout,
            AddTextBackgroundColorLayout textLayout) {
        super(bindingComponent, root, localFieldCount);
        this.tabView = tabView;
        this.fontLayout = fontLayout;
        this.colorLayout = colorLayout;
        this.textLayout = textLayout;
    }

    /** Shows the page of the tab at {@code selectedPosition}. */
    public abstract void selectTab(int selectedPosition);
}
