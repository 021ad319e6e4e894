/*
 * Provides the shared screen frame: it sets comment_layout, inflates the subclass layout into its
 * content_view stub, binds the header widgets and optionally shows a header with a title and a
 * right button. onCreate runs the subclass hooks in a fixed order, and back from the header or the
 * key can be intercepted. showRequestError and handleError dismiss the loading dialog and toast a
 * server or fallback message, and token errors go to SessionHelper or to the login screen. Screens
 * that opt in observe UserSession.dataStore and hear of login and logout through onLoginChanged
 * and onLogout. onDestroy undoes the observer, detaches the presenter and releases SessionHelper.
 */
package com.jaltato.x5.mvp.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltato.x5.MyApplication;
import com.jaltato.x5.R;
import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.session.SessionHelper;
import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.mvp.presenter2.BasePresenter;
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

/**
 * Base of the screens that put their layout into the shared comment_layout, below an optional
 * header. Same frame as BaseFragmentActivity under the hook names these screens use.
 */
public abstract class BaseActivity<T extends BasePresenter> extends FragmentActivity implements Observer {

    /**
     * Built in onCreate from this activity; gotoLogin passes it to UserSession.clearLoginCache.
     */
    protected PrefsHelper activityHelper;
    /**
     * Assigned by the subclass; onDestroy calls detachView on it only when it is not null.
     */
    protected T presenter;
    // Holds the application context.
    protected Context context;
    /**
     * These header widgets are set only by ButterKnife.bind in onCreate, so they are null before
     * that call.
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
     * Created in onCreate, then released and set to null in onDestroy; handleError uses it for
     * invalid_token answers.
     */
    private SessionHelper sessionHelper;

    /**
     * Layout put into the content_view stub.
     */
    protected abstract int getContentLayoutId();

    /**
     * Creates the presenter.
     */
    protected abstract void initViews();

    /**
     * Sets up the bound views.
     */
    protected abstract void loadData();

    /**
     * Starts the server loads. Subclasses run it again after a login change.
     */
    protected abstract void initEvents();

    /**
     * Reads the intent extras, before the header and the content are set up.
     */
    protected void initData() {

    }

    /**
     * ActionBar title文字
     */
    protected String getHeaderTitle() {
        return "";
    }

    /**
     * 是否显示ActionBar
     */
    protected boolean shouldShowHeader() {
        return false;
    }

    /**
     * ActionBar 设置右边按钮资源
     */
    protected int getRightIconRes() {
        // Return -1 for no right button. A drawable id shows rightImageView, and a string id shows
        // rightTextView.
        return R.drawable.title_more;
    }

    protected void onRightButtonClick() {
        // Only the default title_more icon opens the popup.
        if (getRightIconRes() == R.drawable.title_more) {
            TitleMoreMenuPopup morePopup = new TitleMoreMenuPopup(this);
            morePopup.showAt(headerView);
        }
    }

    /**
     * Read in both onCreate and onDestroy, so it must return the same value both times; otherwise
     * the observer is added without being removed.
     */
    protected boolean usesLoginObserver() {
        return false;
    }

    public void onLoginChanged(LoginData loginData) {

    }

    public void onLogout() {

    }

    /**
     * Picker result: page is the caller's picker id, position the chosen index.
     */
    public void onPageChanged(int page, int position) {

    }

    public void onPageChangedWithData(int page, int position, Object data) {

    }

    /**
     * True makes back (header and key) call onBackIntercepted instead of finishing.
     */
    public boolean shouldInterceptBack() {
        return false;
    }

    public void onBackIntercepted() {

    }

    public void onSuccessfulResponse() {

    }

    protected void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * True while an activity of the given class exists in this app.
     */
    protected boolean isActivityRunning(Class<?> activityClass) {
        // Returns false when the application instance is null, so an early call does not throw.
        return MyApplication.getInstance() != null && MyApplication.getInstance().isActivityRunning(activityClass);
    }

    private void initHeader() {
        // When this is false, nothing here runs and the header views keep the visibility that
        // comment_layout gives them.
        if (shouldShowHeader()) {
            titleView.setText(getHeaderTitle());
            headerView.setVisibility(View.VISIBLE);
            // The resource type name picks the widget. An id that is neither a drawable nor a
            // string shows nothing.
            if (getRightIconRes() != -1) {
                String typeName = getResources().getResourceTypeName(getRightIconRes());
                if (typeName.contains("drawable")) {
                    rightImageView.setVisibility(View.VISIBLE);
                    rightImageView.setImageResource(getRightIconRes());
                } else if (typeName.contains("string")) {
                    rightTextView.setVisibility(View.VISIBLE);
                    rightTextView.setText(getRightIconRes());
                }
            }
            backView.setImageResource(R.drawable.icon_back);
            titleLine.setVisibility(View.GONE);
        }
    }

    /**
     * The stub lives in comment_layout, so this must follow setContentView and precede
     * ButterKnife.bind.
     */
    private void inflateContentStub() {
        ViewStub contentStub = (ViewStub) findViewById(R.id.content_view);
        contentStub.setLayoutResource(getContentLayoutId());
        contentStub.inflate();
    }

    private void registerObserver() {
        // java.util.Observable holds a reference to each observer, so this activity stays in the
        // shared list until unregisterObserver runs in onDestroy.
        UserSession.dataStore.addObserver(this);
    }

    private void unregisterObserver() {
        UserSession.dataStore.deleteObserver(this);
    }

    /**
     * LoginData means a login, null means the session was cleared.
     */
    @Override
    public void update(Observable o, Object arg) {
        // Any other non-null argument is ignored.
        if (arg != null) {
            if (arg instanceof LoginData) {
                onLoginChanged((LoginData) arg);
            }
        } else {
            onLogout();
        }
    }

    public void showRequestError(BaseResultData result) {
        dismissProgress();
        if (result != null) {
            // A description that is null, empty or only spaces falls back to request_fail; for
            // example "  " gives request_fail, while "Order closed" is shown as is.
            ToastUtils.show(context, result.getError_description() != null && !"".equals(result.getError_description().trim()) ? result.getError_description() : getResources().getString(R.string.request_fail));
        } else {
            ToastUtils.show(context, getResources().getString(R.string.request_fail));
        }
    }

    /**
     * A parsable HTTP error body gives a specific toast and returns. Anything else falls through
     * to network_fail_tip.
     */
    public void handleError(Throwable e1) {
        dismissProgress();
        if (e1 instanceof HttpException) {
            HttpException exception = (HttpException) e1;
            try {
                // A null error body or a read failure throws here; the catches below swallow it
                // and the method ends with the network_fail_tip toast.
                String body = exception.response().errorBody().string();
                AutoTokenData data = RetrofitFactory.createGson().fromJson(body, AutoTokenData.class);
                if (data != null) {
                    if ("invalid_token".equals(data.getError())) {
                        // isStandardUser picks which SessionHelper handler runs:
                        // onUserTokenInvalid for standard users, onDefaultTokenInvalid otherwise.
                        if (UserSession.isStandardUser()) {
                            sessionHelper.onUserTokenInvalid();
                        } else {
                            sessionHelper.onDefaultTokenInvalid();
                        }
                    } else {
                        if ("invalid_request".equals(data.getError())) {
                            // gotoLogin clears the cached login before the toast, and the toast
                            // falls back to login_fail when the description is blank.
                            gotoLogin();
                            ToastUtils.show(context, data.getError_description() != null && !"".equals(data.getError_description().trim()) ? data.getError_description() : getResources().getString(R.string.login_fail));
                        } else {
                            ToastUtils.show(context, data.getError_description() != null && !"".equals(data.getError_description().trim()) ? data.getError_description() : getResources().getString(R.string.request_fail));
                        }
                    }
                } else {
                    // Gson returns null for an empty body, so an empty error body also ends here
                    // with network_fail_tip.
                    ToastUtils.show(context, getResources().getString(R.string.network_fail_tip));
                }
                // Returning here keeps the final network_fail_tip toast from following a message
                // already shown for a parsed body.
                return;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ToastUtils.show(context, getResources().getString(R.string.network_fail_tip));

    }

    /**
     * Order matters. Intent extras are read before the header and the content, binding follows
     * the stub inflation, the presenter exists before loadData, and the views before initEvents.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Application context, used for toasts, intents and header colors.
        context = getApplicationContext();
        activityHelper = new PrefsHelper(this);
        sessionHelper = new SessionHelper(this);
        if (usesLoginObserver()) {
            registerObserver();
        }
        this.setContentView(R.layout.comment_layout);
        initData();
        inflateContentStub();
        ButterKnife.bind(this);
        PushAgent.getInstance(this.context).onAppStart();
        initHeader();
        initViews();
        loadData();
        initEvents();
    }

    /**
     * show_process builds a LoadingDialog that ignores outside touches.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        LoadingDialog loadingDialog = null;
        switch (id) {
            case R.id.show_process:
                loadingDialog = new LoadingDialog(this);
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
        // Removes the managed loading dialog so it does not outlive the activity.
        dismissProgress();
        if (usesLoginObserver()) {
            unregisterObserver();
        }

        // The presenter is null when the subclass never assigned one.
        if (presenter != null) {
            presenter.detachView();
        }

        if (sessionHelper != null) {
            sessionHelper.release();
            sessionHelper = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Follows the same rule as the header back button in onHeaderBtnClick, so the key and the
        // button behave alike.
        if (shouldInterceptBack()) {
            onBackIntercepted();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * back and back_txt finish, or go to onBackIntercepted. function goes to onRightButtonClick.
     */
    @OnClick({R.id.back, R.id.back_txt, R.id.function})
    void onHeaderBtnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.back_txt:
                if (shouldInterceptBack()) {
                    onBackIntercepted();
                } else {
                    finish();
                }
                break;
            case R.id.function:
                onRightButtonClick();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the MobclickAgent.onResume call in onResume below.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public final void showProgress() {
        // Skipped while finishing, and any failure from showDialog is swallowed.
        if (!isFinishing()) {
            try {
                // showDialog builds the dialog through onCreateDialog the first time and reuses it
                // after that; removeDialog in dismissProgress discards it, so the next show builds
                // a new one.
                showDialog(R.id.show_process);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void dismissProgress() {
        try {
            // Runs even when no dialog was shown; any exception is printed and ignored, so callers
            // can dismiss unconditionally.
            removeDialog(R.id.show_process);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clear the cache, then open LoginActivity only if it is not already active.
     */
    public void gotoLogin() {
        UserSession.clearLoginCache(activityHelper);
        // The static isActive flag keeps a second LoginActivity from opening when several failing
        // requests arrive together; the cache is cleared in either case.
        if (!LoginActivity.isActive) {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            startActivity(loginIntent);
        }
    }

}
