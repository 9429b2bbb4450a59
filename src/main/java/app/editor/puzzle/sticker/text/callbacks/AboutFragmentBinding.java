/*
 * Builds the image list for an ImageFragment by scanning directories under external storage and
 * publishes it to the fragment and its view model. run() reads two colon-separated string
 * resources, combines every top-level name with every sub-name to get candidate directories, and
 * collects the files of each existing one into one set. The set is sorted, stored in the
 * fragment's items field, posted to the view model, and loading is set to false. A CrashCallback
 * is then posted to the UI thread to rebind the adapter from that same items field.
 */
package app.editor.puzzle.sticker.text.callbacks;

import android.os.Environment;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.dravorio.app.library.ui.image.ImageFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import app.bootstrap.window.FilePaths;
import app.editor.puzzle.sticker.DoodlePen;
import app.text.StringUtils;
import app.ui.list.item.bean.WorkEntry;
import photocollage.photoeditor.imageeditor.R;

public final class AboutFragmentBinding implements Runnable
{
    public final ImageFragment fragment;

    public AboutFragmentBinding(ImageFragment imageFragment)
    {
        this.fragment = imageFragment;
    }

    @Override
    public final void run()
    {
        List list = null;
        ImageFragment imageFragment = this.fragment;
        Objects.requireNonNull(imageFragment);
        String rootPath = DoodlePen.NAME;
        DoodlePen stickerLoader = DoodlePen.SingletonHolder.INSTANCE;
        AppCompatActivity context = imageFragment.activity;
        Objects.requireNonNull(stickerLoader);
        // This resource holds directory names relative to the external storage root; if it is
        // empty nothing is scanned and a null list is published.
        String string = context.getResources().getString(R.string.kx);
        if (!string.isEmpty())
        {
            String[] split = string.split(":");
            if (split != null)
            {
                // A linked set drops any entry equal to one already collected, so overlapping
                // directories do not produce duplicates.
                LinkedHashSet<WorkEntry> stickers = new LinkedHashSet<>();
                for (String dirName : split)
                {
                    String resStr = context.getString(R.string.ky);
                    String temp = StringUtils.appendTwo(new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath()), File.separator, dirName);
                    // Example: names "A:B" here and ":x" in the second resource give four
                    // directories: root/A, root/A/x, root/B and root/B/x, where root is the
                    // external storage path.
                    String[] subDirNames = resStr.split(":");
                    ArrayList<File> arrayList = new ArrayList<>();
                    for (String subDirName : subDirNames)
                    {
                        // An empty entry means the base directory itself
                        if (!TextUtils.isEmpty(subDirName))
                        {
                            arrayList.add(new File(FilePaths.ensureDir(temp), subDirName));
                        }
                        else
                        {
                            arrayList.add(FilePaths.ensureDir(temp));
                        }
                    }
                    for (File dir : arrayList)
                    {
                        // Missing directories are skipped, and listFiles returns null for a
                        // non-directory or an I/O error, so those are skipped as well.
                        if (dir != null && dir.exists())
                        {
                            File[] listFiles = dir.listFiles();
                            if (listFiles != null)
                            {
                                stickerLoader.collectFiles(stickers, listFiles);
                            }
                        }
                    }
                }
                ArrayList sortedStickers = new ArrayList();
                sortedStickers.addAll(stickers);
                // Sorting uses WorkEntry's natural ordering and replaces the set's first-seen
                // order.
                Collections.sort(sortedStickers);
                list = sortedStickers;
            }
        }
        // items must be set before CrashCallback runs because it reads this field; postValue lets
        // these updates come from a non-main thread.
        imageFragment.items = list;
        imageFragment.viewModel.items.postValue(list);
        imageFragment.viewModel.loading.postValue(Boolean.FALSE);
        // The adapter is touched only on the UI thread, where a null list becomes an empty one.
        imageFragment.activity.runOnUiThread(new CrashCallback(imageFragment));
    }
}
