/*
 * Starts the application as a new process would and checks that start-up copies each bundled pack
 * into the app's files directory and loads all five managers. NewProcess clears the managers'
 * process-wide state before the real onCreate, and gives each manager one callback that bumps a
 * shared counter. The test waits until all five have fired, then checks one copied file per list.
 */
package app.common.editor;

import static app.editor.puzzle.sticker.StartupJobsTest.waitFor;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import app.editor.puzzle.sticker.PuzzleApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BundledPacksTest.NewProcess.class)
public class BundledPacksTest {
    /**
     * Static so the application and the test share it without an instance; atomic because the
     * callbacks fire from other threads.
     */
    static final AtomicInteger told = new AtomicInteger();

    /** The application in a new process: the managers (process-wide) are empty; a screen waits on each. */
    public static class NewProcess extends PuzzleApplication {
        @Override
        public void onCreate() {
            // The singletons outlive a test within one JVM, so earlier contents are cleared;
            // otherwise leftovers could pass the checks without any copy.
            StickerLoader.LoaderHolder.instance.stickers.clear();
            StickerLoader.LoaderHolder.instance.mosaicStickers.clear();
            ResourceManager background = ResourceManager.Holder.INSTANCE;
            CheckableCardBinding light = CheckableCardBinding.Holder.INSTANCE;
            StickerManager stickers = StickerManager.ManagerHolder.instance;
            TemplateManager templates = TemplateManager.TemplateHolder.instance;
            CardItemBindingBase puzzleBackground = CardItemBindingBase.BoundsRectDrawable.INSTANCE;
            // These flags are reset so that no manager looks already loading or already refreshed
            // from an earlier run.
            background.reloading = light.refreshed = stickers.reloading = templates.reloading = puzzleBackground.refreshed = false;
            background.callbacks.clear();
            light.loadCallbacks.clear();
            stickers.pendingCallbacks.clear();
            templates.pendingCallbacks.clear();
            puzzleBackground.items.clear();
            // Set to zero and given its callbacks before super.onCreate, so no load can finish
            // before its callback is in place.
            told.set(0);
            background.callbacks.add(told::incrementAndGet);
            light.loadCallbacks.add(told::incrementAndGet);
            stickers.pendingCallbacks.add(told::incrementAndGet);
            templates.pendingCallbacks.add(told::incrementAndGet);
            puzzleBackground.items.add(told::incrementAndGet);
            super.onCreate();
        }
    }

    @Test
    public void startCopiesTheBundledPacksAndLoadsEveryManager() {
        // Five is one per registered callback. waitFor fails after 20 seconds.
        waitFor(() -> told.get() == 5);
        copied(StickerLoader.LoaderHolder.instance.stickers.get(0).path);
        copied(StickerLoader.LoaderHolder.instance.mosaicStickers.get(0).path);
        copied(ResourceManager.Holder.INSTANCE.items.get(0).maskPath);
        copied(CheckableCardBinding.Holder.INSTANCE.populateItems.get(0).path);
        copied(StickerManager.ManagerHolder.instance.packs.get(0).paths.get(0));
        copied(TemplateManager.TemplateHolder.instance.templates.get(0).path);
        // A width above zero shows the template's config.json was read, not just copied.
        assertTrue(TemplateManager.TemplateHolder.instance.templates.get(0).width > 0); // its config.json
        copied(CardItemBindingBase.BoundsRectDrawable.INSTANCE.clickTrackers.get(0).urls.get(0));
    }

    /** A file of a pack, copied into this app's files. */
    static void copied(String path) {
        // The path must lie under getFilesDir and be a regular file, and the path itself is the
        // failure message.
        assertTrue(path, path.startsWith(RuntimeEnvironment.getApplication().getFilesDir().getPath()) && new File(path).isFile());
    }
}
