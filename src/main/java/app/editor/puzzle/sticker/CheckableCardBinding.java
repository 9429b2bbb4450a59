/*
 * Holds the launch-flow state that screens share. This covers the privacy prompt, splash, welcome
 * and tip visibility, loading, progress and finish signals, and picked image, background, sticker,
 * matting and replace paths. LiveData fields are meant for observers. SingleLiveEvent fields carry
 * one-off signals. The plain booleans are flags that the caller reads and writes directly.
 */
package app.editor.puzzle.sticker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import app.bootstrap.event.SingleLiveEvent;

public class CheckableCardBinding extends ViewModel {

    public final MutableLiveData<Boolean> showPrivacy = new MutableLiveData<>();

    public final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();

    public boolean agreed = false;

    public boolean launched = false;

    public boolean showSplash = true;

    public final MutableLiveData<Boolean> showWelcome = new MutableLiveData<>();

    public final SingleLiveEvent<Boolean> showDialog = new SingleLiveEvent<>();

    public final SingleLiveEvent<Boolean> loadingState = new SingleLiveEvent<>();

    public final SingleLiveEvent<Integer> progress = new SingleLiveEvent<>();

    public final SingleLiveEvent<Boolean> finished = new SingleLiveEvent<>();

    public final MutableLiveData<String> imageEvent = new MutableLiveData<>();

    public final MutableLiveData<String> backgroundEvent = new MutableLiveData<>();

    public final MutableLiveData<String> stickerEvent = new MutableLiveData<>();

    public final MutableLiveData<String> mattingEvent = new MutableLiveData<>();

    public final MutableLiveData<String> replaceEvent = new MutableLiveData<>();

    /**
     * Carries a whole list of picked paths at once, unlike the single-path events above.
     */
    public final MutableLiveData<ArrayList<String>> imageListEvent = new MutableLiveData<>();

    public boolean enabled = false;

    public final MutableLiveData<Boolean> tipVisibility = new MutableLiveData<>();

    public final MutableLiveData<Boolean> splashReady = new MutableLiveData<>();

    public final MutableLiveData<Boolean> adClosed = new MutableLiveData<>();

    public boolean initialized = false;

    public boolean evaluateShown = false;

    public CheckableCardBinding() {
        // Reads "isShowPrivacy" from the default MMKV store, defaulting to true, and stores the
        // negation. If the key is absent, showPrivacy starts as false. LiveData.setValue must run
        // on the main thread, so this view model must be created there.
        showPrivacy.setValue(!MMKV.defaultMMKV().decodeBool("isShowPrivacy", true));
    }
}
