/*
 * Holds the AddBackgroundLayout passed in at construction in a public final field and acts as that
 * layout's OnAddBackgroundListener.
 */
package app.common.ui.effects;

import com.rennelia.imagelibrary.view.AddBackgroundLayout;

final public class AboutFragmentBinding implements AddBackgroundLayout.OnAddBackgroundListener {
    public final AddBackgroundLayout addBackgroundLayout;

    public AboutFragmentBinding(AddBackgroundLayout addBackgroundLayout) {
        this.addBackgroundLayout = addBackgroundLayout;
    }
}
