// Stand-in for AMap's track SDK class com.amap.api.track.query.model.QueryTerminalResponse.
package com.amap.api.track.query.model;

public class QueryTerminalResponse extends BaseResponse {
    private final long tid;

    /** tid is 0 when the service has no terminal of that name. */
    public QueryTerminalResponse(long tid, String errorMsg) {
        super(errorMsg);
        this.tid = tid;
    }

    public boolean isTerminalExist() {
        return tid > 0;
    }

    public long getTid() {
        return tid;
    }
}
