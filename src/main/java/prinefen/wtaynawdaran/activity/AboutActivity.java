/*
 * Shows an about screen in a font chosen in preferences, and turns taps on paired buttons and
 * images into outgoing intents: a social profile, a social page, a market listing, an email
 * chooser and another activity. onCreate must run first. It inflates the layout, installs the
 * toolbar and loads the shared static typeface. It then looks up the views, registers this
 * activity as their click listener and applies the typeface. onClick sends each registered view id
 * to one private helper, which starts an intent and finishes with the same right/left transition
 * animation, most helpers also showing a centered custom toast through showToast.
 */
package prinefen.wtaynawdaran.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import prinefen.wtaynawdaran.R;
import prinefen.wtaynawdaran.gorinyfontygshty;

/**
 * Acts as the single click listener for all ten tappable views, so every tap arrives in onClick
 * and is told apart by view id.
 */
public class AboutActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * All these view fields stay null until onCreate looks them up, so nothing may touch them
     * before that.
     */
    private Button buttontwana, naw, devlop, Buttongmail, Buttonplaystore, Buttonbarnamaytr, washan, pagegashpedar;
    private ImageView Imagebarnamaytr, Imagegmail, Imageplaystore, imagetwana, imagegashapedar;
    private TextView dartext, dartext04, dartext05, dartext06, dartext07,
            dartext08, dartext09, dartext1, dartext10, dartext11, dartext13, dartext14, dartext15, dartext16, dartext17, dartext18, dartext19, dartext24, dartext30, dartext2,
            dartext02, dartext12, swtaynawdaran, Textdarbara;
    /**
     * Read only in onCreate, to get the font asset path.
     */
    SharedPreferences sharedPreferences;
    private Toolbar toolbar;
    String facebookUrl = "https://www.facebook.com/examplepage";
    /**
     * Static, so the typeface is loaded once per process and shared with showToast. A later change
     * to the font preference is not picked up until the process restarts, because onCreate only
     * loads it while it is null.
     */
    private static Typeface KurdishTypeface;
    /**
     * Asset path of the font; it is only turned into a Typeface while KurdishTypeface is still
     * null.
     */
    private String prefKurdishFontTypeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        gorinyfontygshty.setDefaultFont(this,
                "MONOSPACE", "fonty_1/Twana.ttf");
        // Passing the same flag as both value and mask sets only that bit and leaves the other
        // window flags unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Enable hardware acceleration for this window.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        // setStatusBarColor exists only from API 21, and the color is drawn only when the window
        // draws its own system bar backgrounds, hence the flag first.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.primary_dark));
        }
        // Must come before every findViewById below; without the inflated layout each lookup would
        // return null.
        setContentView(R.layout.activity_darbara);
        //Adding Toolbar
        toolbar = findViewById(R.id.my_action_bar);
        setSupportActionBar(toolbar);


        // getSupportActionBar only returns the toolbar after setSupportActionBar, so
        // these two lines must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Both the key and the default come from string resources, so on first launch, with
        // nothing stored, the default asset path is used.
        prefKurdishFontTypeface = sharedPreferences.getString(getBaseContext().getResources().getString(R.string.rekxstn_font_kurdish_typeface), getBaseContext().getString(R.string.rekxstn_font_kurdish_typeface_haramaky));
        if (KurdishTypeface == null) {
            KurdishTypeface = Typeface.createFromAsset(getBaseContext().getAssets(), prefKurdishFontTypeface);
        }
        // Every id must exist in activity_darbara; a missing one leaves its field null and the
        // setOnClickListener or setTypeface call on it throws a NullPointerException.
        dartext = findViewById(R.id.dartext);
        dartext2 = findViewById(R.id.dartext2);
        dartext02 = findViewById(R.id.dartext02);
        dartext04 = findViewById(R.id.dartext04);
        dartext05 = findViewById(R.id.dartext05);
        dartext06 = findViewById(R.id.dartext06);
        dartext07 = findViewById(R.id.dartext07);
        dartext08 = findViewById(R.id.dartext08);
        dartext09 = findViewById(R.id.dartext09);
        dartext1 = findViewById(R.id.dartext1);
        dartext10 = findViewById(R.id.dartext10);
        dartext11 = findViewById(R.id.dartext11);
        dartext12 = findViewById(R.id.dartext12);
        dartext13 = findViewById(R.id.dartext13);
        dartext14 = findViewById(R.id.dartext14);
        dartext15 = findViewById(R.id.dartext15);
        dartext16 = findViewById(R.id.dartext16);
        dartext17 = findViewById(R.id.dartext17);
        dartext18 = findViewById(R.id.dartext18);
        dartext19 = findViewById(R.id.dartext19);
        dartext24 = findViewById(R.id.dartext24);
        dartext30 = findViewById(R.id.dartext30);
        swtaynawdaran = findViewById(R.id.swtaynawdaran);
        Textdarbara = findViewById(R.id.Textdarbara);
        pagegashpedar = findViewById(R.id.pagegashpedar);
        imagegashapedar = findViewById(R.id.imagegashapedar);
        buttontwana = findViewById(R.id.buttontwana);
        imagetwana = findViewById(R.id.imagetwana);
        Buttongmail = findViewById(R.id.Buttongmail);
        Imagegmail = findViewById(R.id.Imagegmail);
        Buttonplaystore = findViewById(R.id.Buttonplaystore);
        Imageplaystore = findViewById(R.id.Imageplaystore);
        Buttonbarnamaytr = findViewById(R.id.Buttonbarnamaytr);
        naw = findViewById(R.id.naw);
        washan = findViewById(R.id.washan);
        devlop = findViewById(R.id.devlop);
        Imagebarnamaytr = findViewById(R.id.Imagebarnamaytr);

        // Only these ten views get the listener; naw, washan, devlop and the text views are styled
        // but not clickable through onClick.
        pagegashpedar.setOnClickListener(this);
        imagegashapedar.setOnClickListener(this);
        buttontwana.setOnClickListener(this);
        Buttongmail.setOnClickListener(this);
        Buttonplaystore.setOnClickListener(this);
        Buttonbarnamaytr.setOnClickListener(this);
        imagetwana.setOnClickListener(this);
        Imagegmail.setOnClickListener(this);
        Imageplaystore.setOnClickListener(this);
        Imagebarnamaytr.setOnClickListener(this);

        //Setting The Font
        pagegashpedar.setTypeface(KurdishTypeface);
        naw.setTypeface(KurdishTypeface);
        devlop.setTypeface(KurdishTypeface);
        washan.setTypeface(KurdishTypeface);
        buttontwana.setTypeface(KurdishTypeface);
        dartext.setTypeface(KurdishTypeface);
        dartext2.setTypeface(KurdishTypeface);
        Buttongmail.setTypeface(KurdishTypeface);
        Buttonplaystore.setTypeface(KurdishTypeface);
        Buttonbarnamaytr.setTypeface(KurdishTypeface);
        dartext02.setTypeface(KurdishTypeface);
        dartext04.setTypeface(KurdishTypeface);
        dartext05.setTypeface(KurdishTypeface);
        dartext06.setTypeface(KurdishTypeface);
        dartext07.setTypeface(KurdishTypeface);
        dartext08.setTypeface(KurdishTypeface);
        dartext09.setTypeface(KurdishTypeface);
        dartext1.setTypeface(KurdishTypeface);
        dartext10.setTypeface(KurdishTypeface);
        dartext11.setTypeface(KurdishTypeface);
        dartext12.setTypeface(KurdishTypeface);
        dartext13.setTypeface(KurdishTypeface);
        dartext14.setTypeface(KurdishTypeface);
        dartext15.setTypeface(KurdishTypeface);
        dartext16.setTypeface(KurdishTypeface);
        dartext17.setTypeface(KurdishTypeface);
        dartext18.setTypeface(KurdishTypeface);
        dartext19.setTypeface(KurdishTypeface);
        dartext24.setTypeface(KurdishTypeface);
        dartext30.setTypeface(KurdishTypeface);
        swtaynawdaran.setTypeface(KurdishTypeface);
        Textdarbara.setTypeface(KurdishTypeface);
    }

    /**
     * Builds a toast from the agadary layout instead of the default look, putting the message in
     * its twanafaqee text view with the shared typeface and centering it vertically. It is static
     * so any context can call it, but the font comes from KurdishTypeface, which only onCreate
     * sets. duration goes straight to setDuration, so callers pass Toast.LENGTH_LONG or
     * Toast.LENGTH_SHORT.
     */
    public static void showToast(Context context, String message, int duration) {
        Toast toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout's own root layout parameters are not resolved against a
        // parent; the toast supplies its own window.
        final View view = inflater.inflate(R.layout.agadary, null);
        TextView text = view.findViewById(R.id.twanafaqee);
        text.setText(message);
        text.setTypeface(KurdishTypeface);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(duration);
        toast.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items; returning true only lets the options menu be created.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate closes this screen rather than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so each selection counts as handled even when it is not the
        // home button.
        return true;
    }

    @Override
    public void onClick(View v) {
        // Each button and its image map to the same helper, for example both Buttongmail and
        // Imagegmail call gmail(); any other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.pagegashpedar:
                pagebarhamhenar();
                break;
            case R.id.imagegashapedar:
                pagebarhamhenar();
                break;
            case R.id.buttontwana:
                prinefen();
                break;
            case R.id.imagetwana:
                prinefen();
                break;
            case R.id.Buttongmail:
                gmail();
                break;
            case R.id.Imagegmail:
                gmail();
                break;
            case R.id.Buttonplaystore:
                playstore();
                break;
            case R.id.Imageplaystore:
                playstore();
                break;
            case R.id.Imagebarnamaytr:
                barnamaytr();
                break;
            case R.id.Buttonbarnamaytr:
                barnamaytr();
                break;

        }
    }

    private void barnamaytr() {
        Intent i = new Intent(this, BarnamakanyTrm.class);
        // Uses request code 1, and the transition on the next line applies to this launch.
        startActivityForResult(i, 1);
        overridePendingTransition(R.anim.right, R.anim.left);
        showToast(this, "لەم پەڕەیەدا تۆ ئاشنا دەبیت بە بەرنامەکانی تری ئاسۆ کەریم ئەگەر بەرنامەکە لە ناو مۆبایلەکەتدا بونی هەبوو ئەوا ڕاستەوخۆ بە یەک کلیک دەکرێتەوە ئەگەر بونیشی نەبوو دەچێ بۆ پەڕەی دابەزاندن", Toast.LENGTH_LONG);
    }

    private void prinefen() {
        try {
            if (getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                Uri uri = Uri.parse("fb://facewebmodal/f?href="
                        + "https://www.facebook.com/exampleauthor");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                showToast(this, "ئێستا تۆ لە ئەکاونتی ئاسۆ کەریم یت", Toast.LENGTH_LONG);


            } else {

                Uri uri = Uri.parse("fb://exampleauthor");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                showToast(this, "تۆ دەچیت بۆ ئەکاونتی ئاسۆ کەریم", Toast.LENGTH_LONG);


            }

        } catch (PackageManager.NameNotFoundException e) {
            // Opens the same profile in whatever handles https links; unlike the two app branches,
            // this path shows no toast.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleauthor")));

        }
        // Runs after whichever branch started its activity, so the animation is the same in all
        // three cases.
        overridePendingTransition(R.anim.right, R.anim.left);
    }

    private void pagebarhamhenar() {

        try {
            if (getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                // The same version rule as in prinefen applies, but the toast below is shown on
                // every path, including the browser fallback.
                Uri uri = Uri.parse("fb://facewebmodal/f?href=" + facebookUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);


            } else {

                // Reached only for an installed app whose versionCode is below 3002850.
                Uri uri = Uri.parse("fb://examplepage");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);


            }

        } catch (PackageManager.NameNotFoundException e) {

            // Browser fallback when the Facebook app is missing, using the same facebookUrl as the
            // first branch.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl)));
        }
        showToast(this, "بۆ زانیاری تازە و گۆڕانکاری لە بەرنامەکە لایکی پەیجەکەمان بکەن", Toast.LENGTH_LONG);
        overridePendingTransition(R.anim.right, R.anim.left);
    }

    private void playstore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The market: scheme is resolved by the installed store app to the listing for this id.
        intent.setData(Uri.parse("market://details?id=example.wtaynawdaran"));
        startActivity(intent);
        showToast(this, "لە ڕێگەی ئەم لینکەوە دەتوانی پلە بدەی بە بەرنامەکە و ئاگاداری وەشانی نوێی بەرنامەکە بیت", Toast.LENGTH_LONG);
        overridePendingTransition(R.anim.right, R.anim.left);
    }

    private void gmail() {
        // ACTION_SEND with the subject and recipient taken from string resources; EXTRA_EMAIL must
        // be a String array even for one address.
        Intent Email = new Intent(Intent.ACTION_SEND);
        Email.setType("plain/text");
        Email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.titleemail));
        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.gmailtwana)});
        // createChooser always shows the app picker, titled from nardnlargay, instead of jumping
        // to a remembered default app.
        startActivity(Intent.createChooser(Email, getString(R.string.nardnlargay)));
        // Shown right after the chooser starts, so the toast appears while the user picks an app.
        showToast(this, "تکایە یەکێک لەم ئەپلیکەیشنانە دیاری بکە بۆ ناردنی ئیمەیڵ و پەیوەندی کردن بە من", Toast.LENGTH_LONG);
        overridePendingTransition(R.anim.right, R.anim.left);
    }

}
