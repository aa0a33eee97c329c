/*
 * Lists nine chapters and opens the tapped one in socialPdfview, passing its zero-based position
 * as a string extra under the "social" key. The flow matches the science list. onCreate starts
 * loading one interstitial and fills the RecyclerView. onNoteCLick tries the ad before handing the
 * intent to startChapter. The adShowing flag and the chapterIntent field link startChapter to the
 * ad's dismiss and failed-to-show callbacks. The toolbar offers back navigation and a report mail
 * action.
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

import androidx.annotation.NonNull;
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

/**
 * As the row click listener passed to RvAdapter, this activity receives every tap in onNoteCLick.
 */
public class socialBook extends AppCompatActivity implements RvAdapter.RvViewHolder.OnNoteClickListener {

    /**
     * Key under which the chapter code travels; the receiving screen must read this same key.
     */
    public final static String SOCPDF = "social";
    /**
     * Null until onAdLoaded, and null again after the ad shows or loading fails;
     * showInterstitialAd reads null as no ad available.
     */
    InterstitialAd mInterstitialAd;
    private static final String TAG = "inter";
    /**
     * showInterstitialAd shows an ad only when this equals 1, and it resets the value to 1 after
     * each show.
     */
    int counter = 1;
    /** True from the ad's show until it closes; a chapter tapped then waits in chapterIntent. */
    boolean adShowing;
    /**
     * Chapter held back while the ad is up; it is started by the dismiss or failed-to-show
     * callback.
     */
    Intent chapterIntent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same book layout as the science list, so the toolbar, toolbar_title and rv_list
        // ids must exist in it.
        setContentView(R.layout.activity_english_book);
        Toolbar topToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(topToolBar);
        topToolBar.bringToFront();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView mTitle = topToolBar.findViewById(R.id.toolbar_title);
        mTitle.setText(getString(R.string.soc));
        topToolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_name));
        topToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The ad is requested once per screen; taps that come before it arrives open chapters
        // without one.
        loadInterstitialAd();


        RecyclerView rv = findViewById(R.id.rv_list);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rv.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(llm);
        // The nine rows map to positions 0 to 8 in onNoteCLick, so changing their order changes
        // which code each row sends.
        final ArrayList<Rv> rvList = new ArrayList<>();
        rvList.add(new Rv(R.drawable.blue,"1","We and Our Society"));
        rvList.add(new Rv(R.drawable.green,"2","Prerequisites of Development"));
        rvList.add(new Rv(R.drawable.orange,"3","Our Social Norms and Values"));
        rvList.add(new Rv(R.drawable.green,"4","Social Problem and their Solutions"));
        rvList.add(new Rv(R.drawable.purple,"5","Civic Awareness"));
        rvList.add(new Rv(R.drawable.green,"6","Our Earth"));
        rvList.add(new Rv(R.drawable.blue,"7","Our History"));
        rvList.add(new Rv(R.drawable.teal,"8","Economic Activities"));
        rvList.add(new Rv(R.drawable.orange,"9","Our International Relation and Co-operation\n"));
        RvAdapter adapter = new RvAdapter(rvList,this);
        rv.setAdapter(adapter);
    }
    /**
     * Calls showInterstitialAd first so that adShowing is already true when startChapter runs,
     * which parks the intent until the ad closes. Example: tapping Our Earth, position 5, sends
     * "5"; a position above 8 starts nothing.
     */
    @Override
    public void onNoteCLick(final int position) {
        showInterstitialAd();
        if(position == 0){
            Intent intent = new Intent(this,socialPdfview.class);
            intent.putExtra(SOCPDF,"0");
            startChapter(intent);
        }
        if(position == 1){
            Intent intent = new Intent(this,socialPdfview.class);
            intent.putExtra(SOCPDF,"1");
            startChapter(intent);
        }
        if(position == 2){
            Intent intent = new Intent(this,socialPdfview.class);
            intent.putExtra(SOCPDF,"2");
            startChapter(intent);
        }
        if(position == 3){
            Intent intent = new Intent(this,socialPdfview.class);
            intent.putExtra(SOCPDF,"3");
            startChapter(intent);
        }
        if(position == 4){
            Intent intent = new Intent(this,socialPdfview.class);
            intent.putExtra(SOCPDF,"4");
            startChapter(intent);
        }
        if(position == 5){
            Intent intent = new Intent(this,socialPdfview.class);
            intent.putExtra(SOCPDF,"5");
            startChapter(intent);
        }
        if(position == 6){
            Intent intent = new Intent(this,socialPdfview.class);
            intent.putExtra(SOCPDF,"6");
            startChapter(intent);
        }
        if(position == 7){
            Intent intent = new Intent(this,socialPdfview.class);
            intent.putExtra(SOCPDF,"7");
            startChapter(intent);
        }
        if(position == 8){
            Intent intent = new Intent(this,socialPdfview.class);
            intent.putExtra(SOCPDF,"8");
            startChapter(intent);
        }
    }
    /**
     * Starts an asynchronous interstitial request; the results arrive only through the two
     * callbacks below.
     */
    private void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        // Both the dismiss and the failed-to-show callbacks clear adShowing before
                        // starting the stored intent, so a chapter parked during the ad is
                        // released either way.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");
                                adShowing = false;
                                if (chapterIntent != null) startActivity(chapterIntent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                                adShowing = false;
                                if (chapterIntent != null) startActivity(chapterIntent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // No second ad appears after this reset, because nothing here
                                // loads another one after onCreate.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // After a load failure, taps skip the ad and startChapter starts chapters
                        // at once.
                        mInterstitialAd = null;

                    }
                });
    }
    /**
     * Sets adShowing before calling show, since the next step in onNoteCLick reads it; with no ad
     * loaded it only logs and the flag stays false.
     */
    private void showInterstitialAd() {
        if (mInterstitialAd != null) {
            if (counter == 1){
                adShowing = true;
                mInterstitialAd.show(this);
                counter = 1;
            }else {
                counter++;
            }

        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /** Starts the tapped chapter now, or once the ad on screen closes. */
    private void startChapter(Intent intent) {
        // A second tap while the ad is up overwrites the parked intent, so only the latest chapter
        // opens.
        if (adShowing) chapterIntent = intent; else startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating all_menu adds the action_report item handled below; returning true displays
        // the menu.
        getMenuInflater().inflate(R.menu.all_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Builds a mail to the address in the emali resource with a fixed subject and lets the
        // user pick the app through a chooser; super still receives the item.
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
