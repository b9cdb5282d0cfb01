/*
 * A RecyclerView subclass with no added behaviour, offering only the context-and-attributes
 * constructor used by layout inflation.
 */
package com.tz.tiziread.View.powerfulrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class PowerfulRecyclerView extends RecyclerView {

    public PowerfulRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
