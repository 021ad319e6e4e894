/*
 * Builds and shows the app's modal dialogs. Each method inflates a layout into a new Dialog with
 * the ShowDialog style, sizes it to a share of the screen width, wires its button listeners and
 * shows it. Plain dialogs dismiss themselves and then call onConfirm or onCancel on the given
 * DialogCallback. The entry dialogs (order confirmation, case status, seal number, container
 * number) don't report from their own confirm button; it opens a yes/no prompt through
 * showMessageDialog and showCommDialog. Only that prompt's confirm dismisses the entry dialog and
 * passes the collected values to onInput, with signatures turned into strings by
 * ImageUtils.encodeToBase64. No state is kept between calls, since each dialog's listeners capture
 * only the final locals of the call that built it.
 */
package com.jaltato.x5.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltato.x5.R;
import com.jaltato.x5.bean.ConfirmationSuitcaseBean;
import com.jaltato.x5.data.CaseStatusData;
import com.jaltato.x5.widget.AllCapsTransformation;
import com.github.gcacace.signaturepad.views.SignaturePad;

/**
 * Static helpers only; calling any of them twice builds two separate dialogs, each with its own
 * views and callback.
 */
public class DialogHelper {

    /**
     * 弹窗-订单确认
     *
     * @param context    上下文
     * @param mode       模式，为 5 时箱号不可编辑且不校验
     * @param bean       订单数据
     * @param callback   回调函数
     */
    public static void showConfirmationDialog(final Context context, final int mode, final ConfirmationSuitcaseBean bean, final DialogCallback callback) {
        // A null bean shows nothing and never calls the callback.
        if (bean == null) {
            return;
        }

        final View view = LayoutInflater.from(context).inflate(R.layout.confirmation_suitcase_dialog, null);
        final Dialog dialog = new Dialog(context, R.style.ShowDialog);
        // The view is inflated without a parent, so it only has layout params once setContentView
        // puts it into the dialog's window; this must run before getLayoutParams below.
        dialog.setContentView(view);
        LayoutParams layoutParams = view.getLayoutParams();
        // The width is 85% of the screen, truncated to whole pixels: on a 1080-pixel-wide screen,
        // 1080 * 0.85 = 918.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.85);

        final EditText caseNumberEt = (EditText) view.findViewById(R.id.case_number_et);
        final EditText leadSealingEt = (EditText) view.findViewById(R.id.lead_sealing_et);

        // Missing values show as empty fields rather than the text "null".
        caseNumberEt.setText(StringUtils.nullToEmpty(bean.getCntrNo()));
        leadSealingEt.setText(StringUtils.nullToEmpty(bean.getSealNo()));

        boolean isEnabled = true;
        // Outside mode 5 the field shows its text in capitals through AllCapsTransformation, which
        // changes only the display; the stored text keeps its case, so the confirm handler
        // upper-cases it again.
        if (mode == 5) {
            isEnabled = false;
        } else {
            caseNumberEt.setTransformationMethod(new AllCapsTransformation());
        }
        caseNumberEt.setEnabled(isEnabled);

        final SignaturePad signaturePad = (SignaturePad) view.findViewById(R.id.signature_view);

        // This button only wipes the signature pad; the dialog stays open and no callback runs.
        view.findViewById(R.id.cancel_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                signaturePad.clear();
            }
        });

        view.findViewById(R.id.confirm_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are read once here and captured by the prompt below, so edits made
                // while the prompt is open are not sent. Typing "abc" gives "ABC".
                final String caseNumber = caseNumberEt.getText().toString().toUpperCase().trim();
                final String leadSealing = leadSealingEt.getText().toString().trim();

                if (mode != 5) {
                    // A blank case number stops submission with a toast, except in mode 5 where
                    // any value, even blank, goes through.
                    if (StringUtils.isBlank(caseNumber)) {
                        ToastUtils.show(context, context.getResources().getString(R.string.submit_tip1));
                        return;
                    }
                }

                // A malformed case number does not block submission; it only puts a warning line
                // above the question in the prompt.
                String msg = "";
                if (mode != 5) {
                    if (StringUtils.isNotBlank(caseNumber) && !StringUtils.isValidContainerCode(caseNumber)) {
                        msg += context.getResources().getString(R.string.submit_tip3) + "\n";
                    }
                }
                // A signature is required in every mode, and this check runs after the case-number
                // check, so a blank number's toast shows first.
                if (signaturePad.isEmpty()) {
                    ToastUtils.show(context, context.getResources().getString(R.string.submit_tip2));
                    return;
                }

                // Answering no closes only the prompt: its onCancel is empty, so the order dialog
                // stays open and nothing is reported.
                showMessageDialog(context, msg + "您确定提交吗？", "是", "否", new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // The order dialog is dismissed before the callback runs, so the callback
                        // may open another dialog without this one on top.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (callback != null) {
                            // onInput gets three strings in this order: the signature as a JPEG
                            // data URI, the upper-cased case number and the seal number. The
                            // signature is taken from the pad now, when the prompt is confirmed.
                            callback.onInput(ImageUtils.encodeToBase64(signaturePad.getSignatureBitmap()), caseNumber, leadSealing);
                        }
                    }

                    // Never called: showCommDialog reports only through onConfirm and onCancel.
                    @Override
                    public void onInput(String... s) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }
        });
        // The close button is the only path that reports cancellation; it hides the soft keyboard
        // first so it doesn't stay up after the dialog is gone.
        view.findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(caseNumberEt != null){
                    // The keyboard is hidden through the case-number field's window token, which
                    // belongs to this dialog's window.
                    InputMethodManager imm = ( InputMethodManager ) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if(imm.isActive()){
                        imm.hideSoftInputFromWindow( caseNumberEt.getWindowToken(), 0 );
                    }
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        // Shown last, once every listener is in place.
        dialog.show();
    }


    /**
     * 弹窗-订单确认
     *
     * @param context    上下文
     * @param data       订单数据
     * @param callback   回调函数
     */
    public static void showCaseStatusDialog(final Context context, final CaseStatusData data, final DialogCallback callback) {
        // Null data shows nothing and never calls the callback.
        if (data == null) {
            return;
        }

        final View view = LayoutInflater.from(context).inflate(R.layout.suitcase_confirmation_dialog, null);
        final Dialog dialog = new Dialog(context, R.style.ShowDialog);
        dialog.setContentView(view);
        LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.85);

        // Each part is shown as a normal/unusual pair; the code below checks exactly one box in
        // each pair from the data, but the user can still toggle them.
        final CheckBox boxNormal = (CheckBox) view.findViewById(R.id.box_condition_normal_box);
        final CheckBox boxUnusual = (CheckBox) view.findViewById(R.id.box_condition_unusual_box);
        final CheckBox alternatorNormal = (CheckBox) view.findViewById(R.id.alternator_normal_box);
        final CheckBox alternatorUnusual =(CheckBox) view.findViewById(R.id.alternator_unusual_box);

        TextView caseNumberTxt = (TextView) view.findViewById(R.id.case_number_txt);
        // The case number is formatted into the case_number_tip string resource; a missing number
        // gives an empty slot.
        caseNumberTxt.setText(String.format(context.getResources().getString(R.string.case_number_tip),
                StringUtils.nullToEmpty(data.getCntrNo())));

        // A blank inspect type clears the text; a non-blank value matching neither code below
        // leaves the layout's own text.
        if (StringUtils.isNotBlank(data.getInspectType())) {
            if ("106401".equals(data.getInspectType())) {
                ((TextView) view.findViewById(R.id.inspect_type_txt)).setText(R.string.entrance_examination);
            } else if ("106402".equals(data.getInspectType())) {
                ((TextView) view.findViewById(R.id.inspect_type_txt)).setText(R.string.check_out_tip);
            }
        } else {
            ((TextView) view.findViewById(R.id.inspect_type_txt)).setText("");
        }
        ((TextView) view.findViewById(R.id.raw_data_txt)).setText(StringUtils.nullToEmpty(data.getDmgCodeName()) + "/" + StringUtils.nullToEmpty(data.getDirtyCodeName()));
        ((TextView) view.findViewById(R.id.breakage_grade_txt)).setText(StringUtils.nullToEmpty(data.getBrkLevelName()));
        ((TextView) view.findViewById(R.id.breakage_status_txt)).setText(StringUtils.nullToEmpty(data.getBrkList()));
        ((TextView) view.findViewById(R.id.breakage_part_txt)).setText(StringUtils.nullToEmpty(data.getPartList()));
        // Any value other than 106501 marks the box as unusual.
        if (data.getCntrInsprst() == 106501L) {
            boxNormal.setChecked(true);
            boxUnusual.setChecked(false);
        } else {
            boxNormal.setChecked(false);
            boxUnusual.setChecked(true);
        }
        // Same rule for the second pair: any value other than 106601 marks it unusual.
        if (data.getGensetInsprst() == 106601L) {
            alternatorNormal.setChecked(true);
            alternatorUnusual.setChecked(false);
        } else {
            alternatorNormal.setChecked(false);
            alternatorUnusual.setChecked(true);
        }
        ((TextView) view.findViewById(R.id.describe_txt)).setText(StringUtils.nullToEmpty(data.getDesc()));

        final SignaturePad signaturePad = (SignaturePad) view.findViewById(R.id.signature_view);

        view.findViewById(R.id.cancel_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                signaturePad.clear();
            }
        });

        view.findViewById(R.id.confirm_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The signature is required only while an unusual box is checked, and the boxes'
                // current state decides, not the data. With both normal boxes checked, an empty
                // pad is accepted.
                if (signaturePad.isEmpty() && (boxUnusual.isChecked() || alternatorUnusual.isChecked())) {
                    ToastUtils.show(context, context.getResources().getString(R.string.submit_tip));
                    return;
                }
                showMessageDialog(context, "您确定提交吗？", "是", "否", new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (callback != null) {
                            // onInput gets a single string, the encoded signature, even when the
                            // pad was left empty.
                            callback.onInput(ImageUtils.encodeToBase64(signaturePad.getSignatureBitmap()));
                        }
                    }

                    @Override
                    public void onInput(String... s) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }
        });
        // No keyboard handling here: this dialog has no text field.
        view.findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        dialog.show();
    }

    /**
    * 封条号修改
    * @param context 上下文
    * @param oldLeadSealing  旧封条号
    * @param callback 回调
     */
    public static void showLeadSealingDialog(final Context context, final String oldLeadSealing, final DialogCallback callback) {
        // Unlike the two dialogs above, there is no null check; a null old seal number just shows
        // as empty.
        final View view = LayoutInflater.from(context).inflate(R.layout.lead_sealing_dialog, null);
        final Dialog dialog = new Dialog(context, R.style.ShowDialog);
        dialog.setContentView(view);

        LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.85);

        ((TextView) view.findViewById(R.id.old_lead_sealing_txt)).setText(StringUtils.nullToEmpty(oldLeadSealing));
        final EditText newLeadSealingEt = (EditText) view.findViewById(R.id.new_lead_sealing_et);

        // The new seal number is not checked: a blank entry is passed on as an empty string.
        view.findViewById(R.id.confirm_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageDialog(context, "您是否确定吗？", "是", "否", new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (callback != null) {
                            // The text is read when the prompt is confirmed; it is trimmed but its
                            // case is kept.
                            callback.onInput(newLeadSealingEt.getText().toString().trim());
                        }
                    }

                    @Override
                    public void onInput(String... s) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }
        });
        view.findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard through the new-seal field's window token before dismissing.
                if(newLeadSealingEt != null){
                    InputMethodManager imm = ( InputMethodManager ) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if(imm.isActive()){
                        imm.hideSoftInputFromWindow( newLeadSealingEt.getWindowToken(), 0 );
                    }
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        dialog.show();
    }

    /**
     * 弹窗-提示信息窗
     *
     * @param context    　上下文
     * @param message    　消息
     * @param okText     　确认键文字
     * @param cancelText 　取消键文字
     * @param callback   　回调函数
     */
    public static void showMessageDialog(final Context context, final String message,
                                         final String okText, final String cancelText, final DialogCallback callback) {
        // The cancel button is always shown; the entry dialogs use this as their yes/no prompt.
        showCommDialog(context, message, okText, cancelText, true, callback);
    }

    /**
    * 工单信息弹窗
    * @param callback 回调
     */
    public static void showOrderInfoDialog(final Context context, final String message1, final String message2,
                                           final String message3,
                                           final String okText, final String cancelText,
                                           final boolean isCancel, final DialogCallback callback) {
        final View view = LayoutInflater.from(context).inflate(R.layout.my_order_info_dialog, null);
        final Dialog dialog = new Dialog(context, R.style.ShowDialog);
        dialog.setContentView(view);

        LayoutParams layoutParams = view.getLayoutParams();
        // This dialog is a little narrower, 80% of the screen: 1080 * 0.8 = 864 pixels.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8);

        ((TextView) view.findViewById(R.id.message_tv1)).setText(message1);
        ((TextView) view.findViewById(R.id.message_tv2)).setText(message2);
        ((TextView) view.findViewById(R.id.message_tv3)).setText(message3);
        // Null button texts keep whatever text the layout gives the buttons.
        if (okText != null) {
            ((TextView) view.findViewById(R.id.confirm_btn)).setText(okText);
        }
        if (cancelText != null) {
            ((TextView) view.findViewById(R.id.cancel_btn)).setText(cancelText);
        }
        // With no cancel option, the cancel button and its divider are hidden and the confirm
        // button gets a background of its own, so it fills the button row alone.
        if (!isCancel) {
            view.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
            view.findViewById(R.id.confirm_btn).setBackgroundResource(R.drawable.ok_new_selector);
            view.findViewById(R.id.line).setVisibility(View.GONE);
        }

        view.findViewById(R.id.confirm_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        view.findViewById(R.id.cancel_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        dialog.show();

    }

    /**
     * 弹窗-提示信息窗
     *
     * @param context    　上下文
     * @param message    　消息
     * @param okText     　确认键文字
     * @param cancelText 　取消键文字
     * @param callback   　回调函数
     */
    public static void showTitleDialog(final Context context, final String title, final String message,
                                       final String okText, final String cancelText,
                                       final boolean isCancel, final DialogCallback callback) {
        final View view = LayoutInflater.from(context).inflate(R.layout.comm_title_dialog, null);
        final Dialog dialog = new Dialog(context, R.style.ShowDialog);
        // Unlike the other dialogs, this one can't be closed by Back or a touch outside it, so one
        // of its buttons must end it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.85);

        ((TextView) view.findViewById(R.id.title_tv)).setText(title);
        ((TextView) view.findViewById(R.id.message_tv)).setText(message);
        if (okText != null) {
            ((TextView) view.findViewById(R.id.confirm_btn)).setText(okText);
        }
        if (cancelText != null) {
            ((TextView) view.findViewById(R.id.cancel_btn)).setText(cancelText);
        }
        if (!isCancel) {
            view.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
            view.findViewById(R.id.confirm_btn).setBackgroundResource(R.drawable.ok_new_selector);
            view.findViewById(R.id.line).setVisibility(View.GONE);
        }

        view.findViewById(R.id.confirm_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        view.findViewById(R.id.cancel_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        dialog.show();
    }

    /**
     * 提示信息窗
     */
    public static void showWarningDialog(final Context context, final String message,
                                         final String okText, final String cancelText,
                                         final boolean isCancel, final int textGravity,
                                         final DialogCallback callback) {
        final View view = LayoutInflater.from(context).inflate(R.layout.comm_dialog_warning, null);
        final Dialog dialog = new Dialog(context, R.style.ShowDialog);
        dialog.setContentView(view);

        LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.85);

        ((TextView) view.findViewById(R.id.message_tv)).setAutoLinkMask(Linkify.ALL);
        ((TextView) view.findViewById(R.id.message_tv)).setText(message);
        ((TextView) view.findViewById(R.id.message_tv)).setGravity(textGravity);
        if (okText != null) {
            ((TextView) view.findViewById(R.id.confirm_btn)).setText(okText);
        }
        if (cancelText != null) {
            ((TextView) view.findViewById(R.id.cancel_btn)).setText(cancelText);
        }
        if (!isCancel) {
            view.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
            view.findViewById(R.id.confirm_btn).setBackgroundResource(R.drawable.ok_new_selector);
            view.findViewById(R.id.line).setVisibility(View.GONE);
        }

        view.findViewById(R.id.confirm_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        view.findViewById(R.id.cancel_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        dialog.show();
    }


    /**
     * 选择弹窗
     */
    public static void showCommDialog(final Context context, final String message,
                                        final String okText, final String cancelText,
                                        final boolean isCancel,
                                        final DialogCallback callback) {
        // The shared two-button prompt; the entry dialogs reach it through showMessageDialog and
        // stay open underneath it.
        final View view = LayoutInflater.from(context).inflate(R.layout.comm_dialog, null);
        final Dialog dialog = new Dialog(context, R.style.ShowDialog);
        dialog.setContentView(view);

        LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.85);

        ((TextView) view.findViewById(R.id.message_tv)).setText(message);
        if (okText != null) {
            ((TextView) view.findViewById(R.id.confirm_btn)).setText(okText);
        }
        if (cancelText != null) {
            ((TextView) view.findViewById(R.id.cancel_btn)).setText(cancelText);
        }
        // Hiding the cancel button leaves confirm as the only way to close the dialog with a
        // callback.
        if (!isCancel) {
            view.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
            view.findViewById(R.id.confirm_btn).setBackgroundResource(R.drawable.ok_new_selector);
            view.findViewById(R.id.line).setVisibility(View.GONE);
        }

        view.findViewById(R.id.confirm_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback so a callback that opens another dialog doesn't
                // stack it under this one.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        view.findViewById(R.id.cancel_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        dialog.show();
    }

    /**
     * cntrno 修改
     */
    public static void showCntrNoChangeDialog(final Context context, final String oldCntrNo,
                                              final DialogCallback callback) {
        final View view = LayoutInflater.from(context).inflate(R.layout.cntrno_change_dialog, null);
        final Dialog dialog = new Dialog(context, R.style.ShowDialog);
        dialog.setContentView(view);

        LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.85);

        ((TextView) view.findViewById(R.id.old_cntrno_txt)).setText(StringUtils.nullToEmpty(oldCntrNo));
        // The old number is shown read-only; only this field's text is sent.
        final EditText newCntrNoEt = (EditText) view.findViewById(R.id.new_cntrno_et);

        view.findViewById(R.id.confirm_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or malformed number is not rejected; a malformed one only adds a warning
                // line to the prompt. The number is checked and sent trimmed and upper-cased.
                String msg = "";
                if (StringUtils.isNotBlank(newCntrNoEt.getText().toString()) && !StringUtils.isValidContainerCode(newCntrNoEt.getText().toString().toUpperCase().trim())) {
                    msg += context.getResources().getString(R.string.submit_tip3) + "\n";
                }

                showMessageDialog(context, msg + "您是否确定吗？", "是", "否", new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (callback != null) {
                            // The text is read again now, at confirmation, so it is what the field
                            // holds when yes is pressed; blank input is sent as an empty string.
                            callback.onInput(newCntrNoEt.getText().toString().toUpperCase().trim());
                        }
                    }

                    @Override
                    public void onInput(String... s) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }
        });
        // Dismisses and reports onCancel without touching the keyboard.
        view.findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        dialog.show();
    }

    /**
     * Each dialog uses only part of this interface: plain dialogs call onConfirm or onCancel,
     * while entry dialogs report through onInput from their prompt and through onCancel from their
     * close button.
     */
    public interface DialogCallback {
        void onConfirm();

        /**
         * The number of strings depends on the dialog: three from showConfirmationDialog, one from
         * each of the other entry dialogs.
         */
        void onInput(String... s);

        void onCancel();
    }
}
