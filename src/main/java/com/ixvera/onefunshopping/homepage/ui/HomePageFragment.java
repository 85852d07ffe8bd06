/*
 * Builds the home tab from independent requests. initViewsAndEvents wires each list to its adapter
 * and click route, then autoRefresh starts loadData. loadData fires seven requests, and each
 * callback fills or hides one section as its reply arrives. finishRefreshLayout is called only
 * from the unboxing callback and the two box-list callbacks, on success and failure alike.
 * viewPageAdapter exists only after a non-empty hotspot reply, and the explosion "more" click
 * reads it later. Clicks route by path strings, and paths that need an account open the login
 * screen instead when no one is logged in.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.HomePageRequestApi;
import com.ixvera.onefunshopping.base.BaseFragment;
import com.ixvera.onefunshopping.base.ViewBanner;
import com.ixvera.onefunshopping.base.app.BaseRequestApi;
import com.ixvera.onefunshopping.base.bean.BannerModel;
import com.ixvera.onefunshopping.base.bean.RecommendModel;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.R2;
import com.ixvera.onefunshopping.homepage.adapter.BlindBoxAdapter;
import com.ixvera.onefunshopping.homepage.adapter.ComplexImageView;
import com.ixvera.onefunshopping.homepage.adapter.ComplexViewMF;
import com.ixvera.onefunshopping.homepage.adapter.ExplosinAdapter;
import com.ixvera.onefunshopping.homepage.adapter.HomeViewPageAdapter;
import com.ixvera.onefunshopping.homepage.adapter.HotHomeAdapter;
import com.ixvera.onefunshopping.homepage.adapter.TitleAdapter;
import com.ixvera.onefunshopping.homepage.bean.BoxModel;
import com.ixvera.onefunshopping.homepage.bean.HotspotMode;
import com.ixvera.onefunshopping.homepage.bean.TitleBaen;
import com.bumptech.glide.Glide;
import com.gongwen.marqueen.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: banner, blind-box navigation, four shortcuts, the delivered-goods ticker, the latest
 * unboxings, the hotspot zone, and the hot and recommended boxes. A pull reloads every section.
 */
@Route(path = "/homepage/homepage")
public class HomePageFragment extends BaseFragment {

    /**
     * ButterKnife needs annotation constants, so bindings use R2 ids, while onViewClicked compares
     * against R ids at run time.
     */
    @BindView(R2.id.view_tab)
    View viewTab;
    @BindView(R2.id.iv_message)
    ImageView ivMessage;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.ll_title)
    LinearLayout llTitle;
    @BindView(R2.id.banner)
    ViewBanner banner;
    @BindView(R2.id.tv_blind_box)
    TextView tvBlindBox;
    @BindView(R2.id.tv_sports)
    TextView tvSports;
    @BindView(R2.id.tv_ship)
    TextView tvShip;
    @BindView(R2.id.tv_help)
    TextView tvHelp;
    @BindView(R2.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R2.id.tv_unboxing_more)
    TextView tvUnboxingMore;
    @BindView(R2.id.recycler_unboxing)
    RecyclerView recyclerUnboxing;
    @BindView(R2.id.tv_explosion_more)
    TextView tvExplosionMore;
    @BindView(R2.id.recycler_explosion)
    RecyclerView recyclerExplosion;
    @BindView(R2.id.tv_hot_more)
    TextView tvHotMore;
    @BindView(R2.id.recycler_hot)
    RecyclerView recyclerHot;
    @BindView(R2.id.tv_recommend_more)
    TextView tvRecommendMore;
    @BindView(R2.id.recycler_recommend)
    RecyclerView recyclerRecommend;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.recycle_title)
    RecyclerView recycleTitle;
    @BindView(R2.id.tv_delivered_num)
    TextView tvDeliveredNum;
    @BindView(R2.id.viewpage)
    ViewPager viewPager;
    @BindView(R2.id.marqueeView_tips)
    MarqueeView marqueeViewTips;
    @BindView(R2.id.ll_explosion)
    LinearLayout llExplosion;
    @BindView(R2.id.ll_hot)
    LinearLayout llHot;
    @BindView(R2.id.ll_recommend)
    LinearLayout llRecommend;

    /**
     * Each section shows the first page of its list; "more" opens the full list.
     */
    private static final int SIZE = 6;

    private TitleAdapter titleAdapter;
    private BlindBoxAdapter unboxingAdapter;
    private ExplosinAdapter explosionAdapter;
    private HotHomeAdapter hotAdapter;
    private HotHomeAdapter recommendAdapter;
    /**
     * Null until the first hotspot reply with at least one entry. Each such reply builds a new
     * adapter around viewPager. The explosion "more" click sends index 0 while this is still null.
     */
    private HomeViewPageAdapter viewPageAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // Measured once, and every cell width below is derived from it.
        int screenWidth = DensityUtil.getScreenWidth(mActivity);

        // Five navigation entries fill the screen width; more scroll sideways.
        recycleTitle.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        // Example: a 1080px screen gives 1080 / 5 = 216px per navigation entry.
        titleAdapter = new TitleAdapter(screenWidth / 5);
        recycleTitle.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A navigation entry is a category: its boxes are the goods list filtered by cid.
            TitleBaen titleBaen = titleAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("title", titleBaen.getName());
            // Sent as a string "id", the same form a type-5 banner passes to the goods list.
            bundle.putString("id", titleBaen.getId() + "");
            routeActivity("/homepage/goods_list", bundle);
        });

        recyclerUnboxing.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        unboxingAdapter = new BlindBoxAdapter();
        recyclerUnboxing.setAdapter(unboxingAdapter);

        // Same cell width as the hotspot strip of the explosion screen.
        recyclerExplosion.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        // Example: if dp2px(24) is 72px on a 1080px screen, each hotspot cell is (1080 - 72) / 5 =
        // 201px after integer division.
        explosionAdapter = new ExplosinAdapter((screenWidth - DensityUtil.dp2px(24)) / 5);
        recyclerExplosion.setAdapter(explosionAdapter);
        explosionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The explosion screen loads the hotspot at this index of the same list first.
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            routeActivity("/homepage/explosion", bundle);
        });

        // Two cards per screen width, as in the two-column box lists.
        int boxWidth = (screenWidth - DensityUtil.dp2px(34)) / 2;
        recyclerHot.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        // boxWidth example: if dp2px(34) is 102px on a 1080px screen, each card is (1080 - 102) /
        // 2 = 489px. The hot strip and the recommend grid share this width.
        hotAdapter = new HotHomeAdapter(boxWidth);
        recyclerHot.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener((adapter, view, position) -> openDetail(hotAdapter.getData().get(position)));

        recyclerRecommend.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // With nested scrolling off, this grid does not take part in nested scroll events and
        // moves with its parent instead.
        recyclerRecommend.setNestedScrollingEnabled(false);
        recommendAdapter = new HotHomeAdapter(boxWidth);
        recyclerRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> openDetail(recommendAdapter.getData().get(position)));

        // Every section shows a fixed first page, so only pull-to-refresh is enabled.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> loadData());
        // autoRefresh fires the refresh listener, so the first load goes through the same loadData
        // path as a pull.
        refresh.autoRefresh();
    }

    /**
     * Both box lists pass the box id as an int "id", the same extra that type-3 banners send.
     */
    private void openDetail(RecommendModel.DataBean dataBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", dataBean.getId());
        routeActivity("/homepage/goods_detail", bundle);
    }

    /**
     * Every section asks the server on its own; each answer fills its section when it arrives.
     */
    private void loadData() {
        loadBanner();
        loadNavigation();
        loadDelivered();
        loadUnboxing();
        loadHotspot();
        // The two calls differ only in the filter parameter and in which layout and adapter the
        // reply fills.
        loadBoxes(true);
        loadBoxes(false);
    }

    private void loadBanner() {
        // Sent with postAsync, unlike the list requests in this class, which use getAsync.
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl(BaseRequestApi.URL_BANNER))
                .addParam("typeid", 1)
                .build().postAsync(new ICallback<MyBaseResponse<List<BannerModel>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<BannerModel>> response) {
                if (response.isSucc() && response.data != null) {
                    setBanner(response.data);
                }
            }

            // Banner, navigation, delivered and hotspot failures are ignored and do not finish the
            // refresh. Only the unboxing and box-list callbacks do that.
            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    private void setBanner(List<BannerModel> bannerModels) {
        // Images keep the order of bannerModels, so a click position indexes straight back into
        // the model list.
        List<String> images = new ArrayList<>();
        for (BannerModel bannerModel : bannerModels) {
            images.add(bannerModel.getThumb());
        }
        // Each refresh sets a new loader and image list, and start() runs the banner with them.
        banner.setImageLoader(new ImageLoaderInterface() {
            @Override
            public void displayImage(Context context, Object path, View imageView) {
                // Glide shows banner_default both while an image loads and when it fails.
                Glide.with(context).load(path)
                        .placeholder(R.mipmap.banner_default)
                        .error(R.mipmap.banner_default)
                        .into((ImageView) imageView);
            }

            @Override
            public View createImageView(Context context) {
                return new ImageView(context);
            }
        }).setBannerAnimation(Transformer.Accordion)
                .setImages(images).setBannerStyle(1)
                .setIndicatorGravity(6).setDelayTime(3000)
                .setOnBannerListener(position -> bannerStart(bannerModels.get(position)))
                .start();
    }

    /**
     * Banners that point at a box open its detail (type 3); banners that point at a category open
     * its goods list (type 5). Other banners only show.
     */
    private void bannerStart(BannerModel bannerModel) {
        BannerModel.ParamsBean paramsBean = bannerModel.getParams();
        // A banner without params does nothing when clicked.
        if (paramsBean == null) {
            return;
        }
        if ("3".equals(paramsBean.getType())) {
            Bundle bundle = new Bundle();
            // goods_id arrives as a string and is parsed to the int "id", the form openDetail uses
            // for the same route.
            bundle.putInt("id", Integer.parseInt(paramsBean.getGoods_id()));
            routeActivity("/homepage/goods_detail", bundle);
        } else if ("5".equals(paramsBean.getType())) {
            Bundle bundle = new Bundle();
            bundle.putString("title", bannerModel.getName());
            bundle.putString("id", paramsBean.getCid());
            routeActivity("/homepage/goods_list", bundle);
        }
    }

    private void loadNavigation() {
        ProRequest.get(mActivity).setUrl(HomePageRequestApi.getUrl(HomePageRequestApi.URL_NAVIGATION))
                .build().postAsync(new ICallback<MyBaseResponse<List<TitleBaen>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<TitleBaen>> response) {
                if (response.isSucc() && response.data != null) {
                    titleAdapter.addNewData(response.data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * Goods picked up for delivery: the total next to "已发货" and the latest ones in the ticker.
     */
    private void loadDelivered() {
        // Asks for page 1 with ten entries. The ticker lists at most what this page holds, while
        // the number shown uses total.
        ProRequest.get(mActivity).setUrl(HomePageRequestApi.getUrl(HomePageRequestApi.URL_USER_BUY_GOODS))
                .addParam("page", 1)
                .addParam("page_size", 10)
                .build().getAsync(new ICallback<MyBaseResponse<BoxModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<BoxModel> response) {
                if (response.isSucc() && response.data != null && response.data.getData() != null) {
                    // Shows total, the count of all records, not the size of this page.
                    tvDeliveredNum.setText(response.data.getTotal() + "");
                    List<String> tips = new ArrayList<>();
                    for (BoxModel.DataBean dataBean : response.data.getData()) {
                        // Example: nickname A and goods B give "A 的 B 已发货".
                        tips.add(dataBean.getUser_nickname() + " 的 " + dataBean.getGoods_name() + " 已发货");
                    }
                    // A new factory is built for each reply and set before startFlipping, so a
                    // refresh replaces the ticker's items.
                    ComplexViewMF tipsFactory = new ComplexViewMF(mActivity);
                    tipsFactory.setData(tips);
                    marqueeViewTips.setMarqueeFactory(tipsFactory);
                    marqueeViewTips.startFlipping();
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * The latest unboxings feed both the "开出了" ticker and the strip of opened goods.
     */
    private void loadUnboxing() {
        ProRequest.get(mActivity).setUrl(HomePageRequestApi.getUrl(HomePageRequestApi.URL_LATEST_UNBOXING))
                .addParam("page", 1)
                .addParam("page_size", 10)
                .build().getAsync(new ICallback<MyBaseResponse<BoxModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<BoxModel> response) {
                if (response.isSucc() && response.data != null && response.data.getData() != null) {
                    // The same page of records feeds both the horizontal strip and the image
                    // marquee.
                    unboxingAdapter.addNewData(response.data.getData());
                    ComplexImageView unboxingFactory = new ComplexImageView(mActivity);
                    unboxingFactory.setData(response.data.getData());
                    marqueeView.setMarqueeFactory(unboxingFactory);
                    marqueeView.startFlipping();
                }
                // Called after the check, whether or not data arrived, so an empty reply still
                // ends the pull.
                finishRefreshLayout(refresh);
            }

            @Override
            public void onFail(int code, String msg) {
                finishRefreshLayout(refresh);
            }
        });
    }

    /**
     * Hotspots fill the strip and the pager of cards; without any the zone is hidden.
     */
    private void loadHotspot() {
        ProRequest.get(mActivity).setUrl(HomePageRequestApi.getUrl(HomePageRequestApi.URL_HOTSPOT))
                .build().postAsync(new ICallback<MyBaseResponse<List<HotspotMode>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<HotspotMode>> response) {
                // An empty list is treated like a missing one and hides the zone.
                if (response.isSucc() && response.data != null && !response.data.isEmpty()) {
                    llExplosion.setVisibility(View.VISIBLE);
                    explosionAdapter.addNewData(response.data);
                    // The adapter receives an ArrayList copy of the hotspots together with
                    // viewPager, and the copy gives the pager its own list.
                    viewPageAdapter = new HomeViewPageAdapter(mActivity, new ArrayList<>(response.data), viewPager);
                } else {
                    // Only a reply hides the zone. A failed request leaves its visibility as it
                    // was.
                    llExplosion.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * First page of the hot (is_hot=1) or recommended (is_recommend=1) boxes; an empty list hides
     * its section.
     */
    private void loadBoxes(boolean isHot) {
        ProRequest.get(mActivity).setUrl(HomePageRequestApi.getUrl(HomePageRequestApi.URL_BLIND_BOX_LIST))
                .addParam(isHot ? "is_hot" : "is_recommend", 1)
                .addParam("page", 1)
                .addParam("size", SIZE)
                .build().getAsync(new ICallback<MyBaseResponse<RecommendModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<RecommendModel> response) {
                // Stays null for an unsuccessful reply, which is then handled the same as an empty
                // list.
                List<RecommendModel.DataBean> list = null;
                if (response.isSucc() && response.data != null) {
                    list = response.data.getData();
                }
                // Example: a null or zero-length list hides llHot or llRecommend, and that same
                // list is still passed to addNewData.
                boolean empty = list == null || list.isEmpty();
                (isHot ? llHot : llRecommend).setVisibility(empty ? View.GONE : View.VISIBLE);
                (isHot ? hotAdapter : recommendAdapter).addNewData(list);
                // Runs for both flags, so each of the two box requests ends the pull on success.
                finishRefreshLayout(refresh);
            }

            @Override
            public void onFail(int code, String msg) {
                finishRefreshLayout(refresh);
            }
        });
    }

    @OnClick({R2.id.iv_message, R2.id.tv_search, R2.id.tv_blind_box, R2.id.tv_sports, R2.id.tv_ship,
            R2.id.tv_help, R2.id.tv_unboxing_more, R2.id.tv_explosion_more, R2.id.tv_hot_more,
            R2.id.tv_recommend_more})
    public void onViewClicked(View v) {
        // Compared with if/else instead of switch, because R ids in a library module are not
        // compile-time constants.
        int id = v.getId();
        if (id == R.id.iv_message) {
            // Messages need an account. Without a login, the login screen opens instead.
            if (AccountManger.getInstance().isLogin()) {
                routeActivity("/message/message_list");
            } else {
                routeActivity("/login/login");
            }
        } else if (id == R.id.tv_search) {
            openActivity(SearchActivity.class, null);
        } else if (id == R.id.tv_blind_box) {
            // Opens the goods list with only a title, carrying no id, isHot or recommend extra.
            Bundle bundle = new Bundle();
            bundle.putString("title", tvBlindBox.getText().toString());
            routeActivity("/homepage/goods_list", bundle);
        } else if (id == R.id.tv_sports) {
            Bundle bundle = new Bundle();
            bundle.putString("title", tvSports.getText().toString());
            // Opens the countdown boxes, titled with the shortcut's visible text.
            routeActivity("/homepage/blind_box_countdown", bundle);
        } else if (id == R.id.tv_ship) {
            // Goods are shipped from the user's box (warehouse).
            if (AccountManger.getInstance().isLogin()) {
                routeActivity("/mine/box");
            } else {
                routeActivity("/login/login");
            }
        } else if (id == R.id.tv_help) {
            routeActivity("/settings/contact");
        } else if (id == R.id.tv_unboxing_more) {
            routeActivity("/homepage/unboxing");
        } else if (id == R.id.tv_explosion_more) {
            // Opens the zone at the hotspot whose card is showing.
            Bundle bundle = new Bundle();
            // getRealPosition turns the pager's current item into a hotspot index. Before any
            // hotspot reply, the adapter is null and index 0 is sent.
            bundle.putInt("index", viewPageAdapter == null ? 0 : viewPageAdapter.getRealPosition(viewPager.getCurrentItem()));
            routeActivity("/homepage/explosion", bundle);
        } else if (id == R.id.tv_hot_more) {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.home_hot));
            // The isHot and recommend booleans tell the two "more" entries apart, while category
            // entries carry an "id" instead.
            bundle.putBoolean("isHot", true);
            routeActivity("/homepage/goods_list", bundle);
        } else if (id == R.id.tv_recommend_more) {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.home_recommend));
            bundle.putBoolean("recommend", true);
            routeActivity("/homepage/goods_list", bundle);
        }
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }
}
