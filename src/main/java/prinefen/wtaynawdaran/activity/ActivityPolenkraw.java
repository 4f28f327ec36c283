/*
 * Builds the category list once in onCreate from the database and hands that same list to
 * Adapter_Polenkrawan. A row's position therefore indexes both what is shown and what the click
 * handler reads. A tap starts ActivityWtakan with the category's name and the mode
 * "polenkrawakan", and the toolbar's home button closes the screen.
 */
package prinefen.wtaynawdaran.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import prinefen.wtaynawdaran.R;
import prinefen.wtaynawdaran.adapter.Adapter_Polenkrawan;
import prinefen.wtaynawdaran.database.DatabaseHelper;
import prinefen.wtaynawdaran.model.Polenkrawakan;

/**
 * Lists the categories from db.getHamwPolen with their quote counts, and opens ActivityWtakan for
 * the category tapped.
 */
public class ActivityPolenkraw extends AppCompatActivity {
    /**
     * Filled only in onCreate and never re-sorted, so its order stays that of the adapter's rows.
     */
    private final ArrayList<Polenkrawakan> polen_array = new ArrayList<Polenkrawakan>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polenkraw);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        polen_array.addAll(new DatabaseHelper(this).getHamwPolen());
        ListView dataList = findViewById(R.id.list_polen);
        dataList.setAdapter(new Adapter_Polenkrawan(this, R.layout.polenkraw_items, polen_array));
        // opens the quotes of the chosen category
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(getApplicationContext(), ActivityWtakan.class);
                // The category is passed by its name from getNawi under the key "polenkraw_id",
                // not by a number.
                i.putExtra("polenkraw_id", polen_array.get(position).getNawi());
                i.putExtra("Shewa", "polenkrawakan");
                startActivity(i);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        // Returns true for every item, so no item reaches the superclass.
        return true;
    }
}
