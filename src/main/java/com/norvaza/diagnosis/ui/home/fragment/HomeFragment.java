/*
 * Drives a home screen. It asks the presenter for diagnosis counts and home content, and the
 * presenter's callbacks getDiagnosisCount and getHomeInfo fill the count labels, the banner and
 * three lists. Two Handler loops started in initData keep changing the screen locally: one raises
 * the counters by small random steps and persists them, and the other rolls a three-line list of
 * randomly built strings. A ViewPager hosts four HomeInfomationFragment pages, and pull-to-refresh
 * and load-more reach them over the event bus; a HomeInformationLoadMoreFinishEvent ends
 * load-more. The app bar's scroll offset drives the title fade and the activity's text mode.
 */
package com.norvaza.diagnosis.ui.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.CustomRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norvaza.banner.Banner;
import com.norvaza.banner.BannerImageView;
import com.norvaza.banner.listener.OnBannerListener;
import com.norvaza.common.ui.base.BaseFragment;
import com.norvaza.common.utils.DensityUtil;
import com.norvaza.common.utils.EventBusUtil;
import com.norvaza.common.utils.SharePreferenceUtils;
import com.norvaza.common.utils.ToastUtils;
import com.norvaza.diagnosis.Config;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.adapter.AutoPullAdapter;
import com.norvaza.diagnosis.adapter.BaseViewPagerAdapter;
import com.norvaza.diagnosis.adapter.ChoiceStockYesterdayAdapter;
import com.norvaza.diagnosis.adapter.PeopleLiveAdapter;
import com.norvaza.diagnosis.adapter.VideoInterpretionAdapter;
import com.norvaza.diagnosis.bean.BaseRequest;
import com.norvaza.diagnosis.bean.eventmodel.HomeInformationLoadMoreFinishEvent;
import com.norvaza.diagnosis.bean.eventmodel.HomeRefreshEvent;
import com.norvaza.diagnosis.bean.response.BannerInfo;
import com.norvaza.diagnosis.bean.response.DiagnosisInfo;
import com.norvaza.diagnosis.bean.response.HomeInfo;
import com.norvaza.diagnosis.bean.response.PeopleLiveInfo;
import com.norvaza.diagnosis.bean.response.StockInfo;
import com.norvaza.diagnosis.bean.response.VideoInterpretionInfo;
import com.norvaza.diagnosis.ui.MainActivity;
import com.norvaza.diagnosis.ui.StaticWebViewActivity;
import com.norvaza.diagnosis.ui.WebViewActivity;
import com.norvaza.diagnosis.ui.home.contact.HomeContact;
import com.norvaza.diagnosis.ui.home.presenter.HomePresenter;
import com.norvaza.diagnosis.utils.DateUtils;
import com.norvaza.diagnosis.widget.GlideImageLoaderBanner;
import com.norvaza.diagnosis.widget.NoScrollLinearLayoutManager;
import com.norvaza.diagnosis.widget.SpacesItemDecoration;
import com.norvaza.diagnosis.widget.anim.AnimType;
import com.norvaza.diagnosis.widget.anim.VarietyItemAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class HomeFragment extends BaseFragment<HomeContact.Presenter> implements HomeContact.View {
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_choice_stock_yesterday)
    RecyclerView rvChoiceStockYesterday;
    @BindView(R.id.rv_video_interpretation)
    RecyclerView rvVideoInterpretation;
    @BindView(R.id.rv_people_live)
    RecyclerView rvPeopleLive;
    @BindView(R.id.tb_news)
    TabLayout tbNews;
    @BindView(R.id.vp_news)
    ViewPager vpNews;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout customRefreshLayout;
    @BindView(R.id.iv_ai_anim)
    ImageView ivAiAnim;
    @BindView(R.id.rv_auto_pull)
    RecyclerView rvAutoPull;
    @BindView(R.id.tv_diagnosis_count)
    TextView tvDiagnosisCount;
    @BindView(R.id.tv_diagnosis_count_today)
    TextView tvDiagnosisCountToday;
    @BindView(R.id.tv_more_lesson)
    TextView tvMoreLesson;

    /**
     * Built in setBarrageView. updateBarrage does nothing while this is still null.
     */
    private AutoPullAdapter autoPullAdapter;
    /**
     * The three list adapters are made from the first data that arrives and then reused, so later
     * responses only swap their data.
     */
    private ChoiceStockYesterdayAdapter choiceStockYesterdayAdapter;
    private VideoInterpretionAdapter videoAdapter;
    private PeopleLiveAdapter peopleLiveAdapter;

    /**
     * Last AppBarLayout offset seen. 0 means fully expanded, and scrolled offsets are negative.
     * onHiddenChanged reapplies the title state from this value.
     */
    private int mLastverticalOffset = 0;
    /**
     * Message.what codes of the two loops. The delays are 5000 and 1000 ms in handleMessage and
     * 2000 ms for the first run in initData.
     */
    private static final int MSG_UPDATE_COUNT = 1000;
    private static final int MSG_UPDATE_BARRAGE = 2000;

    /**
     * Total and today's counts from the last getDiagnosisCount, which update then raises. While
     * diagnosisCount is 0, the counter loop changes nothing.
     */
    private long diagnosisCount;
    private int diagnosisCountToday;
    /**
     * Each handled message posts the next one with the same code, so once initData starts them
     * both loops keep repeating until onDestroyView removes them.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_UPDATE_COUNT) {
                update();
                handler.sendEmptyMessageDelayed(MSG_UPDATE_COUNT, 5000);
            } else if (msg.what == MSG_UPDATE_BARRAGE) {
                updateBarrage();
                handler.sendEmptyMessageDelayed(MSG_UPDATE_BARRAGE, 1000);
            }
        }
    };

    /**
     * Prefix pools for getChoiceString. telFirst starts the masked-number lines and stockFirst
     * starts the code lines, and each call picks one entry at random.
     */
    private static String[] telFirst = "134,135,136,137,138,139,150,151,152,157,158,159,130,131,132,155,156,133,153,185,186".split(",");
    private static String[] stockFirst = "000,002,003,300,600".split(",");

    public HomeFragment() {
        // Creates the presenter with this view. The mPresenter field itself gets its value through
        // setPresenter.
        new HomePresenter(this);
    }

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The offset listener acts only when the offset changes. So when the fragment becomes
        // visible again, the title fade and the activity text mode are reapplied from the stored
        // offset.
        if (!hidden) {
            setTitleStatus(mLastverticalOffset);
        }
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        //设置AI引擎动画
        Glide.with(this).load(R.drawable.home_ai_anim).asGif().diskCacheStrategy(DiskCacheStrategy
                .SOURCE).into(ivAiAnim);
        // Seeds the rolling list with three generated lines, which updateBarrage later shifts one
        // at a time.
        setBarrageView();
        setNewsInfoFragment();
        // Load-more only forwards "up" to the news pages. Refresh reloads the counts and home info
        // here and sends "down". The refresh is finished in getHomeInfo, or in toast when a call fails.
        customRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                EventBusUtil.sendEvent(new HomeRefreshEvent("up"));
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getDiagnosisCount(new BaseRequest());
                mPresenter.getHomeInfo(new BaseRequest());
                EventBusUtil.sendEvent(new HomeRefreshEvent("down"));
            }
        });
    }

    private void setBarrageView() {
        // Vertical scrolling is switched off, so the list moves only through the adapter's
        // animated updates and never by touch.
        rvAutoPull.setLayoutManager(new NoScrollLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        VarietyItemAnimator mAnimator = new VarietyItemAnimator();
        // New lines slide in from the bottom while the dropped line leaves at the top, so each
        // append-and-remove in updateBarrage plays as a ticker step.
        mAnimator.setHideNotFirstAnim(true);
        mAnimator.setNewAnimType(AnimType.BOTTOM_IN);
        mAnimator.setOldAnimType(AnimType.TOP_OUT);
        rvAutoPull.setItemAnimator(mAnimator);
        rvAutoPull.setNestedScrollingEnabled(false);
        List<String> autoPulls = new ArrayList<>();
        autoPulls.add(getChoiceString());
        autoPulls.add(getChoiceString());
        autoPulls.add(getChoiceString());
        autoPullAdapter = new AutoPullAdapter(mContext, autoPulls);
        rvAutoPull.setAdapter(autoPullAdapter);
    }

    private void setNewsInfoFragment() {
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        // Page indices 0 to 3 pair with the titles added below in the same order. The adapter uses
        // the child fragment manager because these pages are nested inside this fragment.
        fragmentList.add(HomeInfomationFragment.getInstance(0));
        fragmentList.add(HomeInfomationFragment.getInstance(1));
        fragmentList.add(HomeInfomationFragment.getInstance(2));
        fragmentList.add(HomeInfomationFragment.getInstance(3));
        titleList.add("看盘");
        titleList.add("股票");
        titleList.add("财经");
        titleList.add("学炒股");
        vpNews.setAdapter(new BaseViewPagerAdapter(getChildFragmentManager(), fragmentList, titleList
                , getContext()));
        // A limit equal to the page count keeps all four pages created while the user switches
        // tabs.
        vpNews.setOffscreenPageLimit(fragmentList.size());
        vpNews.setCurrentItem(0);
        tbNews.setTabMode(TabLayout.MODE_FIXED);
        tbNews.setTabGravity(TabLayout.GRAVITY_FILL);
        // Links the tabs to the pager, so selecting a tab and swiping pages stay in step.
        tbNews.setupWithViewPager(vpNews);
    }

    @Override
    public void initData() {
        // Both requests run for each new view. The loops begin after 2000 ms, and the counter loop
        // stays idle until getDiagnosisCount has set a nonzero total.
        mPresenter.getDiagnosisCount(new BaseRequest());
        mPresenter.getHomeInfo(new BaseRequest());
        handler.sendEmptyMessageDelayed(MSG_UPDATE_COUNT, 2000);
        handler.sendEmptyMessageDelayed(MSG_UPDATE_BARRAGE, 2000);
    }

    /**
     * A new view runs initData again, which starts both loops anew.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initListener() {
        // Each click on the more-lessons label opens MainActivity with argument 1.
        RxView.clicks(tvMoreLesson)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        MainActivity.startMainActivity(getContext(), 1);
                    }
                });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Ignores repeated callbacks that carry the same offset, so setTitleStatus runs
                // only when the app bar actually moves.
                if (mLastverticalOffset != verticalOffset) {
                    mLastverticalOffset = verticalOffset;
                    setTitleStatus(verticalOffset);
                }
            }
        });
    }

    private void setTitleStatus(int verticalOffset) {
        // The fade distance is 81 dp converted to pixels. Example at density 3: height is 243, and
        // an offset of -120 gives offSet 120 and alpha about 0.49, so llTitle shows at 0.49 and
        // tvTitle at 0.51.
        int height = DensityUtil.dip2px(getContext(), 81);
        int offSet = -verticalOffset;
        float alpha = offSet * 1.0f / height;
        // Below the fade distance the two titles cross-fade and the activity gets light text. At
        // offSet 0, llTitle is hidden entirely.
        if (offSet < height) {
            llTitle.setAlpha(alpha);
            tvTitle.setAlpha(1 - alpha);
            Activity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).setLightTextMode();
            }
            if (offSet == 0) {
                llTitle.setVisibility(View.GONE);
            } else {
                llTitle.setVisibility(View.VISIBLE);
            }
        } else {
            llTitle.setAlpha(1);
            llTitle.setVisibility(View.VISIBLE);
            Activity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).setBarkTextMode();
            }
        }
    }

    private void updateBarrage() {
        if (autoPullAdapter != null) {
            // Works on a copy. Appending one line and dropping the first keeps the size at three,
            // so [a,b,c] becomes [b,c,d], and the adapter then animates the change.
            List<String> autoPulls = new ArrayList<>();
            autoPulls.addAll(autoPullAdapter.getDatas());
            autoPulls.add(getChoiceString());
            autoPulls.remove(0);
            autoPullAdapter.setDatasWithAnimator(autoPulls);
        }
    }

    /**
     * Runs only after getDiagnosisCount has set a nonzero total. increment is 1 to 5, because
     * Math.random()*5+1 lies in [1,6) before the cast. Both counters are persisted so
     * diagnosisFree sends the latest values.
     */
    private void update() {
        if (diagnosisCount != 0) {
            int increment = (int) (Math.random() * 5 + 1);
            diagnosisCount = diagnosisCount + increment;
            diagnosisCountToday = diagnosisCountToday + increment;
            // Guards against views that unbind has set to null; onDestroyView stops the handler.
            if (tvDiagnosisCount != null) {
                tvDiagnosisCount.setText(String.valueOf(diagnosisCount));
                tvDiagnosisCountToday.setText("今日诊断股票" + String.valueOf(diagnosisCountToday) + "次");
            }
            SharePreferenceUtils.putLong(mContext, "diagnosisCount", diagnosisCount);
            SharePreferenceUtils.putInt(mContext, "diagnosisCountToday", diagnosisCountToday);
        }
    }

    @Override
    public void getHomeInfo(HomeInfo info) {
        // Ends the pull-to-refresh before drawing, so a successful refresh stops here.
        customRefreshLayout.finishRefresh();
        showData(info);
    }

    /**
     * Each section reads its own list from info, so info must be non-null.
     */
    private void showData(HomeInfo info) {
        //banner
        setBannerView(info.getBanner());
        //昨日选股
        setYesterdayView(info.getStockPool());
        //图文直播
        setTextLiveView(info.getRoom());
        //视频直播
        setVideoLiveView(info.getLive());
    }

    private void setBannerView(List<BannerInfo> banners) {
        // A missing or empty list leaves the banner as it was.
        if (banners == null || banners.isEmpty()) {
            return;
        }
        final List<String> urlList = new ArrayList<>();
        final List<String> imagePathList = new ArrayList<>();
        // Keeps only entries that have an image path and adds their url in the same step, so both
        // lists share indices. Example: [A with image and url1, B without image, C with image and
        // url3] gives images [A, C] and urls [url1, url3], so a click on position 1 opens url3.
        for (int i = 0; i < banners.size(); i++) {
            if (!TextUtils.isEmpty(banners.get(i).getImg_path())) {
                imagePathList.add(banners.get(i).getImg_path());
                urlList.add(banners.get(i).getUrl());
            }
        }
        banner.setChildImageView(BannerImageView.class);
        banner.setImages(imagePathList);
        banner.setImageLoader(new GlideImageLoaderBanner());
        banner.setIndicatorGravity(Banner.RIGHT);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String url = urlList.get(position);
                if (!TextUtils.isEmpty(url)) {
                    // Appends the current time as the query, so each open uses a distinct URL. An
                    // empty url makes the click do nothing.
                    WebViewActivity.startWebViewActivity(mContext, url + "?" + DateUtils.getCurrentTime());
                }
            }
        });
        banner.start();
    }

    private void setYesterdayView(List<StockInfo> stockPool) {
        // The three-column grid and its spacing are attached only when the adapter is first made.
        // Later calls just swap data, so decorations are not stacked on every refresh.
        if (choiceStockYesterdayAdapter == null) {
            rvChoiceStockYesterday.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvChoiceStockYesterday.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(mContext, 10), 3));
            choiceStockYesterdayAdapter = new ChoiceStockYesterdayAdapter(mContext, stockPool);
            rvChoiceStockYesterday.setAdapter(choiceStockYesterdayAdapter);
        } else {
            choiceStockYesterdayAdapter.setDatas(stockPool);
        }
    }

    private void setTextLiveView(List<PeopleLiveInfo> room) {
        // Same lazy setup as setYesterdayView, but as a plain vertical list with no spacing.
        if (peopleLiveAdapter == null) {
            rvPeopleLive.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            peopleLiveAdapter = new PeopleLiveAdapter(mContext, room);
            rvPeopleLive.setAdapter(peopleLiveAdapter);
        } else {
            peopleLiveAdapter.setDatas(room);
        }

    }

    private void setVideoLiveView(List<VideoInterpretionInfo> live) {
        // Two-column grid with 10 dp spacing, set up once like the other lists.
        if (videoAdapter == null) {
            rvVideoInterpretation.setLayoutManager(new GridLayoutManager(mContext, 2));
            rvVideoInterpretation.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(mContext, 10), 2));
            videoAdapter = new VideoInterpretionAdapter(mContext, live);
            rvVideoInterpretation.setAdapter(videoAdapter);
        } else {
            videoAdapter.setDatas(live);
        }
    }

    @Override
    public void getDiagnosisCount(DiagnosisInfo info) {
        // Replaces the locally raised counts with the server's values and persists them, which
        // diagnosisFree later reads. A nonzero total lets update start counting up.
        diagnosisCount = info.getNoteNum();
        diagnosisCountToday = info.getTodayNoteNum();
        SharePreferenceUtils.putLong(mContext, "diagnosisCount", diagnosisCount);
        SharePreferenceUtils.putInt(mContext, "diagnosisCountToday", diagnosisCountToday);
        tvDiagnosisCount.setText(String.valueOf(info.getNoteNum()));
        tvDiagnosisCountToday.setText("今日诊断股票" + String.valueOf(info.getTodayNoteNum()) + "次");
    }

    @Override
    public void toast(String message) {
        // Ends any running refresh before showing the message, so the spinner does not stay on.
        customRefreshLayout.finishRefresh();
        ToastUtils.showCustomToast(mContext, message);
    }

    @Override
    public boolean isRegisterEventBus() {
        // Opts in to event bus registration, which onEvent depends on.
        return true;
    }

    @Subscribe
    public void onEvent(HomeInformationLoadMoreFinishEvent event) {
        // A news page posts this when its load-more is done, ending the footer animation started
        // from onLoadmore.
        customRefreshLayout.finishLoadmore();
    }

    @Override
    public void setPresenter(HomeContact.Presenter presenter) {
        mPresenter = presenter;
    }

    private String getChoiceString() {
        String content = "";
        // getNum with bounds 0 and length - 1 can return any index of the array.
        String phoneFirst = telFirst[getNum(0, telFirst.length - 1)];
        String phoneSecond = "****";
        // getNum(1, 9100) gives 1 to 9100. Adding 10000 and cutting the first digit yields four
        // digits with leading zeros: 42 becomes 10042, then "0042".
        String phoneThird = String.valueOf(getNum(1, 9100) + 10000).substring(1);
        String stockCodeFirst = stockFirst[getNum(0, stockFirst.length - 1)];
        int stockCodeSecond = new Random().nextInt(10);
        // random is 0 or 1, so one of the two branches always sets content and the empty default
        // is never returned.
        int random = new Random().nextInt(2);
        if (random == 0) {
            content = phoneFirst + phoneSecond + phoneThird + "刚刚获取了AI选股";
        } else if (random == 1) {
            // The prefix is followed by one digit from 0 to 9 from nextInt(10), then the masked
            // tail.
            content = stockCodeFirst + stockCodeSecond + "**已被AI引擎收录";
        }
        return content;
    }

    public static int getNum(int start, int end) {
        // Inclusive at both ends. For getNum(0, 4), Math.random()*5 lies in [0,5), so the cast
        // gives 0 to 4. end must not be below start.
        return (int) (Math.random() * (end - start + 1) + start);
    }

    @OnClick(R.id.tv_diagnosis_free)
    public void diagnosisFree() {
        // Reads the counts from preferences rather than from the fields, and ends the query with
        // the current time.
        StaticWebViewActivity.startStaticWebViewActivity(getContext(), Config.ZhenGu + "?noteNum=" + SharePreferenceUtils.getLong(mContext, "diagnosisCount") + "&todayNoteNum=" + SharePreferenceUtils.getInt(mContext, "diagnosisCountToday") + "&" + DateUtils.getCurrentTime(), 0);
    }

    @OnClick(R.id.rl_ai)
    public void ai() {
        // Opens the engine page with the current time as its query.
        StaticWebViewActivity.startStaticWebViewActivity(getContext(), Config.JinGuYinQing + "?" + DateUtils.getCurrentTime(), 0);
    }
}
