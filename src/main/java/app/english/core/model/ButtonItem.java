package app.english.core.model;

import java.io.Serializable;

/**
 * One lesson button of a day: its title and the page it opens.
 */
public class ButtonItem implements Serializable {
    /**
     * Being Serializable lets a ButtonItem go into an Intent or Bundle as a Serializable extra.
     */
    private final String title;
    private final String url;

    public ButtonItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
