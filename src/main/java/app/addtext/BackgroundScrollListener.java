/*
 * Keeps the two background tabs in step with scrolling: once the list scrolls past the first
 * presetCount entries, tab 1 is checked, otherwise tab 0.
 */
package app.addtext;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.view.addtext.AddTextBackgroundColorLayout;

public class BackgroundScrollListener extends RecyclerView.OnScrollListener {
    public final AddTextBackgroundColorLayout layout;

    public BackgroundScrollListener(AddTextBackgroundColorLayout layout) {this.layout = layout;}


    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Assumes colorList uses a LinearLayoutManager; any other manager would make this cast
        // throw.
        int lastItemPosition =  ((LinearLayoutManager) layout.binding.colorList.getLayoutManager()).findLastVisibleItemPosition();
        int firstLItemPosition =  ((LinearLayoutManager) layout.binding.colorList.getLayoutManager()).findFirstVisibleItemPosition();

        // With presetCount 5, a last visible position of 6 checks tab 1, while a last of 4 with a
        // first of 0 checks tab 0.
        if(lastItemPosition >= layout.presetCount){
            layout.binding.tagLayout.setChecked(1);
        }else if (firstLItemPosition <= layout.presetCount - 1){
            layout.binding.tagLayout.setChecked(0);
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
