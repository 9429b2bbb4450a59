/*
 * Holds the image preview screen's two required navigation arguments, an array of image paths and
 * the selected image, in a key-to-value map. fromBundle validates both keys and fills the map, and
 * the getters read from it. equals, hashCode and toString are built on those getters.
 */
package app.editor.puzzle.sticker.text.preview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.text.StringUtils;

import java.util.Arrays;
import java.util.HashMap;

public class ImagePreviewControlFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Throws IllegalArgumentException when either key is absent or maps to null, so any instance
     * it returns holds both values. images is checked first, so a bundle missing both keys reports
     * images.
     */
    @SuppressWarnings("unchecked") @NonNull
    public static ImagePreviewControlFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ImagePreviewControlFragmentArgs __result = new ImagePreviewControlFragmentArgs();
        // Sets the class loader before any value is read, so the bundle unmarshals with this app's
        // classes.
        bundle.setClassLoader(ImagePreviewControlFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("images")) {
            String[] images;
            images = bundle.getStringArray("images");
            if (images == null) {
                throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("images", images);
        } else {
            throw new IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("selectImage")) {
            String selectImage;
            selectImage = bundle.getString("selectImage");
            if (selectImage == null) {
                throw new IllegalArgumentException("Argument \"selectImage\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("selectImage", selectImage);
        } else {
            throw new IllegalArgumentException("Required argument \"selectImage\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ImagePreviewControlFragmentArgs.class != object.getClass()) {
            return false;
        }
        ImagePreviewControlFragmentArgs that = (ImagePreviewControlFragmentArgs) object;
        // Key presence is compared before contents. Arrays.equals then compares the arrays element
        // by element, so two args holding separate arrays with the same paths are equal.
        if (arguments.containsKey("images") != that.arguments.containsKey("images")) {
            return false;
        }
        if (!Arrays.equals(getImages(), that.getImages())) {
            return false;
        }
        if (arguments.containsKey("selectImage") != that.arguments.containsKey("selectImage")) {
            return false;
        }
        if (getSelectImage() != null ? !getSelectImage().equals(that.getSelectImage()) : that.getSelectImage() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses array contents, as equals does. On an instance with an empty map, this step gives
        // 31*1+0 = 31, and the next gives 31*31+0 = 961.
        result = 31 * result + Arrays.hashCode(getImages());
        result = 31 * result + (getSelectImage() != null ? getSelectImage().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringUtils.wrap("ImagePreviewControlFragmentArgs{images=")
                .append(getImages())
                .append(", selectImage=")
                .append(getSelectImage())
                .append("}")
                .toString();
    }

    @NonNull
    public String[] getImages() {
        // Returns the very array that fromBundle stored, or null when the key was never put, as on
        // an instance made with the no-argument constructor.
        return (String[]) arguments.get("images");
    }

    @NonNull
    public String getSelectImage() {
        return (String) arguments.get("selectImage");
    }
}
