package alvolin.it.com.baselib.base.dm;

/**
 * Key names of the server's answer envelope: {"code":"0","message":"...","data":...}.
 */
public class Consts {
    public static final String response_success = "success";
    public static final String response_msg = "message";
    public static final String response_code = "code";
    public static final String response_status = "status";
    public static final String response_data = "data";
    public static final String response_version = "version";
    public static final String response_validation = "validation";
    public static final String response_paginate = "paginate";
}
