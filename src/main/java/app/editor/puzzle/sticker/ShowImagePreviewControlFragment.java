/*
 * Describes one navigation action, R.id.q6, that carries an array of image paths and the path of
 * the chosen one. The constructor checks both and stores them in a map. getArguments copies them
 * into a new Bundle, and equals and hashCode compare the two values and the action id.
 */
package app.editor.puzzle.sticker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.Arrays;
import java.util.HashMap;

import photocollage.photoeditor.imageeditor.R;

public class ShowImagePreviewControlFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ShowImagePreviewControlFragment(@NonNull String[] images, @NonNull String selectImage, DefaultClickListener defaultClickListener) {
    if (images == null) {
      throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("images", images);
    if (selectImage == null) {
      throw new IllegalArgumentException("Argument \"selectImage\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("selectImage", selectImage);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // The key checks pass on only stored arguments; the constructor always stores both.
    if (arguments.containsKey("images")) {
      String[] images = (String[]) arguments.get("images");
      __outBundle.putStringArray("images", images);
    }
    if (arguments.containsKey("selectImage")) {
      String selectImage = (String) arguments.get("selectImage");
      __outBundle.putString("selectImage", selectImage);
    }
    return __outBundle;
  }

  @NonNull
  public String[] getImages() {
    return (String[]) arguments.get("images");
  }

  @NonNull
  public String getSelectImage() {
    return (String) arguments.get("selectImage");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShowImagePreviewControlFragment that = (ShowImagePreviewControlFragment) object;
    if (arguments.containsKey("images") != that.arguments.containsKey("images")) {
      return false;
    }
    // Arrays.equals compares element by element, so instances built from separate arrays holding
    // the same paths are equal.
    if (!Arrays.equals(getImages(), that.getImages())) {
      return false;
    }
    if (arguments.containsKey("selectImage") != that.arguments.containsKey("selectImage")) {
      return false;
    }
    if (getSelectImage() != null ? !getSelectImage().equals(that.getSelectImage()) : that.getSelectImage() != null) {
      return false;
    }
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode agrees with the element-wise equality above, so equal instances give equal
    // hashes.
    result = 31 * result + (Arrays.hashCode(getImages()));
    result = 31 * result + (getSelectImage() != null ? getSelectImage().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The array is concatenated directly, so the string shows its identity form rather than its
    // paths.
    return "ShowImagePreviewControlFragment(actionId=" + getActionId() + "){"
        + "images=" + getImages()
        + ", selectImage=" + getSelectImage()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.q6;
  }
}
