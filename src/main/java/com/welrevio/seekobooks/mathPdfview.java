/*
 * Shows one maths chapter as a PDF. onCreate reads the "math" string extra from the launching
 * intent and compares it with the keys "0" through "18". For the matching key it sets the toolbar
 * title and loads that chapter's asset into the PDFView with a scroll handle. The toolbar takes
 * the place of the action bar: its built-in title is hidden in favour of its own title view, and
 * its navigation icon acts as Back. The options menu adds a report item that opens an email
 * chooser.
 */
package com.welrevio.seekobooks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

public class mathPdfview extends AppCompatActivity {
    /**
     * Chapter key taken from the launching intent's "math" extra; onCreate is the only place that
     * sets or reads it.
     */
    String code;

    PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_pdfview);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Moves the toolbar last in its parent's drawing order, so it draws above its sibling
        // views.
        toolbar.bringToFront();
        // The built-in title is hidden so the toolbar_title view, filled in by the branch that
        // matches below, is the only title shown. getSupportActionBar is not null here because
        // setSupportActionBar ran just above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_name));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        // The launching screen must supply this extra, because each check below calls equals on
        // it.
        code = intent.getStringExtra("math");

        pdfView = findViewById(R.id.pdfView);
        // Each key picks one title and one asset. The checks are separate ifs, but the keys all
        // differ, so at most one branch runs. The asset number is one above the key: "2" loads
        // mthnp3.pdf and "18" loads mthnp19.pdf, while the first two files use the mthnepali
        // prefix. A key outside "0" to "18" leaves the title unchanged and loads no PDF.
        if (code.equals("0")) {
            textView.setText("Set");
            // fromAsset reads the file from the app's assets folder. DefaultScrollHandle adds a
            // draggable page handle to the view before load starts rendering.
            pdfView.fromAsset("mthnepali1.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("1")) {
            textView.setText("Tax and Money Exchange");
            pdfView.fromAsset("mthnepali2.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("2")) {
            textView.setText("Compound Interest");
            pdfView.fromAsset("mthnp3.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("3")) {
            textView.setText("Population Growth and Compound Depreciation");
            pdfView.fromAsset("mthnp4.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("4")) {
            textView.setText("Plane Surface");
            pdfView.fromAsset("mthnp5.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("5")) {
            textView.setText("Cylinder and Sphere");
            pdfView.fromAsset("mthnp6.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("6")) {
            textView.setText("Prism and Pyramid");
            pdfView.fromAsset("mthnp7.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("7")) {
            textView.setText("HCF and LCM");
            pdfView.fromAsset("mthnp8.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("8")) {
            textView.setText("Radical and Surd");
            pdfView.fromAsset("mthnp9.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("9")) {
            textView.setText("Indices");
            pdfView.fromAsset("mthnp10.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("10")) {
            textView.setText("Algebraic Fraction");
            pdfView.fromAsset("mthnp11.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("11")) {
            textView.setText("Equation");
            pdfView.fromAsset("mthnp12.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("12")) {
            textView.setText("Triangle and Quadrilateral");
            pdfView.fromAsset("mthnp13.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("13")) {
            textView.setText("Construction");
            pdfView.fromAsset("mthnp14.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("14")) {
            textView.setText("Circle");
            pdfView.fromAsset("mthnp15.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("15")) {
            textView.setText("Trigonometry");
            pdfView.fromAsset("mthnp16.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("16")) {
            textView.setText("Statistics");
            pdfView.fromAsset("mthnp17.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("17")) {
            textView.setText("Probability");
            pdfView.fromAsset("mthnp18.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("18")) {
            // The last key opens the answer sheet rather than a chapter.
            textView.setText("Answer Sheet");
            pdfView.fromAsset("mthnp19.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Adds the report item from all_menu; returning true lets the menu show.
        getMenuInflater().inflate(R.menu.all_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the report item gets handling here. The superclass result is still returned for
        // every item, including report.
        if (item.getItemId() == R.id.action_report) {

            // Sets the recipient from the emali string resource and a fixed subject, so reports
            // from every chapter arrive with the same subject. createChooser then lets the user
            // pick a mail app.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setData(Uri.parse("mailto:"));
            String[] emails = {getString(R.string.emali)};
            sendIntent.setType("message/rfc822");
            sendIntent.putExtra(Intent.EXTRA_EMAIL, emails);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "SEE Ko Books(Report)");
            startActivity(Intent.createChooser(sendIntent, "Report Via"));
        }
        return super.onOptionsItemSelected(item);

    }
}
