/*
 * Holds the lesson screens' shared state in static fields and builds the day groups from fixed
 * tables. loadButtonGroups walks SubButtonActivity.dayTitles by index and takes that day's parts
 * from the row of dayParts with the same index. Each part becomes a ButtonItem that points into
 * that day's bundled asset page, with a fragment naming the part. The result is kept in
 * buttonGroups. The list starts empty, so readers see no groups until loadButtonGroups has run.
 */
package app.english.core;

import app.english.core.model.ButtonGroup;
import app.english.core.model.ButtonItem;

import dradalin.englishbolnasikhe.New.Activity.SubButtonActivity;

import java.util.ArrayList;

/**
 * Shared state of the lesson screens: the day groups of the day lessons and the listening lesson
 * picked last.
 */
public class AppData {

    /**
     * loadButtonGroups clears and refills this same list object rather than assigning a new one,
     * so any holder of this reference sees the new groups.
     */
    public static ArrayList<ButtonGroup> buttonGroups = new ArrayList<>();
    /**
     * The 0-based position of the listening lesson tapped in SunkarEnglishActivity, so 0 means
     * "Lesson 1"; it stays 0 until a tap sets it.
     */
    public static int selectedCategory;

    /**
     * The two parts of each day's page, in day order; part i opens "#part" + (i + 1).
     */
    private static final String[][] dayParts = {
            {"Greetings (अभिवादन)", "Polite Words (विनम्र शब्द)"},
            {"Basic Sentences (सरल वाक्य)", "Introducing Yourself (अपना परिचय)"},
            {"Using Am (Am का प्रयोग)", "Using Is/Are (Is/Are का प्रयोग)"},
            {"Was/Were (था/थे)", "Will Be (होगा/होंगे)"},
            {"Has/Have (के पास है)", "Had (के पास था)"},
            {"This/That/These/Those (यह/वह/ये/वे)", "There Is/There Are (वहाँ है/हैं)"},
            {"Simple Present (सामान्य वर्तमान)", "Daily Routine (दिनचर्या)"},
            {"Present Continuous (अपूर्ण वर्तमान)", "Right Now (अभी)"},
            {"Present Perfect (पूर्ण वर्तमान)", "Since/For (कब से/कितने समय से)"},
            {"Simple Past (सामान्य भूतकाल)", "Yesterday (बीता हुआ कल)"},
            {"Past Continuous (अपूर्ण भूतकाल)", "When/While (जब/जबकि)"},
            {"Simple Future (सामान्य भविष्य)", "Going To (इरादा)"},
            {"Yes/No Questions (हाँ/ना वाले प्रश्न)", "Short Answers (छोटे उत्तर)"},
            {"Wh- Questions (क्या/कहाँ/कब)", "Why/How (क्यों/कैसे)"},
            {"Negative Sentences (नकारात्मक वाक्य)", "Past Negatives (भूतकाल में नहीं)"},
            {"Can (सकना)", "Could (सकता था)"},
            {"Should (चाहिए)", "Giving Advice (सलाह देना)"},
            {"Must (अवश्य)", "Have To (करना पड़ता है)"},
            {"May/Might (शायद)", "Asking Permission (अनुमति माँगना)"},
            {"Requests (अनुरोध)", "Offers (पेशकश)"},
            {"Imperatives (आदेश)", "Let's (चलो)"},
            {"Comparisons (तुलना)", "Superlatives (सबसे)"},
            {"Prepositions (स्थान सूचक शब्द)", "Time Words (समय सूचक शब्द)"},
            {"Used To (पहले करता था)", "Habits (आदतें)"},
            {"Conditionals (शर्त वाले वाक्य)", "Unless (जब तक नहीं)"},
            {"Passive Voice (कर्मवाच्य)", "Reported Speech (अप्रत्यक्ष कथन)"},
            {"Phone Conversation (फ़ोन पर बातचीत)", "At the Office (दफ़्तर में)"},
            {"Review (दोहराव)", "Keep Practising (अभ्यास जारी रखें)"}
    };

    /**
     * Refills buttonGroups with one group per entry of SubButtonActivity.dayTitles.
     */
    public static void loadButtonGroups() {
        // Clearing first lets repeated calls rebuild the groups instead of appending a second copy
        // of every day.
        buttonGroups.clear();
        // Each day index taken from dayTitles must also have a row in dayParts, because both
        // arrays are read with the same index.
        for (int day = 0; day < SubButtonActivity.dayTitles.length; day++) {
            ArrayList<ButtonItem> items = new ArrayList<>();
            for (int part = 0; part < dayParts[day].length; part++) {
                items.add(new ButtonItem(dayParts[day][part],
                        "file:///android_asset/day" + (day + 1) + ".html#part" + (part + 1)));
            }
            // The group takes its title from dayTitles and its buttons from dayParts, so the two
            // arrays must stay in the same day order.
            buttonGroups.add(new ButtonGroup(SubButtonActivity.dayTitles[day], items));
        }
    }
}
