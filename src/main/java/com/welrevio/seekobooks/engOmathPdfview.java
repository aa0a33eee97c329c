/*
 * Shows one chapter of a mathematics book as a PDF from bundled assets. The chapter is chosen by a
 * code from "0" to "8" that engOmathBook puts in the intent under ENGMATHPDF. onCreate sets up the
 * toolbar with a back action and reads the code, and the matching branch sets the toolbar title
 * and loads the asset with a scroll handle. The options menu offers the same email report action
 * as the list screen.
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

public class engOmathPdfview extends AppCompatActivity {
    PDFView pdfView;
    String code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_pdfview);
        final Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.bringToFront();
        // The action bar title is hidden because each branch writes the chapter name into the
        // toolbar's own TextView.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        final TextView textView=toolbar.findViewById(R.id.toolbar_title);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_name));
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        Intent intent=getIntent();
        // Reading through the shared constant keeps the key in step with the sender. Precondition:
        // the extra must be present, since a null code makes the first equals call throw.
        code=intent.getStringExtra(engOmathBook.ENGMATHPDF);
        pdfView=findViewById(R.id.pdfView);
        // The codes are list positions from engOmathBook, so the branch order here must follow
        // that list's order. At most one branch matches, and an unknown code loads nothing.
        // Example: "4" shows "Trigonometry" and loads om-5.pdf.
        if(code.equals("0"))
        {
            textView.setText("Algebra");
            pdfView.fromAsset("om-1.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("1"))
        {
            textView.setText("Continuity");
            pdfView.fromAsset("om-2.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("2"))
        {
            textView.setText("Matrix");
            pdfView.fromAsset("om-3.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("3"))
        {
            textView.setText("Coordinate Geometry");
            pdfView.fromAsset("om-4.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("4"))
        {
            textView.setText("Trigonometry");
            pdfView.fromAsset("om-5.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("5"))
        {
            textView.setText("Vector");
            pdfView.fromAsset("om-6.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("6"))
        {
            textView.setText("Transformation");
            pdfView.fromAsset("om-7.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("7"))
        {
            textView.setText("Statistics");
            pdfView.fromAsset("om-8.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }
        if(code.equals("8"))
        {
            textView.setText("Answer Sheet");
            // Codes "0" to "7" load om-1 to om-8, numbered one above the code. The answer sheet
            // has its own asset name.
            pdfView.fromAsset("om-answers.pdf").scrollHandle(new DefaultScrollHandle(this)).load();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflating all_menu and returning true makes the menu shown, which exposes the report
        // action.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.all_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // Only the report item gets its own handling. The super call afterwards still runs for it
        // and gives default handling to other items.
        if(id==R.id.action_report)
        {
            Intent emailintent =new Intent(Intent.ACTION_SEND);
            emailintent.setData(Uri.parse("mailto:"));
            String[] emails = {getString(R.string.emali)};
            emailintent.setType("message/rfc822");
            emailintent.putExtra(Intent.EXTRA_EMAIL,emails);
            emailintent.putExtra(Intent.EXTRA_SUBJECT,"SEE Ko Books(Report)");
            // The chooser, titled "Report Via", lets the user pick an email app for the report.
            startActivity(Intent.createChooser(emailintent,"Report Via"));

        }
        return super.onOptionsItemSelected(item);
    }
}
