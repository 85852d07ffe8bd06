// Stands in for the Marqueen library (com.gongwen.marqueen, not served by any registry):
// turns each data item into the view a MarqueeView shows for it.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private final List<T> views = new ArrayList<>();
    private MarqueeView<T, E> marqueeView;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    protected abstract T generateMarqueeItemView(E data);

    /** Makes one view per item, in order, and shows them in the marquee it is set on. */
    public void setData(List<E> datas) {
        views.clear();
        for (E data : datas) {
            views.add(generateMarqueeItemView(data));
        }
        if (marqueeView != null) {
            marqueeView.showViews(views);
        }
    }

    void attach(MarqueeView<T, E> view) {
        marqueeView = view;
        view.showViews(views);
    }
}
