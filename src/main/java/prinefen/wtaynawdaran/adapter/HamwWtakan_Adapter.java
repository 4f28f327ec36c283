package prinefen.wtaynawdaran.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import prinefen.wtaynawdaran.R;
import prinefen.wtaynawdaran.complex.RoundImage;
import prinefen.wtaynawdaran.complex.TextFixer;
import prinefen.wtaynawdaran.model.Babatakan;

public class HamwWtakan_Adapter extends ArrayAdapter<Babatakan> {

    private Context context;
    private int layoutResourceId;
    private ArrayList<Babatakan> data;
    private RoundImage roundedImage;
    private Typeface KurdishTypeface;
    private String prefKurdishFontTypeface;
    private int lastPosition = -1;

    /**
     * This constructor sets none of the fields that getView reads, such as context,
     * layoutResourceId and data; only the three-argument constructor prepares them.
     */
    public HamwWtakan_Adapter(@NonNull Context context, int resource) {
        super(context, resource);
    }

    public HamwWtakan_Adapter(Context context, int layoutResourceId, ArrayList<Babatakan> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.data = data;
        this.context = context;


        //help fonts
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        //font kurd
        prefKurdishFontTypeface = sharedPreferences.getString(context.getResources().getString(R.string.rekxstn_font_kurdish_typeface), context.getString(R.string.rekxstn_font_kurdish_typeface_haramaky));

        // The preference value serves as an asset path, so createFromAsset needs a font file at
        // that path under assets.
        if (KurdishTypeface == null)
            KurdishTypeface = Typeface.createFromAsset(context.getAssets(), prefKurdishFontTypeface);


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ImageHolder holder = null;

        if (row == null) {
            // The constructor's context is cast to Activity to reach its inflater, so it must be
            // an Activity.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ImageHolder();
            holder.txtTitle = row.findViewById(R.id.wta_naw);
            holder.imgIcon = row.findViewById(R.id.icon_wta_nawdaran);
            holder.txtQuote = row.findViewById(R.id.wta_short_dec);
            holder.txtCategory = row.findViewById(R.id.jory_polen);

            holder.txtTitle.setTypeface(KurdishTypeface);
            // Sizes use setTextSize's default scaled-pixel unit: 16 for the name and quote, 14 for
            // the category.
            holder.txtTitle.setTextSize(16);

            holder.txtQuote.setTypeface(KurdishTypeface);
            holder.txtQuote.setTextSize(16);

            holder.txtCategory.setTypeface(KurdishTypeface);
            holder.txtCategory.setTextSize(14);

            row.setTag(holder);
        } else {
            holder = (ImageHolder) row.getTag();
        }

        // Direction follows lastPosition: a position above it slides in with up_from_bottom and
        // any other with down_from_top. The first row, 0, is above the initial -1, so it slides
        // up.
        Animation animation = AnimationUtils.loadAnimation(getContext(),
                (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        row.startAnimation(animation);
        lastPosition = position;

        Babatakan babatakan = data.get(position);

        holder.txtTitle.setText(babatakan.getBabatakan_nawy_nawdar());
        // Quote text is shown after passing through TextFixer.fixText, not as stored.
        holder.txtQuote.setText(TextFixer.fixText(babatakan.getBabatakan_nawarok_wta()));
        // Two spaces pad each side of the category, so a name N shows as "  N  ".
        holder.txtCategory.setText("  " + babatakan.getBabatakan_nawy_polen() + "  ");

        AssetManager assetManager = context.getAssets();
        boolean fileExists = false;
        InputStream inputStream = null;

        try {
            inputStream = assetManager.open("nawdaran_image/" + babatakan.getNawi_File() + ".jpg");
            fileExists = true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        // fileExists is true only when open returned, so inputStream is non-null in this branch;
        // it is decoded and then closed.
        if (fileExists) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            roundedImage = new RoundImage(bitmap);
            holder.imgIcon.setImageDrawable(roundedImage);
        } else {

            //default
            Bitmap bitmap =
                    BitmapFactory.decodeResource(context.getResources(), R.drawable.nawdaran);
            roundedImage = new RoundImage(bitmap);
            holder.imgIcon.setImageDrawable(roundedImage);

        }

        return row;
    }

    static class ImageHolder {
        TextView txtTitle;
        ImageView imgIcon;
        TextView txtQuote;
        TextView txtCategory;
    }
}
