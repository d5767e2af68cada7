package app.english.core.model;

import java.util.ArrayList;

/**
 * One day of the day lessons: its title and its lesson buttons.
 */
public class ButtonGroup {
    private final String title;
    private final ArrayList<ButtonItem> items;

    public ButtonGroup(String title, ArrayList<ButtonItem> items) {
        this.title = title;
        // The list is held, not copied. Whoever built it can still change this group's buttons.
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<ButtonItem> getItems() {
        return items;
    }
}
