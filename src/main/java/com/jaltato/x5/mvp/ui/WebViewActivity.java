/*
 * Shows a web page whose url and title arrive in the launching intent, with JavaScript enabled and
 * a "native" bridge that the page can call to close itself or open the main or login screen.
 * initData reads the extras, loadData builds the WebView and its client, and initEvents starts the
 * first load, so loadData must run before initEvents. Links to the app's own host get the app's
 * query parameters before loading, tel: links go out as a VIEW intent, and every other navigation
 * stays in this WebView. Login and logout reload the page with the user value added or removed.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaltato.x5.MainActivity;
import com.jaltato.x5.R;
import com.jaltato.x5.api.ServerUrls;
import com.jaltato.x5.bean.HomeBannerBean;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.utils.LogUtil;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.UserSession;

import rx.Subscription;

public class WebViewActivity extends BaseActivity implements View.OnClickListener{
    private WebView webView;
    /**
     * Starts empty, but initData replaces it with the "title" extra, which can be null. A blank
     * title lets onPageFinished use the page's own title.
     */
    private String title = "";
    /**
     * The "url" extra as launched. appendUserId and removeUserId return changed copies and never
     * write back to this field, so each login change starts again from the original url.
     */
    private String url = "";
    private Subscription subscription;
    private boolean isBanner = false;
    private HomeBannerBean banner;

    /**
     * Starts MainActivity only when it is not already running, then always finishes, so there is a
     * MainActivity to land on after this page closes.
     */
    private void backToMain() {
        if (!isActivityRunning(MainActivity.class)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onLoginChanged(LoginData data) {
        super.onLoginChanged(data);
        // The null check covers a login event that arrives before loadData has created the
        // WebView; otherwise the page reloads with the user value appended.
        if (null != webView) {
            showProgress();
            webView.loadUrl(appendUserId(url));
        }
    }
    public String removeUserId(String url) {
        // Strips only when the url has a userId parameter and contains
        // UserSession.getBlankValue(). String.replace removes every occurrence of that value
        // anywhere in the url, not just the one after "userId=".
        if (url.contains("userId=") && url.contains(UserSession.getBlankValue())) {
            url = url.replace(UserSession.getBlankValue(), "");
        }
        return url;
    }

    @Override
    protected void initData() {
        super.initData();
        // Missing extras leave title and url null and isBanner false.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        isBanner = getIntent().getBooleanExtra("is_banner", false);
        banner = (HomeBannerBean)getIntent().getSerializableExtra("data");
    }
    public String appendUserId(String url) {
        if ((url.contains("http") || url.contains("www")) && !url.contains("?")) {
            url += "?";
        }

        if ((url.contains("http") || url.contains("www")) && !url.contains("qq=app")) {
            url += "&qq=app&userId=" + (UserSession.isStandardUser() ? UserSession.getBlankValue() : "");
        }
        if ((url.contains("userId=&") || url.contains("userId=")) && UserSession.isStandardUser() && !url.contains(UserSession.getBlankValue())) {
            int index = url.indexOf("userId=");
            int length = "userId=".length();
            url = url.substring(0, index + length) + UserSession.getBlankValue() + url.substring(index + length, url.length());
        }
        return url;
    }

    @Override
    protected String getHeaderTitle() {
        return title;
    }

    @Override
    protected boolean shouldShowHeader() {
        return true;
    }

    /**
     * With interception on, onBackIntercepted runs backToMain after the base handling.
     */
    @Override
    public boolean shouldInterceptBack() {
        return true;
    }
    @Override
    public void onBackIntercepted() {
        super.onBackIntercepted();
        backToMain();
    }
    @Override
    protected int getRightIconRes() {
        return -1;
    }
    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.web_view;
    }

    @Override
    protected void initViews() {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void initEvents() {
        // Uses webView, which is assigned only in loadData. The first load uses the url exactly as
        // passed in, without appendUserId.
        LogUtil.info("url:"+url);
        showProgress();
        webView.loadUrl(url);
    }

    @Override
    protected void loadData() {
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setNeedInitialFocus(false);

        // Gives the WebView focus on every press and release, even in touch mode. Returning false
        // leaves the touch event itself to the WebView.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        webView.requestFocusFromTouch();
                        break;
                }
                return false;
            }
        });

        webView.getSettings().setNeedInitialFocus(false);
        // Page scripts reach JavaScriptInterface under the global name "native", and only its
        // @JavascriptInterface methods can be called.
        webView.addJavascriptInterface(new JavaScriptInterface(), "native");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the progress shown before a load. The header takes the page's title only
                // when no title came with the intent.
                dismissProgress();
                webView.requestFocus();
                if(StringUtils.isBlank(title)){
                    String t = view.getTitle();
                    if (!TextUtils.isEmpty(t)) {
                        setTitleText(t);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView v, SslErrorHandler hr, SslError error) {
                super.onReceivedSslError(v, hr, error);
                // never continue over a certificate error
                hr.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Both overloads share one path: the request form passes the url string to the
                // String form, which does the loading itself. Returning true stops the WebView
                // from also navigating on its own.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    shouldOverrideUrlLoading(view, request.getUrl().toString());
                } else {
                    shouldOverrideUrlLoading(view, request.toString());
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The app's parameters go to the app's own server alone, the user's id only when logged in.
                boolean ownServer = TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(ServerUrls.getBaseUrl()).getHost());
                // Hosts are compared exactly, so a subdomain of the base url's host counts as
                // another site and gets no parameters.
                if (ownServer && (url.contains("http") || url.contains("www")) && !url.contains("?")) {
                    url += "?";
                }
                if (ownServer && (url.contains("http") || url.contains("www")) && !url.contains("qq=app")) {
                    // Adds the same suffix as appendUserId's second step but has no third step, so
                    // a url that already has an empty userId keeps it empty.
                    url += "&qq=app&userId=" + (UserSession.isStandardUser() ? UserSession.getBlankValue() : "");
                }
                // tel: links leave the WebView through a VIEW intent in a new task. Everything
                // else, including rewritten own-server urls, loads in this same WebView.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {});
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }
    @Override
    protected void onDestroy() {
        if(subscription !=null){
            subscription.unsubscribe();
            subscription = null;
        }
        if (webView != null) {
            LogUtil.info("webview destroy do something");
            // Child views are removed now, but destroy is posted with the zoom-controls timeout as
            // its delay, so it runs after super.onDestroy has returned.
            webView.removeAllViews();
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.destroy();
                }
            }, ViewConfiguration.getZoomControlsTimeout());
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With MainActivity absent, the key is consumed after backToMain. With it present, the
        // activity finishes and the key still goes on to the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isActivityRunning(MainActivity.class)) {
                backToMain();

                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean usesLoginObserver() {
        return true;
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // Reloads the launch url with UserSession.getBlankValue() stripped by removeUserId; no
        // progress is shown for this reload.
        webView.loadUrl(removeUserId(url));
    }

    /**
     * Its methods are called by page scripts, not by this class. Each one finishes this screen or
     * starts MainActivity or LoginActivity on top of it, and nativeToLoginToUserCenter does both:
     * it opens login, then closes the page.
     */
    public final class JavaScriptInterface {
        @JavascriptInterface
        public void nativeToBack() {
            finish();
        }

        @JavascriptInterface
        public void nativeToHome() {
            Intent i = new Intent(WebViewActivity.this,MainActivity.class);
            startActivity(i);
        }
        @JavascriptInterface
        public void nativeToHomeFinance() {
            Intent i = new Intent(WebViewActivity.this,MainActivity.class);
            startActivity(i);
        }
        @JavascriptInterface
        public void nativeToHomeNew(int number) {
            Intent i = new Intent(WebViewActivity.this,MainActivity.class);
            startActivity(i);
        }
        @JavascriptInterface
        public void nativeToLogin() {
            Intent i = new Intent(WebViewActivity.this,LoginActivity.class);
            startActivity(i);
        }

        @JavascriptInterface
        public void nativeToLoginToUserCenter() {
            Intent i = new Intent(WebViewActivity.this,LoginActivity.class);
            startActivity(i);
            finish();
        }
    }
}
