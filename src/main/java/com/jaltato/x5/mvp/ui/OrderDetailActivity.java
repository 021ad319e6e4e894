/*
 * Shows one order's detail in a list. The receipt id from the "receiptid" extra is sent to
 * MyEirOrderDetailPresenter while a spinner shows. onDetailLoaded closes the spinner, hands the
 * data to OrderDetailAdapter and refreshes the list, while onMessage and onError report failures.
 * A login change repeats the request.
 */
package com.jaltato.x5.mvp.ui;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jaltato.x5.R;
import com.jaltato.x5.adapter.OrderDetailAdapter;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.data.MyEirOrderDetailData;
import com.jaltato.x5.mvp.presenter2.MyEirOrderDetailPresenter;
import com.jaltato.x5.mvp.view.MyEirOrderDetailCallback;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderDetailActivity extends BaseActivity<MyEirOrderDetailPresenter> implements MyEirOrderDetailCallback {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private OrderDetailAdapter adapter;

    private String receiptId;

    @Override
    protected void initData() {
        super.initData();
        receiptId = getIntent().getStringExtra("receiptid");
    }

    @Override
    public void onSuccess(BaseResultData out) {
        showRequestError(out);
    }

    @Override
    protected String getHeaderTitle() {
        return context.getResources().getString(R.string.eir_order_detail);
    }

    @Override
    protected boolean shouldShowHeader() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initViews() {
        this.presenter = new MyEirOrderDetailPresenter(this, this);
    }

    @Override
    protected void initEvents() {
        // A blank or missing id sends no request and shows no spinner.
        if (StringUtils.isNotBlank(receiptId)) {
            showProgress();
            presenter.loadOrderDetail(receiptId);
        }
    }

    @Override
    protected void loadData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Pull-to-refresh is off; data is fetched only through initEvents.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setArrowImageView(R.drawable.pull_to_refresh_iconfont_downgrey);

        adapter = new OrderDetailAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDetailLoaded(MyEirOrderDetailData data) {
        dismissProgress();
        // Ends any refresh or load-more indicator before the new data is applied.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();

        if (data != null) {
            adapter.setOrderDetail(data);
        }
        // Notified even for null data, so the list redraws whatever the adapter already holds.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        handleError(e);
    }

    @Override
    public void onMessage(String message) {
        dismissProgress();
        // A null or blank message, such as "  ", is replaced by the request_fail2 string.
        ToastUtils.show(context, message == null || "".equals(message.trim()) ? getResources().getString(R.string.request_fail2) : message);
    }

    /**
     * 监听登陆状态变化
     */
    @Override
    public void onLoginChanged(LoginData data) {
        super.onLoginChanged(data);
        // Re-runs the initial request so the detail reflects the new login.
        initEvents();
    }

    @Override
    protected boolean usesLoginObserver() {
        return true;
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // Logging out closes the detail screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
