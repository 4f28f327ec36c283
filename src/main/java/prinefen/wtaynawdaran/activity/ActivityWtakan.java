/*
 * Shows a list of Wtakan records chosen from DatabaseHelper by the "Shewa" extra of the launching
 * intent, and opens a detail screen when a row is tapped. onCreate reads the mode once into
 * Activitytype, fills wtakan_array with one of four queries, and then attaches the adapter and a
 * click listener. That listener reads the same Activitytype to pick which activity to open. The
 * Kurdish typeface comes from a shared preference whose key and default value are string
 * resources, and the stored value is an asset path.
 */
package prinefen.wtaynawdaran.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import prinefen.wtaynawdaran.R;
import prinefen.wtaynawdaran.adapter.Adapter_Wtakan;
import prinefen.wtaynawdaran.database.DatabaseHelper;
import prinefen.wtaynawdaran.gorinyfontygshty;
import prinefen.wtaynawdaran.model.Wtakan;

public class ActivityWtakan extends AppCompatActivity {
    //Objects
    private RelativeLayout noQuotes;
    private SearchView searchView;
    private ArrayList<Wtakan> wtakan_array = new ArrayList<Wtakan>();
    private Adapter_Wtakan adapter;
    private ListView dataList;
    private DatabaseHelper db;
    SharedPreferences sharedPreferences;
    private Typeface KurdishTypeface;
    private String prefKurdishFontTypeface;
    public String Activitytype;
    private TextView noQuotestext;
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gorinyfontygshty.setDefaultFont(this, "MONOSPACE", "fonty_1/Twana.ttf");
        setContentView(R.layout.activity_wta);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        db = new DatabaseHelper(ActivityWtakan.this);
        noQuotes = findViewById(R.id.wtaynya);
        noQuotestext = findViewById(R.id.text_wta_nya);
        adapter = new Adapter_Wtakan(ActivityWtakan.this, R.layout.wtakan_items, wtakan_array);
        dataList = findViewById(R.id.list_wtakan);
        // The launching intent must carry extras holding a "Shewa" string. With no extras,
        // getString throws a NullPointerException here. With no such key, Activitytype is null and
        // the first equals call below throws.
        Activitytype = getIntent().getExtras().getString("Shewa");

        // The stored preference is used as an asset path by createFromAsset, so a value that names
        // no font asset makes that call throw.
        prefKurdishFontTypeface = sharedPreferences.getString(getBaseContext().getResources().getString(R.string.rekxstn_font_kurdish_typeface), getBaseContext().getString(R.string.rekxstn_font_kurdish_typeface_haramaky));
        if (KurdishTypeface == null) {
            KurdishTypeface = Typeface.createFromAsset(getBaseContext().getAssets(), prefKurdishFontTypeface);
        }
        // The four modes are tested one after another rather than with else-if. An unrecognised
        // mode runs none of the queries and leaves the list empty without showing noQuotes.
        if (Activitytype.equals("polenkrawakan")) {
            String polenkrawid = getIntent().getExtras().getString("polenkraw_id");
            for (Wtakan wtazan : db.getWtakanBaPolen(polenkrawid)) {
                wtakan_array.add(wtazan);
            }
        }
        if (Activitytype.equals("nawdaran")) {
            String nawdar = getIntent().getExtras().getString("name");
            for (Wtakan wtazan : db.getWtakanBaNawdar(nawdar)) {
                wtakan_array.add(wtazan);
            }
        }
        // Only this mode sets a fixed toolbar title, applies the Kurdish typeface to the
        // empty-list text and reveals the noQuotes layout when its query returns no rows.
        if (Activitytype.equals("dllxwazakan")) {
            getSupportActionBar().setTitle("دڵخوازەکان");
            noQuotestext.setTypeface(KurdishTypeface);
            for (Wtakan wtazan : db.getdllxwaz()) {
                wtakan_array.add(wtazan);
            }
            if (wtakan_array.isEmpty()) {
                noQuotes.setVisibility(View.VISIBLE);
            }

        }
        if (Activitytype.equals("hamw_wtakan")) {
            for (Wtakan wtazan : db.getHamwWtakan("")) {
                wtakan_array.add(wtazan);
            }
        }
        // The adapter was built around wtakan_array before any rows were added, and it is attached
        // to the list only after the mode-specific loading above.
        dataList.setAdapter(adapter);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int i,
                                    long l) {
                // In the hamw_wtakan mode the tapped position goes as a long "_id" to
                // BabatakanActivity, which hands the whole extras bundle to its fragment. For
                // example, tapping the third row sends _id 2.
                if (Activitytype.equals("hamw_wtakan")) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("_id", i);
                    Intent new_babatakan = new Intent(getApplicationContext(), BabatakanActivity.class);
                    new_babatakan.putExtras(bundle);
                    startActivity(new_babatakan);
                } else {
                    Intent nawarok = new Intent(getApplicationContext(), ActivityNawarok.class);
                    nawarok.putExtra("id", i);
                    // ArrayList goes through the Serializable overload of putExtra, so every
                    // Wtakan in it must be serializable at runtime. ActivityNawarok also receives
                    // the position as an int "id" and the mode under "Shewa".
                    nawarok.putExtra("array", wtakan_array);
                    nawarok.putExtra("Shewa", Activitytype);
                    startActivity(nawarok);
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled by returning true, and only the toolbar home
        // arrow acts, by closing this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
