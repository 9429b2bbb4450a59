/*
 * Navigation directions for action R.id.q9 that carry one required string argument, type. The
 * value is held in a map and copied into a fresh Bundle by getArguments. It is also used with the
 * action id for equality, hashing and the text form.
 */
package app.editor.puzzle.sticker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import photocollage.photoeditor.imageeditor.R;

public class TextViewBinding implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public TextViewBinding(@NonNull String type, DefaultClickListener defaultClickListener) {
    // Annotations are not enforced at runtime, so null is rejected here explicitly.
    if (type == null) {
      throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("type", type);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // Each call builds a new Bundle, so edits to it never reach the stored map.
    if (arguments.containsKey("type")) {
      String type = (String) arguments.get("type");
      __outBundle.putString("type", type);
    }
    return __outBundle;
  }

  @NonNull
  public String getType() {
    return (String) arguments.get("type");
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
    TextViewBinding that = (TextViewBinding) object;
    if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
      return false;
    }
    // Two directions are equal only when their type strings match and they share the action id.
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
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
    // Example: type "a" hashes to 97, giving 31*1+97 = 128, then 128*31 plus the action id.
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ShowImageSelectControlFragment1(actionId=" + getActionId() + "){"
        + "type=" + getType()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.q9;
  }

}
