/*
 * Binds each quote row, reusing a recycled row's ImageHolder when one is given, so views are
 * looked up and given the font only once per row. The font is read from the default preferences in
 * the constructor, so a changed font shows only in a newly built adapter. Each bind also plays an
 * entry animation and decodes the person's picture from the assets, falling back to a bundled
 * picture. It then wraps the picture in RoundImage.
 */
package prinefen.wtaynawdaran.adapter;

import android.app.Activity;
import android.content.Context;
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
import prinefen.wtaynawdaran.complex.TextFixer;
import prinefen.wtaynawdaran.model.Wtakan;

/**
 * Adapter for quote rows of ActivityWtakan: the person's name, the quote text, the category and a
 * round picture of the person.
 */
public class Adapter_Wtakan extends ArrayAdapter<Wtakan> {

    private Context context;
    private int layoutResourceId;
    private ArrayList<Wtakan> data;
    private Typeface KurdishTypeface;
    /**
     * Starts below any position, so the first row bound, position 0, counts as moving down the
     * list.
     */
    private int lastPosition = -1;

    public Adapter_Wtakan(Context context, int layoutResourceId, ArrayList<Wtakan> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.data = data;
        this.context = context;

        //font kurd
        String prefKurdishFontTypeface = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.rekxstn_font_kurdish_typeface), context.getString(R.string.rekxstn_font_kurdish_typeface_haramaky));
        KurdishTypeface = Typeface.createFromAsset(context.getAssets(), prefKurdishFontTypeface);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ImageHolder holder;

        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ImageHolder();
            holder.txtTitle = row.findViewById(R.id.wta_naw);
            holder.imgIcon = row.findViewById(R.id.icon_wta_nawdaran);
            holder.txtQuote = row.findViewById(R.id.wta_short_dec);
            holder.txtCategory = row.findViewById(R.id.jory_polen);
            holder.txtTitle.setTypeface(KurdishTypeface);
            holder.txtQuote.setTypeface(KurdishTypeface);
            holder.txtCategory.setTypeface(KurdishTypeface);
            row.setTag(holder);
        } else {
            holder = (ImageHolder) row.getTag();
        }

        // Compares with the last bound position: binding 5 after 4 (scrolling down) slides up from
        // the bottom, and binding 3 after 5 slides down from the top. lastPosition is then set to
        // the new position either way.
        Animation animation = AnimationUtils.loadAnimation(getContext(),
                (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        row.startAnimation(animation);
        lastPosition = position;

        Wtakan wtakan = data.get(position);
        holder.txtTitle.setText(wtakan.getNaw());
        holder.txtQuote.setText(TextFixer.fixText(wtakan.getNawarok_Wta()));
        // Two spaces on each side pad the category text.
        holder.txtCategory.setText("  " + wtakan.getPolenkraw() + "  ");

        // the person's picture from the assets, or the default picture if there is none
        Bitmap bitmap;
        try {
            // The file name comes from getNawi_File, so "dana" opens nawdaran_image/dana.jpg; a
            // missing file throws IOException and the catch uses the default drawable.
            InputStream inputStream = context.getAssets().open("nawdaran_image/" + wtakan.getNawi_File() + ".jpg");
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.nawdaran);
        }
        holder.imgIcon.setImageDrawable(new RoundImage(bitmap));

        return row;
    }

    /**
     * Kept in the row's tag so a recycled row skips findViewById.
     */
    static class ImageHolder {
        TextView txtTitle;
        ImageView imgIcon;
        TextView txtQuote;
        TextView txtCategory;
    }
}
