/*
 * Shows one chapter PDF of the English book from the app's assets. The chapter is chosen by the
 * string index that englishBook puts under ENGLISHPDF. Index "N" sets the activity title to that
 * chapter's name and loads eng(N+1).pdf with a scroll handle, so "0" opens eng1.pdf and "19" opens
 * eng20.pdf. The toolbar offers back navigation and the same report-by-email menu as englishBook.
 */
package com.welrevio.seekobooks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

public class englishPdfview extends AppCompatActivity {
/**
 * Chapter index as text. Only "0" through "19" match a branch; any other value leaves the title
 * unchanged and nothing loaded.
 */
String code;
    PDFView pdfView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nocenter_pdfview);
        Toolbar toolbar= findViewById(R.id.toolbar);
        // The default title is not hidden here, so the setTitle calls below show the chapter name
        // in this toolbar.
        setSupportActionBar(toolbar);
        toolbar.bringToFront();
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_name));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The extra must be present: a missing one gives null, and the first code.equals call
        // would throw a NullPointerException.
        code=getIntent().getStringExtra(englishBook.ENGLISHPDF);
        pdfView=findViewById(R.id.pdfView);
        // The indexes are distinct, so at most one of these separate ifs matches. The index is
        // 0-based while the asset names are 1-based.
        if(code.equals("0")){
            setTitle("Giving, Withholding and Reporting Permission");
            // fromAsset opens the named file from the assets folder, DefaultScrollHandle adds a
            // draggable page handle, and load() starts rendering.
            pdfView.fromAsset("eng1.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("1")){
            setTitle("Reporting Statement");
            pdfView.fromAsset("eng2.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("2")){
            setTitle("Reporting Question");
            pdfView.fromAsset("eng3.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("3")){
            setTitle("Reporting Commands");
            pdfView.fromAsset("eng4.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("4")){
            setTitle("Giving Advice and Warnings");
            pdfView.fromAsset("eng5.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("5")){
            setTitle("Expressing Conditions (I)");
            pdfView.fromAsset("eng6.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("6")){
            setTitle("Expressing Conditions (II)");
            pdfView.fromAsset("eng7.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("7")){
            // The titles repeat the list entries in englishBook word for word, so a renamed
            // chapter has to be changed in both places.
            setTitle("Asking for Reasons, Purposes and their Responces");
            pdfView.fromAsset("eng8.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("8")){
            setTitle("Expressing Unexpected Results");
            pdfView.fromAsset("eng9.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("9")){
            setTitle("Describing Events");
            pdfView.fromAsset("eng10.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("10")){
            setTitle("Expressing Preferences");
            pdfView.fromAsset("eng11.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("11")){
            setTitle("Talking about Personal Experience");
            pdfView.fromAsset("eng12.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }

        if(code.equals("12")){
            setTitle("Talking about the Past (I): Narrating Past Events");
            pdfView.fromAsset("eng13.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("13")){
            setTitle("Talking about the Past (II): Interrupted Continuous Action");
            pdfView.fromAsset("eng14.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("14")){
            setTitle("Talking about the Past (III): Comparing Past and Presents");
            pdfView.fromAsset("eng15.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("15")){
            setTitle("Confirming and Denying");
            pdfView.fromAsset("eng16.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("16")){
            setTitle("Agreeing and Disagreeing");
            pdfView.fromAsset("eng17.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("17")){
            setTitle("Indicating Time and Motions");
            pdfView.fromAsset("eng18.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("18")){
            setTitle("Interpreting Tables and Charts");
            pdfView.fromAsset("eng19.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        // The last valid index, "19", opens eng20.pdf.
        if(code.equals("19")){
            setTitle("Answers of the Riddles and Glossary");
            pdfView.fromAsset("eng20.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the inflated all_menu.
        getMenuInflater().inflate(R.menu.all_menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.action_report) {
            // The same email report as in englishBook, with the recipient from R.string.emali and
            // a fixed subject, sent through a chooser.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setData(Uri.parse("mailto:"));
            String[] to = {getString(R.string.emali)};

            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, to);
            intent.putExtra(Intent.EXTRA_SUBJECT, "SEE Ko Books(Report)");
            startActivity(Intent.createChooser(intent, "Report Via"));
        }
        // The superclass still receives every selection, and its result is what this method
        // returns.
        return super.onOptionsItemSelected(item);
    }

}
