/*
 * Holds the 24 listening lessons as inline Hindi/English string pairs. Each xCategory method
 * passes its flat pairs to of, which turns them into ContentItems. Every call builds a new list,
 * so a caller can change the result without affecting later calls. The two static fields give
 * screens a shared place for the active lesson and sentence; no method in this class reads or
 * writes them.
 */
package app.english.core.lesson;

import java.util.ArrayList;

/** The 24 listening lessons, each a list of Hindi/English sentence pairs. */
public class DataSource {

    /**
     * Static and not assigned in this class; it stays null until a screen stores a lesson list
     * here.
     */
    public static ArrayList<ContentItem> currentItems;
    /**
     * Static and not assigned in this class; null until a screen stores the chosen sentence.
     */
    public static ContentItem selectedItem;

    /**
     * Reads its arguments two at a time: the even index is the Hindi title and the following odd
     * index is the English body. Six strings give three items. The count must be even, because
     * pairs[i + 1] is read for every even i.
     */
    private static ArrayList<ContentItem> of(String... pairs) {
        ArrayList<ContentItem> items = new ArrayList<>();
        // Steps by 2 so each iteration consumes exactly one title/body pair; zero arguments give
        // an empty list.
        for (int i = 0; i < pairs.length; i += 2) {
            items.add(new ContentItem(pairs[i], pairs[i + 1]));
        }
        return items;
    }

    /**
     * Lesson 1, greetings: three pairs; LessonRepository.day1 wraps this list.
     */
    public ArrayList<ContentItem> firstCategory() {
        return of("नमस्ते, आप कैसे हैं?", "Hello, how are you?",
                "मैं ठीक हूँ, धन्यवाद।", "I am fine, thank you.",
                "आपसे मिलकर अच्छा लगा।", "Nice to meet you.");
    }

    /**
     * Lesson 2, introducing oneself by name, city and role.
     */
    public ArrayList<ContentItem> secondCategory() {
        return of("मेरा नाम राहुल है।", "My name is Rahul.",
                "मैं दिल्ली से हूँ।", "I am from Delhi.",
                "मैं एक छात्र हूँ।", "I am a student.");
    }

    /**
     * Lesson 3, family members.
     */
    public ArrayList<ContentItem> thirdCategory() {
        return of("यह मेरी माँ हैं।", "This is my mother.",
                "मेरा एक भाई और एक बहन है।", "I have a brother and a sister.",
                "मेरे पिताजी एक शिक्षक हैं।", "My father is a teacher.");
    }

    /**
     * Lesson 4, food and hunger, ending with an offer of tea.
     */
    public ArrayList<ContentItem> fourthCategory() {
        return of("मुझे भूख लगी है।", "I am hungry.",
                "मुझे दाल और चावल पसंद हैं।", "I like dal and rice.",
                "क्या आप चाय लेंगे?", "Would you like some tea?");
    }

    /**
     * Lesson 5, shopping for a shirt and asking its price.
     */
    public ArrayList<ContentItem> fifthCategory() {
        return of("इसकी कीमत कितनी है?", "How much does this cost?",
                "यह बहुत महँगा है।", "This is very expensive.",
                "मैं यह कमीज़ लूँगा।", "I will take this shirt.");
    }

    /**
     * Lesson 6, train and bus travel.
     */
    public ArrayList<ContentItem> sixthCategory() {
        return of("ट्रेन कितने बजे आएगी?", "What time will the train arrive?",
                "मुझे एक टिकट चाहिए।", "I need one ticket.",
                "बस स्टॉप कहाँ है?", "Where is the bus stop?");
    }

    /**
     * Lesson 7, telling the time and a daily waking hour.
     */
    public ArrayList<ContentItem> seventhCategory() {
        return of("अभी कितने बजे हैं?", "What time is it now?",
                "अभी सात बजे हैं।", "It is seven o'clock now.",
                "मैं रोज़ छह बजे उठता हूँ।", "I get up at six every day.");
    }

    /**
     * Lesson 8, weather talk.
     */
    public ArrayList<ContentItem> eighthCategory() {
        return of("आज बहुत गर्मी है।", "It is very hot today.",
                "लगता है बारिश होगी।", "It looks like it will rain.",
                "छाता साथ ले जाओ।", "Take an umbrella with you.");
    }

    /**
     * Lesson 9, a headache and simple advice.
     */
    public ArrayList<ContentItem> ninthCategory() {
        return of("मेरे सिर में दर्द है।", "I have a headache.",
                "आपको आराम करना चाहिए।", "You should take some rest.",
                "खूब पानी पियो।", "Drink plenty of water.");
    }

    /**
     * Lesson 10, school routine and subjects.
     */
    public ArrayList<ContentItem> tenthCategory() {
        return of("मैं रोज़ स्कूल जाता हूँ।", "I go to school every day.",
                "हमारी कक्षा नौ बजे शुरू होती है।", "Our class starts at nine o'clock.",
                "मेरा पसंदीदा विषय गणित है।", "My favourite subject is maths.");
    }

    /**
     * Lesson 11, office work and a report deadline.
     */
    public ArrayList<ContentItem> eleventhCategory() {
        return of("मैं एक दफ़्तर में काम करता हूँ।", "I work in an office.",
                "आज मेरी एक ज़रूरी मीटिंग है।", "I have an important meeting today.",
                "कृपया यह रिपोर्ट शाम तक भेज दीजिए।", "Please send this report by the evening.");
    }

    /**
     * Lesson 12, a phone call asking for someone by name.
     */
    public ArrayList<ContentItem> twelfthCategory() {
        return of("हैलो, क्या मैं अमित से बात कर सकता हूँ?", "Hello, may I speak to Amit?",
                "कृपया एक मिनट रुकिए।", "Please hold on a minute.",
                "मैं आपको बाद में फ़ोन करूँगा।", "I will call you back later.");
    }

    /**
     * Lesson 13, asking for and giving directions.
     */
    public ArrayList<ContentItem> thirteenthCategory() {
        return of("माफ़ कीजिए, स्टेशन कैसे जाऊँ?", "Excuse me, how do I get to the station?",
                "सीधे जाइए और फिर बाएँ मुड़िए।", "Go straight and then turn left.",
                "यह बैंक के ठीक सामने है।", "It is right in front of the bank.");
    }

    /**
     * Lesson 14, ordering at a restaurant and asking for the bill.
     */
    public ArrayList<ContentItem> fourteenthCategory() {
        return of("क्या मैं मेन्यू देख सकता हूँ?", "Could I see the menu, please?",
                "मैं एक पनीर टिक्का ऑर्डर करना चाहूँगा।", "I would like to order a paneer tikka.",
                "कृपया बिल ले आइए।", "Please bring the bill.");
    }

    /**
     * Lesson 15, hobbies and free time.
     */
    public ArrayList<ContentItem> fifteenthCategory() {
        return of("खाली समय में आप क्या करते हैं?", "What do you do in your free time?",
                "मुझे किताबें पढ़ना अच्छा लगता है।", "I enjoy reading books.",
                "हम हर रविवार क्रिकेट खेलते हैं।", "We play cricket every Sunday.");
    }

    /**
     * Lesson 16, feelings and reassurance.
     */
    public ArrayList<ContentItem> sixteenthCategory() {
        return of("आज मैं बहुत खुश हूँ।", "I am very happy today.",
                "वह थोड़ी परेशान लग रही है।", "She looks a little worried.",
                "चिंता मत करो, सब ठीक हो जाएगा।", "Don't worry, everything will be fine.");
    }

    /**
     * Lesson 17, polite requests for help, the window and a pen.
     */
    public ArrayList<ContentItem> seventeenthCategory() {
        return of("क्या आप मेरी मदद कर सकते हैं?", "Can you help me, please?",
                "क्या आप खिड़की खोल देंगे?", "Would you open the window, please?",
                "क्या मैं आपका पेन इस्तेमाल कर सकता हूँ?", "May I use your pen?");
    }

    /**
     * Lesson 18, apologising and accepting an apology.
     */
    public ArrayList<ContentItem> eighteenthCategory() {
        return of("देर से आने के लिए माफ़ी चाहता हूँ।", "I am sorry for being late.",
                "यह मेरी गलती थी।", "It was my mistake.",
                "कोई बात नहीं, ऐसा होता रहता है।", "No problem, it happens.");
    }

    /**
     * Lesson 19, invitations to a party and dinner.
     */
    public ArrayList<ContentItem> nineteenthCategory() {
        return of("कल मेरे जन्मदिन की पार्टी है।", "My birthday party is tomorrow.",
                "क्या आप हमारे साथ खाना खाएँगे?", "Would you like to have dinner with us?",
                "बुलाने के लिए धन्यवाद, मैं ज़रूर आऊँगा।", "Thanks for inviting me, I will definitely come.");
    }

    /**
     * Lesson 20, banking: opening an account, withdrawing money and filling in a form.
     */
    public ArrayList<ContentItem> twentiethCategory() {
        return of("मैं एक बचत खाता खोलना चाहता हूँ।", "I want to open a savings account.",
                "मुझे पाँच हज़ार रुपये निकालने हैं।", "I need to withdraw five thousand rupees.",
                "कृपया यह फ़ॉर्म भरिए और यहाँ हस्ताक्षर कीजिए।", "Please fill in this form and sign here.");
    }

    /**
     * Lesson 21, a doctor's visit about fever and medicine.
     */
    public ArrayList<ContentItem> twentyFirstCategory() {
        return of("मुझे दो दिन से बुखार है।", "I have had a fever for two days.",
                "यह दवा दिन में दो बार खाइए।", "Take this medicine twice a day.",
                "अगर आराम न मिले तो फिर से आइए।", "Come back if you don't feel better.");
    }

    /**
     * Lesson 22, a hotel stay: booking, breakfast and a wake-up call.
     */
    public ArrayList<ContentItem> twentySecondCategory() {
        return of("मैंने दो रातों के लिए कमरा बुक किया है।", "I have booked a room for two nights.",
                "नाश्ता किस समय परोसा जाता है?", "What time is breakfast served?",
                "क्या आप कल सुबह छह बजे मुझे जगा सकते हैं?", "Could you give me a wake-up call at six tomorrow morning?");
    }

    /**
     * Lesson 23, buying vegetables and bargaining.
     */
    public ArrayList<ContentItem> twentyThirdCategory() {
        return of("ये टमाटर किस भाव दिए हैं?", "How much are these tomatoes?",
                "मुझे एक किलो प्याज़ और आधा किलो आलू दीजिए।", "Give me one kilo of onions and half a kilo of potatoes.",
                "क्या आप थोड़ा कम कर सकते हैं?", "Can you lower the price a little?");
    }

    /**
     * Lesson 24, the last lesson: saying goodbye; LessonRepository.day24 wraps this list.
     */
    public ArrayList<ContentItem> twentyFourthCategory() {
        return of("अब मुझे चलना चाहिए।", "I should leave now.",
                "आपसे बात करके बहुत अच्छा लगा।", "It was really nice talking to you.",
                "अपना ध्यान रखना, फिर मिलेंगे।", "Take care, see you again.");
    }
}
