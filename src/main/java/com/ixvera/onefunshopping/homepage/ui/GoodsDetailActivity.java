/*
 * Shows one blind box's detail screen and starts its draws. initViewsAndEvents reads the box id
 * from the intent, sets up the recommendation grid and the contents grid, then calls loadData, and
 * also loadDataUser when logged in; the same loads run again in onRestart. The detail response
 * flows through setData, which fills the header, progress, prices, winner marquees, banner and
 * contents and keeps the model in data. The click handlers read data before routing to the draw,
 * payment, list or login screens. The points fetched by loadDataUser are kept in score and passed
 * into the draw page URL.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.onefunshopping.HomePageRequestApi;
import com.ixvera.onefunshopping.base.BaseActivity;
import com.ixvera.onefunshopping.base.ViewBanner;
import com.ixvera.onefunshopping.base.WebViewActivity;
import com.ixvera.onefunshopping.base.app.BaseRequestApi;
import com.ixvera.onefunshopping.base.bean.RecommendModel;
import com.ixvera.onefunshopping.base.bean.TreatyBean;
import com.ixvera.onefunshopping.base.bean.UserModel;
import com.ixvera.onefunshopping.base.dialog.BuyGoodsPopup;
import com.ixvera.onefunshopping.base.dialog.ProgressUtils;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.R2;
import com.ixvera.onefunshopping.homepage.adapter.ComplexImageGoodsView;
import com.ixvera.onefunshopping.homepage.adapter.GoodsListAdapter;
import com.ixvera.onefunshopping.homepage.adapter.HotAdapter;
import com.ixvera.onefunshopping.homepage.bean.CollectionModel;
import com.ixvera.onefunshopping.homepage.bean.GoodsDetailsModel;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gongwen.marqueen.MarqueeView;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 盲盒详情页面
 */
@Route(path = "/homepage/goods_detail")
public class GoodsDetailActivity extends BaseActivity {

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_collect)
    ImageView ivCollect;
    @BindView(R2.id.iv_tag)
    ImageView ivTag;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R2.id.pb)
    ProgressBar pb;
    @BindView(R2.id.tv_pb)
    TextView tvPb;
    @BindView(R2.id.ll_num)
    LinearLayout llNum;
    @BindView(R2.id.tv_num)
    TextView tvNum;
    @BindView(R2.id.ll_unlimited)
    LinearLayout llUnlimited;
    @BindView(R2.id.banner)
    ViewBanner banner;
    @BindView(R2.id.tv_points)
    TextView tvPoints;
    @BindView(R2.id.tv_tips)
    TextView tvTips;
    @BindView(R2.id.tv_one)
    TextView tvOne;
    @BindView(R2.id.ll_one)
    LinearLayout llOne;
    @BindView(R2.id.tv_five)
    TextView tvFive;
    @BindView(R2.id.ll_five)
    LinearLayout llFive;
    @BindView(R2.id.recycle_goods)
    RecyclerView recycleGoods;
    @BindView(R2.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R2.id.tv_more)
    TextView tvMore;
    @BindView(R2.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R2.id.marqueeView_two)
    MarqueeView marqueeViewTwo;
    @BindView(R2.id.ll_message)
    LinearLayout llMessage;
    @BindView(R2.id.recycle_like)
    RecyclerView recycleLike;
    @BindView(R2.id.ll_also_like)
    LinearLayout llAlsoLike;
    @BindView(R2.id.tv_rules_play)
    TextView tvRulesPlay;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;//底部布局

    /**
     * Two-column staggered list of recommended boxes; tapping one opens another detail page.
     */
    private HotAdapter hotAdapter;//猜你喜欢
    /**
     * Box id from the intent extra "id", 0 when absent; it is sent with every box request and is
     * hidden by a local of the same name in onViewClicked.
     */
    private int id;
    /**
     * Last detail response; it stays null until the first successful load, which is why the click
     * handlers check it before use.
     */
    private GoodsDetailsModel data;
    private GoodsListAdapter adapter;
    /**
     * Stays 0 when logged out or before the user request returns, and that 0 then goes into the
     * draw URL.
     */
    private int score;//积分

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initViewsAndEvents() {

        Intent intent = getIntent();
        // A missing extra yields 0, and that 0 is still sent as the box id.
        id = intent.getIntExtra("id", 0);

        // Vertical staggered grid, so recommendation items in the two columns may differ in
        // height.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleLike.setLayoutManager(staggeredGridLayoutManager);
        int screenWidth = DensityUtil.getScreenWidth(this);
        // Two columns share the screen width less dp2px(42), and integer division drops any odd
        // pixel; if that margin is 126 px on a 1080 px screen, each item gets 954 / 2 = 477 px.
        int width = screenWidth - DensityUtil.dp2px(42.0F);
        int itemWidth = width / 2;
        hotAdapter = new HotAdapter(itemWidth);
        recycleLike.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens another instance of this same route for the tapped box, so detail pages
                // can stack.
                bundle.putInt("id", hotAdapter.getData().get(position).getId());
                routeActivity("/homepage/goods_detail", bundle);
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycleGoods.setLayoutManager(layoutManager);
        int goodsWidth = DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(40.0F);
        // Three columns over the width less dp2px(40), truncated the same way as the
        // recommendation width.
        int goodsItemWidth = goodsWidth / 3;
        adapter = new GoodsListAdapter(goodsItemWidth);
        recycleGoods.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The qualified name is needed because the callback's own adapter parameter hides
                // the field.
                int goods_id = GoodsDetailActivity.this.adapter.getData().get(position).getGoods_id();
                Bundle bundle = new Bundle();
                // goods_id is passed on as a string, not an int.
                bundle.putString("goods_id", String.valueOf(goods_id));
                routeActivity("/homepage/goods_box", bundle);
            }
        });
        // User data is only fetched for a logged-in account; otherwise score and the points text
        // keep their defaults.
        if (AccountManger.getInstance().isLogin()) {
            loadDataUser();
        }
        loadData();

    }

    //获取用户数据
    private void loadDataUser() {
        // Uses the top activity rather than this one as the request owner; on success the callback
        // writes both score and the points label, while a failed or empty response leaves them as
        // they were.
        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(BaseRequestApi.getUrl("/api/v1/5c78c4772da97"))
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .build().postAsync(new ICallback<MyBaseResponse<UserModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<UserModel> response) {
                if (response.data != null) {
                    score = response.data.getScore();
                    tvPoints.setText(response.data.getScore() + "积分");
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    //获取数据
    private void loadData() {
        // The dialog covers only the detail request; both of its callbacks close it, while the
        // recommendation request runs alongside and never touches it.
        ProgressUtils.showDialog(this, "数据加载中...");
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/618232b281671"))
                .addParam("id", id)
                .build().getAsync(new ICallback<MyBaseResponse<GoodsDetailsModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<GoodsDetailsModel> response) {

                // A response that fails or carries no data leaves the screen as it was and only
                // closes the dialog.
                if (response.isSucc() && response.data != null) {
                    setData(response.data);
                }
                ProgressUtils.dissDialog();//关闭加载dialog
            }

            @Override
            public void onFail(int code, String msg) {
                ProgressUtils.dissDialog();//关闭加载dialog
            }
        });

        //猜你喜欢类别
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/61ce9c13eea27"))
                .addParam("box_id", id)
                .build().getAsync(new ICallback<MyBaseResponse<List<RecommendModel.DataBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<RecommendModel.DataBean>> response) {
                // Shows the section only for a successful, non-empty list; onFail keeps whatever
                // visibility it had before.
                if (null != response.data && response.isSucc() && !response.data.isEmpty()) {
                    llAlsoLike.setVisibility(View.VISIBLE);
                    hotAdapter.setNewInstance(response.data);
                } else {
                    llAlsoLike.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 设置banner和数据
     */
    private void setBanner(List<GoodsDetailsModel.GoodsList> goods_list) {
        // titles and list stay index-aligned, one title per image.
        List<String> titles = new ArrayList<>();
        List<String> list = new ArrayList<>();
        if (!goods_list.isEmpty()) {//显示盲盒商品图片
            for (int i = 0; i < goods_list.size(); i++) {
                String goods_thumb = goods_list.get(i).getGoods_thumb();
                titles.add(goods_list.get(i).getGoods_name());
                list.add(goods_thumb);
            }
        } else {//没有盲盒商品
            // Falls back to the cover and title held in the data field, so setData must store data
            // before calling this.
            list.add(data.getThumb());
            titles.add(data.getTitle());
        }
        banner.setImageLoader(new ImageLoaderInterface() {
            @Override
            public void displayImage(Context context, Object path, View imageView) {

                // The same default image is used while loading and on load errors.
                Glide.with(context).load(path).placeholder(R.mipmap.banner_default).error(R.mipmap.banner_default).into((ImageView) imageView);
            }

            @Override
            public View createImageView(Context context) {
                return new ImageView(context);
            }
        }).setBannerAnimation(Transformer.Accordion)
                .setImages(list)
                .setBannerStyle(3)
                .setBannerTitles(titles)
                .setIndicatorGravity(5)
                .setDelayTime(2000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                })
                .start();
    }

    private void setData(GoodsDetailsModel data) {
        this.data = data;
        tvTitle.setText(data.getTitle());

        // Type 0 hides the progress, remaining count, unlimited draw and tag, and always shows the
        // bottom bar. Every other type shows them (the progress only with an explosion type) and
        // lets is_show decide the bar.
        if (data.getType() == 0) {
            llProgress.setVisibility(View.GONE);
            llNum.setVisibility(View.GONE);
            llUnlimited.setVisibility(View.GONE);
            ivTag.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        } else {
            GoodsDetailsModel.ExplosionTypeBean explosion_type = data.getExplosion_type();
            if (explosion_type != null) {
                ivTag.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(data.getExplosion_type().getIcon())
                        .into(ivTag);
            } else {
                ivTag.setVisibility(View.GONE);
            }

            if (data.getIs_show() == 0) {
                llBottom.setVisibility(View.GONE);
            } else {
                llBottom.setVisibility(View.VISIBLE);
            }

            llProgress.setVisibility(explosion_type != null ? View.VISIBLE : View.GONE);
            llUnlimited.setVisibility(View.VISIBLE);
            llNum.setVisibility(View.VISIBLE);
            // The bar's scale is the box's total number, and progress counts the boxes already
            // drawn. Only the explosion type carries that total, so without one there is no bar.
            if (explosion_type != null) {
                pb.setMax(explosion_type.getNumber());//设置最大盲盒数量,进度最大值
                if (data.getSurplus_number() > 0) {
                    // With a total of 30 and 7 left, progress is 23 and 23 × 100 / 30 = 76.666…,
                    // shown as 76.7; building the BigDecimals from strings keeps double rounding
                    // error out.
                    int progress = explosion_type.getNumber() - data.getSurplus_number();//进度值
                    BigDecimal multiply = new BigDecimal(String.valueOf(progress)).multiply(new BigDecimal("100"));
                    BigDecimal divide = multiply.divide(new BigDecimal(String.valueOf(explosion_type.getNumber())), 1, RoundingMode.HALF_UP);//保留一位小数并且四舍五入
                    String progressData = divide.toString();
                    pb.setProgress(progress);
                    tvPb.setText(progressData + "%");
                } else {//已经出完,进度100%
                    // A surplus of zero or less fills the bar and shows 100% without dividing.
                    pb.setProgress(explosion_type.getNumber());
                    tvPb.setText("100%");
                }
            }
            // The remaining count is shown even when there is no explosion type.
            tvNum.setText(String.valueOf(data.getSurplus_number()));
        }

        if (AccountManger.getInstance().isLogin()) {
            tvPoints.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the points label's space in the layout, while the tip is removed
            // entirely.
            tvPoints.setVisibility(View.INVISIBLE);
            tvTips.setVisibility(View.GONE);
        }

        tvOne.setText(String.valueOf(data.getShop_price()));//单抽
        tvFive.setText(String.valueOf(data.getFive_price()));//五连抽

        //中奖消息轮播
        List<GoodsDetailsModel.userLogList> user_log_list = data.getUser_log_list();
        // A null or empty log hides the whole message area and leaves the marquees untouched.
        if (null != user_log_list && !user_log_list.isEmpty()) {
            llMessage.setVisibility(View.VISIBLE);
            List<GoodsDetailsModel.userLogList> listOne = new ArrayList<>();
            List<GoodsDetailsModel.userLogList> listTwo = new ArrayList<>();
            for (int i = 0; i < user_log_list.size(); i++) {
                GoodsDetailsModel.userLogList userLogList = user_log_list.get(i);
                // Entries alternate between the two rows: with five entries, indexes 0, 2 and 4
                // feed the first marquee and 1 and 3 the second, so a single entry leaves the
                // second row empty.
                if (i % 2 == 0) {
                    listOne.add(userLogList);
                } else {
                    listTwo.add(userLogList);
                }
            }

            // Each marquee gets its own factory; flipping starts here and is then stopped and
            // restarted by onStop and onStart.
            ComplexImageGoodsView goodsViewOne = new ComplexImageGoodsView(this);
            goodsViewOne.setData(listOne);
            marqueeView.setMarqueeFactory(goodsViewOne);
            marqueeView.startFlipping();

            ComplexImageGoodsView goodsViewTwo = new ComplexImageGoodsView(this);
            goodsViewTwo.setData(listTwo);
            marqueeViewTwo.setMarqueeFactory(goodsViewTwo);
            marqueeViewTwo.startFlipping();

        } else {
            llMessage.setVisibility(View.GONE);
        }

        //轮播图
        List<GoodsDetailsModel.GoodsList> goods_list = data.getGoods_list();
        // A null list is replaced by an empty one because setBanner calls isEmpty on its argument.
        if (null != goods_list && !goods_list.isEmpty()) {
            setBanner(goods_list);
        } else {//数据为空,显示盲盒封面
            setBanner(new ArrayList<>());
        }

        //盲盒内商品列表数据
        adapter.setNewInstance(data.getGoods_list());

        // is_follow only sets the initial icon; later toggles in collect change the icon without
        // updating data.
        if (data.getIs_follow() == 0) {
            ivCollect.setImageResource(R.mipmap.icon_goods_collect_deft);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_goods_collect_select);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts both marquees whenever the screen becomes visible; onStop stops them so they do
        // not animate in the background.
        marqueeView.startFlipping();
        marqueeViewTwo.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
        marqueeViewTwo.stopFlipping();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart does not run on first launch, so this refreshes points, stock and progress
        // only on returning here, for example from the draw, payment or login screens this page
        // routes to.
        if (AccountManger.getInstance().isLogin()) {
            loadDataUser();
        }
        loadData();
    }


    @OnClick({R2.id.tv_rules_play, R2.id.tv_more, R2.id.iv_back, R2.id.iv_collect, R2.id.ll_one,
            R2.id.ll_five, R2.id.ll_unlimited})
    public void onViewClicked(View view) {
        // This local holds the clicked view's id and hides the box id field, which is why the more
        // branch uses this.id.
        int id = view.getId();
        if (id == R.id.tv_rules_play) {//玩法规则
            getConfig(43);
        } else if (id == R.id.tv_more) {//更多
            if (data != null) {
                Bundle bundle = new Bundle();
                // Passes the intent's box id, but only once the detail has loaded.
                bundle.putString("box_id", this.id + "");
                routeActivity("/homepage/all_goods", bundle);
            }
        } else if (id == R.id.iv_back) {//返回
            finish();
        } else if (id == R.id.iv_collect) {//收藏
            // Collecting needs both a login and loaded detail; logged-out taps go to the login
            // screen.
            if (AccountManger.getInstance().isLogin()) {
                if (data != null) {
                    collect();
                }
            } else {
                routeActivity("/login/login");
            }
        } else if (id == R.id.ll_one) {//单抽
            if (AccountManger.getInstance().isLogin()) {
                if (data == null) return;
                // Type 1 counts stock by surplus_number and every other type by stock; a single
                // draw needs at least 1.
                if (data.getType() == 1) {
                    if (data.getSurplus_number() < 1) {//剩余库存不足
                        toast("库存不足");
                        return;
                    }
                } else {
                    if (data.getStock() < 1) {//剩余库存不足
                        toast("库存不足");
                        return;
                    }
                }
                // A box with no contents is refused even when stock remains.
                if (data.getGoods_list() == null || data.getGoods_list().isEmpty()) {//盲盒没有商品
                    toast("该盲盒还未放入商品,无法购买");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("box_id", data.getId() + "");
                // isOnly true with number 1 marks a single draw; select_type is 0 for the single
                // and five draws and 1 for the unlimited draw.
                bundle.putBoolean("isOnly", true);
                bundle.putInt("type", data.getType());
                bundle.putInt("number", 1);
                bundle.putInt("hot", data.getIs_hot());
                bundle.putInt("select_type", 0);

                // Builds the query after the hash of the H5 page in the app's assets; for example
                // id 12, type 1, issue 3 and score 50 give
                // "#/?num=1&id=12&type=1&box_issue_number=3&score=50".
                String buildParamUrl = "?num=1&id=" + data.getId() + "&type=" + data.getType() + "&box_issue_number=" + data.getBox_issue_number() + "&score=" + score;
                bundle.putString("url", "file:///android_asset/h5/index.html#/" + buildParamUrl);
                routeActivity("/homepage/choose_blind_box", bundle);
            } else {
                routeActivity("/login/login");
            }
        } else if (id == R.id.ll_five) {//五连抽
            if (AccountManger.getInstance().isLogin()) {
                if (data == null) return;
                if (data.getType() == 1) {
                    // Five draws need at least 5 left, in the same field the single draw checks.
                    if (data.getSurplus_number() < 5) {//剩余库存不足
                        toast("库存不足");
                        return;
                    }
                } else {
                    if (data.getStock() < 5) {//剩余库存不足
                        toast("库存不足");
                        return;
                    }
                }
                if (data.getGoods_list() == null || data.getGoods_list().isEmpty()) {//盲盒没有商品
                    toast("该盲盒还未放入商品,无法购买");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("box_id", data.getId() + "");
                bundle.putInt("type", data.getType());
                bundle.putBoolean("isOnly", false);
                bundle.putInt("number", 5);
                bundle.putInt("hot", data.getIs_hot());
                bundle.putInt("select_type", 0);

                // Same URL as the single draw but with num=5.
                String buildParamUrl = "?num=5&id=" + data.getId() + "&type=" + data.getType() + "&box_issue_number=" + data.getBox_issue_number() + "&score=" + score;
                bundle.putString("url", "file:///android_asset/h5/index.html#/" + buildParamUrl);
                routeActivity("/homepage/choose_blind_box", bundle);
            } else {
                routeActivity("/login/login");
            }
        } else if (id == R.id.ll_unlimited) {//无限连抽
            if (AccountManger.getInstance().isLogin()) {
                if (data == null) return;
                // The unlimited draw uses the single-draw minimum of 1.
                if (data.getType() == 1) {
                    if (data.getSurplus_number() < 1) {//剩余库存不足
                        toast("库存不足");
                        return;
                    }
                } else {
                    if (data.getStock() < 1) {//剩余库存不足
                        toast("库存不足");
                        return;
                    }
                }
                if (data.getGoods_list() == null || data.getGoods_list().isEmpty()) {//盲盒没有商品
                    toast("该盲盒还未放入商品,无法购买");
                    return;
                }
                //无限连抽
                BuyGoodsPopup goodsPopup = new BuyGoodsPopup(this);
                // The popup gets the title, surplus count and single price; its callback returns
                // the chosen count as a string.
                goodsPopup.setText(data.getTitle(), data.getSurplus_number(), data.getShop_price());
                goodsPopup.setOnPopupOnClick(new BuyGoodsPopup.OnPopupOnClick() {
                    @Override
                    public void onClick(String num, String price) {

                        Bundle bundle = new Bundle();
                        bundle.putString("box_id", data.getId() + "");
                        bundle.putInt("type", data.getType());
                        bundle.putBoolean("isOnly", false);
                        // Integer.parseInt throws NumberFormatException if num is not a plain
                        // integer.
                        bundle.putInt("number", Integer.parseInt(num));
                        bundle.putInt("hot", data.getIs_hot());
                        bundle.putInt("select_type", 1);
                        // Unlike the other draws, this skips the choose page and goes straight to
                        // goods_pay with select_type 1.
                        routeActivity("/homepage/goods_pay", bundle);
                    }
                }).show(rlRoot, Gravity.BOTTOM);
            } else {
                routeActivity("/login/login");
            }
        }
    }

    /**
     * 收藏
     */
    private void collect() {

        // Sends the intent box id with type "1" and sku_id 0; the server's answer, not the current
        // icon, decides the new state.
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/5d89f462c9c21"))
                .addParam("collect_id", id)
                .addParam("type", "1")
                .addParam("sku_id", 0)
                .build().postAsync(new ICallback<MyBaseResponse<CollectionModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<CollectionModel> response) {
                if (response.isSucc() && response.data != null) {
                    // is_collection 1 means the box is now collected; any other value is shown as
                    // removed.
                    if (response.data.getIs_collection() == 1) {
                        toast("收藏成功");
                        ivCollect.setImageResource(R.mipmap.icon_goods_collect_select);
                    } else {
                        toast("取消收藏成功");
                        ivCollect.setImageResource(R.mipmap.icon_goods_collect_deft);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    //获取文案
    public void getConfig(int code) {
        // Sends the caller's category code (43 for the rules button); a non-null TreatyBean is
        // serialized into the bundle for WebViewActivity, and a failure shows nothing.
        ProRequest.get(mActivity)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", code)
                .build().postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {

            @Override
            public void onSuccess(MyBaseResponse<TreatyBean> response) {
                if (null != response && null != response.data) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", response.data);
                    openActivity(WebViewActivity.class, bundle);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
