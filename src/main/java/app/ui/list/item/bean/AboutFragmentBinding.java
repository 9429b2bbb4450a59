package app.ui.list.item.bean;

/**
 * Holds only a title. Equality is by instance because equals is not overridden.
 */
public class AboutFragmentBinding {

    public AboutFragmentBinding() {
    }

    public AboutFragmentBinding(String title) {
        this.title = title;
    }

    public String title;
}
