/*
 * Shows the mathematics book's nineteen-row chapter list and opens the tapped row in mathPdfview,
 * with a full-screen interstitial ad shown in front of the first tap made after the ad has loaded.
 * onCreate starts the ad request and fills the RecyclerView. A tap reaches onNoteCLick, which
 * first calls showInterstitialAd and then passes the chapter intent to startChapter. State shared
 * by these methods and the ad callbacks is the adShowing flag and the chapterIntent field: an
 * intent made while the ad is up waits there until the ad is dismissed or fails to show. An
 * options menu adds an email report action.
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

public class mathBook extends AppCompatActivity implements RvAdapter.RvViewHolder.OnNoteClickListener {
    /**
     * Extra key for the row index string sent to mathPdfview under this shared constant.
     */
    public static final String MATHPDF = "math";
    /**
     * Ad ready to show. It stays null until the load callback fires, after a load failure, and
     * from the moment the ad appears, so the ad is shown at most once per activity instance.
     */
    InterstitialAd mInterstitialAd;
    private static final String TAG = "inter";
    int counter=1;
    /** True from the ad's show until it closes; a chapter tapped then waits in chapterIntent. */
    boolean adShowing;
    /**
     * Intent stored by startChapter while adShowing is true and started by the ad's dismiss or
     * show-failure callback.
     */
    Intent chapterIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same list layout as the other chapter-list screens, with toolbar and rv_list.
        setContentView(R.layout.activity_english_book);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.bringToFront();
        // The default title is turned off because the title is set on the toolbar's own TextView
        // below.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        textView.setText(getString(R.string.mathbook));

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_name));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

       //ad
        loadInterstitialAd();

        // Vertical list with a divider between rows.
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.addItemDecoration(new DividerItemDecoration(mathBook.this, DividerItemDecoration.VERTICAL));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Row index equals the extra sent on tap. The first row "1 Set" is index 0 and sends "0",
        // and the last row "19 Answer Sheet" is index 18 and sends "18".
        ArrayList<Rv> rvs = new ArrayList<>();
        rvs.add(new Rv(R.drawable.green, "1", "Set"));
        rvs.add(new Rv(R.drawable.blue, "2", "Tax and Money Exchange"));
        rvs.add(new Rv(R.drawable.orange, "3", "Compound Interest"));
        rvs.add(new Rv(R.drawable.green, "4", "Population Growth and Compound Depreciation"));
        rvs.add(new Rv(R.drawable.purple, "5", "Plane Surface"));
        rvs.add(new Rv(R.drawable.green, "6", "Cylinder and Sphere"));
        rvs.add(new Rv(R.drawable.blue, "7", "Prism and Pyramid"));
        rvs.add(new Rv(R.drawable.teal, "8", "HCF and LCM"));
        rvs.add(new Rv(R.drawable.orange, "9", "Radical and Surd"));
        rvs.add(new Rv(R.drawable.blue, "10", "Indices"));
        rvs.add(new Rv(R.drawable.purple, "11", "Algebraic Fraction"));
        rvs.add(new Rv(R.drawable.orange, "12", "Equation"));
        rvs.add(new Rv(R.drawable.pink, "13", "Triangle and Quadrilateral"));
        rvs.add(new Rv(R.drawable.teal, "14", "Construction"));
        rvs.add(new Rv(R.drawable.blue, "15", "Circle"));
        rvs.add(new Rv(R.drawable.green, "16", "Trigonometry"));
        rvs.add(new Rv(R.drawable.pink, "17", "Statistics"));
        rvs.add(new Rv(R.drawable.blue, "18", "Probability"));
        rvs.add(new Rv(R.drawable.purple, "19", "Answer Sheet"));

        // Passing this activity as the listener routes each row tap into onNoteCLick with its
        // adapter position.
        recyclerView.setAdapter(new RvAdapter(rvs, this));

    }

    @Override
    public void onNoteCLick(int position) {
        // Order matters: this call sets adShowing when the ad goes up, and startChapter in the
        // branch below relies on that flag to hold the intent rather than open the chapter beneath
        // the ad.
        showInterstitialAd();
        // One branch per row from 0 to 18, each sending the position as a decimal string. For
        // example, position 12 sends "12" for the "Equation" row. A position above 18 opens
        // nothing, but showInterstitialAd has still run.
        if(position==0){
            Intent intent = new Intent(mathBook.this, mathPdfview.class);
            intent.putExtra(MATHPDF, "0");
            startChapter(intent);
        }
        if(position==1){
            Intent intent = new Intent(mathBook.this, mathPdfview.class);
            intent.putExtra(MATHPDF, "1");
            startChapter(intent);
        }
        if(position==2){
            Intent intent = new Intent(mathBook.this, mathPdfview.class);
            intent.putExtra(MATHPDF, "2");
            startChapter(intent);
        }
        if(position==3){
            Intent intent = new Intent(mathBook.this, mathPdfview.class);
            intent.putExtra(MATHPDF, "3");
            startChapter(intent);
        }
        if(position==4){
            Intent intent = new Intent(mathBook.this, mathPdfview.class);
            intent.putExtra(MATHPDF, "4");
            startChapter(intent);
        }
        if(position==5){
            Intent intent = new Intent(mathBook.this, mathPdfview.class);
            intent.putExtra(MATHPDF, "5");
            startChapter(intent);
        }
        if(position==6){
            Intent intent = new Intent(mathBook.this, mathPdfview.class);
            intent.putExtra(MATHPDF, "6");
            startChapter(intent);
        }
        if(position==7){
            Intent intent = new Intent(mathBook.this, mathPdfview.class);
            intent.putExtra(MATHPDF, "7");
            startChapter(intent);
        }
        if(position==8){
            Intent intent = new Intent(mathBook.this, mathPdfview.class);
            intent.putExtra(MATHPDF, "8");
            startChapter(intent);
        }
        if(position==9){
            Intent intent = new Intent(mathBook.this, mathPdfview.class);
            intent.putExtra(MATHPDF, "9");
            startChapter(intent);
        }
        // From here the extras are two-digit strings, so the receiver has to match them as whole
        // strings and not by their first character.
        if(position==10){
            Intent intent = new Intent(mathBook.this, mathPdfview.class);
            intent.putExtra(MATHPDF, "10");
            startChapter(intent);
        }
        if(position==11){
            Intent intent = new Intent(mathBook.this, mathPdfview.class);
            intent.putExtra(MATHPDF, "11");
            startChapter(intent);
        }
        if(position==12){
            Intent intent = new Intent(mathBook.this, mathPdfview.class);
            intent.putExtra(MATHPDF, "12");
            startChapter(intent);
        }
        if(position==13){
            Intent intent = new Intent(mathBook.this, mathPdfview.class);
            intent.putExtra(MATHPDF, "13");
            startChapter(intent);
        }
        if(position==14){
            Intent intent = new Intent(mathBook.this, mathPdfview.class);
            intent.putExtra(MATHPDF, "14");
            startChapter(intent);
        }
        if(position==15){
            Intent intent = new Intent(mathBook.this, mathPdfview.class);
            intent.putExtra(MATHPDF, "15");
            startChapter(intent);
        }
        if(position==16){
            Intent intent = new Intent(mathBook.this, mathPdfview.class);
            intent.putExtra(MATHPDF, "16");
            startChapter(intent);
        }
        if(position==17){
            Intent intent = new Intent(mathBook.this, mathPdfview.class);
            intent.putExtra(MATHPDF, "17");
            startChapter(intent);
        }
        if(position==18){
            Intent intent = new Intent(mathBook.this, mathPdfview.class);
            intent.putExtra(MATHPDF, "18");
            startChapter(intent);
        }
    }

    /**
     * Starts one asynchronous ad request, answered later by the callback below. Because only
     * onCreate calls it, no new ad is fetched after this one is shown or fails to load.
     */
    private void loadInterstitialAd() {

        String adUnitId="ca-app-pub-0000000000000000/0000000000";
        AdRequest adRequest = new AdRequest.Builder().build();


        // Taps made before onAdLoaded fires find mInterstitialAd null and open their chapter
        // straight away.
        InterstitialAd.load(this,adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        // Whichever way the ad ends, these callbacks clear adShowing and open any
                        // chapter tapped while it was up.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                // Clearing the flag before starting the intent means taps from now
                                // on go straight to startActivity in startChapter.
                                adShowing = false;
                                // chapterIntent is non-null only if a row was tapped after the ad
                                // was put up; if so, that chapter opens now.
                                if (chapterIntent != null) startActivity(chapterIntent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                                // Without this release on a failed show, a chapter parked by
                                // startChapter would never open.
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
                        // A failed load leaves the ad null, so every later tap just logs in
                        // showInterstitialAd and opens its chapter.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Puts the ad up only when one has loaded. Otherwise it logs and leaves adShowing false, so
     * the caller's startChapter launches the chapter at once.
     */
    private void showInterstitialAd() {
        if (mInterstitialAd != null) {
            if (counter ==1) {
                // The flag must be true before show() returns, since show only begins the display
                // and the caller checks adShowing in startChapter right afterwards.
                adShowing = true;
                mInterstitialAd.show(mathBook.this);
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
        // With the ad up, the intent replaces any earlier parked one, so only the last tap made
        // during the ad opens when it closes.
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
        int id = item.getItemId();
        // Report opens an email send intent addressed to the string resource, with a fixed
        // subject, through an app chooser.
        if (id == R.id.action_report) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setData(Uri.parse("mailto:"));
            String[] to = {getString(R.string.emali)};

            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, to);
            intent.putExtra(Intent.EXTRA_SUBJECT, "SEE Ko Books(Report)");
            startActivity(Intent.createChooser(intent, "Report Via"));

        }
        // Every item, the report item included, is still passed to the superclass, and its result
        // is returned.
        return super.onOptionsItemSelected(item);
    }
}
