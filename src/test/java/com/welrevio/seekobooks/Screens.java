package com.welrevio.seekobooks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.function.IntFunction;
import java.util.stream.Collectors;

/** Starts the app's screens under Robolectric and taps them as a user would. */
final class Screens {
    private Screens() {
    }

    static Intent intent(Class<? extends Activity> screen, String key, String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        return key == null ? intent : intent.putExtra(key, code);
    }

    static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The list, laid out tall enough to hold every row. */
    static RecyclerView rows(Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.rv_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100000);
        return rv;
    }

    static View row(Activity screen, int position) {
        return rows(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowTitle(Activity screen, int position) {
        return ((TextView) row(screen, position).findViewById(R.id.rv_title)).getText().toString();
    }

    /** Taps a row, lets a shown ad close, and returns the Intent it started, or null. */
    static Intent tap(Activity screen, int position) {
        row(screen, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** toolbar_title where the layout has one, else the activity title. */
    static String title(Activity screen) {
        TextView title = screen.findViewById(R.id.toolbar_title);
        return (title != null ? title.getText() : screen.getTitle()).toString();
    }

    static ImageButton navigationButton(Activity screen) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return (ImageButton) toolbar.getChildAt(i);
            }
        }
        return null;
    }

    /** What the PDF view last logged, "Loaded NAME" or its load error; null if nothing. */
    static String pdfLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PDFView");
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg.split(", ")[0];
    }

    static List<String> messages(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg)
                .collect(Collectors.toList());
    }

    /**
     * Taps each of a book's rows: the viewer starts with the row's code under key, shows the row's
     * title, and reads the row's asset with no load error.
     */
    static void opensEveryRow(Class<? extends Activity> book, int count, Class<? extends Activity> viewer,
                              String key, IntFunction<String> code, IntFunction<String> asset) {
        Activity screen = start(intent(book, null, null));
        assertEquals(count, rows(screen).getAdapter().getItemCount());
        for (int p = 0; p < count; p++) {
            String rowTitle = rowTitle(screen, p);
            Intent intent = tap(screen, p);
            assertEquals(viewer.getName(), intent.getComponent().getClassName());
            assertEquals(code.apply(p), intent.getStringExtra(key));
            Activity chapter = start(intent);
            assertEquals(rowTitle.trim(), title(chapter).trim());
            assertEquals("Loaded " + asset.apply(p), pdfLog());
        }
    }
}
