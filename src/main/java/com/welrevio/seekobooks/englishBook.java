/*
 * Lists the twenty chapters of the English book and opens the tapped one in englishPdfview,
 * showing a full-screen interstitial ad first when one has loaded. onCreate sets up the toolbar,
 * starts the ad load and fills the list. Each tap reaches onNoteCLick, which calls
 * showInterstitialAd and then startChapter. The shared fields adShowing and chapterIntent hold the
 * chosen chapter while the ad is on screen, and the ad's dismiss or failed-show callback starts it
 * afterwards. A toolbar menu item opens an email chooser for reports.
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
 * Taps on list rows arrive through the adapter's OnNoteClickListener interface, which this
 * activity implements.
 */
public class englishBook extends AppCompatActivity implements RvAdapter.RvViewHolder.OnNoteClickListener {

    /**
     * Key of the Intent extra that carries the chapter index as text; englishPdfview reads it
     * through this same constant, so sender and receiver stay in step.
     */
    public static final String ENGLISHPDF = "english";
    /**
     * Set by onAdLoaded and cleared once the ad is shown or fails to load; while it is null,
     * showInterstitialAd only logs and the tapped chapter opens at once.
     */
    InterstitialAd mInterstitialAd;
    private static final String TAG = "inter";
    int counter=1;
    /** True from the ad's show until it closes; a chapter tapped then waits in chapterIntent. */
    boolean adShowing;
    /**
     * Chapter Intent held by startChapter while adShowing is true; the ad's dismiss and
     * failed-show callbacks start it.
     */
    Intent chapterIntent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_book);
        Toolbar toolbar= findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Raises the toolbar above its sibling views in the layout so they cannot cover it.
        toolbar.bringToFront();
        // The default activity title is hidden so that only the toolbar_title TextView, filled
        // from R.string.eng next, shows a heading.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        mTitle.setText(getString(R.string.eng));
        // The navigation icon behaves like the back key and leaves this screen.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_name));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The load is asynchronous, so taps made before it finishes find mInterstitialAd still
        // null and open their chapter directly.
        loadInterstitialAd();
        RecyclerView rv_list=findViewById(R.id.rv_list);
        rv_list.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        LinearLayoutManager mlayoutManager=new LinearLayoutManager(this);
        mlayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(mlayoutManager);
        // Entry order must match onNoteCLick and englishPdfview: the entry at 0-based index N is
        // sent as the string "N" and opens eng(N+1).pdf under the same title. Example: "Reporting
        // Commands" is at index 3, travels as "3" and loads eng4.pdf titled "Reporting Commands".
        ArrayList<Rv> item=new ArrayList<>();
        item.add(new Rv(R.drawable.blue,"1","Giving, Withholding and Reporting Permission"));
        item.add(new Rv(R.drawable.green,"2","Reporting Statement"));
        item.add(new Rv(R.drawable.orange,"3","Reporting Question"));
        item.add(new Rv(R.drawable.pink,"4","Reporting Commands"));
        item.add(new Rv(R.drawable.teal,"5","Giving Advice and Warnings"));
        item.add(new Rv(R.drawable.purple,"6","Expressing Conditions (I)"));
        item.add(new Rv(R.drawable.green,"7","Expressing Conditions (II)"));
        item.add(new Rv(R.drawable.blue,"8","Asking for Reasons, Purposes and their Responces"));
        item.add(new Rv(R.drawable.teal,"9","Expressing Unexpected Results"));
        item.add(new Rv(R.drawable.pink,"10","Describing Events"));
        item.add(new Rv(R.drawable.green,"11","Expressing Preferences"));
        item.add(new Rv(R.drawable.orange,"12","Talking about Personal Experience"));
        item.add(new Rv(R.drawable.blue,"13","Talking about the Past (I): Narrating Past Events"));
        item.add(new Rv(R.drawable.pink,"14","Talking about the Past (II): Interrupted Continuous Action"));
        item.add(new Rv(R.drawable.green,"15","Talking about the Past (III): Comparing Past and Presents"));
        item.add(new Rv(R.drawable.purple,"16","Confirming and Denying"));
        item.add(new Rv(R.drawable.orange,"17","Agreeing and Disagreeing"));
        item.add(new Rv(R.drawable.teal,"18","Indicating Time and Motions"));
        item.add(new Rv(R.drawable.purple,"19","Interpreting Tables and Charts"));
        item.add(new Rv(R.drawable.green,"20","Answers of the Riddles and Glossary"));


        // Passing this activity as the listener is what routes row taps to onNoteCLick.
        RvAdapter rvAdapter= new RvAdapter(item,this);
        rv_list.setAdapter(rvAdapter);
    }

    @Override
    public void onNoteCLick(int position) {
        // The ad is shown before the viewer starts; startChapter holds the viewer until it closes.
        // Positions outside 0..19 still reach this call but start no activity.
        showInterstitialAd();
        // Each branch differs only in the extra: position N becomes the string "N". Example:
        // position 12 sends "12", which englishPdfview turns into eng13.pdf.
        if(position==0) {
            Intent intent = new Intent(this, englishPdfview.class);
            intent.putExtra(ENGLISHPDF, "0");
            startChapter(intent);
        }
        if(position==1) {
            Intent intent = new Intent(this, englishPdfview.class);
            intent.putExtra(ENGLISHPDF, "1");
            startChapter(intent);
        }
        if(position==2) {
            Intent intent = new Intent(this, englishPdfview.class);
            intent.putExtra(ENGLISHPDF, "2");
            startChapter(intent);
        }
        if(position==3) {
            Intent intent = new Intent(this, englishPdfview.class);
            intent.putExtra(ENGLISHPDF, "3");
            startChapter(intent);
        }
        if(position==4) {
            Intent intent = new Intent(this, englishPdfview.class);
            intent.putExtra(ENGLISHPDF, "4");
            startChapter(intent);
        }
        if(position==5) {
            Intent intent = new Intent(this, englishPdfview.class);
            intent.putExtra(ENGLISHPDF, "5");
            startChapter(intent);
        }
        if(position==6) {
            Intent intent = new Intent(this, englishPdfview.class);
            intent.putExtra(ENGLISHPDF, "6");
            startChapter(intent);
        }
        if(position==7) {
            Intent intent = new Intent(this, englishPdfview.class);
            intent.putExtra(ENGLISHPDF, "7");
            startChapter(intent);
        }
        if(position==8) {
            Intent intent = new Intent(this, englishPdfview.class);
            intent.putExtra(ENGLISHPDF, "8");
            startChapter(intent);
        }
        if(position==9) {
            Intent intent = new Intent(this, englishPdfview.class);
            intent.putExtra(ENGLISHPDF, "9");
            startChapter(intent);
        }
        if(position==10) {
            Intent intent = new Intent(this, englishPdfview.class);
            intent.putExtra(ENGLISHPDF, "10");
            startChapter(intent);
        }
        if(position==11) {
            Intent intent = new Intent(this, englishPdfview.class);
            intent.putExtra(ENGLISHPDF, "11");
            startChapter(intent);
        }
        if(position==12) {
            Intent intent = new Intent(this, englishPdfview.class);
            intent.putExtra(ENGLISHPDF, "12");
            startChapter(intent);
        }
        if(position==13) {
            Intent intent = new Intent(this, englishPdfview.class);
            intent.putExtra(ENGLISHPDF, "13");
            startChapter(intent);
        }
        if(position==14) {
            Intent intent = new Intent(this, englishPdfview.class);
            intent.putExtra(ENGLISHPDF, "14");
            startChapter(intent);
        }
        if(position==15) {
            Intent intent = new Intent(this, englishPdfview.class);
            intent.putExtra(ENGLISHPDF, "15");
            startChapter(intent);
        }
        if(position==16) {
            Intent intent = new Intent(this, englishPdfview.class);
            intent.putExtra(ENGLISHPDF, "16");
            startChapter(intent);
        }
        if(position==17) {
            Intent intent = new Intent(this, englishPdfview.class);
            intent.putExtra(ENGLISHPDF, "17");
            startChapter(intent);
        }
        if(position==18) {
            Intent intent = new Intent(this, englishPdfview.class);
            intent.putExtra(ENGLISHPDF, "18");
            startChapter(intent);
        }
        if(position==19) {
            Intent intent = new Intent(this, englishPdfview.class);
            intent.putExtra(ENGLISHPDF, "19");
            startChapter(intent);
        }

    }
    /**
     * Requests one interstitial ad and, when it arrives, attaches the callbacks that release a
     * chapter held during the ad. It runs only from onCreate, so each creation of this activity
     * makes one load attempt.
     */
    private void loadInterstitialAd() {

        // A default request with no extra settings.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Exactly one of the two callbacks below runs later; until then mInterstitialAd keeps its
        // previous value, which is null on the first load.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The full-screen callback is attached before any show can happen, so a
                        // dismiss or a failed show always reaches the held chapter.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                // adShowing is cleared before the chapter starts, so any later tap
                                // goes straight through startChapter.
                                adShowing = false;
                                // chapterIntent can be null here when the tap that showed the ad
                                // had a position outside 0..19, because no startChapter call
                                // followed it.
                                if (chapterIntent != null) startActivity(chapterIntent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                                // The same recovery as a dismiss: a failed show still opens the
                                // tapped chapter, and adShowing does not stay true.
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
                        // With no stored ad, showInterstitialAd leaves adShowing false, so every
                        // later tap opens its chapter directly; nothing here starts another load.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Shows the stored ad only when one is present. The chapter that onNoteCLick then opens waits
     * in startChapter until the ad closes.
     */
    private void showInterstitialAd() {
        if (mInterstitialAd != null) {
            if(counter==1) {
                // adShowing must be true before show() is called, because onNoteCLick calls
                // startChapter right after this method returns, and that call has to hold the
                // Intent rather than start it beneath the ad.
                adShowing = true;
                mInterstitialAd.show(this);
                counter = 1;
            }else
                counter++;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /** Starts the tapped chapter now, or once the ad on screen closes. */
    private void startChapter(Intent intent) {
        // This depends on onNoteCLick calling showInterstitialAd first. In the other order,
        // adShowing would still be false and the chapter would open underneath the ad.
        if (adShowing) chapterIntent = intent; else startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the inflated all_menu.
        getMenuInflater().inflate(R.menu.all_menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.action_report) {
            // Builds an email report and lets the user choose the app through a chooser. The
            // recipient comes from the R.string.emali resource, and the subject line is fixed.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setData(Uri.parse("mailto:"));
            String[] to = {getString(R.string.emali)};

            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, to);
            intent.putExtra(Intent.EXTRA_SUBJECT, "SEE Ko Books(Report)");
            startActivity(Intent.createChooser(intent, "Report Via"));
        }
        // Every selection, including the report item, also goes to the superclass, and its result
        // is what this method returns.
        return super.onOptionsItemSelected(item);
    }

}
