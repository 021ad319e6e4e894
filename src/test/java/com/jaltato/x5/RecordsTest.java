/*
 * Runs the order-record screens end to end against the server data held in AppTest. This covers
 * the record list, the record form, the photo grid, the picture-way chooser, the gallery, the
 * signature pad, the big-picture viewer and DownloadService. Each test reaches its screen through
 * records() or photos(), which mount the SD card and walk from my orders to order 90101's records.
 * Screens started for a result are built by hand with Robolectric, and their results are fed back
 * with receiveResult. Assertions read both the views and server.db, so every action is checked on
 * screen and in stored data.
 */
package com.jaltato.x5;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaltato.x5.bean.OrderRecordBean;
import com.jaltato.x5.download.service.DownloadService;
import com.jaltato.x5.mvp.ui.BigImageActivity;
import com.jaltato.x5.mvp.ui.MyOrderActivity;
import com.jaltato.x5.mvp.ui.OrderRecordInfoActivity;
import com.jaltato.x5.mvp.ui.OrderRecordListActivity;
import com.jaltato.x5.mvp.ui.OrderRecordPicActivity;
import com.jaltato.x5.mvp.ui.OrderRecordSignActivity;
import com.jaltato.x5.mvp.ui.SelectPicWayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import cn.finalteam.rxgalleryfinal.MediaPickerActivity;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Work records of an order (J18-J21), the picture viewer (J29) and picking pictures (J30), each
 * reached from the in-transit order 90101 in my orders. Its seeded records: 7001 unsigned with two
 * photos, 7002 signed, 7003 unsigned without photos.
 */
public class RecordsTest extends AppTest {

    /** Two small pictures, red and blue. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGM4oaGBFTEMLQkAgl1GAWqNFmsAAAAASUVORK5CYII=");
    /**
     * Differs from PNG byte for byte, so the two uploads can be told apart when matched against
     * what the server serves back.
     */
    private static final byte[] PNG2 = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGPQ0DiBFTEMLQkAMl1GAd0cO4AAAAAASUVORK5CYII=");

    /** J18: rows expand, a long press deletes an unsigned record and refuses a signed one, "+" starts a new record. */
    @Test
    public void recordListExpandsDeletesUnsignedRecordAndStartsNewOne() throws Exception {
        // Row 0 is unsigned record 7001 and starts expanded.
        OrderRecordListActivity records = records();
        RecyclerView list = list(records);
        View unsigned = row(list, 0);
        assertEquals("提箱交接 2026-01-05 09:30:00 (未签名)", text(unsigned, R.id.title_txt));
        assertEquals(View.VISIBLE, unsigned.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals(3, ((ViewGroup) unsigned.findViewById(R.id.hs_layout)).getChildCount()); // two photos and "+"
        // Row 1 is signed record 7002; it starts collapsed and only shows its description and
        // signed label after its title row is tapped.
        View signed = row(list, 1);
        assertEquals(View.GONE, signed.findViewById(R.id.bottom_layout).getVisibility());
        tap(signed.findViewById(R.id.title_item_layout));
        assertEquals(View.VISIBLE, signed.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals("铅封完好", text(signed, R.id.desc_txt));
        assertEquals("已签名", text(signed, R.id.sign_ok_txt));

        // A long press on the signed row is refused with a toast and no dialog.
        signed.findViewById(R.id.title_item_layout).performLongClick();
        assertEquals("该备案已签名，不可删除", ShadowToast.getTextOfLatestToast());
        // On the unsigned row a long press asks for confirmation. After the delete reaches the
        // server the list drops to 2 rows and 7001 is gone from server.db.
        unsigned.findViewById(R.id.title_item_layout).performLongClick();
        confirm("是否删除提箱交接 2026-01-05 09:30:00？");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertNull(record(7001));

        // The toolbar's function button opens an empty form for the same order, which it
        // identifies by receiptid.
        tap(records.findViewById(R.id.function));
        OrderRecordInfoActivity form = follow(records, OrderRecordInfoActivity.class);
        assertEquals("90101", form.getIntent().getStringExtra("receiptid"));
    }

    /** J19: editing a record stores the new description; a new one needs a scene type, takes the picked time and opens the photo screen. */
    @Test
    public void recordFormEditsAndCreatesRecordsWithSceneTypeAndTime() throws Exception {
        OrderRecordListActivity records = records();
        // Tapping the expanded bottom part of row 0 opens the form filled from 7001.
        tap(row(list(records), 0).findViewById(R.id.bottom_layout));
        OrderRecordInfoActivity edit = follow(records, OrderRecordInfoActivity.class);
        assertEquals("提箱交接", text(edit, R.id.scene_type_txt));
        type(edit, R.id.desc_txt, "箱门有划痕，已拍照");
        // Next saves the edit before opening the photo screen, which gets the saved record in its
        // data extra. The server's rcpgTitle now holds the typed text.
        tap(edit.findViewById(R.id.next_btn));
        OrderRecordPicActivity edited = follow(edit, OrderRecordPicActivity.class);
        assertEquals(7001, ((OrderRecordBean) edited.getIntent().getSerializableExtra("data")).getRcpgId());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("箱门有划痕，已拍照", record(7001).get("rcpgTitle").getAsString());

        tap(records.findViewById(R.id.function));
        OrderRecordInfoActivity form = follow(records, OrderRecordInfoActivity.class);
        // A new form without a scene type is refused before anything is sent.
        tap(form.findViewById(R.id.next_btn));
        assertEquals("请选择场景类型", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.scene_type_txt));
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 is the placeholder, so item 1 is the first real type. The choice only takes
        // effect through the positive button.
        assertEquals(3, types.getListView().getCount()); // the placeholder, 提箱交接 and, as cfm_all holds, 送箱交接
        shadowOf(types).clickOnItem(1);
        tap(types.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("提箱交接", text(form, R.id.scene_type_txt));
        tap(form.findViewById(R.id.happen_time_txt));
        LocalDate day = LocalDate.now().minusDays(1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date dialog counts months from zero, hence getMonthValue() - 1. Yesterday is used so
        // the picked time lies in the past.
        date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the date opens the time dialog at once, and it is picked up as the newest
        // dialog.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(8, 15);
        tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        // LocalDate prints as year-month-day, so the field must show that day followed by 08:15
        // with zero seconds.
        assertEquals(day + " 08:15:00", text(form, R.id.happen_time_txt));
        type(form, R.id.desc_txt, "箱体左侧凹陷");
        tap(form.findViewById(R.id.next_btn));
        OrderRecordPicActivity photos = follow(form, OrderRecordPicActivity.class);
        // The new record gets the next id after the three seeded ones, 7004. Its type code, date
        // and description come from the form, and inputUserName comes from the logged-in user.
        JsonObject created = record(7004);
        assertEquals(111601, created.get("rcpgType").getAsLong());
        assertEquals(day + " 08:15:00", created.get("rcpgDate").getAsString());
        assertEquals("箱体左侧凹陷", created.get("rcpgTitle").getAsString());
        assertEquals("张师傅", created.get("inputUserName").getAsString());
        // A new record has no photos yet, so the grid holds a single cell.
        waitFor(() -> grid(photos).getAdapter().getCount() == 1); // only the add cell
    }

    /** J20: two gallery pictures uploaded and served back; two photos selected and deleted; a tap opens the viewer, which deletes one; next goes to signing. */
    @Test
    public void photosAreUploadedFromGalleryDeletedViewedAndLeadToSigning() throws Exception {
        OrderRecordPicActivity photos = photos(0);
        GridView grid = grid(photos);
        // 7001's two photos plus the add cell give 3 cells.
        waitFor(() -> grid.getAdapter().getCount() == 3);
        // Writes both test pictures where the gallery scans for them.
        File a = picture("a.png", PNG);
        File b = picture("b.png", PNG2);
        // The add cell allows 18 more pictures: the limit of 20 less the two already stored.
        Intent picking = tapAdd(photos, 18);
        // Robolectric does not launch the requested activity, so the chooser is built from the
        // captured intent.
        SelectPicWayActivity way = Robolectric.buildActivity(SelectPicWayActivity.class, picking).setup().get();
        tap(way.findViewById(R.id.select_pic));
        pick(follow(way, MediaPickerActivity.class), a, b);
        // The chooser's result is fed back to the photo screen under the same request, which then
        // uploads both files.
        shadowOf(photos).receiveResult(picking, shadowOf(way).getResultCode(), shadowOf(way).getResultIntent());
        // 5 cells are four photos and the add cell; server.db holds four pictures of 7001.
        waitFor(() -> grid.getAdapter().getCount() == 5);
        assertEquals(4, pictures(7001).size());
        List<String> sent = new ArrayList<>();
        List<String> served = new ArrayList<>();
        // Compares the uploaded bytes with what each new cell's image URL serves, fetched by a
        // plain OkHttp call on the view's tag. Sorting both Base64 lists makes the check
        // independent of which upload finished first.
        for (File file : new File[]{a, b}) {
            sent.add(Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath())));
        }
        // Cells 2 and 3 are read, those after the two seeded photos.
        for (int i = 2; i < 4; i++) {
            String url = (String) grid.getChildAt(i).findViewById(R.id.img).getTag();
            served.add(Base64.getEncoder().encodeToString(new OkHttpClient().newCall(new Request.Builder().url(url).build())
                    .execute().body().bytes()));
        }
        Collections.sort(sent);
        Collections.sort(served);
        assertEquals(sent, served);

        // Entering select mode and marking cell 0.
        tap(photos.findViewById(R.id.function));
        tap(grid.getChildAt(0).findViewById(R.id.check_box));
        tap(photos.findViewById(R.id.function)); // leaving select mode drops the mark
        // If the mark survived, the tap on cell 0 below would unmark it and only one photo would
        // go, leaving 4 cells instead of 3.
        tap(photos.findViewById(R.id.function));
        assertEquals("确认删除", text(photos, R.id.next_btn));
        tap(grid.getChildAt(0).findViewById(R.id.check_box));
        tap(grid.getChildAt(2).findViewById(R.id.check_box));
        // Deleting cells 0 and 2 removes seeded photo 8001 and one new upload on the server.
        // Leaving select mode restores the next label.
        tap(photos.findViewById(R.id.next_btn));
        waitFor(() -> grid.getAdapter().getCount() == 3);
        assertEquals(2, pictures(7001).size());
        assertNull(server.find("recordPictures", "rgiId", "8001"));
        assertEquals("下一步", text(photos, R.id.next_btn));

        // Cell 1 opens the viewer, and its intent is taken from the started screens.
        tapItem(grid, 1);
        Parcel parcel = Parcel.obtain();
        // Because the viewer works on its own copy, its delete cannot reach the photo screen's
        // list directly; the change must come back through the result.
        nextStartedScreen(photos).writeToParcel(parcel, 0); // the viewer gets a copy of the list, as on a device
        parcel.setDataPosition(0);
        BigImageActivity viewer = Robolectric.buildActivity(BigImageActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        // The viewer opens on the tapped picture, 2 of 2, and deleting it leaves 1 of 1.
        assertEquals("2/2", text(viewer, R.id.index_page));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.delete_img).getVisibility());
        tap(viewer.findViewById(R.id.delete_img));
        assertEquals("1/1", text(viewer, R.id.index_page));
        // Back finishes the viewer with its list and returnResult hands that to the photo screen.
        // Afterwards the grid shows one photo and the add cell, and server.db keeps one picture of
        // 7001.
        viewer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        returnResult(photos, viewer);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals(1, pictures(7001).size());
        // With at least one photo, next leads to the signing screen.
        tap(photos.findViewById(R.id.next_btn));
        OrderRecordSignActivity sign = follow(photos, OrderRecordSignActivity.class);
        assertNotNull(sign.findViewById(R.id.signature_view));
    }

    /** J21: an empty pad is refused, reset clears it, the signature is stored and the order's record list opens showing it signed. */
    @Test
    public void signatureIsStoredThenRecordListOfOrderOpens() throws Exception {
        OrderRecordListActivity records = records();
        // The sign_layout of unsigned row 0 opens the pad.
        tap(row(list(records), 0).findViewById(R.id.sign_layout));
        OrderRecordSignActivity sign = follow(records, OrderRecordSignActivity.class);
        SignaturePad pad = sign.findViewById(R.id.signature_view);
        // Next on an empty pad only toasts and stays on the screen.
        tap(sign.findViewById(R.id.next_btn));
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        sign(pad);
        // Reset must leave the pad empty, so only the second drawing is stored.
        tap(sign.findViewById(R.id.reset_btn));
        assertTrue(pad.isEmpty());
        sign(pad);
        tap(sign.findViewById(R.id.next_btn));
        // Storing the signature finishes the sign screen and opens a fresh record list.
        OrderRecordListActivity after = follow(sign, OrderRecordListActivity.class);
        assertTrue(sign.isFinishing());
        // The server keeps depotSignFlag 1 and the drawing as a JPEG data URI.
        assertEquals(1, record(7001).get("depotSignFlag").getAsInt());
        assertTrue(record(7001).get("depotSign").getAsString().startsWith("data:image/jpeg;base64,"));
        waitFor(() -> list(after).getAdapter().getItemCount() == 3);
        // The reloaded list shows row 0 with the signed label in its title.
        assertEquals("提箱交接 2026-01-05 09:30:00 (已签名)", text(row(list(after), 0), R.id.title_txt));
    }

    /** J29: the viewer pages over the photos, saves the current one through DownloadService and toasts on its broadcast; back returns the list. */
    @Test
    public void viewerSavesCurrentPictureAndReturnsListOnBack() throws Exception {
        OrderRecordListActivity records = records();
        // Tile 1 of row 0 is its second photo, so the viewer opens at 2/2.
        tap(((ViewGroup) row(list(records), 0).findViewById(R.id.hs_layout)).getChildAt(1));
        BigImageActivity viewer = follow(records, BigImageActivity.class);
        assertEquals("2/2", text(viewer, R.id.index_page));
        // recreate() rebuilds the viewer from the same intent, and the page index must survive it.
        BigImageActivity turned = Robolectric.buildActivity(BigImageActivity.class, viewer.getIntent()).setup().recreate().get();
        assertEquals("2/2", text(turned, R.id.index_page)); // the viewer turned sideways
        ((ViewPager) viewer.findViewById(R.id.viewpager)).setCurrentItem(0);
        // Paging to item 0 updates the index text to 1/2.
        assertEquals("1/2", text(viewer, R.id.index_page));
        // Save asks for confirmation before any download starts.
        tap(viewer.findViewById(R.id.save_txt));
        confirm("当前不是WiFi网络，是否继续下载？"); // Robolectric's device has no Wi-Fi
        Intent download;
        // getNextStartedService pops one started intent per call, so looping until the class
        // matches drops any services started earlier.
        do {
            download = shadowOf(viewer).getNextStartedService(); // past the home page's version service
        } while (!DownloadService.class.getName().equals(download.getComponent().getClassName()));
        // After paging to item 0 the download URL ends in 8001, the first photo's file.
        assertTrue(download.getStringExtra("down_url").endsWith("/files/records/8001.png"));
        // The service is built and started by hand with the viewer's intent. onTaskRemoved arrives
        // mid-save, and the save must still finish and toast.
        DownloadService service = Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1).get();
        service.onTaskRemoved(new Intent()); // the user swipes the app away while it saves
        toastIs("图片已保存");
        // The file lands under DCIM/Camera with the picture's own name. It must hold exactly the
        // bytes the server stores for 8001.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/8001.png");
        assertArrayEquals(Base64.getDecoder().decode(server.find("recordPictures", "rgiId", "8001").get("bytes").getAsString()),
                Files.readAllBytes(saved.toPath()));

        // Back finishes the viewer with result code 4884. The image_url list still has both
        // pictures, none deleted.
        viewer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(viewer.isFinishing());
        assertEquals(4884, shadowOf(viewer).getResultCode());
        assertEquals(2, ((List<?>) shadowOf(viewer).getResultIntent().getSerializableExtra("image_url")).size());
    }

    /** J29: a picture the server no longer has fails to save, and the next save downloads its own picture. */
    @Test
    public void saveAfterFailedSaveDownloadsItsPicture() throws Exception {
        OrderRecordListActivity records = records();
        tap(((ViewGroup) row(list(records), 0).findViewById(R.id.hs_layout)).getChildAt(1));
        BigImageActivity viewer = follow(records, BigImageActivity.class);
        // Removing 8003, the picture shown at 2/2, from server.db makes its download fail.
        server.db.getAsJsonArray("recordPictures").remove(server.find("recordPictures", "rgiId", "8003"));
        tap(viewer.findViewById(R.id.save_txt));
        confirm("当前不是WiFi网络，是否继续下载？");
        DownloadService failed = Robolectric.buildService(DownloadService.class, downloadStarted(viewer)).create().startCommand(0, 1).get();
        // Waits for both the service to stop itself and isDownloading() to clear, since the next
        // save must begin a download of its own.
        waitFor(() -> shadowOf(failed).isStoppedBySelf() && !DownloadService.isDownloading());

        ((ViewPager) viewer.findViewById(R.id.viewpager)).setCurrentItem(0);
        tap(viewer.findViewById(R.id.save_txt));
        confirm("当前不是WiFi网络，是否继续下载？");
        Intent download = downloadStarted(viewer);
        // The second save asks for 8001, not the failed 8003.
        assertTrue(download.getStringExtra("down_url").endsWith("/files/records/8001.png"));
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        toastIs("图片已保存");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/8001.png");
        // 8001's stored bytes are PNG, so the saved file must equal them.
        assertArrayEquals(PNG, Files.readAllBytes(saved.toPath()));
    }

    /** The DownloadService start the viewer asked for, past the home page's version service. */
    private static Intent downloadStarted(BigImageActivity viewer) {
        Intent started;
        do {
            // Stops on null when the queue runs out, so a missing download fails the assertNotNull
            // below.
            started = shadowOf(viewer).getNextStartedService();
        } while (started != null && !DownloadService.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull(started);
        return started;
    }

    /** J30: the camera gets a FileProvider address of a new file under DCIM/jaltato, whose path is returned; a cancelled camera toasts. */
    @Test
    public void cameraPhotoPathIsReturnedAndCancelToasts() throws Exception {
        OrderRecordPicActivity photos = photos(0);
        waitFor(() -> grid(photos).getAdapter().getCount() == 3);
        // Again 18 allowed, as 7001 still holds two photos.
        Intent picking = tapAdd(photos, 18);
        SelectPicWayActivity way = Robolectric.buildActivity(SelectPicWayActivity.class, picking).setup().get();
        tap(way.findViewById(R.id.take_pic));
        // Takes the camera request the chooser started for a result, with request code 11111.
        ShadowActivity.IntentForResult camera = shadowOf(way).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(11111, camera.requestCode);
        // EXTRA_OUTPUT is a content URI of the app's FileProvider. Its last segment names a file
        // the chooser already created under DCIM/jaltato before the camera runs.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.jaltato.x5.fileprovider", output.getAuthority());
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "jaltato/" + output.getLastPathSegment());
        assertTrue(photo.exists());
        Files.write(photo.toPath(), PNG); // the camera app writes the photo
        // Feeding RESULT_OK back, the chooser ends with RESULT_OK and a select_pic list whose
        // first entry holds the photo's absolute path.
        shadowOf(way).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(way).getResultCode());
        List<?> picked = (List<?>) shadowOf(way).getResultIntent().getSerializableExtra("select_pic");
        assertEquals(photo.getAbsolutePath(), ((MediaBean) picked.get(0)).i());
        assertTrue(way.isFinishing());

        // A second chooser from the same request: a cancelled camera with a null data intent still
        // toasts and finishes the chooser.
        SelectPicWayActivity again = Robolectric.buildActivity(SelectPicWayActivity.class, picking).setup().get();
        tap(again.findViewById(R.id.take_pic));
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("取消拍照", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }

    /** J30 rules: refused camera and storage permissions toast, and so does a missing SD card. */
    @Test
    public void refusedPermissionsAndMissingSdCardToast() throws Exception {
        OrderRecordPicActivity photos = photos(0);
        waitFor(() -> grid(photos).getAdapter().getCount() == 3);
        Intent picking = tapAdd(photos, 18);
        SelectPicWayActivity way = Robolectric.buildActivity(SelectPicWayActivity.class, picking).setup().get();
        // With both permissions denied, take_pic requests them under code 3. Two denials toast the
        // camera-permission message.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(way.findViewById(R.id.take_pic));
        assertEquals(3, shadowOf(way).getLastRequestedPermission().requestCode);
        way.onRequestPermissionsResult(3, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请允许打开相机权限！！", ShadowToast.getTextOfLatestToast());
        // select_pic asks only for storage, under code 4, and a denial toasts the SD-card message.
        tap(way.findViewById(R.id.select_pic));
        assertEquals(4, shadowOf(way).getLastRequestedPermission().requestCode);
        way.onRequestPermissionsResult(4, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请允许操作SDCard！！", ShadowToast.getTextOfLatestToast());
        // With camera granted but storage denied, a fresh chooser asks again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA); // storage still refused for good
        SelectPicWayActivity noStorage = Robolectric.buildActivity(SelectPicWayActivity.class, picking).setup().get();
        tap(noStorage.findViewById(R.id.take_pic));
        // One grant and one denial together still count as refused, so the camera message shows.
        answerPermissions(noStorage, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        assertEquals("请允许打开相机权限！！", ShadowToast.getTextOfLatestToast());

        // Both permissions are granted, but external storage is reported removed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        SelectPicWayActivity noCard = Robolectric.buildActivity(SelectPicWayActivity.class, picking).setup().get();
        // take_pic then stops at the no-SD-card toast.
        tap(noCard.findViewById(R.id.take_pic));
        assertEquals("设备没有SD卡！", ShadowToast.getTextOfLatestToast());
    }

    /** J30: storage granted in the system's dialog opens the gallery, and the picture chosen there is uploaded. */
    @Test
    public void storageGrantedInDialogOpensGalleryAndReturnsPick() throws Exception {
        OrderRecordPicActivity photos = photos(0);
        waitFor(() -> grid(photos).getAdapter().getCount() == 3);
        File a = picture("a.png", PNG);
        Intent picking = tapAdd(photos, 18);
        // The controller is kept so the chooser can be paused and resumed around the permission
        // answer.
        ActivityController<SelectPicWayActivity> controller = Robolectric.buildActivity(SelectPicWayActivity.class, picking).setup();
        SelectPicWayActivity way = controller.get();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(way.findViewById(R.id.select_pic));
        assertEquals(4, shadowOf(way).getLastRequestedPermission().requestCode);
        controller.pause(); // the system's dialog is in front, answered, then gone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The grant arrives while the chooser is paused, and it must open the gallery on resume
        // rather than finish the chooser.
        answerPermissions(way, PackageManager.PERMISSION_GRANTED);
        controller.resume();
        assertFalse(way.isFinishing());
        // The chooser finishes only once a picture is picked in the gallery.
        pick(follow(way, MediaPickerActivity.class), a);
        assertTrue(way.isFinishing());
        shadowOf(photos).receiveResult(picking, shadowOf(way).getResultCode(), shadowOf(way).getResultIntent());
        // The picked picture is uploaded: 4 cells, and 3 pictures of 7001 in server.db.
        waitFor(() -> grid(photos).getAdapter().getCount() == 4);
        assertEquals(3, pictures(7001).size());
    }

    /** Rules of signed records and records without photos: what the list, the photo screen and the server refuse. */
    @Test
    public void signedAndPhotoLessRecordsAreRefused() throws Exception {
        OrderRecordListActivity records = records();
        RecyclerView list = list(records);
        View signed = row(list, 1);
        // Expanding the signed row and tapping its last tile, the add tile, is refused with a
        // toast.
        tap(signed.findViewById(R.id.title_item_layout));
        ViewGroup signedTiles = signed.findViewById(R.id.hs_layout);
        tap(signedTiles.getChildAt(signedTiles.getChildCount() - 1));
        assertEquals("已签名的备案，不可再添加照片!!!", ShadowToast.getTextOfLatestToast());
        // On a signed record neither the bottom part nor sign_layout starts a screen.
        tap(signed.findViewById(R.id.bottom_layout));
        tap(signed.findViewById(R.id.sign_layout));
        assertNull(nextStartedScreen(records));

        // Record 7003 has no photos, so signing it is refused with a toast.
        View empty = row(list, 2);
        tap(empty.findViewById(R.id.title_item_layout));
        tap(empty.findViewById(R.id.sign_layout));
        assertEquals("请完善备案信息！", ShadowToast.getTextOfLatestToast());
        // Its only tile is the add tile, which opens the photo screen with a single cell.
        tap(((ViewGroup) empty.findViewById(R.id.hs_layout)).getChildAt(0));
        OrderRecordPicActivity photos = follow(records, OrderRecordPicActivity.class);
        waitFor(() -> grid(photos).getAdapter().getCount() == 1);
        // Next with no photos toasts the 1-20 rule.
        tap(photos.findViewById(R.id.next_btn));
        assertEquals("请上传1-20张图片", ShadowToast.getTextOfLatestToast());
        // Select with nothing to delete toasts as well.
        tap(photos.findViewById(R.id.function));
        assertEquals("无数据删除", ShadowToast.getTextOfLatestToast());

        // The list still shows 7001 unsigned while the server holds it signed. The confirmed
        // delete must surface the server's refusal as the same toast used for signed rows.
        record(7001).addProperty("depotSignFlag", 1); // signed meanwhile on another device
        row(list, 0).findViewById(R.id.title_item_layout).performLongClick();
        confirm("是否删除提箱交接 2026-01-05 09:30:00？");
        toastIs("该备案已签名，不可删除");
    }

    /** Photo limit: with 19 photos the gallery allows one more, after which the add cell is gone. */
    @Test
    public void photoLimitIsTwenty() throws Exception {
        JsonArray stored = server.db.getAsJsonArray("recordPictures");
        // Adds 17 copies of stored entry 0, field by field with the value elements shared,
        // replacing only rgiId with 9000 to 9016.
        for (int i = 0; i < 17; i++) {
            JsonObject copy = new JsonObject();
            for (java.util.Map.Entry<String, JsonElement> field : stored.get(0).getAsJsonObject().entrySet()) {
                copy.add(field.getKey(), field.getValue());
            }
            copy.addProperty("rgiId", 9000 + i);
            stored.add(copy);
        }
        // The copies keep entry 0's rcpgId, so 7001 reaches 2 + 17 = 19 pictures and the grid 20
        // cells with the add cell.
        OrderRecordPicActivity photos = photos(0);
        GridView grid = grid(photos);
        waitFor(() -> grid.getAdapter().getCount() == 20);
        File a = picture("a.png", PNG);
        File b = picture("b.png", PNG2);
        // 20 - 19 leaves one allowed pick.
        Intent picking = tapAdd(photos, 1);
        SelectPicWayActivity way = Robolectric.buildActivity(SelectPicWayActivity.class, picking).setup().get();
        tap(way.findViewById(R.id.select_pic));
        pick(follow(way, MediaPickerActivity.class), a, b); // one pick of two: the second replaces the first
        // The chooser returns a one-entry list.
        List<?> picked = (List<?>) shadowOf(way).getResultIntent().getSerializableExtra("select_pic");
        assertEquals(1, picked.size());
        shadowOf(photos).receiveResult(picking, Activity.RESULT_OK, shadowOf(way).getResultIntent());
        // 20 stored pictures and 20 cells means 20 photos with no add cell left.
        waitFor(() -> pictures(7001).size() == 20 && grid.getChildCount() == 20);
        assertEquals(20, grid.getAdapter().getCount());
    }

    // ------------------------------------------------------------------ helpers

    /** The record list of order 90101, reached from the in-transit tab of my orders, on a device with its SD card in. */
    private OrderRecordListActivity records() throws Exception {
        // Mounts the SD card before any screen is built, as the chooser refuses the camera without
        // one.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // myOrders(1) is the in-transit tab. Row 0's record button opens 90101's records, and the
        // wait ends when the three seeded records show.
        MyOrderActivity orders = myOrders(1);
        tap(row(list(orders), 0).findViewById(R.id.record_tip_btn));
        OrderRecordListActivity records = follow(orders, OrderRecordListActivity.class);
        waitFor(() -> list(records).getAdapter().getItemCount() == 3);
        return records;
    }

    /** The photo screen of a record, opened from its "+" tile in the list. */
    private OrderRecordPicActivity photos(int position) throws Exception {
        OrderRecordListActivity records = records();
        ViewGroup tiles = row(list(records), position).findViewById(R.id.hs_layout);
        // The last tile of a row's strip is its add tile, whatever the photo count.
        tap(tiles.getChildAt(tiles.getChildCount() - 1));
        return follow(records, OrderRecordPicActivity.class);
    }

    /** Taps the photo grid's add cell and returns the picture-way request, checking how many may be picked. */
    private static Intent tapAdd(OrderRecordPicActivity photos, int allowed) throws Exception {
        GridView grid = grid(photos);
        // The add cell is the last adapter item.
        tapItem(grid, grid.getAdapter().getCount() - 1);
        ShadowActivity.IntentForResult started = shadowOf(photos).getNextStartedActivityForResult();
        assertEquals(SelectPicWayActivity.class.getName(), started.intent.getComponent().getClassName());
        // Checks request code 11100 and that select_pic_num carries the given limit.
        assertEquals(11100, started.requestCode);
        assertEquals(allowed, started.intent.getIntExtra("select_pic_num", 0));
        return started.intent;
    }

    /** Answers the screen's last permission request as the system's dialog does, one result a permission asked. */
    private static void answerPermissions(Activity screen, int... results) {
        Intent request;
        do {
            // The permission request shows up as a started activity with the REQUEST_PERMISSIONS
            // action, so other started screens are skipped.
            request = shadowOf(screen).getNextStartedActivity();
        } while (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(request.getAction()));
        // The answer is delivered as that activity's result: the permissions last requested, with
        // the given results in the same order.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", shadowOf(screen).getLastRequestedPermission().requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** A small picture in the public Pictures folder, where the gallery finds it. */
    private static File picture(String name, byte[] content) throws Exception {
        // Files sit in a RecordsTest subfolder of the public Pictures folder.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "RecordsTest");
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), content);
        file.setLastModified(System.currentTimeMillis());
        return file;
    }

    /** Taps the files in the gallery's grid and confirms. */
    private static void pick(MediaPickerActivity picker, File... files) {
        // Finds the gallery's grid and its done button by walking the view tree.
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class, null);
        for (File file : files) {
            // Each file is matched against the adapter items by absolute path, so a file missing
            // from the grid is simply not clicked.
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (((File) grid.getAdapter().getItem(i)).getAbsolutePath().equals(file.getAbsolutePath())) {
                    grid.performItemClick(null, i, i);
                }
            }
        }
        find(picker.getWindow().getDecorView(), Button.class, "完成").performClick();
    }

    private JsonObject record(long rcpgId) {
        // Looks a record up in server.db by rcpgId; null when absent, as after a delete.
        return server.find("orderRecords", "rcpgId", String.valueOf(rcpgId));
    }

    private List<JsonObject> pictures(long rcpgId) {
        // Collects every stored picture whose rcpgId matches, so counts follow server state after
        // uploads and deletes.
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.db.getAsJsonArray("recordPictures")) {
            if (element.getAsJsonObject().get("rcpgId").getAsLong() == rcpgId) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    private static void tapItem(GridView grid, int position) throws Exception {
        // Waits for the item's child view before clicking it, then idles the main looper so work
        // posted by the click has run on return.
        waitFor(() -> grid.getChildCount() > position);
        grid.performItemClick(grid.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GridView grid(Activity activity) {
        return activity.findViewById(R.id.pic_gridview);
    }
}
