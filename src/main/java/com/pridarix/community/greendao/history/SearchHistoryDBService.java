/*
 * Keeps search-history rows in the app's greenDAO database behind one lazily created shared
 * instance. getInstance takes the DaoSession from MainApplication on its first call and caches the
 * history DAO, and every other method forwards to that DAO. Inserts copy only the HOMENAME value
 * into a new bean with a null id, so the database assigns a fresh key and inserting a name already
 * stored adds another row rather than updating it.
 */
package com.pridarix.community.greendao.history;

import com.pridarix.community.MainApplication;
import com.pridarix.community.greendao.DaoSession;
import com.pridarix.community.greendao.SearchHistoryBeanDao;

import java.util.List;

public class SearchHistoryDBService {

    private static final String TAG = "SearchHistoryDBService";
    private static SearchHistoryDBService instance;
    private DaoSession mDaoSession;
    private SearchHistoryBeanDao searchBeanDao;


    /**
     * The fields are filled in right after construction and only on the first call; later calls
     * return the same object with the same DAO.
     */
    public static SearchHistoryDBService getInstance() {

        if (instance == null) {
            instance = new SearchHistoryDBService();
            instance.mDaoSession = MainApplication.getDaoSession();
            instance.searchBeanDao = instance.mDaoSession.getSearchHistoryBeanDao();
        }
        return instance;
    }


    /**
     * readDataFromDB
     */
    public List<SearchHistoryBean> loadAllNewsBean() {

        return searchBeanDao.loadAll();

    }

    /**
     * Each element becomes one new row; an empty list writes nothing, and names are not checked
     * for duplicates.
     */
    public void insertHistoryListBean(List<SearchHistoryBean> list) {
        for (SearchHistoryBean searchHistoryBean : list) {
            SearchHistoryBean item = new SearchHistoryBean(null, searchHistoryBean.getHOMENAME());
            searchBeanDao.insert(item);
        }
    }


    public void insertHistoryBean(SearchHistoryBean bean) {
        SearchHistoryBean model = new SearchHistoryBean(null, bean.getHOMENAME());
        searchBeanDao.insert(model);
    }

    /**
     * deleteAll
     */
    public void deleteAllHistoryBean() {
        searchBeanDao.deleteAll();
    }

    /**
     * Deletes by the bean's id, so it needs a bean read back from the database; the insert methods
     * store copies, leaving the caller's bean without an id.
     */
    public void deleteOneHistoryBean(SearchHistoryBean bean) {
        searchBeanDao.delete(bean);
    }


}
