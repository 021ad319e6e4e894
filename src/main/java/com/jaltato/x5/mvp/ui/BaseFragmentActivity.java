/*
 * Base activity that wraps each screen's layout in a shared frame with an optional title bar and
 * runs a fixed setup order in onCreate. initIntentData runs first. Then getContentLayoutId() is
 * inflated into a ViewStub inside comment_layout, and ButterKnife binds header and subclass views
 * in one pass. After binding come initHeader, initData, initView and initListener, in that order.
 * Like BaseFragment, it has observer dispatch, error-to-toast handling and a managed progress
 * dialog. It also hides the soft keyboard on taps outside a focused EditText and reports pause and
 * resume to MobclickAgent.
 */
package com.jaltato.x5.mvp.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.session.SessionHelper;
import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.mvp.presenter2.BasePresenter;
import com.jaltato.x5.utils.DialogHelper;
import com.jaltato.x5.utils.LoadingDialog;
import com.jaltato.x5.utils.PrefsHelper;
import com.jaltato.x5.utils.ToastUtils;
import com.jaltato.x5.utils.UserSession;
import com.jaltato.x5.widget.TitleMoreMenuPopup;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

import retrofit2.adapter.rxjava.HttpException;

public abstract class BaseFragmentActivity<T extends BasePresenter> extends FragmentActivity implements Observer {


    /**
     * Preferences helper from onCreate; gotoLogin clears the login cache through it.
     */
    protected PrefsHelper accountHelper;
    /**
     * Set by subclasses; onDestroy detaches it when non-null.
     */
    protected T presenter;
    protected LayoutInflater inflater;
    protected Context context;
    /**
     * Header fields are bound from comment_layout, so they exist for every subclass even when
     * hasHeader() returns false.
     */
    @BindView(R.id.function)
    ImageView rightImageView;
    @BindView(R.id.function_text)
    TextView rightTextView;
    @BindView(R.id.title_name)
    TextView titleView;
    @BindView(R.id.back)
    ImageView backView;
    @BindView(R.id.comment_header_view)
    View headerView;
    @BindView(R.id.title_line)
    View titleLine;
    /**
     * Lives from onCreate until onDestroy, where it is released and nulled.
     */
    private SessionHelper sessionHelper;

    /**
     * ActionBar 样式
     */
    protected int getHeaderStyle() {
        // 0 applies the themed title colours, background and divider; 1 keeps the layout's colours
        // and hides the divider; any other value leaves the header styling untouched.
        return 1;
    }

    /**
     * ActionBar title文字
     */
    protected String getTitleText() {
        // Only shown when hasHeader() returns true.
        return "";
    }

    /**
     * 是否显示ActionBar
     */
    protected boolean hasHeader() {
        // With false, initHeader does nothing and the header stays as the layout defines it.
        return false;
    }

    /**
     * ActionBar 设置右边按钮资源
     */
    protected int getRightIconRes() {
        // May return a drawable id, a string id, or -1 for no right-side control; initHeader
        // chooses the ImageView or TextView from the resource type.
        return R.drawable.title_more;
    }

    protected void onRightButtonClick() {
        // Only the default more icon opens the popup; subclasses with another icon or a text
        // control must override this to react.
        if (getRightIconRes() == R.drawable.title_more) {
            TitleMoreMenuPopup morePopup = new TitleMoreMenuPopup(this);
            morePopup.showAt(headerView);
        }

    }

    /**
     * Runs before the content layout is inflated and before binding, so only intent extras and
     * plain fields can be used here.
     */
    protected void initIntentData() {

    }

    protected abstract int getContentLayoutId();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    /**
     * Asked in both onCreate and onDestroy to register and unregister, so it must return the same
     * value both times.
     */
    protected boolean needObserver() {
        return false;
    }

    private void initHeader() {
        if (hasHeader()) {
            titleView.setText(getTitleText());
            headerView.setVisibility(View.VISIBLE);
            if (getRightIconRes() != -1) {
                // getResourceTypeName throws for an id that is not a resource, so any value other
                // than -1 must be a real resource id.
                String typeName = getResources().getResourceTypeName(getRightIconRes());
                // For example, R.drawable.title_more gives "drawable" and shows the image, and an
                // R.string id gives "string" and shows text; other types show neither control.
                if (typeName.contains("drawable")) {
                    rightImageView.setVisibility(View.VISIBLE);
                    rightImageView.setImageResource(getRightIconRes());
                } else if (typeName.contains("string")) {
                    rightTextView.setVisibility(View.VISIBLE);
                    rightTextView.setText(getRightIconRes());
                }
            }
            switch (getHeaderStyle()) {
                case 0:
                    backView.setImageResource(R.drawable.icon_back);
                    // context is set in onCreate before initHeader runs, so it is non-null here.
                    titleView.setTextColor(context.getResources().getColor(R.color.title_name));
                    headerView.setBackgroundColor(context.getResources().getColor(R.color.title_bg));
                    rightTextView.setTextColor(context.getResources().getColor(R.color.title_name));
                    titleLine.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    backView.setImageResource(R.drawable.icon_back);
                    titleLine.setVisibility(View.GONE);
                    break;
                default:
                    break;

            }
        }
    }

    private void inflateContentStub() {
        // The ViewStub is replaced by its inflated layout, so this must run once, before
        // ButterKnife.bind looks up the subclass's views.
        ViewStub contentStub = (ViewStub) findViewById(R.id.content_view);
        contentStub.setLayoutResource(getContentLayoutId());
        contentStub.inflate();
    }

    private void registerObserver() {
        UserSession.dataStore.addObserver(this);
    }

    private void unregisterObserver() {
        UserSession.dataStore.deleteObserver(this);
    }

    /**
     * Called from update for a LoginData notification; does nothing by default.
     */
    public void onLogin(LoginData loginData) {

    }

    /**
     * Final, so subclasses react by overriding onConfirm and onCancel instead of passing their own
     * callback; typed input is ignored.
     */
    public final void showConfirmDialog(String message, String posiText, String negativeText) {
        DialogHelper.showMessageDialog(this, message, posiText, negativeText, new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                BaseFragmentActivity.this.onConfirm();
            }

            @Override
            public void onCancel() {
                BaseFragmentActivity.this.onCancel();
            }

            @Override
            public void onInput(String... edit) {

            }

        });
    }

    /**
     * Called when the positive button of showConfirmDialog is pressed.
     */
    protected void onConfirm() {

    }

    protected void onCancel() {

    }

    /**
     * True only when v is an EditText and the touch lies outside its window rectangle. For an
     * EditText at (100,200) sized 300x50, the keyboard stays for x strictly between 100 and 400
     * and y strictly between 200 and 250; a touch exactly on the edge counts as outside.
     */
    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = false;
        // Only the down event of a gesture is checked, so the keyboard hides as a tap starts and
        // the event still goes through the normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because shouldHideKeyboard returns false for null.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                if (v != null && v instanceof EditText) {
                    ((EditText) v).clearFocus();
                }

            }
            return super.dispatchTouchEvent(ev);
        } else {
            // Other events go to the window's views first and reach the activity's onTouchEvent
            // only when none consumed them.
            if (getWindow() != null) {

                ret = getWindow().superDispatchTouchEvent(ev);
                if (ret) {
                    return ret;
                }
            }
        }
        return onTouchEvent(ev);
    }

    /**
     * Called from update when the store notifies with a null argument.
     */
    public void onDataUpdated() {

    }

    /**
     * Unlike BaseFragment.update, this is not final, so subclasses may replace the dispatch.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg != null) {
            if (arg instanceof LoginData) {
                onLogin((LoginData) arg);
            }
        } else {
            onDataUpdated();
        }
    }

    /**
     * A missing or blank error_description falls back to request_fail.
     */
    public void showResultError(BaseResultData result) {
        dismissProgress();
        if (result != null) {
            ToastUtils.show(context, result.getError_description() != null && !"".equals(result.getError_description().trim()) ? result.getError_description() : getResources().getString(R.string.request_fail));
        } else {
            ToastUtils.show(context, getResources().getString(R.string.request_fail));
        }
    }

    /**
     * An HttpException body is read as AutoTokenData; non-HTTP throwables, and failures while
     * reading or parsing, fall through to the network_fail_tip toast at the end.
     */
    public void handleError(Throwable e1) {
        dismissProgress();
        if (e1 instanceof HttpException) {
            HttpException exception = (HttpException) e1;
            try {
                String body = exception.response().errorBody().string();
                AutoTokenData data = RetrofitFactory.createGson().fromJson(body, AutoTokenData.class);
                if (data != null) {
                    if ("invalid_token".equals(data.getError())) {
                        // Token recovery goes through SessionHelper, split by whether the current
                        // user is a standard user.
                        if (UserSession.isStandardUser()) {
                            sessionHelper.onUserTokenInvalid();
                        } else {
                            sessionHelper.onDefaultTokenInvalid();
                        }
                    } else {
                        if ("invalid_request".equals(data.getError())) {
                            // Clears the cached login and opens login before showing the reason,
                            // defaulting to login_fail.
                            gotoLogin();
                            ToastUtils.show(context, data.getError_description() != null && !"".equals(data.getError_description().trim()) ? data.getError_description() : getResources().getString(R.string.login_fail));
                        } else {
                            ToastUtils.show(context, data.getError_description() != null && !"".equals(data.getError_description().trim()) ? data.getError_description() : getResources().getString(R.string.request_fail));
                        }
                    }
                } else {
                    ToastUtils.show(context, getResources().getString(R.string.network_fail_tip));
                }
                // Once a toast or a recovery has been chosen, the trailing generic toast is
                // skipped.
                return;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ToastUtils.show(context, getResources().getString(R.string.network_fail_tip));

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (needObserver()) {
            registerObserver();
        }
        // The helpers exist before setContentView, so initIntentData and the later hooks can use
        // them.
        sessionHelper = new SessionHelper(this);
        accountHelper = new PrefsHelper(this);
        inflater = LayoutInflater.from(this);
        context = getApplicationContext();
        // comment_layout must contain every header view and the content_view ViewStub that
        // inflateContentStub and the binding require.
        this.setContentView(R.layout.comment_layout);
        initIntentData();
        inflateContentStub();
        // Binding after the stub is inflated lets a subclass's @BindView fields in its content
        // layout resolve; a required header view missing from the layout fails here.
        ButterKnife.bind(this);
        PushAgent.getInstance(this.context).onAppStart();
        // initHeader uses the bound header views, so it must follow bind.
        initHeader();
        // initData runs after views are bound but before initView and initListener.
        initData();
        initView();
        initListener();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        LoadingDialog loadingDialog = null;
        switch (id) {
            case R.id.show_process:
                loadingDialog = new LoadingDialog(this);
                break;
            case R.id.show_process_close:
                loadingDialog = new LoadingDialog(this);
                loadingDialog.setCancelable(false);
                break;
            default:
                return super.onCreateDialog(id);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        return loadingDialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a progress dialog that may still be showing, so it does not outlive the
        // activity's window.
        dismissProgress();
        if (needObserver()) {
            unregisterObserver();
        }

        if (presenter != null) {
            presenter.detachView();
        }

        if (sessionHelper != null) {
            sessionHelper.release();
            sessionHelper = null;
        }
    }

    /**
     * The back icon and back text finish the activity; the right image calls onRightButtonClick.
     */
    @OnClick({R.id.back, R.id.back_txt, R.id.function})
    void onHeaderBtnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.back_txt:
                finish();
                break;
            case R.id.function:
                onRightButtonClick();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume so each visible period of the screen is reported.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public final void showProgress() {
        // Skipped while finishing; any exception from showDialog is logged instead of propagating.
        if (!isFinishing()) {
            try {
                showDialog(R.id.show_process);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void dismissProgress() {
        try {
            // removeDialog drops the cached instance, so onCreateDialog builds a fresh one next
            // time.
            removeDialog(R.id.show_process);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void gotoLogin() {
        // Cleared every time; LoginActivity.isActive only prevents stacking a second login screen.
        UserSession.clearLoginCache(accountHelper);
        if (!LoginActivity.isActive) {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            startActivity(loginIntent);
        }
    }

}
