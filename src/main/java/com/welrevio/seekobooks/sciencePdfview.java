/*
 * Displays one science chapter. It reads the string code under the "science" extra, sets the
 * toolbar title, and loads the matching bundled PDF asset into a PDFView with a scroll handle.
 * Codes "0" to "23" match the row positions sent by scienceBook, and the titles here repeat that
 * list in the same order. The toolbar's back icon and the report menu work as they do on the
 * chapter list.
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

public class sciencePdfview extends AppCompatActivity {
    /**
     * The chapter code taken from the launching intent in onCreate.
     */
    String code;
    PDFView pdfView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the toolbar, toolbar_title and pdfView ids used below.
        setContentView(R.layout.activity_english_pdfview);
        Toolbar topToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(topToolBar);
        topToolBar.bringToFront();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Left without text here; the matching code branch below fills it in.
        TextView mTitle = topToolBar.findViewById(R.id.toolbar_title);
        topToolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_name));
        topToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        // The launching intent must carry the "science" extra; without it code is null and the
        // first code.equals call throws.
        code = intent.getStringExtra("science");
        pdfView = findViewById(R.id.pdfView);
        // Each branch sets a title and loads an asset by file name from the app's assets. The
        // codes are distinct literals, so at most one branch runs. Example: code "0" shows the
        // title Force and opens science1.pdf.
        if(code.equals("0")){
            mTitle.setText("Force");
            pdfView.fromAsset("science1.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("1")){
            mTitle.setText("Pressure");
            pdfView.fromAsset("science2.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("2")){
            mTitle.setText("Energy");
            pdfView.fromAsset("science3.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("3")){
            mTitle.setText("Heat");
            pdfView.fromAsset("science4.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("4")){
            mTitle.setText("Light");
            pdfView.fromAsset("science5.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("5")){
            mTitle.setText("Current Electricity and Magnetism");
            pdfView.fromAsset("science6.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("6")){
            mTitle.setText("Classification of Elements");
            pdfView.fromAsset("science7.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("7")){
            mTitle.setText("Chemical Reaction");
            // From this code on the assets use the scn prefix; codes 7 to 17 open scn8.pdf to
            // scn18.pdf, one above the code.
            pdfView.fromAsset("scn8.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("8")){
            mTitle.setText("Acid, Base and Salt");
            pdfView.fromAsset("scn9.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("9")){
            mTitle.setText("Some Gases");
            pdfView.fromAsset("scn10.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("10")){
            mTitle.setText("Metals");
            pdfView.fromAsset("scn11.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("11")){
            mTitle.setText("Hydrocarbon and its Compound");
            pdfView.fromAsset("scn12.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("12")){
            mTitle.setText("Materials Used in Daily Life");
            pdfView.fromAsset("scn13.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("13")){
            mTitle.setText("Invertebrates");
            pdfView.fromAsset("scn14.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("14")){
            mTitle.setText("Human Nervous and Glandular Systems");
            pdfView.fromAsset("scn15.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("15")){
            mTitle.setText("Blood Circulation in Human Body");
            pdfView.fromAsset("scn16.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("16")){
            mTitle.setText("Chromosome and Sex Determination");
            pdfView.fromAsset("scn17.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("17")){
            mTitle.setText("Asexual and Sexual Reproduction");
            pdfView.fromAsset("scn18.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("18")){
            mTitle.setText("Artificial Vegetative Propagation in Plants");
            // Code 18 opens scn18.1.pdf, and from code 19 on the number in the file name equals
            // the code, so "19" opens scn19.pdf.
            pdfView.fromAsset("scn18.1.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("19")){
            mTitle.setText("Heredity");
            pdfView.fromAsset("scn19.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("20")){
            mTitle.setText("Environmental Pollution and Management");
            pdfView.fromAsset("scn20.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("21")){
            mTitle.setText("History of the Earth");
            pdfView.fromAsset("scn21.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("22")){
            mTitle.setText("Climate Change and Atmosphere");
            pdfView.fromAsset("scn22.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        // A code that matches none of the branches, such as "24" or "07", leaves the title unset
        // and loads no PDF.
        if(code.equals("23")){
            mTitle.setText("The Earth in the Universe");
            pdfView.fromAsset("scn23.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating all_menu gives this screen the same action_report item as the chapter list;
        // returning true shows the menu.
        getMenuInflater().inflate(R.menu.all_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sends the report mail through a chooser to the address in the emali resource with a
        // fixed subject, then still passes the item to super.
        if (item.getItemId() == R.id.action_report) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setData(Uri.parse("mailto:"));
            String[] recipients = {getString(R.string.emali)};
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, recipients);
            intent.putExtra(Intent.EXTRA_SUBJECT,"SEE Ko Books(Report)");
            startActivity(Intent.createChooser(intent, "Report Via"));

        }
        return super.onOptionsItemSelected(item);
    }
}
