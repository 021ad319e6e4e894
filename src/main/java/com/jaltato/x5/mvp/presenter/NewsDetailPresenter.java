/*
 * Fetches one news item by id and hands it to a NewsDetailView on the main thread.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.data.NewsDetailData;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 新闻详情Presenter
 */
public class NewsDetailPresenter extends BasePresenter<BaseView.NewsDetailView> {

    /**
     * Constructor
     *
     * @param view View
     */
    public NewsDetailPresenter(BaseView.NewsDetailView view) {
        this.view = view;
    }

    /**
     * 新闻详情
     */
    public Subscription loadNewsDetail(String newsId) {
        // newsId goes out unchecked, and showNewsDetail receives the parsed NewsDetailData;
        // keeping the returned Subscription lets the screen stop delivery when it closes.
        Subscription subscriber = RetrofitFactory.createApi().getNewsDetail(newsId)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<NewsDetailData>() {
                    @Override
                    public void call(NewsDetailData data) {
                        // Skips delivery once view is null, so a late answer does nothing.
                        if (view != null) {
                            view.showNewsDetail(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.onError(e);
                        }
                    }
                });

        return subscriber;
    }
}
