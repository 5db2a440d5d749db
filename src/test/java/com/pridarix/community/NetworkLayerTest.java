/*
 * Checks the network presenters and the greenDAO polling service directly, without screens,
 * against the local server and its Store tables. Small view classes record what a presenter calls
 * back. Each test starts a request, waits until either a result or an error field is set, then
 * compares the result with the Store rows. Other tests cover the server's error codes, an
 * unreachable server, and a full insert-query-update-delete round trip of patrols and points
 * through the app's DAO session.
 */
package com.pridarix.community;

import com.google.gson.JsonObject;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.greendao.PollingBean.PollingBean;
import com.pridarix.community.greendao.PollingBean.PollingDbService;
import com.pridarix.community.greendao.PollingBean.PollingPointBean;
import com.pridarix.community.login.model.LoginBean;
import com.pridarix.community.login.presenter.MyLoginPresenter;
import com.pridarix.community.welcome.model.WelcomeBean;
import com.pridarix.community.welcome.presenter.WelcomeContract;
import com.pridarix.community.welcome.presenter.WelcomePresenter;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import alvolin.it.com.baselib.util.PreferUtils;
import gridguard.GridGuardServer;
import gridguard.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The network layer and greenDAO, through the first commit's presenters and DB services. */
public class NetworkLayerTest extends JobTest {

    /**
     * Reads the user row the server holds for this phone, so expected values come from the data
     * instead of being written into the test.
     */
    private static JsonObject seedUser(String phone) {
        return Store.get().find("users", "phone", phone);
    }

    @Test
    public void configStatusReachesViewParsed() {
        WelcomeView view = new WelcomeView();
        new WelcomePresenter(view).getConfigStatus();
        // Waiting for either field means a failure stops the wait too, so the next assert can
        // report it.
        Screens.await(() -> view.bean != null || view.error != null);
        assertNull(view.error);
        // The expected version comes from the first config row.
        assertEquals(Store.get().table("config").get(0).get("versionnum").getAsString(), view.bean.getVersionnum());
    }

    @Test
    public void loginWithIssuedCodeGivesUserFields() {
        JsonObject seeded = seedUser("13800000002");
        LoginBean bean = login("13800000002");
        assertEquals(seeded.get("userid").getAsString(), bean.getUserid());
        assertEquals("13800000002", bean.getPhone());
        assertEquals(seeded.get("username").getAsString(), bean.getUsername());
        assertEquals(seeded.get("usertype").getAsString(), bean.getUsertype());
        assertEquals(seeded.get("token").getAsString(), bean.getToken());
        // The sid comes from the config table, not from the user row.
        assertEquals(Store.get().table("config").get(0).get("sid").getAsString(), bean.getSid());
        assertEquals(bean.getToken(), UserPageConstant.getToken());
        // The login also fills the shared session values that later requests read.
        assertEquals("1002", UserPageConstant.getUserId());
    }

    @Test
    public void serverErrorCodesReachOnError() {
        LoginView view = new LoginView();
        MyLoginPresenter presenter = new MyLoginPresenter(view);
        presenter.getChptcha("13900000000");
        Screens.await(() -> view.codeSent || view.error != null);
        // A code request for this phone must end in onError with "102".
        assertEquals("102", view.error);

        // Clearing the error makes the next wait wait for the new answer instead of returning at
        // once.
        view.error = null;
        presenter.getChptcha("13800000003");
        Screens.await(() -> view.codeSent || view.error != null);
        String code = Store.get().find("smscodes", "phone", "13800000003").get("code").getAsString();
        // Shifts the issued code by one and keeps six digits: "123456" becomes "123457", and
        // "999999" wraps to "000000", so it can never match.
        String wrong = String.format("%06d", (Integer.parseInt(code) + 1) % 1000000);
        presenter.login("13800000003", wrong, PreferUtils.getString("RegistrationId", ""));
        Screens.await(() -> view.user != null || view.error != null);
        assertEquals("103", view.error);
        assertNull(view.user);
    }

    @Test
    public void unreachableServerReachesOnError() throws Exception {
        // The server is reached through its private static field: it is stopped with no delay and
        // the field is nulled so start() builds a new one.
        Field field = GridGuardServer.class.getDeclaredField("server");
        field.setAccessible(true);
        ((HttpServer) field.get(null)).stop(0);
        field.set(null, null);
        try {
            WelcomeView view = new WelcomeView();
            new WelcomePresenter(view).getConfigStatus();
            Screens.await(() -> view.bean != null || view.error != null);
            assertNull(view.bean);
            assertNotNull(view.error);
            // The error must be a real failure code, not the success code "0".
            assertNotEquals("0", view.error);
        } finally {
            // Restarting in finally keeps the server up for the tests that run after this one,
            // even if an assert fails.
            GridGuardServer.start();
        }
    }

    @Test
    public void pollingRoundTripOnApplicationSession() {
        PollingDbService db = PollingDbService.getInstance();
        db.insertPollingBean(new PollingBean(null, "P7", "A区", "50", "2024-05-01 08:00:00", "", "", "1002",
                "0", "0", "0"));
        db.insertPointBean(new PollingPointBean(null, "pt1", "30.1,120.1", "东门", "P7", "", "", "0", "", "", "1", "0"));
        db.insertPointBean(new PollingPointBean(null, "pt2", "30.2,120.2", "西门", "P7", "", "", "0", "", "", "1", "0"));

        assertEquals("A区", db.loadPollingById("P7").getPatrolarea());
        assertEquals(1, db.loadPollingByUserId("1002").size());
        // An open patrol is not yet listed among patrols to upload.
        assertTrue(db.getNotUploadPolling("1002").isEmpty());
        assertEquals(2, db.loadPointByIdUnFinish("P7").size());

        // Updating pt2 moves it from the unfinished to the finished list, leaving pt1 unfinished.
        db.updateBean("pt2", "西门外", "30.3,120.3", "2", "/x.jpg", "2024-05-01 08:10:00", "0");
        List<PollingPointBean> done = db.loadPointByIdFinish("P7");
        assertEquals(1, done.size());
        assertEquals("西门外", done.get(0).getClockaddr());
        // Both flag queries answer "1" once pt2 has been updated.
        assertEquals("1", db.regaxPointByIdIsRange("P7"));
        assertEquals("1", db.regaxPointByIdIsdefect("P7"));

        // Closing the patrol with an end detail puts it on the upload list.
        db.updatePollingBean("P7", "2024-05-01 09:00:00", "0", "1", "1", "漏打卡");
        assertEquals("漏打卡", db.getNotUploadPolling("1002").get(0).getEndDetail());
        // The count through the application's DAO session shows the service writes to that same
        // database.
        assertEquals(1, MainApplication.getDaoSession().getPollingBeanDao().count());

        // One delete removes the patrol row and its points.
        db.deleteAllPolling("P7");
        assertNull(db.loadPollingById("P7"));
        assertTrue(db.loadPointById("P7").isEmpty());
    }

    /**
     * Each callback stores its argument in a field the test polls; setPresenter does nothing.
     */
    static class WelcomeView implements WelcomeContract.View {
        WelcomeBean bean;
        String error;

        @Override
        public void setPresenter(WelcomeContract.Presenter presenter) {
        }

        @Override
        public void getSuccess(WelcomeBean welcomeBean) {
            bean = welcomeBean;
        }

        @Override
        public void onError(String error) {
            this.error = error;
        }
    }
}
