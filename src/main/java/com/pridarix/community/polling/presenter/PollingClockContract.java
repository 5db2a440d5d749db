/*
 * Declares the two contracts for clocking in at a patrol point and ending a patrol. Both extend
 * the image-upload contracts, so one presenter can upload a photo and then submit the record, and
 * one view gets success or error callbacks with the server code.
 */
package com.pridarix.community.polling.presenter;

import com.pridarix.community.center.model.UserPicBean;
import com.pridarix.community.imgupload.ImgUploadConstract;
import com.pridarix.community.management.model.PollingModel;

import java.util.HashMap;

public class PollingClockContract {
    public interface View extends ImgUploadConstract.View{

        void clockSuccess(UserPicBean bean);
        void onError(String errorCode);
        void endPollingSuccess(PollingModel pollingModel);
        void endPollingError(String errorCode);

    }

    public interface Presenter extends ImgUploadConstract.Presenter{

        void toClock(HashMap<String, String> params);
        void endPatrol(String patrolId,String endTime,String enddetail);
    }
}
