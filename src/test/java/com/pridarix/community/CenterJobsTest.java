/*
 * Drives the main screen's personal-centre tab end to end under Robolectric. Each test logs a user
 * in through centerTab, which builds MainActivity and switches tabs; click then taps items, and
 * the test inspects the screens, dialogs and toasts that follow. Assertions compare what is shown
 * against rows in the in-memory Store (users, integrals, suggestions), and the tests also change
 * those rows. Picker answers come from pick, which returns generated PNG files as an activity
 * result, and loaded reads the Glide request tagged on an ImageView to see which model it
 * displayed. tapsAnswer runs before every test because ButterKnife's tap flag is a static field
 * shared by all tests.
 */
package com.pridarix.community;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import com.bumptech.glide.request.Request;
import butterknife.internal.DebouncingOnClickListener;
import org.junit.Before;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import javax.imageio.ImageIO;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.pridarix.community.center.FragmentGuardianCenter;
import com.pridarix.community.center.activity.CoreActivity;
import com.pridarix.community.center.activity.SetUserPicActivity;
import com.pridarix.community.center.activity.SuggestActivity;
import com.pridarix.community.common.service.PointUploadService;
import com.pridarix.community.constants.AppPageConstant;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.greendao.PollingBean.PollingBean;
import com.pridarix.community.greendao.PollingBean.PollingDbService;
import com.pridarix.community.headlines.model.StreetLineNewsBean;
import com.pridarix.community.login.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import gridguard.Store;
import gridguard.Upload;

import static com.pridarix.community.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre, the main screen's fourth tab: its jobs and the rules they rest on. */
public class CenterJobsTest extends JobTest {

    /**
     * Kept so a test can pause and stop the main screen while another screen is in front, then
     * restart and resume it; centerTab sets this field and main, so it must run before open or
     * logout.
     */
    private ActivityController<MainActivity> mainCtl;
    private MainActivity main;

    /** ButterKnife takes no tap until a runnable it posts has run; a test ending before that would leave taps off. */
    @Before
    public void tapsAnswer() throws Exception {
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Logs the phone's user in, starts the main screen and switches to the fourth tab, dismissing the help overlays. */
    private View centerTab(String phone) {
        login(phone);
        mainCtl = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainCtl.get();
        // Help overlays are tapped away both before and after the tab switch; the second iv_help
        // tap closes the one over the centre tab, which would otherwise sit above the views the
        // tests tap.
        click(main.findViewById(R.id.iv_help));
        click(main.findViewById(R.id.mLayoutGuardianCenter));
        click(main.findViewById(R.id.iv_help));
        // The tab's root view is found by scanning the fragment manager for the first
        // FragmentGuardianCenter rather than by an id.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentGuardianCenter) {
                return f.getView();
            }
        }
        // Reached only when the tab switch added no centre fragment.
        throw new AssertionError("no centre tab");
    }

    /** Taps the tab item and starts the screen it opens. */
    private <T extends Activity> T open(int item, Class<T> screen) {
        click(main.findViewById(item));
        // getNextStartedActivity consumes the intent, so each open call sees only the activity its
        // own tap started.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built from that exact intent so its extras reach the new activity.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A tap, then the looper runs (ButterKnife takes one tap a frame). */
    static void click(View v) {
        // performClick returns false when the view has no click listener, so a tap on an unwired
        // view fails here.
        assertTrue(v.performClick());
        // Idling runs posted runnables, including the one that turns ButterKnife taps back on, so
        // two clicks in a row both register.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects every text in the latest dialog's window in the order Screens.texts walks it, and
     * fails if that dialog is no longer showing.
     */
    static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        List<String> texts = new ArrayList<>();
        Screens.texts(d.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Looks in the latest dialog whether or not it is still showing.
     */
    static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** A small one-colour PNG, as the user's gallery holds it. */
    static File image(String name, int color) throws Exception {
        // A 40 by 30 RGB image filled pixel by pixel with one colour, so different colours give
        // different file contents.
        BufferedImage b = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                b.setRGB(x, y, color);
            }
        }
        // Written to the app's files directory so Uri.fromFile gives a file URI the screen under
        // test can open.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        ImageIO.write(b, "png", f);
        return f;
    }

    /** What the view's finished Glide request loaded (null while none has finished). */
    static Object loaded(ImageView v) {
        try {
            // Glide keeps its request as the view's tag.
            Object r = v.getTag();
            // Null until the request completes, which is why callers poll this with Screens.await.
            if (!(r instanceof Request) || !((Request) r).isComplete()) {
                return null;
            }
            // The model is a private field of the concrete request class, read by reflection; if
            // that class has no such field the test fails with an AssertionError.
            Field model = r.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(r);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The user's part: answers the picker request the screen started with the files. */
    static ShadowActivity.IntentForResult pick(Activity screen, File... files) {
        // The answer goes to the most recent startActivityForResult request, so pick must follow
        // the tap that opened the picker.
        ShadowActivity.IntentForResult req = shadowOf(screen).getNextStartedActivityForResult();
        // A single file comes back as the intent's data URI.
        Intent data = new Intent().setData(Uri.fromFile(files[0]));
        // With two or more files the result carries only ClipData: for three files, a clip of
        // three items with the first file first, and the data intent is replaced so it has no data
        // URI.
        if (files.length > 1) {
            ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) {
                clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            }
            data = new Intent();
            data.setClipData(clip);
        }
        // Delivers RESULT_OK to the screen's onActivityResult with the request code the screen
        // used.
        shadowOf(screen).receiveResult(req.intent, Activity.RESULT_OK, data);
        return req;
    }

    @Test
    public void tabShowsStoredAvatarVersionAndItems() throws Exception {
        File pic = image("avatar.png", Color.BLUE);
        // Upload's constructor is not public; it is opened by reflection so the image bytes can be
        // saved in the store, and saveUpload returns the URL.
        Constructor<Upload> upload = Upload.class.getDeclaredConstructor(String.class, byte[].class);
        upload.setAccessible(true);
        String url = Store.get().saveUpload(upload.newInstance("avatar.png", java.nio.file.Files.readAllBytes(pic.toPath())));
        // Set before login so the avatar URL is already in the user row when the tab loads it.
        Store.get().find("users", "phone", "13800000003").addProperty("userpic", url);
        View tab = centerTab("13800000003");
        ImageView avatar = tab.findViewById(R.id.riv_centerfrag_userpic);
        // Passes once Glide has finished a request whose model is that stored URL.
        Screens.await(() -> url.equals(loaded(avatar)));
        List<String> texts = new ArrayList<>();
        Screens.texts(tab, texts);
        // The expected footer uses the versionName from the package manager, so the assertion
        // follows the build's version.
        String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        // Comparing the whole list pins the item order and that no other text is shown on the tab.
        assertEquals(java.util.Arrays.asList("守护日历", "巡检记录", "积分明细", "意见反馈", "清除缓存", "退出登录",
                "街办卫士  V" + version), texts);
    }

    @Test
    public void changeAvatarStoresItAndTheTabShowsIt() throws Exception {
        View tab = centerTab("13800000002");
        SetUserPicActivity screen = open(R.id.riv_centerfrag_userpic, SetUserPicActivity.class);
        // The main screen goes to the background while the avatar screen is in front; it is
        // restarted and resumed below to check the tab picks up the new URL.
        mainCtl.pause().stop();
        click(screen.findViewById(R.id.iv_right));
        assertEquals(java.util.Arrays.asList("拍照", "从相册选择", "取消"), dialogTexts());
        click(dialogView(R.id.tv_choosepicdialog_gallery));
        // Captured before picking so the await below waits for the stored picture URL to change.
        String before = UserPageConstant.getUserPic();
        ShadowActivity.IntentForResult req = pick(screen, image("red.png", Color.RED));
        // The request code and ACTION_GET_CONTENT show that the gallery choice opened the picker.
        assertEquals(PictureConfig.CHOOSE_REQUEST, req.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, req.intent.getAction());
        Screens.await(() -> !UserPageConstant.getUserPic().equals(before));
        // The preview shows a .jpg file although a .png was picked, so the screen displays its own
        // copy rather than the picked file.
        assertTrue(new File((String) loaded((ImageView) screen.findViewById(R.id.iv_setpicactivity))).getName().endsWith(".jpg"));
        assertEquals("更换成功", toast());
        String url = UserPageConstant.getUserPic();
        assertTrue(url, url.startsWith("http://upload.example:8185/GridGuardServer/files/"));
        // The store's user row holds the same URL as the local preference.
        assertEquals(url, Store.get().find("users", "phone", "13800000002").get("userpic").getAsString());
        screen.finish();
        mainCtl.restart().resume();
        ImageView avatar = tab.findViewById(R.id.riv_centerfrag_userpic);
        Screens.await(() -> url.equals(loaded(avatar)));
    }

    @Test
    public void pointsShowTotalAndRowsWithTheHeadlinesAward() {
        centerTab("13800000003");
        JsonObject user = Store.get().find("users", "phone", "13800000003");
        // Visiting the headlines tab earns an award row; its help overlay is dismissed before
        // returning to the centre tab.
        click(main.findViewById(R.id.mLayoutStreetHeadlines));
        click(main.findViewById(R.id.iv_help));
        // Waits for this user's row with sign "7" whose integraltime starts with today's date, the
        // first 10 characters of Store.now().
        Screens.await(() -> awards(user).stream().anyMatch(r -> r.get("sign").getAsString().equals("7")
                && r.get("integraltime").getAsString().startsWith(Store.now().substring(0, 10))));
        click(main.findViewById(R.id.mLayoutGuardianCenter));
        CoreActivity screen = open(R.id.rl_centerfrag_core_detail, CoreActivity.class);
        TextView total = screen.findViewById(R.id.tv_syjf);
        Screens.await(() -> total.getText().length() > 0);
        // Read after the award so the expected total includes it.
        List<JsonObject> rows = awards(user);
        // The total adds every integralnum, negatives included: rows 5, -2 and 3 give "6".
        long sum = 0;
        for (JsonObject r : rows) {
            sum += r.get("integralnum").getAsLong();
        }
        assertEquals(String.valueOf(sum), total.getText().toString());
        // Reversed because the screen lists rows in reverse store order.
        Collections.reverse(rows);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The first page holds 10 rows.
        assertEquals(10, list.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            String num = rows.get(i).get("integralnum").getAsString();
            TextView core = row.findViewById(R.id.tv_core);
            assertEquals(rows.get(i).get("typename").getAsString(), ((TextView) row.findViewById(R.id.tv_name)).getText());
            // Positive amounts gain a "+" and negative ones keep their sign: "5" shows "+5", "-2"
            // shows "-2".
            assertEquals(num.startsWith("-") ? num : "+" + num, core.getText().toString());
            // Negative amounts use the color_62d132 resource, positive ones red.
            assertEquals(screen.getResources().getColor(num.startsWith("-") ? R.color.color_62d132 : R.color.red),
                    core.getCurrentTextColor());
        }
        // Scrolls to the end and idles so the refresh view sees the list at its bottom before the
        // upward drag asks for more.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.drag(screen.findViewById(R.id.xRefreshView), -2000);
        // Further pages load until the list holds every award row of this user.
        Screens.await(() -> list.getAdapter().getItemCount() == rows.size());
        click(screen.findViewById(R.id.tv_state));
        // The points help link opens a detail screen with a news bean built by the screen.
        StreetLineNewsBean bean = (StreetLineNewsBean) shadowOf(screen).getNextStartedActivity().getSerializableExtra("newsBean");
        assertEquals("积分说明", bean.getTITLE());
        assertTrue(bean.getHTTPURL().endsWith("/GridGuardServer/IntegralDesc/service/html/desc.html"));
    }

    /** Offline: a pull-up says so and stops loading, so the next pull-up, online again, loads the next page. */
    @Test
    public void offlinePullUpStopsSoTheNextPullLoads() {
        centerTab("13800000003");
        CoreActivity screen = open(R.id.rl_centerfrag_core_detail, CoreActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits for the first page before going offline, so the failed pull concerns the second
        // page.
        Screens.await(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        // StreetJobsTest.online toggles network availability for the app.
        StreetJobsTest.online(false);
        Screens.drag(screen.findViewById(R.id.xRefreshView), -2000);
        assertEquals("当前网络不可用，请检查您的网络", toast());
        StreetJobsTest.online(true);
        Screens.drag(screen.findViewById(R.id.xRefreshView), -2000);
        // More than 10 rows means the second online pull loaded a page after the failed one.
        Screens.await(() -> list.getAdapter().getItemCount() > 10);
    }

    /**
     * This user's rows from the integrals table in store order, matched by comparing userid values
     * as JSON elements.
     */
    private static List<JsonObject> awards(JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : Store.get().table("integrals")) {
            if (r.get("userid").equals(user.get("userid"))) {
                mine.add(r);
            }
        }
        return mine;
    }

    private SuggestActivity suggestScreen() {
        centerTab("13800000002");
        return open(R.id.rl_centerfrag_commit, SuggestActivity.class);
    }

    /** Taps the "+" tile (the grid's last item) and the dialog's choice, then answers the picker with the files. */
    private static void addPhotos(SuggestActivity screen, int choice, File... files) {
        RecyclerView grid = screen.findViewById(R.id.recyclerView_suggest);
        // The grid's last item is the "+" tile, so the tap always reaches it however many photos
        // are already added.
        click(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.app_iv_photo));
        click(dialogView(choice));
        pick(screen, files);
        // Idling lets the grid and counter update after the picker result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The newest suggestion row, or null when the table is empty or that row belongs to another
     * user; a submit that stored nothing for this user then fails on null.
     */
    private static JsonObject lastSuggestion(JsonObject user) {
        List<JsonObject> rows = Store.get().table("suggestions");
        JsonObject last = rows.isEmpty() ? null : rows.get(rows.size() - 1);
        return last != null && last.get("userid").equals(user.get("userid")) ? last : null;
    }

    @Test
    public void suggestionWithPhotosUploadsThemAndStoresTheirUrls() throws Exception {
        SuggestActivity screen = suggestScreen();
        JsonObject user = Store.get().find("users", "phone", "13800000002");
        ((EditText) screen.findViewById(R.id.edt_suggest_content)).setText("  路灯不亮  ");
        addPhotos(screen, R.id.tv_choosepicdialog_gallery, image("a.png", Color.GREEN), image("b.png", Color.YELLOW));
        // The camera choice is also answered through pick, as a result to the same screen.
        addPhotos(screen, R.id.tv_choosepicdialog_camera, image("c.png", Color.CYAN));
        // Counter reads photos added over the four allowed.
        assertEquals("3/4", ((TextView) screen.findViewById(R.id.tv_suggest_photonum)).getText().toString());
        RecyclerView grid = screen.findViewById(R.id.recyclerView_suggest);
        // Position 2 is c.png, the camera photo; tapping it opens an ACTION_VIEW preview of that
        // file.
        click(grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.app_iv_photo));
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertTrue(preview.getData().getPath().endsWith("c.png"));
        // Deleting position 0 removes a.png and drops the count to "2/4".
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.app_iv_delete));
        assertEquals("2/4", ((TextView) screen.findViewById(R.id.tv_suggest_photonum)).getText().toString());
        click(screen.findViewById(R.id.btn_suggest_submit));
        // Waits for the confirmation dialog that carries tv_dialog_suggest_sure, shown after the
        // submit finished.
        Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_suggest_sure) != null);
        JsonObject row = lastSuggestion(user);
        assertEquals("路灯不亮", row.get("sug_content").getAsString());
        // sug_img holds comma-separated URLs, one per remaining photo, so two here.
        String[] urls = row.get("sug_img").getAsString().split(",");
        assertEquals(2, urls.length);
        for (String u : urls) {
            // Each uploaded photo gets a numeric .png name under the upload files path.
            assertTrue(u, u.matches("http://upload\\.example:8185/GridGuardServer/files/\\d+\\.png"));
        }
        // Confirming the dialog finishes the suggestion screen.
        click(dialogView(R.id.tv_dialog_suggest_sure));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void suggestionSubmitIsEnabledByTwoCharactersOrAPhotoAndTextAloneGoesWithoutUpload() throws Exception {
        SuggestActivity screen = suggestScreen();
        JsonObject user = Store.get().find("users", "phone", "13800000002");
        EditText text = screen.findViewById(R.id.edt_suggest_content);
        View submit = screen.findViewById(R.id.btn_suggest_submit);
        int count = Store.get().table("suggestions").size();
        // The emoji is dropped by the field's input filter, leaving one character: "1/200".
        text.setText("好😀");
        assertEquals("好", text.getText().toString());
        assertEquals("1/200", ((TextView) screen.findViewById(R.id.tv_suggest_textnum)).getText().toString());
        // One character leaves the grey button; the tap that follows must store nothing, which the
        // count check below confirms.
        assertEquals(R.mipmap.bg_submit_button_gary, shadowOf(submit.getBackground()).getCreatedFromResId());
        click(submit);
        addPhotos(screen, R.id.tv_choosepicdialog_camera, image("d.png", Color.GRAY));
        RecyclerView grid = screen.findViewById(R.id.recyclerView_suggest);
        // A photo alone turns the button blue, even with only one character of text.
        assertEquals(R.mipmap.bg_submit_button_blue, shadowOf(submit.getBackground()).getCreatedFromResId());
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.app_iv_delete));
        // Deleting the only photo turns it grey again.
        assertEquals(R.mipmap.bg_submit_button_gary, shadowOf(submit.getBackground()).getCreatedFromResId());
        // Two characters turn it blue without any photo.
        text.setText("好的");
        assertEquals(R.mipmap.bg_submit_button_blue, shadowOf(submit.getBackground()).getCreatedFromResId());
        click(submit);
        Screens.await(() -> Store.get().table("suggestions").size() > count);
        // Exactly one new row: the earlier tap on the grey button added none.
        assertEquals(count + 1, Store.get().table("suggestions").size());
        JsonObject row = lastSuggestion(user);
        assertEquals("好的", row.get("sug_content").getAsString());
        // With no photos sug_img is stored empty, so text alone is submitted without uploads.
        assertEquals("", row.get("sug_img").getAsString());
    }

    @Test
    public void suggestionTakesAtMostFourPhotos() throws Exception {
        SuggestActivity screen = suggestScreen();
        File[] five = new File[5];
        for (int i = 0; i < 5; i++) {
            // Each file gets a different red shade, so all five differ.
            five[i] = image("p" + i + ".png", Color.rgb(i * 40, 0, 0));
        }
        // Five files in one pick, but only four are kept.
        addPhotos(screen, R.id.tv_choosepicdialog_gallery, five);
        RecyclerView grid = screen.findViewById(R.id.recyclerView_suggest);
        assertEquals("4/4", ((TextView) screen.findViewById(R.id.tv_suggest_photonum)).getText().toString());
        // Four items and no "+" tile while the grid is full.
        assertEquals(4, grid.getAdapter().getItemCount());
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.app_iv_delete));
        assertEquals("3/4", ((TextView) screen.findViewById(R.id.tv_suggest_photonum)).getText().toString());
        // After a delete the grid still has four items: three photos plus the "+" tile again.
        assertEquals(4, grid.getAdapter().getItemCount());
    }

    @Test
    public void clearCacheDeletesCacheAndSavedImages() throws Exception {
        centerTab("13800000002");
        // One file in the app cache and one in a myImage0 folder under public storage, the two
        // places the clean-up is expected to empty.
        File cached = new File(main.getCacheDir(), "img/x.jpg");
        File saved = new File(Environment.getExternalStoragePublicDirectory("").getAbsolutePath() + "/myImage0/y.jpg");
        for (File f : new File[]{cached, saved}) {
            f.getParentFile().mkdirs();
            assertTrue(f.createNewFile());
        }
        MediaRows media = new MediaRows();
        // Registers the fake provider under the "media" authority so the screen's media-row delete
        // reaches MediaRows.
        ShadowContentResolver.registerProviderInternal("media", media);
        click(main.findViewById(R.id.rl_centerfrag_clean));
        assertFalse(cached.exists());
        assertFalse(saved.exists());
        // The delete's where clause names the saved images' folder.
        assertTrue(media.deleted, media.deleted.contains(saved.getParent()));
        assertEquals("清理缓存成功", toast());
    }

    /** The device's media index (the system's provider): records which image rows are deleted. */
    static class MediaRows extends ContentProvider {
        /**
         * The where clause of the last delete call; null until one is made.
         */
        String deleted;

        @Override
        public int delete(Uri uri, String where, String[] args) {
            deleted = where;
            // Reports one row deleted; the other operations do nothing and return null or 0.
            return 1;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 0;
        }
    }

    /** Taps logout and confirms; returns the screen opened. */
    private Intent logout() {
        click(main.findViewById(R.id.tv_centerfrag_loginout));
        // The logout dialog's last two texts are the logout and cancel choices; each dialogTexts
        // call reads the latest dialog again.
        assertEquals(java.util.Arrays.asList("退出登录", "取消"), dialogTexts().subList(dialogTexts().size() - 2, dialogTexts().size()));
        click(dialogView(R.id.tv_loginoutdialog_loginout));
        // The login screen is taken from the intent Screens.settle returns for the main screen.
        Intent next = Screens.settle(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // login_from "1" marks the login screen as opened by logout.
        assertEquals("1", next.getStringExtra("login_from"));
        assertTrue(main.isFinishing());
        // Logout clears the local login flag and the token.
        assertFalse(UserPageConstant.getIslogin());
        assertEquals("", UserPageConstant.getToken());
        return next;
    }

    @Test
    public void logoutEndsTheTokenStopsPositionReportsAndOpensLogin() {
        centerTab("13800000002");
        // Captured before logout to check the server side no longer holds it.
        String token = UserPageConstant.getToken();
        Application app = RuntimeEnvironment.getApplication();
        // Drains stops recorded earlier so the next stopped service read is the one logout caused.
        while (shadowOf(app).getNextStoppedService() != null) {
            // earlier stops
        }
        logout();
        // No user row keeps the old token.
        assertNull(Store.get().find("users", "token", token));
        Intent stopped = shadowOf(app).getNextStoppedService();
        // Logout stops the position upload service.
        assertEquals(PointUploadService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void logoutClosesARunningPatrolWithItsReasonEvenWhenTheLoginHadEnded() {
        // Every media source reports a 100 ms duration and no preparation delay, so media played
        // when a patrol starts can be prepared in the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        centerTab("13800000002");
        click(main.findViewById(R.id.mLayoutEventManagement));
        click(main.findViewById(R.id.iv_help));
        // Starting a patrol sets a non-empty patrol id once it is running.
        click(main.findViewById(R.id.iv_end));
        Screens.await(() -> !AppPageConstant.getPatrolid().isEmpty());
        String patrolid = AppPageConstant.getPatrolid();
        click(main.findViewById(R.id.mLayoutGuardianCenter));
        // The token is removed from the user row, so the login has already ended on the server
        // when logout runs.
        Store.get().find("users", "phone", "13800000002").remove("token");
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStoppedService() != null) {
            // earlier stops
        }
        logout();
        // The local patrol id is cleared on logout.
        assertEquals("", AppPageConstant.getPatrolid());
        // The patrol record is closed locally with the logout reason as its end detail, an end
        // time, isupload "0" and isdefect "1".
        PollingBean patrol = PollingDbService.getInstance().loadPollingById(patrolid);
        assertEquals("退出登录", patrol.getEndDetail());
        assertEquals("0", patrol.getIsupload());
        assertFalse(patrol.getEndTime().isEmpty());
        assertEquals("1", patrol.getIsdefect());
        assertEquals(PointUploadService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
