package alvolin.it.com.baselib.util.permissions;

/**
 * 权限授予状态
 */
enum Permissions {
    /**
     * 用户已授予该权限
     */
    GRANTED,

    /**
     * 用户已拒绝授予该权限
     */
    DENIED,

    /**
     * 没有找到该权限的定义
     */
    NOT_FOUND;
}
