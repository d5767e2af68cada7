package common.share.info;

/**
 * The heading and maker's name that go at the top of every shared text.
 */
public class ShareText {
    /**
     * These are mutable statics, so any screen can change them for every later share.
     */
    public static String heading = "English Bolna Sikhe";
    public static String creator = "Dradalin";
}
