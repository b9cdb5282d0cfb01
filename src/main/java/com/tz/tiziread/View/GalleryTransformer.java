/*
 * Applies a gallery effect to ViewPager pages: the centred page is drawn at full size and opacity,
 * and pages move linearly toward 0.8 alpha and 0.85 scale as they slide one page away.
 */
package com.tz.tiziread.View;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class GalleryTransformer implements ViewPager.PageTransformer {

    private static final float MAX_SCALE = 0.85f;
    private static final float MAX_ALPHA = 0.8f;

    public GalleryTransformer() {

    }

    @Override
    public void transformPage(View page, float position) {
        // Pages more than one page off centre are held at the minimum alpha and scale.
        if(position < -1 || position > 1){
            page.setAlpha(MAX_ALPHA);
            page.setScaleX(MAX_SCALE);
            page.setScaleY(MAX_SCALE);
        }else if(position <=1){
            if(position <= 0){
                // For example, position -0.5 gives 0.8 + 0.5 * 0.2 = 0.9.
                float factor = MAX_ALPHA + (1+position) * (1 - MAX_ALPHA);
                page.setAlpha(factor);
            }else{
                float factor = MAX_ALPHA + (1-position) * (1 - MAX_ALPHA);
                page.setAlpha(factor);
            }
            // Here 1-|position| is floored at 0.85: position 0.1 gives 0.9, and position 0.5 gives
            // 0.85.
            float factor = Math.max(MAX_SCALE, 1-Math.abs(position));
            page.setScaleX(factor);
            page.setScaleY(factor);
        }
    }
}
