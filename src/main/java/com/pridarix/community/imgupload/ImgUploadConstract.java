package com.pridarix.community.imgupload;

import alvolin.it.com.baselib.base.dm.base.BasePresenter;
import alvolin.it.com.baselib.base.dm.base.BaseView;

import java.io.File;
import java.util.List;

public class ImgUploadConstract {

    public interface Presenter extends BasePresenter {
        /**
         * type is sent under the request key type, and the files go under the files part.
         */
        void upload(String type, List<File> files, String token, String judgeLV);

    }

    public interface View extends BaseView<Presenter> {
       void uploadSuccess( List<ImgUploadBean> data);

       /**
        * code is the server response code, any value other than "0".
        */
       void uploadError(String  code);
    }
}
