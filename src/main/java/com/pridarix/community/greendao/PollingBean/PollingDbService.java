/*
 * Wraps the greenDAO patrol tables behind one shared, lazily built instance: getInstance takes the
 * DaoSession from MainApplication and caches both DAOs, and every query and update here goes
 * through them. PollingBean rows hold one patrol per patrolid, and PollingPointBean rows hold its
 * checkpoints, linked only by that shared patrolid string. Status columns are compared as string
 * flags ("0"/"1" for upload, "0"/"1"/"2" for clock status). The three regax methods fold the
 * per-point flags into single "0"/"1" values of the kind updatePollingBean stores on the patrol
 * row.
 */
package com.pridarix.community.greendao.PollingBean;

import com.pridarix.community.MainApplication;
import com.pridarix.community.greendao.DaoSession;
import com.pridarix.community.greendao.PollingBeanDao;
import com.pridarix.community.greendao.PollingPointBeanDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PollingDbService {
    private final static String TAG = PollingDbService.class.getSimpleName();

    private DaoSession mDaoSession;
    private PollingBeanDao pollingBeanDao;
    private PollingPointBeanDao pollingPointBeanDao;

    private static PollingDbService instance;

    /**
     * Builds the instance on the first call and wires its DAOs from the application's DaoSession,
     * so MainApplication must have set up that session before this runs; later calls reuse the
     * same DAOs.
     */
    public static PollingDbService getInstance() {
        if (instance == null) {
            instance = new PollingDbService();
            instance.mDaoSession = MainApplication.getDaoSession();
            instance.pollingBeanDao = instance.mDaoSession.getPollingBeanDao();
            instance.pollingPointBeanDao = instance.mDaoSession.getPollingPointBeanDao();
        }
        return instance;
    }

    /**
     * 根据用户id查询出所有巡更记录
     */
    public List<PollingBean> loadPollingByUserId(String userId) {
        // An empty list, not null, comes back when the user has no rows.
        List<PollingBean> list = pollingBeanDao.queryBuilder()
                .where(PollingBeanDao.Properties.UserId.eq(userId))
                .list();
        return list;
    }

    /**
     * 根据用户id查询出已结束的巡更记录，按开始时间排序
     */
    public List<PollingBean> getNotUploadPolling(String userId) {
        // Filters on user and endTime alone and never looks at isupload. Rows whose endTime equals
        // the empty string (unfinished patrols) drop out, and because SQL treats a comparison with
        // NULL as unknown, rows with a null endTime are excluded too. Ordering compares the
        // starttime strings as text.
        List<PollingBean> list = pollingBeanDao.queryBuilder()
                .where(PollingBeanDao.Properties.UserId.eq(userId),
                        PollingBeanDao.Properties.EndTime.notEq(""))
                .orderAsc(PollingBeanDao.Properties.Starttime)
                .list();
        return list;
    }

    /**
     * 根据巡更id查询出单条巡更记录
     */
    public PollingBean loadPollingById(String patrolId) {
        // unique() returns null when no patrol has this id and throws if more than one row shares
        // it, so patrolid is expected to be unique in the table.
        PollingBean pollingBean = pollingBeanDao.queryBuilder()
                .where(PollingBeanDao.Properties.Patrolid.eq(patrolId))
                .unique();
        return pollingBean;
    }

    /**
     * 根据巡更ID未上传的巡逻点
     */
    public List<PollingPointBean> getNotUploadPointById(String patrolId) {
        // Only points flagged exactly "0" match; a point whose isupload is null is not counted as
        // pending.
        List<PollingPointBean> pollingPointBeanList = pollingPointBeanDao.queryBuilder()
                .where(PollingPointBeanDao.Properties.Patrolid.eq(patrolId),
                        PollingPointBeanDao.Properties.Isupload.eq("0"))
                .list();
        return pollingPointBeanList;
    }

    /**
     * 根据巡更ID查询出巡更下所有巡更点
     */
    public List<PollingPointBean> loadPointById(String patrolId) {
        List<PollingPointBean> pollingPointBeanList = pollingPointBeanDao.queryBuilder()
                .where(PollingPointBeanDao.Properties.Patrolid.eq(patrolId))
                .list();
        return pollingPointBeanList;
    }

    /**
     * 根据巡更ID查询出巡更下巡更员已经完成的巡更点
     */
    public List<PollingPointBean> loadPointByIdFinish(String patrolId) {
        QueryBuilder<PollingPointBean> builder = pollingPointBeanDao.queryBuilder();
        // where() joins its conditions with AND, so builder.or is needed to accept status 1 or 2
        // within this patrol; points at status 0 are left out.
        builder.where(PollingPointBeanDao.Properties.Patrolid.eq(patrolId),
                builder.or(PollingPointBeanDao.Properties.Clockstatus.eq("1"),
                        PollingPointBeanDao.Properties.Clockstatus.eq("2"))
        );

        // Sorted by clocktime as text, which gives clock order only when the time strings sort
        // that way.
        List<PollingPointBean> pollingPointBeanList = builder
                .orderAsc(PollingPointBeanDao.Properties.Clocktime)
                .list();
        return pollingPointBeanList;
    }

    /**
     * 根据巡更ID查询出巡更下巡更员未完成的巡更点
     */
    public List<PollingPointBean> loadPointByIdUnFinish(String patrolId) {
        QueryBuilder<PollingPointBean> queryBuilder = pollingPointBeanDao.queryBuilder();
        List<PollingPointBean> pollingPointBeanList = queryBuilder.where(
                PollingPointBeanDao.Properties.Patrolid.eq(patrolId),
                PollingPointBeanDao.Properties.Clockstatus.eq("0")
        ).list();
        return pollingPointBeanList;
    }

    /**
     * 根据巡更点id修改其打卡的地址、经纬度、状态
     */
    public void updateBean(String poiLId, String clockAddr, String clockGPS,
                           String clockState, String imgPath, String currentTimeString, String isUpload) {
        // Looks up the point by pointid across all patrols and edits only the first match; any
        // other rows with the same pointid stay unchanged.
        List<PollingPointBean> pointBeanList = pollingPointBeanDao.queryBuilder()
                .where(PollingPointBeanDao.Properties.Pointid.eq(poiLId)).list();
        // When no point matches, nothing is written and the caller gets no signal.
        if (pointBeanList == null || (pointBeanList != null && pointBeanList.size() == 0))
            return;
        PollingPointBean pointBean = pointBeanList.get(0);
        pointBean.setClockaddr(clockAddr);
        pointBean.setClockgps(clockGPS);
        pointBean.setClockstatus(clockState);
        pointBean.setImgPath(imgPath);
        pointBean.setClocktime(currentTimeString);
        pointBean.setIsupload(isUpload);
        // update() writes by the primary key id, which the loaded entity already carries.
        pollingPointBeanDao.update(pointBean);
    }

    /**
     * 根据巡更点id修改其上传标识
     */
    public void updatePoint(String poiLId, String isUpload) {
        List<PollingPointBean> pointBeanList = pollingPointBeanDao.queryBuilder()
                .where(PollingPointBeanDao.Properties.Pointid.eq(poiLId)).list();
        if (pointBeanList == null || (pointBeanList != null && pointBeanList.size() == 0))
            return;
        PollingPointBean pointBean = pointBeanList.get(0);
        pointBean.setIsupload(isUpload);
        pollingPointBeanDao.update(pointBean);
    }

    /**
     * 增加巡更记录
     */
    public void insertPollingBean(PollingBean pollingBean) {
        // insertOrReplace overwrites the row with the same id. A bean with a null id gets a new
        // row, so inserting the same patrolid twice creates two rows, and later unique() lookups
        // on that id then throw.
        pollingBeanDao.insertOrReplace(pollingBean);
    }

    /**
     * 修改巡更记录状态
     */
    public void updatePollingBean(String patrolId, String pollingEnd, String isUpload, String isDefect, String isRange, String endDetail) {
        // All five status fields are overwritten together, so callers must pass the current value
        // for any field they do not mean to change.
        PollingBean bean = pollingBeanDao.queryBuilder()
                .where(PollingBeanDao.Properties.Patrolid.eq(patrolId))
                .unique();
        if (bean == null)
            return;
        bean.setEndTime(pollingEnd);
        bean.setIsupload(isUpload);
        bean.setIsdefect(isDefect);
        bean.setIsrange(isRange);
        bean.setEndDetail(endDetail);
        pollingBeanDao.update(bean);
    }

    /**
     * 新增巡更点
     */
    public void insertPointBean(PollingPointBean pollingBean) {
        pollingPointBeanDao.insertOrReplace(pollingBean);
    }

    /**
     * 删除整个巡更
     */
    public void deleteAllPolling(String patrolId) {
        // Points are deleted one by one before the patrol row. If no patrol matches the id, its
        // points are left in place even though they were loaded.
        PollingBean pollingBean = pollingBeanDao.queryBuilder()
                .where(PollingBeanDao.Properties.Patrolid.eq(patrolId))
                .unique();
        List<PollingPointBean> pollingPointBeanList = loadPointById(patrolId);
        if (pollingBean == null)
            return;
        if (pollingPointBeanList.size() != 0) {
            for (PollingPointBean pollingPointBean : pollingPointBeanList) {
                pollingPointBeanDao.delete(pollingPointBean);
            }
        }
        pollingBeanDao.delete(pollingBean);
    }

    /**
     * 查询是否有越界打卡记录
     */
    public String regaxPointByIdIsRange(String patrolId) {
        QueryBuilder<PollingPointBean> queryBuilder = pollingPointBeanDao.queryBuilder();
        List<PollingPointBean> pollingPointBeanList = queryBuilder.where(
                PollingPointBeanDao.Properties.Patrolid.eq(patrolId),
                PollingPointBeanDao.Properties.Clockstatus.eq("2")
        ).list();

        // Returns "1" if at least one point of the patrol was clocked out of range (status 2),
        // else "0"; for example, statuses 1, 2 and 0 give "1".
        if (pollingPointBeanList != null && pollingPointBeanList.size() > 0)
            return "1";
        else
            return "0";
    }

    /**
     * 查询是否有未上传记录
     */
    public String regaxPointByIdIsUpload(String patrolId) {
        QueryBuilder<PollingPointBean> queryBuilder = pollingPointBeanDao.queryBuilder();
        List<PollingPointBean> pollingPointBeanList = queryBuilder.where(
                PollingPointBeanDao.Properties.Patrolid.eq(patrolId),
                PollingPointBeanDao.Properties.Isupload.eq("0")
        ).list();

        // The polarity is reversed from the sibling checks: "0" means some point still has
        // isupload "0", and "1" means none do; for example, points flagged "1" and "0" give "0".
        if (pollingPointBeanList != null && pollingPointBeanList.size() > 0)
            return "0";
        else
            return "1";
    }

    /**
     * 查询是否有漏打卡记录
     */
    public String regaxPointByIdIsdefect(String patrolId) {
        QueryBuilder<PollingPointBean> queryBuilder = pollingPointBeanDao.queryBuilder();
        List<PollingPointBean> unFinishList = queryBuilder.where(
                PollingPointBeanDao.Properties.Patrolid.eq(patrolId),
                PollingPointBeanDao.Properties.Clockstatus.eq("0")
        ).list();

        // Any point still at status 0 marks a missed clock and returns "1"; a patrol id with no
        // points at all returns "0".
        if (unFinishList != null && unFinishList.size() > 0)
            return "1";
        else
            return "0";
    }
}
