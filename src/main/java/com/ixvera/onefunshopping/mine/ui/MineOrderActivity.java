/*
 * Shows the user's orders as four tabs above a ViewPager. The first page shows all orders and the
 * other three filter by state. The tab list and the fragment list are built in the same order, so
 * a position means the same thing in both. A tab tap and a page swipe both go through selectPage.
 * That method marks one tab as selected, moves the pager to that page, and tells that page's
 * fragment to refresh. The page shown first comes from the "index" intent extra.
 */
package com.ixvera.onefunshopping.mine.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.ui.ViewPageAdapter;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.mine.R;
import com.ixvera.onefunshopping.mine.R2;
import com.ixvera.onefunshopping.mine.adapter.MineOrderAdapter;
import com.ixvera.onefunshopping.mine.model.ScoresTipsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so other modules open the order screen by path instead
 * of by class.
 */
@Route(path = "/mine/mine_order")
public class MineOrderActivity extends BaseActivity {
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    private MineOrderAdapter adapter;
    private List<Fragment> fragments;
    /**
     * The starting page position taken from the intent; 0, the all-orders page, when the extra is
     * absent.
     */
    private int index;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_order;
    }

    @Override
    protected void initViewsAndEvents() {
        index = getIntent().getIntExtra("index", 0);
        initTitle("我的订单");
        adapter = new MineOrderAdapter();
        // Integer division gives each of the four tabs a quarter of the screen width; a 1080-wide
        // screen gives 270 per tab.
        int width = DensityUtil.getScreenWidth(this) / 4;
        adapter.setWidth(width);
        recycler.setAdapter(adapter);
        List<ScoresTipsModel> list = new ArrayList<>();
        // The second argument of each ScoresTipsModel runs "0" to "3" in step with the list
        // position. Only the first tab starts selected.
        list.add(new ScoresTipsModel("全部", "0", true));
        list.add(new ScoresTipsModel("待发货", "1", false));
        list.add(new ScoresTipsModel("待收货", "2", false));
        list.add(new ScoresTipsModel("已完成", "3", false));
        adapter.setNewInstance(list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> clickedAdapter, View view, int position) {
                // Uses the activity's adapter, not the clickedAdapter argument.
                selectPage(position, adapter);
            }
        });
        // Fragment order must match the tab order above: position 2 is "unreceive" in this list
        // and the third tab in the tab list.
        fragments = new ArrayList<>();
        fragments.add(OrderFragment.getInstance("all"));
        fragments.add(OrderFragment.getInstance("unship"));
        fragments.add(OrderFragment.getInstance("unreceive"));
        fragments.add(OrderFragment.getInstance("finish"));
        ViewPageAdapter pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pageAdapter);
        // A limit equal to the tab count (4) keeps every other page alive, so pages are not
        // recreated while switching.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPage(position, adapter);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Done after the listener is attached, so a starting index other than 0 goes through
        // onPageSelected and selectPage.
        viewPager.setCurrentItem(index);
    }

    /**
     * 选择tab
     *
     * @param position 位置
     * @param adapter  适配器
     */
    private void selectPage(int position, MineOrderAdapter adapter) {
        // Exactly one item ends up selected: with position 2, items 0, 1 and 3 are cleared and
        // item 2 is set.
        List<ScoresTipsModel> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                data.get(i).setSelect(true);
            } else {
                data.get(i).setSelect(false);
            }
        }
        // Redraws every tab because the selected flags of all items may have changed.
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(position);
        // The cast relies on every entry in fragments being an OrderFragment, as built in
        // initViewsAndEvents.
        OrderFragment fragment = (OrderFragment) fragments.get(position);
        fragment.refresh();
    }

    /**
     * The back layout only closes this screen.
     */
    @OnClick(R2.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
