/*
 * Holds the navigation arguments for the image-select control screen, read from a Bundle into a
 * map keyed by argument name. fromBundle is the only path that fills the map; it checks that
 * "type" is present and non-null and throws otherwise. getType, equals, hashCode and toString all
 * read that one map entry.
 */
package app.editor.puzzle.sticker.text.args;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ImageSelectControlFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static ImageSelectControlFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ImageSelectControlFragmentArgs __result = new ImageSelectControlFragmentArgs();
    // The class loader is set before any value is read, so the Bundle unpacks its contents with
    // this app's classes.
    bundle.setClassLoader(ImageSelectControlFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("type")) {
      String type;
      type = bundle.getString("type");
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      // There is no default value for "type", so a Bundle without it is rejected rather than
      // producing args with a null type.
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }


  @SuppressWarnings("unchecked")
  @NonNull
  public String getType() {
    return (String) arguments.get("type");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ImageSelectControlFragmentArgs.class != object.getClass()) {
        return false;
    }
    ImageSelectControlFragmentArgs that = (ImageSelectControlFragmentArgs) object;
    // Two instances where only one holds the key are unequal, even if the other's value reads back
    // as null.
    if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
      return false;
    }
    return getType() != null ? getType().equals(that.getType()) : that.getType() == null;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash starts at 1 and mixes in the type, so "text" gives 31 + "text".hashCode(); a null
    // type gives 31.
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ImageSelectControlFragmentArgs{"
        + "type=" + getType()
        + "}";
  }
}
