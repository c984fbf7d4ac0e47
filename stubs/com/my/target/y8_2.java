// Stand-in for an ad SDK card list, not served by any registry: a recycler view with its click listener.
package com.my.target;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class y8_2 extends RecyclerView {
    public boolean K0;
    public RecyclerView.LayoutManager H0;
    public Object L0;

    public y8_2(Context context) {
        super(context);
    }
}
