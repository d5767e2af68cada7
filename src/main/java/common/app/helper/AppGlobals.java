package common.app.helper;

/**
 * Values shared by the app's screens.
 */
public class AppGlobals {

    /**
     * This app's code on the app-list server, used in the "exit/" path.
     */
    public static String appCode = "englishbolnasikhe";

    /**
     * The lesson day picked in the Sunkar day list.
     */
    public static int dayIndex;

    /**
     * Base URL of the app-list server that RequestHelper paths are resolved against.
     */
    public static String baseUrl = "http://localhost:8080/";
}
