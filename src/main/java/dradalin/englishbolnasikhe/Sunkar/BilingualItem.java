/*
 * Holds one lesson line as two strings that SunkarTextActivity lists and FinalActivity shows; the
 * constructor keeps only its first two arguments.
 */
package dradalin.englishbolnasikhe.Sunkar;

public class BilingualItem {
    String firstText;
    String secondText;

    public BilingualItem(String firstText, String secondText, String thirdText, String fourthText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public String getFirstText() {
        return firstText;
    }

    public String getSecondText() {
        return secondText;
    }
}
