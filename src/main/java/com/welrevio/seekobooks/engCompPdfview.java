/*
 * Shows one chapter PDF from the app's assets, chosen by the string index that engCompBook puts
 * under engCompBook.ENGCOMPPDF. onCreate sets up the toolbar and reads that index. It then sets
 * the toolbar title and loads the matching asset into the PDFView with a draggable scroll handle.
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

/**
 * Must be started with the index extra; savedInstanceState is only handed to super, so each
 * creation loads the PDF from the asset again.
 */
public class engCompPdfview extends AppCompatActivity {
    /**
     * The row index sent by the list, from "0" to "10".
     */
    String code;
    PDFView pdfView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_pdfview);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.bringToFront();
        getSupportActionBar().setDisplayShowTitleEnabled(false); // get rid of actual title
        final TextView appTitle = toolbar.findViewById(R.id.toolbar_title);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_name));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent i = getIntent();
         // The extra must be present, because equals is called on code directly and a missing
         // value would throw a NullPointerException below.
         code = i.getStringExtra(engCompBook.ENGCOMPPDF);
         pdfView = findViewById(R.id.pdfView);
         // Each index maps to the asset named after that chapter's number in the list; for
         // example, "6" opens 2.1.pdf with the title "Database Management System". An index
         // outside "0" to "10" matches no branch, so no title is set and no PDF is loaded.
         if (code.equals("0"))
         {
             appTitle.setText("Networking and Telecommunication");
             // fromAsset reads the file from the app's assets, DefaultScrollHandle adds a handle
             // for dragging through the pages, and load() starts rendering.
             pdfView.fromAsset("1.1.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
         }
        if (code.equals("1"))
        {
            appTitle.setText("Ethical and Social Issues in ICT");
            pdfView.fromAsset("1.2.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("2"))
        {
            appTitle.setText("Computer Security");
            pdfView.fromAsset("1.3.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("3"))
        {
            appTitle.setText("E-commerce");
            pdfView.fromAsset("1.4.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("4"))
        {
            appTitle.setText("Contemporary Technology ");
            pdfView.fromAsset("1.5.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("5"))
        {
            appTitle.setText("Number System");
            pdfView.fromAsset("1.6.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("6"))
        {
            appTitle.setText("Database Management System");
            pdfView.fromAsset("2.1.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("7"))
        {
            appTitle.setText("Programming in QBASIC");
            pdfView.fromAsset("3.1.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("8"))
        {
            appTitle.setText("Modular Programming");
            pdfView.fromAsset("3.2.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("9"))
        {
            appTitle.setText("File Handling in QBASIC");
            pdfView.fromAsset("3.3.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        // "10" is the last index and opens 4.1.pdf.
        if (code.equals("10"))
        {
            appTitle.setText("Structured Programing in C");
            pdfView.fromAsset("4.1.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.all_menu, menu);
        // Returning true makes the menu visible.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The same email report as on the chapter list: an ACTION_SEND message to the emali string
        // resource, offered through a chooser.
        if (id == R.id.action_report) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setData(Uri.parse("mailto:"));
            String[] recipients = {getString(R.string.emali)};
            intent.setType( "message/rfc822" );
            intent.putExtra(Intent.EXTRA_EMAIL, recipients);
            intent.putExtra(Intent.EXTRA_SUBJECT, "SEE Ko Books(Report)");
            startActivity(Intent.createChooser(intent, "Report Via"));
        }

        // Every item is then passed to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }
}
