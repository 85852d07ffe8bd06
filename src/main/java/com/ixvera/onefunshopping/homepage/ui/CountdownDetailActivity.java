/*
 * Shows one box issue's detail screen, identified by the box_id and box_issue_number intent
 * extras. It loads the box, a "guess you like" list and, for logged-in users, the user's points,
 * and renders them into a banner, two marquees and two grids. When the box is not yet open, a
 * CountDownTimer counts down the remaining seconds, then posts the open request and swaps the
 * countdown for the open entry. That entry fetches the open results into a dialog. Each reload
 * from onRestart cancels and replaces the timer, and onDestroy cancels it.
 */
package com.ixvera.onefunshopping.homepage.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.base.utils.DialogUtils;
import com.ixvera.base.widget.CircleImageView;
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
import com.ixvera.onefunshopping.base.dialog.ProgressUtils;
import com.ixvera.onefunshopping.base.http.MyBaseResponse;
import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.homepage.R;
import com.ixvera.onefunshopping.homepage.R2;
import com.ixvera.onefunshopping.homepage.adapter.ComplexImageGoodsView;
import com.ixvera.onefunshopping.homepage.adapter.GoodsListAdapter;
import com.ixvera.onefunshopping.homepage.adapter.HotAdapter;
import com.ixvera.onefunshopping.homepage.adapter.OpenBoxAdapter;
import com.ixvera.onefunshopping.homepage.bean.CollectionModel;
import com.ixvera.onefunshopping.homepage.bean.GoodsDetailsModel;
import com.ixvera.onefunshopping.homepage.bean.OpenBoxDetailsModel;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gongwen.marqueen.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * 倒计时
 */
@Route(path = "/homepage/countdown_detail")
public class CountdownDetailActivity extends BaseActivity {

    @BindView(R2.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_collect)
    ImageView ivCollect;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_tag)
    ImageView ivTag;
    @BindView(R2.id.tv_rules_play)
    TextView tvRulesPlay;
    @BindView(R2.id.tv_more)
    TextView tvMore;
    @BindView(R2.id.tv_points)
    TextView tvPoints;
    @BindView(R2.id.tv_tips)
    TextView tvTips;
    @BindView(R2.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R2.id.marqueeView_two)
    MarqueeView marqueeViewTwo;
    /**
     * Rotating banner of the box's goods, or of the box itself when it has none, rebuilt by
     * setBanner on each load.
     */
    @BindView(R2.id.banner)
    ViewBanner banner;
    //倒计时
    @BindView(R2.id.tv_time_hour)
    TextView tvTimeHour;
    @BindView(R2.id.tv_time_minute)
    TextView tvTimeMinute;
    @BindView(R2.id.tv_time_seconds)
    TextView tvTimeSeconds;
    /**
     * Shown while the box is unopened; setData and the timer's onFinish hide it and show llOpen
     * instead.
     */
    @BindView(R2.id.ll_countdown)
    LinearLayout llCountdown;
    @BindView(R2.id.ll_open)
    LinearLayout llOpen;
    @BindView(R2.id.recycle_goods)
    RecyclerView recycleGoods;
    @BindView(R2.id.ll_message)
    LinearLayout llMessage;
    @BindView(R2.id.ll_also_like)
    LinearLayout llAlsoLike;
    @BindView(R2.id.recycle_like)
    RecyclerView recycleLike;
    /**
     * Backs the two-column "guess you like" grid; its current data is what the item clicks index
     * into.
     */
    private HotAdapter hotAdapter;
    /**
     * Last model accepted by setData, null until the first successful load; the more and collect
     * clicks do nothing while it is null.
     */
    private GoodsDetailsModel data;

    /**
     * Read once from the intent, defaulting to 0 when the extra is absent, and sent with every
     * request on this screen.
     */
    private int box_id;
    private int box_issue_number;
    /**
     * The running countdown, if any: a reload replaces it and the screen's end cancels it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Layout inflated for this screen.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_countdowm_detail;
    }

    /**
     * Wires both grids and their clicks, then starts loading; the user request runs only for a
     * logged-in account, while loadData always runs.
     */
    @Override
    protected void initViewsAndEvents() {
        box_id = getIntent().getIntExtra("box_id", 0);
        box_issue_number = getIntent().getIntExtra("box_issue_number", 0);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        recycleLike.setLayoutManager(staggeredGridLayoutManager);
        // Two columns share the screen width minus 42dp of spacing; on a 1080px screen at density
        // 3 that is (1080 - 126) / 2 = 477px each.
        int width = (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(42)) / 2;
        hotAdapter = new HotAdapter(width);
        recycleLike.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // The position comes from the adapter's current list, so a newer setNewInstance
                // changes which id a position maps to.
                bundle.putInt("id", hotAdapter.getData().get(position).getId());
                routeActivity("/homepage/goods_detail", bundle);
            }
        });


        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleGoods.setLayoutManager(layoutManager);
        // Three columns share the width minus 40dp; at 1080px and density 3 that is (1080 - 120) /
        // 3 = 320px.
        int goodsWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(40)) / 3;
        adapter = new GoodsListAdapter(goodsWidth);
        recycleGoods.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener's own adapter parameter shadows the field, so the field is reached
                // through the outer instance to read goods ids.
                int goodsId = CountdownDetailActivity.this.adapter.getData().get(position).getGoods_id();
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", String.valueOf(goodsId));
                routeActivity("/homepage/goods_box", bundle);
            }
        });
        if (AccountManger.getInstance().isLogin()) {
            loadDataUser();
        }
        loadData();
    }

    /**
     * Fetches the logged-in user's profile, using the top activity as request context, and shows
     * only the score; a failure leaves the points text as it was.
     */
    private void loadDataUser() {
        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(BaseRequestApi.getUrl("/api/v1/5c78c4772da97"))
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .build()
                .postAsync(new ICallback<MyBaseResponse<UserModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserModel> result) {
                        if (result.data != null) {
                            // The score is joined with the points suffix, so a score of 120 shows
                            // as 120 followed by that suffix.
                            tvPoints.setText(result.data.getScore() + "积分");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * Sends two independent requests: the box detail, which owns the loading dialog, and the
     * recommendations, which only toggle their section.
     */
    private void loadData() {
        ProgressUtils.showDialog(this, "数据加载中...");
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/61e8d6b712658"))
                .addParam("box_id", box_id)
                .addParam("box_issue_number", box_issue_number)
                .build()
                .getAsync(new ICallback<MyBaseResponse<GoodsDetailsModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<GoodsDetailsModel> result) {
                        // Both branches close the dialog, but an unsuccessful or empty reply
                        // leaves the screen and data holding whatever the previous load set.
                        if (result.isSucc() && result.data != null) {
                            setData(result.data);
                        }
                        ProgressUtils.dissDialog();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ProgressUtils.dissDialog();
                    }
                });
        //猜你喜欢
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/61ce9c13eea27"))
                .addParam("box_id", box_id)
                .build()
                .getAsync(new ICallback<MyBaseResponse<List<RecommendModel.DataBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<RecommendModel.DataBean>> result) {
                        // The section is shown only for a successful, non-null, non-empty list;
                        // anything else, including an empty list, hides it.
                        if (result.data != null && result.isSucc() && !result.data.isEmpty()) {
                            llAlsoLike.setVisibility(View.VISIBLE);
                            hotAdapter.setNewInstance(result.data);
                        } else {
                            llAlsoLike.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    private List<GoodsDetailsModel.GoodsList> goods_list;

    /**
     * Builds parallel title and image lists in the same order, so index i of one always matches
     * index i of the other.
     */
    private void setBanner(List<GoodsDetailsModel.GoodsList> list) {
        List<String> text = new ArrayList<>();
        List<String> image = new ArrayList<>();
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                String goods_thumb = list.get(i).getGoods_thumb();
                String goods_name = list.get(i).getGoods_name();
                text.add(goods_name);
                image.add(goods_thumb);
            }
        } else {
            // The fallback reads the data field, so setBanner needs setData to have assigned it
            // first, which it does before calling here.
            image.add(data.getThumb());
            text.add(data.getTitle());
        }
        // Glide loads each image path, with the default banner art shown while loading and when
        // loading fails; titles come from the text list.
        banner.setImageLoader(new ImageLoaderInterface() {
            @Override
            public void displayImage(Context context, Object path, View imageView) {
                Glide.with(context).load(path)
                        .placeholder(R.mipmap.banner_default)
                        .error(R.mipmap.banner_default)
                        .into((ImageView) imageView);
            }

            @Override
            public View createImageView(Context context) {
                return new ImageView(context);
            }
        }).setBannerAnimation(Transformer.Accordion).setImages(image).setBannerStyle(3).setBannerTitles(text).setIndicatorGravity(6).setDelayTime(2000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                }).start();
    }

    private GoodsListAdapter adapter;

    /**
     * Renders a loaded box: title and tag, points visibility, marquees, banner, countdown or open
     * entry, goods grid and collect icon, in that order.
     */
    private void setData(GoodsDetailsModel data) {
        this.data = data;
        tvTitle.setText(data.getTitle());
        // Type 0 never shows a tag; any other type shows the explosion icon only when the model
        // carries one.
        if (data.getType() == 0) {
            ivTag.setVisibility(View.GONE);
        } else {
            if (data.getExplosion_type() != null) {
                ivTag.setVisibility(View.VISIBLE);
                Glide.with(this).load(data.getExplosion_type().getIcon()).into(ivTag);
            } else {
                ivTag.setVisibility(View.GONE);
            }
        }
        if (AccountManger.getInstance().isLogin()) {
            tvPoints.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the points view's space in the layout, while the tips view is
            // removed from it with GONE.
            tvPoints.setVisibility(View.INVISIBLE);
            tvTips.setVisibility(View.GONE);
        }

        List<GoodsDetailsModel.userLogList> user_log_list = data.getUser_log_list();
        if (user_log_list != null && !user_log_list.isEmpty()) {
            llMessage.setVisibility(View.VISIBLE);
            List<GoodsDetailsModel.userLogList> listOne = new ArrayList<>();
            List<GoodsDetailsModel.userLogList> listTwo = new ArrayList<>();
            for (int i = 0; i < user_log_list.size(); i++) {
                GoodsDetailsModel.userLogList userLogList = user_log_list.get(i);
                // Entries alternate between the two marquees by index, so five entries put indices
                // 0, 2 and 4 on the first and 1 and 3 on the second.
                if (i % 2 == 0) {
                    listOne.add(userLogList);
                } else {
                    listTwo.add(userLogList);
                }
            }
            // Each marquee gets its own factory and list, so the two scroll independent halves of
            // the log.
            ComplexImageGoodsView factoryOne = new ComplexImageGoodsView(this);
            factoryOne.setData(listOne);
            marqueeView.setMarqueeFactory(factoryOne);
            marqueeView.startFlipping();
            ComplexImageGoodsView factoryTwo = new ComplexImageGoodsView(this);
            factoryTwo.setData(listTwo);
            marqueeViewTwo.setMarqueeFactory(factoryTwo);
            marqueeViewTwo.startFlipping();
        } else {
            llMessage.setVisibility(View.GONE);
        }


        goods_list = data.getGoods_list();
        // A null or empty goods list is passed on as an empty list, which makes setBanner fall
        // back to the box's own image and title.
        if (goods_list != null && !goods_list.isEmpty()) {
            setBanner(goods_list);
        } else {
            setBanner(new ArrayList<>());
        }

        //开盖状态为1时直接显示开盖入口, 否则先倒计时
        if (countDownTimer != null) {
            // Cancelling before the branch keeps a reload from leaving two timers writing to the
            // same views, and stops an old timer when the box is now open.
            countDownTimer.cancel();
        }
        // Open status 1 skips the countdown; any other value starts a fresh timer from the model's
        // remaining seconds.
        if (data.getOpen_status() == 1) {
            llCountdown.setVisibility(View.GONE);
            llOpen.setVisibility(View.VISIBLE);
        } else {

            llCountdown.setVisibility(View.VISIBLE);
            // The long literal makes the product long, so large second counts cannot overflow int;
            // 90 seconds become 90000 ms. A value of zero or less makes CountDownTimer call
            // onFinish at once on start.
            long millisInFuture = data.getTimes() * 1000L;
            //倒计时（第一个参数：总时长，第二个参数：间隔时间 都是毫秒为单位）
            countDownTimer = new CountDownTimer(millisInFuture, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // The timer is cancelled only at destroy or when a reload replaces it, so ticks
                    // can still arrive while the activity is closing. View updates are skipped in
                    // that case.
                    if (!isFinishing() && !isDestroyed()) {
                        // The zone is fixed to UTC so the remaining duration formats as plain
                        // clock time with no local offset added; for 5,400,000 ms the text is
                        // "01:30:00".
                        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                        String formatted = formatter.format(millisUntilFinished);

                        // The fixed "HH:mm:ss" pattern always gives eight characters. For
                        // "01:02:05", the substrings (3,5) and 6 give "02" and "05". The hours
                        // are counted whole, as HH wraps at a day: 25 hours show "25".
                        tvTimeHour.setText(String.format("%02d", millisUntilFinished / 3600000));
                        tvTimeMinute.setText(formatted.substring(3, 5));
                        tvTimeSeconds.setText(formatted.substring(6));
                        // Lowers the model's stored seconds by one per tick so later reads of
                        // getTimes roughly follow the displayed time.
                        data.setTimes(data.getTimes() - 1);
                    }
                }

                @Override
                public void onFinish() {
                    // The open request is sent before the finishing check, so it goes out even if
                    // the screen is closing (not once destroyed, which cancels the timer). Only the
                    // view switch is guarded.
                    openBox(box_id, box_issue_number);
                    if (!isFinishing() && !isDestroyed()) {
                        llCountdown.setVisibility(View.GONE);
                        llOpen.setVisibility(View.VISIBLE);
                    }
                }
            };
            // Ticks arrive about every 1000 ms until millisInFuture has elapsed, then onFinish
            // runs once.
            countDownTimer.start();
        }


        // The goods grid is filled from the same list the banner used.
        adapter.setNewInstance(data.getGoods_list());

        // Only 0 shows the uncollected icon; any other value shows the collected one.
        if (data.getIs_follow() == 0) {//0未收藏
            ivCollect.setImageResource(R.mipmap.icon_goods_collect_deft);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_goods_collect_select);
        }

    }

    //倒计时结束后开盖
    private void openBox(int box_id, int box_issue_number) {
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/61e9377f4e2d1"))
                .addParam("box_id", box_id)
                .addParam("box_issue_number", box_issue_number)
                .build()
                .postAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse result) {
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Marquees flip while the screen is visible and stop in onStop, so they do not keep animating
     * in the background.
     */
    @Override
    public void onStart() {
        super.onStart();
        marqueeView.startFlipping();
        marqueeViewTwo.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
        marqueeViewTwo.stopFlipping();
    }

    /**
     * Coming back to this screen reloads points and box data; the new setData cancels the running
     * timer and restarts from the server's remaining time.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (AccountManger.getInstance().isLogin()) {
            loadDataUser();
        }
        loadData();
    }


    /**
     * Dispatches every bound click by view id; each branch returns so only one action runs.
     */
    @OnClick({R2.id.tv_rules_play,
            R2.id.tv_more,
            R2.id.iv_back,
            R2.id.iv_collect,
            R2.id.ll_open})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_rules_play) {
            // Fetches the config for category 43 and opens it in a web view when it arrives.
            getConfig(43);
            return;
        }
        if (id == R.id.tv_more) {
            // Requires a loaded model even though only box_id is passed to the all-goods screen.
            if (data != null) {
                Bundle bundle = new Bundle();
                bundle.putString("box_id", box_id + "");
                routeActivity("/homepage/all_goods", bundle);
            }
            return;
        }
        if (id == R.id.iv_back) {
            finish();
            return;
        }
        if (id == R.id.iv_collect) {
            // Logged-out users are sent to login instead of toggling collection.
            if (!AccountManger.getInstance().isLogin()) {
                routeActivity("/login/login");
                return;
            }
            if (data != null) {
                collect();
            }
            return;
        }
        if (id == R.id.ll_open) {
            // Fetches the open results, which appear in a dialog only on success.
            openBoxDetail();
        }
    }

    /**
     * Builds the open-results dialog: every entry goes in a vertical list, and the user's own
     * entries, when any exist, go in a circular-image banner whose page sets the dialog title.
     */
    private void initDialog(OpenBoxDetailsModel model) {
        List<OpenBoxDetailsModel.ListBean> my_log = model.getMy_log();
        Dialog centerDialog = DialogUtils.getInstance().getCenterDialog(mActivity, true, R.layout.dialog_goods);
        centerDialog.show();
        RecyclerView recycle = centerDialog.findViewById(R.id.recycle);
        Banner banner = centerDialog.findViewById(R.id.banner);
        TextView tvDialogTitle = centerDialog.findViewById(R.id.tv_title);
        ImageView ivClose = centerDialog.findViewById(R.id.iv_close);
        LinearLayout llMyPresent = centerDialog.findViewById(R.id.ll_my_present);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerDialog.dismiss();
            }
        });
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // This local adapter shadows the goods-grid field and lives only as long as the dialog.
        OpenBoxAdapter adapter = new OpenBoxAdapter();
        recycle.setAdapter(adapter);
        adapter.setNewInstance(model.getList());
        // With no entries of the user's own the "my present" block is hidden and no banner is set
        // up.
        if (!my_log.isEmpty()) {
            llMyPresent.setVisibility(View.VISIBLE);
            //设置banner
            List<String> text = new ArrayList<>();
            List<String> image = new ArrayList<>();
            for (int i = 0; i < my_log.size(); i++) {
                String goods_thumb = my_log.get(i).getGoods_thumb();
                String goods_name = my_log.get(i).getGoods_name();
                text.add(goods_name);
                image.add(goods_thumb);
            }
            // Same Glide placeholder and error art as the page banner, but drawn into circular
            // image views.
            banner.setImageLoader(new ImageLoaderInterface() {
                @Override
                public void displayImage(Context context, Object path, View imageView) {
                    Glide.with(context).load(path)
                            .placeholder(R.mipmap.banner_default)
                            .error(R.mipmap.banner_default)
                            .into((CircleImageView) imageView);
                }

                @Override
                public View createImageView(Context context) {
                    return new CircleImageView(context);
                }
            }).setBannerAnimation(Transformer.Accordion).setImages(image).setBannerStyle(0).setBannerTitles(text).setIndicatorGravity(5).setDelayTime(2000).start();
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The title comes from the text list at the selected index, the same order in
                    // which the images were added.
                    tvDialogTitle.setText(text.get(position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            llMyPresent.setVisibility(View.GONE);
        }

    }

    //查询开盖详情
    private void openBoxDetail() {
        ProRequest.get(this)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/61eb66bdcd35b"))
                .addParam("box_id", box_id)
                .addParam("box_issue_number", box_issue_number)
                .build()
                .getAsync(new ICallback<MyBaseResponse<OpenBoxDetailsModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<OpenBoxDetailsModel> result) {
                        if (result.isSucc() && result.data != null) {
                            initDialog(result.data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views to this activity after the base class has created it.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks and the pending onFinish, so no open request is sent once the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Posts a collect toggle for this box; the icon and toast follow the server's returned state,
     * 1 for collected and anything else for not collected, not the current icon.
     */
    private void collect() {
        ProRequest.get(this).setUrl(HomePageRequestApi.getUrl("/api/v1/5d89f462c9c21")).addParam("collect_id", box_id).addParam("type", "1").addParam("sku_id", 0)
                .build().postAsync(new ICallback<MyBaseResponse<CollectionModel>>() {
            @Override
            public void onSuccess(MyBaseResponse<CollectionModel> result) {
                if (result.isSucc() && result.data != null) {
                    if (result.data.getIs_collection() == 1) {//判断是否收藏 1是 0否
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

    /**
     * Posts the category id and, when data comes back, opens WebViewActivity with the returned
     * TreatyBean under the "data" key; a failure opens nothing.
     */
    public void getConfig(int category_id) {
        ProRequest.get(mActivity)
                .setUrl(HomePageRequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", category_id)
                .build().postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<TreatyBean> result) {
                if (result != null && result.data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", result.data);
                    openActivity(WebViewActivity.class, bundle);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }

        });
    }
}
