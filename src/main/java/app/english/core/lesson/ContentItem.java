package app.english.core.lesson;

import dradalin.englishbolnasikhe.Sunkar.BilingualItem;

/**
 * One sentence pair of a listening lesson: the Hindi title and the English body that is spoken.
 */
public class ContentItem extends BilingualItem {

    public ContentItem(String title, String body) {
        // The last two BilingualItem arguments are always null for a lesson sentence.
        super(title, body, null, null);
    }

    /**
     * The title is the Hindi text, held as BilingualItem's first text.
     */
    public String getTitle() {
        return getFirstText();
    }

    public String getBody() {
        return getSecondText();
    }
}
