/*
 * Binds a list of Wtakan quotes to cards inflated from activity_nawarok_wta2. Each card shows the
 * name and the TextFixer-converted quote in one preference-chosen typeface, a round photo, and a
 * favourite button whose state is written back through DatabaseHelper. Share, copy and like-page
 * clicks all go to the adapter's own onClick, which finds the row from the position stored as the
 * button's tag. Whole-card clicks are passed by the view holder to the OnItemClickListener set
 * with SetOnItemClickListener. The wtakan and db fields are shared and overwritten by every bind
 * and click.
 */
package prinefen.wtaynawdaran.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import prinefen.wtaynawdaran.R;
import prinefen.wtaynawdaran.activity.AboutActivity;
import prinefen.wtaynawdaran.activity.ActivityNawarokHamw;
import prinefen.wtaynawdaran.complex.OnItemClickListener;
import prinefen.wtaynawdaran.complex.RoundImage;
import prinefen.wtaynawdaran.complex.TextFixer;
import prinefen.wtaynawdaran.database.DatabaseHelper;
import prinefen.wtaynawdaran.model.Wtakan;

/**
 * Adapter for the card list view for recycler view
 */
public class NawrokHamw_Adapter extends RecyclerView.Adapter<NawrokHamw_Adapter.NawarokBabatakanViewHolder> implements View.OnClickListener {

    // Quotes shown in the list
    private ArrayList<Wtakan> wta_array = new ArrayList<>();
    private Context context;
    private Wtakan wtakan;
    private DatabaseHelper db;
    private int ID;
    private String wena;
    private int idbabat;
    private String dllxwaz_str;
    private int layoutResourceId;
    private String prefKurdishFontTypeface;
    private Typeface KurdishTypeface;
    private ActivityNawarokHamw bb;
    private RoundImage roundedImage;
    String facebookUrl = "https://www.facebook.com/examplepage";
    private int lastPosition = -1;
    OnItemClickListener mItemClickListener;

    /**
     * Constructor for NawrokHamw_Adapter
     *
     * @param wta_array ArrayList<Wtakan> Array list of the Wtakan from the database
     * @param context   Context context
     */
    public NawrokHamw_Adapter(ArrayList<Wtakan> wta_array, Context context, int idbabat, String wena) {
        // The list is kept by reference, so getItemCount, getItem and getItemId read whatever the
        // caller's list holds at that moment.
        this.wta_array = wta_array;
        this.context = context;
        this.idbabat = idbabat;
        this.wena = wena;

        // The preference key and its default both come from string resources, and the value read
        // is used as an asset path for the font file.
        prefKurdishFontTypeface = PreferenceManager.getDefaultSharedPreferences(context).getString(
                context.getResources().getString(R.string.rekxstn_font_kurdish_typeface),
                context.getString(R.string.rekxstn_font_kurdish_typeface_haramaky));

        // A new adapter always has a null field here, so the font is loaded once per adapter and
        // reused by every bound row.
        if (KurdishTypeface == null) {
            KurdishTypeface = Typeface.createFromAsset(context.getAssets(), prefKurdishFontTypeface);
        }

    }

    /************
     *********** Create a new holder-object
     *
     * @param parent   ViewGroup parent
     * @param viewType The view type of the new View
     * @return ViewHolder
     ***************/
    @Override
    public NawarokBabatakanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_nawarok_wta2, parent, false);
        return new NawarokBabatakanViewHolder(view);
    }


    /************
     *********** Set data to the holder object from the data-Array
     *
     * @param holder   NawarokBabatakanViewHolder - The ViewHolder with view to be inserted
     * @param position int - The position of the view
     **************/
    @Override
    public void onBindViewHolder(final NawarokBabatakanViewHolder holder, final int position) {
        final Wtakan wtak = wta_array.get(position);
        wtakan = wtak;
        // A new helper is created on each bind, and the favourite listener uses the db field, so a
        // click writes through whichever helper the latest bind created.
        db = new DatabaseHelper(context);
        holder.nawi_nawdar.setTypeface(KurdishTypeface);
        holder.nawarok_wta.setTypeface(KurdishTypeface);
        holder.nawi_nawdar.setText(wtak.getNaw());
        holder.nawarok_wta.setText(TextFixer.fixText(wtak.getNawarok_Wta()));
        dllxwaz_str = wtak.getDllxwaz();

        // Only "0" and "1" change the background; any other value leaves a recycled holder showing
        // the previous row's button state, and a null value throws here.
        if(dllxwaz_str.equals("0")){
            holder.dllxwaz_but.setBackgroundResource(R.drawable.button_badlmnia);
        }
        if(dllxwaz_str.equals("1")){
            holder.dllxwaz_but.setBackgroundResource(R.drawable.button_badlma);
        }

        // Load the person's picture from the assets, falling back to the default image
        InputStream ims = null;
        // Set only when the asset opens, so a missing file is logged and the default drawable is
        // used instead.
        boolean hasImg = false;

        try {
            // The path depends only on wena, not on the row, so every card in this adapter shows
            // the same picture; for wena "x" it opens nawdaran_image/x.jpg.
            ims = context.getAssets().open("nawdaran_image/" + wena + ".jpg");
            hasImg = true;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        if (hasImg) {
            // The stream is closed right after decoding, and a failed close is only logged.
            Bitmap m = BitmapFactory.decodeStream(ims);
            try {
                ims.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            roundedImage = new RoundImage(m);
            holder.icon_nawdar.setImageDrawable(roundedImage);
        } else {
            Bitmap d = BitmapFactory.decodeResource(context.getResources(), R.drawable.nawdaran);
            roundedImage = new RoundImage(d);
            holder.icon_nawdar.setImageDrawable(roundedImage);
        }


        // The position is stored as the tag so the shared onClick can fetch the matching Wtakan
        // from the list.
        holder.share.setTag(position);
        holder.share.setOnClickListener(this);
        // The listener keeps the position from bind time, flips the stored flag between "0" and
        // "1", saves the row with updateWta and swaps the background to match; any other value is
        // left alone.
        holder.dllxwaz_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wtakan = wta_array.get(position);
                if (wtakan.getDllxwaz().equals("0")) {
                    wtakan.setDllxwaz("1");
                    db.updateWta(wtakan);
                    holder.dllxwaz_but.setBackgroundResource(R.drawable.button_badlma);
                } else if (wtakan.getDllxwaz().equals("1")) {
                    wtakan.setDllxwaz("0");
                    db.updateWta(wtakan);
                    holder.dllxwaz_but.setBackgroundResource(R.drawable.button_badlmnia);
                }
            }
        });
        holder.copy.setTag(position);
        holder.copy.setOnClickListener(this);
        // No tag is set here because the like-page action does not depend on the row.
        holder.likepage.setOnClickListener(this);
    }

    @Override
    public long getItemId(int position) {
        return wta_array.get(position).getID();
    }

    public Wtakan getItem(int position) {
        return wta_array.get(position);
    }


    @Override
    public int getItemCount() {
        return wta_array.size();
    }


    /**
     * While no listener is set, mItemClickListener stays null and whole-card taps are ignored.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Inner, not static, so the holder can reach the adapter's mItemClickListener.
     */
    public class NawarokBabatakanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView icon_nawdar;             //Icon for the person's photo
        private TextView nawi_nawdar;   //TV for the person's name
        private TextView nawarok_wta;       //TV for the quote text
        private ImageButton share;              // Ib to share the wta
        private ImageButton likepage;           // Ib to like the Facebook page
        private ImageButton copy;               // ib copy the wta
        private ImageButton dllxwaz_but;        // Ib to toggle the favourite state

        public NawarokBabatakanViewHolder(View itemView) {
            super(itemView);
            nawi_nawdar = itemView.findViewById(R.id.nawi_nawdar);
            nawarok_wta = itemView.findViewById(R.id.nawarok_wta);
            icon_nawdar = itemView.findViewById(R.id.icon_nawdar);
            copy = itemView.findViewById(R.id.copywta);
            share = itemView.findViewById(R.id.sharewta);
            likepage = itemView.findViewById(R.id.likepage);
            dllxwaz_but = itemView.findViewById(R.id.badlbwniwta);
            // The whole card forwards its taps to the listener, while each button handles its own
            // taps through the listeners set in onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        // Handle click event when clicked on the View
        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                // getLayoutPosition reports the row's position as it is currently laid out.
                mItemClickListener.onItemClick(view, this.getLayoutPosition());
            }
        }
    }


    // Handle the click event for the buttons in each view
    @Override
    public void onClick(View v) {
        // A view id that matches none of the three cases does nothing.
        switch (v.getId()) {
            case R.id.sharewta:
                // The Integer tag comes from onBindViewHolder, so this breaks if a share button is
                // bound without a tag.
                wtakan = wta_array.get((Integer) v.getTag());
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "وتەی ناوداران");
                // The shared text is the quote, a new line, then " - " and the name.
                share.putExtra(Intent.EXTRA_TEXT, wtakan.getNawarok_Wta() + " \n - " + wtakan.getNaw());
                v.getContext().startActivity(Intent.createChooser(share, v.getResources().getString(R.string.share)));
                break;
            // The clipboard gets the quote followed by "- " and the name, then a short toast
            // confirms the copy.
            case R.id.copywta:
                wtakan = wta_array.get((Integer) v.getTag());
                copyToClipBoard(wtakan.getNawarok_Wta() + "- " + wtakan.getNaw());
                AboutActivity.showToast(context, v.getResources().getString(R.string.copy_msg), Toast.LENGTH_SHORT);
                break;
            case R.id.likepage:
                try {
                    // getPackageInfo throws NameNotFoundException when that package is not
                    // installed, and the catch then opens the page URL in a browser.
                    int versionCode = v.getContext().getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
                    if (versionCode >= 3002850) { //newer versions of fb app
                        Uri uri = Uri.parse("fb://facewebmodal/f?href=" + facebookUrl);
                        v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } else { //older versions of fb app
                        Uri uri = Uri.parse("fb://examplepage");
                        v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl))); //normal web url
                }
                // The toast is shown on every path, including the browser fallback.
                AboutActivity.showToast(context, "\u0628\u06c6 \u0632\u0627\u0646\u06cc\u0627\u0631\u06cc \u062a\u0627\u0632\u06d5 \u0648 \u06af\u06c6\u0695\u0627\u0646\u06a9\u0627\u0631\u06cc \u0644\u06d5 \u0628\u06d5\u0631\u0646\u0627\u0645\u06d5\u06a9\u06d5 \u0644\u0627\u06cc\u06a9\u06cc \u067e\u06d5\u06cc\u062c\u06d5\u06a9\u06d5\u0645\u0627\u0646 \u0628\u06a9\u06d5\u0646", Toast.LENGTH_LONG);
                break;
        }
    }

    public void doShare() {

    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void copyToClipBoard(String txt) {
        // The clipboard API is chosen by runtime SDK: below Honeycomb the legacy text
        // ClipboardManager is used, otherwise a ClipData labelled "text"; the TargetApi annotation
        // lets lint accept the newer calls behind this check.
        int sdk = android.os.Build.VERSION.SDK_INT;
        if (sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(txt);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("text", txt);
            clipboard.setPrimaryClip(clip);
        }
    }

}
