/*
 * Shows the units of one building, chosen by the "ldid" argument, in an expandable list, and asks
 * the presenter for them again whenever a "kdrefresh" broadcast arrives. onCreateView inflates the
 * layout only once and reuses it on later calls. It also registers the fragment with EventBus and
 * with the broadcast and creates the presenter. onDestroyView undoes each of those registrations
 * and releases the view bindings. Presenter errors go to HttpErrorStr, and every other presenter
 * callback is left empty here.
 */
package com.pridarix.community.populationgathering.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridarix.community.R;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.populationgathering.adapter.ChooseUnitAdapter;
import com.pridarix.community.populationgathering.module.BuildingModel;
import com.pridarix.community.populationgathering.module.ChooseEvent;
import com.pridarix.community.populationgathering.module.FloorsModel;
import com.pridarix.community.populationgathering.module.OpePersonModel;
import com.pridarix.community.populationgathering.module.PopolationModel;
import com.pridarix.community.populationgathering.module.UnitModel;
import com.pridarix.community.populationgathering.present.PopulationPresent;
import com.pridarix.community.populationgathering.present.PopulationPresentContract;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentChooseUnit extends BaseFragment implements PopulationPresentContract.View {
    @BindView(R.id.elv_polling_history)
    ExpandableListView elvPollingHistory;
    Unbinder unbinder;
    @BindView(R.id.tv_ful)
    TextView tv_ful;
    @BindView(R.id.iv_ful)
    ImageView iv_ful;
    private PopulationPresentContract.Presenter mPresent;
    private View rootView;
    private boolean isFirst = true;
    /**
     * List handed to the adapter that MessageEventBus builds.
     */
    private List<FloorsModel.FloorInfoBean> data = new ArrayList<>();
    private ChooseUnitAdapter adapter;
    /**
     * The rebuild in MessageEventBus runs only while this list is non-empty.
     */
    private List<FloorsModel.FloorInfoBean> dataP = new ArrayList<>();
    MyBroadcastReceiver myBroadcastReceiver;
    /**
     * Starts empty and is replaced by the "ldid" argument, which is null if the bundle lacks that
     * key; the refresh receiver reuses it to request the same units again.
     */
    String ldid = "";

    /**
     * Runs on the main thread for every ChooseEvent and rebuilds the adapter from scratch; the
     * null check skips the list update when the view is not bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(ChooseEvent chooseModel) {
        if (dataP != null && dataP.size() > 0) {
            adapter = new ChooseUnitAdapter(getContext(), data);
            if (elvPollingHistory != null) {
                elvPollingHistory.setAdapter(adapter);
                // Passing null removes the default expand/collapse arrow from the group rows.
                elvPollingHistory.setGroupIndicator(null);
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated once and cached, so a second onCreateView returns the same tree and
        // clears isFirst.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_chooseunit, container, false);
        } else {
            isFirst = false;
        }
        // A cached view can still be attached to its previous container, and returning it without
        // detaching would make the framework throw for a child that already has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }
        // Paired with the unregister in onDestroyView; registering the same subscriber twice makes
        // EventBus throw, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        // getUnits below uses mPresent, which only setPresenter assigns, so it depends on that
        // callback having run while this presenter was constructed.
        new PopulationPresent(this);
        //接收上一页传过来的值ldid，用来取单元信息
        Bundle mBundle = getArguments();
        // Without arguments no request is sent and ldid stays empty.
        if (mBundle != null) {
            ldid = mBundle.getString("ldid");
            mPresent.getUnits(ldid);
        }
        //注册广播
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("kdrefresh");
        // Registered on the host activity, so it must be unregistered from that same activity, as
        // onDestroyView does.
        getActivity().registerReceiver(myBroadcastReceiver, intentfilter);
        // The bound fields stay null until this line, so nothing above may touch them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initImmersionBar() {

        super.initImmersionBar();
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding twice throws IllegalStateException, so this must run once per bind.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Clearing the field after unregistering stops a second call from unregistering again,
        // which would throw IllegalArgumentException.
        if (myBroadcastReceiver != null) {
            getActivity().unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }
    }

    @Override
    public void loadError(String msg) {
        HttpErrorStr.onError(msg, getActivity());
    }

    @Override
    public void loadingUnits(UnitModel model) {

    }

    @Override
    public void loadingFloors(FloorsModel model) {

    }

    @Override
    public void loadingVillageListSuccess(PopolationModel infoListBean) {

    }

    @Override
    public void loadingBuildings(BuildingModel buildingModel) {

    }

    @Override
    public void loadingSuccess() {

    }

    @Override
    public void setPresenter(PopulationPresentContract.Presenter presenter) {
        mPresent = presenter;

    }

    @Override
    public void loadingPersonInfo(OpePersonModel personModel) {

    }


    /**
     * The filter admits only "kdrefresh", so each delivery re-requests the units for the stored
     * ldid.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("kdrefresh")) {
                mPresent.getUnits(ldid);
            }


        }
    }

}
