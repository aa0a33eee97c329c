/*
 * Lists the chapters of a mathematics book and opens the tapped chapter in engMathPdfview, passing
 * the row index as a string extra under ENGMATHPDF. One interstitial ad is requested in onCreate,
 * and a tap first calls showInterstitialAd. startChapter then either launches the chapter or holds
 * it in chapterIntent until the ad's dismiss or failed-to-show callback clears adShowing and
 * starts it. The options menu sends an email report through a chooser.
 */
package com.welrevio.seekobooks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * RvAdapter reports row taps to onNoteCLick because this activity is passed to it as the listener.
 */
public class engMathBook extends AppCompatActivity implements RvAdapter.RvViewHolder.OnNoteClickListener {
    /**
     * Extra key for the chapter index given to engMathPdfview; the receiver has to read the index
     * under this same key.
     */
    public static final String ENGMATHPDF ="engmath";
    private static final String TAG = "inter";
    /**
     * Holds the loaded ad; it is null until onAdLoaded runs, after a failed load, and once an ad
     * has begun showing.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Read only by showInterstitialAd, which shows the ad while this equals 1 and sets it back to
     * 1 in that branch.
     */
    int counter=1;
    /** True from the ad's show until it closes; a chapter tapped then waits in chapterIntent. */
    boolean adShowing;
    /**
     * Holds the last chapter tapped while adShowing is true; a later tap replaces an earlier one,
     * and the ad callbacks start whatever is held.
     */
    Intent chapterIntent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_english_book layout, so that layout must contain the toolbar,
        // toolbar_title and rv_list ids used below.
        setContentView(R.layout.activity_english_book);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.bringToFront();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView appTitle = toolbar.findViewById(R.id.toolbar_title);
        // The book title comes from the mathbook string resource and goes into the custom title
        // view, because the action bar's own title is hidden above.
        appTitle.setText(getString(R.string.mathbook));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_name));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // This is the only load request per activity instance. After the ad has shown,
        // mInterstitialAd stays null and later taps open chapters with no ad.
        loadInterstitialAd();

        RecyclerView rv = findViewById(R.id.rv_list);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rv.addItemDecoration(itemDecoration);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(llm);
        // The list has nineteen rows, positions 0 to 18, and onNoteCLick matches each one. A row's
        // label is one more than its position; for example, "8 HCF and LCM" is position 7 and is
        // sent as "7". Reordering rows changes which index each chapter sends.
        List<Rv> rowlist = new ArrayList<>();
        rowlist.add(new Rv(R.drawable.orange,  "1","Set"));
        rowlist.add(new Rv(R.drawable.blue, "2","Tax and Money Exchange"));
        rowlist.add(new Rv(R.drawable.green, "3","Compound Interest"));
        rowlist.add(new Rv(R.drawable.teal, "4","Population Growth and Compound Depreciation"));
        rowlist.add(new Rv(R.drawable.purple, "5","Plane Surface"));
        rowlist.add(new Rv(R.drawable.green, "6","Cylinder and Sphere"));
        rowlist.add(new Rv(R.drawable.blue, "7","Prism and Pyramid"));
        rowlist.add(new Rv(R.drawable.teal, "8","HCF and LCM"));
        rowlist.add(new Rv(R.drawable.orange, "9","Radical and Surd"));
        rowlist.add(new Rv(R.drawable.blue, "10","Indices"));
        rowlist.add(new Rv(R.drawable.green, "11","Algebraic Fraction"));
        rowlist.add(new Rv(R.drawable.orange, "12","Equation"));
        rowlist.add(new Rv(R.drawable.pink, "13","Triangle and Quadrilateral"));
        rowlist.add(new Rv(R.drawable.teal, "14","Construction"));
        rowlist.add(new Rv(R.drawable.blue, "15","Circle"));
        rowlist.add(new Rv(R.drawable.green, "16","Trigonometry"));
        rowlist.add(new Rv(R.drawable.pink, "17","Statistics"));
        rowlist.add(new Rv(R.drawable.blue, "18","Probability"));
        rowlist.add(new Rv(R.drawable.orange, "19","Answer Sheet"));

        RvAdapter adapter = new RvAdapter(rowlist, this);
        rv.setAdapter(adapter);

    }

    @Override
    public void onNoteCLick( int position) {
        // Called first because it sets adShowing when it shows the ad, and startChapter reads that
        // flag right after. With the order reversed, the chapter would open beneath the ad.
        showInterstitialAd();
        // Each position from 0 to 18 is sent as the same number in decimal text. Any other
        // position starts no chapter, though the ad may already be showing.
        if (position==0)
        {
            Intent intent =new Intent(this, engMathPdfview.class);
            intent.putExtra(ENGMATHPDF,"0");
            startChapter(intent);
        }
        if (position==1)
        {
            Intent intent =new Intent(this, engMathPdfview.class);
            intent.putExtra(ENGMATHPDF,"1");
            startChapter(intent);
        }
        if (position==2)
        {
            Intent intent =new Intent(this, engMathPdfview.class);
            intent.putExtra(ENGMATHPDF,"2");
            startChapter(intent);
        }
        if (position==3)
        {
            Intent intent =new Intent(this, engMathPdfview.class);
            intent.putExtra(ENGMATHPDF,"3");
            startChapter(intent);
        }
        if (position==4)
        {
            Intent intent =new Intent(this, engMathPdfview.class);
            intent.putExtra(ENGMATHPDF,"4");
            startChapter(intent);
        }
        if (position==5)
        {
            Intent intent =new Intent(this, engMathPdfview.class);
            intent.putExtra(ENGMATHPDF,"5");
            startChapter(intent);
        }
        if (position==6)
        {
            Intent intent =new Intent(this, engMathPdfview.class);
            intent.putExtra(ENGMATHPDF,"6");
            startChapter(intent);
        }
        if (position==7)
        {
            Intent intent =new Intent(this, engMathPdfview.class);
            intent.putExtra(ENGMATHPDF,"7");
            startChapter(intent);
        }
        if (position==8)
        {
            Intent intent =new Intent(this, engMathPdfview.class);
            intent.putExtra(ENGMATHPDF,"8");
            startChapter(intent);
        }
        if (position==9)
        {
            Intent intent =new Intent(this, engMathPdfview.class);
            intent.putExtra(ENGMATHPDF,"9");
            startChapter(intent);
        }
        if (position==10)
        {
            Intent intent =new Intent(this, engMathPdfview.class);
            intent.putExtra(ENGMATHPDF,"10");
            startChapter(intent);
        }
        if (position==11)
        {
            Intent intent =new Intent(this, engMathPdfview.class);
            intent.putExtra(ENGMATHPDF,"11");
            startChapter(intent);
        }
        if (position==12)
        {
            Intent intent =new Intent(this, engMathPdfview.class);
            intent.putExtra(ENGMATHPDF,"12");
            startChapter(intent);
        }
        if (position==13)
        {
            Intent intent =new Intent(this, engMathPdfview.class);
            intent.putExtra(ENGMATHPDF,"13");
            startChapter(intent);
        }
        if (position==14)
        {
            Intent intent =new Intent(this, engMathPdfview.class);
            intent.putExtra(ENGMATHPDF,"14");
            startChapter(intent);
        }
        if (position==15)
        {
            Intent intent =new Intent(this, engMathPdfview.class);
            intent.putExtra(ENGMATHPDF,"15");
            startChapter(intent);
        }
        if (position==16)
        {
            Intent intent =new Intent(this, engMathPdfview.class);
            intent.putExtra(ENGMATHPDF,"16");
            startChapter(intent);
        }
        if (position==17)
        {
            Intent intent =new Intent(this, engMathPdfview.class);
            intent.putExtra(ENGMATHPDF,"17");
            startChapter(intent);
        }
        // Position 18 is the last row, "19 Answer Sheet".
        if (position==18)
        {
            Intent intent =new Intent(this, engMathPdfview.class);
            intent.putExtra(ENGMATHPDF,"18");
            startChapter(intent);
        }
    }
    private void loadInterstitialAd() {
        // The ad loads asynchronously, and the result comes back in onAdLoaded or
        // onAdFailedToLoad.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The ad is stored before its content callback is attached, because
                        // showInterstitialAd checks this field.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");

                        mInterstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback(){
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");
                                        // Cleared before the held chapter starts, so every later
                                        // tap opens directly through startChapter.
                                        adShowing = false;
                                        // If no chapter was tapped during the ad, nothing starts.
                                        if (chapterIntent != null) startActivity(chapterIntent);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("TAG", "The ad failed to show.");
                                        // Uses the same hand-off as dismissal, so a failed show
                                        // still resets the flag and opens the tapped chapter.
                                        adShowing = false;
                                        if (chapterIntent != null) startActivity(chapterIntent);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        mInterstitialAd = null;
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // No retry is made; with the field null, showInterstitialAd only logs and
                        // taps open chapters straight away.
                        mInterstitialAd = null;

                    }
                });
    }

    /**
     * Only logs when no ad is loaded, so opening a chapter never waits for an ad to load.
     */
    private void showInterstitialAd() {

        // With no ad loaded, adShowing stays false, so startChapter launches the chapter at once.
        if (mInterstitialAd != null) {
            if (counter==1)
            {
                // Set before show() so that startChapter, which onNoteCLick calls next, holds the
                // intent instead of launching it.
                adShowing = true;
                mInterstitialAd.show(this);
                counter=1;
            }
            else {
                counter=counter+1;
            }

        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }


    }

    /** Starts the tapped chapter now, or once the ad on screen closes. */
    private void startChapter(Intent intent) {
        // Example: with an ad loaded, tapping "3 Compound Interest" at position 2 shows the ad and
        // stores the intent carrying "2" here until the ad closes.
        if (adShowing) chapterIntent = intent; else startActivity(intent);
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

        // Only the report item acts here: it builds an ACTION_SEND email to the emali string
        // resource with a fixed subject and offers it through a chooser.
        if (id == R.id.action_report) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setData(Uri.parse("mailto:"));
            String[] recipients = {getString(R.string.emali)};
            intent.setType( "message/rfc822" );
            intent.putExtra(Intent.EXTRA_EMAIL, recipients);
            intent.putExtra(Intent.EXTRA_SUBJECT, "SEE Ko Books(Report)");
            startActivity(Intent.createChooser(intent, "Report Via"));
        }

        // Every item, the report item included, then goes to the superclass, whose result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

}
