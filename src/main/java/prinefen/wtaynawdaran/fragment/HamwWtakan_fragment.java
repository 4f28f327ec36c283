/*
 * Shows the joined rows from HamwWtakan_DataSource in a ListView and opens ActivityNawarokHamw for
 * a tapped row. onCreate loads the list once. onCreateView inflates the layout and wraps that same
 * list in a HamwWtakan_Adapter. onViewCreated attaches the adapter and the click listener. This
 * order means the list exists before the adapter is built, and the view exists before the listener
 * is attached. A tap copies the row's fields into a Bundle passed as the activity's extras.
 */
package prinefen.wtaynawdaran.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

import prinefen.wtaynawdaran.R;
import prinefen.wtaynawdaran.activity.ActivityNawarokHamw;
import prinefen.wtaynawdaran.adapter.HamwWtakan_Adapter;
import prinefen.wtaynawdaran.database.datasource.HamwWtakan_DataSource;
import prinefen.wtaynawdaran.model.Babatakan;

public class HamwWtakan_fragment extends Fragment {
    private SharedPreferences sp;
    int zhmaraybabatakan;
    private ArrayList<Babatakan> babatakanArrayList;
    private ListView mListView;
    int babatakantag;
    private HamwWtakan_Adapter babatakanAdapter;
    private Intent intent;
    private EditText edit;
    /**
     * Stores args as the fragment's arguments, which the platform keeps when it recreates the
     * fragment.
     */
    public static HamwWtakan_fragment newInstance(Bundle args) {
        HamwWtakan_fragment fragment = new HamwWtakan_fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Runs the query synchronously, so the list is filled before onCreateView builds the
        // adapter over it.
        babatakanArrayList = getBabatakanArrayList();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_babatakan, container, false);
        mListView = rootView.findViewById(R.id.list_wtakan);
        babatakanAdapter = new HamwWtakan_Adapter(getActivity(),R.layout.wtakan_items,babatakanArrayList);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mListView was assigned in onCreateView, which the framework calls before this method.
        mListView.setAdapter(babatakanAdapter);		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Babatakan currentWtakan = babatakanAdapter.getItem(position);
                Bundle b = new Bundle();
                // Bundle keys match the data source's column names; zhmaray_bash is always 1
                // whatever the tapped row holds.
                b.putInt("_id",currentWtakan.get_id());
                b.putInt("zhmaray_bash",1);
                b.putString("nawarok_wta", currentWtakan.getBabatakan_nawarok_wta());
                b.putString("nawy_nawdar", currentWtakan.getBabatakan_nawy_nawdar());
                b.putString("nawy_polen", currentWtakan.getBabatakan_nawy_polen());
                b.putString("nawy_file_inass", currentWtakan.getNawi_File());
                intent = new Intent(getActivity(),ActivityNawarokHamw.class);
                intent.putExtras(b);
                startActivity(intent);
            }
        });


    }
    /**
     * Builds a new data source on each call, which also replaces the helper that all data source
     * instances share.
     */
    private ArrayList<Babatakan> getBabatakanArrayList() {
        return new HamwWtakan_DataSource(getActivity()).getBabatakanArrayList();
    }

}
