/*
 * Opens the app's greenDAO database and, on a schema version change, hands the upgrade to
 * MigrationHelper so that rows of the listed tables are carried across the rebuilt schema.
 */
package com.pridarix.community.greendao.greendaohelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.pridarix.community.greendao.DaoMaster;
import com.pridarix.community.greendao.IndexIconBeanDao;
import com.pridarix.community.greendao.IndexIconTypeBeanDao;
import com.pridarix.community.greendao.IndexNewsBeanDao;
import com.pridarix.community.greendao.PollingBeanDao;
import com.pridarix.community.greendao.PollingPointBeanDao;

import org.greenrobot.greendao.database.Database;

/**
 * 自定义DaoMaster.OpenHelper，升级时迁移数据库表
 */

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The listener gives MigrationHelper DaoMaster's drop and create steps. Only the DAO
        // classes passed after it have their data carried across, so a new entity's DAO must be
        // added to this list to keep its rows on upgrade.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
                    @Override
                    public void onCreateAllTables(Database db, boolean ifNotExists) {
                        DaoMaster.createAllTables(db, ifNotExists);
                    }

                    @Override
                    public void onDropAllTables(Database db, boolean ifExists) {
                        DaoMaster.dropAllTables(db, ifExists);
                    }
                },
                IndexIconBeanDao.class,
                IndexIconTypeBeanDao.class,
                IndexNewsBeanDao.class,
                PollingBeanDao.class,
                PollingPointBeanDao.class);
    }

}
