/*
 * View model holding one observable visibility flag that starts as true.
 */
package app.editor.puzzle.sticker.text.content;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class Orientation extends ViewModel {

  public MutableLiveData<Boolean> visible = new MutableLiveData<>(true);
}
