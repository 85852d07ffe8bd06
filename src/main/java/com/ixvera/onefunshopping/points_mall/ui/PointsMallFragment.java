/*
 * Shows a points-mall page with a banner carousel, a three-column grid of goods, the logged-in
 * user's points balance, and sort tabs that change the goods query. Pull-to-refresh resets page to
 * 1 and reloads both goods and banner, while load-more advances page and reloads goods only.
 * loadGoods reads page and the shared query map, so onViewClicked replaces map before calling
 * autoRefresh. Tapping a goods item needs a login and opens a popup whose buttons route to a goods
 * page or the submit page with the item's data. Banner taps may need a login and dispatch on a
 * params type to a goods page, a goods list, an article fetch or a config fetch that opens a web
 * view.
 */
package com.ixvera.onefunshopping.points_mall.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.PointsMallRequestApi;
import com.ixvera.onefunshopping.base.BaseFragment;
import com.ixvera.onefunshopping.base.WebViewActivity;
import com.ixvera.onefunshopping.base.app.BaseRequestApi;
import com.ixvera.onefunshopping.base.bean.ArticlesModel;
import com.ixvera.onefunshopping.base.bean.BannerModel;
import com.ixvera.onefunshopping.base.bean.TreatyBean;
import com.ixvera.onefunshopping.base.bean.UserModel;
import com.ixvera.onefunshopping.base.dialog.GoodsPopup;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.points_mall.R;
import com.ixvera.onefunshopping.points_mall.R2;
import com.ixvera.onefunshopping.points_mall.adapter.PointsMallAdapter;
import com.ixvera.onefunshopping.points_mall.model.PointsMallModel;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered under this ARouter path so other modules can reach it by path instead of by class.
 */
@Route(path = "/points_mall/PointsMall")
public class PointsMallFragment extends BaseFragment {

    @BindView(R2.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R2.id.tv_exchanges)
    TextView tvExchanges;
    @BindView(R2.id.tv_integral)
    TextView tvIntegral;
    @BindView(R2.id.iv_integral_up)
    ImageView ivIntegralUp;
    @BindView(R2.id.iv_integral_down)
    ImageView ivIntegralDown;
    @BindView(R2.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R2.id.tv_mine_integral)
    TextView tvMineIntegral;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.ll_root)
    LinearLayout llRoot;
    @BindView(R2.id.banner)
    Banner banner;

    /**
     * 1-based page of goods being requested; refresh sets it to 1 and load-more raises it before
     * loadGoods reads it.
     */
    private int page = 1;
    /**
     * Rows per page, sent as list_rows with every goods request.
     */
    private int size = 15;
    private PointsMallAdapter adapter;
    /**
     * Direction toggle for the ll_integral tab, flipped after each tap; other tabs never reset it.
     */
    private boolean isUp = false;
    /**
     * Direction toggle for the tv_exchanges tab, flipped after each tap; other tabs never reset
     * it.
     */
    private boolean isNum = false;
    /**
     * Passed as-is to each GoodsPopup's setText; nothing in this class assigns it.
     */
    private String android_app_hide_status;

    /**
     * Query parameters for the goods request. Sort taps swap in a fresh map holding only sort and
     * perhaps order, and loadGoods adds page and list_rows to whichever map is current, so the
     * chosen sort carries over to later pages.
     */
    private Map<String, Object> map;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragmnet_points_mall;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // Three columns, matching the divisor used for the item width below.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recycler.setLayoutManager(layoutManager);
        int screenWidth = DensityUtil.getScreenWidth(getActivity());
        // Screen width less 44dp, split three ways; e.g. a 1080px screen at density 3 gives (1080
        // - 132) / 3 = 316px per item.
        int width = (screenWidth - DensityUtil.dp2px(44)) / 3;
        adapter = new PointsMallAdapter(width);
        recycler.setAdapter(adapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at the first page so loadGoods replaces the list instead of
                // appending to it.
                page = 1;
                loadGoods();
                loadBanner();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before loading, because loadGoods treats any page above 1 as an append.
                page++;
                loadGoods();
            }
        });
        // Created before autoRefresh, because the refresh listener's loadGoods writes page and
        // list_rows into it.
        map = new HashMap<>();
        map.put("sort", 1);
        // Starts the first load through the refresh listener, which loads page 1 of goods and the
        // banner.
        refresh.autoRefresh();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Guests are sent to login and get no popup.
                if (!AccountManger.getInstance().isLogin()){
                    routeActivity("/login/login");
                    return;
                }
                // Uses the fragment's adapter field, because the callback parameter of the same
                // name shadows it with a wildcard type.
                PointsMallModel.DataBean dataBean = PointsMallFragment.this.adapter.getData().get(position);
                GoodsPopup popup = new GoodsPopup(getActivity()).
                        setImage(dataBean.getThumb())
                        .setText(dataBean.getName(),
                                dataBean.getShop_price(), dataBean.getSales_sum() + "",
                                dataBean.getPoints() + "",
                                android_app_hide_status)
                        ;
                popup.setOnPopupOnClick(new GoodsPopup.OnPopupOnClick() {
                    @Override
                    public void onClick(View popupView, int id) {
                        // tv_to_goods passes only the id as a string; tv_pay also passes name,
                        // points, thumb and price for the submit page. Any other id does nothing.
                        if (id == R.id.tv_to_goods) {
                            Bundle bundle = new Bundle();
                            bundle.putString("goods_id", dataBean.getId() + "");
                            routeActivity("/homepage/goods_box", bundle);
                        } else if (id == R.id.tv_pay) {
                            Bundle bundle = new Bundle();
                            bundle.putString("goods_id", dataBean.getId() + "");
                            bundle.putString("title", dataBean.getName());
                            bundle.putInt("points", dataBean.getPoints());
                            bundle.putString("thumb", dataBean.getThumb());
                            bundle.putString("shop_price", dataBean.getShop_price());
                            routeActivity("/points_mall/submit", bundle);
                        }
                    }
                });
                // Anchored to the bottom of the root layout.
                popup.show(llRoot, Gravity.BOTTOM);
            }
        });
        // Only a logged-in user has a balance to fetch; guests see a fixed zero.
        if (AccountManger.getInstance().isLogin()) {
            loadDataUser();
        } else {
            tvMineIntegral.setText("0 积分");
        }

    }

    /**
     * Fetches banners with typeid 16 and hands a successful, non-null list to setBanner. Failures
     * do nothing, so the banner on screen stays as it was.
     */
    private void loadBanner() {
        ProRequest.get(getActivity()).setUrl(BaseRequestApi.getUrl("/api/v1/5c94aa1a043e7"))
                .addParam("typeid", 16)
                .build().postAsync(new ICallback<MyBaseResponse<List<BannerModel>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<BannerModel>> response) {
                if (response.isSucc()) {
                    if (response.data != null) {
                        setBanner(response);
                    }
                }
            }


            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * Builds the image list in the same order as response.data, so a banner position indexes
     * straight back into bannerModels.
     */
    private void setBanner(MyBaseResponse<List<BannerModel>> response) {
        List title = new ArrayList<>();
        List listImage = new ArrayList<>();
        List<BannerModel> bannerModels = response.data;
        for (int i = 0; i < bannerModels.size(); i++) {
            BannerModel bannerModel = bannerModels.get(i);
            title.add(bannerModel.getName());
            listImage.add(bannerModel.getThumb());
        }
        // Glide loads each image path and shows banner_default both while loading and on error.
        banner.setImageLoader(new ImageLoaderInterface() {

            @Override
            public void displayImage(Context context, Object path, View imageView) {
                Glide.with(context).
                        load(path).
                        placeholder(R.mipmap.banner_default)
                        .error(R.mipmap.banner_default
                        ).into((ImageView) imageView);
            }

            @Override
            public View createImageView(Context context) {
                return new ImageView(context);
            }
        }).setBannerAnimation(Transformer.Accordion).
                setImages(listImage).setBannerStyle(1).
                setIndicatorGravity(6).setDelayTime(3000).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes bannerModels directly, because listImage was built in the
                // same order.
                BannerModel bannerModel = bannerModels.get(position);
                if (bannerModel != null) {
                    // When is_login is 1, guests go to login instead; any other value opens the
                    // banner target for everyone.
                    int isLogin = bannerModel.getIs_login();
                    if (isLogin == 1) {
                        if (AccountManger.getInstance().isLogin()) {
                            bannerStart(bannerModels.get(position));
                        } else {
                            routeActivity("/login/login");
                        }
                    } else {
                        bannerStart(bannerModels.get(position));
                    }
                }
            }

        }).start();
    }

    /**
     * Dispatches on params type: 3 opens goods detail, 6 fetches config and opens a web view, 5
     * opens a goods list by cid titled with the banner name, and 4 fetches the article. Null
     * params or any other type do nothing. For types 3 and 6, goods_id and id must be integer
     * strings, or Integer.parseInt throws NumberFormatException.
     */
    private void bannerStart(BannerModel bannerModel) {
        BannerModel.ParamsBean paramsBean = bannerModel.getParams();
        if (paramsBean != null) {
            String type = paramsBean.getType();
            if ("3".equals(type)) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.parseInt(paramsBean.getGoods_id()));
                routeActivity("/homepage/goods_detail", bundle);
            } else if ("6".equals(type)) {
                getConfig(Integer.parseInt(paramsBean.getId()));
            } else if ("5".equals(type)) {
                Bundle bundle = new Bundle();
                bundle.putString("title", bannerModel.getName());
                bundle.putString("id", paramsBean.getCid());
                routeActivity("/homepage/goods_list", bundle);
            } else if ("4".equals(type)) {
                getArticles(paramsBean.getId(), bannerModel.getName());
            }
        }
    }

    /**
     * Uses the top activity as the request context rather than this fragment's activity. The reply
     * is shown as score plus the points suffix whenever data is non-null, without checking isSucc.
     */
    private void loadDataUser() {
        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(BaseRequestApi.getUrl("/api/v1/5c78c4772da97"))
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .build().postAsync(new ICallback<MyBaseResponse<UserModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<UserModel> response) {
                if (response.data != null) {
                    tvMineIntegral.setText(response.data.getScore() + " 积分");
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }


        });
    }


    /**
     * Requests one page of goods using the current sort query. Every reply and every failure
     * finishes the refresh/load-more state; a failed load-more rolls page back.
     */
    private void loadGoods() {
        // Written on each call so the current map always carries the page now being requested.
        map.put("page", page);
        map.put("list_rows", size);
        ProRequest.get(getActivity()).setUrl(PointsMallRequestApi.getUrl("/api/v1/5db113922d297"))
                .addParams(map).build().getAsync(new ICallback<MyBaseResponse<PointsMallModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<PointsMallModel> response) {
                if (response.isSucc() && response.data != null) {
                    List<PointsMallModel.DataBean> list = response.data.getData();
                    // The first page replaces the list through addNewData, and an empty or null
                    // first page also shows the no-data view.
                    if (page == 1) {
                        if (list == null || list.isEmpty()) {
                            adapter.setEmptyView(R.layout.layout_information_view_no_data);
                        }
                        adapter.addNewData(list);
                    } else {
                        // Later pages append to the items already shown.
                        adapter.addData(list);
                    }
                } else {
                    // An unsuccessful response or null data shows the no-data view, whatever the
                    // page, and rolls a load-more's page back.
                    if (page > 1) {
                        page--;
                    }
                    adapter.setEmptyView(R.layout.layout_information_view_no_data);
                }
                finishRefreshLayout(refresh);

            }

            @Override
            public void onFail(int code, String msg) {
                if (page > 1) {
                    page--;
                }
                finishRefreshLayout(refresh);
            }
        });
    }

    /**
     * Each tab highlights its own label, sets the other labels to grey, replaces map with new sort
     * parameters and calls autoRefresh. Through the refresh listener, that call resets page to 1
     * and reloads both goods and banner.
     */
    @OnClick({R2.id.tv_recommend, R2.id.tv_exchanges, R2.id.ll_integral, R2.id.tv_mine_integral})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_recommend) {
            tvRecommend.setTextColor(Color.parseColor("#ff126df0"));
            tvExchanges.setTextColor(Color.parseColor("#666666"));
            tvIntegral.setTextColor(Color.parseColor("#666666"));
            ivIntegralDown.setImageResource(R.mipmap.icon_deft_down);
            ivIntegralUp.setImageResource(R.mipmap.icon_deft_up);
            map = new HashMap<>();
            map.put("sort", 1);
            refresh.autoRefresh();
        } else if (id == R.id.tv_exchanges) {
            tvRecommend.setTextColor(Color.parseColor("#666666"));
            tvExchanges.setTextColor(Color.parseColor("#ff126df0"));
            tvIntegral.setTextColor(Color.parseColor("#666666"));
            ivIntegralDown.setImageResource(R.mipmap.icon_deft_down);
            ivIntegralUp.setImageResource(R.mipmap.icon_deft_up);
            map = new HashMap<>();
            // Taps alternate starting with desc: e.g. three taps send desc, asc, desc.
            if (!isNum) {
                map.put("sort", 2);
                map.put("order", "desc");
            } else {
                map.put("sort", 2);
                map.put("order", "asc");
            }
            isNum = !isNum;
            refresh.autoRefresh();
        } else if (id == R.id.ll_integral) {
            tvRecommend.setTextColor(Color.parseColor("#666666"));
            tvExchanges.setTextColor(Color.parseColor("#666666"));
            tvIntegral.setTextColor(Color.parseColor("#ff126df0"));
            // The first tap (isUp false) sends asc and sets the select_up icon; the next sends
            // desc and sets select_down, alternating from then on.
            if (isUp) {
                ivIntegralDown.setImageResource(R.mipmap.icon_deft_up);
                ivIntegralUp.setImageResource(R.mipmap.icon_select_down);
                map = new HashMap<>();
                map.put("sort", 4);
                map.put("order", "desc");
                refresh.autoRefresh();
            } else {
                ivIntegralDown.setImageResource(R.mipmap.icon_select_up);
                ivIntegralUp.setImageResource(R.mipmap.icon_deft_down);
                map = new HashMap<>();
                map.put("sort", 4);
                map.put("order", "asc");
                refresh.autoRefresh();
            }
            isUp = !isUp;
        } else if (id == R.id.tv_mine_integral) {
            tvRecommend.setTextColor(Color.parseColor("#666666"));
            tvExchanges.setTextColor(Color.parseColor("#666666"));
            tvIntegral.setTextColor(Color.parseColor("#666666"));
            ivIntegralDown.setImageResource(R.mipmap.icon_deft_down);
            ivIntegralUp.setImageResource(R.mipmap.icon_deft_up);
            map = new HashMap<>();
            map.put("sort", 4);
            refresh.autoRefresh();
        }
    }

    /**
     * Opens WebViewActivity with the reply data as a Serializable whenever data is non-null,
     * without checking isSucc. Failures do nothing.
     */
    public void getConfig(int id) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", id)
                .build().postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<TreatyBean> response) {
                if (response != null) {
                    if (response.data != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", response.data);
                        openActivity(WebViewActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Opens the articles route only for a successful reply with data, passing the data as a
     * Parcelable and the banner name as title.
     */
    private void getArticles(String articleId, String title) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/v1/5d64a46459991"))
                .addParam("id", articleId)
                .build().postAsync(new ICallback<MyBaseResponse<ArticlesModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<ArticlesModel> response) {
                if (response.data != null && response.isSucc()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", response.data);
                    bundle.putString("title", title);
                    routeActivity("/homepage/articles", bundle);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Empty, because all setup runs in initViewsAndEvents.
     */
    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }
}
