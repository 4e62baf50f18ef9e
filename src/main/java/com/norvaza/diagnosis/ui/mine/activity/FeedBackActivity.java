/*
 * A feedback form. The user enters a phone number and a message; tapping the right-hand toolbar
 * text validates both and, if they pass, sends a FeedBackRequest through the presenter. The result
 * comes back through onFeedBackSuccess, which empties both fields, or through onFeedBackFail. The
 * back button closes the screen.
 */
package com.norvaza.diagnosis.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.norvaza.common.ui.base.BaseActivity;
import com.norvaza.common.utils.RegexUtils;
import com.norvaza.common.utils.ToastUtils;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.bean.request.FeedBackRequest;
import com.norvaza.diagnosis.ui.mine.contact.FeedBackContact;
import com.norvaza.diagnosis.ui.mine.presenter.FeedBackPresenter;

import rx.functions.Action1;

public class FeedBackActivity extends BaseActivity<FeedBackContact.Presenter> implements FeedBackContact.View {

    @BindView(R.id.et_feedBack_phone)
    EditText etFeedBackPhone;
    @BindView(R.id.et_feedBack_content)
    EditText etFeedBackContent;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new presenter is not kept here; in this class mPresenter is assigned only by
        // setPresenter.
        new FeedBackPresenter(this);
        initListener();
    }

    private void initListener(){
        RxView.clicks(ibBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        RxView.clicks(tvRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                final String phone = etFeedBackPhone.getText().toString();
                final String content = etFeedBackContent.getText().toString();
                // The checks run in order and stop at the first failure: empty phone, phone
                // rejected by RegexUtils.isMobile, then empty content. For example, a valid phone
                // with an empty message shows only the third toast. TextUtils.isEmpty counts
                // whitespace as content, so a message made only of spaces passes.
                if(TextUtils.isEmpty(phone)){
                    showToast("电话号码不能为空");
                }else if(!RegexUtils.isMobile(phone)){
                    showToast("电话号码不正确");
                }else if(TextUtils.isEmpty(content)){
                    showToast("反馈内容不能为空");
                }else {
                    mPresenter.feedBack(new FeedBackRequest(phone,content));
                }
            }
        });
    }

    @Override
    public void onFeedBackSuccess() {
        // The fields are cleared only on success, so after a failure the user can retry without
        // retyping.
        etFeedBackPhone.setText("");
        etFeedBackContent.setText("");
        showToast("感谢您的反馈信息，我们会尽快处理");
    }

    @Override
    public void onFeedBackFail(String message) {
        // The server message is not shown; the user always sees the same retry toast.
        showToast("反馈失败，请重试");
    }

    private void showToast(String message){
        ToastUtils.showToast(this,message);
    }

    @Override
    public void setPresenter(FeedBackContact.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    /**
     * Opens the form from any Context; the Intent carries no extras.
     */
    public static void startFeedBackActivity(Context mContext) {
        Intent intent = new Intent(mContext, FeedBackActivity.class);
        mContext.startActivity(intent);
    }
}
