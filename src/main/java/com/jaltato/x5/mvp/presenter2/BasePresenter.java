/*
 * Keeps the view callback, the model, the context and two kinds of Rx subscription that every
 * presenter2 presenter shares. Subclasses create the model in their constructor and register each
 * call with replaceSubscription, a single slot where a new call cancels the previous one, or with
 * addSubscription, for calls that may run side by side. detachView cancels both, detaches the
 * model and nulls every reference, so view and model are null after it.
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.mvp.view.BaseCallback;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base Presenter in MVP pattern.
 *
 */
public abstract class BasePresenter<T extends BaseCallback,K extends com.jaltato.x5.mvp.presenter.BasePresenter> {
    protected T view;
    protected K model;
    protected Context context;
    /**
     * Single slot used by replaceSubscription; it holds at most the latest call.
     */
    protected Subscription subscription;
    /**
     * Created lazily by addSubscription and nulled by detachView.
     */
    protected CompositeSubscription subscriptions;

    public BasePresenter(T view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Unsubscribes all pending work, detaches the model and drops
     * the references held by this presenter.
     */
    public void detachView() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            // clear unsubscribes every member but leaves the composite usable, unlike unsubscribe.
            // The field is nulled just after anyway.
            subscriptions.clear();
        }

        if (model != null) {
            model.detachView();
        }
        subscription = null;
        subscriptions = null;
        view = null;
        model = null;
        context = null;
    }


    /**
     * replace single {@link Subscription}
     *
     * @param single
     */
    public final void replaceSubscription(Subscription single) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        subscription = single;
    }

    /**
     * add repeatable {@link Subscription}
     *
     * @param multi
     */
    public final void addSubscription(Subscription multi) {
        // After detachView the field is null again, so a later add quietly creates a new
        // composite.
        subscriptions = subscriptions == null ? new CompositeSubscription() : subscriptions;
        subscriptions.add(multi);
    }
}
