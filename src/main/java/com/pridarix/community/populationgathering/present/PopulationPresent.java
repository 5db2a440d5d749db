/*
 * Presenter that sends each population-info request as a POST and passes the result back to the
 * View. Every request method follows the same sequence: show the loading view when the View is a
 * BaseActivity, build parameters from parallel name and value arrays plus the token from
 * UserPageConstant, then execute with a typed callback. That callback dismisses the loading view,
 * then calls a View success method when the response code is "0" or loadError with the code
 * otherwise. The constructor registers itself with the View, tying one presenter to one View.
 * Requests are independent, and nothing here orders, queues or cancels them.
 */
package com.pridarix.community.populationgathering.present;

import alvolin.it.com.baselib.base.dm.ui.activity.BaseActivity;
import alvolin.it.com.baselib.https.callback.AppCompatDataCallback;
import alvolin.it.com.baselib.https.callback.AppCompatListCallBack;
import alvolin.it.com.baselib.https.data.DataResponse;
import alvolin.it.com.baselib.https.repository.AppCompatRepository;
import alvolin.it.com.baselib.util.JsonUtils;

import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.populationgathering.module.BuildingModel;
import com.pridarix.community.populationgathering.module.FloorsModel;
import com.pridarix.community.populationgathering.module.OpePersonModel;
import com.pridarix.community.populationgathering.module.PopolationModel;
import com.pridarix.community.populationgathering.module.UnitModel;

import java.util.List;

public class PopulationPresent implements PopulationPresentContract.Presenter {
    /**
     * Receives every result, and when it is a BaseActivity it also drives the loading indicator; a
     * View that is not an activity gets results but no indicator.
     */
    private PopulationPresentContract.View mView;

    /**
     * Calls setPresenter on the View, so constructing the presenter wires both sides, and mView
     * must be non-null.
     */
    public PopulationPresent(PopulationPresentContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getVillageList(String userId, String pasr, String pageNum, String xqId) {
        // The instanceof check keeps the cast from failing for views that are not activities.
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        // createRequestParams pairs names and values by index, so "userid" takes userId, "parm"
        // takes pasr, "pagenum" takes pageNum and "xqid" takes xqId; reordering one array without
        // the other sends values under the wrong names.
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/popuInfo/villageList")
                .params(JsonUtils.createRequestParams(new String[]{"userid", "parm", "pagenum", "xqid"},
                        new String[]{userId, pasr, pageNum, xqId}, UserPageConstant.getToken()))
                .build().execute(new AppCompatDataCallback<PopolationModel>() {
            @Override
            public void onComplete(PopolationModel point, DataResponse dataResponse) {
                // Dismissed before the code check so the indicator goes away on both the success
                // and the error branch.
                if (mView instanceof BaseActivity) {
                    ((BaseActivity) mView).dismissLoadingView();
                }
                // Writing "0".equals(...) avoids a NullPointerException when code is null; a null
                // code, like any other code, goes to loadError.
                if ("0".equals(dataResponse.code)) {
                    mView.loadingVillageListSuccess(point);
                } else {
                    mView.loadError(dataResponse.code);
                }
            }
        });
    }

    @Override
    public void getBuildings(String villageid, String pagenum) {
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        // Sends villageid and pagenum, and a "0" code hands the parsed BuildingModel to
        // loadingBuildings.
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/popuInfo/buildings")
                .params(JsonUtils.createRequestParams(new String[]{"villageid", "pagenum"},
                        new String[]{villageid, pagenum}, UserPageConstant.getToken()))
                .build().execute(new AppCompatDataCallback<BuildingModel>() {
            @Override
            public void onComplete(BuildingModel point, DataResponse dataResponse) {
                if (mView instanceof BaseActivity) {
                    ((BaseActivity) mView).dismissLoadingView();
                }
                if ("0".equals(dataResponse.code)) {
                    mView.loadingBuildings(point);
                } else {
                    mView.loadError(dataResponse.code);
                }
            }
        });
    }

    @Override
    public void getPersonInfo(String fhId) {
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        // Sends one fhId parameter, and a "0" code hands the OpePersonModel to loadingPersonInfo.
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/popuInfo/personInfo")
                .params(JsonUtils.createRequestParams(new String[]{"fhId"},
                        new String[]{fhId}, UserPageConstant.getToken()))
                .build().execute(new AppCompatDataCallback<OpePersonModel>() {
            @Override
            public void onComplete(OpePersonModel point, DataResponse dataResponse) {
                if (mView instanceof BaseActivity) {
                    ((BaseActivity) mView).dismissLoadingView();
                }
                if ("0".equals(dataResponse.code)) {
                    mView.loadingPersonInfo(point);
                } else {
                    mView.loadError(dataResponse.code);
                }
            }
        });
    }

    @Override
    public void deletePopuInfo(String id, String type) {
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        // Uses a list callback whose list is ignored; only the code matters here.
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/popuInfo/deletePopuInfo")
                .params(JsonUtils.createRequestParams(new String[]{"id", "type"},
                        new String[]{id, type}, UserPageConstant.getToken()))
                .build().execute(new AppCompatListCallBack() {
            @Override
            public void onListComplete(List list, DataResponse dataResponse) {
                if (mView instanceof BaseActivity) {
                    ((BaseActivity) mView).dismissLoadingView();
                }
                if ("0".equals(dataResponse.code)) {
                    // Also called by savePopular, so the View cannot tell from this call alone
                    // which request finished.
                    mView.loadingSuccess();
                } else {
                    mView.loadError(dataResponse.code);
                }
            }
        });
    }

    @Override
    public void savePopular(String name, String isflow, String personimg, String phone, String nationalSfzh, String ethnic, String birthplace, String marital, String education, String functionType, String serverSpace, String fhid, String ishousehold, String lryy) {
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        // The 14 names and 14 values match by index, for example index 11 is "fhid" with fhid and
        // index 13 is "lryy" with lryy; a new field must go at the same index in both arrays.
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/popuInfo/savePopular")
                .params(JsonUtils.createRequestParams(new String[]{"name", "isflow", "personimg", "phone",
                        "nationalSfzh", "ethnic", "birthplace", "marital", "education", "functionType", "serverSpace",
                        "fhid", "ishousehold", "lryy"},
                        new String[]{name, isflow, personimg, phone, nationalSfzh, ethnic, birthplace, marital, education,
                                functionType, serverSpace, fhid, ishousehold, lryy},
                        UserPageConstant.getToken()))
                .build().execute(new AppCompatListCallBack() {
            @Override
            public void onListComplete(List list, DataResponse dataResponse) {
                if (mView instanceof BaseActivity) {
                    ((BaseActivity) mView).dismissLoadingView();
                }
                if ("0".equals(dataResponse.code)) {
                    mView.loadingSuccess();
                } else {
                    mView.loadError(dataResponse.code);
                }
            }
        });
    }

    @Override
    public void getUnits(String ldId) {
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        // Sends ldId, and a "0" code hands the UnitModel to loadingUnits.
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/popuInfo/units")
                .params(JsonUtils.createRequestParams(new String[]{"ldId"},
                        new String[]{ldId}, UserPageConstant.getToken()))
                .build().execute(new AppCompatDataCallback<UnitModel>() {
            @Override
            public void onComplete(UnitModel point, DataResponse dataResponse) {
                if (mView instanceof BaseActivity) {
                    ((BaseActivity) mView).dismissLoadingView();
                }
                if ("0".equals(dataResponse.code)) {
                    mView.loadingUnits(point);
                } else {
                    mView.loadError(dataResponse.code);
                }
            }
        });
    }

    @Override
    public void getFloors(String dyId) {
        if (mView instanceof BaseActivity) {
            ((BaseActivity) mView).showLoadingView();
        }
        // Sends dyId, and a "0" code hands the FloorsModel to loadingFloors.
        AppCompatRepository.post().url("http://server.example:8185/GridGuardServer/popuInfo/floors")
                .params(JsonUtils.createRequestParams(new String[]{"dyId"},
                        new String[]{dyId}, UserPageConstant.getToken()))
                .build().execute(new AppCompatDataCallback<FloorsModel>() {
            @Override
            public void onComplete(FloorsModel point, DataResponse dataResponse) {
                if (mView instanceof BaseActivity) {
                    ((BaseActivity) mView).dismissLoadingView();
                }
                if ("0".equals(dataResponse.code)) {
                    mView.loadingFloors(point);
                } else {
                    mView.loadError(dataResponse.code);
                }
            }
        });
    }
}
