/*
 * Plain Activity that inflates a layout with a RecyclerView and sets a vertical
 * LinearLayoutManager and an OrderRecordListAdapter11 created with null as its second argument.
 */
package com.jaltato.x5.mvp.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jaltato.x5.R;
import com.jaltato.x5.adapter.OrderRecordListAdapter11;

public class MyActivity extends Activity {
    RecyclerView recyclerView;
    private OrderRecordListAdapter11 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview1);

        // Must come after setContentView, since the RecyclerView lives in that layout.
        recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
        setupRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderRecordListAdapter11(this, null);
        // Stops the list from passing nested scroll events to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }
}
