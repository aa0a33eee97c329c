/*
 * Lists the chapters of a computer book in a vertical RecyclerView and opens the tapped chapter in
 * engCompPdfview, passing the row index as a string extra. One interstitial ad is requested in
 * onCreate. A tap first calls showInterstitialAd, which sets adShowing when it shows the ad.
 * startChapter then either launches the chapter at once or holds it in chapterIntent until the
 * ad's dismiss or failed-to-show callback clears adShowing and starts it. The options menu sends
 * an email report through a chooser.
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
 * Passed to RvAdapter as the click listener in onCreate, so RvAdapter calls onNoteCLick with the
 * tapped row's position.
 */
public class engCompBook extends AppCompatActivity implements RvAdapter.RvViewHolder.OnNoteClickListener {

    /**
     * Extra key for the chapter index; engCompPdfview reads the index back under this same
     * constant, so both sides must keep using it.
     */
    public static final String ENGCOMPPDF ="engcomp";
    private static final String TAG = "inter";

    /**
     * Holds the loaded ad; it is null until onAdLoaded runs, after a failed load, and from the
     * moment an ad starts showing.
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
     * The dismiss and failed-to-show callbacks start whatever intent is held here; each tap made
     * while adShowing is true replaces the previous value, so only the last tap opens.
     */
    Intent chapterIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_book);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Raises the toolbar in its parent's drawing order so sibling views do not cover it.
        toolbar.bringToFront();
        getSupportActionBar().setDisplayShowTitleEnabled(false); // get rid of actual title
        TextView appTitle = toolbar.findViewById(R.id.toolbar_title);
        // The book title goes into the custom toolbar_title view because the action bar's own
        // title is hidden above.
        appTitle.setText(getString(R.string.engC));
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
        // Row order decides each chapter's position, which onNoteCLick and engCompPdfview both map
        // to a chapter, so reordering rows here means changing both. Example: "2.1 Database
        // Management System" is position 6, is sent as "6", and engCompPdfview opens it as
        // 2.1.pdf.
        List<Rv> rowlist = new ArrayList<>();
        rowlist.add(new Rv(R.drawable.orange,  "1.1","Networking and Telecommunication"));
        rowlist.add(new Rv(R.drawable.blue, "1.2","Ethical and Social Issues in ICT"));
        rowlist.add(new Rv(R.drawable.green, "1.3","Computer Security "));
        rowlist.add(new Rv(R.drawable.teal, "1.4","E-commerce"));
        rowlist.add(new Rv(R.drawable.purple, "1.5","Contemporary Technology"));
        rowlist.add(new Rv(R.drawable.green, "1.6","Number System"));
        rowlist.add(new Rv(R.drawable.blue, "2.1","Database Management System"));
        rowlist.add(new Rv(R.drawable.teal, "3.1","Programming in QBASIC"));
        rowlist.add(new Rv(R.drawable.orange, "3.2","Modular Programming"));
        rowlist.add(new Rv(R.drawable.blue, "3.3","File Handling in QBASIC"));
        rowlist.add(new Rv(R.drawable.green, "4.1","Structured Programing in C"));

        RvAdapter adapter = new RvAdapter(rowlist, this);
        rv.setAdapter(adapter);
    }

    @Override
    public void onNoteCLick( final int position) {


                // Must run before startChapter because it sets adShowing when it shows the ad, and
                // startChapter reads that flag to decide between launching now and waiting. With
                // the order reversed, the chapter would open at once beneath the ad.
                showInterstitialAd();
                // Each position from 0 to 10 is sent as the same number in decimal text; for
                // example, position 3 sends "3". Any other position starts no chapter, though the
                // ad above may already be showing.
                if (position == 0){
                 Intent intent = new Intent(this, engCompPdfview.class);
                 intent.putExtra(ENGCOMPPDF,"0");
                 startChapter(intent);
             }
             if (position == 1){
                 Intent intent = new Intent(this, engCompPdfview.class);
                 intent.putExtra(ENGCOMPPDF,"1");
                 startChapter(intent);
             }
             if (position == 2){
                 Intent intent = new Intent(this, engCompPdfview.class);
                 intent.putExtra(ENGCOMPPDF,"2");
                 startChapter(intent);
             }
             if (position == 3){
                 Intent intent = new Intent(this, engCompPdfview.class);
                 intent.putExtra(ENGCOMPPDF,"3");
                 startChapter(intent);
             }
             if (position == 4){
                 Intent intent = new Intent(this, engCompPdfview.class);
                 intent.putExtra(ENGCOMPPDF,"4");
                 startChapter(intent);
             }
             if (position == 5){
                 Intent intent = new Intent(this, engCompPdfview.class);
                 intent.putExtra(ENGCOMPPDF,"5");
                 startChapter(intent);
             }
             if (position == 6){
                 Intent intent = new Intent(this, engCompPdfview.class);
                 intent.putExtra(ENGCOMPPDF,"6");
                 startChapter(intent);
             }
             if (position == 7){
                 Intent intent = new Intent(this, engCompPdfview.class);
                 intent.putExtra(ENGCOMPPDF,"7");
                 startChapter(intent);
             }
             if (position == 8){
                 Intent intent = new Intent(this, engCompPdfview.class);
                 intent.putExtra(ENGCOMPPDF,"8");
                 startChapter(intent);
             }
             if (position == 9){
                 Intent intent = new Intent(this, engCompPdfview.class);
                 intent.putExtra(ENGCOMPPDF,"9");
                 startChapter(intent);
             }
             // Position 10 is the last row, "4.1 Structured Programing in C".
             if (position == 10){
                 Intent intent = new Intent(this, engCompPdfview.class);
                 intent.putExtra(ENGCOMPPDF,"10");
                 startChapter(intent);
             }
    }

    private void loadInterstitialAd() {
        // This is a default request; the ad loads asynchronously and the result arrives in
        // onAdLoaded or onAdFailedToLoad.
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
                                        // Clearing the flag first means every later tap opens its
                                        // chapter directly through startChapter.
                                        adShowing = false;
                                        // Opens the chapter tapped while the ad was up; if none
                                        // was tapped, nothing starts.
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
        // Example: with an ad loaded, tapping row 2 shows the ad and stores the intent carrying
        // "2" here; closing the ad then starts it from onAdDismissedFullScreenContent.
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
        // resource with a fixed subject and lets the user pick an app through a chooser.
        if (id == R.id.action_report) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setData(Uri.parse("mailto:"));
            String[] recipients = {getString(R.string.emali)};
            intent.setType( "message/rfc822" );
            intent.putExtra(Intent.EXTRA_EMAIL, recipients);
            intent.putExtra(Intent.EXTRA_SUBJECT, "SEE Ko Books(Report)");
            startActivity(Intent.createChooser(intent, "Report Via"));
        }

        // Every item, the report item included, is then passed to the superclass, whose result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

}
