/*
 * Binds one BackgroundIcon and a selected flag to a ShapeableImageView and a TextView for a list
 * item. setItem and setChecked store into the fields of SelectableItemBinding2, set bit 0x2 or 0x1
 * in dirtyFlags and request a rebind. executeBindings takes and clears the bits, reloads the image
 * and label when the item changed, and restyles the stroke and text state when the selection
 * changed. Glide loads the item's url over a placeholder drawable whose id comes from the item's
 * type.
 */
package app.common.editor.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.background.model.BackgroundIcon;
import com.bumptech.glide.Glide;

import com.google.android.material.imageview.ShapeableImageView;

public class ImageItemBinding extends SelectableItemBinding2 {
    
    /**
     * Bits: 0x1 selection, 0x2 item, 0x4 full rebind.
     */
    public long dirtyFlags = -1L;
    
    @NonNull
    public final ConstraintLayout rootLayout;

    public ImageItemBinding(@Nullable DataBindingComponent bindingComponent,
										@NonNull View root) {
        // Three mapped views: the root at index 0, the image at 1 and the title text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , 
							(ShapeableImageView) bindings[1]
						,
							(TextView) bindings[2]
						);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                boolean variableSet = true;
        // Id 10 sets the selection and id 5 the item; any other id returns false.
        if (10 == variableId) {
            setChecked( (Boolean) variable);
        }
        
        else            if (5 == variableId) {
            setItem( (BackgroundIcon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BackgroundIcon item) {
        mItem = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        mSelected = checked;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean selected = mSelected;
        BackgroundIcon item = mItem;
        int itemPlaceholderRes = 0;
        // Masks 0x5 and 0x6 both include 0x4, so a full rebind refreshes both parts.
        long selectedDirty = dirtyFlags & 0x5L;
        String itemUrl = null;
        long itemDirty = dirtyFlags & 0x6L;
        String itemTitle;

        // With no item the url and title stay null and the placeholder id stays 0, so the image is
        // cleared and the label emptied.
        if (itemDirty != 0 && item != null) {
            itemUrl = item.url;
            itemTitle = item.label;
            itemPlaceholderRes = item.type;
        } else {
            itemTitle = null;
        }

        // Clearing before loading cancels any request still running for this view, so a late image
        // from a previous item cannot replace the new one.
        if (itemDirty != 0) {
            // An earlier load is cleared and the placeholder set first. If the url is empty, it
            // is the only image shown.
            Glide.with(this.imageView.getContext()).clear(this.imageView);
            this.imageView.setImageResource(itemPlaceholderRes);
            ImageView view = this.imageView;
            if (!TextUtils.isEmpty(itemUrl)) {
                Glide.with(view.getContext()).load(itemUrl).into(view);
            }
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        if (selectedDirty != 0) {
            ShapeableImageView view = this.imageView;
            // selected items get a 2dp stroke
            if (selected) {
                // Converts 2dp to pixels with rounding: density 3.0 gives 6.5, cast to 6 px;
                // density 1.5 gives 3.5, cast to 3 px.
                view.setStrokeWidth((int) (view.getContext().getResources().getDisplayMetrics().density * 2.0F + 0.5F));
            } else {
                view.setStrokeWidth(0.0F);
            }
            // The selected state on the text lets state-dependent colors or drawables react to it.
            this.titleText.setSelected(selected);
        }
    }
}
