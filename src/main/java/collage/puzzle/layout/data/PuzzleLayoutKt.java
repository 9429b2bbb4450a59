package collage.puzzle.layout.data;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

/** The grid layouts offered for a number of images, built from the numbered grid presets. */
public final class PuzzleLayoutKt {

    private PuzzleLayoutKt() {
    }

    /** Every preset recipe whose layout has exactly count areas, in preset order. */
    public static List<PuzzleLayout> createLayouts(int count) {
        List<PuzzleLayout> all = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            all.add(new app.layout.grid.puzzle.template.preset.DoodleShape(i));
        }
        for (int i = 0; i < 6; i++) {
            all.add(new app.layout.grid.puzzle.template.preset.DoodlePen(i));
        }
        for (int i = 0; i < 8; i++) {
            all.add(new app.collage.layout.template.grid.preset.BoundsRectDrawable(i));
        }
        for (int i = 0; i < 8; i++) {
            all.add(new app.feature.ui.template.layout.grid.DrawableGroup(i));
        }
        for (int i = 0; i < 8; i++) {
            all.add(new app.layout.editor.widget.panel.grid.TextViewBinding(i));
        }
        for (int i = 0; i < 7; i++) {
            all.add(new app.layout.grid.collage.templates.presets.AboutFragmentBinding(i));
        }
        for (int i = 0; i < 7; i++) {
            all.add(new app.layout.grid.preset.template.variant.AppConfigCallback(i));
        }
        for (int i = 0; i < 7; i++) {
            all.add(new app.ui.layout.grid.templates.presets.DefaultClickListener(i));
        }
        for (int i = 0; i < 10; i++) {
            all.add(new app.ui.editor.collage.layout.grid.AboutToolbarBinding(i));
        }
        for (int i = 0; i < 6; i++) {
            all.add(new app.ui.editor.collage.layout.grid.BrushHolder(i));
        }
        // The collage view library's own plain straight layouts (2 to 9 images).
        all.addAll(com.xiaopo.flying.puzzle.straight.NumberStraightLayout.getAllThemeLayout(count));
        List<PuzzleLayout> result = new ArrayList<>();
        for (PuzzleLayout layout : all) {
            try {
                layout.layout();
            } catch (IndexOutOfBoundsException e) {
                // A recipe that names an area the layout does not have is not offered.
                continue;
            }
            if (layout.getAreaCount() == count) {
                result.add(layout);
            }
        }
        return result;
    }
}
