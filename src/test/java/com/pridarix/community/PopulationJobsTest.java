/*
 * Robolectric tests that drive the population-gathering screens as a grid worker would: community
 * list, search, QR scan, buildings, units, households, the entry form and the photo camera. Each
 * test opens an activity with intent extras and taps views through the click helper. It waits on
 * Screens.await until lists or flags change, then checks adapter rows, toasts, the intents each
 * screen starts, and the rows left in Store. Hand-offs between screens are followed by taking the
 * intent that one activity started and opening it with the second open overload. For results,
 * receiveResult is called on the starting screen's shadow.
 */
package com.pridarix.community;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.greendao.history.SearchHistoryDBService;
import com.pridarix.community.populationgathering.ui.ChooseBuildingActivity;
import com.pridarix.community.populationgathering.ui.NewUnitActivity;
import com.pridarix.community.populationgathering.ui.PersonCameraActivity;
import com.pridarix.community.populationgathering.ui.PopulationEntryActivity;
import com.pridarix.community.populationgathering.ui.PopulationGatheringActivity;
import com.pridarix.community.populationgathering.ui.PopulationOperitActivity;
import com.pridarix.community.populationgathering.ui.QrcodeActivity;
import com.pridarix.community.populationgathering.ui.SearchActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.bingoogolapple.qrcode.zbar.ZBarView;
import gridguard.Store;

import static com.pridarix.community.Screens.text;
import static com.pridarix.community.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Population gathering: communities down to households, searching, scanning, entering a person. */
public class PopulationJobsTest extends JobTest {

    /**
     * Runs before every test, so each test starts logged in as a grid worker, with the camera
     * permission granted and one back camera registered.
     */
    @Before
    public void gridWorker() throws Exception {
        // grid workers (role 2) hold the population rights
        login("13800000002");
        // ButterKnife's click debouncing is static: a click whose re-enabling a finished test never ran blocks the next
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // The QR scanner and photo screens open a camera, so the permission is granted here and a
        // back-facing camera with orientation 90 is registered at index 0.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
    }

    @Test
    public void communitiesPageByPageAndOpenTheirBuildings() {
        // Expected figures follow from the seeded data: 12 communities at 10 per page give page 1
        // with 10 rows and 2 pages in all (tv_cbl "1/", tv_cbr "2").
        Activity a = open(PopulationGatheringActivity.class);
        AdapterView<?> list = a.findViewById(R.id.lst_pop);
        Screens.await(() -> list.getCount() > 0);
        // 12 seeded communities: 10 on page 1
        assertEquals(Arrays.asList("1/", "2", "10"), Arrays.asList(text(a, R.id.tv_cbl), text(a, R.id.tv_cbr), "" + list.getCount()));
        // 和平小区: households 6401 and 6403 of 12 have people (red); 望江苑: its one household has (green)
        assertRow(list, 0, "和平小区", "2", "/12户", R.color.color_FF0000);
        // Row 3 has every household collected (1 of 1), so its count shows in color_B0F13C rather
        // than the color_FF0000 of the partly collected row 0.
        assertRow(list, 3, "望江苑", "1", "/1户", R.color.color_B0F13C);
        // tv_next moves to page 2, which holds the remaining 2 of the 12 communities. tv_upload,
        // clicked below, moves back to page 1.
        click(a.findViewById(R.id.tv_next));
        Screens.await(() -> "2/".equals(text(a, R.id.tv_cbl)) && list.getCount() == 2);
        assertEquals("东港嘉苑", name(list, 0));
        click(a.findViewById(R.id.tv_upload));
        Screens.await(() -> "1/".equals(text(a, R.id.tv_cbl)) && list.getCount() == 10);
        list.performItemClick(null, 0, 0);
        // The building list is started for a result, so the request code 129 is part of what is
        // checked, together with the community name and its xqid.
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ChooseBuildingActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(Arrays.asList("和平小区", "6001", 129), Arrays.asList(next.intent.getStringExtra("name"),
                next.intent.getStringExtra("xqid"), next.requestCode));
    }

    @Test
    public void searchKeepsHistoryAndListsMatches() {
        Activity s = open(SearchActivity.class);
        // A typed search starts the result list with the key and an empty xqid. It also adds the
        // word to the history tags on the search screen.
        search(s, "花园");
        Intent started = shadowOf(s).getNextStartedActivity();
        assertEquals(Arrays.asList("花园", ""), Arrays.asList(started.getStringExtra("key"), started.getStringExtra("xqid")));
        assertEquals(Collections.singletonList("花园"), tags(s));
        // The started result screen is opened separately, because Robolectric records the intent
        // without launching it.
        Activity result = open(started);
        AdapterView<?> list = result.findViewById(R.id.lst_pop);
        Screens.await(() -> list.getCount() > 0);
        assertEquals(Arrays.asList(1, "阳光花园"), Arrays.asList(list.getCount(), name(list, 0)));
        list.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult next = shadowOf(result).getNextStartedActivityForResult();
        // Picking a result starts the building list with request code 19, unlike the 129 used by
        // the community list.
        assertEquals(Arrays.asList("6002", 19), Arrays.asList(next.intent.getStringExtra("xqid"), next.requestCode));
        // clearing asks first
        click(s.findViewById(R.id.img_clear));
        // Cancelling the confirm dialog must leave the one stored history row. Only the sure
        // button empties the table and hides the history area rel_jl.
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_dialog_cancel));
        assertEquals(1, SearchHistoryDBService.getInstance().loadAllNewsBean().size());
        click(s.findViewById(R.id.img_clear));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_locationsetting_sure));
        assertEquals(0, SearchHistoryDBService.getInstance().loadAllNewsBean().size());
        assertEquals(View.GONE, s.findViewById(R.id.rel_jl).getVisibility());
    }

    @Test
    public void scannedCommunityCodeOpensItsResult() throws Exception {
        QrcodeActivity q = open(QrcodeActivity.class);
        ZBarView view = q.findViewById(R.id.zbarview);
        // mCamera is private to the scanner's base view. It is read through the field helper, so
        // the fake frame can be built at the camera's own preview size.
        Camera camera = (Camera) field(view, "mCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A frame holding a QR code for xqid 6003 is fed straight to the preview callback.
        // Decoding then starts the result screen with that xqid and an empty key.
        view.onPreviewFrame(frame("6003", size.width, size.height), camera);
        // Decoding finishes off the main thread, so the test waits until a started activity
        // appears before taking it.
        Screens.await(() -> shadowOf(q).peekNextStartedActivity() != null);
        Intent started = shadowOf(q).getNextStartedActivity();
        assertEquals(Arrays.asList("", "6003"), Arrays.asList(started.getStringExtra("key"), started.getStringExtra("xqid")));
        Activity result = open(started);
        AdapterView<?> list = result.findViewById(R.id.lst_pop);
        Screens.await(() -> list.getCount() > 0);
        assertEquals(Arrays.asList(1, "翠苑新村"), Arrays.asList(list.getCount(), name(list, 0)));
    }

    @Test
    public void buildingsOfACommunityOpenTheirUnits() {
        // Extras are given as name/value pairs, consumed by the varargs open helper.
        Activity a = open(ChooseBuildingActivity.class, "name", "和平小区", "xqid", "6001");
        AdapterView<?> list = a.findViewById(R.id.lst_pop);
        Screens.await(() -> list.getCount() > 0);
        assertEquals(Arrays.asList("1幢", "2幢", "1/", "1"), Arrays.asList(row(list, 0), row(list, 1),
                text(a, R.id.tv_cbl), text(a, R.id.tv_cbr)));
        list.performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(NewUnitActivity.class.getName(), next.intent.getComponent().getClassName());
        // The name passed on carries a trailing space after the community name. The unit screen in
        // the next test is opened with that same form.
        assertEquals(Arrays.asList("和平小区 ", "2幢", "6102", 19), Arrays.asList(next.intent.getStringExtra("name"),
                next.intent.getStringExtra("jhl"), next.intent.getStringExtra("ldid"), next.requestCode));
    }

    @Test
    public void unitsFloorsAndHouseholds() {
        // ldid 6103 is a building with one unit, two floors and two households per floor. None of
        // them has people yet.
        Activity a = open(NewUnitActivity.class, "name", "阳光花园 ", "jhl", "1幢", "ldid", "6103");
        ExpandableListView floors = a.findViewById(R.id.elv_polling_history);
        Screens.await(() -> floors.getExpandableListAdapter() != null);
        AdapterView<?> units = a.findViewById(R.id.lstView);
        assertEquals(Arrays.asList(1, "1单元"), Arrays.asList(units.getCount(), row(units, 0)));
        // Each floor header shows collected households over total households, so "0/2户" means 0 of
        // 2.
        assertEquals(Arrays.asList("1层    0/2户", "2层    0/2户"), Arrays.asList(group(floors, 0), group(floors, 1)));
        // Child (1, 1) is the second household on the second floor, room 202. Its view is built
        // straight from the adapter rather than found on screen.
        View home = floors.getExpandableListAdapter().getChildView(1, 1, true, null, floors);
        assertEquals("1单元202室    0人", ((TextView) home).getText().toString());
        click(home);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PopulationOperitActivity.class.getName(), next.getComponent().getClassName());
        // The household screen gets the building, unit and room joined into one jhl title, and the
        // household id as fhid.
        assertEquals(Arrays.asList("1幢1单元202室", "6416"), Arrays.asList(next.getStringExtra("jhl"), next.getStringExtra("fhid")));
    }

    @Test
    public void deleteAHouseholdMemberAfterConfirming() {
        Activity a = open(PopulationOperitActivity.class, "jhl", "1幢1单元101室", "fhid", "6401");
        AdapterView<?> grid = a.findViewById(R.id.grid_person);
        Screens.await(() -> grid.getCount() > 0);
        assertEquals(Arrays.asList("1幢1单元101室", "陈建国", "陈晓"), Arrays.asList(text(a, R.id.title),
                name(grid, 0), name(grid, 1)));
        // Position 1 is the second member. Its delete button only opens a confirm dialog; the
        // member is removed after the sure button.
        click(grid.getAdapter().getView(1, null, grid).findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_locationsetting_sure));
        Screens.await(() -> grid.getCount() == 1);
        assertEquals("陈建国", name(grid, 0));
        // Besides the grid shrinking to one, the person row with id 6502 must be gone from Store.
        assertNull(Store.get().find("people", "id", "6502"));
    }

    /** Entering a person: a household in the unit screen, its members, add, the entry form, back to both. */
    @Test
    public void enterAPersonIntoAHousehold() throws Exception {
        Activity unit = open(NewUnitActivity.class, "name", "翠苑新村 ", "jhl", "1幢", "ldid", "6104");
        ExpandableListView floors = unit.findViewById(R.id.elv_polling_history);
        Screens.await(() -> floors.getExpandableListAdapter() != null);
        // The first household on the first floor of building 6104 is household 6417, as the fhid
        // check below confirms.
        click(floors.getExpandableListAdapter().getChildView(0, 0, true, null, floors));
        Activity members = open(shadowOf(unit).getNextStartedActivity());
        click(members.findViewById(R.id.tv_add_person));
        ShadowActivity.IntentForResult add = shadowOf(members).getNextStartedActivityForResult();
        assertEquals("6417", add.intent.getStringExtra("fhid"));
        // Opening add.intent gives the entry form the household's fhid.
        PopulationEntryActivity entry = (PopulationEntryActivity) open(add.intent);
        fill(entry, "赵敏", "13912345678", "33010219900101001X");
        click(entry.findViewById(R.id.tv_commit));
        // A successful commit finishes the entry screen; the test waits for that before reading
        // the toast and the stored row.
        Screens.await(entry::isFinishing);
        assertEquals("添加成功", toast());
        JsonObject p = Store.get().find("people", "nationalSfzh", "33010219900101001X");
        // The stored codes come from the dictionary items that fill picks by their shown text. For
        // example, the ethnic item picked in the form is stored as "01".
        assertEquals(Arrays.asList("赵敏", "6417", "13912345678", "01", "浙江温州", "20", "02", "03", "云栖超市", "02", "01"),
                values(p, "name", "fhid", "phone", "ethnic", "birthplace", "marital", "education", "functionType",
                        "serverSpace", "isflow", "lryy"));
        // The photo is uploaded and its server file URL is stored in personimg, so only the URL
        // prefix is checked.
        assertTrue(values(p, "personimg").get(0).startsWith("http://upload.example:8185/GridGuardServer/files/"));
        // the members screen reloads on the entry's result, and its back makes the unit screen reload
        shadowOf(members).receiveResult(add.intent, Activity.RESULT_OK, null);
        AdapterView<?> grid = members.findViewById(R.id.grid_person);
        Screens.await(() -> grid.getCount() == 1);
        assertEquals("赵敏", name(grid, 0));
        click(members.findViewById(R.id.back));
        // Going back from the members screen makes the unit screen reload, so floor 1 goes from
        // 0/2 to 1/2 collected households.
        Screens.await(() -> "1层    1/2户".equals(group(floors, 0)));
        assertEquals("1单元101室    1人", ((TextView) floors.getExpandableListAdapter().getChildView(0, 0, true, null, floors)).getText().toString());
    }

    @Test
    public void personPhotoTakeRetakeFinish() {
        // The shadow camera's picture bytes are not a real image, so invalid image data is allowed
        // when they are decoded.
        ShadowBitmapFactory.setAllowInvalidImageData(true);
        Activity c = open(PersonCameraActivity.class);
        View finish = c.findViewById(R.id.iv_pollingcamera_vfinish);
        // Finish before any picture is taken does nothing; the screen stays open.
        click(finish);
        assertFalse(c.isFinishing());
        click(c.findViewById(R.id.iv_pollingcamera_vtake));
        Screens.await(() -> finish.getVisibility() == View.VISIBLE);
        // Delete discards the picture and shows the take button again, so the second take below
        // starts over.
        click(c.findViewById(R.id.iv_pollingcamera_vdelete));
        assertEquals(View.VISIBLE, c.findViewById(R.id.iv_pollingcamera_vtake).getVisibility());
        click(c.findViewById(R.id.iv_pollingcamera_vtake));
        Screens.await(() -> finish.getVisibility() == View.VISIBLE);
        click(finish);
        assertTrue(c.isFinishing());
        String path = shadowOf(c).getResultIntent().getStringExtra("imgStr");
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        // The result carries the path of the saved photo in imgStr. The file must exist and hold
        // bytes; the path is the assertion message.
        assertTrue(path, new File(path).length() > 0);
    }

    // rules the jobs rest on

    @Test
    public void populationTileOpensOnlyForARoleWithPopulationRights() {
        assertEquals(PopulationGatheringActivity.class.getName(), tapPopulationTile().getComponent().getClassName());
        // Role 1 has no population rights: tapping the tile starts nothing and shows the no-rights
        // toast.
        login("13800000001");
        assertNull(tapPopulationTile());
        assertEquals("您没有人口信息采集权限", toast());
    }

    @Test
    public void entryFormRefusesMissingAndMalformedFields() throws Exception {
        PopulationEntryActivity e = (PopulationEntryActivity) open(PopulationEntryActivity.class, "fhid", "6418");
        View commit = e.findViewById(R.id.tv_commit);
        // leaving a malformed ID warns at once, the contact still empty
        e.findViewById(R.id.tv_id_cd).requestFocus();
        type(e, R.id.tv_id_cd, "3301021990010100");
        e.findViewById(R.id.tv_name).requestFocus();
        assertEquals("请输入正确的身份证号码", toast());
        // With the ID cleared, commits then report the first missing field in order: name, then
        // photo.
        type(e, R.id.tv_id_cd, "");
        click(commit);
        assertEquals("请输入姓名", toast());
        type(e, R.id.tv_name, "孙立");
        click(commit);
        assertEquals("请拍摄照片", toast());
        // Fills every field except phone and ID, so the table below tests those two alone.
        fill(e, "孙立", "", "");
        // Each row holds a contact number, an ID number and the toast expected for that pair. The
        // rows cover an empty contact, a mobile-like number starting with 2, a 16-digit ID, an
        // 18-digit ID ending in Y, and an empty ID.
        String[][] cases = {
                {"", "33010219900101001X", "请输入联系方式"},
                {"23456789012", "33010219900101001X", "请输入正确的手机号码或者座机号码!"},
                {"0571888866", "3301021990010100", "请输入正确的身份证号码"},
                {"8888888", "33010219900101001Y", "请输入正确的身份证号码"},
                {"13912345678", "", "请输入身份证号码"}};
        for (String[] c : cases) {
            type(e, R.id.tv_lxfs, c[0]);
            type(e, R.id.tv_id_cd, c[1]);
            click(commit);
            // The assertion message joins the phone and ID, so a failing row is easy to pick out.
            assertEquals(c[0] + " " + c[1], c[2], toast());
        }
        // landline, 15 digits: accepted; a floating person then needs an inflow reason
        type(e, R.id.tv_lxfs, "057188886666");
        type(e, R.id.tv_id_cd, "330102900101001");
        // With phone and ID now valid, the next missing field reported is the service place.
        type(e, R.id.tv_fwcs, "");
        click(commit);
        assertEquals("请输入服务处所", toast());
        type(e, R.id.tv_fwcs, "云栖超市");
        click(e.findViewById(R.id.tv_sfldrk));
        // The expected toast shows that after two taps on the floating toggle the form again asks
        // for an inflow reason.
        click(e.findViewById(R.id.tv_sfldrk));
        click(commit);
        assertEquals("请选择流入原因", toast());
        // None of the refused commits stored a person for household 6418.
        assertNull(Store.get().find("people", "fhid", "6418"));
    }

    @Test
    public void pagingStopsAtBothEnds() throws Exception {
        Activity a = open(PopulationGatheringActivity.class);
        AdapterView<?> list = a.findViewById(R.id.lst_pop);
        Screens.await(() -> list.getCount() > 0);
        // tv_upload on page 1 leaves the page and its first row unchanged. await with a constant
        // true only lets the looper run.
        click(a.findViewById(R.id.tv_upload));
        Screens.await(() -> true);
        assertEquals(Arrays.asList("1/", "和平小区"), Arrays.asList(text(a, R.id.tv_cbl), name(list, 0)));
        // a failed next keeps the page, so the next tap still loads page 2
        failing("popuInfo/villageList", () -> click(a.findViewById(R.id.tv_next)));
        assertEquals(Arrays.asList("1/", HttpErrorStr.ERROR_STR), Arrays.asList(text(a, R.id.tv_cbl), toast()));
        click(a.findViewById(R.id.tv_next));
        Screens.await(() -> "2/".equals(text(a, R.id.tv_cbl)) && list.getCount() == 2);
        // A tap on next from the last page (2 of 2) keeps page 2 and its rows.
        click(a.findViewById(R.id.tv_next));
        Screens.await(() -> true);
        assertEquals(Arrays.asList("2/", "东港嘉苑"), Arrays.asList(text(a, R.id.tv_cbl), name(list, 0)));
        // On the last page, next shows its text in color_535353 while previous shows white.
        assertEquals(a.getColor(R.color.color_535353), ((TextView) a.findViewById(R.id.tv_next)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) a.findViewById(R.id.tv_upload)).getCurrentTextColor());
    }

    @Test
    public void searchHistoryKeepsTheTenNewestWithoutRepeats() {
        Activity s = open(SearchActivity.class);
        // Eleven distinct words fill the history, then a repeat of 小区5 is searched.
        for (int i = 1; i <= 11; i++) {
            search(s, "小区" + i);
        }
        search(s, "小区5");
        // Tags list newest first, at most 10. The repeat moves 小区5 to the front instead of adding
        // it twice, so 小区1, the oldest, drops off the screen.
        List<String> expected = new ArrayList<>(Arrays.asList("小区5", "小区11", "小区10", "小区9", "小区8", "小区7",
                "小区6", "小区4", "小区3", "小区2"));
        assertEquals(expected, tags(s));
        // The database still holds all 11 distinct words; only the shown list stops at 10.
        assertEquals(11, SearchHistoryDBService.getInstance().loadAllNewsBean().size());
        // a new visit of the screen shows the same tags from the database; tapping one searches it and makes it newest
        Activity again = open(SearchActivity.class);
        assertEquals(expected, tags(again));
        ArrayList<View> tag = new ArrayList<>();
        again.findViewById(R.id.grid_ldbm).findViewsWithText(tag, "小区3", View.FIND_VIEWS_WITH_TEXT);
        click(tag.get(0));
        assertEquals("小区3", shadowOf(again).getNextStartedActivity().getStringExtra("key"));
        // Tapping the tag 小区3 searches it and moves it to the front, so the expected list is
        // reordered the same way.
        expected.remove("小区3");
        expected.add(0, "小区3");
        assertEquals(expected, tags(again));
    }

    // helpers

    /** Taps the street tab's population tile; returns the screen it opens (null: none). */
    private static Intent tapPopulationTile() {
        // A fresh MainActivity is built for every tap, so a login changed beforehand takes effect.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View help = main.findViewById(R.id.iv_help);
        // A help overlay may cover the screen; it is tapped away first when visible.
        if (help.getVisibility() == View.VISIBLE) {
            click(help);
        }
        ArrayList<View> found = new ArrayList<>();
        // The tile's label appears only once the grid is populated, so the search runs again until
        // it finds the text.
        Screens.await(() -> {
            found.clear();
            main.getWindow().getDecorView().findViewsWithText(found, "人口采集", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        View tile = found.get(0);
        // The label is a child inside the tile. Walking up the parents to ll_item_guardian_grid
        // reaches the view that takes the click.
        while (tile.getId() != R.id.ll_item_guardian_grid) {
            tile = (View) tile.getParent();
        }
        click(tile);
        return Screens.settle(main);
    }

    /**
     * Extras come as name/value pairs: even indexes are names, odd indexes are values. An odd
     * count throws ArrayIndexOutOfBoundsException at the last name.
     */
    private static <T extends Activity> T open(Class<T> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            i.putExtra(extras[k], extras[k + 1]);
        }
        // The window is also given focus, so focus-driven behaviour such as the ID check on
        // leaving a field can run.
        return Robolectric.buildActivity(c, i).setup().windowFocusChanged(true).get();
    }

    /**
     * Opens whatever activity a screen started, resolving the class from the intent's component
     * name. An unknown class fails the test as an AssertionError.
     */
    private static Activity open(Intent started) {
        try {
            return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                    .asSubclass(Activity.class), started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks as a user does, then lets the main looper run (ButterKnife re-enables clicks through it). */
    private static void click(View v) {
        v.performClick();
        Screens.await(() -> true);
    }

    /**
     * Sets the text directly without key events; text watchers on the field still see the change.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String row(AdapterView<?> list, int pos) {
        // Each view is built fresh from the adapter with no view to reuse, so the row is read
        // whether or not the list has laid it out.
        return ((TextView) list.getAdapter().getView(pos, null, list)).getText().toString();
    }

    private static String name(AdapterView<?> list, int pos) {
        return ((TextView) list.getAdapter().getView(pos, null, list).findViewById(R.id.tv_name)).getText().toString();
    }

    private static String group(ExpandableListView floors, int pos) {
        return ((TextView) floors.getExpandableListAdapter().getGroupView(pos, false, null, floors)).getText().toString();
    }

    /**
     * The four values are compared as one list, so a failure shows name, collected count, total
     * and color together.
     */
    private static void assertRow(AdapterView<?> list, int pos, String name, String collected, String total, int color) {
        View row = list.getAdapter().getView(pos, null, list);
        TextView num = row.findViewById(R.id.tv_num1);
        assertEquals(Arrays.asList(name, collected, total, list.getContext().getColor(color)), Arrays.asList(
                name(list, pos), num.getText().toString(), ((TextView) row.findViewById(R.id.tv_num_totul)).getText().toString(),
                num.getCurrentTextColor()));
    }

    private static void search(Activity s, String word) {
        type(s, R.id.edt_search, word);
        click(s.findViewById(R.id.tv_sure_cancel));
    }

    private static List<String> tags(Activity s) {
        List<String> out = new ArrayList<>();
        Screens.texts(s.findViewById(R.id.grid_ldbm), out);
        return out;
    }

    /**
     * A key missing from the row makes row.get return null, and the test fails with a
     * NullPointerException.
     */
    private static List<String> values(JsonObject row, String... keys) {
        List<String> out = new ArrayList<>();
        for (String k : keys) {
            out.add(row.get(k).getAsString());
        }
        return out;
    }

    private static Object field(Object o, String name) throws Exception {
        // The field is declared on QRCodeView, the scanner's base class, and getDeclaredField does
        // not search superclasses, so the lookup names that class.
        java.lang.reflect.Field f = cn.bingoogolapple.qrcode.core.QRCodeView.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** An NV21 preview frame whose luminance plane shows a QR code of text. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // The code fills three quarters of the shorter side. For a 640x480 preview, side is 360.
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 holds a full-size luminance plane followed by half as many chroma bytes. 640x480
        // gives 307200 + 153600 = 460800 bytes.
        byte[] data = new byte[width * height * 3 / 2];
        // Every byte starts at 0xff, so the whole luminance plane is white and only the code's
        // dark modules are written below.
        Arrays.fill(data, (byte) 0xff);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (m.get(x, y)) {
                    // Dark modules are written as 0 into the luminance plane, centred. For 640x480
                    // with side 360 the offset is x 140, y 60.
                    data[(y + (height - side) / 2) * width + x + (width - side) / 2] = 0;
                }
            }
        }
        return data;
    }

    /** Fills the whole entry form (photo from a file as the camera screen returns it), floating person, inflow reason. */
    private static void fill(PopulationEntryActivity e, String name, String phone, String id) throws Exception {
        // The dictionary panels fill in after a load; the form is filled only once the ethnic
        // panel has items.
        Screens.await(() -> ((ViewGroup) e.findViewById(R.id.lin_mz_parent)).getChildCount() > 0);
        type(e, R.id.tv_name, name);
        click(e.findViewById(R.id.iv_photo));
        // The photo button starts the camera screen for a result. That screen is not run; its
        // result is faked below.
        ShadowActivity.IntentForResult camera = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(PersonCameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        File photo = new File(e.getFilesDir(), "person.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        }
        // A small file in the app's files directory stands in for the picture. Its path is
        // delivered under imgStr, the extra the camera screen returns.
        shadowOf(e).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("imgStr", photo.getPath()));
        type(e, R.id.tv_lxfs, phone);
        type(e, R.id.tv_id_cd, id);
        pick(e, R.id.tv_mz, R.id.lin_mz_parent, "汉族");
        type(e, R.id.tv_jg, "浙江温州");
        pick(e, R.id.tv_hyzk, R.id.lin_hyzk_parent, "已婚");
        pick(e, R.id.tv_xl, R.id.lin_xl_parent, "本科");
        pick(e, R.id.tv_zylb, R.id.lin_zylb_parent, "商业服务人员");
        type(e, R.id.tv_fwcs, "云栖超市");
        // One tap marks the person as floating, which makes the inflow reason pickable next.
        click(e.findViewById(R.id.tv_sfldrk));
        pick(e, R.id.tv_lryy, R.id.lin_llyy_parent, "务工");
    }

    /** Opens a dictionary panel and taps the item that shows text. */
    private static void pick(Activity e, int field, int panel, String text) {
        // Tapping the field opens its panel. The item is found by its shown text, and afterwards
        // the field must show that text.
        click(e.findViewById(field));
        ArrayList<View> found = new ArrayList<>();
        e.findViewById(panel).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
        assertEquals(text, text(e, field));
    }
}
