package app.common.ui.effects;

import android.content.Context;

/**
 * The name some editor panels give the blocking progress dialog ({@link LoadingDialog}) they show
 * while a result renders.
 */
public class OptionDialog extends LoadingDialog {

    public OptionDialog(Context context) {
        super(context);
    }
}
