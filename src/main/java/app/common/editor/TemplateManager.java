/*
 * Scans the "template" folder under the app's files directory into a list of LoadConfigRunnable
 * entries, then sorts them by thumbnail path. There is one entry per sub-directory that holds both
 * a thumbnail file and a template file. Files in a sub-directory get their role from substrings of
 * their names, and a config file adds the picture's offset and size from JSON. After a load that
 * finds templates, each non-null queued TemplateCallback is posted to the main thread and the
 * queue is emptied. An empty load starts a DefaultClickListener thread unless reloading is set.
 * One shared instance lives in TemplateHolder.
 */
package app.common.editor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

import com.example.background.model.LoadConfigRunnable;

public class TemplateManager
{
    /**
     * Cleared and rebuilt on every loadTemplates call.
     */
    public ArrayList<LoadConfigRunnable> templates;
    public String folderName;
    /**
     * The markers are tested as name substrings in the order thumb, template, config, so
     * "template_thumb.png" becomes the thumbnail, not the template.
     */
    public String thumbMarker;
    public String templateMarker;
    public String configMarker;
    /**
     * This class only clears the flag: after a load that finds templates, or when an empty load
     * returns early.
     */
    public boolean reloading;
    public ArrayList<TemplateCallback> pendingCallbacks;
    
    private TemplateManager() {
	    this.templates = new ArrayList();
	    this.folderName = "template";
	    this.thumbMarker = "thumb";
	    this.templateMarker = "template";
	    this.configMarker = "config";
	    this.reloading = false;
	    this.pendingCallbacks = new ArrayList();
    }
    
    public static class TemplateHolder
    {
        public static final TemplateManager instance;
        
        static {
            instance = new TemplateManager();
        }
    }
    
    /**
     * Results go to templates and to the queued callbacks. Only sub-directories are read; plain
     * files at the top level are ignored.
     */
    public void loadTemplates(final Context context) {
        try {
            this.templates.clear();
            final String path = context.getFilesDir().getPath() + "/" + this.folderName;
            final String[] list = new File(path).list();
            if (list != null) {
                for (final String s : list) {
                    final File file = new File(path + "/" + s);
                    if (file.isDirectory()) {
                        final LoadConfigRunnable loadConfigRunnable = new LoadConfigRunnable();
                        // Every entry gets an empty value.
                        loadConfigRunnable.value = "";
                        final String[] list2 = new File(file.getAbsolutePath()).list();
                        final int length2 = list2.length;
                        int j = 0;
                        while (j < length2) {
                            final File file2 = new File(file.getAbsoluteFile() + "/" + list2[j]);
                            // When several files match the same role, the last one listed sets the
                            // field.
                            if (file2.getName().contains(this.thumbMarker)) {
                                loadConfigRunnable.key = file2.getAbsolutePath();
                            }
                            else if (file2.getName().contains(this.templateMarker)) {
                                loadConfigRunnable.path = file2.getAbsolutePath();
                            }
                            else if (file2.getName().contains(this.configMarker)) {
                                // the config file is JSON with the placement of the picture in the template
                                final String absolutePath = file2.getAbsolutePath();
                                final StringBuilder sb = new StringBuilder();
                                try {
                                    // Reads one byte at a time and turns each byte into one char,
                                    // which keeps ASCII text intact. If reading fails, the text
                                    // read so far is still parsed below.
                                    InputStream inputStream = new FileInputStream(new File(absolutePath));
                                    int read = -1;
                                    while ((read = inputStream.read()) != -1) {
                                        sb.append((char)read);
                                    }
                                    inputStream.close();
                                }
                                catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                final String string = sb.toString();
                                // Bad JSON or a missing key is logged here. Values not read keep
                                // their defaults, and the scan goes on.
                                try {
                                    final JSONObject jsonObject = new JSONObject(string);
                                    // The keys are read in order, so if "y" is missing, offsetX is
                                    // already set while offsetY, width and height keep their
                                    // defaults.
                                    loadConfigRunnable.offsetX = jsonObject.getInt("x");
                                    loadConfigRunnable.offsetY = jsonObject.getInt("y");
                                    loadConfigRunnable.width = jsonObject.getInt("width");
                                    loadConfigRunnable.height = jsonObject.getInt("height");
                                }
                                catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            ++j;
                        }
                        // An entry without a thumbnail or template file is dropped, even if it has
                        // a config.
                        if (TextUtils.isEmpty(loadConfigRunnable.path) || TextUtils.isEmpty(loadConfigRunnable.key)) {
                            continue;
                        }
                        this.templates.add(loadConfigRunnable);
                    }
                }
            }
            if (!this.templates.isEmpty()) {
                // Every kept entry has a non-empty thumbnail key, so this sort never compares null.
                Collections.sort(this.templates, ItemTitleComparator.instance);
                // A load that found the templates clears the flag, so a later empty load copies again.
                this.reloading = false;
                // Each callback runs later on the main thread through its own Handler.
                for (final TemplateCallback templateCallback : this.pendingCallbacks) {
                    if (templateCallback != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable(){
                        	@Override
                            public void run() {
                                templateCallback.call();
                            }
                        });
                    }
                }
                // Callbacks queued after this point wait for the next load that finds templates.
                this.pendingCallbacks.clear();
            }
            else {
                // An empty result starts one copy task with the folder path, unless reloading is
                // set. In that case the flag is reset and pending callbacks keep waiting.
                if (this.reloading) {
                    this.reloading = false;
                    return;
                }
                // Each such empty load starts a new thread with the template folder path.
                new Thread(new DefaultClickListener(this, context, path)).start();
            }
        }
        catch (Exception e) {
            // Any other exception is printed; templates keeps what was added so far and the
            // callbacks stay queued.
            e.printStackTrace();
        }
    }
    
    public interface TemplateCallback
    {
        void call();
    }
}
