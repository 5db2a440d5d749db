/*
 * Screen for assigning a task to another person. It reads the task, its id and a deadline from the
 * launch extras, loads the task's progress history into an expandable list, and collects an
 * assignee, a deadline date, remarks and up to three photos. On submit it either uploads the
 * photos first and sends the assignment from the upload callback with the returned URLs, or sends
 * it directly without images. Both presenters reach this class only through their setPresenter
 * callbacks, and later calls use the stored references. A successful assignment, and the
 * already-completed error, close the screen with RESULT_OK.
 */
package com.pridarix.community.management.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.IntentUtils;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridarix.community.R;
import com.pridarix.community.center.adapter.FullyGridLayoutManager;
import com.pridarix.community.center.adapter.GridImageAdapter;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.imgupload.FileUploadUtils;
import com.pridarix.community.imgupload.ImgUploadBean;
import com.pridarix.community.imgupload.ImgUploadConstract;
import com.pridarix.community.imgupload.ImgUploadPresenter;
import com.pridarix.community.management.adapter.EventDealAdapter;
import com.pridarix.community.management.model.AssignPersonModule;
import com.pridarix.community.management.model.ProgressModule;
import com.pridarix.community.management.model.TaskNewDetailModel;
import com.pridarix.community.management.present.TaskNewPresent;
import com.pridarix.community.management.present.TaskNewPresentContract;
import com.pridarix.community.utils.EdtUtil;
import com.pridarix.community.view.MyExpandableListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewEventAssignedActivity extends BaseParamActivity implements TaskNewPresentContract.View {

    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.tv_assigned_person)
    TextView tv_assigned_person;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.edt_suggest_content)
    EditText edtSuggestContent;
    @BindView(R.id.tv_suggest_photonum)
    TextView tvSuggestPhotonum;
    @BindView(R.id.btn_event_assgined)
    TextView btn_event_assgined;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.recyclerView_suggest)
    RecyclerView recyclerViewSuggest;


    /**
     * One list instance is shared with the grid adapter and passed to the gallery as the
     * preselection, so results are copied into it rather than replacing it.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Caps both gallery picks and the adapter; the count labels assume the same cap of 3.
     */
    private int maxSelectNum = 3;
    private int minTextNum = 1;
    private GridImageAdapter adapter;

    private TaskNewPresentContract.Presenter mPresenter;
    private TaskNewDetailModel.OpermoreBean opermoreBean;
    private String taskId;
    private EventDealAdapter dealAdapter;
    @BindView(R.id.exp_assgined)
    MyExpandableListView exp_assgined;
    @BindView(R.id.rel_assgined)
    RelativeLayout rel_assgined;
    @BindView(R.id.lin_child)
    LinearLayout lin_child;
    @BindView(R.id.iv_right_assgined)
    ImageView iv_right_assgined;
    private String deadline;
    /**
     * Set only by the assignee chooser result; submit checks the displayed name rather than this
     * field.
     */
    private String assignPersonId;
    private ImgUploadConstract.Presenter mImgPresenter;

    @Override
    protected void onInitParams(Bundle extras) {
        // If extras is null or the serialized object has another type, the catch falls back to an
        // empty bean and empty strings. A missing key is not an exception, so taskId or deadline
        // can still come back null.
        try {
            opermoreBean = (TaskNewDetailModel.OpermoreBean) extras.getSerializable("opermoreBean");
            taskId = extras.getString("taskId");
            deadline = extras.getString("deadline");
        } catch (Exception e) {
            opermoreBean = new TaskNewDetailModel.OpermoreBean();
            taskId = "";
            deadline = "";
        }


    }

    @Override
    protected void initContentView() {
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver();
        setContentView(R.layout.activity_new_event_assigned);
        ButterKnife.bind(this);
        // The presenter object is not stored here; mPresenter is filled when it calls
        // setPresenter.
        new TaskNewPresent(this);
        // This anonymous view receives the upload results, and its setPresenter stores
        // mImgPresenter for the submit path.
        new ImgUploadPresenter(new ImgUploadConstract.View() {
            @Override
            public void uploadSuccess(List<ImgUploadBean> inputBean) {
                // The number of returned URLs decides how many of the three image slots in handle
                // are filled, and the rest stay empty. For example, two uploads give url0, url1,
                // "". Any count other than 1, 2 or 3 sends nothing.
                if (inputBean.size() == 1) {
                    mPresenter.handle("1", UserPageConstant.getUserId(), taskId,
                            assignPersonId, edtSuggestContent.getText().toString().trim(),
                            inputBean.get(0).getUpload_url(), "", "", "", tv_end_date.getText().toString());
                }
                if (inputBean.size() == 2) {
                    mPresenter.handle("1", UserPageConstant.getUserId(), taskId,
                            assignPersonId, edtSuggestContent.getText().toString().trim(),
                            inputBean.get(0).getUpload_url(),
                            inputBean.get(1).getUpload_url(), "", "", tv_end_date.getText().toString());
                }
                if (inputBean.size() == 3) {
                    mPresenter.handle("1", UserPageConstant.getUserId(), taskId,
                            assignPersonId, edtSuggestContent.getText().toString().trim(),
                            inputBean.get(0).getUpload_url(),
                            inputBean.get(1).getUpload_url(),
                            inputBean.get(2).getUpload_url(), "", tv_end_date.getText().toString());
                }
            }

            @Override
            public void uploadError(String str) {
                // On a failed upload the button is made clickable again and the error text is
                // handed to the shared error handler.
                btn_event_assgined.setClickable(true);
                HttpErrorStr.onError(str, NewEventAssignedActivity.this);
            }

            @Override
            public void setPresenter(ImgUploadConstract.Presenter presenter) {
                mImgPresenter = presenter;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        actionBar.setTitle("指派");
        actionBar.setPadding(0,66,0,0);
        initWidget();
        initListener();
        // Prefills the deadline passed in; submit later sends whatever this view shows.
        tv_end_date.setText(deadline);
        // tv_name1 shows the current user; tv_name2 receives the chosen assignee's name in
        // onActivityResult.
        tv_name1.setText(UserPageConstant.getUserName());
    }

    @Override
    protected void initAsync() {
        // The result comes back through loadingTaskProcess, or through loadError on failure.
        mPresenter.getTaskProcess(UserPageConstant.getUserId(), taskId);
    }

    @OnClick({R.id.rel_assgined_person, R.id.tv_end_date, R.id.btn_event_assgined, R.id.rel_assgined})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_assgined_person:
                // Request code 0x34 is matched in onActivityResult to read the chosen person.
                IntentUtils.startAtyForResult(this, AssignedChoosePersonActivity.class, 0x34);
                break;
            case R.id.tv_end_date:
                chooseStartTime();
                break;
            case R.id.btn_event_assgined:
                // Checks run in this order: first the assignee ("please choose the assignee"),
                // then the deadline ("please choose the deadline"). Each one stops the submit with
                // a toast.
                if (TextUtils.isEmpty(tv_assigned_person.getText().toString().trim())) {
                    ToastUtils.custom("请选择指派人");
                    return;
                }
                if (TextUtils.isEmpty(tv_end_date.getText().toString().trim())) {
                    ToastUtils.custom("请选择截止日期");
                    return;
                }
                // With photos, the assignment is sent later from uploadSuccess; without photos,
                // handle is called now with all image slots empty.
                if (adapter.getList().size() > 0) {
                    showLoadingView();
                    // File paths come from toFileList, preferring compressed copies.
                    mImgPresenter.upload("0", FileUploadUtils.uploadFile(toFileList())
                            , UserPageConstant.getToken(), "");
                } else {
                    mPresenter.handle("1", UserPageConstant.getUserId(), taskId,
                            assignPersonId, edtSuggestContent.getText().toString().trim(),
                            "", "", "", "", tv_end_date.getText().toString());
                }
                break;
            case R.id.rel_assgined:
                // The header row toggles the history panel and swaps the arrow icon to match.
                if (lin_child.getVisibility() == View.VISIBLE) {
                    lin_child.setVisibility(View.GONE);
                    iv_right_assgined.setImageResource(R.mipmap.icon_new_down);
                } else {
                    lin_child.setVisibility(View.VISIBLE);
                    iv_right_assgined.setImageResource(R.mipmap.icon_new_up);
                }
                break;
        }
    }

    private void initListener() {
        EdtUtil.setEditEMO(edtSuggestContent);
        edtSuggestContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                edtSuggestContent.getText().length();
            }
        });
    }

    private void initWidget() {
        // Three-column grid for the photo thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerViewSuggest.setLayoutManager(manager);
        // onAddPicClickListener is declared further down, but field initializers run at
        // construction, so it is already set here.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerViewSuggest.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Position indexes into selectList, the same list the adapter shows; the size
                // check guards against an empty list.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(NewEventAssignedActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(NewEventAssignedActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(NewEventAssignedActivity.this).externalPictureAudio(media.getPath());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showChooseDialog();

        }
    };

    private void showChooseDialog() {
        // Full-screen chooser with camera, gallery and cancel; every choice dismisses it.
        final Dialog dialog = new Dialog(this, R.style.dialog_fullscreen);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_choose_userpic, null);
        TextView tv_camera = view.findViewById(R.id.tv_choosepicdialog_camera);
        TextView tv_gallery = view.findViewById(R.id.tv_choosepicdialog_gallery);
        TextView tv_cencle = view.findViewById(R.id.tv_choosepicdialog_cencle);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Matching the parent and setting the minimum width to the screen width makes the dialog
        // span the whole display.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setMinimumWidth(getResources()
                .getDisplayMetrics().widthPixels);

        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A camera result returns under REQUEST_CAMERA and is appended to the selection.
                PictureSelector.create(NewEventAssignedActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .forResult(PictureConfig.REQUEST_CAMERA);
                dialog.dismiss();
            }
        });
        tv_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery opens with the current photos preselected, and its result replaces
                // the whole selection.
                PictureSelector.create(NewEventAssignedActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMedia(selectList)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                dialog.dismiss();
            }
        });
        tv_cencle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOwnerActivity(NewEventAssignedActivity.this);
        dialog.setContentView(view);
        dialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x34:
                    // The chooser returns the person under the key "DepartmentModule". Its name
                    // fills two views, and its id is kept for the submit.
                    AssignPersonModule module = (AssignPersonModule) data.getSerializableExtra("DepartmentModule");
                    tv_assigned_person.setText(module.getUsername());
                    assignPersonId = module.getUserid();
                    tv_name2.setText(module.getUsername());
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMediasss = PictureSelector.obtainMultipleResult(data);
                    // Clearing and refilling keeps the list shared with the adapter. For example,
                    // with 2 photos preselected and 3 returned, the list holds 3 and the label
                    // reads "3/3".
                    selectList.clear();
                    selectList.addAll(localMediasss);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    tvSuggestPhotonum.setText(selectList.size() + "/3");
                    break;
                case PictureConfig.REQUEST_CAMERA:
                    // 拍照结果回调
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    // The camera adds to what is already selected, so the count becomes the
                    // previous count plus the new shots.
                    selectList.addAll(localMedias);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    tvSuggestPhotonum.setText(selectList.size() + "/3");
                    break;
            }
        }
    }

    /**
     * Builds one path per adapter item in list order, using the compressed path when it is
     * non-empty and the original path otherwise.
     */
    private List<String> toFileList() {
        List<String> strings = new ArrayList<>();
        for (LocalMedia media : adapter.getList()) {
            if (TextUtils.isEmpty(media.getCompressPath())) {
                strings.add(media.getPath());
            } else {
                strings.add(media.getCompressPath());
            }
        }
        return strings;
    }


    /**
     * Refreshes the count label from whatever list the caller passes after a deletion.
     */
    public void onItemDelete(List<LocalMedia> list) {
        tvSuggestPhotonum.setText(list.size() + "/3");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in initContentView.
        unregisterReceiver();
    }

    private void chooseStartTime() {
        // Today's yyyy-MM-dd string is split into year, month and day to set the earliest
        // selectable date. The month is reduced by one because Calendar months start at 0, so a
        // month part of 05 becomes 4.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(System.currentTimeMillis());
        Log.i("format", format);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //可选范围从今天开始
        String[] split = format.split("-");
        startDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        // The latest selectable date is December 31 (month index 11), one hundred years after the
        // current year.
        endDate.set(Integer.parseInt(split[0]) + 100, 11, 31);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is written back in the same yyyy-MM-dd form that is sent on
                // submit.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                tv_end_date.setText(simpleDateFormat.format(date));
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("请选择截止日期")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTextColorCenter(0xFF278DF4)
                .setTextColorOut(0xFFA3A3A3)
                .setTitleBgColor(0xFF278DF4)
                .setBgColor(0xFFffffff)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .isDialog(false)
                .build();
        // The picker opens on the current date, because selectedDate was left at
        // Calendar.getInstance().
        pvTime.show();
    }
    @Override
    public void getSubordinateList(List<AssignPersonModule> assignPersonModules) {

    }

    @Override
    public void loadingSuccessTaskDetail(TaskNewDetailModel taskNewDetailModel) {

    }

    @Override
    public void loadingTaskProcess(List<ProgressModule> progressModules) {
        // A null or empty history leaves the expandable list without an adapter.
        if (progressModules != null && progressModules.size() > 0) {
            dealAdapter = new EventDealAdapter(getContext(), progressModules);
            exp_assgined.setAdapter(dealAdapter);
            // Removes the default expand/collapse arrow on the group rows.
            exp_assgined.setGroupIndicator(null);
        }
    }

    @Override
    public void loadError(String s) {
        // ERROR_107 is treated as "this task has already been completed": it shows a toast and
        // closes with the same RESULT_OK as a success, and every other error goes to the shared
        // handler.
        if (s.equals(HttpErrorStr.ERROR_107)) {
            ToastUtils.custom("该任务已办结");
            setResult(RESULT_OK);
            finish();
        } else {
            HttpErrorStr.onError(s, NewEventAssignedActivity.this);
        }
    }

    @Override
    public void loadingSuccess() {
        // Shows "assigned successfully" and returns RESULT_OK to the caller.
        ToastUtils.custom("指派成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setPresenter(TaskNewPresentContract.Presenter presenter) {
        // The only place mPresenter is assigned; initAsync and the submit path depend on this
        // having run.
        mPresenter = presenter;
    }

}
