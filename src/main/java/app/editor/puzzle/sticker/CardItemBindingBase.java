/*
 * Describes a navigation action to the fixed destination id R.id.q8, carrying one required string
 * argument, "type". It copies that argument into a Bundle when asked. Equality, hashing and text
 * output are built from the argument and the action id.
 */
package app.editor.puzzle.sticker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.text.StringUtils;
import photocollage.photoeditor.imageeditor.R;

public class CardItemBindingBase implements NavDirections {
    /**
     * Raw map of argument name to value; the constructor puts only "type" into it.
     */
    public final HashMap arguments = new HashMap();
    public CardItemBindingBase(String type, DefaultClickListener listener) {
        // A null type is rejected at once with IllegalArgumentException, so getType never returns
        // null for an instance built here.
        if (type == null) {
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("type", type);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        // A new Bundle is built on each call, so callers may change it without affecting this
        // object.
        Bundle __result = new Bundle();
        if (arguments.containsKey("type")) {
            String type = (String) arguments.get("type");
            __result.putString("type", type);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.q8;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getType() {
        return (String) arguments.get("type");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || CardItemBindingBase.class != object.getClass()) {
            return false;
        }
        CardItemBindingBase that = (CardItemBindingBase) object;
        // Key presence is compared before the values, so a missing "type" and a stored null do not
        // count as equal.
        if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
            return false;
        }
        return getType() != null
                ? getType().equals(that.getType())
                : that.getType() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With type null this gives 31*1+0 = 31, and the next line makes 31*31+actionId =
        // 961+actionId.
        result = 31 * result + ((getType() != null ? getType().hashCode() : 0));
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return StringUtils.joinInt("ShowImageSelectControlFragment(actionId=", getActionId(), "){type=")
                .append(getType())
                .append("}")
                .toString();
    }
}
