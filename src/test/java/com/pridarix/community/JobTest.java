package com.pridarix.community;

import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.community.calendar.CalendarConfig;
import com.pridarix.community.broadcast.NetBroadcastReceiver;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.greendao.PollingBean.PollingDbService;
import com.pridarix.community.greendao.history.SearchHistoryDBService;
import com.pridarix.community.greendao.indexicon.IndexIconDBService;
import com.pridarix.community.greendao.indexnews.IndexNewDBService;
import com.pridarix.community.jcameview.JCameraView;
import com.pridarix.community.login.model.CodeBean;
import com.pridarix.community.login.model.LoginBean;
import com.pridarix.community.login.presenter.MyLoginContract;
import com.pridarix.community.login.presenter.MyLoginPresenter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import alvolin.it.com.baselib.https.repository.datasource.DataSource;
import alvolin.it.com.baselib.util.PreferUtils;
import butterknife.internal.DebouncingOnClickListener;
import gridguard.Api;
import gridguard.Fail;
import gridguard.GridGuardServer;
import gridguard.Store;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the backend stand-in runs once per JVM (keep every job test in the default sandbox: a
 * different @Config/@GraphicsMode loads a second copy of the server whose Store is not the one answering), the
 * app's static singletons start empty in every test (Robolectric makes a new Application per test), and
 * login(phone) signs a seeded user in through the app's own presenter.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    @BeforeClass
    public static void startServer() {
        GridGuardServer.start();
    }

    @Before
    public void resetStatics() throws Exception {
        for (Class<?> c : new Class<?>[]{PollingDbService.class, IndexIconDBService.class, IndexNewDBService.class,
                SearchHistoryDBService.class, CalendarConfig.class}) {
            setStatic(c, "instance", null);
        }
        setStatic(EventBus.class, "defaultInstance", null);
        NetBroadcastReceiver.evevt = null;
        JCameraView.bitmapList.clear();
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // as on a device, the public storage dir "" is the external storage root (FileProvider's external-path); the
        // provider caches its roots, and every test has its own temporary dirs
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        setStatic(FileProvider.class, "sCache", new HashMap<>());
    }

    /** Lets the app's requests still in flight answer within this test, so none lands in the next one. */
    @After
    public void drainNetwork() throws Exception {
        drain();
    }

    private static void drain() throws Exception {
        Field f = DataSource.class.getDeclaredField("network");
        f.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) f.get(null);
        Screens.await(() -> pool.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs body, and lets the requests it sent be answered, while the server answers path with a failure code. */
    protected static void failing(String path, Runnable body) throws Exception {
        answering(path, api -> call -> {
            throw new Fail("500", "服务器繁忙");
        }, body);
    }

    /** Runs body while the server holds back its answers on path, then lets them go out and be handled. */
    protected static void answeredAfter(String path, Runnable body) throws Exception {
        CountDownLatch held = new CountDownLatch(1);
        answering(path, api -> call -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return api.handle(call);
        }, () -> {
            try {
                body.run();
            } finally {
                held.countDown();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void answering(String path, Function<Api, Api> replace, Runnable body) throws Exception {
        Field f = GridGuardServer.class.getDeclaredField("APIS");
        f.setAccessible(true);
        Map<String, Api> apis = (Map<String, Api>) f.get(null);
        AtomicInteger calls = new AtomicInteger();
        Api api = apis.get(path);
        Api replacement = replace.apply(api);
        apis.put(path, call -> {
            calls.incrementAndGet();
            return replacement.handle(call);
        });
        try {
            body.run();
            Screens.await(() -> calls.get() > 0);
            drain();
        } finally {
            apis.put(path, api);
        }
    }

    static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Requests a code for the phone, logs in with the code the server issued and stores the user as LoginActivity does. */
    protected LoginBean login(String phone) {
        LoginView view = new LoginView();
        MyLoginPresenter presenter = new MyLoginPresenter(view);
        presenter.getChptcha(phone);
        Screens.await(() -> view.codeSent || view.error != null);
        assertNull("code request", view.error);
        String code = Store.get().find("smscodes", "phone", phone).get("code").getAsString();
        presenter.login(phone, code, PreferUtils.getString("RegistrationId", ""));
        Screens.await(() -> view.user != null || view.error != null);
        assertNull("login", view.error);
        LoginBean bean = view.user;
        UserPageConstant.setIslogin(true);
        UserPageConstant.setUserId(bean.getUserid());
        UserPageConstant.setUserPic(bean.getUserimg());
        UserPageConstant.setToken(bean.getToken());
        UserPageConstant.setUserName(bean.getUsername());
        UserPageConstant.setPhone(bean.getPhone());
        UserPageConstant.setUsertype(bean.getUsertype());
        if (bean.getSid() != null && !bean.getSid().equals("")) {
            PreferUtils.put("Sid", bean.getSid());
        }
        return bean;
    }

    /** Records what MyLoginPresenter hands its view. */
    static class LoginView implements MyLoginContract.View {
        boolean codeSent;
        LoginBean user;
        String error;

        @Override
        public void setPresenter(MyLoginContract.Presenter presenter) {
        }

        @Override
        public void getCodeUccess(CodeBean bean) {
            codeSent = true;
        }

        @Override
        public void onError(String errorcode) {
            error = errorcode;
        }

        @Override
        public void loginSuccess(LoginBean bean) {
            user = bean;
        }
    }
}
