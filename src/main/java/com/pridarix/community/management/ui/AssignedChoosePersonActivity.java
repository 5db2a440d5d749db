/*
 * Shows subordinate persons in a grid, lets the user narrow them with a search text and returns
 * the chosen one to the caller. initContentView hands this view to a new TaskNewPresent. initAsync
 * asks the presenter for the list with an empty search text, and getSubordinateList replaces the
 * adapter's rows with each result. The chosen row is read from the static posChoose, which this
 * class only reads or resets to -1. Confirming puts that row in the result intent and closes the
 * screen.
 */
package com.pridarix.community.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.Network;
import alvolin.it.com.baselib.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridarix.community.R;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.management.adapter.PersonAdapter;
import com.pridarix.community.management.model.AssignPersonModule;
import com.pridarix.community.management.model.ProgressModule;
import com.pridarix.community.management.model.TaskNewDetailModel;
import com.pridarix.community.management.present.TaskNewPresent;
import com.pridarix.community.management.present.TaskNewPresentContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择下属机构
 */

public class AssignedChoosePersonActivity extends BaseParamActivity
        implements TaskNewPresentContract.View {

    @BindView(R.id.gridAss)
    GridView gridAss;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_sure_cancel)
    TextView tvSureCancel;
    /**
     * Assigned only in setPresenter; initAsync and the search button call it, so it must be set
     * before either runs.
     */
    private TaskNewPresentContract.Presenter mPresent;
    private List<AssignPersonModule> listDepart = new ArrayList<>();
    /**
     * Index into listDepart of the chosen row, or -1 for none; it is static, so it outlives one
     * instance, and it is reset in initView and on every new list.
     */
    public static int posChoose = -1;
    PersonAdapter personAdapter;

    @Override
    protected void onInitParams(Bundle extras) {
    }

    @Override
    protected void initContentView() {
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver();
        setContentView(R.layout.activity_assigned_choose_person);
        ButterKnife.bind(this);
        new TaskNewPresent(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Clears a choice left over from an earlier opening of this screen, since the field is
        // static.
        posChoose = -1;
        personAdapter = new PersonAdapter(AssignedChoosePersonActivity.this, listDepart);
        gridAss.setAdapter(personAdapter);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String search = s.toString().trim();
                // A blank search makes the button a cancel action, and any text makes it a confirm
                // action that runs the search; this matches the branch in onViewClicked.
                if (search.equals("")) {
                    tvSureCancel.setText("取消");
                } else {
                    tvSureCancel.setText("确定");
                }
            }
        });
    }

    @Override
    protected void initAsync() {
        // Loads the first list with an empty search text.
        mPresent.subordinate(UserPageConstant.getUserId(), "");
    }


    @OnClick({R.id.tv_two, R.id.tv_sure_cancel,R.id.tv_first})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_first:
                finish();
                break;
            case R.id.tv_two:
                if (!Network.isNetworkAvailable()) {
                    ToastUtils.custom("当前网络不可用，请检查您的网络");
                    return;
                }
                // Without a choice, the button stays clickable so the user can pick a person and
                // try again.
                if (posChoose == -1) {
                    tv_two.setClickable(true);
                    ToastUtils.custom("请选择指派人员");
                    return;
                }
                // Disabled before finishing so a second tap cannot send the result twice.
                tv_two.setClickable(false);
                Intent intent = new Intent();
                // The chosen AssignPersonModule goes back under the key "DepartmentModule" in the
                // intent returned with RESULT_OK.
                intent.putExtra("DepartmentModule", listDepart.get(posChoose));
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_sure_cancel:
                if (edtSearch.getText().toString().trim().equals("")) {
                    finish();
                } else {
                    // With text entered, the same button reruns the query with the trimmed text
                    // instead of closing.
                    mPresent.subordinate(UserPageConstant.getUserId(), edtSearch.getText().toString().trim());
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    @Override
    public void loadingSuccess() {

    }

    @Override
    public void getSubordinateList(List<AssignPersonModule> listDepart) {
        // A null or empty result becomes a new empty list, so the adapter and the lookup by
        // posChoose never receive null. The new rows show no choice, so none is kept.
        posChoose = -1;
        if (listDepart != null && listDepart.size() > 0) {
            this.listDepart = listDepart;
        } else {
            this.listDepart = new ArrayList<>();
        }
        personAdapter.setList(this.listDepart);
    }


    @Override
    public void loadingSuccessTaskDetail(TaskNewDetailModel taskNewDetailModel) {

    }

    @Override
    public void loadingTaskProcess(List<ProgressModule> list) {

    }

    @Override
    public void loadError(String msg) {

    }

    @Override
    public void setPresenter(TaskNewPresentContract.Presenter presenter) {
        this.mPresent = presenter;
    }

}
