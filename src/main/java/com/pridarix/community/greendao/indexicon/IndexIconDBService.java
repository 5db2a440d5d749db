/*
 * Stores the home screen's icon types, icons and banners in three greenDAO tables, reached through
 * one lazily created shared instance. getInstance takes the DaoSession from MainApplication once
 * and caches one DAO per table, and each method forwards to one of them. Icons link to their type
 * only through the string typeId, which searchIconBeanByTypeId filters on. Types carry a unique
 * typeId, so insertTypeBean with a typeId already stored is rejected by that constraint instead of
 * replacing the row, while icons and banners go through insertOrReplace keyed on id.
 */
package com.pridarix.community.greendao.indexicon;

import com.pridarix.community.MainApplication;
import com.pridarix.community.greendao.BannerBeanDao;
import com.pridarix.community.greendao.DaoSession;
import com.pridarix.community.greendao.IndexIconBeanDao;
import com.pridarix.community.greendao.IndexIconTypeBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class IndexIconDBService {
    private static final String TAG = "IndexIconDBService";
    private static IndexIconDBService instance;
    private DaoSession mDaoSession;
    private IndexIconBeanDao iconBeanDao;
    private IndexIconTypeBeanDao typeBeanDao;
    private BannerBeanDao bannerBeanDao;

    /**
     * All three DAOs come from the same session, fetched on the first call only.
     */
    public static IndexIconDBService getInstance() {

        if (instance == null) {
            instance = new IndexIconDBService();
            instance.mDaoSession = MainApplication.getDaoSession();

            instance.iconBeanDao = instance.mDaoSession.getIndexIconBeanDao();
            instance.typeBeanDao = instance.mDaoSession.getIndexIconTypeBeanDao();
            instance.bannerBeanDao = instance.mDaoSession.getBannerBeanDao();
        }
        return instance;
    }

    /**
     * 加载数据库中的所有类型
     */
    public List<IndexIconTypeBean> loadAllTypeBean() {

        return typeBeanDao.loadAll();

    }

    /**
     * deleteAll
     */
    public void deleteAllTypeBean() {
        typeBeanDao.deleteAll();
    }

    /**
     * 插入一条数据
     *
     * @param bean
     */
    public long insertTypeBean(IndexIconTypeBean bean) {
        // Returns the row id SQLite assigned, which greenDAO also writes back into the bean's id.
        return typeBeanDao.insert(bean);

    }


    /**
     * 加载数据库中的所有图标
     */
    public List<IndexIconBean> loadAllIconBean() {

        return iconBeanDao.loadAll();

    }

    /**
     * deleteAll
     */
    public void deleteAllIconBean() {
        iconBeanDao.deleteAll();
    }

    /**
     * 插入一条数据
     *
     * @param bean
     */
    public long insertIconBean(IndexIconBean bean) {
        // A row with the same id is replaced, not duplicated. The return value is always 0,
        // whatever row was written.
        iconBeanDao.insertOrReplace(bean);
        return 0;
    }

    /**
     * Matches typeId exactly; returns an empty list when no icon has that typeId.
     */
    public List<IndexIconBean> searchIconBeanByTypeId(String typeId) {

        QueryBuilder<IndexIconBean> qb = iconBeanDao.queryBuilder();
        qb.where(IndexIconBeanDao.Properties.TypeId.eq(typeId));
        return qb.list();
    }

    public List<BannerBean> loadAllBanner() {
        return bannerBeanDao.loadAll();
    }

    /**
     * A bean with a null id gets a new row, one whose id already exists overwrites that row; pair
     * with deleteAllBanner to swap the whole set.
     */
    public void insertAllBanner(List<BannerBean> list) {
        for (BannerBean bean : list) {
            bannerBeanDao.insertOrReplace(bean);
        }
    }

    /**
     * deleteAll
     */
    public void deleteAllBanner() {
        bannerBeanDao.deleteAll();
    }

}
