/*
 * Shows one Nepali chapter as a PDF. onCreate reads the chapter key that nepaliBook put under
 * NEPALIPDF. The branch that matches sets the toolbar title to the chapter's Nepali name and loads
 * its asset into the PDFView with a scroll handle. The toolbar takes the place of the action bar,
 * with its own title view and a navigation icon that acts as Back. The options menu offers the
 * same email report action as the chapter list.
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

public class nepaliPdfview extends AppCompatActivity {
    /**
     * Chapter key such as "Janmabhumi" or "tika"; onCreate is the only place that sets or reads
     * it.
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
        // Reading the extra through nepaliBook.NEPALIPDF keeps this key in step with the sender.
        // Each check below calls equals on the result, so the extra must be present.
        code = intent.getStringExtra(nepaliBook.NEPALIPDF);

        pdfView = findViewById(R.id.pdfView);
        // Keys are matched by string, not by list position. Each branch is a separate if, but the
        // sixteen keys differ, so at most one runs. Asset numbers follow the key rather than the
        // branch order: "saskriti" loads np8.pdf, "barsa" loads np9.pdf, and the first chapter
        // uses nepali.pdf. An unknown key leaves the title unchanged and loads no PDF.
        if (code.equals("Janmabhumi")) {
            textView.setText("जन्मभूमि");
            // These titles repeat the row titles built in nepaliBook, so renaming a chapter means
            // changing both places.
            pdfView.fromAsset("nepali.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("Santusti")) {
            textView.setText("सन्तुष्टि");
            pdfView.fromAsset("np2.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("sanduk")) {
            textView.setText("सन्दुक रुइत");
            pdfView.fromAsset("np3.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("thanka")) {
            textView.setText("थाङ्का");
            pdfView.fromAsset("np4.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("mapanisakxu")) {
            textView.setText("म पनि सक्छु");
            pdfView.fromAsset("np5.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("chiti")) {
            textView.setText("व्यापारिक चिठी");
            pdfView.fromAsset("np6.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("pratyagaman")) {
            textView.setText("प्रत्यागमन");
            pdfView.fromAsset("np7.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("saskriti")) {
            textView.setText("हाम्रो संस्कृति");
            pdfView.fromAsset("np8.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("barsa")) {
            textView.setText("वर्षा");
            pdfView.fromAsset("np9.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("sthaniyakaran")) {
            textView.setText("स्थानीयकारणभन्दा व्यापारिकारण बेस");
            pdfView.fromAsset("np10.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("laxmipuja")) {
            textView.setText("लक्ष्मीपूजा");
            pdfView.fromAsset("np11.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("klara")) {
            textView.setText("क्लारा जेटकिन");
            pdfView.fromAsset("np12.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("jaybhudi")) {
            textView.setText("जय भुँडी");
            pdfView.fromAsset("np13.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("sadak")) {
            textView.setText("म सडक बोल्दै छु");
            pdfView.fromAsset("np14.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("tika")) {
            textView.setText("टीका");
            pdfView.fromAsset("np15.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if (code.equals("maujang")) {
            textView.setText("माउजङ बाबुसाहेबको कोट");
            pdfView.fromAsset("np16.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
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
        // every item.
        if (item.getItemId() == R.id.action_report) {

            // Sets the recipient from the emali string resource and a fixed subject, then lets the
            // user pick a mail app through the chooser.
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
