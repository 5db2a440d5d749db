/*
 * Binds the avatar screen, which also uses image upload, to its presenter: updateUserimg sends the
 * token, userid and userimg, and the View gets a UserPicBean or an error.
 */
package com.pridarix.community.center.presenter;

import com.pridarix.community.center.model.UserPicBean;
import com.pridarix.community.imgupload.ImgUploadConstract;

/**
 * 功能描述：用户上传头像Constract
 */
public class UserPicConstract {
    public interface View extends ImgUploadConstract.View {
        //实体
        void picUploadSuccess(UserPicBean entity);

        void onError(String message);
    }

    public interface Presenter extends ImgUploadConstract.Presenter {
        void updateUserimg(String token, String userid, String userimg);
    }
}
