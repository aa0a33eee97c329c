/*
 * Shows a list of 24 science chapters and opens the tapped one in sciencePdfview, passing the
 * zero-based row position as a string extra under the "science" key. onCreate starts loading one
 * interstitial ad and builds the list. Each tap goes through onNoteCLick, which first tries to
 * show that ad and then hands the chapter intent to startChapter. The adShowing flag and the
 * chapterIntent field are shared by startChapter and the ad's full-screen callbacks. With no ad on
 * screen the chapter opens at once; otherwise it opens from the dismiss or failed-to-show
 * callback. An options menu adds a report action that sends mail through a chooser.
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
 * Implementing the adapter's click listener lets this activity be passed to RvAdapter, so row taps
 * arrive in onNoteCLick.
 */
public class scienceBook extends AppCompatActivity implements RvAdapter.RvViewHolder.OnNoteClickListener{

    /**
     * Extra key carried by every chapter intent; sciencePdfview reads the same key as the literal
     * "science", so the two must change together.
     */
    public final static String SCIPDF = "science";
    /**
     * Holds the loaded ad from onAdLoaded until it is shown; it is set back to null after the show
     * or when loading fails, and showInterstitialAd reads null as no ad ready.
     */
    InterstitialAd mInterstitialAd;
    private static final String TAG = "inter";
    /**
     * showInterstitialAd shows an ad only while this equals 1, and it sets the value to 1 again
     * after each show.
     */
    int counter = 1;
    /** True from the ad's show until it closes; a chapter tapped then waits in chapterIntent. */
    boolean adShowing;
    /**
     * Chapter intent parked while an ad covers the screen; the dismiss and failed-to-show
     * callbacks start it and leave it in place.
     */
    Intent chapterIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the toolbar, toolbar_title and rv_list ids looked up below; a
        // missing id makes findViewById return null and the following calls throw.
        setContentView(R.layout.activity_english_book);
        Toolbar topToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(topToolBar);
        topToolBar.bringToFront();
        // The built-in title is hidden so that only the custom toolbar_title TextView shows the
        // subject name.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView mTitle = topToolBar.findViewById(R.id.toolbar_title);
        mTitle.setText(getString(R.string.sci));
        topToolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_name));
        topToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon behaves like the system back button and returns to the
                // previous screen.
                onBackPressed();
            }
        });
        // The ad loads only here, once per activity instance; a tap made before onAdLoaded fires
        // opens its chapter with no ad.
        loadInterstitialAd();
        RecyclerView rv = findViewById(R.id.rv_list);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rv.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(llm);
        // Row order sets the position each chapter reports to onNoteCLick, and sciencePdfview maps
        // those positions to titles and assets, so adding, removing or moving a row here must be
        // matched there. Example: Heat is the fourth row, position 3, and it opens science4.pdf.
        final ArrayList<Rv> rvList = new ArrayList<>();
        rvList.add(new Rv(R.drawable.blue,"1","Force"));
        rvList.add(new Rv(R.drawable.green,"2","Pressure"));
        rvList.add(new Rv(R.drawable.orange,"3","Energy"));
        rvList.add(new Rv(R.drawable.green,"4","Heat"));
        rvList.add(new Rv(R.drawable.purple,"5","Light"));
        rvList.add(new Rv(R.drawable.green,"6","Current Electricity and Magnetism"));
        rvList.add(new Rv(R.drawable.blue,"7","Classification of Elements"));
        rvList.add(new Rv(R.drawable.teal,"8","Chemical Reaction"));
        rvList.add(new Rv(R.drawable.orange,"9","Acid, Base and Salt"));
        rvList.add(new Rv(R.drawable.blue,"10","Some Gases"));
        rvList.add(new Rv(R.drawable.green,"11","Metals"));
        rvList.add(new Rv(R.drawable.orange,"12","Hydrocarbon and its Compound"));
        rvList.add(new Rv(R.drawable.pink,"13","Materials Used in Daily Life"));
        rvList.add(new Rv(R.drawable.teal,"14","Invertebrates"));
        rvList.add(new Rv(R.drawable.blue,"15","Human Nervous and Glandular Systems"));
        rvList.add(new Rv(R.drawable.green,"16","Blood Circulation in Human Body"));
        rvList.add(new Rv(R.drawable.pink,"17","Chromosome and Sex Determination"));
        rvList.add(new Rv(R.drawable.blue,"18","Asexual and Sexual Reproduction"));
        rvList.add(new Rv(R.drawable.orange,"19","Artificial Vegetative Propagation in Plants"));
        rvList.add(new Rv(R.drawable.green,"20","Heredity"));
        rvList.add(new Rv(R.drawable.purple,"21","Environmental Pollution and Management"));
        rvList.add(new Rv(R.drawable.teal,"22","History of the Earth"));
        rvList.add(new Rv(R.drawable.pink,"23","Climate Change and Atmosphere"));
        rvList.add(new Rv(R.drawable.blue,"24","The Earth in the Universe"));
        // Passing this as the listener connects the rows to onNoteCLick.
        RvAdapter adapter = new RvAdapter(rvList,this);
        rv.setAdapter(adapter);

    }

    /**
     * showInterstitialAd must run before any startChapter call because it sets adShowing, which
     * startChapter reads to decide whether to park the intent or start it now; in the reverse
     * order the chapter would open underneath the ad.
     */
    @Override
    public void onNoteCLick(final int position) {
        // The ad is shown first, and startChapter opens the PDF screen once the ad is dismissed.
        showInterstitialAd();
        // Each branch sends the position itself as a string, so position 0 carries "0" and
        // position 23 carries "23"; a position outside 0 to 23 matches no branch and opens
        // nothing, though the ad may still be shown.
        if(position == 0){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"0");
            startChapter(intent);
        }
        if(position == 1){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"1");
            startChapter(intent);
        }
        if(position == 2){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"2");
            startChapter(intent);
        }
        if(position == 3){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"3");
            startChapter(intent);
        }
        if(position == 4){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"4");
            startChapter(intent);
        }
        if(position == 5){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"5");
            startChapter(intent);
        }
        if(position == 6){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"6");
            startChapter(intent);
        }
        if(position == 7){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"7");
            startChapter(intent);
        }
        if(position == 8){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"8");
            startChapter(intent);
        }
        if(position == 9){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"9");
            startChapter(intent);
        }
        if(position == 10){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"10");
            startChapter(intent);
        }
        if(position == 11){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"11");
            startChapter(intent);
        }
        if(position == 12){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"12");
            startChapter(intent);
        }
        if(position == 13){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"13");
            startChapter(intent);
        }
        if(position == 14){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"14");
            startChapter(intent);
        }
        if(position == 15){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"15");
            startChapter(intent);
        }
        if(position == 16){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"16");
            startChapter(intent);
        }
        if(position == 17){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"17");
            startChapter(intent);
        }
        if(position == 18){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"18");
            startChapter(intent);
        }
        if(position == 19){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"19");
            startChapter(intent);
        }
        if(position == 20){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"20");
            startChapter(intent);
        }
        if(position == 21){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"21");
            startChapter(intent);
        }
        if(position == 22){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"22");
            startChapter(intent);
        }
        if(position == 23){
            Intent intent = new Intent(this,sciencePdfview.class);
            intent.putExtra(SCIPDF,"23");
            startChapter(intent);
        }

    }
    /**
     * Requests one interstitial asynchronously; the result arrives only through the two callbacks
     * below, so nothing can be shown before onAdLoaded.
     */
    private void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        // The full-screen callback is attached before any show, so each dismissal
                        // or show failure of this ad reaches the code that releases a parked
                        // chapter.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");
                                // Clearing the flag first means later taps start their chapters
                                // directly instead of waiting for a callback that will not come.
                                adShowing = false;
                                if (chapterIntent != null) startActivity(chapterIntent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                                // A failed show takes the same path as a dismissal, so a tap made
                                // while the show was pending still opens its chapter.
                                adShowing = false;
                                if (chapterIntent != null) startActivity(chapterIntent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Only onCreate calls loadInterstitialAd, so after this reset
                                // later taps find no ad and open chapters straight away.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // With no ad, showInterstitialAd only logs and leaves adShowing false, so
                        // startChapter starts each chapter at once.
                        mInterstitialAd = null;

                    }
                });
    }
    /**
     * Shows the ad only when one is loaded and counter is 1. adShowing is raised just before the
     * show so that the startChapter call that follows in onNoteCLick parks its intent. Example: a
     * loaded ad with counter 1 is shown and counter is set to 1 again; a null ad produces only a
     * log line.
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
        // Only the latest intent is kept, so a second tap while the ad is up replaces the first
        // chapter.
        if (adShowing) chapterIntent = intent; else startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating all_menu supplies the action_report item handled below; returning true makes
        // the menu appear.
        getMenuInflater().inflate(R.menu.all_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The report mail goes to the address in the emali string resource with a fixed subject,
        // and the chooser lets the user pick the sending app; the item is still passed to super
        // afterwards.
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
