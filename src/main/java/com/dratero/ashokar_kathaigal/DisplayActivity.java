/*
 * Shows one page of a story book from the app's assets and lets the reader turn pages with buttons
 * or horizontal swipes. The page is styled from saved preferences. The current page, title and
 * every setting are stored as strings in one SharedPreferences file: values are written through
 * SetSpData and read back through GetSpData, so ReadFile saves the page before the display helpers
 * read it. Page turns look up titles in an in-memory index built in onCreate. A reward-points
 * counter in the same preferences decides whether interstitial ads are loaded and shown, and each
 * page turn spends one point. The drawer menu opens other screens, changes the font size, or hands
 * off to share and store intents.
 */
package com.dratero.ashokar_kathaigal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class DisplayActivity extends AppCompatActivity implements SimpleGestureFilter.SimpleGestureListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Shared by the three AddClickEvent methods, which each overwrite it with their own button, so
     * after onCreate it holds the More button.
     */
    Button button;
    /**
     * Both preference references are reassigned on every helper call, so they carry no state from
     * one call to the next.
     */
    SharedPreferences sh_Pref;
    SharedPreferences.Editor toEdit;

    private SimpleGestureFilter detector;
    /**
     * Position i holds the entry for page i+1, which NextPage and PreviousPage rely on when they
     * index with the page number minus one.
     */
    ArrayList<DataModel> pageNavigationArrayList;
    /**
     * Holds the entry most recently looked up by a page turn.
     */
    DataModel pageNavigationDataModel;
    private AdView mAdView;
    /**
     * Loaded and shown only while RewardPoints is zero or negative.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        // Must run before anything below parses a preference, because on first launch it seeds the
        // numeric keys that GetSpData would otherwise answer with the non-numeric default "Test".
        AddAppSettings();
        // The completion callback is empty, and no ad request below waits for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));
        // The string test matches the seeded "0" without parsing, and the parse covers negative
        // balances. A positive balance such as "3" skips loading altogether.
        if(GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints"))<0) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            // Shows only if an ad is already loaded at this moment; otherwise a loaded ad is shown
            // later by NextPage or PreviousPage.
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });

        // Each callback below requests a fresh interstitial while the reader has no points, so one
        // is ready for the next page turn. Once points are positive, no reload is made.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if(GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints"))<0) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }

            @Override
            public void onAdOpened() {
                if(GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints"))<0) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }

            @Override
            public void onAdLeftApplication() {
                if(GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints"))<0) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }

            @Override
            public void onAdClosed() {
                if(GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints"))<0) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);

        // The drawer icon is tinted with the saved font colour, so it stays readable on the
        // toolbar, which SetBGColor paints with the saved background colour.
        toolbar.setNavigationIcon(
                DrawableHelper.withContext(this)
                        .withColor(Math.round(Integer.parseInt(GetSpData("FontColor"))))
                        .withDrawable(getResources().getDrawable(R.drawable.ic_menu_black_24dp))
                        .tint()
                        .get()
        );
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar icon to opening and closing the drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Built before any page turn can index into it.
        BuildNavigationIndex();

        // Extras from the caller take priority over the page saved in preferences and are used once,
        // so a recreate keeps the page turned to. Without extras, the last page read is reopened.
        if (getIntent().getExtras() == null) {
            ReadFile(GetSpData("PageNo"), GetSpData("Title"));
        } else {
            SetSpData("Title", getIntent().getExtras().getString("Title"));
            SetSpData("PageNo", getIntent().getExtras().getString("PageNo"));
            getIntent().replaceExtras((Bundle) null);
            ReadFile(GetSpData("PageNo"), GetSpData("Title"));
        }

        // Must exist before touches reach dispatchTouchEvent, which hands every event to it.
        detector = new SimpleGestureFilter(this, this);
        // Writes two fixed entries every time onCreate runs.
        sharedPrefernces();
        AddClickEventOnNextButton();
        AddClickEventOnPreviousButton();
        AddClickEventOnMoreButton();

    }


    public void sharedPrefernces() {
        // All the preference helpers share the "InAppData" file.
        sh_Pref = getSharedPreferences("InAppData", MODE_PRIVATE);
        toEdit = sh_Pref.edit();
        toEdit.putString("Username", "TestUN");
        toEdit.putString("Password", "TestPWD");
        toEdit.commit();
    }

    /**
     * Every value is stored as a string, so callers convert numbers with toString and parse them
     * back on read. commit writes synchronously before returning.
     */
    public void SetSpData(String FieldToSet, String DataToSet) {
        sh_Pref = getSharedPreferences("InAppData", MODE_PRIVATE);
        toEdit = sh_Pref.edit();
        toEdit.putString(FieldToSet, DataToSet);
        toEdit.commit();
    }

    /**
     * A missing key yields "Test", so numeric keys can be parsed only after AddAppSettings has
     * seeded them.
     */
    public String GetSpData(String FieldToRetrieve) {
        sh_Pref = getSharedPreferences("InAppData", MODE_PRIVATE);
        return sh_Pref.getString(FieldToRetrieve, "Test");
    }

    public void AddAppSettings() {
        sh_Pref = getSharedPreferences("InAppData", MODE_PRIVATE);
        // A missing PageNo marks the first launch. All defaults are written only then, so later
        // launches keep whatever the reader changed. The colours -1 and -16777216 are opaque white
        // and opaque black in ARGB, and RewardPoints "0" means ads are active.
        if (!sh_Pref.contains("PageNo")) {
            SetSpData("Title", getString(R.string.sp_first_title));
            SetSpData("PageNo", "1");
            SetSpData("FontSize", "18");
            SetSpData("FontSizeSpinnerIndex", "2");
            SetSpData("FontColor", "-1");
            SetSpData("BGColor", "-16777216");
            SetSpData("ReadModeSpinnerIndex", "0");
            SetSpData("FontFormatSpinnerIndex", "0");
            SetSpData("RewardPoints", "0");
            SetSpData("FreeRewarded", "0");
        }
    }

    /**
     * For page 5 this looks for assets C_5.txt and C_5S.txt. Page and title are saved first
     * because SetDisplayTitle and SetPageNo read them back from preferences rather than from the
     * parameters.
     */
    public void ReadFile(String displayPageNo, String displayTitle) {
        String storyFileName = "C_" + displayPageNo + ".txt";
        String storySummaryFileName = "C_" + displayPageNo + "S.txt";
        SetSpData("PageNo", displayPageNo);
        SetSpData("Title", displayTitle);
        SetDisplayTitle();
        SetPageNo();
        ReadTextLineByLine(storyFileName, storySummaryFileName);
        // The stored size, colours and style are reapplied on every page, so each page shows the
        // current settings.
        float size = Float.parseFloat(GetSpData("FontSize"));
        SetFont(size);
        int color = Integer.parseInt(GetSpData("FontColor"));
        SetFontColor(color);
        int bgColor = Integer.parseInt(GetSpData("BGColor"));
        SetBGColor(bgColor);
        SetFontFormat();
    }


    /**
     * The size is stored rounded to a whole number but applied unrounded, in dip. For example,
     * 19.6 would be stored as "20" yet shown at 19.6. Callers step by whole numbers, so both
     * normally match.
     */
    public void SetFont(Float font) {
        Integer roundSize = Math.round(font);
        SetSpData("FontSize", roundSize.toString());

        TextView tvContent = findViewById(R.id.txtDisplayContent);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, font);
    }

    public void SetFontColor(int color) {
        // The saved colour is applied to the content, the title, the toolbar title and the page
        // number, so all visible text shares one colour.
        Integer roundColor = Math.round((float) color);
        SetSpData("FontColor", roundColor.toString());

        TextView tvContent = findViewById(R.id.txtDisplayContent);
        tvContent.setTextColor(roundColor);

        TextView tvTitle = findViewById(R.id.txtDisplayTitle);
        tvTitle.setTextColor(roundColor);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(roundColor);

        TextView tvPageNo = findViewById(R.id.tvPageNo);
        tvPageNo.setTextColor(roundColor);
    }

    /**
     * The background colour is applied to the content layout, the drawer and the toolbar, so they
     * read as one surface.
     */
    public void SetBGColor(int color) {
        Integer roundBGColor = Math.round((float) color);
        SetSpData("BGColor", roundBGColor.toString());

        RelativeLayout rlBackground = findViewById(R.id.layout_background);
        rlBackground.setBackgroundColor(roundBGColor);

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.setBackgroundColor(roundBGColor);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(roundBGColor);
    }

    public void SetFontFormat() {
        TextView tvDisplayContent = findViewById(R.id.txtDisplayContent);
        TextView tvDisplayTitle = findViewById(R.id.txtDisplayTitle);
        int positionedFontFormat;
        // Maps the stored spinner index to a number. Any other string becomes -1, which matches no
        // case in the next switch, so the typefaces stay as they were.
        switch (GetSpData("FontFormatSpinnerIndex")) {
            case "0":
                positionedFontFormat = 0;
                break;
            case "1":
                positionedFontFormat = 1;
                break;
            case "2":
                positionedFontFormat = 2;
                break;
            case "3":
                positionedFontFormat = 3;
                break;
            case "4":
                positionedFontFormat = 4;
                break;
            default:
                positionedFontFormat = -1;
                break;
        }
        switch (positionedFontFormat) {
            // Indexes 0 and 4 give the same result: normal content and a bold title. A null family
            // with a style keeps the default family in that style.
            case 0:
                tvDisplayContent.setTypeface(null, Typeface.NORMAL);
                tvDisplayTitle.setTypeface(null, Typeface.BOLD);
                break;
            case 1:
                tvDisplayContent.setTypeface(null, Typeface.BOLD);
                tvDisplayTitle.setTypeface(null, Typeface.BOLD);
                break;
            case 2:
                tvDisplayContent.setTypeface(null, Typeface.ITALIC);
                tvDisplayTitle.setTypeface(null, Typeface.ITALIC);
                break;
            case 3:
                tvDisplayContent.setTypeface(null, Typeface.BOLD_ITALIC);
                tvDisplayTitle.setTypeface(null, Typeface.BOLD_ITALIC);

                break;
            case 4:
                tvDisplayContent.setTypeface(null, Typeface.NORMAL);
                tvDisplayTitle.setTypeface(null, Typeface.BOLD);
                break;
        }
    }

    public void SetDisplayTitle() {
        TextView tvTitle = findViewById(R.id.txtDisplayTitle);
        tvTitle.setText(GetSpData("Title"));
        // The title size is fixed at 30 dip and does not follow the FontSize setting.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
    }

    public void SetPageNo() {
        TextView tvPageNo = findViewById(R.id.tvPageNo);
        tvPageNo.setText(GetSpData("PageNo"));
        // The page number is fixed at 20 dip.
        tvPageNo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
    }

    public void NextPage() {
        Integer pageNoInt = Integer.parseInt(GetSpData("PageNo"));
        // The last page comes from the total_page_count resource. It must not exceed the 33
        // entries in the navigation index, or the next lookup would run past the list.
        if (pageNoInt == Integer.parseInt(getResources().getString(R.string.total_page_count))) {
            Toast.makeText(this, "Sorry, You Are At The End Of The Book", Toast.LENGTH_SHORT).show();
        } else {
            Integer storyNoInt = pageNoInt + 1;
            // Example: from page 9, storyNoInt is 10, and index 9 holds the entry for page "10".
            pageNavigationDataModel = pageNavigationArrayList.get(storyNoInt - 1);
            ReadFile(storyNoInt.toString(), pageNavigationDataModel.getTitle());
            ((ScrollView) findViewById(R.id.scrollViewDisplay)).smoothScrollTo(0, 0);
        }
        // The ad check and the point spend run even when the page did not change because the
        // reader is at the end.
        if(GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints"))<0) {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()){
                mInterstitialAd.show();
            }
        }
        // The ad check comes before the decrement. With 1 point, this turn shows no ad and leaves
        // 0, and the next turn shows an ad if one is loaded. A positive count never drops below
        // zero here.
        if(Integer.parseInt(GetSpData("RewardPoints"))>0) {
            SetSpData("RewardPoints", Integer.toString(Integer.parseInt(GetSpData("RewardPoints")) - 1));
        }
    }

    public void PreviousPage() {
        Integer pageNoInt = Integer.parseInt(GetSpData("PageNo"));
        // Page 1 is the first page, stored at index 0 of the navigation list.
        if (pageNoInt == 1) {
            Toast.makeText(this, "Sorry, You Are At The Beginning Of The Book", Toast.LENGTH_SHORT).show();
        } else {
            Integer storyNoInt = pageNoInt - 1;
            // Example: from page 10, storyNoInt is 9, and index 8 holds the entry for page "9".
            pageNavigationDataModel = pageNavigationArrayList.get(storyNoInt - 1);
            ReadFile(storyNoInt.toString(), pageNavigationDataModel.getTitle());
            ((ScrollView) findViewById(R.id.scrollViewDisplay)).smoothScrollTo(0, 0);
        }
        // As in NextPage, the ad check and the point spend run even at the first page, when no
        // page was turned.
        if(GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints"))<0) {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()){
                mInterstitialAd.show();
            }
        }
        if(Integer.parseInt(GetSpData("RewardPoints"))>0) {
            SetSpData("RewardPoints", Integer.toString(Integer.parseInt(GetSpData("RewardPoints")) - 1));
        }
    }

    public void MoreApps() {
        // Opens the store search page through whichever app handles ACTION_VIEW for the link.
        Intent launch = new Intent(Intent.ACTION_VIEW);
        launch.setData(Uri.parse("https://play.google.com/store/search?q=pub:examplepublisher&c=apps"));
        startActivity(launch);
    }

    /**
     * Each AddClickEvent method wires one button to the same method that the matching swipe uses,
     * so buttons and gestures behave alike.
     */
    public void AddClickEventOnNextButton() {
        button = findViewById(R.id.btnNext);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NextPage();
            }
        });
    }

    public void AddClickEventOnPreviousButton() {
        button = findViewById(R.id.btnPrevious);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreviousPage();
            }
        });
    }

    public void AddClickEventOnMoreButton() {
        button = findViewById(R.id.btnMore);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreApps();
            }
        });
    }

    /**
     * First probes whether the full story asset opens, and uses the summary asset instead if it
     * does not. The chosen file is then filtered line by line into the content view.
     */
    public void ReadTextLineByLine(String storyFileName, String storySummaryFileName) {
        String line;
        StringBuilder fileContent = new StringBuilder();
        TextView tvContent = findViewById(R.id.txtDisplayContent);
        try {
            boolean summaryRequired = true;
            // Fall back to the summary file when the full story asset is missing
            try{
                // The probe stream is closed straight away; it only decides which file name to
                // read.
                InputStream iStream = getAssets().open(storyFileName);
                iStream.close();
                summaryRequired = false;
            }
            catch(Exception ex){

            }
            if(summaryRequired)
                storyFileName = storySummaryFileName;
            InputStream storyStream = getAssets().open(storyFileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(storyStream));
            // The first line of each asset is read and discarded before the loop.
            reader.readLine();
            while ((line = reader.readLine()) != null) {
                // Blank lines are dropped, and so is any line containing the
                // story_title_manipulation_text resource string.
                if (line.contains(getString(R.string.story_title_manipulation_text)) || line.equals("")) {

                } else {
                    // Example: the lines "Heading", "", "A", "B" become "\n\t\tA\n\n\t\tB\n",
                    // giving tab-indented paragraphs separated by a blank line.
                    fileContent.append("\n");
                    fileContent.append("\t\t" + line);
                    fileContent.append("\n");
                }


            }
            reader.close();
            // The text is set only after the whole file has been read. On an IOException, the
            // previous page's text stays in view while the title and page number already show the
            // new page.
            tvContent.setText(fileContent.toString());
        } catch (IOException ex) {
        }
    }

    /**
     * Reads all of C_1.txt into the content view in one buffer sized by available(), with no line
     * filtering and no summary fallback.
     */
    public void ReadText() {
        AssetManager assetManager = getAssets();
        TextView tvContent = findViewById(R.id.txtDisplayContent);
        {
            try {


                InputStream content = assetManager.open("C_1.txt");
                byte[] buffer = new byte[content.available()];
                content.read(buffer);
                content.close();
                tvContent.setText(new String(buffer));

            } catch (IOException ex) {
            }
        }
    }

    /**
     * Every touch goes to the gesture filter first and then through normal dispatch, so the
     * buttons and the scroll view still receive it.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onSwipe(int direction) {
        switch (direction) {
            // A left swipe turns forward and a right swipe turns back. Up and down are ignored.
            case SimpleGestureFilter.SWIPE_LEFT:
                NextPage();
                break;
            case SimpleGestureFilter.SWIPE_RIGHT:
                PreviousPage();
                break;
        }
    }

    /**
     * Double taps have no effect.
     */
    @Override
    public void onDoubleTap() {

    }


    /**
     * Titles repeat because one chapter spans several pages. For example, pages 2 to 9 share the
     * first chapter's title. The third argument is empty in every entry.
     */
    public void BuildNavigationIndex() {
        pageNavigationArrayList = new ArrayList<DataModel>();
        pageNavigationArrayList.add(new DataModel("பதிப்புரை", "1", ""));
        pageNavigationArrayList.add(new DataModel("1. துன்பம் போக்கும் அன்பர்", "2", ""));
        pageNavigationArrayList.add(new DataModel("1. துன்பம் போக்கும் அன்பர்", "3", ""));
        pageNavigationArrayList.add(new DataModel("1. துன்பம் போக்கும் அன்பர்", "4", ""));
        pageNavigationArrayList.add(new DataModel("1. துன்பம் போக்கும் அன்பர்", "5", ""));
        pageNavigationArrayList.add(new DataModel("1. துன்பம் போக்கும் அன்பர்", "6", ""));
        pageNavigationArrayList.add(new DataModel("1. துன்பம் போக்கும் அன்பர்", "7", ""));
        pageNavigationArrayList.add(new DataModel("1. துன்பம் போக்கும் அன்பர்", "8", ""));
        pageNavigationArrayList.add(new DataModel("1. துன்பம் போக்கும் அன்பர்", "9", ""));
        pageNavigationArrayList.add(new DataModel("2. ஐயம் தீர்க்கும் ஆசான்", "10", ""));
        pageNavigationArrayList.add(new DataModel("2. ஐயம் தீர்க்கும் ஆசான்", "11", ""));
        pageNavigationArrayList.add(new DataModel("2. ஐயம் தீர்க்கும் ஆசான்", "12", ""));
        pageNavigationArrayList.add(new DataModel("2. ஐயம் தீர்க்கும் ஆசான்", "13", ""));
        pageNavigationArrayList.add(new DataModel("3. மூத்தோரைப் போற்று", "14", ""));
        pageNavigationArrayList.add(new DataModel("3. மூத்தோரைப் போற்று", "15", ""));
        pageNavigationArrayList.add(new DataModel("3. மூத்தோரைப் போற்று", "16", ""));
        pageNavigationArrayList.add(new DataModel("3. மூத்தோரைப் போற்று", "17", ""));
        pageNavigationArrayList.add(new DataModel("3. மூத்தோரைப் போற்று", "18", ""));
        pageNavigationArrayList.add(new DataModel("3. மூத்தோரைப் போற்று", "19", ""));
        pageNavigationArrayList.add(new DataModel("3. மூத்தோரைப் போற்று", "20", ""));
        pageNavigationArrayList.add(new DataModel("4. அன்பு வளர்க்கும் அண்ணல்", "21", ""));
        pageNavigationArrayList.add(new DataModel("4. அன்பு வளர்க்கும் அண்ணல்", "22", ""));
        pageNavigationArrayList.add(new DataModel("4. அன்பு வளர்க்கும் அண்ணல்", "23", ""));
        pageNavigationArrayList.add(new DataModel("4. அன்பு வளர்க்கும் அண்ணல்", "24", ""));
        pageNavigationArrayList.add(new DataModel("4. அன்பு வளர்க்கும் அண்ணல்", "25", ""));
        pageNavigationArrayList.add(new DataModel("4. அன்பு வளர்க்கும் அண்ணல்", "26", ""));
        pageNavigationArrayList.add(new DataModel("4. அன்பு வளர்க்கும் அண்ணல்", "27", ""));
        pageNavigationArrayList.add(new DataModel("4. அன்பு வளர்க்கும் அண்ணல்", "28", ""));
        pageNavigationArrayList.add(new DataModel("4. அன்பு வளர்க்கும் அண்ணல்", "29", ""));
        pageNavigationArrayList.add(new DataModel("4. அன்பு வளர்க்கும் அண்ணல்", "30", ""));
        pageNavigationArrayList.add(new DataModel("4. அன்பு வளர்க்கும் அண்ணல்", "31", ""));
        pageNavigationArrayList.add(new DataModel("4. அன்பு வளர்க்கும் அண்ணல்", "32", ""));
        pageNavigationArrayList.add(new DataModel("4. அன்பு வளர்க்கும் அண்ணல்", "33", ""));
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Otherwise it finishes this screen and navigates up to
        // MainActivity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            NavUtils.navigateUpTo(this, new Intent(this, MainActivity.class));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No option items are handled here, so the superclass decides.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each branch either starts another screen, changes the font size or starts an external
        // intent. The drawer is closed afterwards for every item.
        int id = item.getItemId();
        if (id == R.id.all_chapters) {
            Intent i = new Intent(DisplayActivity.this, IndexActivity.class);
            // With CLEAR_TOP, an IndexActivity already in the task is brought forward and the
            // activities above it are removed.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else if (id == R.id.settings) {
            Intent i = new Intent(DisplayActivity.this, SettingActivity.class);
            startActivity(i);
        } else if (id == R.id.font_increase) {
            // Steps by 2 within the font_max and font_min resources, for example from 18 to 20.
            // The check compares the current size before the step is added.
            if(Float.parseFloat(GetSpData("FontSize"))<Float.parseFloat(getResources().getString(R.string.font_max))){
                SetFont(Float.parseFloat(GetSpData("FontSize")) + 2);
            }
        } else if (id == R.id.font_decrease) {
            if(Float.parseFloat(GetSpData("FontSize"))>Float.parseFloat(getResources().getString(R.string.font_min))){
                SetFont(Float.parseFloat(GetSpData("FontSize")) - 2);
            }
        } else if (id == R.id.get_reward) {
            Intent i = new Intent(DisplayActivity.this, RewardActivity.class);
            startActivity(i);
        } else if (id == R.id.share_app) {
            ShareApp();
        } else if (id == R.id.rate_app) {
            launchMarket();
        } else if (id == R.id.more_app) {
            // Does the same as MoreApps.
            Intent launch = new Intent(Intent.ACTION_VIEW);
            launch.setData(Uri.parse("https://play.google.com/store/search?q=pub:examplepublisher&c=apps"));
            startActivity(launch);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning false leaves the tapped item unmarked as selected in the drawer.
        return false;
    }

    public void ShareApp() {
        String text = getString(R.string.app_description);
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // The shared text is the app description, a newline, and the store link to this package.
        share.putExtra(Intent.EXTRA_TEXT, text + "\n" + "http://play.google.com/store/apps/details?id=com.dratero.ashokar_kathaigal");
        share.setType("text/plain");
        startActivity(share);
    }

    private void launchMarket() {
        // The market scheme is opened by an installed store app. If none can handle it,
        // ActivityNotFoundException is caught and a toast is shown instead.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " Sorry, Not able to open App Page on Play Store.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated, so the toolbar shows no option items.
        return true;
    }

}
