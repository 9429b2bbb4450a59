/*
 * Robolectric tests for the free-layout collage screen, run with native graphics so bitmaps hold
 * real pixels, plus static helpers that the other collage test classes import. The helpers write
 * small test PNGs, start the activity, navigate through the picker's destination into a collage
 * screen, and drive views by their visible text, by touch events and through dialog fragments,
 * draining the main looper after each step. Image loading and saving finish off the main thread,
 * so waitFor polls a condition between looper drains instead of asserting at once. The tests cover
 * sticker placement from the bundled config, background, ratio and stroke options, moving and
 * flipping, stickers and text, and the 1920-wide save.
 */
package com.dravorio.app.library.ui.puzzle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.*;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.app.library.ui.image.save.ImageSaveFragment;
import com.dravorio.app.library.ui.select.ImageSelectControlFragment;
import com.google.gson.Gson;
import com.pridelor.adlibrary.QAdSdk;
import com.rennelia.imagelibrary.bean.*;
import com.rennelia.imagelibrary.view.StickerView;
import com.rennelia.imagelibrary.view.FillImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.io.*;
import java.util.*;
import java.util.function.BooleanSupplier;

import app.common.ui.effects.StickerFragment;
import app.editor.puzzle.sticker.ClickTracker;
import app.editor.puzzle.sticker.text.click.AboutFragmentBinding;
import app.ui.binding.DrawableGroup;
import editor.ui.input.dialog.TextInputDialog;
import photocollage.photoeditor.imageeditor.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleFreeFragmentTest {

    /** Images with a red left and a blue right half. */
    static ArrayList<String> images(ClickTracker activity, int count) throws IOException {
        // Every file gets the same 60×40 bitmap; the blue rectangle spans x 30 to 60, so columns
        // 0–29 are red and 30–59 blue.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        new Canvas(bitmap).drawRect(30, 0, 60, 40, new Paint() {{ setColor(Color.BLUE); }});
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Files are named img0.png, img1.png and so on in the app's files directory, so a
            // later call rewrites the same names with the same content.
            File file = new File(activity.getFilesDir(), "img" + i + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        return paths;
    }

    static ClickTracker start() {
        // setup() takes the activity through creation and resume; the looper is then drained so
        // work posted during startup has run before any view is read.
        ClickTracker activity = Robolectric.buildActivity(ClickTracker.class).setup().get();
        idle();
        return activity;
    }

    /** Home -> picker (q8, type) -> the picker's result action with puzzleImages. */
    static Fragment open(ClickTracker activity, String type, int action, ArrayList<String> paths) {
        Bundle select = new Bundle(), args = new Bundle();
        select.putString("type", type);
        // puzzleImages goes only in the second bundle; the first carries just the picker's type.
        args.putSerializable("puzzleImages", paths);
        ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host)).getNavController().navigate(R.id.q8, select);
        idle();
        // The action is issued through the picker's own controller, so it must be an action
        // defined from that destination; idling after the first navigation makes the picker the
        // primary fragment first.
        NavHostFragment.findNavController(current(activity)).navigate(action, args);
        idle();
        return current(activity);
    }

    static Fragment current(ClickTracker activity) {
        // The primary navigation fragment of the nav host's child manager is the destination now
        // on screen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks the condition, then sleeps 50 ms and drains the looper, for up to 200 rounds
        // (about 10 s); the final assert fails the test if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++, idle()) Thread.sleep(50);
        assertTrue(done.getAsBoolean());
    }

    /** Clicks the view showing the text, scrolling lists to their start, then end, when needed. */
    static void click(View root, String text) {
        // First tries the views as laid out; after the first miss every list scrolls to its start,
        // after the second to its end, and a third miss fails with the text as message.
        for (int tries = 0; !clickShown(root, text); tries++) {
            assertTrue(text, tries < 2);
            scroll(root, tries == 1);
        }
        idle();
    }

    static void scroll(View view, boolean toEnd) {
        // Every RecyclerView in the tree, not only the first, is scrolled to position 0 or to its
        // adapter's last position.
        if (view instanceof RecyclerView) ((RecyclerView) view).scrollToPosition(toEnd ? ((RecyclerView) view).getAdapter().getItemCount() - 1 : 0);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) scroll(((ViewGroup) view).getChildAt(i), toEnd);
        idle();
    }

    static boolean clickShown(View view, String text) {
        // Depth-first search for the first TextView whose text equals the string; contentEquals
        // compares against any CharSequence, spanned text included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.hasOnClickListeners()) view = (View) view.getParent();
            // The loop above climbs to the nearest ancestor with a click listener, so a label
            // inside a clickable row still triggers the row; performClick's result is returned.
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickShown(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    static void drag(View view, float x, float y, float dx) {
        long t = SystemClock.uptimeMillis();
        // All three events share one down time; the move at 300 ms and the up at 400 ms make a
        // single gesture ending at x + dx.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // With dx 0 no move is sent, so a down and an up at one point act as a tap.
        if (dx != 0) view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x + dx, y, 0));
        idle();
    }

    static View dialog(Fragment fragment, Class<?> type) {
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            // Returns the decor view of the first child fragment of that class, so findViewById
            // reaches its dialog's views; null when no such fragment exists.
            if (type.isInstance(child)) return ((DialogFragment) child).getDialog().getWindow().getDecorView();
        }
        return null;
    }

    static void enterText(Fragment fragment, String text) {
        View dialog = dialog(fragment, TextInputDialog.class);
        ((EditText) dialog.findViewById(R.id.et_text)).setText(text);
        // The text is set directly on the field and confirmed; callers then check the stored text
        // with its surrounding spaces trimmed.
        dialog.findViewById(R.id.ib_dialog_yes).performClick();
        idle();
    }

    /** Save with ads on: the save dialog, then the ad step. */
    static void confirmSave(Fragment fragment, View saveButton) {
        // The ad SDK is initialised before the save click, so the save goes through the ad step;
        // the dialog's confirm button is then found by its label.
        QAdSdk.getInstance().init(fragment.getContext(), "test");
        saveButton.performClick();
        idle();
        click(dialog(fragment, AboutFragmentBinding.class), fragment.getString(R.string.save_dialog_button));
    }

    static void pickOne(ClickTracker activity) throws IOException {
        ((ImageSelectControlFragment) current(activity)).onMediaClick(images(activity, 1).get(0));
        idle();
    }

    static PuzzleFreeFragment openFree(ClickTracker activity, int count) throws Exception {
        // Type "puzzleFree" with action q_ leads to this screen.
        PuzzleFreeFragment fragment = (PuzzleFreeFragment) open(activity, "puzzleFree", R.id.q_, images(activity, count));
        // the images are added on a worker thread, which then hands the listeners to the main thread
        waitFor(() -> fragment.views.stickerImageGroup.stickerViews.size() == count && fragment.views.stickerImageGroup.operateListener != null);
        return fragment;
    }

    @Test
    public void opensImagesAsStickersAtTheirCountsConfigEntry() throws Exception {
        ClickTracker activity = start();
        List<List<PuzzleFreeBean>> entries = new Gson().fromJson(new InputStreamReader(
                activity.getAssets().open("puzzleFreeConfig.json")), PuzzleFreeEntity.class).getPuzzleModelList();
        // The config has one entry per image count from 1 to 15, at index count - 1, each holding
        // that many beans.
        for (int count = 1; count <= 15; count++) assertEquals(count, entries.get(count - 1).size());
        DrawableGroup v = openFree(activity, 3).views;
        for (int i = 0; i < 3; i++) {
            PuzzleFreeBean bean = entries.get(2).get(i);
            StickerView sticker = v.stickerImageGroup.stickerViews.get(i);
            // Bean values are percentages of the sticker group: centerX 50 on a 1000-px-wide group
            // gives initialX 500; widthRatio sets the shown width, imageScale times the bitmap
            // width, within half a pixel.
            assertEquals(bean.centerX / 100 * v.stickerImageGroup.getWidth(), sticker.initialX, 0.5f);
            assertEquals(bean.centetY / 100 * v.stickerImageGroup.getHeight(), sticker.initialY, 0.5f);
            assertEquals(bean.widthRatio / 100 * v.stickerImageGroup.getWidth(), sticker.imageScale * sticker.getImageBitmap().getWidth(), 0.5f);
        }
    }

    @Test
    public void optionsSetBackgroundRatioAndStroke() throws Exception {
        ClickTracker activity = start();
        PuzzleFreeFragment fragment = openFree(activity, 2);
        DrawableGroup v = fragment.views;
        click(v.topList, activity.getString(R.string.fg));
        click(v.puzzleFree, activity.getString(R.string.add_background_blur));
        // Each background option is read back from the fill view: blur sets its type, white a
        // one-colour gradient, and custom waits for the picked bitmap to load.
        assertEquals(v.fillImage.TYPE_BLUR, v.fillImage.currentType);
        click(v.puzzleFree, activity.getString(R.string.add_background_white));
        assertArrayEquals(new int[]{Color.WHITE}, v.fillImage.gradientColors);
        click(v.puzzleFree, activity.getString(R.string.add_background_custom));
        pickOne(activity);
        waitFor(() -> v.fillImage.sourceBitmap != null);

        String[] tabs = activity.getResources().getStringArray(R.array.array_puzzle_free_tab);
        click(v.puzzleFree, tabs[1]);
        // The overlay size is saved before choosing 1:1 so the last ratio option can be checked
        // against it.
        int width = v.overlayLayout.getWidth(), height = v.overlayLayout.getHeight();
        click(v.puzzleFree, "1:1");
        assertEquals(v.overlayLayout.getWidth(), v.overlayLayout.getHeight());
        // Output width stays 1920, so a square ratio gives a height of 1920 too.
        assertEquals(1920, fragment.outHeight);
        click(v.puzzleFree, activity.getString(R.string.edit_crop_launcher));
        // After this option the overlay is expected to be twice as tall as it is wide, within 1
        // px.
        assertEquals(2 * v.overlayLayout.getWidth(), v.overlayLayout.getHeight(), 1);
        click(v.puzzleFree, activity.getString(R.string.fu));
        assertEquals(height, v.overlayLayout.getHeight());
        // The last option restores the first overlay height and scales the output to match: a
        // 1000×1500 overlay gives 1920 × 1500 / 1000 = 2880.
        assertEquals(1920 * height / width, fragment.outHeight, 1);

        click(v.puzzleFree, tabs[2]);
        // Progress 30 is expected to give every sticker frame a stroke of 3 dimension units
        // converted to pixels.
        v.puzzleFree.binding.seekBar.setProgress(30);
        for (StickerView sticker : v.stickerImageGroup.stickerViews) {
            assertEquals(app.util.ImageLayout.dimenToPx(activity, 3f), sticker.framePaint.getStrokeWidth(), 0.01f);
        }
    }

    @Test
    public void selectedImageMovesAndFlips() throws Exception {
        ClickTracker activity = start();
        PuzzleFreeFragment fragment = openFree(activity, 1);
        View group = fragment.views.stickerImageGroup;
        // The group is drawn once to a scratch bitmap before the sticker's layout position and
        // content rectangle are read for the drag.
        group.draw(new Canvas(Bitmap.createBitmap(group.getWidth(), group.getHeight(), Bitmap.Config.ARGB_8888)));
        StickerView sticker = fragment.views.stickerImageGroup.stickerViews.get(0);
        // y is the middle row of the sticker's bitmap; column 5 reads red before the option and
        // must read blue after it, so left and right have been swapped.
        int x = sticker.layoutX, y = sticker.getImageBitmap().getHeight() / 2;
        // Dragging 20 px from the content centre moves layoutX by 20, selects the sticker and
        // shows the bottom list.
        drag(group, sticker.contentRect.centerX(), sticker.contentRect.centerY(), 20);
        assertEquals(x + 20, sticker.layoutX);
        assertSame(sticker, fragment.bgStickerView);
        assertEquals(View.VISIBLE, fragment.views.bottomList.getVisibility());
        assertEquals(Color.RED, sticker.getImageBitmap().getPixel(5, y));
        click(fragment.views.bottomList, activity.getString(R.string.cc));
        assertEquals(Color.BLUE, sticker.getImageBitmap().getPixel(5, y));
    }

    @Test
    public void addsStickerPanelTextAndPickedImage() throws Exception {
        ClickTracker activity = start();
        PuzzleFreeFragment fragment = openFree(activity, 1);
        click(fragment.views.topList, activity.getString(R.string.ft));
        assertTrue(fragment.getChildFragmentManager().findFragmentById(R.id.h6) instanceof StickerFragment);
        fragment.handleBack();
        click(fragment.views.topList, activity.getString(R.string.ga));
        // The dialog input " Hello " is stored as "Hello".
        enterText(fragment, " Hello ");
        assertEquals("Hello", fragment.views.stickerGroup.stickerList.get(0).getmText());
        click(fragment.views.topList, activity.getString(R.string.g6));
        pickOne(activity);
        // Picking an image from this option returns to the same fragment; the new sticker arrives
        // off the main thread, hence the wait for two.
        assertSame(fragment, current(activity));
        waitFor(() -> fragment.views.stickerImageGroup.stickerViews.size() == 2);
    }

    @Test
    public void saveRendersCanvasAtWidth1920AndOpensSaveScreen() throws Exception {
        ClickTracker activity = start();
        PuzzleFreeFragment fragment = openFree(activity, 2);
        FillImageView fill = fragment.views.fillImage;
        // Saving starts only after the default background is in place, since the corner pixel
        // checked below is read from the rendered result.
        waitFor(() -> fill.TYPE_FILL_BITMAP.equals(fill.currentType)); // the default background, a bundled pattern
        confirmSave(fragment, fragment.views.titleText);
        waitFor(() -> current(activity) instanceof ImageSaveFragment);
        Bitmap bitmap = fragment.commonViewModel.bitmap;
        assertEquals(0xFF90A4AE, bitmap.getPixel(bitmap.getWidth() - 1, bitmap.getHeight() - 1));
        assertEquals(1920, bitmap.getWidth());
        // Height follows the canvas ratio at width 1920: a 1000×1500 canvas gives 2880, within 1
        // px for rounding.
        assertEquals(1920 * fragment.canvasHeight / fragment.canvasWidth, bitmap.getHeight(), 1);
        // Both image stickers are handed over along with the bitmap.
        assertEquals(2, fragment.commonViewModel.stickers.size());
        // the save screen's own save ends here, so its result does not reach the next test
        waitFor(() -> ((ImageSaveFragment) current(activity)).saving);
    }
}
