/*
 * Shows one quote with its author's name and round portrait, and lets the user step through a
 * passed-in list, flip the quote's dllxwaz flag between "0" and "1" in the database, share it,
 * copy it or open a social page. onCreate reads the "Shewa" extra to choose between loading a
 * single quote by id through DatabaseHelper and taking a serialized list plus an index into it.
 * The pair wtakan and ID is the shared state: the next and previous buttons in onClick move ID,
 * replace wtakan and refresh the texts, the picture and the flag background in the same order as
 * onCreate. A keep-screen-on preference drives a Handler timer. onResume sets the window flag and
 * schedules clearScreenOn ten minutes out, each user interaction restarts that countdown, and
 * onPause cancels it.
 */
package prinefen.wtaynawdaran.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import prinefen.wtaynawdaran.R;
import prinefen.wtaynawdaran.complex.RoundImage;
import prinefen.wtaynawdaran.database.DatabaseHelper;
import prinefen.wtaynawdaran.model.Wtakan;

public class ActivityNawarok extends AppCompatActivity implements View.OnClickListener {
    private ImageView icon_nawdar;
    private TextView nawi_nawdar;
    private TextView nawarok_wta;
    /**
     * Holds the dllxwaz value read once in onCreate; onClick reads the flag straight from wtakan
     * instead, so this copy is not updated by later toggles.
     */
    private String dllxwaz_str;
    private String text;
    /**
     * In list mode this is an index into wta_array moved by the next and previous buttons; in
     * "wtyamro" mode it is the id handed to db.getWta.
     */
    private int ID;
    private DatabaseHelper db;
    private ImageButton dllxwaz_but,share,likepage,copy;
    private ImageButton button_garanawa,button_dwatr;
    /**
     * The quote currently on screen; every button acts on this object, so it must be replaced
     * whenever ID changes.
     */
    private Wtakan wtakan;
    /**
     * Stays empty in "wtyamro" mode, so the next-button test ID < size - 1 is false there for any
     * non-negative ID.
     */
    private ArrayList<Wtakan> wta_array=new ArrayList<Wtakan>();
    private String Shewa;
    private RoundImage roundedImage;
    private Typeface KurdishTypeface;
    private String prefKurdishFontTypeface;
    SharedPreferences sharedPreferences;
    String facebookUrl = "https://www.facebook.com/examplepage";
    /**
     * Multiplied by 1000L where it is posted, giving 600000 ms.
     */
    private static final int SCREEN_TIMEOUT = 600; // 10 minutes, in seconds
    private boolean keepScreenOn;
    private SharedPreferences sharedPrefs;
    /**
     * Posted on mHandler; when it runs it drops the keep-screen-on flag so the display may sleep
     * again.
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
        setContentView(R.layout.activity_nawarok_wta);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        db = new DatabaseHelper(this);
        nawi_nawdar = findViewById(R.id.nawi_nawdar);
        nawarok_wta = findViewById(R.id.nawarok_wta);
        icon_nawdar = findViewById(R.id.icon_nawdar);
        button_dwatr = findViewById(R.id.button_dwatr);
        button_garanawa = findViewById(R.id.button_garanawa);
        dllxwaz_but = findViewById(R.id.badlbwniwta);
        share = findViewById(R.id.sharewta);
        likepage = findViewById(R.id.likepage);
        copy = findViewById(R.id.copywta);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The font asset path is read from the default shared preferences under the key named by a
        // string resource, with another string resource as the fallback path.
        prefKurdishFontTypeface = sharedPreferences.getString(getBaseContext().getResources()
                        .getString(R.string.rekxstn_font_kurdish_typeface),
                getBaseContext().getString(R.string.rekxstn_font_kurdish_typeface_haramaky));
        // The field starts null in each new instance, so the font is loaded from assets every time
        // onCreate runs.
        if (KurdishTypeface == null) {
            KurdishTypeface = Typeface.createFromAsset(getBaseContext().getAssets(), prefKurdishFontTypeface);
        }

        likepage.setOnClickListener(this);
        copy.setOnClickListener(this);
        share.setOnClickListener(this);
        dllxwaz_but.setOnClickListener(this);
        button_garanawa.setOnClickListener(this);
        button_dwatr.setOnClickListener(this);
        nawarok_wta.setTextSize(18);
        nawarok_wta.setTypeface(KurdishTypeface);
        nawi_nawdar.setTypeface(KurdishTypeface);

        // The intent must carry extras with "id" and "Shewa"; a null Bundle or a missing "Shewa"
        // makes the next lines throw NullPointerException.
        Bundle extras = getIntent().getExtras();
        ID = extras.getInt("id");
        Shewa = extras.getString("Shewa");
        // a single quote, loaded from the database by its id; no next/previous
        if (Shewa.equals("wtyamro")) {
            wtakan = db.getWta(ID);
            button_dwatr.setVisibility(View.GONE);
            button_garanawa.setVisibility(View.GONE);
        }
        // otherwise the list is passed in, so next/previous can step through it
        else {
            // In list mode the caller must also put an ArrayList of Wtakan under "array", and "id"
            // must be a valid index into it, or get throws IndexOutOfBoundsException.
            wta_array = (ArrayList<Wtakan>) getIntent().getSerializableExtra("array");
            wtakan = wta_array.get(ID);
        }
        nawi_nawdar.setText(wtakan.getNaw());
        nawarok_wta.setText(wtakan.getNawarok_Wta());
        // checkPicture reads wtakan, so it has to run after wtakan is assigned above.
        checkPicture();
        dllxwaz_str = wtakan.getDllxwaz();
        // Only the values "0" and "1" change the button background; any other value keeps the
        // layout's own background.
        if (dllxwaz_str.equals("0"))
            dllxwaz_but.setBackgroundResource(R.drawable.button_badlmnia);
        if (dllxwaz_str.equals("1"))
            dllxwaz_but.setBackgroundResource(R.drawable.button_badlma);
        // tirsha screne on
        keepScreenOn = sharedPreferences.getBoolean("keepScreenOn", true);

    }
//tirsha screne on
    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and on every return to the foreground, so the ten-minute
        // countdown restarts each time.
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
        // Cancels the pending clear so it does not fire while the activity is in the background.
        mHandler.removeCallbacks(clearScreenOn);
    }

//tirsha screne on
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        // Each touch or key event pushes the deadline back: the old callback is removed before a
        // new one is posted 600000 ms out, so the screen goes dark only after ten idle minutes.
        if (keepScreenOn) {
            mHandler.removeCallbacks(clearScreenOn);
            mHandler.postDelayed(clearScreenOn, SCREEN_TIMEOUT * 1000L);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu stays empty and only the up
        // arrow set in onCreate appears.
        return true;
    }


    // shows the person's picture from the assets, or the default picture if there is none
    public void checkPicture() {
        Bitmap bm;
        InputStream is = null;
        boolean is_file = true;
        try {
            is = getAssets().open("nawdaran_image/" + wtakan.getNawi_File() + ".jpg");
        } catch (IOException e) {
            e.printStackTrace();
            is_file = false;
        }
        if (is_file) {
            // The stream is closed after decoding whether or not decodeStream produced a bitmap.
            bm = BitmapFactory.decodeStream(is);
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            roundedImage = new RoundImage(bm);
            icon_nawdar.setImageDrawable(roundedImage);
        } else {
            bm = BitmapFactory.decodeResource(getResources(), R.drawable.nawdaran);
            roundedImage = new RoundImage(bm);
            icon_nawdar.setImageDrawable(roundedImage);
        }
    }


    /**
     * Sends the quote text, a newline, a dash and the author's name as plain text through a system
     * chooser, with a fixed subject string.
     */
    public void doShare() {
        final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                "\u0648\u062a\u06d5\u06cc \u0646\u0627\u0648\u062f\u0627\u0631\u0627\u0646");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, wtakan.getNawarok_Wta() + " \n - " + wtakan.getNaw());
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share)));
    }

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
        // Called right after startActivity so the chosen enter and exit animations apply to that
        // transition.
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
     * The home (up) item closes this activity to return to the previous screen; every item is
     * still passed to the superclass afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //call this to make sure that you can go to parent activity by clicking on this button
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // All six buttons share this one listener; the clicked view's id picks the action.
        switch (v.getId()) {
            case R.id.button_dwatr:
                // Upper bound check: with 5 quotes, ID 3 steps to 4, while at ID 4 the test 4 < 4
                // fails and nothing changes.
                if (ID < wta_array.size() - 1) {
                    ID++;
                    wtakan = wta_array.get(ID);
                    nawi_nawdar.setText(wtakan.getNaw());
                    nawarok_wta.setText(wtakan.getNawarok_Wta());
                    checkPicture();
                    // Same refresh order as onCreate: texts, picture, then flag background.
                    if (wtakan.getDllxwaz().equals("0"))
                        dllxwaz_but.setBackgroundResource(R.drawable.button_badlmnia);
                    if (wtakan.getDllxwaz().equals("1"))
                        dllxwaz_but.setBackgroundResource(R.drawable.button_badlma);
                }
                break;
            case R.id.button_garanawa:
                // Lower bound check: at ID 0 the previous button does nothing.
                if (ID > 0) {
                    ID--;
                    wtakan = wta_array.get(ID);
                    nawi_nawdar.setText(wtakan.getNaw());
                    nawarok_wta.setText(wtakan.getNawarok_Wta());
                    checkPicture();
                    if (wtakan.getDllxwaz().equals("0"))
                        dllxwaz_but.setBackgroundResource(R.drawable.button_badlmnia);
                    if (wtakan.getDllxwaz().equals("1"))
                        dllxwaz_but.setBackgroundResource(R.drawable.button_badlma);
                }
                break;
            case R.id.badlbwniwta:
                // The in-memory quote is changed first, then written back with db.updateWta, then
                // the background is swapped; a value other than "0" or "1" is left as it is.
                if (wtakan.getDllxwaz().equals("0")) {
                    wtakan.setDllxwaz("1");
                    db.updateWta(wtakan);
                    dllxwaz_but.setBackgroundResource(R.drawable.button_badlma);
                } else if (wtakan.getDllxwaz().equals("1")) {
                    wtakan.setDllxwaz("0");
                    db.updateWta(wtakan);
                    dllxwaz_but.setBackgroundResource(R.drawable.button_badlmnia);
                }
                break;
            case R.id.sharewta:
                doShare();
                break;
            case R.id.likepage:
                pagebarhamhenar();
                break;
            case R.id.copywta:
                // Joins quote and name with "- ", unlike doShare, which puts a newline and " - "
                // between them.
                copyToClipBoard(wtakan.getNawarok_Wta() + "- " + wtakan.getNaw());
                AboutActivity.showToast(getApplicationContext(), getResources().getString(R.string.copy_msg), Toast.LENGTH_SHORT);
                break;
        }
    }


}
