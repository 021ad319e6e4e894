/*
 * Loads one news entry by id for NewsDetailCallback. The model has the same simple name as this
 * class but lives in the presenter package, and it is built with this presenter. Its reply arrives
 * in showNewsDetail: blank getError goes to onNewsLoaded, error text goes to the view's onSuccess,
 * and null goes to onMessage(null).
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.NewsDetailData;
import com.jaltato.x5.mvp.presenter.BaseView.NewsDetailView;
import com.jaltato.x5.mvp.view.NewsDetailCallback;
import com.jaltato.x5.utils.StringUtils;

public class NewsDetailPresenter extends BasePresenter<NewsDetailCallback,com.jaltato.x5.mvp.presenter.NewsDetailPresenter> implements NewsDetailView {
    public NewsDetailPresenter(Context context, NewsDetailCallback callback) {
        super(callback,context);
        // Fully qualified because the model class has the same simple name as this class.
        model = new com.jaltato.x5.mvp.presenter.NewsDetailPresenter(this);
    }

    @Override
    public void onSuccess(BaseResultData result) {

    }

    @Override
    public void showNewsDetail(NewsDetailData newsDetailData) {
        if (newsDetailData != null) {
            if (StringUtils.isBlank(newsDetailData.getError())) {
                view.onNewsLoaded(newsDetailData);
            } else {
                view.onSuccess(newsDetailData);
            }
        } else {
            view.onMessage(null);
        }
    }

    public void loadNewsDetail(String newsId) {
        replaceSubscription(model.loadNewsDetail(newsId));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }
}
