/*
 * Lists the server endpoints the app calls. Most of them append a path to BASE_URL, so changing
 * the base address moves every derived endpoint together. The static final ones are compile-time
 * constants, which Java inlines into the classes that use them, so a changed value only takes
 * effect in callers once they are recompiled. Common_dict, Common_check_version, Common_tt and
 * H5_URL are not final, so they can be reassigned at runtime. H5_URL ends in "type=", so callers
 * append the type value.
 */
package com.pridarix.community.constants;

/**
* @description URL
*/
public class ConstantsUrl {

    /**
     * 基础链接
     */
    public static final String BASE_URL = "http://server.example:8185/GridGuardServer/";
    /**
     * IMG_URL is not built from BASE_URL and points to a different host, so changing BASE_URL
     * leaves image addresses unchanged.
     */
    public static final String IMG_URL = "http://192.168.18.49/GridGuardServer/";
    /**
     * 图片上传
     */
    public static final String IMGUPLOAD = BASE_URL + "img/upload";
    /**
     * 获取验证码
     */
    public static final String GETCHPTCHA = BASE_URL + "login/getChptcha";
    /**
     * 登录
     */
    public static final String LOGIN = BASE_URL + "login/login";
    /**
     * 登出
     */
    public static final String LOGOUT = BASE_URL + "login/logout";
    /**
     * 获取 banner
     */
    public static final String GETBANNER = BASE_URL + "content/banner";
    /**
     * 更新用户头像
     */
    public static final String USERPIC = BASE_URL + "user/updateUserimg";
    /**
     * 用户反馈
     */
    public static final String SUGGEST = BASE_URL + "user/suggest";
    /**
     * 获取最新 APP 信息
     */
    public static final String VERSION_UPDATE = BASE_URL + "appVersion/getAppVersion";
    /**
     * 上传经纬度
     */
    public static final String SAVE_POSITION_URL = BASE_URL + "position/savePosition";
    /**
     * 头条新闻列表
     */
    public static final String NEWSLIST = BASE_URL + "content/queryContent";
    /**
     * 资料-人员
     */
    public static final String Ry_ZL_URL = BASE_URL + "personView/personViewList";
    /**
     * 资料检查
     */
    public static final String GET_XJ_LIST_URL = BASE_URL + "inspectionView/inspViewList";
    /**
     * 资料概览-资料巡检
     */
    public static final String GET_XJ_DETAIL_URL = BASE_URL + "inspectionView/configDetail";
    /**
     * 当前积分查询
     */
    public static final String INTEGRA_URL = BASE_URL + "integral/queryIntegral";
    /**
     * 积分添加
     */
    public static final String INTEGRA_ADD_URL = BASE_URL + "integral/integralOper";
    /**
     * 在线签到
     */
    public static final String WORK_CHECK_ONLINE_URL = BASE_URL + "workCheck/online";
    /**
     * 获取签到状态
     */
    public static final String PUNCH_CARD_STATUS = BASE_URL + "workCheck/checkStatus";
    /**
     * 考勤打卡
     */
    public static final String PUNCH_CARD = BASE_URL + "workCheck/clock";
    /**
     * 各个功能跳转页
     */
    public static final String ALLPAGE = BASE_URL + "globalConfig/getConfigStatus";
    /**
     * 服务器时间
     */
    public static final String GET_SEVER_TIME = BASE_URL + "systemData/getTime";
    /**
     * 包干关系楼栋信息
     */
    public static final String BUILDINGS_URL = BASE_URL + "popuInfo/buildings";
    /**
     * 包干关系单元信息
     */
    public static final String POPU_UNITS_URL = BASE_URL + "popuInfo/units";
    /**
     * 包干关系楼层信息
     */
    public static final String POPU_FLOORS_URL = BASE_URL + "popuInfo/floors";
    /**
     * 包干关系户号信息
     */
    public static final String UNITS_FLOORS_URL = BASE_URL + "popuInfo/unitsFloors";
    /**
     * 巡检-打卡
     */
    public static final String POLLING_CLOCK = BASE_URL + "patrol/punchClock";
    /**
     * 巡检-结束巡检
     */
    public static final String POLLING_END = BASE_URL + "patrol/endPatrol";
    /**
     * 巡检-开始巡检
     */
    public static final String POLLING_START = BASE_URL + "patrol/startPatrol";
    /**
     * 巡检-历史巡检
     */
    public static final String POLLING_HISTORY_LIST = BASE_URL + "patrol/patrolInfolist";
    /**
     * 保存巡检码状态
     */
    public static final String SAVE_LOCUS_CODE_URL = BASE_URL + "patrol/saveLocusCode";
    /**
     * 巡检-历史巡检信息
     */
    public static final String POLLING_HISTORY_INFO = BASE_URL + "patrol/patrolInfo";
    /**
     * 人口鉴权信息
     */
    public static final String POPU_AUTH_URL = BASE_URL + "popuInfo/popuAuth";
    /**
     * 保存人口信息
     */
    public static final String SAVE_VAL_URL = BASE_URL + "popuInfo/savePopular";
    /**
     * 获取人员信息
     */
    public static final String PERSON_INFO_URL = BASE_URL + "popuInfo/personInfo";
    /**
     * 获取字典值
     */
    public static final String DIC_VAL_URL = BASE_URL + "popuInfo/dictVal";
    /**
     * 删除人口信息
     */
    public static final String DELETE_PERSON_INFO_URL = BASE_URL + "popuInfo/deletePopuInfo";
    /**
     * 包干关系村级信息
     */
    public static final String VILLAGE_LIST_URL = BASE_URL + "popuInfo/villageList";
    /**
     * 获取公用字典
     */
    public static String Common_dict = BASE_URL + "Common/dict";
    /**
     * 版本升级
     */
    public static String Common_check_version = BASE_URL + "Common/check_version";
    /**
     * 首页
     */
    public static String Common_tt = BASE_URL + "Common/index_data";

    /**
     * H5 界面
     */
    public static String H5_URL = "http://h5.example/wap_page?type=";

    /****************************************************************************/

    /**
     * 上报接口
     */
    public static final String EVENT_UPLOAD = BASE_URL + "event/eventReport";
    /**
     * 获取督办菜单
     */
    public static final String GET_SUPERVISE_MENU_URL = BASE_URL + "globalConfig/getSuperviseMenu";
    /**
     * 事件指派
     */
    public static final String EVENT_ASSIGN = BASE_URL + "event/assign";
    /**
     * 获取下属列表
     */
    public static final String EVENT_FSUBORDINATE_URL = BASE_URL + "event/subordinate";
    /**
     * 事件上报保存
     */
    public static final String EVENT_EVENTREPORTSAVE_URL = BASE_URL + "event/eventReportSave";
    /**
     * 任务列表
     */
    public static final String EVENT_TASKLIST_URL = BASE_URL + "event/taskList";
    /**
     * 任务详情
     */
    public static final String EVENT_TASKDETAIL_URL = BASE_URL + "event/taskDetail";
    /**
     * 任务处理
     */
    public static final String EVENT_HANDLE_URL = BASE_URL + "event/handle";
    /**
     * 任务处理过程
     */
    public static final String EVENT_GETTASKPROCESS_URL = BASE_URL + "event/getTaskProcess";
    /**
     * 获取用户新任务个数
     */
    public static final String GET_NEW_TASK_COUNT = BASE_URL + "event/getUserNewTaskCount";
    /**
     * 获取本部门的用户列表
     */
    public static final String GET_DEPARTMENT_USER_LIST = BASE_URL + "event/getDeptuserList";
    /**
     * 事件概览
     */
    public static final String EVENT_ZL_URL = BASE_URL + "eventView/getEventOverview";
    /**
     * 事件概览详情列表
     */
    public static final String EVENT_DETAIL_ZL_URL = BASE_URL + "eventView/getEventviewDetailList";
    /**
     * 获取任务列表
     */
    public static final String GET_TASK_LIST = BASE_URL + "event/getTasklist";
    /**
     * 获取任务详情
     */
    public static final String GET_TASK_DETAIL = BASE_URL + "event/getTaskdetail";
    /**
     * 事件处理
     */
    public static final String EVENT_DEAL = BASE_URL + "event/dealEvent";
    /**
     * 记录上报
     */
    public static final String EVENT_RECORD = BASE_URL + "event/recordReport";

    /**
     * 任务催办
     */
    public static final String CUIBAN_URL = BASE_URL + "eventView/taskUrge";

    /**
     * 催办通知列表
     */
    public static final String REMIND_URL = BASE_URL + "urgentRemind/taskUrgeList";

    /**
     * 催办通知是否读取
     */
    public static final String IS_READ_URL = BASE_URL + "urgentRemind/updateReadStatus";
    /**
     * 催办通知数量
     */
    public static final String CUIBAN_NUM_URL = BASE_URL + "urgentRemind/urgentRemindNum";
}
