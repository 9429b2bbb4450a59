/*
 * Holds one title string, set directly or through the constructor.
 */
package app.ui.list.item.bean;

public class TitleBean {

    public TitleBean() {
    }

    public TitleBean(String title) {
        this.title = title;
    }

    public String title;
}
