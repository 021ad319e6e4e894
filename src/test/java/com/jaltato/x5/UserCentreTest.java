/*
 * These tests walk the user centre and its forms against the test server. Each test logs in a
 * seeded driver and opens the centre from the home title's popup menu. It then pushes a form
 * through its refusals, shown as toasts, to a successful save, and checks both the screen and the
 * record the server holds. Sub-screens are followed as started activities, and their results are
 * handed back with returnResult, so the centre's reload on a result runs too. centre goes through
 * home and openCentre, and openCentre goes through menu. user reads a server record by login name,
 * so tests can assert on it and, in one case, change it before the next login.
 */
package com.jaltato.x5;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaltato.x5.bean.ImageBean;
import com.jaltato.x5.mvp.ui.BigImageActivity;
import com.jaltato.x5.mvp.ui.CommonVehiclesActivity;
import com.jaltato.x5.mvp.ui.JoinCompanyActivity;
import com.jaltato.x5.mvp.ui.JoinCompanyResultActivity;
import com.jaltato.x5.mvp.ui.LoginActivity;
import com.jaltato.x5.mvp.ui.SelectPicWayActivity;
import com.jaltato.x5.mvp.ui.UserAlertPhoneActivity;
import com.jaltato.x5.mvp.ui.UserAlertPwdActivity;
import com.jaltato.x5.mvp.ui.UserBaseInfoActivity;
import com.jaltato.x5.mvp.ui.UserCenterActivity;
import com.jaltato.x5.mvp.ui.UserCertificationActivity;
import com.jaltato.x5.utils.UserSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okio.Okio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home menu's user centre and log out; J25 (the user centre and its forms), J8 type 1 (change
 * the password), J10 (join a company) and J11 (join status, cancel); and their input checks.
 * Real pictures are encoded, hence the native graphics.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserCentreTest extends AppTest {

    /** The home menu opens the user centre for a logged-in user; log out leaves an anonymous home whose menu leads to login. */
    @Test
    public void homeMenuOpensUserCentreAndLogsOut() throws Exception {
        // driver01 starts with its certification under review, as the third assertion requires.
        MainActivity main = home("driver01", "driver0101");
        UserCenterActivity centre = openCentre(main);
        assertEquals("driver01", text(centre, R.id.user_name_txt));
        assertEquals("13800000001", text(centre, R.id.user_phone_txt));
        assertEquals("审核中", text(centre, R.id.user_certification_txt));

        // Logging out must close the centre opened on top of home and leave no standard user, with
        // the home title reset.
        menu(main, "退出登录");
        assertTrue(centre.isFinishing());
        assertFalse(UserSession.isStandardUser());
        assertEquals("首页", text(main, R.id.title_name_n));
        waitFor(UserSession::isLoggedIn); // the app's own token again
        // With only the anonymous session, the same menu item leads to LoginActivity and not to
        // the centre.
        menu(main, "用户中心");
        follow(main, LoginActivity.class);
    }

    /** J25 profile: its checks and ID-type picker, the save with its token step, and the centre's reload on the result. */
    @Test
    public void profileSaveWithChecksReloadsCentre() throws Exception {
        UserCenterActivity centre = centre("driver02", "driver0202");
        tap(centre.findViewById(R.id.base_infos_layout));
        UserBaseInfoActivity info = follow(centre, UserBaseInfoActivity.class);
        assertEquals("李师傅", text(info, R.id.user_real_name_et));
        tap(info.findViewById(R.id.bt_save_alert));
        // driver02 starts with no email, so the first save is refused before anything is sent.
        assertEquals("邮箱不能为空", ShadowToast.getTextOfLatestToast());
        type(info, R.id.email_et, "li@example.com");
        tap(info.findViewById(R.id.id_type_et));
        // The prompt row counts as no choice, and the save is refused with the same text as the
        // prompt.
        pick("请选择证件类型");
        tap(info.findViewById(R.id.bt_save_alert));
        assertEquals("请选择证件类型", ShadowToast.getTextOfLatestToast());
        tap(info.findViewById(R.id.id_type_et));
        pick("身份证");
        assertEquals("身份证", text(info, R.id.id_type_et));
        type(info, R.id.card_num_et, "310101199001010022");
        tap(info.findViewById(R.id.bt_save_alert));
        // Local checks read the latest toast at once, while steps answered by the server use
        // toastIs instead.
        toastIs("保存成功");
        // The server's record is read back to prove both fields were sent, not only shown on
        // screen.
        JsonObject user = user("driver02");
        assertEquals("li@example.com", user.get("email").getAsString());
        assertEquals("310101199001010022", user.get("personId").getAsString());

        // The profile's result goes back to the centre, and settled waits out the reload before
        // the profile is reopened to show the saved email.
        returnResult(centre, info);
        settled(centre); // the reload
        tap(centre.findViewById(R.id.base_infos_layout));
        assertEquals("li@example.com", text(follow(centre, UserBaseInfoActivity.class), R.id.email_et));
    }

    /** J25 certification: checks, dates, both photos uploaded and served back, submit; then the locked form and its photo preview. */
    @Test
    public void certificationWithPhotosAndDatesThenLocked() throws Exception {
        UserCenterActivity centre = centre("driver02", "driver0202");
        assertEquals("未认证", text(centre, R.id.user_certification_txt));
        tap(centre.findViewById(R.id.user_certification_layout));
        UserCertificationActivity cert = follow(centre, UserCertificationActivity.class);
        tap(cert.findViewById(R.id.submit_ok_btn));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(cert, R.id.et_certification_name, "李四");
        // A 17-digit number is refused, since only 15 or 18 digits pass.
        type(cert, R.id.et_certification_card, "31010119900101002");
        tap(cert.findViewById(R.id.submit_ok_btn));
        assertEquals("请输入15位或18位身份证号码", ShadowToast.getTextOfLatestToast());
        type(cert, R.id.et_certification_card, "310101199001010022");
        tap(cert.findViewById(R.id.txt_certification_st));
        // DatePickerDialog months count from 0, so month 0 is January and is shown as 2020-01-15.
        date(2020, 0, 15);
        tap(cert.findViewById(R.id.txt_certification_et));
        date(2040, 0, 15);
        assertEquals("2020-01-15", text(cert, R.id.txt_certification_st));
        assertEquals("2040-01-15", text(cert, R.id.txt_certification_et));
        tap(cert.findViewById(R.id.submit_ok_btn));
        // With the name, number and dates now valid, only the photos are missing, so this is the
        // refusal left.
        assertEquals("请上传身份证正反面照片", ShadowToast.getTextOfLatestToast());

        // The front photo's file is kept so its bytes can be compared with what the server later
        // serves.
        File front = photo(cert, R.id.photo_1, R.id.img_1_above);
        photo(cert, R.id.photo_2, R.id.img_2_above);
        tap(cert.findViewById(R.id.submit_ok_btn));
        toastIs("提交成功");
        returnResult(centre, cert);
        waitFor(() -> "审核中".equals(text(centre, R.id.user_certification_txt)));

        tap(centre.findViewById(R.id.user_certification_layout));
        UserCertificationActivity locked = follow(centre, UserCertificationActivity.class);
        // The locked form fills in after loading, so the test waits for the name before reading
        // the other fields.
        waitFor(() -> "李四".equals(text(locked, R.id.et_certification_name)));
        assertEquals("2040-01-15", text(locked, R.id.txt_certification_et));
        assertFalse(locked.findViewById(R.id.et_certification_card).isEnabled());
        assertFalse(locked.findViewById(R.id.submit_ok_btn).isEnabled());
        assertEquals(View.GONE, locked.findViewById(R.id.img_2_above).getVisibility());
        // The first photo opens BigImageActivity with both images. The first image's URL is
        // fetched and must return exactly the bytes uploaded for photo_1.
        tap(locked.findViewById(R.id.img_1));
        List<ImageBean> shown = (List<ImageBean>) follow(locked, BigImageActivity.class).getIntent().getSerializableExtra("image_url");
        assertEquals(2, shown.size());
        try (InputStream in = new URL(shown.get(0).getRgiUrl()).openStream()) {
            assertArrayEquals(Files.readAllBytes(front.toPath()), Okio.buffer(Okio.source(in)).readByteArray());
        }
    }

    /** J25 common vehicle: a blank or unchanged number is refused, a new one is stored upper-cased. */
    @Test
    public void commonVehicleChecksAndSave() throws Exception {
        UserCenterActivity centre = centre("driver01", "driver0101");
        tap(centre.findViewById(R.id.alert_vehicles_layout));
        CommonVehiclesActivity vehicle = follow(centre, CommonVehiclesActivity.class);
        assertEquals("沪A12345", text(vehicle, R.id.car_number_et));
        // A single space counts as blank and gets the same refusal as an empty field.
        type(vehicle, R.id.car_number_et, " ");
        tap(vehicle.findViewById(R.id.bt_save_alert));
        assertEquals("请输入车号", ShadowToast.getTextOfLatestToast());
        // The lower-case number is judged unchanged, because it equals the stored 沪A12345 once
        // upper-cased.
        type(vehicle, R.id.car_number_et, "沪a12345");
        tap(vehicle.findViewById(R.id.bt_save_alert));
        assertEquals("车号未做修改，不能提交", ShadowToast.getTextOfLatestToast());
        type(vehicle, R.id.car_number_et, "沪b54321");
        tap(vehicle.findViewById(R.id.bt_save_alert));
        toastIs("操作成功");
        // The new number is stored upper-cased, as 沪B54321.
        assertEquals("沪B54321", user("driver01").get("favoriteTruckno").getAsString());
        assertEquals(4097, shadowOf(vehicle).getResultCode());
    }

    /** J25 change phone: number and code checks, a taken number and a wrong code refused by the server, then the change stored. */
    @Test
    public void changePhoneWithSmsCode() throws Exception {
        UserCenterActivity centre = centre("driver01", "driver0101");
        tap(centre.findViewById(R.id.alert_phone_layout));
        UserAlertPhoneActivity phone = follow(centre, UserAlertPhoneActivity.class);
        assertEquals("13800000001", text(phone, R.id.et_now_phone));
        assertFalse(phone.findViewById(R.id.et_now_phone).isEnabled());
        tap(phone.findViewById(R.id.bt_send_verifycode));
        assertEquals("请输入新手机号码", ShadowToast.getTextOfLatestToast());
        // Ten digits are refused locally. The next number passes that check but is refused by the
        // server as already registered.
        type(phone, R.id.et_new_phone, "1390000000");
        tap(phone.findViewById(R.id.bt_send_verifycode));
        assertEquals("新手机号码不正确", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_new_phone, "13800000002");
        tap(phone.findViewById(R.id.bt_send_verifycode));
        toastIs("该手机号已被注册");

        type(phone, R.id.et_new_phone, "13900000009");
        tap(phone.findViewById(R.id.bt_send_verifycode));
        toastIs("验证码已发送");
        tap(phone.findViewById(R.id.bt_reset_pwd));
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        // A 3-digit code is refused on the screen before any request is made.
        type(phone, R.id.et_phone_code, "123");
        tap(phone.findViewById(R.id.bt_reset_pwd));
        assertEquals("短信验证码输入有误", ShadowToast.getTextOfLatestToast());
        String code = server.sms.last("13900000009");
        // The wrong code is whichever of 000000 and 111111 differs from the one sent, so the
        // server's refusal is certain whatever code was generated.
        type(phone, R.id.et_phone_code, code.equals("000000") ? "111111" : "000000");
        tap(phone.findViewById(R.id.bt_reset_pwd));
        toastIs("验证码错误或已过期");
        type(phone, R.id.et_phone_code, code);
        tap(phone.findViewById(R.id.bt_reset_pwd));
        toastIs("操作成功");
        assertEquals("13900000009", user("driver01").get("phoneNumber").getAsString());
        returnResult(centre, phone);
        // The centre reloads on the result and shows the new number once it arrives.
        waitFor(() -> "13900000009".equals(text(centre, R.id.user_phone_txt)));
    }

    /** J8 type 1: the centre's change password, phone locked, code sent and checked, new password stored. */
    @Test
    public void changePasswordFromCentre() throws Exception {
        UserCenterActivity centre = centre("driver01", "driver0101");
        tap(centre.findViewById(R.id.alert_pwd_layout));
        UserAlertPwdActivity pwd = follow(centre, UserAlertPwdActivity.class);
        assertEquals("修改密码", text(pwd, R.id.title_name));
        // The phone field is locked, so the code goes to the logged-in user's number, which is
        // where server.sms is read from below.
        assertFalse(pwd.findViewById(R.id.et_phone).isEnabled());
        tap(pwd.findViewById(R.id.bt_send_verifycode));
        toastIs("验证码已发送");
        type(pwd, R.id.et_phone_code, server.sms.last("13800000001"));
        type(pwd, R.id.et_pwd, "changed123");
        type(pwd, R.id.et_pwd_ok, "changed123");
        tap(pwd.findViewById(R.id.bt_reset_pwd));
        toastIs("操作成功");
        // The server's record holds the new password exactly as it was typed.
        assertEquals("changed123", user("driver01").get("password").getAsString());
    }

    /**
     * J10: type (roles follow it), lookup by code, company picker, roles, submit, result screen; with
     * the form's checks, a new lookup clearing the chosen company, and both roles sent.
     */
    @Test
    public void joinCompanyByTypeCodeAndRoles() throws Exception {
        UserCenterActivity centre = centre("driver02", "driver0202");
        tap(centre.findViewById(R.id.company_below_layout));
        JoinCompanyActivity join = follow(centre, JoinCompanyActivity.class);
        // Before a type is chosen the lookup is refused, and before a lookup the name picker is
        // refused.
        tap(join.findViewById(R.id.check_txt));
        assertEquals("请先选择公司类型", ShadowToast.getTextOfLatestToast());
        tap(join.findViewById(R.id.company_name_txt));
        assertEquals("请先查询", ShadowToast.getTextOfLatestToast());
        tap(join.findViewById(R.id.company_type_txt));
        // 船代 forces the operator role, checked and locked, and clears the driver role. 运输公司 then
        // swaps the two, leaving driver checked and editable.
        pick("船代");
        CheckBox operator = join.findViewById(R.id.checkbox_console_operator);
        CheckBox driver = join.findViewById(R.id.checkbox_driver);
        assertTrue(operator.isChecked() && !operator.isEnabled() && !driver.isChecked());
        tap(join.findViewById(R.id.company_type_txt));
        pick("运输公司");
        assertTrue(!operator.isChecked() && driver.isChecked() && driver.isEnabled());
        tap(join.findViewById(R.id.check_txt));
        assertEquals("请先输入公司编号", ShadowToast.getTextOfLatestToast());
        type(join, R.id.company_code_et, "XX9");
        // An unknown code gets the server's no-data toast.
        tap(join.findViewById(R.id.check_txt));
        toastIs("未查询到数据");

        type(join, R.id.company_code_et, "sg");
        // A lower-case code still finds companies. The name picker lists them after its prompt
        // row.
        tap(join.findViewById(R.id.check_txt));
        settled(join);
        // A lookup alone selects no company, so the save is still refused.
        tap(join.findViewById(R.id.bt_save_alert));
        assertEquals("请先选择公司名称", ShadowToast.getTextOfLatestToast());
        tap(join.findViewById(R.id.company_name_txt));
        assertEquals(Arrays.asList("请选择公司名称", "申港物流有限公司", "申港运输有限公司"), pickerOptions());
        pick("申港运输有限公司");
        type(join, R.id.company_code_et, "SG001");
        tap(join.findViewById(R.id.check_txt));
        settled(join);
        // The toasts are cleared so the next assertion sees only the toast raised by this save and
        // not one left from before.
        ShadowToast.reset();
        tap(join.findViewById(R.id.bt_save_alert));
        assertEquals("请先选择公司名称", ShadowToast.getTextOfLatestToast()); // not the company of the list before
        tap(join.findViewById(R.id.company_name_txt));
        pick("申港物流有限公司");
        // With operator already unchecked, clearing driver leaves no role, which is refused.
        driver.setChecked(false);
        tap(join.findViewById(R.id.bt_save_alert));
        assertEquals("操作员和司机必须勾选一个", ShadowToast.getTextOfLatestToast());
        operator.setChecked(true);
        driver.setChecked(true);
        tap(join.findViewById(R.id.bt_save_alert));
        toastIs("操作成功");

        JoinCompanyResultActivity result = follow(join, JoinCompanyResultActivity.class);
        assertEquals("申请审核中", text(result, R.id.join_status));
        assertEquals("申港物流有限公司", text(result, R.id.join_company_name));
        JsonObject user = user("driver02");
        assertEquals("3001", user.get("applyCstId").getAsString());
        // Both boxes are checked, so the record ends with two role codes.
        assertEquals("[\"1\",\"2\"]", user.get("applyRoles").toString());
    }

    /** J11: pending (cancelled, then the centre leads to joining), joined and rejected states. */
    @Test
    public void joinStatusesAndCancel() throws Exception {
        MainActivity main = home("driver03", "driver0303");
        UserCenterActivity centre = openCentre(main);
        // driver03 starts with a pending application, so the company row opens the status screen.
        JoinCompanyResultActivity pending = joinStatus(centre);
        assertEquals("申请审核中", text(pending, R.id.join_status));
        assertEquals("申港物流有限公司", text(pending, R.id.join_company_name));
        assertEquals(View.VISIBLE, pending.findViewById(R.id.join_other_company).getVisibility());
        tap(pending.findViewById(R.id.cancel_apply));
        toastIs("操作成功");
        returnResult(centre, pending);
        settled(centre);
        // Once cancelled and reloaded, the same row leads to the join form instead of the status
        // screen.
        tap(centre.findViewById(R.id.company_below_layout));
        follow(centre, JoinCompanyActivity.class);

        // logIn switches the session while home stays open, so openCentre(main) builds a new
        // centre for driver01.
        logIn("driver01", "driver0101");
        JoinCompanyResultActivity joined = joinStatus(openCentre(main));
        assertEquals("已挂靠", text(joined, R.id.join_status));
        assertEquals("申港物流有限公司", text(joined, R.id.join_company_name));
        assertEquals(View.GONE, joined.findViewById(R.id.join_other_company).getVisibility());
        assertEquals(View.GONE, joined.findViewById(R.id.cancel_apply).getVisibility());

        user("driver02").addProperty("userStatusCode", 107704); // the company turned the application down
        user("driver02").addProperty("userCstName", "申港运输有限公司");
        // The record is edited before this login, so driver02's next centre load reads the new
        // status and company name.
        logIn("driver02", "driver0202");
        JoinCompanyResultActivity rejected = joinStatus(openCentre(main));
        assertEquals("挂靠失败", text(rejected, R.id.join_status));
        assertEquals("申港运输有限公司", text(rejected, R.id.join_company_name));
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.join_other_company).getVisibility());
        assertEquals(View.GONE, rejected.findViewById(R.id.cancel_apply).getVisibility());
    }

    /** J11 apply again: the new application's result screen is shown, and the old status screen closes back to the reloaded centre. */
    @Test
    public void applyAgainFromPendingStatus() throws Exception {
        UserCenterActivity centre = centre("driver03", "driver0303");
        JoinCompanyResultActivity old = joinStatus(centre);
        tap(old.findViewById(R.id.join_other_company));
        JoinCompanyActivity join = follow(old, JoinCompanyActivity.class);
        tap(join.findViewById(R.id.company_type_txt));
        pick("运输公司");
        type(join, R.id.company_code_et, "SG002");
        tap(join.findViewById(R.id.check_txt));
        settled(join);
        tap(join.findViewById(R.id.company_name_txt));
        pick("申港运输有限公司");
        tap(join.findViewById(R.id.bt_save_alert));
        JoinCompanyResultActivity fresh = follow(join, JoinCompanyResultActivity.class);
        assertEquals("申港运输有限公司", text(fresh, R.id.join_company_name));
        // The server now holds the new company for driver03, replacing the pending one.
        assertEquals("3002", user("driver03").get("applyCstId").getAsString());

        fresh.finish(); // back
        // Results are handed back down the chain: fresh to join, join to old, old to centre. old
        // must be finishing once join returns, and the centre reloads on old's result.
        returnResult(join, fresh);
        returnResult(old, join);
        assertTrue(old.isFinishing());
        returnResult(centre, old);
        settled(centre);
    }

    private UserCenterActivity centre(String username, String password) throws Exception {
        return openCentre(home(username, password));
    }

    /** The home title's menu to the user centre, once its record is shown. */
    private static UserCenterActivity openCentre(MainActivity main) throws Exception {
        menu(main, "用户中心");
        UserCenterActivity centre = follow(main, UserCenterActivity.class);
        // An empty name means the record has not loaded yet. Once the name is set, callers can
        // read the centre's fields at once.
        waitFor(() -> text(centre, R.id.user_name_txt).length() > 0);
        return centre;
    }

    private static JoinCompanyResultActivity joinStatus(UserCenterActivity centre) throws Exception {
        // This expects an existing application. Without one, the same tap opens
        // JoinCompanyActivity, and follow would not find the status screen.
        tap(centre.findViewById(R.id.company_below_layout));
        return follow(centre, JoinCompanyResultActivity.class);
    }

    /** Opens the home title's menu from its left button and taps an item. */
    private static void menu(MainActivity main, String item) throws Exception {
        tap(main.findViewById(R.id.back_n));
        // The popup's children are all read as TextViews and matched on exact text. An unknown
        // item throws, naming it.
        ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (item.equals(((TextView) items.getChildAt(i)).getText().toString())) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    /** Writes a real picture to app storage, picks it for the photo button as the picture screen returns it, and waits for its upload. */
    private File photo(UserCertificationActivity cert, int button, int overlay) throws Exception {
        tap(cert.findViewById(button));
        SelectPicWayActivity way = follow(cert, SelectPicWayActivity.class);
        // The photo button must ask for exactly one picture.
        assertEquals(1, way.getIntent().getIntExtra("select_pic_num", 0));
        File file = jpeg(Color.BLUE);
        // The picture screen itself is never driven. cert receives its result directly, using the
        // request intent and the data built by selected(file), as if that screen had returned it.
        shadowOf(cert).receiveResult(way.getIntent(), Activity.RESULT_OK, selected(file));
        waitFor(() -> cert.findViewById(overlay).getVisibility() == View.GONE);
        return file;
    }

    private static List<String> pickerOptions() {
        // The latest dialog is taken to be the AlertDialog list, and each item is turned into text
        // with String.valueOf, prompt row included.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> options = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            options.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return options;
    }

    /** Sets the showing date picker and confirms. */
    private static void date(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // After confirming, the looper is idled so the listener's new date text is visible to the
        // caller.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen's request is answered and its progress removed. */
    private static void settled(Activity activity) throws Exception {
        // The progress dialog shown under show_process is the sign of a request in flight. A null
        // means it has been removed.
        waitFor(() -> shadowOf(activity).getDialogById(R.id.show_process) == null);
    }

    private JsonObject user(String username) {
        // joinStatusesAndCancel edits the record returned here and expects the next login to see
        // the change.
        return server.find("users", "loginUsername", username);
    }
}
