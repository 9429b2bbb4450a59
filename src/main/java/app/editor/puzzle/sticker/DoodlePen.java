/*
 * Walks a file tree and records each visible, non-empty file as two entries stamped with its
 * modification time: a marker entry, then one holding its absolute path. A shared instance lives
 * in SingletonHolder.
 */
package app.editor.puzzle.sticker;

import java.io.File;
import java.util.LinkedHashSet;

import app.ui.list.item.bean.TitleBean;
import app.ui.list.item.bean.WorkEntry;

public class DoodlePen{

    public  static final String NAME = "明和等业治爱";

    // Recursively collects visible, non-empty files; empty files are deleted on exit.
    public final void collectFiles(LinkedHashSet<WorkEntry> modifiers, File[] files) {
        for (File aFile : files) {
            if (aFile.exists() && aFile.isFile()) {
                if (aFile.length() > 0) {
                    // Hidden non-empty files are skipped and not deleted.
                    if (!aFile.isHidden()){
                        String backgroundUri = aFile.getAbsolutePath();
                        // The marker entry is added first, and the LinkedHashSet keeps that order.
                        modifiers.add(new WorkEntry(aFile.lastModified(), true));
                        modifiers.add(new WorkEntry(aFile.lastModified(), new TitleBean(backgroundUri)));
                    }
                } else
                    aFile.deleteOnExit();
            } else if (aFile.isDirectory()) {
                File[] files2 = aFile.listFiles();
                // listFiles returns null for an unreadable directory, so such folders are skipped.
                if (files2 != null && files2.length > 0) {
                    collectFiles(modifiers, files2);
                }
            }
        }
    }

    public static class SingletonHolder {
        public static DoodlePen INSTANCE = new DoodlePen();
    }

}
