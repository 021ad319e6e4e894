/*
 * Shows the records of one order, whose receipt id comes from the "receiptid" extra, and lets the
 * user add a record or delete one. loadRecords asks the presenter for the list, and
 * onRecordListLoaded hands the result to the adapter. The isLoad flag ties leaving the screen to a
 * later reload. onActionStart sets it before another screen opens, onResume then reloads, and
 * initEvents loads only while the flag is clear. A result callback, a successful response or a
 * login change each reload through initEvents.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jaltato.x5.R;
import com.jaltato.x5.adapter.OrderRecordListAdapter;
import com.jaltato.x5.bean.OrderRecordBean;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.data.OrderRecordListData;
import com.jaltato.x5.mvp.presenter2.OrderRecordListPresenter;
import com.jaltato.x5.mvp.view.OrderRecordListCallback;
import com.jaltato.x5.utils.DialogHelper;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderRecordListActivity extends BaseActivity<OrderRecordListPresenter> implements
    OrderRecordListAdapter.RecordActionListener, OrderRecordListCallback, XRecyclerView.LoadingListener {

    /**
     * Created in loadData from the receipt id and cfmAll, with this activity as its listener. The
     * three fields below come from the intent extras or from onActionStart.
     */
    private OrderRecordListAdapter adapter;
    //接单编号
    private String receiptId;
    //是否所选继续
    private boolean cfmAll = true;
    //是否需要重新获取记录列表
    private boolean isLoad = false;

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    @Override
    public void onSuccess(BaseResultData data) {
        showRequestError(data);
    }

    @Override
    public void onError(Throwable e) {
        handleError(e);
    }

    @Override
    protected void initData() {
        super.initData();
        receiptId = getIntent().getStringExtra("receiptid");
        cfmAll = getIntent().getBooleanExtra("cfm_all", true);
    }

    /**
     * Closes the progress dialog and shows a fallback text when the message is null or only
     * whitespace.
     */
    @Override
    public void onMessage(String message) {
        dismissProgress();
        message = message == null || "".equals(message.trim()) ? getResources().getString(
            R.string.request_fail2) : message;
        ToastUtils.show(context, message);
    }

    /**
     * Reloads the list through initEvents. Nothing loads if isLoad is set, because onResume will
     * load instead.
     */
    @Override
    public void onResult(BaseResultData data) {
        dismissProgress();
        initEvents();
    }

    @Override
    protected String getHeaderTitle() {
        // The header uses the record title string with a fixed suffix added.
        return context.getResources().getString(R.string.record_tip) + "(仅供参考)";
    }

    @Override
    protected boolean shouldShowHeader() {
        return true;
    }

    @Override
    protected int getRightIconRes() {
        return R.drawable.title_add;
    }

    /**
     * Does nothing without a receipt id. Otherwise it sets isLoad before opening the info screen,
     * so the list reloads in onResume when the user comes back. The receipt id and cfmAll are
     * passed on unchanged.
     */
    @Override
    protected void onRightButtonClick() {
        //已接单编号
        if (StringUtils.isNotBlank(receiptId)) {
            onActionStart();
            Intent intent = new Intent(context, OrderRecordInfoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("receiptid", receiptId);
            intent.putExtra("cfm_all", cfmAll);
            startActivity(intent);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    protected void initViews() {
        presenter = new OrderRecordListPresenter(this, this);
    }

    /**
     * Skipped while isLoad is set, so the list does not load twice.
     */
    @Override
    protected void initEvents() {
        if (!isLoad) {
            loadRecords();
        }
    }

    /**
     * Clears isLoad first, so one return to the screen causes exactly one reload. With a blank
     * receipt id, no request is sent and no progress dialog is shown.
     */
    private void loadRecords() {
        isLoad = false;
        if (StringUtils.isNotBlank(receiptId)) {
            showProgress();
            presenter.loadOrderRecords(receiptId, "");
        }
    }

    @Override
    protected void loadData() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Pull-to-refresh is turned off for this list.
        recyclerView.setLayoutManager(manager);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setArrowImageView(R.drawable.pull_to_refresh_iconfont_downgrey);
        // The adapter gets the same receipt id and cfmAll that the add button passes on.
        adapter = new OrderRecordListAdapter(context, receiptId, cfmAll, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean usesLoginObserver() {
        return true;
    }

    /**
     * A new login reloads the list, unless isLoad is set.
     */
    @Override
    public void onLoginChanged(LoginData data) {
        super.onLoginChanged(data);
        initEvents();
    }

    /**
     * Logging out closes this screen.
     */
    @Override
    public void onLogout() {
        super.onLogout();
        finish();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onActionStart() {
        isLoad = true;
    }

    /**
     * Reloads only after onActionStart has flagged that another screen was opened from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad) {
            loadRecords();
        }
    }

    /**
     * A null record is ignored. The dialog names the record head, and only confirming sends the
     * delete request, with the record id as a string. Cancelling does nothing.
     */
    @Override
    public void onRecordDelete(final OrderRecordBean record) {
        if (record != null) {
            DialogHelper.showMessageDialog(OrderRecordListActivity.this, "是否删除"
                + record.getRcpgHead() + "？", "是", "否", new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                    showProgress();
                    presenter.deleteRecord(String.valueOf(record.getRcpgId()));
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

    /**
     * A successful response reloads the list through initEvents.
     */
    @Override
    public void onSuccessfulResponse() {
        super.onSuccessfulResponse();
        initEvents();
    }

    /**
     * Stops both XRecyclerView indicators and redraws the adapter. A null response keeps the rows
     * already shown.
     */
    @Override
    public void onRecordListLoaded(OrderRecordListData data) {
        dismissProgress();
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (data != null) {
            adapter.setRecords(data.getData());
        }
        adapter.notifyDataSetChanged();
    }
}
