/*
 * Binds the title and time text views and the WebView of NewsDetailActivity from the source view
 * by id, and nulls them again in unbind before the base binding unbinds.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class NewsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NewsDetailActivity target;

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the
        // expected type.
        target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
        target.newsTime = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'newsTime'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        NewsDetailActivity target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newsTitle = null;
        target.newsTime = null;
        target.webView = null;

        super.unbind();
    }
}
