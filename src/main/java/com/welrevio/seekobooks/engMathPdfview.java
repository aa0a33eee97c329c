/*
 * Shows one chapter of a mathematics book as a PDF from the app's bundled assets. The chapter is
 * chosen by a string code that the launching intent passes under the key "engmath". onCreate sets
 * up the toolbar and reads the code, and the matching branch sets the toolbar title and loads that
 * asset into the PDF view with a draggable scroll handle. The options menu offers a report action
 * that hands an email intent to a system chooser.
 */
package com.welrevio.seekobooks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

public class engMathPdfview extends AppCompatActivity {
    /**
     * Found in the layout in onCreate before any branch loads a document into it.
     */
    PDFView pdfView;
    /**
     * The chapter code from the intent, "0" through "18". It is kept as a field but is only read
     * inside onCreate.
     */
    String code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_pdfview);
        final Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Raises the toolbar to the top of its parent's child order so it is drawn over sibling
        // views.
        toolbar.bringToFront();
        // The built-in action bar title is hidden because the branch below writes the title into
        // the toolbar's own TextView.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        final TextView textView=toolbar.findViewById(R.id.toolbar_title);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_name));
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The navigation icon acts like the system back action and returns to the previous
                // screen.
                onBackPressed();
            }
        });
        Intent intent=getIntent();
        // Precondition: the extra must be present. getStringExtra returns null when it is missing,
        // and the first equals call below would then throw.
        code=intent.getStringExtra("engmath");
        pdfView=findViewById(R.id.pdfView);
        // Each branch compares against a distinct string, so at most one matches even without
        // else. A code outside "0" to "18" matches none, which leaves the title text unchanged and
        // loads no document. Example: code "5" sets the title "Cylinder and Sphere" and loads
        // mth6.pdf.
        if(code.equals("0"))
        {
            textView.setText("Set");
            // fromAsset names a file in the APK's assets folder. Each name here must match its
            // file exactly, including the prefixes, which differ between entries.
            pdfView.fromAsset("math1.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("1"))
        {
            textView.setText("Tax and Money Exchange");
            pdfView.fromAsset("math2.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("2"))
        {
            textView.setText("Compound Interest");
            pdfView.fromAsset("math3.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("3"))
        {
            textView.setText("Population Growth and Compound Depreciation");
            pdfView.fromAsset("math4.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("4"))
        {
            textView.setText("Plane Surface");
            pdfView.fromAsset("math5.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("5"))
        {
            textView.setText("Cylinder and Sphere");
            pdfView.fromAsset("mth6.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("6"))
        {
            textView.setText("Prism and Pyramid");
            pdfView.fromAsset("mth7.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("7"))
        {
            textView.setText("HCF and LCM");
            pdfView.fromAsset("mth8.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("8"))
        {
            textView.setText("Radical and Surd");
            pdfView.fromAsset("mth9.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("9"))
        {
            textView.setText("Indices");
            pdfView.fromAsset("mth10.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("10"))
        {
            textView.setText("Algebraic Fraction");
            pdfView.fromAsset("mth11.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("11"))
        {
            textView.setText("Equation");
            pdfView.fromAsset("mth12.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("12"))
        {
            textView.setText("Triangle and Quadrilateral");
            pdfView.fromAsset("mth13.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("13"))
        {
            textView.setText("Construction");
            pdfView.fromAsset("mth14.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("14"))
        {
            textView.setText("Circle");
            pdfView.fromAsset("mth15.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("15"))
        {
            textView.setText("Trigonometry");
            pdfView.fromAsset("mth16.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("16"))
        {
            textView.setText("Statistics");
            pdfView.fromAsset("mth17.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("17"))
        {
            textView.setText("Probability");
            pdfView.fromAsset("mth18.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("18"))
        {
            textView.setText("Answer Sheet");
            // The last code, "18", opens the answer sheet. Codes and titles follow the chapter
            // order one to one.
            pdfView.fromAsset("math19.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }

    }

    /**
     * Inflating all_menu and returning true makes the menu shown, which exposes the report action.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.all_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // Only the report item gets its own handling here. The super call afterwards still runs
        // for it and gives default handling to every other item.
        if(id==R.id.action_report)
        {
            Intent emailintent =new Intent(Intent.ACTION_SEND);
            emailintent.setData(Uri.parse("mailto:"));
            // The recipient comes from a string resource, so it can change without touching this
            // code.
            String[] emails = {getString(R.string.emali)};
            // The message/rfc822 type narrows the chooser to apps that handle email messages.
            emailintent.setType("message/rfc822");
            emailintent.putExtra(Intent.EXTRA_EMAIL,emails);
            emailintent.putExtra(Intent.EXTRA_SUBJECT,"SEE Ko Books(Report)");
            // createChooser shows a picker titled "Report Via" on each report instead of going to
            // a default app.
            startActivity(Intent.createChooser(emailintent,"Report Via"));

        }
        return super.onOptionsItemSelected(item);
    }
}
