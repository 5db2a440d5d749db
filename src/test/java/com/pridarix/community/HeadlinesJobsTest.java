/*
 * Exercises the headlines tab and the news detail screen under Robolectric, checking what is shown
 * against the Store's news table and the local IndexNewDBService cache. headlines logs a user in,
 * turns off the first-run help and switches to the tab; rows, list and rowLayout read its
 * RecyclerView. The list tests scroll, pull and go offline to check paging and that the cache
 * keeps only the first page of 10 titles. The detail tests build NewsDetailActivity from a bean,
 * find its WebView by position and follow the share hand-off through ShareActivity.
 */
package com.pridarix.community;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.community.sharelib.ShareActivity;
import com.google.common.io.ByteStreams;
import com.google.gson.JsonObject;
import com.pridarix.community.greendao.indexnews.IndexNewDBService;
import com.pridarix.community.greendao.indexnews.IndexNewsBean;
import com.pridarix.community.headlines.adapter.StreetNewsAdapter;
import com.pridarix.community.headlines.model.StreetLineNewsBean;
import com.pridarix.community.headlines.ui.NewsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import alvolin.it.com.baselib.util.PreferUtils;
import gridguard.Store;
import gridguard.Upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The headlines tab and the web detail with share. */
public class HeadlinesJobsTest extends JobTest {

    private MainActivity headlines(String phone) {
        login(phone);
        // With isFirstHomeHelp false no help overlay is shown, so no iv_help taps are needed here.
        PreferUtils.put("isFirstHomeHelp", false);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.mLayoutStreetHeadlines).performClick();
        return a;
    }

    private static RecyclerView list(MainActivity a) {
        return a.findViewById(R.id.streetnews_recycler);
    }

    private static int rows(MainActivity a) {
        RecyclerView r = list(a);
        // Returns -1 while the list or its adapter does not exist yet, so await conditions can
        // poll before the tab has built its list.
        return r == null || r.getAdapter() == null ? -1 : r.getAdapter().getItemCount();
    }

    private static List<String> seedTitles(int from, int to) {
        List<String> out = new ArrayList<>();
        // subList's end is exclusive: seedTitles(0, 10) gives the first 10 seeded titles in store
        // order.
        for (JsonObject r : Store.get().table("news").subList(from, to)) {
            out.add(r.get("TITLE").getAsString());
        }
        return out;
    }

    private static List<String> cachedTitles() {
        List<String> out = new ArrayList<>();
        for (IndexNewsBean b : IndexNewDBService.getInstance().loadAllNewsBean()) {
            out.add(b.getTITLE());
        }
        return out;
    }

    /**
     * Every string field is set so none is null; HTMLPATH points at a server page.
     */
    private static StreetLineNewsBean bean(String title, String type, String video) {
        StreetLineNewsBean b = new StreetLineNewsBean();
        b.setTITLE(title);
        b.setTHUMBNAIL_TYPE(type);
        b.setVideoTime(video);
        b.setLADELTYPE("");
        b.setTHUMBNAIL("");
        b.setHTTPURL("");
        b.setHTMLPATH("http://server.example:8185/GridGuardServer/content/page/5001.html");
        return b;
    }

    /** The layout of the row at the position: the id of its title view. */
    private static int rowLayout(RecyclerView r, int position) {
        View row = r.findViewHolderForAdapterPosition(position).itemView;
        // A row's layout is told apart by which title view it contains; 0 means none matched.
        for (int id : new int[]{R.id.tv_item_small_title, R.id.tv_item_big_title, R.id.tv_item_video_title}) {
            if (row.findViewById(id) != null) {
                return id;
            }
        }
        return 0;
    }

    // ---- headlines list ----

    @Test
    public void pagesLoadMoreRefreshAwardAndRowOpensDetail() {
        // This user's award rows are removed first, so the await below passes only on a row added
        // by this visit.
        Store.get().table("integrals").removeIf(r -> "1002".equals(r.get("userid").getAsString()));
        MainActivity a = headlines("13800000002");
        Screens.await(() -> rows(a) == 10);
        // After the first page the cache holds exactly those 10 titles.
        assertEquals(seedTitles(0, 10), cachedTitles());
        Screens.await(() -> Store.get().table("integrals").size() > 0
                && "1002".equals(Store.get().table("integrals").get(Store.get().table("integrals").size() - 1).get("userid").getAsString()));
        RecyclerView r = list(a);
        int total = Store.get().table("news").size();
        // Scrolling to the end loads further pages until every seeded row is listed.
        r.scrollBy(0, 100000);
        Screens.await(() -> rows(a) == total);
        // Later pages do not change the cache.
        assertEquals(seedTitles(0, 10), cachedTitles());

        r.scrollToPosition(0);
        Screens.await(() -> !r.canScrollVertically(-1));
        // A downward drag from the top refreshes the list back to the first page.
        Screens.drag(a.findViewById(R.id.streetnews_refresh), 2000);
        Screens.await(() -> rows(a) == 10);
        assertEquals(seedTitles(0, 10), cachedTitles());

        // Row 1 opens the detail screen with the second seeded title as its bean.
        r.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(seedTitles(1, 2).get(0), ((StreetLineNewsBean) next.getSerializableExtra("newsBean")).getTITLE());
    }

    /** Offline: a pull-down shows the cached first page, so the next load-more online appends page 2 once. */
    @Test
    public void offlinePullDownShowsFirstPageSoLoadMoreAppendsOnce() {
        MainActivity a = headlines("13800000002");
        Screens.await(() -> rows(a) == 10);
        RecyclerView r = list(a);
        int total = Store.get().table("news").size();
        r.scrollBy(0, 100000);
        Screens.await(() -> rows(a) == total);
        r.scrollToPosition(0);
        Screens.await(() -> !r.canScrollVertically(-1));
        StreetJobsTest.online(false);
        Screens.drag(a.findViewById(R.id.streetnews_refresh), 2000);
        // Offline, the refresh still shows the 10 cached rows.
        Screens.await(() -> rows(a) == 10);
        StreetJobsTest.online(true);
        r.scrollBy(0, 100000);
        // Reaching exactly total, not more, shows the next page was appended once after the
        // offline refresh.
        Screens.await(() -> rows(a) == total);
    }

    /** Row layout by THUMBNAIL_TYPE: "0" small, "1" big, "1" with a video time video, anything else small (from the cache, offline). */
    @Test
    public void rowTypeByThumbnailFromCacheOffline() {
        login("13800000002");
        // Four cached beans: type "0", "1", "1" with a video time, and "2".
        IndexNewDBService.getInstance().insertListBean(Arrays.asList(bean("甲", "0", ""), bean("乙", "1", ""),
                bean("丙", "1", "03:20"), bean("丁", "2", "")));
        // Offline, the tab can only show the cached rows.
        StreetJobsTest.online(false);
        PreferUtils.put("isFirstHomeHelp", false);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.mLayoutStreetHeadlines).performClick();
        Screens.await(() -> rows(a) == 4 && list(a).findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.VISIBLE, list(a).getVisibility());
        RecyclerView.Adapter<?> rows = list(a).getAdapter();
        assertEquals(Arrays.asList(StreetNewsAdapter.TYPE_SMALL_IMAGE, StreetNewsAdapter.TYPE_BIG_IMAGE, StreetNewsAdapter.TYPE_FULL_VIDEO,
                StreetNewsAdapter.TYPE_SMALL_IMAGE), Arrays.asList(rows.getItemViewType(0), rows.getItemViewType(1),
                rows.getItemViewType(2), rows.getItemViewType(3)));
        assertEquals(R.id.tv_item_small_title, rowLayout(list(a), 0));
        // The first row shows the first cached title.
        assertEquals("甲", StreetJobsTest.texts(list(a)).get(0));
    }

    /** Offline with nothing cached: the network error view. */
    @Test
    public void offlineWithoutCacheShowsNetworkError() {
        login("13800000002");
        StreetJobsTest.online(false);
        PreferUtils.put("isFirstHomeHelp", false);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.mLayoutStreetHeadlines).performClick();
        // With no cache and no network the error view is shown and the list is hidden.
        Screens.await(() -> a.findViewById(R.id.iv_ful) != null && a.findViewById(R.id.iv_ful).getVisibility() == View.VISIBLE);
        assertEquals("网络出现问题，请稍后再试", ((TextView) a.findViewById(R.id.tv_ful)).getText().toString());
        assertEquals(View.GONE, list(a).getVisibility());
    }

    // ---- web detail ----

    private static NewsDetailActivity detail(StreetLineNewsBean bean) {
        return Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent().putExtra("newsBean", bean)).setup().get();
    }

    private static WebView web(NewsDetailActivity a) {
        // The WebView is reached by position: the first child of the first child of ll_newsdetail.
        return (WebView) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.ll_newsdetail)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void detailLoadsPageWithUserBackGoesBackShareHandsOn() throws Exception {
        login("13800000002");
        JsonObject news = Store.get().table("news").get(3);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Constructor<Upload> upload = Upload.class.getDeclaredConstructor(String.class, byte[].class);
        upload.setAccessible(true);
        // The thumbnail becomes a stored 4 by 4 PNG, so the shared stream can be compared byte for
        // byte below.
        news.addProperty("THUMBNAIL", Store.get().saveUpload(upload.newInstance("t.png", png.toByteArray())));
        StreetLineNewsBean bean = bean(news.get("TITLE").getAsString(), "0", "");
        bean.setHTMLPATH(news.get("HTMLPATH").getAsString());
        bean.setTHUMBNAIL(news.get("THUMBNAIL").getAsString());
        NewsDetailActivity a = detail(bean);
        WebView w = web(a);
        // The page is loaded with the logged-in user's id appended as userId.
        String page = news.get("HTMLPATH").getAsString() + "?userId=1002";
        assertEquals(page, shadowOf(w).getLastLoadedUrl());
        // Two history entries let the back key go back inside the page instead of closing the
        // screen.
        shadowOf(w).pushEntryToHistory(page); // the engine's history: the page, then a link followed in it
        shadowOf(w).pushEntryToHistory("http://server.example:8185/GridGuardServer/content/page/5005.html");
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Back with history calls goBack once, returns true and leaves the screen open.
        assertEquals(1, shadowOf(w).getGoBackInvocations());
        assertEquals(page, w.getOriginalUrl());
        assertFalse(a.isFinishing());

        a.findViewById(R.id.iv_right).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareActivity s = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        // Screens.settle returns the chooser started once the thumbnail was fetched.
        Intent chooser = Screens.settle(s); // after the thumbnail was fetched
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(bean.getTITLE(), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the title, a newline, then the HTML path.
        assertEquals(bean.getTITLE() + "\n" + bean.getHTMLPATH(), send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("image/*", send.getType());
        // The read grant lets the chosen app open the image URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream holds the same bytes as the uploaded thumbnail.
        assertArrayEquals(png.toByteArray(), ByteStreams.toByteArray(s.getContentResolver().openInputStream(stream)));
        assertTrue(s.isFinishing());
    }

    /** No share icon on the agreement and points-help pages; an HTTP URL wins over the HTML path. */
    @Test
    public void agreementAndPointsHelpHaveNoShareAndHttpUrlWins() {
        login("13800000002");
        // Both titles are checked with an HTTP URL set; the share icon is hidden and the HTTP URL,
        // not the HTML path, is loaded with userId appended.
        for (String title : new String[]{"用户协议", "积分说明"}) {
            StreetLineNewsBean b = bean(title, "0", "");
            b.setHTTPURL("http://agreement.example:8185/GridGuardServer/serviceAgree/service/008/android.html");
            NewsDetailActivity a = detail(b);
            assertFalse(a.findViewById(R.id.iv_right).isShown());
            assertEquals(b.getHTTPURL() + "?userId=1002", shadowOf(web(a)).getLastLoadedUrl());
        }
    }
}
