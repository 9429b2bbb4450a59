/*
 * Reads navigation arguments out of a Bundle into a map that holds one required string,
 * "imagePath", and gives value-based equality over it. fromBundle is the only code that fills the
 * map, so an instance made with the plain constructor has an empty map and getImagePath returns
 * null. equals, hashCode and toString all go through getImagePath, so they stay consistent with
 * each other.
 */
package app.editor.puzzle.sticker.text.callback;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.text.StringUtils;

public class AddTextListener implements NavArgs {
    /**
     * Raw map keyed by argument name; "imagePath" is the only key ever put into it.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static AddTextListener fromBundle(@NonNull Bundle bundle) {
        AddTextListener addTextListener = new AddTextListener();
        // The class loader is set before any read so the Bundle can unpack values whose classes
        // come from this app.
        bundle.setClassLoader(AddTextListener.class.getClassLoader());
        // A missing key and a key mapped to null both throw IllegalArgumentException, so any
        // instance this returns holds a non-null path.
        if (bundle.containsKey("imagePath")) {
            String string = bundle.getString("imagePath");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"imagePath\" is marked as non-null but was passed a null value.");
            }
            addTextListener.arguments.put("imagePath", string);
        } else {
            throw new IllegalArgumentException("Required argument \"imagePath\" is missing and does not have an android:defaultValue");
        }
        return addTextListener;
    }

    @NonNull
    public String getImagePath() {
        return (String) this.arguments.get("imagePath");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AddTextListener.class != obj.getClass()) {
            return false;
        }
        AddTextListener addTextListener = (AddTextListener) obj;
        // Key presence is compared first, so an instance from fromBundle never equals an empty,
        // constructor-made one.
        if (this.arguments.containsKey("imagePath") != addTextListener.arguments.containsKey("imagePath")) {
            return false;
        }
        // Null-safe comparison: two instances whose paths are both null count as equal.
        if (getImagePath() != null) {
            return getImagePath().equals(addTextListener.getImagePath());
        }
        if (addTextListener.getImagePath() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The result is 31 plus the path's hash: a null path gives 31, and "a" (hash 97) gives
        // 128.
        int i = 0;
        if (getImagePath() != null) {
            i = getImagePath().hashCode();
        }
        return 31 + i;
    }

    @Override
    public String toString() {
        return StringUtils.wrap("EditFragmentArgs{imagePath=").append(getImagePath()).append("}").toString();
    }
}
