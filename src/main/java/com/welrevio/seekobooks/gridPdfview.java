/*
 * Shows one subject PDF from the assets, picked by the string under the "grid" extra, and writes
 * the subject name into the toolbar's own title view. Codes are 1-based, "1" to "7", unlike the
 * 0-based indexes of englishPdfview.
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

public class gridPdfview extends AppCompatActivity {
    PDFView pdfView;
    /**
     * Subject code as text. Only "1" through "7" match a branch; any other value leaves the title
     * blank and the viewer empty.
     */
    String code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_pdfview);
        Toolbar toolbar= findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.bringToFront();
        // The default title is hidden, so the subject name appears only in mTitle, which each
        // branch below fills in.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_name));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The literal key "grid" must match whatever starts this activity. A missing extra gives
        // null, and code.equals would then throw a NullPointerException.
        code=getIntent().getStringExtra("grid");
        pdfView=findViewById(R.id.pdfView);

        // Example: code "3" sets the title to Maths and loads gmaths.pdf with a draggable page
        // handle.
        if(code.equals("1")){
            mTitle.setText("English");
            pdfView.fromAsset("genglish.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("2")){
            mTitle.setText("Nepali");
            pdfView.fromAsset("gnepali.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("3")){
            mTitle.setText("Maths");
            pdfView.fromAsset("gmaths.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("4")){
            mTitle.setText("Science");
            pdfView.fromAsset("gscience.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("5")){
            mTitle.setText("Social");
            pdfView.fromAsset("gsocial.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("6")){
            mTitle.setText("H.P.E");
            pdfView.fromAsset("ghpe.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("7")){
            mTitle.setText("Optional Maths");
            pdfView.fromAsset("gomath.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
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
            // The same email report as the other screens, sent through a chooser to the address in
            // R.string.emali.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setData(Uri.parse("mailto:"));
            String[] to = {getString(R.string.emali)};

            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, to);
            intent.putExtra(Intent.EXTRA_SUBJECT, "SEE Ko Books(Report)");
            startActivity(Intent.createChooser(intent, "Report Via"));
        }
        return super.onOptionsItemSelected(item);
    }
}
