package com.pridarix.community;

import android.content.Context;

import com.pridarix.community.greendao.DaoMaster;
import com.pridarix.community.greendao.DaoSession;
import com.pridarix.community.greendao.greendaohelper.MySQLiteOpenHelper;

import alvolin.it.com.baselib.base.dm.GlobalContext;

/**
 * The application: keeps the application context for code without one and opens the greenDAO
 * database once, through MySQLiteOpenHelper, so upgrades keep the cached and offline patrol rows.
 */
public class MainApplication extends GlobalContext {
    public static Context context;
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(this, "community.db", null);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
