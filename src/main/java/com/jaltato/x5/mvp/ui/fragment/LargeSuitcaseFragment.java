/*
 * Lists large suitcase orders for one status tab in a pull-to-refresh XRecyclerView, ten per page,
 * with the status taken from the "type" argument. onRefresh and onLoadMore set pageIndex and
 * pageLoaded before requestList calls the presenter. The presenter answers through
 * showLargeSuitCase, onStatus, onError or onSuccess, and each answer stops the refresh and
 * load-more indicators. Accepting or refusing an order is confirmed in a dialog and sent to the
 * presenter. The onResult and onSubmitted callbacks then refresh from page 1, and so does a login.
 */
package com.jaltato.x5.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jaltato.x5.R;
import com.jaltato.x5.adapter.LargeSuitCaseAdapter;
import com.jaltato.x5.bean.LargeSuitCaseBean;
import com.jaltato.x5.bean.ShowInfoBean;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LargeSuitCaseData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.mvp.presenter2.LargeSuitCasePresenter;
import com.jaltato.x5.mvp.ui.BaseFragment;
import com.jaltato.x5.mvp.view.LargeSuitCaseCallback;
import com.jaltato.x5.utils.DialogHelper;
import com.jaltato.x5.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class LargeSuitcaseFragment extends BaseFragment<LargeSuitCasePresenter>
        implements LargeSuitCaseAdapter.LargeSuitCaseActionListener,
        LargeSuitCaseCallback, XRecyclerView.LoadingListener{

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private LargeSuitCaseAdapter adapter;
    /**
     * Null after a refresh until page 1 arrives; page 1 replaces it and later pages are appended
     * to it.
     */
    private List<LargeSuitCaseBean> orderList = null;
    private int pageSize = 10;
    private int pageIndex = 0;
    /**
     * False from the request of page pageIndex until that page is shown, so a load-more after a
     * failed one asks for the same page again.
     */
    private boolean pageLoaded = true;
    /**
     * Read by the adapter in initView and sent with each request; onCreate replaces it from the
     * "type" argument.
     */
    private String statusFilter = "0";

    private void requestList() {
        // Apart from page size, page index and status, the arguments are fixed literals passed
        // through unchanged.
        presenter.loadSuitCases(
                "2",
                String.valueOf(pageSize),
                String.valueOf(pageIndex),
                "rvsedDate", "false", statusFilter);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void onButtonClick(int action, final long id) {
        // Only actions 1 and 2 open the dialog: 1 accepts and 2 refuses, each with its own fixed
        // code. The action is copied into a final local, which the anonymous callback reads.
        if (action == 1 || action == 2) {
            final int tempAction = action;
            DialogHelper.showCommDialog(getActivity(), action == 1 ? "您确定要接单吗？" : "您确定拒接该单吗?",
                    "是", "否", true, new DialogHelper.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            if (tempAction == 1) {
                                showProgress();
                                presenter.acceptSuitCase(String.valueOf(id), "300100901");
                            } else {
                                showProgress();
                                presenter.refuseSuitCase(String.valueOf(id), "300100902");
                            }
                        }

                        @Override
                        public void onInput(String... text) {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setArrowImageView(R.drawable.pull_to_refresh_iconfont_downgrey);
        adapter = new LargeSuitCaseAdapter(context, statusFilter, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDelivPlaceClick(ShowInfoBean bean) {
        // A null bean shows no dialog; the dialog's callbacks do nothing.
        if (bean != null) {
            DialogHelper.showOrderInfoDialog(getActivity(),
                    bean.getPlaceTel(),
                    bean.getPlaceAddr(),
                    bean.getPlaceStr(),
                    "我知道了", null, false, new DialogHelper.DialogCallback() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onInput(String... text) {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    @Override
    public void onSuccess(BaseResultData data) {
        dismissProgress();
        showResultError(data);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void showLargeSuitCase(LargeSuitCaseData data) {
        dismissProgress();
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // Marks the page as shown, so the next load-more asks for the following one.
        pageLoaded = true;
        if (data != null) {
            // Page 1 replaces the list and later pages are appended. An empty page 1 stores the
            // empty result with no toast, and an empty later page leaves the list unchanged.
            if (data.getData() != null && data.getData().size() > 0) {
                if (pageIndex == 1) {
                    orderList = data.getData();
                } else {
                    orderList.addAll(data.getData());
                }
            } else {
                if (pageIndex == 1) {
                    orderList = data.getData();
                }
            }
            // Example: with totalPage 2 and page 2 just loaded, 2 <= 2, so load-more is switched
            // off and setShowFooter(true) is set until onRefresh resets both.
            if (data.getTotalPage() <= pageIndex) {
                recyclerView.setLoadingMoreEnabled(false);
                adapter.setShowFooter(true);
            }
        }
        adapter.setBeans(orderList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLogin(LoginData data) {
        // After a login the list is reloaded from page 1.
        super.onLogin(data);
        showProgress();
        onRefresh();
    }

    @Override
    public void onStatus(String status) {
        dismissProgress();
        // A null or blank status shows the generic request-failed text instead.
        ToastUtils.show(context, status == null || "".equals(status.trim()) ?
                getResources().getString(R.string.request_fail) : status);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgress();
        handleError(e);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    protected void initData() {
        presenter = new LargeSuitCasePresenter(this, getActivity());
    }

    @Override
    protected void initListener() {
        // Shows progress, then reloads from page 1; reload does the same for outside callers.
        showProgress();
        onRefresh();
    }

    @Override
    public void onResult(BaseResultData data) {
        dismissProgress();
        ToastUtils.show(context, context.getResources().getString(R.string.receipt_order_tip));
        // Refreshes from page 1 without showing progress again.
        onRefresh();
    }

    @Override
    public void onSubmitted(BaseResultData data) {
        dismissProgress();
        ToastUtils.show(context, context.getResources().getString(R.string.refuse_order_tip));
        onRefresh();
    }

    @Override
    protected boolean needObserver() {
        return true;
    }

    @Override
    public void onDataUpdated() {
        super.onDataUpdated();
    }

    public void reload() {
        showProgress();
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Types 0, 1 and 2 map to the filters "0", "1" and "2". A missing argument reads as 0, and
        // any other value keeps "0".
        switch (getArguments().getInt("type", 0)) {
            case 0:
                statusFilter = "0";
                break;
            case 1:
                statusFilter = "1";
                break;
            case 2:
                statusFilter = "2";
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Example: after page 2 is shown, pageLoaded is true, so this asks for page 3. If that
        // request fails, the next call asks for page 3 again.
        if (pageLoaded) {
            ++pageIndex;
        }
        pageLoaded = false;
        requestList();
    }

    @Override
    public void onRefresh() {
        if (recyclerView != null) {
            recyclerView.setLoadingMoreEnabled(true);
            adapter.setShowFooter(false);
            // Resetting to page 1 with pageLoaded false means a load-more before page 1 arrives
            // requests page 1 again. Without a bound view nothing is requested, and only progress
            // is dismissed.
            orderList = null;
            adapter.setBeans(orderList);
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            pageLoaded = false;
            requestList();
        } else {
            dismissProgress();
        }
    }
}
