/*
 * Hosts four bottom-tab fragments in one container and switches between them by hiding all of them
 * and showing one in a single transaction, then restyles the tab bar. The tab comes from the
 * "currentPosition" extra, both when the activity is created and when it gets a new intent.
 * onCreate also asks for the phone permission, plays a GIF on the gold button and requests the
 * popup image. The presenter's success or failure callback builds the popup window that the gold
 * button shows. Back must be pressed twice within two seconds to finish.
 */
package com.norvaza.diagnosis.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.socialize.UMShareAPI;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.bean.BaseRequest;
import com.norvaza.diagnosis.bean.response.MainPopupwindowInfo;
import com.norvaza.diagnosis.dialog.MainGoldPopupwindow;
import com.norvaza.diagnosis.ui.base.CustomerActivity;
import com.norvaza.diagnosis.ui.home.contact.MainContact;
import com.norvaza.diagnosis.ui.home.fragment.HomeFragment;
import com.norvaza.diagnosis.ui.home.presenter.MainPresenter;
import com.norvaza.diagnosis.ui.lesson.fragment.LessonFragment;
import com.norvaza.diagnosis.ui.mine.fragment.MineFragment;
import com.norvaza.diagnosis.ui.selectstock.fragment.SelectStockFragment;
import com.norvaza.permission.AndPermission;
import com.norvaza.permission.Permission;
import com.norvaza.permission.Rationale;
import com.norvaza.permission.RationaleListener;

/**
 * @类描述：我是主Activity
 */

public class MainActivity extends CustomerActivity<MainContact.Presenter> implements MainContact.View {

    /**
     * Each tab has an icon, a label and a clickable row; MainActivity_ViewBinding fills these
     * fields and routes clicks on the rows and the gold button to onViewClicked.
     */
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.iv_lesson)
    ImageView ivLesson;
    @BindView(R.id.tv_lesson)
    TextView tvLesson;
    @BindView(R.id.ll_lesson)
    LinearLayout llLesson;
    @BindView(R.id.iv_select_stock)
    ImageView ivSelectStock;
    @BindView(R.id.tv_select_stock)
    TextView tvSelectStock;
    @BindView(R.id.ll_select_stock)
    LinearLayout llSelectStock;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.iv_gold_stock)
    ImageView ivGoldStock;

    /**
     * Rebuilt whenever the image request returns. It is created lazily with an empty image if the
     * button is tapped before that.
     */
    private MainGoldPopupwindow mainGoldPopupwindow;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Each stays null until its tab is first shown or it is found by tag after recreation; add
     * tags it with its class name.
     */
    HomeFragment mHomeFragment;
    LessonFragment mLessonFragment;
    SelectStockFragment mSelectStockFragment;
    MineFragment mineFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The local instance is not kept; initData later calls mPresenter, which this class
        // assigns only in setPresenter.
        MainPresenter mainPresenter = new MainPresenter(this);

        //权限机制适配器
        AndPermission.with(this)
                .requestCode(100)
                .permission(Permission.PHONE)
                .callback(this)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(MainActivity.this, rationale).show();
                    }
                })
                .start();

        // The SOURCE disk strategy caches the original GIF data rather than decoded frames.
        Glide.with(this)
                .load(R.drawable.btn_gold)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivGoldStock);
        // After a rotation or a restored process the restored tab fragments are taken back, so
        // they are hidden and shown as before and no second copy is added over them.
        mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        mLessonFragment = (LessonFragment) getSupportFragmentManager().findFragmentByTag(LessonFragment.class.getName());
        mSelectStockFragment = (SelectStockFragment) getSupportFragmentManager().findFragmentByTag(SelectStockFragment.class.getName());
        mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        // Called only after the tag lookups, so setCurrenTab hides and shows restored fragments
        // instead of adding new ones.
        initReceverView(getIntent());
        initData();
    }

    private void initData() {
        mPresenter.getMainGoldImg(new BaseRequest());
    }

    /**
     * A null intent changes nothing, and a missing extra gives tab 0. An extra of -1 is mapped to
     * 0. Values above 3 pass through: for example, 5 hides every fragment and leaves no tab
     * highlighted.
     */
    private void initReceverView(Intent intent) {
        if (intent != null) {
            int currentPosition = intent.getIntExtra("currentPosition", 0);
            if (currentPosition != -1) {
                setCurrenTab(currentPosition);
            } else {
                setCurrenTab(0);
            }

        }

    }

    /**
     * The fragments are switched first and then the bar is styled; both steps use the same
     * position, 0 to 3.
     */
    private void setCurrenTab(int position) {
        //如果fragment为null则先add，再显示
        getFragment(position);
        //底部导航的样式
        select(position);
    }

    private void getFragment(int position) {
        // Hiding all four fragments first leaves only the chosen one visible once the transaction
        // runs. Null fields are skipped by hide.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 隐藏所有的fragment
        hide(transaction, mHomeFragment);
        hide(transaction, mLessonFragment);
        hide(transaction, mSelectStockFragment);
        hide(transaction, mineFragment);

        switch (position) {
            case 0:
                // A new fragment is added and shown in the same transaction.
                if (mHomeFragment == null) {
                    mHomeFragment = HomeFragment.getInstance();
                    add(transaction, mHomeFragment);
                }
                show(transaction, mHomeFragment);
                break;
            case 1:
                if (mLessonFragment == null) {
                    mLessonFragment = LessonFragment.getInstance();
                    add(transaction, mLessonFragment);

                }
                show(transaction, mLessonFragment);
                break;
            case 2:
                if (mSelectStockFragment == null) {
                    mSelectStockFragment = SelectStockFragment.getInstance();
                    add(transaction, mSelectStockFragment);
                }
                show(transaction, mSelectStockFragment);
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = MineFragment.getInstance();
                    add(transaction, mineFragment);
                }
                show(transaction, mineFragment);
                break;
            default:
                break;
        }
        // commit only schedules the transaction; the fragment changes are applied later on the
        // main thread.
        transaction.commit();
    }

    /**
     * The reset runs before highlighting so that only the chosen tab keeps the primary colour and
     * selected icon.
     */
    private void select(int position) {
        //先要将所有的显示重置
        clearBackgroundResouce();
        //1和其他所有的状态栏字体颜色不同
        if (position == 1) {
            // Tab 1 uses the other status bar text mode; tabs 0, 2, 3 and any other value use the
            // light mode.
            setBarkTextMode();
        } else {
            setLightTextMode();
        }
        switch (position) {
            case 0:
                tvHome.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivHome.setImageResource(R.mipmap.home_select);
                break;
            case 1:
                tvLesson.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivLesson.setImageResource(R.mipmap.lesson_select);
                break;
            case 2:
                tvSelectStock.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivSelectStock.setImageResource(R.mipmap.xuangu_sel);
                break;
            case 3:
                tvMine.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivMine.setImageResource(R.mipmap.mine_sel);
                break;
            default:
                break;
        }
    }

    private void show(FragmentTransaction transaction, Fragment fragment) {

        if (fragment == null) {
            add(transaction, fragment);
        } else {
            transaction.show(fragment);
        }
    }

    private void hide(FragmentTransaction transaction, Fragment fragment) {
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    /**
     * The tag is the class name, which is the key the findFragmentByTag lookups in onCreate use.
     */
    private void add(FragmentTransaction transition, Fragment fragment) {
        transition.add(R.id.container, fragment, fragment.getClass().getName());
    }

    /**
     * Sets every label to dark grey and every icon to its unselected image.
     */
    private void clearBackgroundResouce() {
        tvHome.setTextColor(Color.DKGRAY);
        tvLesson.setTextColor(Color.DKGRAY);
        tvSelectStock.setTextColor(Color.DKGRAY);
        tvMine.setTextColor(Color.DKGRAY);

        ivHome.setImageResource(R.mipmap.home_nor);
        ivLesson.setImageResource(R.mipmap.lesson_nor);
        ivSelectStock.setImageResource(R.mipmap.xuangu_nor);
        ivMine.setImageResource(R.mipmap.mine_nor);
    }

    @OnClick({R.id.ll_home, R.id.ll_lesson, R.id.ll_select_stock, R.id.ll_mine, R.id.iv_gold_stock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gold_stock:
                //显示MainGoldPopupwindow
                showMainGoldPopupWindow();
                break;
            case R.id.ll_home:
                setCurrenTab(0);
                break;
            case R.id.ll_lesson:
                setCurrenTab(1);
                break;
            case R.id.ll_select_stock:
                setCurrenTab(2);
                break;
            case R.id.ll_mine:
                setCurrenTab(3);
                break;
            default:
                break;
        }
    }

    /**
     * If the image request has not returned yet, the popup is created with an empty image path.
     * The posted Runnable reads the field when it runs, so it shows whichever popup is stored
     * then.
     */
    private void showMainGoldPopupWindow() {
        if (mainGoldPopupwindow == null) {
            mainGoldPopupwindow = new MainGoldPopupwindow(this, "");
        }
        //放到消息队列中稍后显示
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mainGoldPopupwindow.show();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        initReceverView(intent);
    }


    /**
     * preBackPressTime holds the uptime of the previous Back press; pressTimes counts presses that
     * each came within two seconds of the one before.
     */
    private long preBackPressTime = 0;
    private long pressTimes = 0;

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms finds a gap of at least 2000 ms, so the count resets to 1
        // and the toast appears. A press at 11500 ms raises the count to 2 and finishes the
        // activity. A press at 12500 ms instead resets the count to 1 and shows the toast again.
        long cBackPressTime = SystemClock.uptimeMillis();
        if (cBackPressTime - preBackPressTime < 2 * 1000) {
            pressTimes += 1;
            if (pressTimes >= 2) {
                finish();
            }
        } else {
            pressTimes = 1;
        }
        if (pressTimes == 1) {
            Toast.makeText(this, "再按一次退出App!", Toast.LENGTH_SHORT).show();
        }
        preBackPressTime = cBackPressTime;


    }


    @Override
    public void onGetMainGoldImgSuccess(MainPopupwindowInfo mainPopupwindowInfo) {
        // Replaces any earlier popup with one that uses the image path from the server.
        String imgPath = mainPopupwindowInfo.getImg_path();
        mainGoldPopupwindow = new MainGoldPopupwindow(this, imgPath);
    }

    @Override
    public void onGetMainGoldImgFail(String message) {
        // On failure the popup is still rebuilt, with an empty image path.
        mainGoldPopupwindow = new MainGoldPopupwindow(this, "");
    }

    @Override
    public void setPresenter(MainContact.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * A null context is ignored. With no extra, initReceverView falls back to tab 0.
     */
    public static void startMainActivity(Context mContext) {
        if (mContext != null) {
            Intent intent = new Intent(mContext, MainActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * There is no null check here. The position becomes the "currentPosition" extra; for example,
     * 3 opens the Mine tab.
     */
    public static void startMainActivity(Context mContext, int currentPosition) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("currentPosition", currentPosition);
        mContext.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so the Umeng share SDK receives the results of
        // screens it started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
