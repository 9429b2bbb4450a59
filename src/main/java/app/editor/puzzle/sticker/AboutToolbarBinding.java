/*
 * Navigation directions for the action R.id.q3, carrying one required string argument, imagePath.
 * The constructor stores the path in the arguments map, and getArguments copies it into a Bundle
 * for the navigation component. equals, hashCode and toString are all built from that path plus
 * the action id.
 */
package app.editor.puzzle.sticker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.text.StringUtils;
import photocollage.photoeditor.imageeditor.R;

public class AboutToolbarBinding implements NavDirections {
    public final HashMap arguments;

    public AboutToolbarBinding(String imagePath, DefaultClickListener ignored) {
        this.arguments = new HashMap();
        if (imagePath == null) {
            // Rejecting null here is what lets getImagePath, declared non-null, cast the map value
            // without a check.
            throw new IllegalArgumentException("Argument \"imagePath\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("imagePath", imagePath);
        }
    }

    @NonNull
    public String getImagePath() {
        return (String) this.arguments.get("imagePath");
    }

    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The key is copied only when present, so a map emptied after construction yields an empty
        // Bundle rather than a null entry.
        if (this.arguments.containsKey("imagePath")) {
            String imagePath = (String) this.arguments.get("imagePath");
            __result.putString("imagePath", imagePath);
        }

        return __result;
    }

    public int getActionId() {
        return R.id.q3;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            // Exact class comparison instead of instanceof means a subclass instance never equals
            // this one.
            if (object != null && AboutToolbarBinding.class == object.getClass()) {
                app.editor.puzzle.sticker.AboutToolbarBinding that = (app.editor.puzzle.sticker.AboutToolbarBinding) object;
                if (this.arguments.containsKey("imagePath") != that.arguments.containsKey("imagePath")) {
                    return false;
                }

                // Once both sides hold the key, equality depends only on the path strings.
                if (this.getImagePath() != null)
                    return this.getImagePath().equals(that.getImagePath());
                else return that.getImagePath() == null;
            }

            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        // The result is 31 * (31 + pathHash) + fixed constant, so equal paths always give equal
        // hashes, consistent with equals.
        result = 31 * result + (this.getImagePath() != null ? this.getImagePath().hashCode() : 0);
        result = 31 * result + 2131296929;
        return result;
    }

    public String toString() {
        // Produces text of the form ShowEditFragment(actionId=<id>){imagePath=<path>}.
        return StringUtils.joinInt("ShowEditFragment(actionId=",
                R.id.q3,
                "){imagePath=").append(this.getImagePath()).append("}").toString();
    }
}
