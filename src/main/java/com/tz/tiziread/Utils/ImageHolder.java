/*
 * A RecyclerView holder whose whole item view is one ImageView, exposed for binding.
 */
package com.tz.tiziread.Utils;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageHolder(ImageView view) {
        super(view);
        imageView = view;
    }
}
