/*
 * Adapter base that fixes the row layout id at construction; BaseListAdapter reads it through a
 * cast when it creates view holders.
 */
package app.bootstrap.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

public abstract class BrushHolder<M, B extends ViewDataBinding> extends BaseListAdapter<M, B> {
    public final int layoutId;

    public BrushHolder(Context context, int layoutId, @NonNull DiffUtil.ItemCallback<M> diffCallback) {
        super(context, diffCallback);
        this.layoutId = layoutId;
    }
}
