/*
 * Scans the "sticker" folder under the app's files directory into a list of packs and sorts them
 * by file path. Each pack pairs a plain file with the directory that has the same name minus its
 * extension. Callers queue ManagerCallback objects in pendingCallbacks. A load that finds packs
 * posts each non-null callback to the main thread and then empties the queue. A load that finds
 * none starts a ReloadTask thread with the folder path, unless reloading is set; in that case it
 * clears the flag and returns, leaving the callbacks queued. One shared instance lives in
 * ManagerHolder.
 */
package app.common.editor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.common.editor.model.StickerPack;

public class StickerManager
{
    /**
     * Rebuilt from nothing on every loadPacks call, because the call clears it first.
     */
    public ArrayList<StickerPack> packs;
    public String folderName;
    /**
     * The shown code only reads and clears this flag. When it is true, an empty scan returns
     * without starting another ReloadTask.
     */
    public boolean reloading;
    /**
     * Callbacks wait here until some load finds at least one pack.
     */
    public ArrayList<ManagerCallback> pendingCallbacks;
    
    private StickerManager() {
	    this.packs = new ArrayList();
	    this.folderName = "sticker";
	    this.reloading = false;
	    this.pendingCallbacks = new ArrayList();
    }
    
    public static class ManagerHolder
    {
        public static final StickerManager instance;
        
        static {
            instance = new StickerManager();
        }
    }
    
    /**
     * Returns nothing; results go to packs and to the callbacks. Directories at the top level are
     * reached only through their matching file.
     */
    public void loadPacks(final Context context) {
        try {
            this.packs.clear();
            final String path = context.getFilesDir().getPath() + "/" + this.folderName;
            final String[] list = new File(path).list();
            if (list != null) {
                for (final String s : list) {
                    final StickerPack stickerPack = new StickerPack();
                    final File file = new File(path + "/" + s);
                    // For example, a file .../sticker/cats.png pairs with the directory
                    // .../sticker/cats, and the file's path becomes the pack's path.
                    if (file.isFile()) {
                        stickerPack.path = file.getAbsolutePath();
                        // the pack's images lie in a directory named like the file without its extension
                        final String absolutePath = file.getAbsolutePath();
                        String substring = absolutePath;
                        if (absolutePath != null) {
                            substring = absolutePath;
                            if (absolutePath.length() > 0) {
                                // Cuts at the last '.' anywhere in the absolute path. When there
                                // is none, the full path is used.
                                final int lastIndex = absolutePath.lastIndexOf('.');
                                substring = absolutePath;
                                if (lastIndex > -1) {
                                    substring = absolutePath;
                                    if (lastIndex < absolutePath.length()) {
                                        substring = absolutePath.substring(0, lastIndex);
                                    }
                                }
                            }
                        }
                        final File file2 = new File(substring);
                        // A file with no matching directory yields no pack.
                        if (!file2.exists() || !file2.isDirectory()) {
                            continue;
                        }
                        final ArrayList list2 = new ArrayList();
                        // Image paths keep File.list order and are not sorted.
                        final String[] list3 = file2.list();
                        for (int length2 = list3.length, j = 0; j < length2; ++j) {
                            list2.add(file2.getAbsolutePath() + "/" + list3[j]);
                        }
                        stickerPack.paths = (ArrayList<String>)list2;
                        this.packs.add(stickerPack);
                    }
                }
            }
            if (!this.packs.isEmpty()) {
                Collections.sort(this.packs, StickerPackComparator.instance);
                for (final ManagerCallback managerCallback : this.pendingCallbacks) {
                    if (managerCallback != null) {
                        // Each callback is posted with its own main-looper Handler, so it runs
                        // later on the main thread, not inside this call.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                        	
                        	@Override
                            public void run() {
                                managerCallback.call();
                            }
                        });
                    }
                }
                // The queue is emptied right after posting; callbacks added later wait for the
                // next load that finds packs.
                this.pendingCallbacks.clear();
            }
            else {
                if (this.reloading) {
                    this.reloading = false;
                    return;
                }
                // Each empty scan that is not already reloading starts a new thread.
                new Thread(new ReloadTask(this, context, path)).start();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ManagerCallback
    {
        void call();
    }
}
