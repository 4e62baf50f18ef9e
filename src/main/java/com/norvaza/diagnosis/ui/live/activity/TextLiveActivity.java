/*
 * Shows one teacher's text live room. onCreate fills the header at once from the launching
 * intent's extras, asks the presenter for the teacher's details and adds the message list
 * fragment. When those details arrive, setLiveRoomData overwrites the name and status icon with
 * the server's values. startTextLiveActivity builds the intent that supplies the extras, and the
 * back and WeChat views reach back and weChat through click bindings.
 */
package com.norvaza.diagnosis.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvaza.common.utils.ActivityUtils;
import com.norvaza.common.utils.ImageLoaderUtils;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.bean.request.GetTeacherMessageRequest;
import com.norvaza.diagnosis.bean.response.TeacherInfo;
import com.norvaza.diagnosis.bean.response.TextLiveInfo;
import com.norvaza.diagnosis.ui.base.CustomerActivity;
import com.norvaza.diagnosis.ui.live.contact.TextLiveContact;
import com.norvaza.diagnosis.ui.live.fragment.TextLiveMsgFragment;
import com.norvaza.diagnosis.ui.live.presenter.TextLivePresenter;
import com.norvaza.diagnosis.utils.CallWechatProgramUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TextLiveActivity extends CustomerActivity<TextLiveContact.Presenter> implements TextLiveContact.View {
    @BindView(R.id.tv_live_name)
    TextView tvLiveName;
    @BindView(R.id.iv_teacher_head)
    CircleImageView ivTeacherHead;
    @BindView(R.id.iv_teacher_status)
    ImageView ivTeacherStatus;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightTextMode();
        new TextLivePresenter(this);
        // A missing extra gives -1, which is still sent to the presenter as the teacher id.
        long teacherId = getIntent().getLongExtra("teacherId", -1);
        mPresenter.getTeacherInfo(new GetTeacherMessageRequest(teacherId));
        // The name from the intent is shown until setLiveRoomData replaces it with the nickname.
        tvLiveName.setText(getIntent().getStringExtra("teacherName"));
        String teacherStatusPicPath = getIntent().getStringExtra("teacherStatusPicPath");
        // The status icon is shown only for a non-empty path; GONE also frees its space in the
        // layout.
        if (!TextUtils.isEmpty(teacherStatusPicPath)) {
            ImageLoaderUtils.loadImage(this, teacherStatusPicPath, ivTeacherStatus);
            ivTeacherStatus.setVisibility(View.VISIBLE);
        } else {
            ivTeacherStatus.setVisibility(View.GONE);
        }
        ImageLoaderUtils.loadImage(this, getIntent().getStringExtra("teacherPhoto"), ivTeacherHead, R.mipmap.mine_head);
        // The message list reads the same teacherId extra, with the same -1 default. After a
        // recreation the restored list stays, so no second one is added.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), TextLiveMsgFragment.getInstance(getIntent().getLongExtra("teacherId", -1)), R.id.ll_text_live_msg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public void setLiveRoomData(TeacherInfo teacherInfo) {
        // Uses the same visibility rule as onCreate, now driven by the teacher's type_ioc path, so
        // an icon set from the intent is hidden if the server sends none.
        tvLiveName.setText(teacherInfo.getNickname());
        String type_ioc = teacherInfo.getType_ioc();
        if (!TextUtils.isEmpty(type_ioc)) {
            ImageLoaderUtils.loadImage(this, type_ioc, ivTeacherStatus);
            ivTeacherStatus.setVisibility(View.VISIBLE);
        } else {
            ivTeacherStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetLiveDatasSuccess(List<TextLiveInfo> dataList, String direct) {

    }

    @Override
    public void onGetLiveDatasFail(String message) {

    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick({R.id.iv_weChat, R.id.tv_weixin})
    public void weChat() {
        // Bound to both the WeChat icon and the tv_weixin text.
        CallWechatProgramUtils.callWechatProgram(this, "");
    }

    @Override
    public void onGetLiveRoomDataFail(String message) {

    }

    @Override
    public void setPresenter(TextLiveContact.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Puts only teacherId, teacherName and teacherPhoto. With no teacherStatusPicPath extra,
     * onCreate hides the status icon until setLiveRoomData supplies one.
     */
    public static void startTextLiveActivity(Context context, long teacherId, final String teacherName, String teacherPhoto) {
        Intent intent = new Intent(context, TextLiveActivity.class);
        intent.putExtra("teacherId", teacherId);
        intent.putExtra("teacherName", teacherName);
        intent.putExtra("teacherPhoto", teacherPhoto);
        context.startActivity(intent);
    }


}
