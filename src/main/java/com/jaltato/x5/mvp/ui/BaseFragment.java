/*
 * Base for fragments that inflates and caches one root view, can listen to the shared UserSession
 * data store, and turns server errors into toasts or session recovery. onCreate captures the
 * application context and registers as an observer when needObserver() returns true. It then
 * builds the session and preference helpers and calls initData before any view exists.
 * onCreateView later inflates the layout once and calls initView, then initListener. onDestroy
 * undoes the registration, detaches any presenter and releases the session helper.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jaltato.x5.R;
import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.session.SessionHelper;
import com.jaltato.x5.data.AutoTokenData;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.mvp.presenter2.BasePresenter;
import com.jaltato.x5.utils.PrefsHelper;
import com.jaltato.x5.utils.ToastUtils;
import com.jaltato.x5.utils.UserSession;

import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

import retrofit2.adapter.rxjava.HttpException;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements Observer {

    /**
     * Preferences helper built in onCreate; gotoLogin passes it to UserSession.clearLoginCache.
     */
    protected PrefsHelper accountHelper;
    /**
     * Assigned by subclasses; this class only detaches it in onDestroy, and only when it is
     * non-null.
     */
    protected T presenter;
    /**
     * Application context rather than the activity; used for toasts and for the inflater stored in
     * onCreateView.
     */
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Cached across onCreateView calls, so the layout is inflated and bound only once per fragment
     * instance.
     */
    private View rootView;
    /**
     * Created in onCreate and released and nulled in onDestroy; handleError uses it when the
     * server reports an invalid token.
     */
    private SessionHelper sessionHelper;

    protected abstract int getContentLayoutId();

    protected abstract void initView(View contentView);

    protected abstract void initListener();

    protected abstract void initData();

    /**
     * Returning true adds this fragment to UserSession.dataStore in onCreate and removes it in
     * onDestroy; the method is asked at both points, so its answer must not change in between.
     */
    protected boolean needObserver() {
        return false;
    }

    private void registerObserver() {
        UserSession.dataStore.addObserver(this);
    }

    private void unregisterObserver() {
        UserSession.dataStore.deleteObserver(this);
    }

    /**
     * Called from update when the store notifies with a LoginData argument; does nothing by
     * default.
     */
    public void onLogin(LoginData loginData) {

    }

    /**
     * Called from update when the store notifies with a null argument.
     */
    public void onDataUpdated() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity().getApplicationContext();

        if (needObserver()) {
            registerObserver();
        }

        sessionHelper = new SessionHelper(getActivity());
        accountHelper = new PrefsHelper(getActivity());
        // initData runs here, before onCreateView, so it must not touch views.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the view is requested again, for example on return from the back stack, the cached
        // view is reused and initView and initListener are not called a second time.
        if (rootView == null) {
            // Inflated with a null parent, so the root element's layout params are not resolved
            // against the container.
            rootView = inflater.inflate(getContentLayoutId(), null);
            ButterKnife.bind(this, rootView);
            // This inflater is built from the application context, not from the one the framework
            // passes in.
            this.inflater = LayoutInflater.from(context);
            initView(rootView);
            initListener();
        }

        // A reused root view can still be attached to its old container; detaching it avoids the
        // IllegalStateException thrown when a view that already has a parent is added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }


        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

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
     * Declared final so every subclass gets the same dispatch: a non-null argument that is not
     * LoginData is ignored.
     */
    @Override
    public final void update(Observable o, Object arg) {
        if (arg != null) {
            if (arg instanceof LoginData) {
                onLogin((LoginData) arg);
            }
        } else {
            onDataUpdated();
        }
    }

    /**
     * Hides progress, then toasts the server's error_description if it is non-blank; otherwise it
     * shows request_fail. A description of "  " trims to empty and falls back.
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
     * Parses an HttpException's error body as AutoTokenData and branches on its error code; other
     * throwables, or a failure while reading or parsing, end at the generic network_fail_tip
     * toast.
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
                        if (UserSession.isStandardUser()) {
                            // Token recovery is left to SessionHelper, on the user-token path for
                            // standard users and the default-token path otherwise.
                            sessionHelper.onUserTokenInvalid();
                        } else {
                            sessionHelper.onDefaultTokenInvalid();
                        }
                    } else {
                        if ("invalid_request".equals(data.getError())) {
                            // invalid_request clears the cached login and opens the login screen,
                            // then shows the reason, defaulting to login_fail.
                            gotoLogin();
                            ToastUtils.show(context, data.getError_description() != null && !"".equals(data.getError_description().trim()) ? data.getError_description() : getResources().getString(R.string.login_fail));
                        } else {
                            ToastUtils.show(context, data.getError_description() != null && !"".equals(data.getError_description().trim()) ? data.getError_description() : getResources().getString(R.string.request_fail));
                        }
                    }
                } else {
                    ToastUtils.show(context, getResources().getString(R.string.network_fail_tip));
                }
                // Skips the trailing generic toast; only the catch paths fall through to it.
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
     * Shows the hosting activity's managed dialog with id show_process, so that activity's
     * onCreateDialog must build it (BaseFragmentActivity does); skipped while the activity is
     * finishing.
     */
    public final void showProgress() {
        if (!getActivity().isFinishing()) {
            try {
                getActivity().showDialog(R.id.show_process);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes rather than dismisses, so the next showProgress builds a fresh dialog; exceptions
     * are logged and swallowed.
     */
    public final void dismissProgress() {
        try {
            getActivity().removeDialog(R.id.show_process);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The login cache is cleared even when the login screen is already up; LoginActivity.isActive
     * only stops a second one from opening.
     */
    public void gotoLogin() {
        UserSession.clearLoginCache(accountHelper);
        if (!LoginActivity.isActive) {
            // The intent's context only names the component; Fragment.startActivity launches
            // through the host activity.
            Intent loginIntent = new Intent(context, LoginActivity.class);
            startActivity(loginIntent);
        }
    }

}
