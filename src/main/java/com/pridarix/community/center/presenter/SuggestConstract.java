/*
 * Binds the feedback screen, which also uses image upload, to its presenter: suggest sends the
 * token, userid, image and text, and the View gets a UserPicBean or an error.
 */
package com.pridarix.community.center.presenter;

import com.pridarix.community.center.model.UserPicBean;
import com.pridarix.community.imgupload.ImgUploadConstract;

/**
 * 功能描述：意见反馈（带图片）
 */
public class SuggestConstract {
    public interface View extends ImgUploadConstract.View {
        //实体
        void uploadSuccess(UserPicBean entity);

        void onError(String message);
    }

    public interface Presenter extends ImgUploadConstract.Presenter {
        void suggest(String token, String userid, String sugimage, String sugcontent);
    }
}
