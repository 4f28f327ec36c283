/*
 * Lists the quotes returned by DatabaseHelper.getHamwWtakan2 for the "_id" and "zhmaray_bash"
 * extras in a vertical RecyclerView through NawrokHamw_Adapter, which also receives that id and
 * the image file name from "nawy_file_inass". The first quote of the list is kept in wtakan, the
 * object doShare reads. The share, page and clipboard helpers repeat those of ActivityNawarok, and
 * the same keep-screen-on timer runs: onResume sets the flag and posts clearScreenOn ten minutes
 * out, onUserInteraction restarts it and onPause cancels it.
 */
package prinefen.wtaynawdaran.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;

import prinefen.wtaynawdaran.R;
import prinefen.wtaynawdaran.adapter.NawrokHamw_Adapter;
import prinefen.wtaynawdaran.complex.RoundImage;
import prinefen.wtaynawdaran.database.DatabaseHelper;
import prinefen.wtaynawdaran.model.NawarokBabatakan;
import prinefen.wtaynawdaran.model.Wtakan;

public class ActivityNawarokHamw extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read from the "_id" extra and passed both to the database query and to the adapter.
     */
    public int ID;
    private DatabaseHelper db;
    private Wtakan wtakan;
    /**
     * Second argument of getHamwWtakan2, read from the "zhmaray_bash" extra.
     */
    private int zhmaraybabatakani;
    private RoundImage roundedImage;
    /**
     * Image file name forwarded unchanged to the adapter.
     */
    private String wena;
    private ArrayList<Wtakan> wta_array = new ArrayList<Wtakan>();
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private ArrayList<NawarokBabatakan> NawarokbabatArrayList;
    private NawrokHamw_Adapter nawarokBabatAdapter;
    private String Babatakan_nawarok_wta;
    private String Babatakan_nawy_nawdar;
    private Typeface KurdishTypeface;
    private String prefKurdishFontTypeface;
    SharedPreferences sharedPreferences;
    String facebookUrl = "https://www.facebook.com/examplepage";
    /**
     * Multiplied by 1000L where posted, giving 600000 ms.
     */
    private static final int SCREEN_TIMEOUT = 600; // 10 minutes, in seconds
    private boolean keepScreenOn;
    private SharedPreferences sharedPrefs;
    /**
     * Posted on mHandler; clears the keep-screen-on flag when the countdown runs out.
     */
    private Runnable clearScreenOn = new Runnable() {
        @Override
        public void run() {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    };
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_nawarok_babat);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The font asset path comes from the default shared preferences under a key from string
        // resources, with a resource fallback.
        prefKurdishFontTypeface = sharedPreferences.getString(getBaseContext().getResources()
                        .getString(R.string.rekxstn_font_kurdish_typeface),
                getBaseContext().getString(R.string.rekxstn_font_kurdish_typeface_haramaky));
        if (KurdishTypeface == null) {
            KurdishTypeface = Typeface.createFromAsset(getBaseContext().getAssets(), prefKurdishFontTypeface);
        }
        db = new DatabaseHelper(this);
        // The intent must carry extras; with a null Bundle the getInt below throws
        // NullPointerException.
        Bundle extras = getIntent().getExtras();
        ID = extras.getInt("_id");
        zhmaraybabatakani = extras.getInt("zhmaray_bash");
        wena = extras.getString("nawy_file_inass");// هێنانی شوێنەی وێنەی خاوەنی نەورۆکەکە
        Babatakan_nawarok_wta = extras.getString("nawarok_wta");
        Babatakan_nawy_nawdar = extras.getString("nawy_nawdar");

        // The query runs on the UI thread during onCreate; get(0) throws IndexOutOfBoundsException
        // if it returns an empty list.
        wta_array = getNawarokBabat(ID,zhmaraybabatakani);
        wtakan = wta_array.get(0);

        mRecyclerView = findViewById(R.id.recycler_nawarok_babat_view);
        // The adapter is built before the layout manager is set; both must be in place before the
        // first layout pass.
        nawarokBabatAdapter = new NawrokHamw_Adapter(wta_array, this,ID,wena);
        mRecyclerView.setAdapter(nawarokBabatAdapter);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout on updates.
        mRecyclerView.setHasFixedSize(true);
        // Without a LayoutManager the RecyclerView shows no rows; a LinearLayoutManager stacks one
        // quote per row vertically.
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setVerticalScrollBarEnabled(true);

        // Defaults to true when unset; read before onResume, which uses it.
        keepScreenOn = sharedPreferences.getBoolean("keepScreenOn", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the ten-minute countdown each time the activity comes to the foreground.
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mHandler.postDelayed(clearScreenOn, SCREEN_TIMEOUT * 1000L);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the pending clear while the activity is in the background.
        mHandler.removeCallbacks(clearScreenOn);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        // Each user event removes the old callback and posts a new one, so the screen stays on
        // until ten idle minutes pass.
        if (keepScreenOn) {
            mHandler.removeCallbacks(clearScreenOn);
            mHandler.postDelayed(clearScreenOn, SCREEN_TIMEOUT * 1000L);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true with no items inflated, so only the up arrow shows in the toolbar.
        return true;
    }


    public void checkPicture() {
    }

    /**
     * Shares wtakan, which is the first item of the loaded list, as quote, newline, dash and name
     * in plain text.
     */
    public void doShare() {
        final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                "\u0648\u062a\u06d5\u06cc \u0646\u0627\u0648\u062f\u0627\u0631\u0627\u0646");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, wtakan.getNawarok_Wta() + " \n - " + wtakan.getNaw());
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share)));
    }

    /**
     * Chooses between the Facebook app URIs by installed versionCode, or falls back to the web URL
     * when NameNotFoundException is thrown, then shows a long toast.
     */
    private void pagebarhamhenar() {
        try {
            int applicationCode = getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
            if (applicationCode >= 3002850) {

                Uri uri = Uri.parse("fb://facewebmodal/f?href=" + facebookUrl);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            } else {
                //old versions of the Facebook app support this scheme
                Uri uri = Uri.parse("fb://examplepage");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            }
        } catch (PackageManager.NameNotFoundException e) {
            //if facebook is not installed
            //call intent with facbook weblink
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
            startActivity(i);
        }

        //toast notification
        AboutActivity.showToast(this, "\u0628\u06c6 \u0632\u0627\u0646\u06cc\u0627\u0631\u06cc \u062a\u0627\u0632\u06d5 \u0648 \u06af\u06c6\u0695\u0627\u0646\u06a9\u0627\u0631\u06cc \u0644\u06d5 \u0628\u06d5\u0631\u0646\u0627\u0645\u06d5\u06a9\u06d5 \u0644\u0627\u06cc\u06a9\u06cc \u067e\u06d5\u06cc\u062c\u06d5\u06a9\u06d5\u0645\u0627\u0646 \u0628\u06a9\u06d5\u0646", Toast.LENGTH_LONG);
        // Applies the enter and exit animations to the activity just started.
        overridePendingTransition(R.anim.right, R.anim.left);

    }

    //Copy to clipboard
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void copyToClipBoard(String message) {
        //old API
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(message);
        }
        //New API
        else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("text", message);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Thin wrapper around db.getHamwWtakan2; db must already be set, so it can only be called
     * after onCreate creates the DatabaseHelper.
     */
    public ArrayList<Wtakan> getNawarokBabat(int i,int zhmaraybab){
        return db.getHamwWtakan2(i,zhmaraybab);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //call this to make sure that you can go to parent activity by clicking on this button
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


}
