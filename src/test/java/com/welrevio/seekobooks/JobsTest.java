/*
 * Robolectric tests that walk the app's screens as a user would, each test covering one job end to
 * end through the Screens helpers. They check the launcher's routing, that every book row opens
 * its viewer with the right code, title and asset, and that the grid viewer handles codes 1 to 7.
 * They also cover the Report menu item on every screen, the toolbar back button, and the
 * interstitial ad shown before a chapter opens. BOOKS mirrors the launcher's book order, and
 * SCREENS lists each screen once with the extra it needs to start. Asset checks read the last
 * PDFView log line, so each viewer must log a load of the expected file name.
 */
package com.welrevio.seekobooks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

/** One test a job of the app, each through the screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Same order as the launcher's first nine rows; position p must open BOOKS.get(p).
     */
    private static final List<Class<? extends Activity>> BOOKS = Arrays.asList(englishBook.class,
            nepaliBook.class, mathBook.class, engMathBook.class, engOmathBook.class, scienceBook.class,
            socialBook.class, hpeBook.class, engCompBook.class);

    /** Every book and viewer screen, each viewer with its first chapter's code. */
    private static final List<Intent> SCREENS = Arrays.asList(
            Screens.intent(englishBook.class, null, null), Screens.intent(nepaliBook.class, null, null),
            Screens.intent(mathBook.class, null, null), Screens.intent(engMathBook.class, null, null),
            Screens.intent(engOmathBook.class, null, null), Screens.intent(scienceBook.class, null, null),
            Screens.intent(socialBook.class, null, null), Screens.intent(hpeBook.class, null, null),
            Screens.intent(engCompBook.class, null, null),
            Screens.intent(englishPdfview.class, englishBook.ENGLISHPDF, "0"),
            Screens.intent(nepaliPdfview.class, nepaliBook.NEPALIPDF, "Janmabhumi"),
            Screens.intent(mathPdfview.class, mathBook.MATHPDF, "0"),
            Screens.intent(engMathPdfview.class, engMathBook.ENGMATHPDF, "0"),
            Screens.intent(engOmathPdfview.class, engOmathBook.ENGMATHPDF, "0"),
            Screens.intent(sciencePdfview.class, scienceBook.SCIPDF, "0"),
            Screens.intent(socialPdfview.class, socialBook.SOCPDF, "0"),
            Screens.intent(hpePdfview.class, hpeBook.HPEPDF, "0"),
            Screens.intent(engCompPdfview.class, engCompBook.ENGCOMPPDF, "0"),
            Screens.intent(gridPdfview.class, "grid", "1"));

    @Test
    public void launcherListsBooksAndGridsAndOpensEach() {
        // Starting from the package's launch intent also checks that MainActivity is the declared
        // launcher, not just that it can be built.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.welrevio.seekobooks");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity main = Screens.start(launch);
        assertEquals("SEE Ko Books", Screens.title(main));
        // The launcher has no toolbar navigation button, unlike every screen in SCREENS.
        assertNull(Screens.navigationButton(main));
        assertEquals(16, Screens.rows(main).getAdapter().getItemCount());
        for (int p = 0; p < 16; p++) {
            Intent opened = Screens.tap(main, p);
            if (p < 9) {
                assertEquals(BOOKS.get(p).getName(), opened.getComponent().getClassName());
            } else {
                assertEquals(gridPdfview.class.getName(), opened.getComponent().getClassName());
                // Rows 9 to 15 carry grid codes 1 to 7, so p - 8 gives the code; p = 9 gives "1".
                assertEquals(String.valueOf(p - 8), opened.getStringExtra("grid"));
            }
        }
    }

    @Test
    public void englishBookOpensEachChapter() {
        // Codes are the row index as a string, and row p loads eng(p+1).pdf, so row 0 sends "0"
        // and loads eng1.pdf.
        Screens.opensEveryRow(englishBook.class, 20, englishPdfview.class, englishBook.ENGLISHPDF,
                String::valueOf, p -> "eng" + (p + 1) + ".pdf");
    }

    @Test
    public void nepaliBookOpensEachLesson() {
        // Nepali lessons are keyed by name, not index. keys and assets are parallel arrays, and
        // rows 7 and 8 load np9 and np8 in that order.
        String[] keys = {"Janmabhumi", "Santusti", "sanduk", "thanka", "mapanisakxu", "chiti",
                "pratyagaman", "barsa", "saskriti", "sthaniyakaran", "laxmipuja", "klara", "jaybhudi",
                "sadak", "tika", "maujang"};
        String[] assets = {"nepali", "np2", "np3", "np4", "np5", "np6", "np7", "np9", "np8", "np10",
                "np11", "np12", "np13", "np14", "np15", "np16"};
        Screens.opensEveryRow(nepaliBook.class, 16, nepaliPdfview.class, nepaliBook.NEPALIPDF,
                p -> keys[p], p -> assets[p] + ".pdf");
    }

    @Test
    public void nepaliMediumMathsBookOpensEachChapter() {
        // The first two chapters use the mthnepali prefix and the rest use mthnp, so row 2 loads
        // mthnp3.pdf.
        Screens.opensEveryRow(mathBook.class, 19, mathPdfview.class, mathBook.MATHPDF,
                String::valueOf, p -> (p < 2 ? "mthnepali" : "mthnp") + (p + 1) + ".pdf");
    }

    @Test
    public void englishMediumMathsBookOpensEachChapter() {
        // Rows 0 to 4 and row 18 use the math prefix and rows 5 to 17 use mth, so row 5 loads
        // mth6.pdf and row 18 loads math19.pdf.
        Screens.opensEveryRow(engMathBook.class, 19, engMathPdfview.class, engMathBook.ENGMATHPDF,
                String::valueOf, p -> (p < 5 || p == 18 ? "math" : "mth") + (p + 1) + ".pdf");
    }

    @Test
    public void optionalMathsBookOpensEachChapter() {
        // Eight numbered chapters, followed by an answers file at row 8.
        Screens.opensEveryRow(engOmathBook.class, 9, engOmathPdfview.class, engOmathBook.ENGMATHPDF,
                String::valueOf, p -> p < 8 ? "om-" + (p + 1) + ".pdf" : "om-answers.pdf");
    }

    @Test
    public void scienceBookOpensEachChapter() {
        // There are four naming ranges: rows 0 to 6 load science(p+1), rows 7 to 17 load scn(p+1),
        // row 18 loads scn18.1, and rows 19 to 23 load scn(p). So row 19 loads scn19.pdf, not
        // scn20.pdf.
        Screens.opensEveryRow(scienceBook.class, 24, sciencePdfview.class, scienceBook.SCIPDF,
                String::valueOf, p -> p < 7 ? "science" + (p + 1) + ".pdf"
                        : p < 18 ? "scn" + (p + 1) + ".pdf" : p == 18 ? "scn18.1.pdf" : "scn" + p + ".pdf");
    }

    @Test
    public void socialBookOpensEachChapter() {
        Screens.opensEveryRow(socialBook.class, 9, socialPdfview.class, socialBook.SOCPDF,
                String::valueOf, p -> "social" + (p + 1) + ".pdf");
    }

    @Test
    public void healthBookOpensEachChapter() {
        Screens.opensEveryRow(hpeBook.class, 10, hpePdfview.class, hpeBook.HPEPDF,
                String::valueOf, p -> "ehp" + (p + 1) + ".pdf");
    }

    @Test
    public void computerBookOpensEachChapter() {
        // Assets are named by section number, not chapter index, so row 6 loads 2.1.pdf.
        String[] assets = {"1.1", "1.2", "1.3", "1.4", "1.5", "1.6", "2.1", "3.1", "3.2", "3.3", "4.1"};
        Screens.opensEveryRow(engCompBook.class, 11, engCompPdfview.class, engCompBook.ENGCOMPPDF,
                String::valueOf, p -> assets[p] + ".pdf");
    }

    @Test
    public void gridViewerShowsEachSpecificationGrid() {
        String[] titles = {"English", "Nepali", "Maths", "Science", "Social", "H.P.E", "Optional Maths"};
        String[] assets = {"genglish", "gnepali", "gmaths", "gscience", "gsocial", "ghpe", "gomath"};
        // Each grid code g + 1 maps to one title and one asset; code "1" shows English and loads
        // genglish.pdf.
        for (int g = 0; g < 7; g++) {
            Activity grid = Screens.start(Screens.intent(gridPdfview.class, "grid", String.valueOf(g + 1)));
            assertEquals(titles[g], Screens.title(grid));
            assertEquals("Loaded " + assets[g] + ".pdf", Screens.pdfLog());
        }
    }

    @Test
    public void reportItemOpensMailChooserOnEveryScreen() {
        // The recipient is read from the app's string resource, so the check follows whatever
        // address that resource holds.
        String[] to = {RuntimeEnvironment.getApplication().getString(R.string.emali)};
        for (Intent start : SCREENS) {
            Activity screen = Screens.start(start);
            // Lets work posted to the main looper during start-up run before the toolbar's menu is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            Toolbar toolbar = screen.findViewById(R.id.toolbar);
            MenuItem report = toolbar.getMenu().findItem(R.id.action_report);
            assertEquals("Report", report.getTitle().toString());
            // Fires the item through the menu as a tap would. The screen must answer with a
            // chooser that wraps a mail intent.
            toolbar.getMenu().performIdentifierAction(R.id.action_report, 0);
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Report Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
            // The send intent itself travels inside the chooser under EXTRA_INTENT.
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, mail.getAction());
            assertEquals("message/rfc822", mail.getType());
            assertArrayEquals(to, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
            assertEquals("SEE Ko Books(Report)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }

    @Test
    public void navigationIconClosesEveryScreen() {
        for (Intent start : SCREENS) {
            Activity screen = Screens.start(start);
            ImageButton back = Screens.navigationButton(screen);
            // The button must be visible on screen, not just present. The assertion message names
            // the failing screen.
            assertTrue(start.getComponent().getClassName(), back.getGlobalVisibleRect(new Rect()));
            back.performClick();
            assertTrue(start.getComponent().getClassName(), screen.isFinishing());
        }
    }

    @Test
    public void bookScreenShowsLoadedAdOnChapterTapAndOpensChapter() {
        for (Class<? extends Activity> book : BOOKS) {
            // Logs are cleared for each book so that each book's messages are checked on their
            // own.
            ShadowLog.reset();
            Activity screen = Screens.start(Screens.intent(book, null, null));
            // Expects the ad's load answer, posted to the main looper, to have arrived during
            // setup and been logged as onAdLoaded under the inter tag.
            assertEquals(Arrays.asList("onAdLoaded"), Screens.messages("inter"));
            Screens.row(screen, 0).performClick();
            assertEquals(Arrays.asList("The ad was shown."), Screens.messages("TAG"));
            // Before the looper runs, only the ad has been shown, and the chapter must not start
            // until the ad is dismissed.
            assertNull(book.getName() + " started the chapter over the ad", shadowOf(screen).getNextStartedActivity());
            // Running the main looper delivers the dismissal, after which a chapter intent must
            // have been started.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList("The ad was shown.", "The ad was dismissed."), Screens.messages("TAG"));
            assertNotNull(shadowOf(screen).getNextStartedActivity());
        }
    }
}
