/*
 * Robolectric tests for two rules that the JobsTest flows depend on. The first drives each book
 * screen through three taps, starting before its ad has loaded. It checks that every tap opens a
 * chapter and that the ad messages come in an exact sequence. The second starts every viewer with
 * code "99" and checks that the viewer shows no title and loads no PDF.
 */
package com.welrevio.seekobooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

/** The rules the jobs rest on: when the ad shows, and what a viewer does with a code it lacks. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void adShowsOnlyOnFirstTapAfterItLoadsAndChaptersOpenEitherWay() {
        for (Class<? extends Activity> book : Arrays.asList(englishBook.class, nepaliBook.class,
                mathBook.class, engMathBook.class, engOmathBook.class, scienceBook.class,
                socialBook.class, hpeBook.class, engCompBook.class)) {
            ShadowLog.reset();
            // Created, with the ad's answer still waiting on the main looper.
            Activity screen = Robolectric.buildActivity(book).create().get();
            // The first tap comes before the posted load answer runs, so no ad is ready;
            // Screens.tap then idles the looper, which delivers the load. The second tap shows the
            // ad, and its dismissal runs on that tap's idle. The expected log requires the third
            // tap to find no ad ready again.
            assertNotNull(Screens.tap(screen, 0));
            assertNotNull(Screens.tap(screen, 1));
            assertNotNull(Screens.tap(screen, 2));
            List<String> expected = Arrays.asList("The interstitial ad wasn't ready yet.",
                    "The ad was shown.", "The ad was dismissed.", "The interstitial ad wasn't ready yet.");
            assertEquals(book.getName(), expected, Screens.messages("TAG"));
        }
    }

    @Test
    public void viewerGivenUnknownCodeLeavesTitleUnsetAndLoadsNothing() {
        List<Class<? extends Activity>> viewers = Arrays.asList(englishPdfview.class, nepaliPdfview.class,
                mathPdfview.class, engMathPdfview.class, engOmathPdfview.class, sciencePdfview.class,
                socialPdfview.class, hpePdfview.class, engCompPdfview.class, gridPdfview.class);
        String[] keys = {englishBook.ENGLISHPDF, nepaliBook.NEPALIPDF, mathBook.MATHPDF,
                engMathBook.ENGMATHPDF, engOmathBook.ENGMATHPDF, scienceBook.SCIPDF, socialBook.SOCPDF,
                hpeBook.HPEPDF, engCompBook.ENGCOMPPDF, "grid"};
        for (int i = 0; i < viewers.size(); i++) {
            Activity viewer = Screens.start(Screens.intent(viewers.get(i), keys[i], "99"));
            // Viewers whose layout has no toolbar_title fall back to the activity title, which
            // must be the app name. The others must leave toolbar_title empty.
            boolean activityTitle = viewer.findViewById(R.id.toolbar_title) == null;
            assertEquals(viewers.get(i).getName(), activityTitle ? "SEE Ko Books" : "", Screens.title(viewer));
            // A null result requires that the PDFView tag logged nothing at all, neither a load
            // nor a load error.
            assertNull(Screens.pdfLog());
        }
    }
}
