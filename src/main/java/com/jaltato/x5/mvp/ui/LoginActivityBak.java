/*
 * Login-layout activity typed on AutoTokenPresenter and implementing AutoTokenCallback, with most
 * callbacks left empty. initData reads a goto_data int extra into gotoData and loadData deletes
 * the stored "user_name" preference. onSuccess and onError dismiss the progress indicator before
 * reporting, onLoginChanged finishes the activity, and the static isActive flag is true from
 * onCreate until onDestroy.
 */
package com.jaltato.x5.mvp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jaltato.x5.R;
import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.mvp.presenter2.AutoTokenPresenter;
import com.jaltato.x5.mvp.view.AutoTokenCallback;
import com.jaltato.x5.utils.SharedPrefs;

public class LoginActivityBak extends BaseActivity<AutoTokenPresenter> implements AutoTokenCallback {
    public static String gotoDataExtra = "goto_data";
    public static boolean isActive = false;
    public static String loginStateChangeAction = "com.jaltato.x5.loginstate.change";
    private String account = null;
    private boolean loginRequested = false;
    private int gotoData = 0;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void showAutoToken(AutoTokenData data) {
    }

    @Override
    public void onResult(BaseResultData data) {
    }

    @Override
    public void onTokenRefreshed(AutoTokenData data) {

    }

    @Override
    public void onSuccess(BaseResultData data) {
        // Progress is dismissed first, then the result is passed to showRequestError.
        dismissProgress();
        showRequestError(data);
    }

    @Override
    public void onError(Throwable error) {
        dismissProgress();
        // The throwable goes to the base class's handleError after the progress indicator is
        // closed.
        handleError(error);
    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void onStatus(String msg) {

    }

    @Override
    public void onLoginChanged(LoginData data) {
        super.onLoginChanged(data);
        finish();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initData() {
        super.initData();
        // Defaults to 0 when the caller sent no goto_data extra.
        gotoData = getIntent().getIntExtra(gotoDataExtra, 0);
    }

    @Override
    protected void loadData() {
        // Each loadData call removes the saved user name from SharedPrefs.
        SharedPrefs.getInstance().remove("user_name");
    }

    @Override
    protected boolean usesLoginObserver() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActive = false;
    }
}
