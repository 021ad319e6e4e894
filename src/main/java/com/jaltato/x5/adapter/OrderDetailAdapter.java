/*
 * Feeds a RecyclerView that shows one order in three collapsible sections: base title/value rows,
 * a type-5 record and a type-6 record, each with its own header row. setOrderDetail turns the
 * order into name/value pairs and keeps the order for the record rows. getItemCount and
 * getItemViewType derive the row layout from three expanded flags, and onBindViewHolder fills each
 * holder to match. Clicking a header flips one flag in TitleViewHolder.onClickView and redraws the
 * whole list. Each record row is reset and its check boxes repositioned by resetRecordViews, then
 * filled by bindInspectRecord from every matching inspection.
 */
package com.jaltato.x5.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.bean.EirInspectBean;
import com.jaltato.x5.bean.NameValueBean;
import com.jaltato.x5.bean.PbrkBean;
import com.jaltato.x5.bean.PpartBean;
import com.jaltato.x5.data.MyEirOrderDetailData;
import com.jaltato.x5.utils.ListUtils;
import com.jaltato.x5.utils.ScreenUtils;
import com.jaltato.x5.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter {

    /**
     * This is the usable row width in pixels: screen width minus 20dp. The three heights below
     * scale from it, and resetRecordViews turns all four into check box margins.
     */
    private int contentWidth;
    private int upperHeight;
    private int middleHeight;
    private int lowerHeight;

    private Context context;
    private LayoutInflater inflater;

    /**
     * These labels come from a string array resource. Their count fixes how many base rows exist,
     * whatever the order contains.
     */
    private String[] titles;

    /**
     * It may be null. setOrderDetail then leaves every value unset, and onBindViewHolder skips
     * bindInspectRecord entirely.
     */
    private MyEirOrderDetailData orderDetail = null;    // 详情

    /**
     * It is rebuilt on every setOrderDetail call. The base row at adapter position p reads element
     * p-1.
     */
    private List<NameValueBean> nameValues = null;      // 基础信息

    /**
     * All three flags start false, so a fresh adapter shows only its three header rows.
     */
    private boolean baseExpanded = false;               // 是否展开基础信息
    private boolean goExpanded = false;                 // 是否展开出场信息
    private boolean enterExpanded = false;              // 是否展开入场信息

    /**
     * Dimensions are measured once here, so the margins in resetRecordViews reflect the screen
     * width at construction time.
     */
    public OrderDetailAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        // The array order must match the index cases in setOrderDetail, because values are
        // assigned by position in the array.
        titles = context.getResources().getStringArray(R.array.order_detail_info_array);

        // For a 1080 px screen where dpToPx(20) returns 60, contentWidth is 1020. upperHeight is
        // (int)714.0 = 714, middleHeight is (int)775.2 = 775, and lowerHeight is (int)693.6 = 693.
        contentWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 20.0F);
        upperHeight = (int)(contentWidth * 0.7);
        middleHeight = (int)(contentWidth * 0.76);
        lowerHeight = (int)(contentWidth * 0.68);

        // Builds title-only rows so that nameValues is non-null as soon as construction ends.
        setOrderDetail(null);
    }

    /**
     * Rebuilds nameValues with one entry per title, where index i picks which getter of the order
     * fills the value, for i from 0 to 21. Titles past index 21 get no value, and with a null
     * order every entry has only its title. No notify call is made here, so after changing the
     * order the caller has to trigger a list refresh for the rows to update.
     */
    public void setOrderDetail(MyEirOrderDetailData orderDetail) {
        this.orderDetail = orderDetail;

        nameValues = new ArrayList<>();

        for (int i = 0; i < titles.length; ++i) {
            NameValueBean nameValueBean = new NameValueBean();

            nameValueBean.setTitle(titles[i]);
            if (orderDetail != null) {
                if (i == 0) {
                    nameValueBean.setValue(orderDetail.getReceiptStatusCodeStr());
                } else if (i == 1) {
                    nameValueBean.setValue(orderDetail.getBillNbr());
                } else if (i == 2) {
                    nameValueBean.setValue(orderDetail.getCntrUserName());
                } else if (i == 3) {
                    nameValueBean.setValue(orderDetail.getDelivPlaceStr());
                } else if (i == 4) {
                    nameValueBean.setValue(orderDetail.getDelivToStr());
                } else if (i == 5) {
                    nameValueBean.setValue(orderDetail.getRtnPlaceStr());
                } else if (i == 6) {
                    nameValueBean.setValue(orderDetail.getReservedNo());
                } else if (i == 7) {
                    nameValueBean.setValue(orderDetail.getInPortcode());
                } else if (i == 8) {
                    // Combined values use string concatenation, so a null half appears as the text
                    // null: vessel V with no voyage number gives V/null.
                    nameValueBean.setValue(orderDetail.getVesselEname()+"/"+orderDetail.getVoyageNo());
                } else if (i == 9) {
                    nameValueBean.setValue(orderDetail.getCntrNo());
                } else if (i == 10) {
                    // Size and type are joined with a space, whereas the other pairs are joined
                    // with a slash.
                    nameValueBean.setValue(orderDetail.getCntrSizeCode()+" "+orderDetail.getCntrTypeCode());
                } else if (i == 11) {
                    nameValueBean.setValue(orderDetail.getTrustCode());
                } else if (i == 12) {
                    nameValueBean.setValue(orderDetail.getCntrOwnerCode());
                } else if (i == 13) {
                    nameValueBean.setValue(orderDetail.getSealNo());
                } else if (i == 14) {
                    nameValueBean.setValue(orderDetail.getFreeTimePeriod());
                } else if (i == 15) {
                    nameValueBean.setValue(orderDetail.getTruckNo());
                } else if (i == 16) {
                    nameValueBean.setValue(orderDetail.getOutPpsStrCode()+"/"+orderDetail.getOutPpsStatStrCode());
                } else if (i == 17) {
                    nameValueBean.setValue(orderDetail.getInPpsStrCode()+"/"+orderDetail.getInPpsStatStrCode());
                } else if (i == 18) {
                    nameValueBean.setValue(orderDetail.getDeadlineTime());
                } else if (i == 19) {
                    nameValueBean.setValue(orderDetail.getDestPortCode());
                } else if (i == 20) {
                    nameValueBean.setValue(orderDetail.getOutTime());
                } else if (i == 21) {
                    nameValueBean.setValue(orderDetail.getRemarkDesc());
                }
            }

            nameValues.add(nameValueBean);
        }
    }

    /**
     * viewType: -1:错误  1:顶部标题基础信息  2:顶部标题出场信息  3:顶部标题入场信息  4:订单基础信息  5:出场设备交接记录  6:入场设备交接记录
     */
    @Override
    public int getItemViewType(int position) {
        // Rows run from top to bottom as: base header, base rows when expanded, type-2 header,
        // type-5 record when expanded, type-3 header, type-6 record when expanded. Each test adds
        // the next block's size to the running end position. With 22 titles and every section
        // expanded, position 0 gives 1, positions 1 to 22 give 4, 23 gives 2, 24 gives 5, 25 gives
        // 3 and 26 gives 6. With every section collapsed, positions 0, 1 and 2 give 1, 2 and 3.
        int baseCount = ListUtils.size(nameValues);

        if (position == 0) {
            return 1;
        }

        // Base rows occupy positions 1 to baseCount only while expanded. When collapsed the bound
        // is 0, which cannot match because position 0 has already returned.
        if (position <= (baseExpanded ? baseCount : 0)) {
            return 4;
        }

        if (position <= (baseExpanded ? baseCount : 0) + 1) {
            return 2;
        }

        // The type-5 record is a single row and exists only while goExpanded is set.
        if (position <= (baseExpanded ? baseCount : 0) + (goExpanded ? 1 : 0) + 1) {
            return 5;
        }

        // The type-3 header sits at base block + type-5 block + 2.
        if (position <= (baseExpanded ? baseCount : 0) + 1 + (goExpanded ? 1 : 0) + 1) {
            return 3;
        }

        if (position <= (baseExpanded ? baseCount : 0) + 1 + (goExpanded ? 1 : 0) + 1 + (enterExpanded ? 1 : 0)) {
            return 6;
        }

        // This is reached only for positions past the last row counted by getItemCount, and
        // onCreateViewHolder maps it to a footer holder.
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so each cast below relies on the holder having
        // been created for the same type at the same position.
        int viewType = getItemViewType(position);
        if (1 == viewType) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            // The position is stored so that onClickView can tell which header was tapped. It is
            // refreshed on every bind because header positions shift when a section above opens or
            // closes.
            titleViewHolder.position = position;

            // Header text and arrow are rewritten on every bind because a single TitleViewHolder
            // can be recycled between the three header positions.
            titleViewHolder.titleTxt.setText(R.string.order_detail_base);
            if (baseExpanded) {
                titleViewHolder.pullImg.setImageResource(R.drawable.section_open);
            } else {
                titleViewHolder.pullImg.setImageResource(R.drawable.section_close);
            }

        } else if (2 == viewType) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.position = position;

            titleViewHolder.titleTxt.setText(R.string.order_detail_go);
            if (goExpanded) {
                titleViewHolder.pullImg.setImageResource(R.drawable.section_open);
            } else {
                titleViewHolder.pullImg.setImageResource(R.drawable.section_close);
            }

        } else if (3 == viewType) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.position = position;

            titleViewHolder.titleTxt.setText(R.string.order_detail_enter);
            if (enterExpanded) {
                titleViewHolder.pullImg.setImageResource(R.drawable.section_open);
            } else {
                titleViewHolder.pullImg.setImageResource(R.drawable.section_close);
            }

        } else if (4 == viewType) {
            InfoViewHolder infoViewHolder = (InfoViewHolder) holder;

            // Base rows start at position 1, so position-1 indexes nameValues. This holds only
            // while the base header is the first row.
            NameValueBean nameValueBean = nameValues.get(position-1);

            infoViewHolder.itemName.setText(nameValueBean.getTitle());
            infoViewHolder.itemValue.setText(nameValueBean.getValue());
            // Only the first info row uses the top-and-bottom border drawable, and every later row
            // uses the bottom-only one.
            if (position == 1) {
                infoViewHolder.infoItemLayout.setBackgroundResource(R.drawable.layout_top_bottom_border_line);
            } else {
                infoViewHolder.infoItemLayout.setBackgroundResource(R.drawable.layout_bottom_border_line);
            }

        } else if (5 == viewType || 6 == viewType) {
            RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
            // Types 5 and 6 share one layout, so the tip labels are chosen here by type.
            if (6 == viewType) {
                recordViewHolder.appearanceHandoverRecordTip.setText(R.string.appearance_handover_record1);
                recordViewHolder.appearanceTimeTip.setText(R.string.rcpi_inspect_time);

            } else if (5 == viewType) {
                recordViewHolder.appearanceHandoverRecordTip.setText(R.string.appearance_handover_record);
                recordViewHolder.appearanceTimeTip.setText(R.string.appearance_time);
            }

            // The reset has to come before binding. The holder may have been recycled from another
            // record, and bindInspectRecord only checks the part and break boxes, it never
            // unchecks them.
            resetRecordViews(recordViewHolder);
            // Every inspection is scanned: type 106401 goes to row type 6 and any other type goes
            // to row type 5. If several inspections match, each is bound in list order, so later
            // ones overwrite the single-value fields while checked part and break boxes
            // accumulate.
            if (orderDetail != null && orderDetail.getEirInspectList() != null) {
                for (int i = 0; i < orderDetail.getEirInspectList().size(); ++i) {
                    EirInspectBean eirInspectBean = orderDetail.getEirInspectList().get(i);
                    if ( (eirInspectBean.getRcpiInspectType() == 106401L && 6 == viewType)
                            || (eirInspectBean.getRcpiInspectType() != 106401L && 5 == viewType) ) {
                        bindInspectRecord(recordViewHolder, eirInspectBean);
                    }
                }
            }

        }
    }

    /**
     * Returns every record widget to an empty state and reapplies the check box margins. Left
     * margins are fractions of contentWidth and top margins are fractions of one of the three
     * heights. For example, with contentWidth 1020 and upperHeight 714, f1 gets a top margin of
     * (int)107.1 = 107 and a left margin of (int)61.2 = 61. The casts require each positioned
     * box's parent to be a RelativeLayout.
     */
    private void resetRecordViews(RecordViewHolder recordViewHolder) {
        // These boxes are disabled as well as unchecked, so they display state only and the user
        // cannot toggle them.
        recordViewHolder.generalContainerNormalBox.setChecked(false);
        recordViewHolder.generalContainerNormalBox.setEnabled(false);

        recordViewHolder.generalContainerUnusualBox.setChecked(false);
        recordViewHolder.generalContainerUnusualBox.setEnabled(false);

        recordViewHolder.refrigeratedContainerNormalBox.setChecked(false);
        recordViewHolder.refrigeratedContainerNormalBox.setEnabled(false);

        recordViewHolder.refrigeratedContainerUnusualBox.setChecked(false);
        recordViewHolder.refrigeratedContainerUnusualBox.setEnabled(false);

        recordViewHolder.specialContainerNormalBox.setChecked(false);
        recordViewHolder.specialContainerNormalBox.setEnabled(false);

        recordViewHolder.specialContainerUnusualBox.setChecked(false);
        recordViewHolder.specialContainerUnusualBox.setEnabled(false);

        recordViewHolder.dynamotorNormalBox.setChecked(false);
        recordViewHolder.dynamotorNormalBox.setEnabled(false);

        recordViewHolder.dynamotorUnusualBox.setChecked(false);
        recordViewHolder.dynamotorUnusualBox.setEnabled(false);

        recordViewHolder.appearanceHandoverNormalBox.setChecked(false);
        recordViewHolder.appearanceHandoverUnusualBox.setChecked(false);
        recordViewHolder.appearanceHandoverNormalBox.setChecked(false);
        recordViewHolder.appearanceHandoverUnusualBox.setChecked(false);

        recordViewHolder.bBox.setChecked(false);
        recordViewHolder.bBox.setEnabled(false);

        recordViewHolder.cBox.setChecked(false);
        recordViewHolder.cBox.setEnabled(false);

        recordViewHolder.dBox.setChecked(false);
        recordViewHolder.dBox.setEnabled(false);

        recordViewHolder.mBox.setChecked(false);
        recordViewHolder.mBox.setEnabled(false);

        recordViewHolder.hBox.setChecked(false);
        recordViewHolder.hBox.setEnabled(false);

        recordViewHolder.drBox.setChecked(false);
        recordViewHolder.drBox.setEnabled(false);

        recordViewHolder.dlBox.setChecked(false);
        recordViewHolder.dlBox.setEnabled(false);

        // Empty text replaces any old value, so a row with no matching inspection shows blanks.
        recordViewHolder.rawDataTxt.setText("");
        recordViewHolder.degreeBreakageTxt.setText("");
        recordViewHolder.remarkTxt.setText("");
        recordViewHolder.appearanceTimeTxt.setText("");
        recordViewHolder.driverSignTxt.setText("");
        recordViewHolder.depotSignNameTxt.setText("");

        recordViewHolder.l1.setChecked(false);
        recordViewHolder.l2.setChecked(false);
        recordViewHolder.l3.setChecked(false);
        recordViewHolder.l4.setChecked(false);
        recordViewHolder.l5.setChecked(false);

        recordViewHolder.r1.setChecked(false);
        recordViewHolder.r2.setChecked(false);
        recordViewHolder.r3.setChecked(false);
        recordViewHolder.r4.setChecked(false);
        recordViewHolder.r5.setChecked(false);

        // The f, b and l groups take their top margin from upperHeight.
        recordViewHolder.f1.setChecked(false);
        RelativeLayout.LayoutParams f1Params = (RelativeLayout.LayoutParams) recordViewHolder.f1.getLayoutParams();
        f1Params.topMargin = (int)(upperHeight*0.15);
        f1Params.leftMargin = (int)(contentWidth*0.06);

        recordViewHolder.f2.setChecked(false);
        RelativeLayout.LayoutParams f2Params = (RelativeLayout.LayoutParams) recordViewHolder.f2.getLayoutParams();
        f2Params.topMargin = (int)(upperHeight*0.15);
        f2Params.leftMargin = (int)(contentWidth*0.2);

        recordViewHolder.f3.setChecked(false);
        RelativeLayout.LayoutParams f3Params = (RelativeLayout.LayoutParams) recordViewHolder.f3.getLayoutParams();
        f3Params.topMargin = (int)(upperHeight*0.44);
        f3Params.leftMargin = (int)(contentWidth*0.06);

        recordViewHolder.f4.setChecked(false);
        RelativeLayout.LayoutParams f4Params = (RelativeLayout.LayoutParams) recordViewHolder.f4.getLayoutParams();
        f4Params.topMargin = (int)(upperHeight*0.44);
        f4Params.leftMargin = (int)(contentWidth*0.2);

        recordViewHolder.f5.setChecked(false);
        RelativeLayout.LayoutParams f5Params = (RelativeLayout.LayoutParams) recordViewHolder.f5.getLayoutParams();
        f5Params.topMargin = (int)(upperHeight*0.30);
        f5Params.leftMargin = (int)(contentWidth*0.13);

        recordViewHolder.b1.setChecked(false);
        RelativeLayout.LayoutParams b1Params = (RelativeLayout.LayoutParams) recordViewHolder.b1.getLayoutParams();
        b1Params.topMargin = (int)(upperHeight*0.50);
        b1Params.leftMargin = (int)(contentWidth*0.13);

        recordViewHolder.b2.setChecked(false);
        RelativeLayout.LayoutParams b2Params = (RelativeLayout.LayoutParams) recordViewHolder.b2.getLayoutParams();
        b2Params.topMargin = (int)(upperHeight*0.50);
        b2Params.leftMargin = (int)(contentWidth*0.24);

        recordViewHolder.b3.setChecked(false);
        RelativeLayout.LayoutParams b3Params = (RelativeLayout.LayoutParams) recordViewHolder.b3.getLayoutParams();
        b3Params.topMargin = (int)(upperHeight*0.85);
        b3Params.leftMargin = (int)(contentWidth*0.81);

        recordViewHolder.b4.setChecked(false);
        RelativeLayout.LayoutParams b4Params = (RelativeLayout.LayoutParams) recordViewHolder.b4.getLayoutParams();
        b4Params.topMargin = (int)(upperHeight*0.85);
        b4Params.leftMargin = (int)(contentWidth*0.69);

        recordViewHolder.b5.setChecked(false);
        RelativeLayout.LayoutParams b5Params = (RelativeLayout.LayoutParams) recordViewHolder.b5.getLayoutParams();
        b5Params.topMargin = (int)(upperHeight*0.68);
        b5Params.leftMargin = (int)(contentWidth*0.5);

        recordViewHolder.l1.setChecked(false);
        RelativeLayout.LayoutParams l1Params = (RelativeLayout.LayoutParams) recordViewHolder.l1.getLayoutParams();
        l1Params.topMargin = (int)(upperHeight*0.19);
        l1Params.leftMargin = (int)(contentWidth*0.3);

        recordViewHolder.l2.setChecked(false);
        RelativeLayout.LayoutParams l2Params = (RelativeLayout.LayoutParams) recordViewHolder.l2.getLayoutParams();
        l2Params.topMargin = (int)(upperHeight*0.53);
        l2Params.leftMargin = (int)(contentWidth*0.85);

        recordViewHolder.l3.setChecked(false);
        RelativeLayout.LayoutParams l3Params = (RelativeLayout.LayoutParams) recordViewHolder.l3.getLayoutParams();
        l3Params.topMargin = (int)(upperHeight*0.44);
        l3Params.leftMargin = (int)(contentWidth*0.3);

        recordViewHolder.l4.setChecked(false);
        RelativeLayout.LayoutParams l4Params = (RelativeLayout.LayoutParams) recordViewHolder.l4.getLayoutParams();
        l4Params.topMargin = (int)(upperHeight*0.78);
        l4Params.leftMargin = (int)(contentWidth*0.85);

        recordViewHolder.l5.setChecked(false);
        RelativeLayout.LayoutParams l5Params = (RelativeLayout.LayoutParams) recordViewHolder.l5.getLayoutParams();
        l5Params.topMargin = (int)(upperHeight*0.44);
        l5Params.leftMargin = (int)(contentWidth*0.58);

        // The i group takes its top margin from middleHeight.
        recordViewHolder.i1.setChecked(false);
        RelativeLayout.LayoutParams i1Params = (RelativeLayout.LayoutParams) recordViewHolder.i1.getLayoutParams();
        i1Params.topMargin = (int)(middleHeight*0.4);
        i1Params.leftMargin = (int)(contentWidth*0.1);

        recordViewHolder.i2.setChecked(false);
        RelativeLayout.LayoutParams i2Params = (RelativeLayout.LayoutParams) recordViewHolder.i2.getLayoutParams();
        i2Params.topMargin = (int)(middleHeight*0.4);
        i2Params.leftMargin = (int)(contentWidth*0.8);

        recordViewHolder.i3.setChecked(false);
        RelativeLayout.LayoutParams i3Params = (RelativeLayout.LayoutParams) recordViewHolder.i3.getLayoutParams();
        i3Params.topMargin = (int)(middleHeight*0.15);
        i3Params.leftMargin = (int)(contentWidth*0.5);

        recordViewHolder.i4.setChecked(false);
        RelativeLayout.LayoutParams i4Params = (RelativeLayout.LayoutParams) recordViewHolder.i4.getLayoutParams();
        i4Params.topMargin = (int)(middleHeight*0.7);
        i4Params.leftMargin = (int)(contentWidth*0.5);

        recordViewHolder.i5.setChecked(false);
        RelativeLayout.LayoutParams i5Params = (RelativeLayout.LayoutParams) recordViewHolder.i5.getLayoutParams();
        i5Params.topMargin = (int)(middleHeight*0.4);
        i5Params.leftMargin = (int)(contentWidth*0.5);

        // The t, d and r groups take their top margin from lowerHeight.
        recordViewHolder.t1.setChecked(false);
        RelativeLayout.LayoutParams t1Params = (RelativeLayout.LayoutParams) recordViewHolder.t1.getLayoutParams();
        t1Params.topMargin = (int)(lowerHeight*0.1);
        t1Params.leftMargin = (int)(contentWidth*0.63);

        recordViewHolder.t2.setChecked(false);
        RelativeLayout.LayoutParams t2Params = (RelativeLayout.LayoutParams) recordViewHolder.t2.getLayoutParams();
        t2Params.topMargin = (int)(lowerHeight*0.1);
        t2Params.leftMargin = (int)(contentWidth*0.78);

        recordViewHolder.t3.setChecked(false);
        RelativeLayout.LayoutParams t3Params = (RelativeLayout.LayoutParams) recordViewHolder.t3.getLayoutParams();
        t3Params.topMargin = (int)(lowerHeight*0.47);
        t3Params.leftMargin = (int)(contentWidth*0.12);

        recordViewHolder.t4.setChecked(false);
        RelativeLayout.LayoutParams t4Params = (RelativeLayout.LayoutParams) recordViewHolder.t4.getLayoutParams();
        t4Params.topMargin = (int)(lowerHeight*0.47);
        t4Params.leftMargin = (int)(contentWidth*0.24);

        recordViewHolder.t5.setChecked(false);
        RelativeLayout.LayoutParams t5Params = (RelativeLayout.LayoutParams) recordViewHolder.t5.getLayoutParams();
        t5Params.topMargin = (int)(lowerHeight*0.25);
        t5Params.leftMargin = (int)(contentWidth*0.45);

        recordViewHolder.d1.setChecked(false);
        RelativeLayout.LayoutParams d1Params = (RelativeLayout.LayoutParams) recordViewHolder.d1.getLayoutParams();
        d1Params.topMargin = (int)(lowerHeight*0.54);
        d1Params.leftMargin = (int)(contentWidth*0.06);

        recordViewHolder.d2.setChecked(false);
        RelativeLayout.LayoutParams d2Params = (RelativeLayout.LayoutParams) recordViewHolder.d2.getLayoutParams();
        d2Params.topMargin = (int)(lowerHeight*0.54);
        d2Params.leftMargin = (int)(contentWidth*0.23);

        recordViewHolder.d3.setChecked(false);
        RelativeLayout.LayoutParams d3Params = (RelativeLayout.LayoutParams) recordViewHolder.d3.getLayoutParams();
        d3Params.topMargin = (int)(lowerHeight*0.75);
        d3Params.leftMargin = (int)(contentWidth*0.06);

        recordViewHolder.d4.setChecked(false);
        RelativeLayout.LayoutParams d4Params = (RelativeLayout.LayoutParams) recordViewHolder.d4.getLayoutParams();
        d4Params.topMargin = (int)(lowerHeight*0.75);
        d4Params.leftMargin = (int)(contentWidth*0.23);

        recordViewHolder.d5.setChecked(false);
        RelativeLayout.LayoutParams d5Params = (RelativeLayout.LayoutParams) recordViewHolder.d5.getLayoutParams();
        d5Params.topMargin = (int)(lowerHeight*0.64);
        d5Params.leftMargin = (int)(contentWidth*0.16);

        recordViewHolder.r1.setChecked(false);
        RelativeLayout.LayoutParams r1Params = (RelativeLayout.LayoutParams) recordViewHolder.r1.getLayoutParams();
        r1Params.topMargin = (int)(lowerHeight*0.15);
        r1Params.leftMargin = (int)(contentWidth*0.84);

        recordViewHolder.r2.setChecked(false);
        RelativeLayout.LayoutParams r2Params = (RelativeLayout.LayoutParams) recordViewHolder.r2.getLayoutParams();
        r2Params.topMargin = (int)(lowerHeight*0.34);
        r2Params.leftMargin = (int)(contentWidth*0.84);

        recordViewHolder.r3.setChecked(false);
        RelativeLayout.LayoutParams r3Params = (RelativeLayout.LayoutParams) recordViewHolder.r3.getLayoutParams();
        r3Params.topMargin = (int)(lowerHeight*0.53);
        r3Params.leftMargin = (int)(contentWidth*0.33);

        recordViewHolder.r4.setChecked(false);
        RelativeLayout.LayoutParams r4Params = (RelativeLayout.LayoutParams) recordViewHolder.r4.getLayoutParams();
        r4Params.topMargin = (int)(lowerHeight*0.71);
        r4Params.leftMargin = (int)(contentWidth*0.33);

        recordViewHolder.r5.setChecked(false);
        RelativeLayout.LayoutParams r5Params = (RelativeLayout.LayoutParams) recordViewHolder.r5.getLayoutParams();
        r5Params.topMargin = (int)(lowerHeight*0.41);
        r5Params.leftMargin = (int)(contentWidth*0.6);
    }

    /**
     * Writes one inspection onto a row that has already been reset. orderDetail is dereferenced
     * without a check, and onBindViewHolder calls this only after confirming it is non-null. The
     * container type code picks one of three normal/unusual pairs: GP or HC, then RF or RH,
     * otherwise the third pair. The result counts as normal only when it equals 106501.
     */
    private void bindInspectRecord(RecordViewHolder recordViewHolder, EirInspectBean eirInspectBean) {
        if ("GP".equals(orderDetail.getCntrTypeCode()) || "HC".equals(orderDetail.getCntrTypeCode())) {
            if (eirInspectBean.getRcpiCntrInsprst() != 106501) {
                recordViewHolder.generalContainerNormalBox.setChecked(false);
                recordViewHolder.generalContainerUnusualBox.setChecked(true);
            } else {
                recordViewHolder.generalContainerNormalBox.setChecked(true);
                recordViewHolder.generalContainerUnusualBox.setChecked(false);
            }

        } else if ("RF".equals(orderDetail.getCntrTypeCode()) || "RH".equals(orderDetail.getCntrTypeCode())) {
            if (eirInspectBean.getRcpiCntrInsprst() != 106501) {
                recordViewHolder.refrigeratedContainerNormalBox.setChecked(false);
                recordViewHolder.refrigeratedContainerUnusualBox.setChecked(true);
            } else {
                recordViewHolder.refrigeratedContainerNormalBox.setChecked(true);
                recordViewHolder.refrigeratedContainerUnusualBox.setChecked(false);
            }

        } else {
            if (eirInspectBean.getRcpiCntrInsprst() != 106501) {
                recordViewHolder.specialContainerNormalBox.setChecked(false);
                recordViewHolder.specialContainerUnusualBox.setChecked(true);
            } else {
                recordViewHolder.specialContainerNormalBox.setChecked(true);
                recordViewHolder.specialContainerUnusualBox.setChecked(false);
            }
        }

        // Only the genset result 106601 checks the normal box, and any other value checks the
        // unusual box.
        if (eirInspectBean.getRcpiGensetInsprst() == 106601) {
            recordViewHolder.dynamotorNormalBox.setChecked(true);
            recordViewHolder.dynamotorNormalBox.setEnabled(false);
            recordViewHolder.dynamotorUnusualBox.setChecked(false);
        } else {
            recordViewHolder.dynamotorNormalBox.setChecked(false);
            recordViewHolder.dynamotorNormalBox.setEnabled(false);
            recordViewHolder.dynamotorUnusualBox.setChecked(true);
        }
        recordViewHolder.dynamotorUnusualBox.setEnabled(false);

        // Shows the damage and dirty code strings joined by a slash, each passed through
        // StringUtils.nullToEmpty.
        recordViewHolder.rawDataTxt.setText(StringUtils.nullToEmpty(eirInspectBean.getDmgCodeStr())+"/"+StringUtils.nullToEmpty(eirInspectBean.getDirtyCodeStr()));
        recordViewHolder.degreeBreakageTxt.setText(StringUtils.nullToEmpty(eirInspectBean.getRcpiDamageLevelName()));

        // Each broken-part code checks at most one of the 35 positioned boxes. Unknown codes are
        // ignored, and duplicate codes just check the same box again.
        if (eirInspectBean.getIsppartList() != null) {
            for (int i = 0; i < eirInspectBean.getIsppartList().size(); ++i) {
                PpartBean ppartBean = eirInspectBean.getIsppartList().get(i);
                // Codes come in blocks of five: 10670x maps to l, 10671x to r, 10672x to f, 10673x
                // to i, 10674x to t, 10675x to b and 10676x to d, with the last digit 1 to 5
                // picking the box.
                if (ppartBean.getRcpipBrockenPart() == 106701) {
                    recordViewHolder.l1.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106702) {
                    recordViewHolder.l2.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106703) {
                    recordViewHolder.l3.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106704) {
                    recordViewHolder.l4.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106705) {
                    recordViewHolder.l5.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106711) {
                    recordViewHolder.r1.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106712) {
                    recordViewHolder.r2.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106713) {
                    recordViewHolder.r3.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106714) {
                    recordViewHolder.r4.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106715) {
                    recordViewHolder.r5.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106721) {
                    recordViewHolder.f1.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106722) {
                    recordViewHolder.f2.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106723) {
                    recordViewHolder.f3.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106724) {
                    recordViewHolder.f4.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106725) {
                    recordViewHolder.f5.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106731) {
                    recordViewHolder.i1.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106732) {
                    recordViewHolder.i2.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106733) {
                    recordViewHolder.i3.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106734) {
                    recordViewHolder.i4.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106735) {
                    recordViewHolder.i5.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106741) {
                    recordViewHolder.t1.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106742) {
                    recordViewHolder.t2.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106743) {
                    recordViewHolder.t3.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106744) {
                    recordViewHolder.t4.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106745) {
                    recordViewHolder.t5.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106751) {
                    recordViewHolder.b1.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106752) {
                    recordViewHolder.b2.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106753) {
                    recordViewHolder.b3.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106754) {
                    recordViewHolder.b4.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106755) {
                    recordViewHolder.b5.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106761) {
                    recordViewHolder.d1.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106762) {
                    recordViewHolder.d2.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106763) {
                    recordViewHolder.d3.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106764) {
                    recordViewHolder.d4.setChecked(true);
                } else if (ppartBean.getRcpipBrockenPart() == 106765) {
                    recordViewHolder.d5.setChecked(true);
                }
            }
        }

        // Break ids 1 to 7 map in order to bBox, dBox, mBox, drBox, dlBox, cBox and hBox, and any
        // other id is ignored.
        if (eirInspectBean.getIspbrkList() != null) {
            for (int i = 0; i < eirInspectBean.getIspbrkList().size(); ++i) {
                PbrkBean pbrkBean = eirInspectBean.getIspbrkList().get(i);
                if (pbrkBean.getRcpibBdcId() == 1) {
                    recordViewHolder.bBox.setChecked(true);
                    recordViewHolder.bBox.setEnabled(false);
                } else if (pbrkBean.getRcpibBdcId() == 2) {
                    recordViewHolder.dBox.setChecked(true);
                    recordViewHolder.dBox.setEnabled(false);
                } else if (pbrkBean.getRcpibBdcId() == 3) {
                    recordViewHolder.mBox.setChecked(true);
                    recordViewHolder.mBox.setEnabled(false);
                } else if (pbrkBean.getRcpibBdcId() == 4) {
                    recordViewHolder.drBox.setChecked(true);
                    recordViewHolder.drBox.setEnabled(false);
                } else if (pbrkBean.getRcpibBdcId() == 5) {
                    recordViewHolder.dlBox.setChecked(true);
                    recordViewHolder.dlBox.setEnabled(false);
                } else if (pbrkBean.getRcpibBdcId() == 6) {
                    recordViewHolder.cBox.setChecked(true);
                    recordViewHolder.cBox.setEnabled(false);
                } else if (pbrkBean.getRcpibBdcId() == 7) {
                    recordViewHolder.hBox.setChecked(true);
                    recordViewHolder.hBox.setEnabled(false);
                }
            }
        }

        // Only 109001 counts as normal for the handover pair.
        if (eirInspectBean.getRcpiGatInsprst() == 109001) {
            recordViewHolder.appearanceHandoverNormalBox.setChecked(true);
            recordViewHolder.appearanceHandoverUnusualBox.setChecked(false);
        } else {
            recordViewHolder.appearanceHandoverNormalBox.setChecked(false);
            recordViewHolder.appearanceHandoverUnusualBox.setChecked(true);
        }

        recordViewHolder.remarkTxt.setText(StringUtils.nullToEmpty(eirInspectBean.getRcpiDesc()));

        recordViewHolder.appearanceTimeTxt.setText(StringUtils.nullToEmpty(eirInspectBean.getRcpiInspectTime()));

        recordViewHolder.driverSignTxt.setText(StringUtils.nullToEmpty(eirInspectBean.getHaulierSignname()));

        recordViewHolder.depotSignNameTxt.setText(StringUtils.nullToEmpty(eirInspectBean.getDepotSignname()));
    }

    /**
     * Types 1 to 3 share the title layout and types 5 and 6 share the record layout, and
     * onBindViewHolder fills in what differs. Any other type, such as the -1 from getItemViewType,
     * gets a footer holder that onBindViewHolder leaves untouched.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (1 == viewType) {
            View view = inflater.inflate(R.layout.order_detail_item_titile, parent, false);
            return new TitleViewHolder(view);
        } else if (2 == viewType) {
            View view = inflater.inflate(R.layout.order_detail_item_titile, parent, false);
            return new TitleViewHolder(view);
        } else if (3 == viewType) {
            View view = inflater.inflate(R.layout.order_detail_item_titile, parent, false);
            return new TitleViewHolder(view);
        } else if (4 == viewType) {
            View view = inflater.inflate(R.layout.order_detail_item_info, parent, false);
            return new InfoViewHolder(view);
        } else if (5 == viewType) {
            View view = inflater.inflate(R.layout.order_detail_item_record, parent, false);
            return new RecordViewHolder(view);
        } else if (6 == viewType) {
            View view = inflater.inflate(R.layout.order_detail_item_record, parent, false);
            return new RecordViewHolder(view);
        }

        View view = inflater.inflate(R.layout.home_floor_footer, parent, false);
        return new FooterViewHolder(view);
    }

    /**
     * Three header rows always exist. The base section adds one row per title when expanded, and
     * each record section adds a single row when expanded. With 22 titles, all collapsed gives 3
     * and all expanded gives 3 + 22 + 1 + 1 = 27. This count has to agree with the boundaries in
     * getItemViewType.
     */
    @Override
    public int getItemCount() {
        int baseCount = baseExpanded ? ListUtils.size(nameValues) : 0;
        return 3 + baseCount + (goExpanded ? 1 : 0) + (enterExpanded ? 1 : 0);
    }

    /**
     * This holder has no bound fields and serves rows of an unrecognised type.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds a header row. It is a non-static inner class so that onClickView can flip the
     * adapter's flags and call notifyDataSetChanged directly.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_txt)
        TextView titleTxt;
        @BindView(R.id.pull_img)
        ImageView pullImg;
        @BindView(R.id.title_item_layout)
        LinearLayout titleItemLayout;

        /**
         * This is the adapter position recorded at the last bind, which onClickView compares
         * against the section boundaries.
         */
        private int position;

        public TitleViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Finds which header was tapped by recomputing the header positions from the current
         * flags, the same way getItemViewType does, then toggles that flag. For example, with 22
         * titles, base expanded and type 5 collapsed, the headers sit at 0, 23 and 24, so a tap at
         * 24 toggles enterExpanded. notifyDataSetChanged rebinds every row, which also refreshes
         * each header's stored position and arrow.
         */
        @OnClick({R.id.title_item_layout})
        public void onClickView(View view) {
            int id = view.getId();
            if (id == R.id.title_item_layout) {
                int baseCount = ListUtils.size(nameValues);

                if (position == 0) {
                    baseExpanded = !baseExpanded;
                } else if (position == (baseExpanded ? baseCount : 0) + 1) {
                    goExpanded = !goExpanded;
                } else if (position == (baseExpanded ? baseCount : 0) + 1 + (goExpanded ? 1 : 0) + 1) {
                    enterExpanded = !enterExpanded;
                }

                notifyDataSetChanged();
            }
        }
    }

    /**
     * Holds one title/value row of the base section.
     */
    class InfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_value)
        TextView itemValue;
        @BindView(R.id.info_item_layout)
        View infoItemLayout;

        public InfoViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds a handover record row and is shared by view types 5 and 6; ButterKnife.bind fills
     * every annotated field below.
     */
    class RecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.general_container_tip)
        TextView generalContainerTip;
        @BindView(R.id.general_container_normal_box)
        CheckBox generalContainerNormalBox;
        @BindView(R.id.general_container_unusual_box)
        CheckBox generalContainerUnusualBox;
        @BindView(R.id.refrigerated_container_tip)
        TextView refrigeratedContainerTip;
        @BindView(R.id.refrigerated_container_normal_box)
        CheckBox refrigeratedContainerNormalBox;
        @BindView(R.id.refrigerated_container_unusual_box)
        CheckBox refrigeratedContainerUnusualBox;
        @BindView(R.id.special_container_tip)
        TextView specialContainerTip;
        @BindView(R.id.special_container_normal_box)
        CheckBox specialContainerNormalBox;
        @BindView(R.id.special_container_unusual_box)
        CheckBox specialContainerUnusualBox;
        @BindView(R.id.dynamotor_tip)
        TextView dynamotorTip;
        @BindView(R.id.dynamotor_normal_box)
        CheckBox dynamotorNormalBox;
        @BindView(R.id.dynamotor_unusual_box)
        CheckBox dynamotorUnusualBox;
        @BindView(R.id.shebei1_img)
        ImageView shebei1Img;
        @BindView(R.id.shebei2_img)
        ImageView shebei2Img;
        @BindView(R.id.shebei3_img)
        ImageView shebei3Img;
        @BindView(R.id.raw_data_txt)
        TextView rawDataTxt;
        @BindView(R.id.degree_breakage_txt)
        TextView degreeBreakageTxt;
        @BindView(R.id.b_box)
        CheckBox bBox;
        @BindView(R.id.c_box)
        CheckBox cBox;
        @BindView(R.id.d_box)
        CheckBox dBox;
        @BindView(R.id.m_box)
        CheckBox mBox;
        @BindView(R.id.h_box)
        CheckBox hBox;
        @BindView(R.id.dr_box)
        CheckBox drBox;
        @BindView(R.id.dl_box)
        CheckBox dlBox;
        @BindView(R.id.appearance_handover_record_tip)
        TextView appearanceHandoverRecordTip;
        @BindView(R.id.appearance_handover_normal_box)
        CheckBox appearanceHandoverNormalBox;
        @BindView(R.id.appearance_handover_unusual_box)
        CheckBox appearanceHandoverUnusualBox;
        @BindView(R.id.remark_txt)
        TextView remarkTxt;
        @BindView(R.id.appearance_time_tip)
        TextView appearanceTimeTip;
        @BindView(R.id.appearance_time_txt)
        TextView appearanceTimeTxt;
        @BindView(R.id.driver_sign_txt)
        TextView driverSignTxt;
        @BindView(R.id.depot_sign_name_txt)
        TextView depotSignNameTxt;
        @BindView(R.id.record_item_layout)
        LinearLayout recordItemLayout;
        @BindView(R.id.f1)
        CheckBox f1;
        @BindView(R.id.f2)
        CheckBox f2;
        @BindView(R.id.f3)
        CheckBox f3;
        @BindView(R.id.f4)
        CheckBox f4;
        @BindView(R.id.f5)
        CheckBox f5;
        @BindView(R.id.l1)
        CheckBox l1;
        @BindView(R.id.l2)
        CheckBox l2;
        @BindView(R.id.l3)
        CheckBox l3;
        @BindView(R.id.l4)
        CheckBox l4;
        @BindView(R.id.l5)
        CheckBox l5;
        @BindView(R.id.b1)
        CheckBox b1;
        @BindView(R.id.b2)
        CheckBox b2;
        @BindView(R.id.b3)
        CheckBox b3;
        @BindView(R.id.b4)
        CheckBox b4;
        @BindView(R.id.b5)
        CheckBox b5;
        @BindView(R.id.i1)
        CheckBox i1;
        @BindView(R.id.i2)
        CheckBox i2;
        @BindView(R.id.i3)
        CheckBox i3;
        @BindView(R.id.i4)
        CheckBox i4;
        @BindView(R.id.i5)
        CheckBox i5;
        @BindView(R.id.t1)
        CheckBox t1;
        @BindView(R.id.t2)
        CheckBox t2;
        @BindView(R.id.t3)
        CheckBox t3;
        @BindView(R.id.t4)
        CheckBox t4;
        @BindView(R.id.t5)
        CheckBox t5;
        @BindView(R.id.d1)
        CheckBox d1;
        @BindView(R.id.d2)
        CheckBox d2;
        @BindView(R.id.d3)
        CheckBox d3;
        @BindView(R.id.d4)
        CheckBox d4;
        @BindView(R.id.d5)
        CheckBox d5;
        @BindView(R.id.r1)
        CheckBox r1;
        @BindView(R.id.r2)
        CheckBox r2;
        @BindView(R.id.r3)
        CheckBox r3;
        @BindView(R.id.r4)
        CheckBox r4;
        @BindView(R.id.r5)
        CheckBox r5;

        public RecordViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
