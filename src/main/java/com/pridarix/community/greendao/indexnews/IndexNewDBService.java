/*
 * Caches the headline news list in the greenDAO IndexNewsBean table through one lazily created
 * shared instance. getInstance takes the DaoSession from MainApplication once, and the other
 * methods forward to the news DAO. insertListBean copies seven fields of each StreetLineNewsBean
 * into a new row with a null id, so it only appends; a caller replacing the cache, as
 * FragmentStreetHeadlines does, calls deleteAllNewsBean first.
 */
package com.pridarix.community.greendao.indexnews;

import com.pridarix.community.MainApplication;
import com.pridarix.community.greendao.DaoSession;
import com.pridarix.community.greendao.IndexNewsBeanDao;
import com.pridarix.community.headlines.model.StreetLineNewsBean;

import java.util.List;

public class IndexNewDBService {

    private static final String TAG = "IndexNewDBService";
    private static IndexNewDBService instance;
    private DaoSession mDaoSession;
    private IndexNewsBeanDao newsBeanDao;


    public static IndexNewDBService getInstance() {

        if (instance == null) {
            instance = new IndexNewDBService();
            instance.mDaoSession = MainApplication.getDaoSession();
            instance.newsBeanDao = instance.mDaoSession.getIndexNewsBeanDao();
        }
        return instance;
    }


    /**
     * readDataFromDB
     */
    public List<IndexNewsBean> loadAllNewsBean() {

        return newsBeanDao.loadAll();

    }

    /**
     * One row per list element; an empty list leaves the table as it was.
     */
    public void insertListBean(List<StreetLineNewsBean> list) {
        for (StreetLineNewsBean streetLineNewsBean : list) {

            // The null id lets the database assign the key, so the same news item inserted twice
            // is stored twice.
            IndexNewsBean indexNewsBean = new IndexNewsBean(null, streetLineNewsBean.getTHUMBNAIL(),
                    streetLineNewsBean.getHTMLPATH(), streetLineNewsBean.getTHUMBNAIL_TYPE(),
                    streetLineNewsBean.getTITLE(), streetLineNewsBean.getLADELTYPE(),
                    streetLineNewsBean.getVideoTime(), streetLineNewsBean.getHTTPURL());

            newsBeanDao.insert(indexNewsBean);
        }
    }


    /**
     * deleteAll
     */
    public void deleteAllNewsBean() {
        newsBeanDao.deleteAll();
    }
}
