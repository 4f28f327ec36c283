/*
 * Shows the rows from DatabaseHelper.getHamwNawdaran in a ListView through Adapter_Nawdaran and
 * filters them live from the toolbar SearchView. nawdaran_array is shared state: the adapter is
 * built on it, search changes clear and refill it in place, and the click listener reads the
 * tapped row from it by position. Tapping a row starts ActivityWtakan with that row's name and
 * "Shewa" set to "nawdaran". The keep-screen-on timer runs from onResume, onUserInteraction and
 * onPause as in the other activities.
 */
package prinefen.wtaynawdaran.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import prinefen.wtaynawdaran.R;
import prinefen.wtaynawdaran.adapter.Adapter_Nawdaran;
import prinefen.wtaynawdaran.database.DatabaseHelper;
import prinefen.wtaynawdaran.model.Wtakan;

public class ActivityNawdaran extends AppCompatActivity {
    private DatabaseHelper db;
    /**
     * Filled in onCreate and refilled on each search change; the click handler indexes it by row
     * position.
     */
    private ArrayList<Wtakan> nawdaran_array = new ArrayList<Wtakan>();
    private SharedPreferences sharedPreferences;
    private Adapter_Nawdaran adapter;
    private ListView dataList;
    SearchView searchView;
    /**
     * Multiplied by 1000L where posted, giving 600000 ms.
     */
    private static final int SCREEN_TIMEOUT = 600; // 10 minutes, in seconds
    private boolean keepScreenOn;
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
        setContentView(R.layout.activity_nawdaran);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        db = new DatabaseHelper(this);
        // Rows are added into the field list rather than replacing it, because the adapter below
        // is given this same ArrayList object.
        for (Wtakan wta : db.getHamwNawdaran("")) {
            nawdaran_array.add(wta);
        }
        adapter = new Adapter_Nawdaran(this, R.layout.nawdaran_items, nawdaran_array);
        dataList = findViewById(R.id.list_nawdaran);
        dataList.setAdapter(adapter);
        // opens the quotes of the chosen person
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes nawdaran_array, so the list must match what the ListView
                // currently shows.
                Wtakan wta = nawdaran_array.get(position);
                Intent i = new Intent(getApplicationContext(), ActivityWtakan.class);
                i.putExtra("name", wta.getNaw());
                // "Shewa" tells ActivityWtakan which mode to open in; here it goes with the chosen
                // name under "name".
                i.putExtra("Shewa", "nawdaran");
                startActivity(i);
            }
        });
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to true when unset; onResume reads it afterwards.
        keepScreenOn = sharedPreferences.getBoolean("keepScreenOn", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the flag and starts the ten-minute countdown each time the activity comes to the
        // foreground.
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

        // Each user event removes the old callback before posting a new one, so the deadline is
        // always ten minutes after the last interaction.
        if (keepScreenOn) {
            mHandler.removeCallbacks(clearScreenOn);
            mHandler.postDelayed(clearScreenOn, SCREEN_TIMEOUT * 1000L);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_nawdaran, menu);
        MenuItem item = menu.findItem(R.id.search);
        // Gets the SearchView declared as the search item's action view; the cast fails if that
        // menu item declares another view type.
        searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setQueryHint(getResources().getString(R.string.search));

        SearchView.OnQueryTextListener textChangeListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                //we request the data again when the query changed
                nawdaran_array.clear();

                // Queries the database on every keystroke with the SearchView's current text,
                // including when the field is cleared.
                for (Wtakan wta : db.getHamwNawdaran(searchView.getQuery())) {
                    nawdaran_array.add(wta);
                }
                // Re-setting the adapter makes the ListView rebuild its rows from the refilled
                // list.
                dataList.setAdapter(adapter);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // has already happened as the text changed.
                return false;
            }
        };
        searchView.setOnQueryTextListener(textChangeListener);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //call this to make sure that you can go to parent activity by clicking on this button
        if (item.getItemId() == android.R.id.home)
            finish();
        // Returns true for every item, so no item reaches the superclass handler.
        return true;
    }
}
