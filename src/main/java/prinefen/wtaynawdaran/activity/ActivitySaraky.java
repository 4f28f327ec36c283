/*
 * Runs the home screen. onCreate calls gorinyfontygshty.setDefaultFont with a bundled font, wires
 * each text/image pair and each floating button to the single onClick dispatcher, applies the
 * Kurdish typeface named in preferences, and starts a store update check. onResume and
 * onUserInteraction keep the screen on for SCREEN_TIMEOUT seconds after the last touch when the
 * keepScreenOn preference is set. While the stored dbVersion is below
 * DatabaseHelper.DATABASE_VERSION, a resume recopies the database, and AsyncInsertData then
 * records the version and, on first run, resets preferences, applies English and schedules the
 * daily alarm. Back press either finishes at once or shows an exit dialog whose switch also
 * controls whether that dialog appears.
 */
package prinefen.wtaynawdaran.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import prinefen.wtaynawdaran.R;
import prinefen.wtaynawdaran.complex.AlarmTask;
import prinefen.wtaynawdaran.database.DatabaseHelper;
import prinefen.wtaynawdaran.gorinyfontygshty;
import prinefen.wtaynawdaran.model.Babatakan;

/**
 * Acts as its own click listener, so every wired view goes through the id switch in onClick.
 */
public class ActivitySaraky extends AppCompatActivity implements View.OnClickListener {


    /**
     * Fallback quote id that amro sends when no "id" has been saved in the default preferences.
     */
    public static final int dastpekrdniwtayamro = 8;
    /**
     * Used both as the browser fallback and inside the facewebmodal link in pagedeveloper.
     */
    String facebookUrl = "https://www.facebook.com/samplepage";
    public SharedPreferences sharedpreference;
    /**
     * Idle time in seconds. Multiplying by 1000L gives a long for postDelayed, so 600 becomes
     * 600000 ms, ten minutes, before clearScreenOn runs.
     */
    private static final int SCREEN_TIMEOUT = 600;
    /**
     * Request code passed to startActivityForResult by the settings and about launches.
     */
    private static final int RESULT_SETTINGS = 1;
    /**
     * The activity itself, captured at construction; amro reads the default preferences through
     * it.
     */
    private final Context context = this;
    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper and clearScreenOn runs there.
     */
    private final Handler mHandler = new Handler();
    /**
     * FirstRunPrefs and dbVersionPrefs are both set to the file named after the package, which is
     * separate from the default preferences file that setLanguage clears.
     */
    SharedPreferences FirstRunPrefs = null;
    SharedPreferences dbVersionPrefs = null;
    /**
     * Each entry on the home screen has a text view and a button that trigger the same action.
     */
    private Button Image_amro, Image_polenkraw, Image_nawdaran, Image_wta, Image_dllxwazan, Image_rate, Buttondarbara, Image_zyatr;
    private TextView Text_amro, Text_polenkraw, Text_nawdaran, Text_wta, Text_dllxwazan, Text_rate, Text_darbara, Text_zyatr;
    /**
     * Floating buttons for settings, sharing, about, the store page and the developer page.
     */
    private FloatingActionButton rekxstn, nardn, darbaraymn, playstore, page;
    /**
     * Loaded in onCreate and reused for the labels and for both dialogs built from boxi_darchwn.
     */
    private Typeface KurdishTypeface;
    /**
     * Opened in onCreate; onResume may overwrite the file from assets, and AsyncInsertData opens
     * it again afterwards.
     */
    private DatabaseHelper db;
    private String fontykurdy;
    /**
     * Created in AsyncInsertData.onPreExecute and dismissed in its onPostExecute.
     */
    ProgressDialog progressDialog;
    /**
     * Read only in onCreate with a default of true, so a change made in settings takes effect only
     * when this activity is created again.
     */
    private boolean keepScreenOn;
    private SharedPreferences preferences;
    /**
     * Holds the exit-dialog preference while the dialog is shown; being static, it is shared by
     * every instance of this activity.
     */
    static boolean darchwn;
    /**
     * Posted by onResume and onUserInteraction. Clearing the flag lets the screen turn off after
     * the idle timeout, and the next interaction sets the flag again.
     */
    private Runnable clearScreenOn = new Runnable() {
        @Override
        public void run() {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    };
    /**
     * Same default preferences as sharedpreference; setLanguage clears them through this
     * reference.
     */
    SharedPreferences sharedPreferences;
    private ArrayList<Babatakan> babatakanArrayList;
    private AlertDialog dialog;
    /**
     * Text of the toast that shareTheApp shows after opening the chooser.
     */
    private String magadary = "ئەم ئەپلیکەیشنە بنێرە بۆ دۆست و هاوڕێیانت بە بێ بونی هیچ بەرنامەیەک";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        gorinyfontygshty.setDefaultFont(this, "MONOSPACE", "fonty_1/Twana.ttf");
        setContentView(R.layout.activity_saraky);

        sharedpreference = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Opened here so the helper is ready before onResume decides whether to recopy the
        // database.
        db = new DatabaseHelper(this);
        db.openDataBase();

        Text_wta = findViewById(R.id.textwt);

        Text_zyatr = findViewById(R.id.textzyatr);
        Text_nawdaran = findViewById(R.id.Textnawdaran);
        Text_dllxwazan = findViewById(R.id.Textdll);
        Text_polenkraw = findViewById(R.id.Textpolen);
        Text_amro = findViewById(R.id.Textamro);
        Text_rate = findViewById(R.id.Textrate);
        Image_wta = findViewById(R.id.imagewta);
        Text_darbara = findViewById(R.id.Textdarbara);
        Buttondarbara = findViewById(R.id.Buttondarbara);
        Image_zyatr = findViewById(R.id.buttonzyatr);

        Image_nawdaran = findViewById(R.id.Imagenawdaran);
        Image_dllxwazan = findViewById(R.id.Imagedll);
        Image_polenkraw = findViewById(R.id.Imagepolen);
        Image_amro = findViewById(R.id.Imageamro);
        Image_rate = findViewById(R.id.Imagerate);

        page = findViewById(R.id.fpage);
        playstore = findViewById(R.id.fplaystore);
        darbaraymn = findViewById(R.id.fdarbaraymn);
        nardn = findViewById(R.id.fnardn);
        rekxstn = findViewById(R.id.frek);


        Image_wta.setOnClickListener(this);
        Image_zyatr.setOnClickListener(this);
        Image_nawdaran.setOnClickListener(this);
        Image_dllxwazan.setOnClickListener(this);
        Image_polenkraw.setOnClickListener(this);
        Image_amro.setOnClickListener(this);
        Image_rate.setOnClickListener(this);
        Buttondarbara.setOnClickListener(this);

        Text_darbara.setOnClickListener(this);
        Text_wta.setOnClickListener(this);
        Text_zyatr.setOnClickListener(this);
        Text_nawdaran.setOnClickListener(this);
        Text_dllxwazan.setOnClickListener(this);
        Text_polenkraw.setOnClickListener(this);
        Text_amro.setOnClickListener(this);
        Text_rate.setOnClickListener(this);

        page.setOnClickListener(this);
        playstore.setOnClickListener(this);
        darbaraymn.setOnClickListener(this);
        nardn.setOnClickListener(this);
        rekxstn.setOnClickListener(this);


        // The preference holds an asset path, and the string resource supplies the default when it
        // is unset; createFromAsset throws if that path is not found in assets.
        fontykurdy = sharedpreference.getString(getBaseContext().getResources().getString(R.string.rekxstn_font_kurdish_typeface), getBaseContext().getString(R.string.rekxstn_font_kurdish_typeface_haramaky));

        // A new instance always has a null field here, so the typeface is loaded on each onCreate.
        if (KurdishTypeface == null) {
            KurdishTypeface = Typeface.createFromAsset(getBaseContext().getAssets(), fontykurdy);
        }

        Text_darbara.setTypeface(KurdishTypeface);
        Text_wta.setTypeface(KurdishTypeface);
        Text_zyatr.setTypeface(KurdishTypeface);
        Text_nawdaran.setTypeface(KurdishTypeface);
        Text_dllxwazan.setTypeface(KurdishTypeface);
        Text_polenkraw.setTypeface(KurdishTypeface);
        Text_amro.setTypeface(KurdishTypeface);
        Text_rate.setTypeface(KurdishTypeface);

        // Checks the store listing for a newer version and, if one exists, shows a dialog that
        // cannot be cancelled; its update button opens the listing for getPackageName().
        AppUpdater appUpdater = new AppUpdater(this);
        appUpdater.setUpdateFrom(UpdateFrom.GOOGLE_PLAY);
        appUpdater.setTitleOnUpdateAvailable("وەشانی نوێ بەردەستە");
        appUpdater.setContentOnUpdateAvailable("بەرنامەکە نوێ بکەرەوە");
        appUpdater.setButtonUpdate("نوێ کردنەوە");
        appUpdater.setButtonDoNotShowAgain("چیتر ئاگادارم مەکەرەوە");
        appUpdater.setButtonUpdateClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            }
        });
        appUpdater.setButtonDismiss("دواتر");
        appUpdater.setButtonDismissClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                appUpdater.dismiss();
            }
        });
        appUpdater.setIcon(R.drawable.wtay);
        appUpdater.setCancelable(false);
        appUpdater.start();

        keepScreenOn = sharedpreference.getBoolean("keepScreenOn", true);

        FirstRunPrefs = getSharedPreferences(this.getPackageName(), MODE_PRIVATE);
        dbVersionPrefs = getSharedPreferences(this.getPackageName(), MODE_PRIVATE);

        // English is applied when firstRun is stored as true or the stored dbVersion already
        // equals DATABASE_VERSION. A missing firstRun reads as false here but as true in
        // AsyncInsertData, so on a fresh install neither test passes until AsyncInsertData has
        // stored dbVersion; after that the dbVersion test passes on later creations.
        if ((FirstRunPrefs.getBoolean("firstRun", false) || dbVersionPrefs.getInt("dbVersion", 0) == DatabaseHelper.DATABASE_VERSION)) {
            // Skipped when the activity is recreated with saved state, such as after rotation.
            if (savedInstanceState == null) {
                setLocaleEnglish();

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adds the flag and starts the idle countdown; onPause removes the pending run so it does
        // not fire while the activity is paused.
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mHandler.postDelayed(clearScreenOn, SCREEN_TIMEOUT * 1000L);
        } else {
            // With the preference off, the flag is cleared so the system timeout applies.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Until dbVersion 4 is stored, a resume copies the database from the assets and runs
        // AsyncInsertData, which stores it. A failed copy is only logged, and the activity
        // carries on with the database opened in onCreate.
        if (DatabaseHelper.DATABASE_VERSION > dbVersionPrefs.getInt("dbVersion", 0)) {
            try {
                db.CopyDataBaseFromAsset();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs even when the copy threw, so dbVersion is still stored and later resumes do not
            // copy again.
            new AsyncInsertData().execute();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops any pending clearScreenOn; onResume posts it again with a full delay.
        mHandler.removeCallbacks(clearScreenOn);
    }


    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        if (keepScreenOn) {
            // Removing first leaves a single pending run, so the countdown restarts from the
            // latest touch: a touch at minute 9 moves the clear from minute 10 to minute 19.
            mHandler.removeCallbacks(clearScreenOn);
            mHandler.postDelayed(clearScreenOn, SCREEN_TIMEOUT * 1000L);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Removes every key from the default preferences, including the font, exit-dialog and
     * keepScreenOn choices, then applies English. firstRun and dbVersion survive because they live
     * in the package-named file. Always returns true.
     */
    public boolean setLanguage() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
        setLocaleEnglish();
        return true;
    }

    /**
     * Sets the JVM default locale and updates the base context's resources, so resources loaded
     * afterwards resolve for English; views that are already inflated keep their current text.
     */
    public void setLocaleEnglish() {
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());
    }

    //**** Setup Menu ****\\
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens settings for the settings item; every item, handled or not, still returns the
        // superclass result.
        if (item.getItemId() == R.id.menu_settings) {
            Intent i = new Intent(ActivitySaraky.this, ActivityRekxstn.class);

            startActivityForResult(i, RESULT_SETTINGS);

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Both views of one entry call the same helper, so either can be tapped; ids not listed
        // fall through and do nothing.
        switch (view.getId()) {
            case R.id.imagewta:
                wta();
                break;
            case R.id.textwt:
                wta();
                break;
            case R.id.textzyatr:
                barnamay_zyatr();
                break;
            case R.id.buttonzyatr:
                barnamay_zyatr();
                break;
            case R.id.Textnawdaran:
                nawdaran();
                break;
            case R.id.Imagenawdaran:
                nawdaran();
                break;
            case R.id.Textdarbara:
                DarbarayMn();
                break;
            case R.id.Buttondarbara:
                DarbarayMn();
                break;
            case R.id.Textpolen:
                polenkrawan();
                break;
            case R.id.Imagepolen:
                polenkrawan();
                break;
            case R.id.Textdll:
                dllxwaza();
                break;
            case R.id.Imagedll:
                dllxwaza();
                break;
            case R.id.Textamro:
                amro();
                break;
            case R.id.Imageamro:
                amro();
                break;
            case R.id.Textrate:
                rate();
                break;
            case R.id.Imagerate:
                rate();
                break;
            // Opens the same settings screen as the menu item, with a popup animation.
            case R.id.frek:
                Intent n = new Intent(ActivitySaraky.this, ActivityRekxstn.class);
                startActivityForResult(n, RESULT_SETTINGS);
                overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
                break;
            case R.id.fnardn:
                shareTheApp();
                break;
            case R.id.fplaystore:
                playstore();
                break;
            case R.id.fpage:
                pagedeveloper();
                break;
            case R.id.fdarbaraymn:
                DarbarayMn();
                break;

        }
    }

    /**
     * Shares the installed APK at sourceDir as an application/zip stream through a chooser, then
     * shows magadary with AboutActivity.showToast, passing 2000.
     */
    public void shareTheApp() {

        String sourceDir = this.getApplicationContext().getApplicationInfo().sourceDir;

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/zip");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(sourceDir)));
        startActivity(Intent.createChooser(intent, "بڵاوبکەرەوە لەگەڵ"));
        AboutActivity.showToast(getBaseContext(),magadary,2000);
    }

    /**
     * Reached from the about label, the about button and the about floating button; opens
     * AboutActivity with a fade.
     */
    private void DarbarayMn() {
        Intent x = new Intent(ActivitySaraky.this, AboutActivity.class);
        startActivityForResult(x, RESULT_SETTINGS);
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);

    }

    //**** Facebook Setup ****\\
    private void pagedeveloper() {
        // getPackageInfo throws NameNotFoundException when the Facebook app is not installed, and
        // the catch then opens facebookUrl with any app that handles it.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo("com.facebook.katana", 0);
            // Installed versions at or above this version code get the facewebmodal link that
            // wraps the full page URL; older ones get a direct page link.
            if (packageInfo.versionCode >= 3002850) {
                Uri uri = Uri.parse("fb://facewebmodal/f?href=" + facebookUrl);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else {
                Uri uri = Uri.parse("fb://samplepage");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } catch (PackageManager.NameNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl)));
        }
        // Applied after whichever branch started an activity.
        overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_top);
    }

    private void playstore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uses the market scheme with a fixed package id, whereas rate and the updater build their
        // link from getPackageName().
        intent.setData(Uri.parse("market://details?id=prinefen.wtaynawdaran"));
        startActivity(intent);
        overridePendingTransition(R.anim.fab_scale_up, R.anim.fab_scale_down);
    }

    private void wta() {
        Intent x = new Intent(this, BabatakanActivity.class);
        startActivity(x);

    }

    private void barnamay_zyatr() {
        Intent x = new Intent(this, BarnamakanyTrm.class);
        startActivity(x);
    }

    private void nawdaran() {
        Intent x = new Intent(this, ActivityNawdaran.class);
        startActivity(x);
    }

    private void polenkrawan() {
        Intent x = new Intent(this, ActivityPolenkraw.class);
        startActivity(x);
    }

    private void dllxwaza() {
        Intent x = new Intent(ActivitySaraky.this, ActivityWtakan.class);
        // ActivityWtakan receives "dllxwazakan" under the Shewa key; amro uses the same key with
        // "wtyamro" for ActivityNawarok.
        x.putExtra("Shewa", "dllxwazakan");
        startActivity(x);

    }

    /**
     * Reuses the exit dialog layout. It hides the switch image and the nishanmmada label, sets its
     * own texts, and the positive button opens the store listing without dismissing the dialog.
     */
    private void rate() {
        final Dialog rateDialog = new Dialog(this);

        rateDialog.setContentView(R.layout.boxi_darchwn);
        rateDialog.getWindow().getAttributes().windowAnimations = R.style.laparaAnimation;
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // copyFrom keeps the animation style set above, and only the width and height are widened
        // to fill the screen before the attributes are applied.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(rateDialog.getWindow().getAttributes());
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;


        rateDialog.getWindow().setAttributes(layoutParams);
        TextView textView2 = rateDialog.findViewById(R.id.etexty);
        TextView townekdiyadakainwsraw = rateDialog.findViewById(R.id.boxichwnadarawa);
        TextView nishanmmada = rateDialog.findViewById(R.id.nishanmmada);

        townekdiyadakainwsraw.setTypeface(KurdishTypeface);
        townekdiyadakainwsraw.setText("پلە بدە بە بەرنامەکە");

        textView2.setTypeface(KurdishTypeface);
        textView2.setText("ئەگەر بەرنامەکەت بە دڵە تکایە چەن چرکەیەک لە کاتی خۆت بگرە بۆ پلەدان بە بەرنامەکە");
        ImageView darchwn = rateDialog.findViewById(R.id.wenayyakamm);
        darchwn.setVisibility(View.GONE);
        nishanmmada.setVisibility(View.GONE);


        TextView enaxer = rateDialog.findViewById(R.id.enaxer);
        enaxer.setTypeface(KurdishTypeface);
        enaxer.setText("دواتر");


        // Dismisses the dialog and stays on the home screen.
        enaxer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateDialog.dismiss();
            }
        });


        TextView ebale = rateDialog.findViewById(R.id.ebale);
        ebale.setTypeface(KurdishTypeface);
        ebale.setText("باشە");
        ebale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            }
        });


        rateDialog.show();
    }


    private void amro() {
        // Reassigned on each call; it reads the same default store as sharedpreference.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        Intent x = new Intent(ActivitySaraky.this, ActivityNawarok.class);
        // Sends today's quote, the one that NotifyService last saved under "id", as the widget does.
        x.putExtra("id", preferences.getInt("id", dastpekrdniwtayamro));
        x.putExtra("Shewa", "wtyamro");
        startActivity(x);
    }

    //**** Turn On/Off Exit dialog Button ****\\
    @Override
    public void onBackPressed() {
        // The key defaults to true, so the dialog appears until its switch stores false; after
        // that a back press finishes directly.
        if (sharedpreference.getBoolean(getString(R.string.darchwnkey), true))
            backButtonHandler();
        else
            //to close the activity
            finish();
    }

    /**
     * Builds a fresh dialog each time it is called, and darchwn is reloaded from preferences so
     * the switch image matches the stored value.
     */
    public void backButtonHandler() {
        darchwn = sharedpreference.getBoolean(getString(R.string.darchwnkey), true);


        final Dialog darchwnDialog = new Dialog(this);
        darchwnDialog.setContentView(R.layout.boxi_darchwn);
        darchwnDialog.getWindow().getAttributes().windowAnimations = R.style.laparaAnimation;
        darchwnDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(darchwnDialog.getWindow().getAttributes());
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;


        darchwnDialog.getWindow().setAttributes(layoutParams);
        TextView textView2 = darchwnDialog.findViewById(R.id.etexty);
        TextView darchwntxt = darchwnDialog.findViewById(R.id.boxichwnadarawa);

        darchwntxt.setTypeface(KurdishTypeface);
        textView2.setTypeface(KurdishTypeface);
        final ImageView wenaydarchwn = darchwnDialog.findViewById(R.id.wenayyakamm);


        // Only the true state sets an image here; the false state keeps the image the layout
        // declares.
        if (darchwn) {
            wenaydarchwn.setImageResource(R.drawable.switch_compat_off);
        }
        wenaydarchwn.setOnClickListener(new View.OnClickListener() {
            private SharedPreferences.Editor ed;

            @Override
            public void onClick(View v) {
                // Each tap flips darchwn, swaps the image and commits synchronously, so the next
                // back press reads the new value: going from true to false shows switch_compat_on
                // and stores false.
                if (darchwn) {
                    darchwn = false;
                    wenaydarchwn.setImageResource(R.drawable.switch_compat_on);
                    ed = sharedpreference.edit();
                    ed.putBoolean(getString(R.string.darchwnkey), darchwn);
                    ed.commit();

                } else {
                    darchwn = true;
                    wenaydarchwn.setImageResource(R.drawable.switch_compat_off);
                    ed = sharedpreference.edit();
                    ed.putBoolean(getString(R.string.darchwnkey), darchwn);
                    ed.commit();
                }

            }

        });
        TextView enaxer = darchwnDialog.findViewById(R.id.enaxer);
        enaxer.setTypeface(KurdishTypeface);

        // Closes the dialog and keeps the activity open.
        enaxer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                darchwnDialog.dismiss();
            }
        });


        TextView ebale = darchwnDialog.findViewById(R.id.ebale);
        ebale.setTypeface(KurdishTypeface);

        // Finishes the activity, leaving the app's home screen.
        ebale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });


        darchwnDialog.show();
    }

    //**** Asyn Inserte Data ****\\
    private class AsyncInsertData extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(ActivitySaraky.this);
            progressDialog.setMessage("چاوەڕوانبە ...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            // Cancelling only hides the spinner; the task keeps running and onPostExecute still
            // calls dismiss.
            progressDialog.setCancelable(true);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The only background step, because the asset copy already ran synchronously in
            // onResume before execute.
            db.openDataBase();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            Log.d("SarakyActivity", "Data Inserted ");

            // Stored before the first-run branch, so the version check in onResume no longer
            // passes on later resumes.
            dbVersionPrefs.edit().putInt("dbVersion", DatabaseHelper.DATABASE_VERSION).apply();

            progressDialog.dismiss();
            // A missing flag counts as true here, so the branch runs after the first completed
            // task.
            if (FirstRunPrefs.getBoolean("firstRun", true)) {
                // Do first run stuff here then set 'firstrun' as false
                setLanguage();
                // Written after setLanguage, which clears only the default preferences, so this
                // flag is kept.
                FirstRunPrefs.edit().putBoolean("firstRun", false).apply();
                // The daily notification starts one day from now.
                Calendar firstAlarm = Calendar.getInstance();
                firstAlarm.add(Calendar.DAY_OF_MONTH, 1);
                // run() is called directly, so AlarmTask runs on the main thread with this
                // activity as its context.
                new AlarmTask(ActivitySaraky.this, firstAlarm).run();
            }

        }
    }
}
