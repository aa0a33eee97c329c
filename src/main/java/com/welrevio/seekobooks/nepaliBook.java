/*
 * Lists sixteen Nepali chapters and opens the tapped one in nepaliPdfview, trying to show an
 * interstitial ad first. onCreate starts loading one ad and fills the RecyclerView with Rv rows,
 * each holding a colour, a Nepali numeral and a title. RvAdapter reports each tap back through
 * onNoteCLick with the row position. onNoteCLick asks showInterstitialAd to show the ad, maps the
 * position to a chapter key sent under NEPALIPDF, and passes the intent to startChapter.
 * startChapter and the ad callbacks share adShowing and chapterIntent: while the ad is up the
 * intent is parked, and the dismiss or failure callback starts it.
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

public class nepaliBook extends AppCompatActivity implements RvAdapter.RvViewHolder.OnNoteClickListener {
    /**
     * Extra key under which nepaliPdfview reads the chapter key, so sender and reader both use
     * this one constant.
     */
    public static final String NEPALIPDF = "nepali";
    private static final String TAG = "inter";
    /**
     * The loaded ad. It is set in onAdLoaded and set to null once the ad has shown or failed to
     * load, so null means no ad is ready.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Checked in showInterstitialAd; it starts at 1, and the branch that shows the ad sets it back
     * to 1.
     */
    int counter=1;
    /** True from the ad's show until it closes; a chapter tapped then waits in chapterIntent. */
    boolean adShowing;
    /**
     * Intent parked by startChapter while the ad is up; the dismiss and failure callbacks start
     * it.
     */
    Intent chapterIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_book);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.bringToFront();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        textView.setText(getString(R.string.nepali));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_name));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // This is the only call to loadInterstitialAd. Once the ad has shown and mInterstitialAd
        // is nulled, later taps open their chapter at once without an ad.
        loadInterstitialAd();

        RecyclerView recyclerView = findViewById(R.id.rv_list);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(divider);

        LinearLayoutManager layoutManager = new LinearLayoutManager(nepaliBook.this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Row order fixes the positions passed to onNoteCLick: row १ is position 0 and row १६ is
        // position 15. Adding, removing or reordering rows means changing the position checks in
        // onNoteCLick as well.
        ArrayList<Rv> item = new ArrayList<Rv>();
        item.add(new Rv(R.drawable.blue, "१", "जन्मभूमि"));
        item.add(new Rv(R.drawable.green, "२", "सन्तुष्टि"));
        item.add(new Rv(R.drawable.orange, "३", "सन्दुक रुइत"));
        item.add(new Rv(R.drawable.purple, "४", "थाङ्का"));
        item.add(new Rv(R.drawable.pink, "५", "म पनि सक्छु"));
        item.add(new Rv(R.drawable.teal, "६", "व्यापारिक चिठी"));
        item.add(new Rv(R.drawable.green, "७", "प्रत्यागमन"));
        item.add(new Rv(R.drawable.blue, "८", "वर्षा"));
        item.add(new Rv(R.drawable.orange, "९", "हाम्रो संस्कृति"));
        item.add(new Rv(R.drawable.green, "१०", "स्थानीयकारणभन्दा व्यापारिकारण बेस"));
        item.add(new Rv(R.drawable.pink, "११", "लक्ष्मीपूजा"));
        item.add(new Rv(R.drawable.purple, "१२", "क्लारा जेटकिन"));
        item.add(new Rv(R.drawable.green, "१३", "जय भुँडी"));
        item.add(new Rv(R.drawable.blue, "१४", "म सडक बोल्दै छु"));
        item.add(new Rv(R.drawable.teal, "१५", "टीका"));
        item.add(new Rv(R.drawable.orange, "१६", "माउजङ बाबुसाहेबको कोट"));

        // Passing this activity as the listener is what routes row taps to onNoteCLick.
        RvAdapter adapter = new RvAdapter(item, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onNoteCLick(int pos) {
        // The ad is shown before the PDF screen starts; startChapter holds the screen until the ad
        // closes.
        showInterstitialAd();
        // Positions 0 to 15 each map to one key that nepaliPdfview matches, following the row
        // titles; for example, position 7 (वर्षा) sends "barsa". A position outside that range
        // starts nothing, though the ad may already have been shown.
        if (pos == 0) {
            Intent intent = new Intent(this, nepaliPdfview.class);
            intent.putExtra(NEPALIPDF, "Janmabhumi");
            // showInterstitialAd ran first, so adShowing is already true if an ad went up, and the
            // intent is parked rather than started under the ad. Swapping the two calls would open
            // the chapter beneath the ad.
            startChapter(intent);
        }
        if (pos == 1) {
            Intent intent = new Intent(this, nepaliPdfview.class);
            intent.putExtra(NEPALIPDF, "Santusti");
            startChapter(intent);
        }
        if (pos == 2) {
            Intent intent = new Intent(this, nepaliPdfview.class);
            intent.putExtra(NEPALIPDF, "sanduk");
            startChapter(intent);
        }
        if (pos == 3) {
            Intent intent = new Intent(this, nepaliPdfview.class);
            intent.putExtra(NEPALIPDF, "thanka");
            startChapter(intent);
        }
        if (pos ==4) {
            Intent intent = new Intent(this, nepaliPdfview.class);
            intent.putExtra(NEPALIPDF, "mapanisakxu");
            startChapter(intent);
        }
        if (pos == 5) {
            Intent intent = new Intent(this, nepaliPdfview.class);
            intent.putExtra(NEPALIPDF, "chiti");
            startChapter(intent);
        }
        if (pos == 6) {
            Intent intent = new Intent(this, nepaliPdfview.class);
            intent.putExtra(NEPALIPDF, "pratyagaman");
            startChapter(intent);
        }
        if (pos == 7) {
            Intent intent = new Intent(this, nepaliPdfview.class);
            intent.putExtra(NEPALIPDF, "barsa");
            startChapter(intent);
        }
        if (pos == 8) {
            Intent intent = new Intent(this, nepaliPdfview.class);
            intent.putExtra(NEPALIPDF, "saskriti");
            startChapter(intent);
        }
        if (pos == 9) {
            Intent intent = new Intent(this, nepaliPdfview.class);
            intent.putExtra(NEPALIPDF, "sthaniyakaran");
            startChapter(intent);
        }
        if (pos == 10) {
            Intent intent = new Intent(this, nepaliPdfview.class);
            intent.putExtra(NEPALIPDF, "laxmipuja");
            startChapter(intent);
        }
        if (pos == 11) {
            Intent intent = new Intent(this, nepaliPdfview.class);
            intent.putExtra(NEPALIPDF, "klara");
            startChapter(intent);
        }
        if (pos == 12) {
            Intent intent = new Intent(this, nepaliPdfview.class);
            intent.putExtra(NEPALIPDF, "jaybhudi");
            startChapter(intent);
        }
        if (pos == 13) {
            Intent intent = new Intent(this, nepaliPdfview.class);
            intent.putExtra(NEPALIPDF, "sadak");
            startChapter(intent);
        }
        if (pos == 14) {
            Intent intent = new Intent(this, nepaliPdfview.class);
            intent.putExtra(NEPALIPDF, "tika");
            startChapter(intent);
        }
        if (pos == 15) {
            Intent intent = new Intent(this, nepaliPdfview.class);
            intent.putExtra(NEPALIPDF, "maujang");
            startChapter(intent);
        }

    }

    private void loadInterstitialAd() {
        String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, and mInterstitialAd stays null until onAdLoaded runs. A tap
        // before then opens its chapter without an ad.
        InterstitialAd.load(this, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        // The full-screen callback is attached at load time, before any show, so
                        // the dismiss and failure hooks are in place whenever show is called.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");
                                // Clearing adShowing first lets later taps start chapters
                                // directly. The parked intent is then started; the null check
                                // covers an ad that closes with no chapter parked.
                                adShowing = false;
                                if (chapterIntent != null) startActivity(chapterIntent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                                // A failed show releases the parked chapter the same way a
                                // dismissal does, so the tapped chapter still opens.
                                // mInterstitialAd is not cleared here, so the next tap tries to
                                // show the ad again.
                                adShowing = false;
                                if (chapterIntent != null) startActivity(chapterIntent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                                // Dropping the reference once the ad is on screen stops the same
                                // ad object from being shown again; later taps take the not-ready
                                // branch in showInterstitialAd.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // With no ad, showInterstitialAd leaves adShowing false, so each tap opens
                        // its chapter straight away.
                        mInterstitialAd = null;
                    }
                });
    }
    private void showInterstitialAd() {
        if (mInterstitialAd != null) {
            // adShowing is set before show, so startChapter, called next in onNoteCLick, parks the
            // chapter instead of starting it.
            if(counter==1) {
                adShowing = true;
                mInterstitialAd.show(nepaliBook.this);
                counter=1;
            }else{
                counter=counter+1;
            }
        } else {
            // No ad is ready and adShowing stays false, so startChapter opens the chapter at once.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /** Starts the tapped chapter now, or once the ad on screen closes. */
    private void startChapter(Intent intent) {
        if (adShowing) chapterIntent = intent; else startActivity(intent);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.all_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Builds the same report intent as the PDF screens, with the emali string resource as
        // recipient and a fixed subject, and offers it through a chooser. Every item still falls
        // through to the superclass result.
        if (item.getItemId() == R.id.action_report) {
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
