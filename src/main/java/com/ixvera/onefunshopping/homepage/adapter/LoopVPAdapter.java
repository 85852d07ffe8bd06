package com.ixvera.onefunshopping.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Pager that loops over its models: with two or more models it reports many pages, each showing
 * the model at position % size, and starts in the middle so both directions can be swiped. The
 * adapter puts itself on the given ViewPager.
 */
public abstract class LoopVPAdapter<T> extends PagerAdapter {

    private static final int LOOPS = 1000;

    protected final Context mContext;
    protected final ArrayList<T> mModels;
    protected final ViewPager mViewPager;

    public LoopVPAdapter(Context context, ArrayList<T> models, ViewPager viewPager) {
        this.mContext = context;
        this.mModels = models;
        this.mViewPager = viewPager;
        viewPager.setAdapter(this);
        if (models.size() > 1) {
            // A multiple of the size, so the first page shown is the first model.
            viewPager.setCurrentItem(models.size() * (LOOPS / 2), false);
        }
    }

    protected abstract View getItemView(T model, Context context);

    /**
     * The index in the models of a pager position.
     */
    public int getRealPosition(int position) {
        return mModels.isEmpty() ? 0 : position % mModels.size();
    }

    @Override
    public int getCount() {
        return mModels.size() > 1 ? mModels.size() * LOOPS : mModels.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getItemView(mModels.get(getRealPosition(position)), mContext);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
