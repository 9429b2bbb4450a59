/*
 * Handles a tap on one font entry: stores its position as the adapter's selection, reports the
 * matching path from the owning layout's fontPaths to the text listener if one is set, then
 * redraws the list so the new selection shows.
 */
package app.addtext;

import android.view.View;

import com.rennelia.imagelibrary.view.addtext.AddTextLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextTypefaceLayout;

public class AppConfigCallback implements View.OnClickListener {
    public final AddTextTypefaceLayout.TypefaceAdapter typefaceAdapter;
    public final int position;

    public AppConfigCallback(AddTextTypefaceLayout.TypefaceAdapter typefaceAdapter, int position)
    {
        this.typefaceAdapter = typefaceAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        AddTextTypefaceLayout.TypefaceAdapter adapter = typefaceAdapter;
        int position = this.position;
        // Unlike the colour listeners, there is no check against the current selection, so tapping
        // the selected font reports it again; position must be a valid index into fontPaths.
        adapter.selectedPosition = position;
        AddTextTypefaceLayout owner = typefaceAdapter.owner;
        AddTextLayout.AddTextListener addTextListener = owner.addTextListener;
        if(addTextListener != null) {
            addTextListener.onTextChanged(owner.fontPaths.get(position));
        }
        typefaceAdapter.notifyDataSetChanged();
    }
}
