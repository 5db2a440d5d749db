/*
 * Declares the View and Presenter interfaces that PopulationPresent and its view implement. In
 * PopulationPresent each request maps to a View callback: getVillageList to
 * loadingVillageListSuccess, getBuildings to loadingBuildings, getPersonInfo to loadingPersonInfo,
 * getUnits to loadingUnits and getFloors to loadingFloors. deletePopuInfo and savePopular share
 * loadingSuccess, and any code other than "0" goes to loadError.
 */
package com.pridarix.community.populationgathering.present;

import alvolin.it.com.baselib.base.dm.base.BasePresenter;
import alvolin.it.com.baselib.base.dm.base.BaseView;

import com.pridarix.community.populationgathering.module.BuildingModel;
import com.pridarix.community.populationgathering.module.FloorsModel;
import com.pridarix.community.populationgathering.module.OpePersonModel;
import com.pridarix.community.populationgathering.module.PopolationModel;
import com.pridarix.community.populationgathering.module.UnitModel;

public class PopulationPresentContract {
    public interface View extends BaseView<Presenter>{
        /**
         * Gets the raw response code from the failed request, which may be null.
         */
        void loadError(String code);
        void loadingVillageListSuccess(PopolationModel point);
        void loadingSuccess();
        void loadingBuildings(BuildingModel point);
        void loadingPersonInfo(OpePersonModel point);
        void loadingUnits(UnitModel point);
        void loadingFloors(FloorsModel point);
    }
    public interface Presenter extends BasePresenter{
        /**
         * In PopulationPresent, pasr is sent under the name "parm".
         */
        void getVillageList(String userId, String pasr, String pageNum, String xqId);
        void getBuildings(String villageid, String pagenum);
        void getPersonInfo(String fhId);
        void deletePopuInfo(String id,String type);
        /**
         * Arguments are positional Strings, so callers must keep this exact order;
         * PopulationPresent sends them under matching names in the same order.
         */
        void savePopular(String name, String isflow, String personimg, String phone, String nationalSfzh, String ethnic, String birthplace, String marital, String education, String functionType, String serverSpace, String fhid, String ishousehold, String lryy);
        void getUnits(String ldId);
        void getFloors(String dyId);
    }
}
