/*
 * Exposes DataSource's 24 listening lessons as BilingualItem lists, with dayN wrapping the Nth
 * category method. Each call makes a new DataSource and copies its list into a new ArrayList of
 * BilingualItem. The copy is needed because ArrayList<ContentItem> is not an
 * ArrayList<BilingualItem> in Java generics. The copy constructor accepts any collection of a
 * subtype.
 */
package dradalin.englishbolnasikhe.Sunkar;

import app.english.core.lesson.DataSource;

import java.util.ArrayList;

/**
 * The 24 lesson days of this section, taken from the listening lessons of DataSource.
 */
public class LessonRepository {

    /**
     * Static and not assigned in this class; null until a screen stores the active day's list
     * here.
     */
    public static ArrayList<BilingualItem> currentItems;
    /**
     * Static and not assigned in this class; null until a screen stores the chosen sentence.
     */
    public static BilingualItem selectedItem;

    public ArrayList<BilingualItem> day1() {
        // The items are ContentItems seen through their BilingualItem supertype; the list itself
        // is new on every call.
        return new ArrayList<BilingualItem>(new DataSource().firstCategory());
    }

    public ArrayList<BilingualItem> day2() {
        return new ArrayList<BilingualItem>(new DataSource().secondCategory());
    }

    public ArrayList<BilingualItem> day3() {
        return new ArrayList<BilingualItem>(new DataSource().thirdCategory());
    }

    public ArrayList<BilingualItem> day4() {
        return new ArrayList<BilingualItem>(new DataSource().fourthCategory());
    }

    public ArrayList<BilingualItem> day5() {
        return new ArrayList<BilingualItem>(new DataSource().fifthCategory());
    }

    public ArrayList<BilingualItem> day6() {
        return new ArrayList<BilingualItem>(new DataSource().sixthCategory());
    }

    public ArrayList<BilingualItem> day7() {
        return new ArrayList<BilingualItem>(new DataSource().seventhCategory());
    }

    public ArrayList<BilingualItem> day8() {
        return new ArrayList<BilingualItem>(new DataSource().eighthCategory());
    }

    public ArrayList<BilingualItem> day9() {
        return new ArrayList<BilingualItem>(new DataSource().ninthCategory());
    }

    public ArrayList<BilingualItem> day10() {
        return new ArrayList<BilingualItem>(new DataSource().tenthCategory());
    }

    public ArrayList<BilingualItem> day11() {
        return new ArrayList<BilingualItem>(new DataSource().eleventhCategory());
    }

    /**
     * Day 12 is the phone-call lesson; day numbers follow DataSource's category order one to one.
     */
    public ArrayList<BilingualItem> day12() {
        return new ArrayList<BilingualItem>(new DataSource().twelfthCategory());
    }

    public ArrayList<BilingualItem> day13() {
        return new ArrayList<BilingualItem>(new DataSource().thirteenthCategory());
    }

    public ArrayList<BilingualItem> day14() {
        return new ArrayList<BilingualItem>(new DataSource().fourteenthCategory());
    }

    public ArrayList<BilingualItem> day15() {
        return new ArrayList<BilingualItem>(new DataSource().fifteenthCategory());
    }

    public ArrayList<BilingualItem> day16() {
        return new ArrayList<BilingualItem>(new DataSource().sixteenthCategory());
    }

    public ArrayList<BilingualItem> day17() {
        return new ArrayList<BilingualItem>(new DataSource().seventeenthCategory());
    }

    public ArrayList<BilingualItem> day18() {
        return new ArrayList<BilingualItem>(new DataSource().eighteenthCategory());
    }

    public ArrayList<BilingualItem> day19() {
        return new ArrayList<BilingualItem>(new DataSource().nineteenthCategory());
    }

    public ArrayList<BilingualItem> day20() {
        return new ArrayList<BilingualItem>(new DataSource().twentiethCategory());
    }

    public ArrayList<BilingualItem> day21() {
        return new ArrayList<BilingualItem>(new DataSource().twentyFirstCategory());
    }

    public ArrayList<BilingualItem> day22() {
        return new ArrayList<BilingualItem>(new DataSource().twentySecondCategory());
    }

    public ArrayList<BilingualItem> day23() {
        return new ArrayList<BilingualItem>(new DataSource().twentyThirdCategory());
    }

    public ArrayList<BilingualItem> day24() {
        // The last day, matching the 24th and final lesson of DataSource.
        return new ArrayList<BilingualItem>(new DataSource().twentyFourthCategory());
    }
}
