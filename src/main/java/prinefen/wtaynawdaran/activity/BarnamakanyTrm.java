package prinefen.wtaynawdaran.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import prinefen.wtaynawdaran.R;
import prinefen.wtaynawdaran.gorinyfontygshty;

public class BarnamakanyTrm extends AppCompatActivity implements View.OnClickListener {
    private Button Buttonhatwan, Buttonqalla, Buttongoal, Buttonguide, Buttonhardi, Buttonyoung, bestqurankurdish;
    private Button prayertimesforkurdistan;
    private ImageView Imagehatwan, bestqurankurdishh, Imageqalla, Imagegoal, Imageguide, Imagehardi, Imageyoung;
    private ImageView prayertimesforkurdistann;
    private Toolbar toolbar;
    SharedPreferences sharedPreferences;
    private Typeface KurdishTypeface;
    private String prefKurdishFontTypeface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gorinyfontygshty.setDefaultFont(this, "MONOSPACE", "fonty_1/Twana.ttf");
        // Window-level hardware acceleration is requested only from API 11 (HONEYCOMB) on, which
        // is where FLAG_HARDWARE_ACCELERATED exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        setContentView(R.layout.barnamaytr);
        toolbar = findViewById(R.id.my_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("بەرنامەکانی ترم");
        // Bind the button
        bestqurankurdish = findViewById(R.id.bestqurankurdish);
        Buttonhatwan = findViewById(R.id.Buttonhatwan);
        Buttonqalla = findViewById(R.id.Buttonqalla);
        Buttongoal = findViewById(R.id.Buttongoal);
        Buttonyoung = findViewById(R.id.Buttonyoung);
        Buttonguide = findViewById(R.id.Buttonguide);
        Buttonhardi = findViewById(R.id.Buttonhardi);
        prayertimesforkurdistan = findViewById(R.id.prayertimesforkurdistan);
        bestqurankurdishh = findViewById(R.id.bestqurankurdishh);
        Imagehatwan = findViewById(R.id.Imagehatwan);
        Imageqalla = findViewById(R.id.Imageqalla);
        Imagegoal = findViewById(R.id.Imagegoal);
        Imageyoung = findViewById(R.id.Imageyoung);
        Imageguide = findViewById(R.id.Imageguide);
        Imagehardi = findViewById(R.id.Imagehardi);
        prayertimesforkurdistann = findViewById(R.id.prayertimesforkurdistann);

        // Click listeners
        bestqurankurdish.setOnClickListener(this);
        // Every button and its matching image share this activity as their listener, so onClick is
        // the single dispatch point. A view left out of this list does nothing when tapped.
        bestqurankurdishh.setOnClickListener(this);
        prayertimesforkurdistan.setOnClickListener(this);
        prayertimesforkurdistann.setOnClickListener(this);
        Imagehatwan.setOnClickListener(this);
        Imageqalla.setOnClickListener(this);
        Buttonhatwan.setOnClickListener(this);
        Buttonqalla.setOnClickListener(this);
        Imagegoal.setOnClickListener(this);
        Imageguide.setOnClickListener(this);
        Imagehardi.setOnClickListener(this);
        Buttongoal.setOnClickListener(this);
        Buttonguide.setOnClickListener(this);
        Buttonhardi.setOnClickListener(this);
        Buttonyoung.setOnClickListener(this);
        Imageyoung.setOnClickListener(this);
        // Font
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The key and the default come from string resources. The stored value is an asset path
        // passed to createFromAsset, which throws if no such asset exists.
        prefKurdishFontTypeface = sharedPreferences.getString(getBaseContext().getResources().getString(R.string.rekxstn_font_kurdish_typeface), getBaseContext().getString(R.string.rekxstn_font_kurdish_typeface_haramaky));
        if (KurdishTypeface == null) {
            KurdishTypeface = Typeface.createFromAsset(getBaseContext().getAssets(), prefKurdishFontTypeface);
        }
        // Only the Button views receive the typeface, because the ImageViews show no text.
        bestqurankurdish.setTypeface(KurdishTypeface);
        Buttonhatwan.setTypeface(KurdishTypeface);
        prayertimesforkurdistan.setTypeface(KurdishTypeface);
        Buttonqalla.setTypeface(KurdishTypeface);
        Buttongoal.setTypeface(KurdishTypeface);
        Buttonguide.setTypeface(KurdishTypeface);
        Buttonhardi.setTypeface(KurdishTypeface);
        Buttonyoung.setTypeface(KurdishTypeface);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so this activity contributes no menu entries of
        // its own.
        return true;
    }

    @Override
    public void onClick(View v) {
     // Each app has two ids, one for its Button and one for its ImageView, and both cases call the
     // same method. For example, R.id.Imagegoal and R.id.Buttongoal both reach Goal(). An id not
     // listed here has no effect.
     switch (v.getId()){
         case R.id.Buttongoal:
             Goal();
             break;
         case R.id.Buttonguide:
             Guidefordoctors();
            break;
         case R.id.Buttonhardi:
             Hardidict();
             break;
         case R.id.Buttonhatwan:
             hatwanipzishky();
             break;
         case R.id.Buttonqalla:
             Qallaymwswllman();
             break;
         case R.id.Buttonyoung:
             Youngdoctors();
             break;
         case R.id.Imagegoal:
             Goal();
             break;
         case R.id.Imageguide:
             Guidefordoctors();
             break;
         case R.id.Imagehardi:
             Hardidict();
             break;
         case R.id.Imagehatwan:
             hatwanipzishky();
             break;
         case R.id.Imageqalla:
             Qallaymwswllman();
             break;
         case R.id.Imageyoung:
             Youngdoctors();
             break;
         case R.id.bestqurankurdish:
             bestqurankurdish();
             break;
         case R.id.bestqurankurdishh:
             bestqurankurdish();
             break;
         case R.id.prayertimesforkurdistan:
             prayertimesforkurdistan();
             break;
         case R.id.prayertimesforkurdistann:
             prayertimesforkurdistan();
             break;
     }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // Home finishes the activity, but every item, home included, is still passed to the
        // superclass, and that result is returned.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Reached from Buttonyoung and Imageyoung. getLaunchIntentForPackage returns null when the
     * package is not installed or has no launcher entry, and that null sends control to the store
     * fallback.
     */
    private void Youngdoctors() {
        String appName = "com.example.youngdoctors";
        Intent i = getPackageManager().getLaunchIntentForPackage(appName);
        if (i != null) {
            // FLAG_ACTIVITY_NEW_TASK starts the other app in its own task rather than inside this
            // app's task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + appName));
            startActivity(intent);
        }
    }
    /**
     * Reached from Buttonguide and Imageguide. It follows the same launch-or-store steps as
     * Youngdoctors, with its own package name.
     */
    private void Guidefordoctors() {
        String appName = "com.example.guidefordoctors";
        Intent i = getPackageManager().getLaunchIntentForPackage(appName);
        if (i != null) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + appName));
            startActivity(intent);
        }
    }
    /**
     * Reached from Buttonhardi and Imagehardi. It follows the same launch-or-store steps as
     * Youngdoctors, with its own package name.
     */
    private void Hardidict() {
        String appName = "com.example.hardidictionary";
        Intent i = getPackageManager().getLaunchIntentForPackage(appName);
        if (i != null) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + appName));
            startActivity(intent);
        }
    }
    /**
     * Reached from Buttongoal and Imagegoal. It follows the same launch-or-store steps as
     * Youngdoctors, with its own package name.
     */
    private void Goal() {
        String appName = "com.example.goal";
        Intent i = getPackageManager().getLaunchIntentForPackage(appName);
        if (i != null) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + appName));
            startActivity(intent);
        }
    }
    /**
     * Reached from Buttonqalla and Imageqalla. It follows the same launch-or-store steps as
     * Youngdoctors, with its own package name.
     */
    private void Qallaymwswllman() {
        String appName = "com.example.qallaymwsllman";
        Intent i = getPackageManager().getLaunchIntentForPackage(appName);
        if (i != null) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + appName));
            startActivity(intent);
        }
    }
    /**
     * Reached from Buttonhatwan and Imagehatwan. It follows the same launch-or-store steps as
     * Youngdoctors, with its own package name.
     */
    private void hatwanipzishky() {
        String appName = "com.example.hatwanipzishkytfm";
        Intent i = getPackageManager().getLaunchIntentForPackage(appName);
        if (i != null) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + appName));
            startActivity(intent);
        }
    }
    /**
     * Reached from the bestqurankurdish button and the bestqurankurdishh image. It follows the
     * same launch-or-store steps as Youngdoctors, with its own package name.
     */
    private void bestqurankurdish() {
       String appName = "com.example.bestqurankurdish";
       Intent i = getPackageManager().getLaunchIntentForPackage(appName);
       if (i !=null){
           i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           startActivity(i);
       }else {
           Intent intent = new Intent(Intent.ACTION_VIEW);
           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           intent.setData(Uri.parse("market://details?id="+ appName));
           startActivity(intent);
       }
   }
    /**
     * Reached from the prayertimesforkurdistan button and the prayertimesforkurdistann image. The
     * package name it looks up differs from the method name, so search for that string when
     * changing it.
     */
    private void prayertimesforkurdistan() {
        String appName = "com.example.katakanibangbokurdistan";
        Intent i = getPackageManager().getLaunchIntentForPackage(appName);
        if (i != null) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + appName));
            startActivity(intent);
        }
    }
}
