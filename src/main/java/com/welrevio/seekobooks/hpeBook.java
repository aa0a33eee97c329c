/*
 * Shows one book's chapter list and opens the tapped chapter in hpePdfview, putting a full-screen
 * interstitial ad in front of the first tap made after that ad has loaded. onCreate requests the
 * ad and fills the RecyclerView. Each tap arrives in onNoteCLick, which calls showInterstitialAd
 * first and then passes the chapter intent to startChapter. The adShowing flag and chapterIntent
 * field are shared by those calls and by the ad's callbacks: while the ad is up, the intent is
 * parked, and the dismiss or show-failure callback launches it. The options menu adds an email
 * report action.
 */
package com.welrevio.seekobooks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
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

public class hpeBook extends AppCompatActivity implements RvAdapter.RvViewHolder.OnNoteClickListener {
    /**
     * Extra key under which the tapped chapter's index string travels to hpePdfview, which reads
     * it back through this same constant.
     */
    public static final String HPEPDF = "hpe";
    int counter=1;
    /** True from the ad's show until it closes; a chapter tapped then waits in chapterIntent. */
    boolean adShowing;
    /**
     * Chapter intent held back while the ad covers the screen; startChapter sets it and the ad's
     * dismiss or show-failure callback launches it.
     */
    Intent chapterIntent;
    /**
     * Loaded ad. It is null before loading finishes, after a load failure and once the ad has been
     * shown, and every null case makes taps open chapters without an ad.
     */
    InterstitialAd mInterstitialAd;
    private static final String TAG = "inter";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_book);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Keeps the toolbar drawn above its sibling views in the layout.
        toolbar.bringToFront();
        // The built-in title is hidden because the title text is written into the toolbar's own
        // TextView just below.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        textView.setText(getString(R.string.hpe));

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_name));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //ad
        loadInterstitialAd();

        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.addItemDecoration(new DividerItemDecoration(hpeBook.this, DividerItemDecoration.VERTICAL));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // List order fixes the tap positions: index n is the row labelled n+1, and onNoteCLick
        // sends n as the extra. For example, the first row "1 Concept of Health..." is index 0 and
        // sends "0".
        ArrayList<Rv> rvs = new ArrayList<>();
        rvs.add(new Rv(R.drawable.blue, "1", "Concept of Health, Population and Environment Education"));
        rvs.add(new Rv(R.drawable.green, "2", "Demography, Population Change and Management"));
        rvs.add(new Rv(R.drawable.orange, "3", "Population, Environment and Development"));
        rvs.add(new Rv(R.drawable.green, "4", "Population and Environmental Status of Nepal"));
        rvs.add(new Rv(R.drawable.purple, "5", "Family Life Education and Quality of Life"));
        rvs.add(new Rv(R.drawable.green, "6", "Natural Resources and Biodiversity"));
        rvs.add(new Rv(R.drawable.blue, "7", "Environmental Health and Diseases"));
        rvs.add(new Rv(R.drawable.teal, "8", "Adolescence, Sexual and Reproductive Health Education"));
        rvs.add(new Rv(R.drawable.orange, "9", "Consumer's Health and Community Health"));
        rvs.add(new Rv(R.drawable.blue, "10", "Primary Health Care and Precautions and Security on Risk"));

        // This activity is the click listener, so row taps come back through onNoteCLick with the
        // adapter position.
        recyclerView.setAdapter(new RvAdapter(rvs, this));

    }

    @Override
    public void onNoteCLick(int position) {
        // Must run before startChapter because it sets adShowing when it puts an ad up, and that
        // flag is what makes startChapter park the intent instead of launching it under the ad.
        showInterstitialAd();
        // Each branch turns the position into a string extra. For example, the third row gives
        // position 2 and extra "2", which hpePdfview maps to ehp3.pdf. A position outside 0 to 9
        // matches no branch and opens nothing, though the ad call above has already run.
        if (position==0) {
            Intent intent = new Intent(hpeBook.this, hpePdfview.class);
            intent.putExtra(HPEPDF, "0");
            startChapter(intent);
        }
        if (position==1) {
            Intent intent = new Intent(hpeBook.this, hpePdfview.class);
            intent.putExtra(HPEPDF, "1");
            startChapter(intent);
        }
        if (position==2) {
            Intent intent = new Intent(hpeBook.this, hpePdfview.class);
            intent.putExtra(HPEPDF, "2");
            startChapter(intent);
        }
        if (position==3) {
            Intent intent = new Intent(hpeBook.this, hpePdfview.class);
            intent.putExtra(HPEPDF, "3");
            startChapter(intent);
        }
        if (position==4) {
            Intent intent = new Intent(hpeBook.this, hpePdfview.class);
            intent.putExtra(HPEPDF, "4");
            startChapter(intent);
        }
        if (position==5) {
            Intent intent = new Intent(hpeBook.this, hpePdfview.class);
            intent.putExtra(HPEPDF, "5");
            startChapter(intent);
        }
        if (position==6) {
            Intent intent = new Intent(hpeBook.this, hpePdfview.class);
            intent.putExtra(HPEPDF, "6");
            startChapter(intent);
        }
        if (position==7) {
            Intent intent = new Intent(hpeBook.this, hpePdfview.class);
            intent.putExtra(HPEPDF, "7");
            startChapter(intent);
        }
        if (position==8) {
            Intent intent = new Intent(hpeBook.this, hpePdfview.class);
            intent.putExtra(HPEPDF, "8");
            startChapter(intent);
        }
        if (position==9) {
            Intent intent = new Intent(hpeBook.this, hpePdfview.class);
            intent.putExtra(HPEPDF, "9");
            startChapter(intent);
        }
    }

    /**
     * Requests a single interstitial, and the result arrives later through the callback. Until
     * then mInterstitialAd stays null and taps open chapters with no ad. It is called only from
     * onCreate, so a shown or failed ad is not replaced while this activity lives.
     */
    private void loadInterstitialAd() {

        String adUnitId="ca-app-pub-0000000000000000/0000000000";
        AdRequest adRequest = new AdRequest.Builder().build();


        InterstitialAd.load(this,adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        // These callbacks finish the handoff begun in showInterstitialAd and
                        // startChapter: however the ad ends, any chapter parked during it is
                        // opened.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                // The flag is cleared first so later taps launch directly. The
                                // parked intent, present only if a chapter was tapped during the
                                // ad, opens now.
                                adShowing = false;
                                if (chapterIntent != null) startActivity(chapterIntent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                                // A failed show must release the parked chapter too, or the tap
                                // would seem to do nothing.
                                adShowing = false;
                                if (chapterIntent != null) startActivity(chapterIntent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // Keeping the reference null sends showInterstitialAd down its not-ready
                        // branch, so chapters open at once.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Shows the loaded ad when there is one. Otherwise it only logs, leaving adShowing false so
     * the caller's startChapter launches immediately.
     */
    private void showInterstitialAd() {
        if (mInterstitialAd != null) {
            if (counter ==1) {
                // Set before show() because show returns before any ad callback runs, and
                // startChapter reads the flag right after this method returns.
                adShowing = true;
                mInterstitialAd.show(hpeBook.this);
                counter =1;
            }else {
                counter++;
            }
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /** Starts the tapped chapter now, or once the ad on screen closes. */
    private void startChapter(Intent intent) {
        if (adShowing) chapterIntent = intent; else startActivity(intent);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.all_menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Report builds an email send intent addressed to the string resource, with a fixed
        // subject, and lets the user pick an app through a chooser.
        int id = item.getItemId();
        if (id == R.id.action_report) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setData(Uri.parse("mailto:"));
            String[] to = {getString(R.string.emali)};

            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, to);
            intent.putExtra(Intent.EXTRA_SUBJECT, "SEE Ko Books(Report)");
            startActivity(Intent.createChooser(intent, "Report Via"));

        }
        // Every item, the report item included, still goes to the superclass, whose result is
        // returned.
        return super.onOptionsItemSelected(item);
    }
}
