/*
 * Marquee factory that shows each string in its own row inflated from complex_view.
 */
package com.ixvera.onefunshopping.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.onefunshopping.homepage.R;
import com.gongwen.marqueen.MarqueeFactory;

public class ComplexViewMF extends MarqueeFactory<RelativeLayout, String> {

    private final LayoutInflater inflater;

    public ComplexViewMF(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected RelativeLayout generateMarqueeItemView(String data) {
        // Each call inflates a new row with a null root. The marquee view supplies the layout
        // params when it adds the row.
        RelativeLayout itemView = (RelativeLayout) inflater.inflate(R.layout.complex_view, null);
        TextView tv = itemView.findViewById(R.id.tv);
        tv.setText(data);
        return itemView;
    }
}
