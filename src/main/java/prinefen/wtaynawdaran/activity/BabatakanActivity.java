/*
 * Hosts HamwWtakan_fragment inside R.id.main_container, forwards the launching intent's extras to
 * it, and manages an optional keep-screen-on window flag. The fragment is added only on a fresh
 * start, and after a recreation the fragment manager restores it. When the static keepScreenOn
 * flag is true, onResume and each user interaction set the flag and schedule clearScreenOn on
 * mHandler. onPause cancels that pending callback so it does not fire while the activity is
 * paused.
 */
package prinefen.wtaynawdaran.activity;

import android.app.FragmentManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;

import java.util.ArrayList;

import prinefen.wtaynawdaran.R;
import prinefen.wtaynawdaran.database.DatabaseHelper;
import prinefen.wtaynawdaran.database.datasource.HamwWtakan_DataSource;
import prinefen.wtaynawdaran.fragment.HamwWtakan_fragment;
import prinefen.wtaynawdaran.model.Babatakan;

public class BabatakanActivity extends AppCompatActivity {
    private EditText editsearch;
    private ArrayList<Babatakan> babatakanArrayList;
    private DatabaseHelper db;

    //Recycler View

    private RecyclerView mRecyclerView;
    private SearchView searchView;
    private int zhmaraybabatakan;
    private int babatakantag;
    private Bundle bundle;


    private FragmentManager fragmentManager;

    //keepscreenon
    private final Handler mHandler = new Handler();
    // Timeout in seconds
    private static final int SCREEN_TIMEOUT = 600;
    /**
     * Being static, this value is shared by all instances of the activity in the process, and this
     * class only reads it.
     */
    static boolean keepScreenOn;
    private Runnable clearScreenOn = new Runnable() {
        @Override
        public void run() {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    };
    //Font
    private static Typeface KurdishTypeface;
    private String prefKurdishFontTypeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_babatakan);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prefKurdishFontTypeface = PreferenceManager.getDefaultSharedPreferences(BabatakanActivity.this).getString(getBaseContext().getResources().getString(R.string.rekxstn_font_kurdish_typeface), getBaseContext().getString(R.string.rekxstn_font_kurdish_typeface_haramaky));
        // KurdishTypeface is static, so the font loaded by the first instance is kept for later
        // instances in the same process. A later change to the preference is not applied here
        // while that typeface stays loaded.
        if (KurdishTypeface == null) {
            KurdishTypeface = Typeface.createFromAsset(getBaseContext().getAssets(), prefKurdishFontTypeface);
        }
        bundle = getIntent().getExtras();
        // Adding the fragment only when savedInstanceState is null avoids stacking a second copy
        // on rotation, because the FragmentManager recreates the saved one.
        if (savedInstanceState == null) {
            fragmentManager = getFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.main_container, HamwWtakan_fragment.newInstance(bundle)).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (keepScreenOn) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The delay is 600 * 1000L = 600000 ms, which is ten minutes. The L suffix makes the
        // product a long. After that time with no interaction, clearScreenOn drops the flag.
        if (keepScreenOn) mHandler.postDelayed(clearScreenOn, SCREEN_TIMEOUT * 1000L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacks(clearScreenOn);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (keepScreenOn) {
            // Removing the pending callback before posting it again restarts the ten-minute
            // countdown on each touch, instead of queueing several clears.
            mHandler.removeCallbacks(clearScreenOn);
            mHandler.postDelayed(clearScreenOn, SCREEN_TIMEOUT * 1000L);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private ArrayList<Babatakan> getBabatakanArrayList() {
        // Each call replaces the cached babatakanArrayList with a fresh list built by
        // HamwWtakan_DataSource.
        babatakanArrayList = new HamwWtakan_DataSource(this).getBabatakanArrayList();
        return babatakanArrayList;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, and only home closes the activity.
        return true;
    }


}
