/*
 * Fetches one page of news for a category and hands it to a NewsPagerView on the main thread.
 */
package com.jaltato.x5.mvp.presenter;

import com.jaltato.x5.api.RetrofitFactory;
import com.jaltato.x5.data.NewPagerData;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 新闻列表Presenter
 */
public class NewsListPresenter extends BasePresenter<BaseView.NewsPagerView> {

    /**
     * Constructor
     *
     * @param view View
     */
    public NewsListPresenter(BaseView.NewsPagerView view) {
        this.view = view;
    }

    /**
     * One page of news of a category.
     */
    public Subscription loadNewsList(String pageSize, String pageIndex, String categoryId, String published, String desc, String orderBy) {
        // The paging, category, published, sort direction and sort field values are strings
        // forwarded unchanged, in the same order HomePresenter.loadNewPager uses, so both screens
        // get the same kind of NewPagerData for the same arguments.
        Subscription subscriber = RetrofitFactory.createApi()
                .getNewsList(pageSize, pageIndex, categoryId, published, desc, orderBy)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察Subscriber在主线程中执行
                .subscribe(new Action1<NewPagerData>() {
                    @Override
                    public void call(NewPagerData data) {
                        if (view != null) {
                            view.showPager(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Printed first and then passed on, so a failure is logged even when the
                        // view is gone.
                        e.printStackTrace();
                        if (view != null) {
                            view.onError(e);
                        }
                    }
                });

        return subscriber;
    }
}
