/*
 * Shows one of nine bundled social-studies PDF chapters, picked by the "social" intent extra,
 * under a toolbar with a back arrow and a report menu. onCreate reads the extra into code, sets
 * the matching chapter title and loads the matching asset into the PDF view. The menu methods
 * inflate all_menu and turn the report item into an email chooser.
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

public class socialPdfview extends AppCompatActivity{
    /**
     * Expected to hold "0" through "8"; any other value leaves the title unset and no document
     * loaded.
     */
    String code;
    PDFView pdfView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_pdfview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Draws the toolbar above its sibling views so the PDF view cannot cover it.
        toolbar.bringToFront();
        // The default title is hidden so the toolbar_title TextView can show the chapter name
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        final TextView toolbarTextView = toolbar.findViewById(R.id.toolbar_title);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_name));
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The arrow acts like the system back button and leaves this activity.
                onBackPressed();
            }
        });
        // If the extra is absent, code is null and the first equals call throws
        // NullPointerException.
        code = getIntent().getStringExtra("social");
        pdfView = findViewById(R.id.pdfView);
        // Each branch pairs a code with a title and an asset whose number is the code plus one.
        // For example, "2" gives "Our Social Norms and Values" and social3.pdf. The checks are
        // separate ifs, but the values differ, so at most one matches.
        if(code.equals("0")){
            toolbarTextView.setText("We and Our Society");
            // The PDF is read from the app's assets, gets a draggable scroll handle, and starts
            // rendering on load().
            pdfView.fromAsset("social1.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(code.equals("1")){
            toolbarTextView.setText("Prerequisites of Development");
            pdfView.fromAsset("social2.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(code.equals("2")){
            toolbarTextView.setText("Our Social Norms and Values");
            pdfView.fromAsset("social3.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(code.equals("3")){
            toolbarTextView.setText("Social Problem and their Solutions");
            pdfView.fromAsset("social4.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(code.equals("4")){
            toolbarTextView.setText("Civic Awareness");
            pdfView.fromAsset("social5.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(code.equals("5")){
            toolbarTextView.setText("Our Earth");
            pdfView.fromAsset("social6.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(code.equals("6")){
            toolbarTextView.setText("Our History");
            pdfView.fromAsset("social7.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(code.equals("7")){
            toolbarTextView.setText("Economic Activities");
            pdfView.fromAsset("social8.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if(code.equals("8")){
            toolbarTextView.setText("Our International Relation and Co-operation");
            pdfView.fromAsset("social9.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.all_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The report action sends to the address in the emali string resource, with a fixed
        // subject line.
        if (id == R.id.action_report) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setData(Uri.parse("mailto:"));
            String[] to = {getString(R.string.emali)};
            // The message/rfc822 type limits the chooser to apps that handle email messages.
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "SEE Ko Books(Report)");
            startActivity(Intent.createChooser(emailIntent, "Report Via"));
        }
        // All items, including report, also go to the superclass handler.
        return super.onOptionsItemSelected(item);
    }
}
