/*
 * Shows a five-page swipeable introduction, built with the PaperOnboardingEngine library inside
 * the onboardingRootView of onboarding_main_layout, and then hands over to ActivitySaraky.
 * onCreate builds the engine from the pages that getDataForOnboarding returns. The right-out
 * listener fires when the user swipes past the last page; it starts ActivitySaraky and closes this
 * screen.
 */
package prinefen.wtaynawdaran.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.ramotion.paperonboarding.PaperOnboardingEngine;
import com.ramotion.paperonboarding.PaperOnboardingPage;
import com.ramotion.paperonboarding.listeners.PaperOnboardingOnChangeListener;
import com.ramotion.paperonboarding.listeners.PaperOnboardingOnRightOutListener;

import java.util.ArrayList;

import prinefen.wtaynawdaran.R;

public class Guide extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onboarding_main_layout);


        // The layout must be set first, because the engine is given a root view found in it; pages
        // appear in the order of the returned list.
        PaperOnboardingEngine engine = new PaperOnboardingEngine(findViewById(R.id.onboardingRootView), getDataForOnboarding(), getApplicationContext());
        //listener
        engine.setOnChangeListener(new PaperOnboardingOnChangeListener() {
            @Override
            public void onPageChanged(int oldElementIndex, int newElementIndex) {

            }
        });
        engine.setOnRightOutListener(new PaperOnboardingOnRightOutListener() {
            @Override
            public void onRightOut() {
                // leaving the last page opens the main screen
                Intent intent = new Intent(getApplicationContext(), ActivitySaraky.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so pressing back in
                // ActivitySaraky does not return to the introduction.
                finish();
            }
        });
    }

    /**
     * Builds the pages in display order; each page passes the same drawable for both icon
     * arguments. Each also takes a hex background colour, where an eight-digit value such as
     * #ff717d7e reads as alpha ff (opaque) followed by red, green and blue.
     */
    private ArrayList<PaperOnboardingPage> getDataForOnboarding() {
        // prepare data
        PaperOnboardingPage scr1 = new PaperOnboardingPage("وتەی ناوداران","", Color.parseColor("#678FB4"), R.drawable.wtay, R.drawable.wtay);
        PaperOnboardingPage scr2 = new PaperOnboardingPage("وتەی ناوداران","زۆرترین وتەی تێدایە کە زیاتر لە ١٥٠٠ وتەیە",Color.parseColor("#65B0B4"), R.drawable.twta, R.drawable.twta);
        PaperOnboardingPage scr3 = new PaperOnboardingPage("وتەی ناوداران","لە بەشی ناوداران زیاتر لە ٢٠٠ ناوداری تێدایە بە وێنەکانیشەوە",Color.parseColor("#9B90BC"), R.drawable.tnawdaran, R.drawable.tnawdaran);
        PaperOnboardingPage scr4 = new PaperOnboardingPage("وتەی ناوداران","لەم بەشەدا وتەکان پۆڵێن کراون بۆ چەند بەشێک", Color.parseColor("#ff7997"), R.drawable.tpolen, R.drawable.tpolen);
        PaperOnboardingPage scr5 = new PaperOnboardingPage("وتەی ناوداران","لەم بەشەدا دەتوانی دڵخوازەکانی خۆت سەیر بکەیتەوە", Color.parseColor("#ff717d7e"), R.drawable.tdll, R.drawable.tdll);
        ArrayList<PaperOnboardingPage> elements = new ArrayList<>();
        elements.add(scr1);
        elements.add(scr2);
        elements.add(scr3);
        elements.add(scr4);
        elements.add(scr5);

        return elements;
    }
}
