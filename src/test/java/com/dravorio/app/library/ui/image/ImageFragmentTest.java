/*
 * Exercises the saved-works gallery under Robolectric. Test files are written to external storage
 * with chosen modification times, and the screen is opened from the main screen. Assertions cover
 * the day-grouped grid, the viewer, multi-selection with sharing and deleting, and the permission
 * hint. A shadow replaces the media scanner so share intents get predictable content URIs, and a
 * fake media provider records delete calls. drain() and confirm() wait on the main looper and the
 * app's disk executor, so background loads and deletes finish before checks.
 */
package com.dravorio.app.library.ui.image;

import static com.dravorio.app.library.ui.MainFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.*;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.*;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.dravorio.app.library.ui.edit.EditFragment;
import com.tendcloud.tenddata.TCAgent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import app.editor.puzzle.sticker.*;
import app.ui.binding.*;
import app.ui.list.item.bean.WorkEntry;
import photocollage.photoeditor.imageeditor.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImageFragmentTest.Scanner.class)
public class ImageFragmentTest {
    /**
     * Base modification time in milliseconds; offsets of 86,400,000 put files whole days apart.
     */
    static final long T = 1_700_000_000_000L;
    static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    ClickTracker activity;
    /**
     * Each media provider delete is recorded as the URI, a space and the first selection argument,
     * in call order.
     */
    final List<String> deleted = new ArrayList<>();

    /** The media scanner. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context c, String[] paths, String[] t, MediaScannerConnection.OnScanCompletedListener l) {
            for (String p : paths) l.onScanCompleted(p, Uri.parse("content://media/" + new File(p).getName()));
        }
    }

    @Test
    public void theHintAsksForStorageThenWorksShowByDayNewestFirstAndOpenInTheViewer() throws Exception {
        // b and c are three days after a and a minute apart, giving two day headers with c above
        // b, since newer works come first.
        save("a.png", T);
        save("b.png", T + 3 * 86_400_000L);
        save("c.png", T + 3 * 86_400_000L + 60_000);
        // Without the storage permission the screen shows the hint instead of works.
        ImageFragment works = open(false);
        assertEquals(View.VISIBLE, works.binding.layout.getVisibility());
        assertEquals(activity.getString(R.string.kq), empty(works).emptyTitle.getText().toString());
        empty(works).emptySubtitle.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(new HashSet<>(Arrays.asList(STORAGE)), new HashSet<>(Arrays.asList(asked.requestedPermissions)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Both results are 0, PackageManager.PERMISSION_GRANTED, and they are delivered after the
        // shadow grant, so a recheck of the permission also passes.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        drain();
        List<String> shown = new ArrayList<>();
        for (Object o : works.adapter.getData()) shown.add(((WorkEntry) o).isHeader() ? ((WorkEntry) o).textKey : new File(((WorkEntry) o).label.title).getName());
        assertEquals(Arrays.asList("2023-11-17", "c.png", "b.png", "2023-11-14", "a.png"), shown);
        assertEquals(View.GONE, empty(works).getRoot().getVisibility());
        // Adapter position 2 is b: header, c, b. The viewer pages only pictures, so b is page 1
        // after c.
        ImagePreviewControlFragment viewer = viewer(works, 2);
        assertEquals(1, viewer.binding.viewPager.getCurrentItem());
        assertEquals("b.png", viewer.binding.textView.getText().toString());
        viewer.binding.viewPager.getChildAt(0).performClick();
        assertFalse(viewer.viewModel.fullScreen.getValue());
    }

    @Test
    public void selectionStopsAtTwentyAndIsSharedInOneChooser() throws Exception {
        // 21 files one millisecond apart; the taps at positions 1 to 21 follow the single header
        // at 0.
        for (int i = 0; i < 21; i++) save("p" + i + ".png", T + i);
        ImageFragment works = select();
        for (int i = 1; i <= 21; i++) tap(works, i);
        // The 21st tap is refused with a toast, and the count stays at 20.
        assertEquals(activity.getString(R.string.cy), ShadowToast.getTextOfLatestToast());
        assertEquals(String.format(activity.getString(R.string.cz), "20"), works.binding.countText.getText().toString());
        works.binding.shareButton.performClick();
        idle();
        // Sharing starts one chooser whose wrapped intent sends all 20 streams; the null check
        // shows no second activity was started.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(20, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertNull(shadowOf(activity).getNextStartedActivity());
        works.binding.backButton.performClick();
        idle();
        assertEquals(View.GONE, works.binding.selectionBar.getVisibility());
    }

    @Test
    public void deletesAskThenRemoveFilesAndRowsAndRefreshTheGrid() throws Exception {
        // Newest first, the grid reads header, c, b, a, so taps at 1 and 2 select c and b.
        File a = save("a.png", T), b = save("b.png", T + 1), c = save("c.jpg", T + 2);
        ImageFragment works = select();
        tap(works, 1);
        tap(works, 2);
        works.binding.deleteButton.performClick();
        // Waits for two recorded delete rows; a stays, leaving the header and a.
        confirm(2);
        assertTrue(a.exists() && !b.exists() && !c.exists());
        assertEquals(2, works.adapter.getData().size());
        assertEquals(View.GONE, works.binding.selectionBar.getVisibility());
        // Position 1 now holds a; deleting it from the viewer brings the total to three rows.
        viewer(works, 1).binding.deleteButton.performClick();
        confirm(3);
        assertFalse(a.exists());
        String rows = "content://media/external/images/media ";
        // Each row carries the file path as its selection argument, in delete order c, b, a.
        assertEquals(Arrays.asList(rows + c, rows + b, rows + a), deleted);
        assertEquals(activity.getString(R.string.gu), empty((ImageFragment) current(activity)).emptyTitle.getText().toString());
    }

    @Test
    public void viewerSharesLogsTheChosenAppAndEdits() throws Exception {
        String a = save("a.jpg", T).getPath();
        ImagePreviewControlFragment viewer = viewer(open(true), 1);
        viewer.binding.shareButton.performClick();
        idle();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("content://media/a.jpg"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/jpeg", send.getType());
        // LOG_ON is set only around the callback broadcast, so the share_type event is written to
        // the log the assert reads.
        TCAgent.LOG_ON = true;
        String pkg = activity.getPackageName();
        // The action is the package name followed by shareCallBack, limited to this package, with
        // the chosen app as EXTRA_CHOSEN_COMPONENT.
        activity.sendBroadcast(new Intent(pkg + "shareCallBack").setPackage(pkg).putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.chat", "C")));
        idle();
        TCAgent.LOG_ON = false;
        assertTrue(ShadowLog.getLogsForTag("TCAgent").stream().anyMatch(log -> log.msg.startsWith("onEvent share_type")));
        viewer.binding.editButton.performClick();
        idle();
        // Edit opens the editor with the viewed file's path as imagePath.
        assertEquals(a, ((EditFragment) current(activity)).requireArguments().getString("imagePath"));
    }

    /** Confirms the delete; the delete thread posts its path when done. */
    void confirm(int rows) throws Exception {
        // A new fake media provider is registered for each confirm; it records deletes and reports
        // one row each.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public int delete(Uri u, String where, String[] args) { deleted.add(u + " " + args[0]); return 1; }
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        idle();
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        // Sleeps in 20 ms steps, at most five seconds, until the expected number of rows is
        // recorded and the delete thread has posted its result, which leaves the main looper
        // non-idle.
        for (int i = 0; i < 250 && (deleted.size() < rows || shadowOf(Looper.getMainLooper()).isIdle()); i++) Thread.sleep(20);
        drain();
    }

    ImagePreviewControlFragment viewer(ImageFragment works, int position) {
        tap(works, position);
        return (ImagePreviewControlFragment) current(activity);
    }

    ImageFragment select() throws Exception {
        ImageFragment works = open(true);
        activity.findViewById(R.id.works_select).performClick();
        idle();
        return works;
    }

    void tap(ImageFragment works, int position) {
        RecyclerView grid = works.binding.recyclerView;
        // Both specs are EXACTLY (1 << 30), and the 9000 px height lays out enough rows for every
        // tapped position to have a holder.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, 1 << 30), View.MeasureSpec.makeMeasureSpec(9000, 1 << 30));
        grid.layout(0, 0, 1080, 9000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static EmptyViewBinding empty(ImageFragment works) {
        return ((ImageFragmentBinding) works.binding).emptyBinding;
    }

    static File save(String name, long time) throws Exception {
        // The file holds a single byte; tests here check names, paths and order, which come from
        // the path and from setLastModified below.
        File f = new File(Environment.getExternalStorageDirectory(), "Pictures/PhotoCollage/" + name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[]{1});
        f.setLastModified(time);
        return f;
    }

    ImageFragment open(boolean granted) throws Exception {
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity = start();
        ArrayList<View> works = new ArrayList<>();
        // The works entry on the main screen is found by its content description text.
        activity.getWindow().getDecorView().findViewsWithText(works, activity.getString(R.string.di), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        works.get(0).performClick();
        drain();
        return (ImageFragment) current(activity);
    }

    void drain() throws Exception {
        idle();
        CountDownLatch latch = new CountDownLatch(1);
        ((PuzzleApplication) activity.getApplication()).getCodeProvider().diskIO.execute(latch::countDown);
        assertTrue(latch.await(30, TimeUnit.SECONDS));
        idle();
    }
}
