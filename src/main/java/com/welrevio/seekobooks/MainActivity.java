/*
 * Builds the app's start screen, a vertical list of sixteen numbered rows whose taps come back
 * here by position. onCreate fills the rows in a fixed order and hands them to RvAdapter with this
 * activity as the listener. onNoteCLick then turns a position into either an entry of BOOKS or a
 * grid code, so the row order built in onCreate and the order of BOOKS must stay aligned. The
 * number drawn on each row is only a label and plays no part in routing.
 */
package com.welrevio.seekobooks;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The launcher. Lists the nine books, then the seven specification grids; a tap opens the book's
 * screen, or gridPdfview with the grid code "1" to "7".
 */
public class MainActivity extends AppCompatActivity implements RvAdapter.RvViewHolder.OnNoteClickListener {

    /**
     * Book screens in row order; the grid rows follow them.
     */
    private static final Class<?>[] BOOKS = {englishBook.class, nepaliBook.class, mathBook.class,
            engMathBook.class, engOmathBook.class, scienceBook.class, socialBook.class, hpeBook.class,
            engCompBook.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_book);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Moves the toolbar to the top of its parent's drawing order, so it is drawn over any
        // overlapping sibling.
        toolbar.bringToFront();
        // The built-in title is hidden so the text set in toolbar_title is the only title shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        mTitle.setText(getString(R.string.app_name));

        RecyclerView rv_list = findViewById(R.id.rv_list);
        rv_list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(this);
        mlayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(mlayoutManager);
        // Grid rows are sent as "1" to "7" in this order, the codes gridPdfview reads.
        ArrayList<Rv> item = new ArrayList<>();
        // Rows 0 to 8 must stay in the order of BOOKS, because a tap at position p starts
        // BOOKS[p]. The drawable only colours the number badge.
        item.add(new Rv(R.drawable.blue, "1", getString(R.string.eng)));
        item.add(new Rv(R.drawable.green, "2", getString(R.string.nepali)));
        item.add(new Rv(R.drawable.orange, "3", getString(R.string.mathbook) + " (Nepali Medium)"));
        item.add(new Rv(R.drawable.pink, "4", getString(R.string.mathbook) + " (English Medium)"));
        item.add(new Rv(R.drawable.teal, "5", getString(R.string.omath)));
        item.add(new Rv(R.drawable.purple, "6", getString(R.string.sci)));
        item.add(new Rv(R.drawable.green, "7", getString(R.string.soc)));
        item.add(new Rv(R.drawable.blue, "8", getString(R.string.hpe)));
        item.add(new Rv(R.drawable.orange, "9", getString(R.string.engC)));
        item.add(new Rv(R.drawable.pink, "10", "Specification Grid: English"));
        item.add(new Rv(R.drawable.teal, "11", "Specification Grid: Nepali"));
        item.add(new Rv(R.drawable.purple, "12", "Specification Grid: Maths"));
        item.add(new Rv(R.drawable.green, "13", "Specification Grid: Science"));
        item.add(new Rv(R.drawable.blue, "14", "Specification Grid: Social"));
        item.add(new Rv(R.drawable.orange, "15", "Specification Grid: H.P.E"));
        item.add(new Rv(R.drawable.pink, "16", "Specification Grid: Optional Maths"));
        // This activity is the click listener, so every row tap returns to onNoteCLick with its
        // adapter position.
        rv_list.setAdapter(new RvAdapter(item, this));
    }

    @Override
    public void onNoteCLick(int position) {
        // Positions 0 to 8 index BOOKS directly, and anything from 9 up is a grid: position 9
        // gives 9 - 9 + 1 = "1" and position 15 gives "7". Adding a book to BOOKS without adding
        // its row before the grids would shift every grid code.
        if (position < BOOKS.length) {
            startActivity(new Intent(this, BOOKS[position]));
        } else {
            Intent intent = new Intent(this, gridPdfview.class);
            // The code is sent as a String extra under "grid", not as an int.
            intent.putExtra("grid", String.valueOf(position - BOOKS.length + 1));
            startActivity(intent);
        }
    }
}
