/*
 * Binds Polenkrawakan records to list rows that show a name from getNawi(), a count padded with
 * spaces and a round icon. The constructor resolves a font path from the default SharedPreferences
 * and creates the Typeface used by each row's text views. getView reuses a recycled row through
 * the ImageHolder stored as its tag and inflates only when none is passed. It then plays a slide
 * animation and loads the icon as a .png from assets under polenkrawakan_image, falling back to
 * the polennakraw drawable.
 */
package prinefen.wtaynawdaran.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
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
import prinefen.wtaynawdaran.model.Polenkrawakan;

public class Adapter_Polenkrawan extends ArrayAdapter<Polenkrawakan> {
    ArrayList<Polenkrawakan> data = new ArrayList<>();
    Context context;
    int layoutResourceId;

    private RoundImage roundedImage;
    private Typeface KurdishTypeface;
    private String prefKurdishFontTypeface;
    SharedPreferences sharedPreferences;
    /**
     * Last position handed to getView, compared with the next one to pick the slide direction; -1
     * lets position 0 slide up.
     */
    private int lastPosition = -1;

    public Adapter_Polenkrawan(Context context, int layoutResourceId, ArrayList<Polenkrawakan> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;

        //font kurd
        sharedPreferences  = PreferenceManager.getDefaultSharedPreferences(context);
        // The key and its fallback both come from string resources; the resulting string must name
        // a font file in assets, or createFromAsset throws.
        prefKurdishFontTypeface = sharedPreferences.getString(context.getResources().getString(R.string.rekxstn_font_kurdish_typeface), context.getString(R.string.rekxstn_font_kurdish_typeface_haramaky));


        if(KurdishTypeface == null)
            KurdishTypeface = Typeface.createFromAsset(context.getAssets(),prefKurdishFontTypeface);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ImageHolder holder = null;

        if (row == null) {
            // Inflation goes through the Activity's inflater, so the adapter must be built with an
            // Activity context.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ImageHolder();
            holder.txtName = row.findViewById(R.id.nawi_polen);
            holder.imgCat = row.findViewById(R.id.icon_polen);
            holder.txtCounter = row.findViewById(R.id.polenkraw_bwn);

            holder.txtName.setTypeface(KurdishTypeface);

            holder.txtCounter.setTypeface(KurdishTypeface);

            row.setTag(holder);
        } else {
            holder = (ImageHolder) row.getTag();
        }

        // For example, after position 3 is shown, position 4 loads up_from_bottom and position 2
        // loads down_from_top.
        Animation animation = AnimationUtils.loadAnimation(getContext(),
                (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        row.startAnimation(animation);
        lastPosition = position;

        Polenkrawakan polenkrawakan = data.get(position);

        holder.txtName.setText(polenkrawakan.getNawi());
        holder.txtCounter.setText("   " + polenkrawakan.getCount() + "   ");
        AssetManager assetManager = context.getAssets();
        boolean fileExists = false;
        InputStream inputStream = null;
        try {
            // The path is built as polenkrawakan_image/ plus getNawi_File() plus .png; if open
            // throws IOException, the default drawable branch below is taken.
            inputStream = assetManager.open("polenkrawakan_image/" + polenkrawakan.getNawi_File() + ".png");
            fileExists = true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (fileExists) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Both branches wrap the bitmap in a RoundImage; the field holds only the drawable
            // from the latest call.
            roundedImage = new RoundImage(bitmap);
            holder.imgCat.setImageDrawable(roundedImage);
        } else {

            //default
            Bitmap bitmap =
                    BitmapFactory.decodeResource(context.getResources(), R.drawable.polennakraw);
            roundedImage = new RoundImage(bitmap);
            holder.imgCat.setImageDrawable(roundedImage);

        }

        return row;
    }

    static class ImageHolder {
        TextView txtCounter;
        TextView txtName;
        ImageView imgCat;
    }

}
