/*
 * Lists the chapters of a mathematics book and opens the tapped one in engOmathPdfview, possibly
 * after a full-screen interstitial ad. onCreate starts loading one ad, then builds the nine-row
 * list with this activity as the row click listener. A tap first tries to show the loaded ad,
 * which sets adShowing, then hands the chapter intent to startChapter. startChapter either starts
 * the intent at once or parks it in chapterIntent, and the ad callbacks start it when the ad is
 * dismissed or fails to show. The same report-by-email menu as the viewer screens is offered.
 */
package com.welrevio.seekobooks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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

public class engOmathBook extends AppCompatActivity implements RvAdapter.RvViewHolder.OnNoteClickListener{
    /**
     * Intent extra key. engOmathPdfview reads it through this same constant, and its value matches
     * the literal key that engMathPdfview reads.
     */
    public static final String ENGMATHPDF="engmath";
    /**
     * The ready ad. It is null before loading finishes, after a load failure, and once an ad has
     * been shown, so showInterstitialAd checks it for null first.
     */
    InterstitialAd mInterstitialAd;
    int counter=1;
    /** True from the ad's show until it closes; a chapter tapped then waits in chapterIntent. */
    boolean adShowing;
    /**
     * Holds the chapter waiting for the ad to close. The dismissed and failed-to-show callbacks
     * start it.
     */
    Intent chapterIntent;
    private static final String TAG="inter";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_book);
        final Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.bringToFront();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        final TextView textView=toolbar.findViewById(R.id.toolbar_title);
        textView.setText(getString(R.string.omath));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_name));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Loading is asynchronous, so taps made before onAdLoaded fires find no ad and open the
        // chapter directly. loadInterstitialAd is called only here, so after the first ad is
        // shown, later taps also go straight to the chapter.
        loadInterstitialAd();

        RecyclerView recyclerView=findViewById(R.id.rv_list);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Row order matters because a row's position becomes the code that engOmathPdfview maps to
        // a title and asset. For example, "Answer Sheet" sits at position 8, is sent as "8", and
        // opens om-answers.pdf.
        ArrayList<Rv> rvArrayList=new ArrayList<>();
        rvArrayList.add(new Rv(R.drawable.orange,"1","Algebra"));
        rvArrayList.add(new Rv(R.drawable.blue,"2","Continuity"));
        rvArrayList.add(new Rv(R.drawable.green,"3","Matrix"));
        rvArrayList.add(new Rv(R.drawable.teal,"4","Coordinate Geometry"));
        rvArrayList.add(new Rv(R.drawable.purple,"5","Trigonometry"));
        rvArrayList.add(new Rv(R.drawable.green,"6","Vector"));
        rvArrayList.add(new Rv(R.drawable.blue,"7","Transformation"));
        rvArrayList.add(new Rv(R.drawable.teal,"8","Statistics"));
        rvArrayList.add(new Rv(R.drawable.orange,"9","Answer Sheet"));
        // Passing this registers the activity as the click listener, so row taps arrive in
        // onNoteCLick with a position.
        RvAdapter rvAdapter=new RvAdapter(rvArrayList,this);
        recyclerView.setAdapter(rvAdapter);
    }

    @Override
    public void onNoteCLick(int position) {
        // This must run before startChapter. It sets adShowing when an ad is shown, which makes
        // startChapter park the intent instead of opening the chapter beneath the ad. Example:
        // with an ad ready, tapping position 3 shows the ad and stores an intent carrying "3", and
        // on dismissal engOmathPdfview opens om-4.pdf. With no ad ready, the chapter opens
        // immediately.
        showInterstitialAd();
        // Position n is sent as the string "n". A position outside 0 to 8 matches no branch and
        // starts nothing.
        if(position==0)
        {
            Intent intent=new Intent(this,engOmathPdfview.class);
            intent.putExtra(ENGMATHPDF,"0");
            startChapter(intent);
        }
        if(position==1)
        {
            Intent intent=new Intent(this,engOmathPdfview.class);
            intent.putExtra(ENGMATHPDF,"1");
            startChapter(intent);
        }
        if(position==2)
        {
            Intent intent=new Intent(this,engOmathPdfview.class);
            intent.putExtra(ENGMATHPDF,"2");
            startChapter(intent);
        }
        if(position==3)
        {
            Intent intent=new Intent(this,engOmathPdfview.class);
            intent.putExtra(ENGMATHPDF,"3");
            startChapter(intent);
        }
        if(position==4)
        {
            Intent intent=new Intent(this,engOmathPdfview.class);
            intent.putExtra(ENGMATHPDF,"4");
            startChapter(intent);
        }
        if(position==5)
        {
            Intent intent=new Intent(this,engOmathPdfview.class);
            intent.putExtra(ENGMATHPDF,"5");
            startChapter(intent);
        }
        if(position==6)
        {
            Intent intent=new Intent(this,engOmathPdfview.class);
            intent.putExtra(ENGMATHPDF,"6");
            startChapter(intent);
        }
        if(position==7)
        {
            Intent intent=new Intent(this,engOmathPdfview.class);
            intent.putExtra(ENGMATHPDF,"7");
            startChapter(intent);
        }
        if(position==8)
        {
            Intent intent=new Intent(this,engOmathPdfview.class);
            intent.putExtra(ENGMATHPDF,"8");
            startChapter(intent);
        }
    }


    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
                // The callback is attached as soon as the ad arrives, so a show reports its
                // dismissal or failure back to this activity.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("TAG", "The ad was dismissed.");
                        // The flag is cleared before the parked chapter starts, so later taps open
                        // chapters directly instead of being parked.
                        adShowing = false;
                        if (chapterIntent != null) startActivity(chapterIntent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                        adShowing = false;
                        // On a failed show the parked chapter still starts, so the tap is not lost
                        // and adShowing does not stay true.
                        if (chapterIntent != null) startActivity(chapterIntent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Clear the reference so the same ad isn't shown a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                // With no ad, showInterstitialAd only logs, and every tap opens its chapter at
                // once.
                mInterstitialAd = null;
            }
        });
    }
    /**
     * Shows the ad only when one is loaded. adShowing is set before show because show returns
     * before the ad is dismissed, and startChapter runs right after this method returns.
     */
    private void showInterstitialAd() {
        if (mInterstitialAd != null) {
            if(counter==1) {
                adShowing = true;
                mInterstitialAd.show(this);
                counter=1;
            }
            else
            {
                counter++;
            }
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /** Starts the tapped chapter now, or once the ad on screen closes. */
    private void startChapter(Intent intent) {
        // With no ad on screen the chapter starts now. Otherwise only the latest intent is kept,
        // replacing any earlier one.
        if (adShowing) chapterIntent = intent; else startActivity(intent);
    }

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
        // This is the same report action as in the viewer activities: an email intent with a fixed
        // subject and a resource-defined recipient, sent through a chooser. super still handles
        // every item afterwards.
        if(id==R.id.action_report)
        {
            Intent emailintent =new Intent(Intent.ACTION_SEND);
            emailintent.setData(Uri.parse("mailto:"));
            String[] emails = {getString(R.string.emali)};
            emailintent.setType("message/rfc822");
            emailintent.putExtra(Intent.EXTRA_EMAIL,emails);
            emailintent.putExtra(Intent.EXTRA_SUBJECT,"SEE Ko Books(Report)");
            startActivity(Intent.createChooser(emailintent,"Report Via"));

        }
        return super.onOptionsItemSelected(item);
    }
}
