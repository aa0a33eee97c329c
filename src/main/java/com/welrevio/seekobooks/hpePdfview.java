/*
 * Opens one chapter of the health book as a PDF bundled in the app's assets, choosing the file and
 * the screen title from the index string that hpeBook sends under HPEPDF. Index n selects asset
 * ehp(n+1).pdf, shown with a draggable scroll handle. The options menu carries the same email
 * report action as the chapter list.
 */
package com.welrevio.seekobooks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

public class hpePdfview extends AppCompatActivity {
    PDFView pdfView;
    /**
     * Chapter index string received from hpeBook; the branches below handle "0" to "9".
     */
    String code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nocenter_pdfview);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Keeps the toolbar above the PDF view that shares its layout.
        toolbar.bringToFront();

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_name));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The launching intent must carry this extra, because the equals calls below are made on
        // code and would throw if it were null.
        code=getIntent().getStringExtra(hpeBook.HPEPDF);
        pdfView = findViewById(R.id.pdfView);

        // The asset number is the index plus one, so "0" opens ehp1.pdf and "9" opens ehp10.pdf.
        // Any other string matches no branch, leaving the view empty and the title unchanged.
        if (code.equals("0")) {
            setTitle("Concept of Health, Population and Environment Education");
            // fromAsset reads the file from the app's assets folder, and load() starts rendering
            // with the scroll handle attached for fast paging.
            pdfView.fromAsset("ehp1.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (code.equals("1")) {
            setTitle("Demography, Population Change and Management");
            pdfView.fromAsset("ehp2.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (code.equals("2")) {
            setTitle("Population, Environment and Development");
            pdfView.fromAsset("ehp3.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (code.equals("3")) {
            setTitle("Population and Environmental Status of Nepal");
            pdfView.fromAsset("ehp4.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (code.equals("4")) {
            setTitle("Family Life Education and Quality of Life");
            pdfView.fromAsset("ehp5.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (code.equals("5")) {
            setTitle("Natural Resources and Biodiversity");
            pdfView.fromAsset("ehp6.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (code.equals("6")) {
            setTitle("Environmental Health and Diseases");
            pdfView.fromAsset("ehp7.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (code.equals("7")) {
            setTitle("Adolescence, Sexual and Reproductive Health Education");
            pdfView.fromAsset("ehp8.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (code.equals("8")) {
            setTitle("Consumer's Health and Community Health");
            pdfView.fromAsset("ehp9.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (code.equals("9")) {
            setTitle("Primary Health Care and Precautions and Security on Risk");
            pdfView.fromAsset("ehp10.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.all_menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Same report action as the chapter list: an email send intent to the string resource
        // address, offered through an app chooser.
        if (id == R.id.action_report) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setData(Uri.parse("mailto:"));
            String[] to = {getString(R.string.emali)};

            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, to);
            intent.putExtra(Intent.EXTRA_SUBJECT, "SEE Ko Books(Report)");
            startActivity(Intent.createChooser(intent, "Report Via"));

        }
        // Falls through to the superclass for every item and returns its result.
        return super.onOptionsItemSelected(item);
    }

}
