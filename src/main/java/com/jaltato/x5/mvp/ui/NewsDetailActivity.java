/*
 * Displays one news article. initData reads the news_id extra, and initEvents shows a progress
 * indicator and asks NewsDetailPresenter for that article. onNewsLoaded fills the title and time
 * fields and loads the article body into a WebView that loadData has configured, and the progress
 * indicator is dismissed either there, when the page finishes, or in onMessage. The page can call
 * back into the app through a JavaScript bridge registered as "native". The activity reloads the
 * article on a login change, closes on logout, and destroys the WebView after a delay in
 * onDestroy.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.Html;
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
import android.widget.TextView;

import butterknife.BindView;

import com.jaltato.x5.MainActivity;
import com.jaltato.x5.R;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.data.NewsDetailData;
import com.jaltato.x5.mvp.presenter2.NewsDetailPresenter;
import com.jaltato.x5.mvp.view.NewsDetailCallback;
import com.jaltato.x5.utils.LogUtil;
import com.jaltato.x5.utils.ToastUtils;
import com.jaltato.x5.utils.StringUtils;

/**
 * 新闻资讯详情
 */
public class NewsDetailActivity extends BaseActivity<NewsDetailPresenter> implements NewsDetailCallback {

    @BindView(R.id.news_title)
    TextView newsTitle;
    @BindView(R.id.news_time)
    TextView newsTime;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Set from the news_id extra, which defaults to 0, and sent to the presenter as a string, for
     * example "0" when the extra is absent.
     */
    private long newsId;

    @Override
    protected String getHeaderTitle() {
        return "新闻详情";
    }

    @Override
    protected boolean shouldShowHeader() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initViews() {
        presenter = new NewsDetailPresenter(this, this);
    }

    @Override
    protected void initEvents() {
        showProgress();
        // Called again from onLoginChanged, so a login change fetches the article again and shows
        // the progress indicator again.
        presenter.loadNewsDetail(String.valueOf(newsId));
    }

    @Override
    protected void loadData() {
        WebSettings settings = webView.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        settings.setNeedInitialFocus(false);
        settings.setDomStorageEnabled(true);

        // Renders page text at 280% of its normal size.
        settings.setTextZoom(280);
        webView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focus is requested on touch down and touch up so that page elements can take
                // input focus. Returning false leaves the normal touch handling of the WebView in
                // place.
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
        // Exposes the methods of NativeBridge to page scripts as window.native, which only works
        // because JavaScript is enabled above.
        webView.addJavascriptInterface(new NativeBridge(), "native");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Clears the progress indicator shown by initEvents once the content has rendered.
                dismissProgress();
                webView.requestFocus();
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
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // 证书错误时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String uri;
                // On API 21 and later the URL comes from the request. Links ending in ".apk" are
                // handed to another app, and all other links go through the String overload below.
                // Returning true means the WebView never loads the link on its own.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    uri = request.getUrl().toString();
                } else {
                    uri = request.toString();
                }
                if (uri.endsWith(".apk")) {
                    openUrl(uri);
                    return true;
                }
                shouldOverrideUrlLoading(view, uri);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A "tel:" link, such as "tel:123", starts an ACTION_VIEW intent in a new task.
                // Any other URL is loaded into this same WebView.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

        });
    }

    @Override
    protected boolean usesLoginObserver() {
        return true;
    }

    @Override
    public void onSuccess(BaseResultData data) {
        // The result is passed to showRequestError, which handles it without touching the article
        // views.
        showRequestError(data);
    }

    @Override
    public void onLoginChanged(LoginData data) {
        super.onLoginChanged(data);
        initEvents();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        finish();
    }

    @Override
    public void onNewsLoaded(NewsDetailData data) {
        dismissProgress();
        if (data != null) {
            // Nothing on screen changes when data is null, but the progress indicator is dismissed
            // either way.
            newsTitle.setText(data.getNewsTitle());
            // Places the publish time into the news_detail_time format string.
            newsTime.setText(String.format(getResources().getString(R.string.news_detail_time), data.getNewsPublishdt()));
            if (StringUtils.isNotBlank(data.getNewsContent())) {
                CharSequence charSequence;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Html.fromHtml parses the content. toString() then keeps only the plain text
                    // without spans, and that text is given to the WebView as text/html with no
                    // base URL.
                    charSequence = Html.fromHtml(data.getNewsContent(), Html.FROM_HTML_MODE_LEGACY);
                } else {
                    charSequence = Html.fromHtml(data.getNewsContent());
                }
                if (charSequence != null) {
                    webView.loadDataWithBaseURL(null, charSequence.toString(), "text/html", "utf-8", null);
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        handleError(throwable);
    }

    @Override
    protected void initData() {
        super.initData();
        newsId = getIntent().getLongExtra("news_id", 0);
    }

    @Override
    public void onMessage(String msg) {
        dismissProgress();
        // Shows a toast with the message, or the request_fail string when the message is null or
        // only whitespace.
        ToastUtils.show(context, msg == null || "".equals(msg.trim()) ? getResources().getString(R.string.request_fail) : msg);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            LogUtil.info("webview destroy do something");
            // Child views are removed right away, and destroy() is posted to run after the
            // zoom-controls timeout. The Runnable reads the webView field only when it runs.
            webView.removeAllViews();
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.destroy();
                }
            }, timeout);
        }
        super.onDestroy();
    }

    private void openUrl(String uri) {
        // Blank URIs are ignored. Any other URI is opened with an ACTION_VIEW intent for whichever
        // app handles it.
        if (StringUtils.isNotBlank(uri)) {
            Uri url = Uri.parse(uri);
            Intent intent = new Intent(Intent.ACTION_VIEW, url);
            startActivity(intent);
        }
    }

    //java和javascrip交互
    public final class NativeBridge {
        @JavascriptInterface
        public void nativeToHome() {
            Intent intent = new Intent(NewsDetailActivity.this,MainActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void nativeToActionView(String url) {
            openUrl(url);
        }
    }
}
