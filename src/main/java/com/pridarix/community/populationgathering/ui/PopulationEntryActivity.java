/*
 * Runs a person-entry form whose five dictionary pickers are built as wrapping rows of tappable
 * tags from one dictionary request. The form captures a photo through PersonCameraActivity. On
 * commit it validates the fields in a fixed order, uploads the photo, and only from the upload
 * callback saves the record with the returned URL and fhid. The commit button is disabled while
 * this runs; either error callback re-enables it, and a successful save returns RESULT_OK and
 * finishes the screen. mPresent, mDicPresent and imgPresent are set only through setPresenter
 * callbacks.
 */
package com.pridarix.community.populationgathering.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.util.permissions.PermissionsManager;
import alvolin.it.com.baselib.util.permissions.PermissionsResultAction;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pridarix.community.R;
import com.pridarix.community.common.DictContract;
import com.pridarix.community.common.DictModel;
import com.pridarix.community.common.DictPresenter;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.imgupload.FileUploadUtils;
import com.pridarix.community.imgupload.ImgUploadBean;
import com.pridarix.community.imgupload.ImgUploadConstract;
import com.pridarix.community.imgupload.ImgUploadPresenter;
import com.pridarix.community.populationgathering.module.BuildingModel;
import com.pridarix.community.populationgathering.module.FloorsModel;
import com.pridarix.community.populationgathering.module.OpePersonModel;
import com.pridarix.community.populationgathering.module.PopolationModel;
import com.pridarix.community.populationgathering.module.UnitModel;
import com.pridarix.community.populationgathering.present.PopulationPresent;
import com.pridarix.community.populationgathering.present.PopulationPresentContract;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PopulationEntryActivity extends BaseParamActivity implements PopulationPresentContract.View {


    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.lin_take_photo)
    LinearLayout linTakePhoto;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_lxfs)
    EditText tvLxfs;
    @BindView(R.id.tv_id_cd)
    EditText tvIdCd;
    @BindView(R.id.tv_mz)
    TextView tvMz;
    @BindView(R.id.tv_jg)
    EditText tvJg;
    @BindView(R.id.tv_hyzk)
    TextView tvHyzk;
    @BindView(R.id.tv_xl)
    TextView tvXl;
    @BindView(R.id.tv_zylb)
    TextView tvZylb;
    @BindView(R.id.tv_fwcs)
    EditText tvFwcs;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.iv_photo_show)
    ImageView ivPhotoShow;


    @BindView(R.id.lin_mz_parent)
    LinearLayout lin_mz_parent;
    @BindView(R.id.iv_mz)
    ImageView iv_mz;


    @BindView(R.id.lin_xl_parent)
    LinearLayout lin_xl_parent;
    @BindView(R.id.iv_xl)
    ImageView iv_xl;


    @BindView(R.id.lin_zylb_parent)
    LinearLayout lin_zylb_parent;
    @BindView(R.id.iv_zylb)
    ImageView iv_zylb;


    @BindView(R.id.lin_hyzk_parent)
    LinearLayout lin_hyzk_parent;
    @BindView(R.id.iv_hyzk)
    ImageView iv_hyzk;


    @BindView(R.id.iv_lryy)
    ImageView iv_lryy;
    @BindView(R.id.lin_llyy_parent)
    LinearLayout lin_llyy_parent;
    @BindView(R.id.tv_lryy)
    TextView tvLryy;
    @BindView(R.id.tv_sfldrk)
    ImageView tvSfldrk;
    @BindView(R.id.rel_lryy)
    RelativeLayout rel_lryy;
    @BindView(R.id.rel_hz)
    RelativeLayout rel_hz;

    /**
     * Read from the launch bundle in onInitParams and passed unchanged to savePopular; it is null
     * when the bundle lacks the key.
     */
    private String fhid;


    /**
     * Pixel gap to the right of each tag. initdata also subtracts it from the remaining row width
     * after placing each tag.
     */
    final int itemMargins = 50;
    /**
     * Top margin in pixels for every wrapped tag row after the first.
     */
    final int lineMargins = 30;

    /**
     * Matched in onActivityResult to recognise the PersonCameraActivity result.
     */
    private static final int REQUESTCODE_TAKE_PHOTO = 5;
    /**
     * Toggled by the tv_sfldrk click. While it is "02", rel_lryy is shown and commit requires
     * tvLryy to be filled.
     */
    private String ldrkStr = "01";//01否 02 是
    @BindView(R.id.tv_sfwhz)
    ImageView tvSfwhz;

    /**
     * Toggled by the tv_sfwhz click and sent as is. It keeps its value while rel_hz is hidden.
     */
    private String hzStr = "01";//01否 02 是
    @BindView(R.id.view_hz)
    View view_hz;
    /**
     * Assigned only in setPresenter callbacks: the dictionary one in initAsync, the population one
     * in setPresenter below, the upload one in initAsync.
     */
    private DictContract.Presenter mDicPresent;
    private PopulationPresentContract.Presenter mPresent;
    private ImgUploadConstract.Presenter imgPresent;

    /**
     * Each list is replaced wholesale in the dictionary onSuccess before any picker rows are built
     * from it.
     */
    private List<DictModel.MzBean> tagsMz = new ArrayList<>();
    private List<DictModel.MzBean> tagsZylb = new ArrayList<>();
    private List<DictModel.MzBean> tagsXl = new ArrayList<>();
    private List<DictModel.MzBean> tagsHyzk = new ArrayList<>();
    private List<DictModel.MzBean> tagsLryy = new ArrayList<>();

    /**
     * One-shot flags for filling each picker. focusChanged clears all five after its first call,
     * so rows are never added twice.
     */
    private boolean isAddDataMz = true;
    private boolean isAddDataHyzk = true;
    private boolean isAddDataXl = true;
    private boolean isAddDataZylb = true;
    private boolean isAddDataLryy = true;

    /**
     * Each stays empty until a tag is tapped in addItemView. Commit rejects an empty codeMz,
     * codeHyzk, codeXl or codeZylb. codeLryy is reset to empty when ldrkStr returns to "01".
     */
    String codeMz = "";
    String codeHyzk = "";
    String codeXl = "";
    String codeZylb = "";
    String codeLryy = "";

    /**
     * File path delivered by the camera result under "imgStr" and handed to
     * FileUploadUtils.uploadFile on commit.
     */
    String imgUrl = "";


    @Override
    protected void onInitParams(Bundle bundle) {
        fhid = bundle.getString("fhid");

    }

    @Override
    protected void initContentView() {
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver();
        setContentView(R.layout.activity_population_entry_detail);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // it installs.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // mPresent is assigned only through setPresenter, so it is expected to be set by the time
        // commit calls savePopular.
        new PopulationPresent(this);
    }

    @Override
    protected void initView() {
        actionBar.setTitle("人员录入");
        actionBar.setPadding(0, 66, 0, 0);

        // On blur the number goes through personTelNum, including when the field is empty. An
        // empty string matches none of its three checks, so leaving the field blank also shows the
        // toast.
        tvLxfs.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {//失去焦点
                    if (!personTelNum(tvLxfs.getText().toString().trim())) {
                        ToastUtils.custom("请输入正确的联系方式");
                    }
                }
            }
        });
        // Unlike the phone field, an empty value is skipped here and only reported on commit.
        tvIdCd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {//失去焦点
                    if (tvIdCd.getText().toString().trim().equals("")) {
                        return;
                    }
                    if (!personIdValidation(tvIdCd.getText().toString().trim())) {
                        ToastUtils.custom("请输入正确的身份证号码");
                        return;
                    }
                }
            }
        });
    }

    @Override
    protected void initAsync() {

        // A single dictionary request supplies all five tag lists. Its success callback stores
        // them and builds every picker panel in one pass.
        new DictPresenter(new DictContract.View() {
            @Override
            public void onError(String msg) {
                HttpErrorStr.onError(msg, PopulationEntryActivity.this);
            }

            @Override
            public void onSuccess(DictModel bean) {
                tagsMz = bean.getMz();
                tagsZylb = bean.getZylb();
                tagsXl = bean.getXl();
                tagsHyzk = bean.getHyzk();
                tagsLryy = bean.getLryy();

                // Building is triggered only when the tagsMz list is non-empty. Even then, all
                // five pickers are filled together by this one focusChanged(true) call.
                if (tagsMz.size() > 0) {
                    focusChanged(true);
                }

            }

            @Override
            public void setPresenter(DictContract.Presenter presenter) {
                mDicPresent = presenter;
            }
        });

        new ImgUploadPresenter(new ImgUploadConstract.View() {

            @Override
            public void uploadSuccess(List<ImgUploadBean> fileBeans) {//照片上传成功
                // Only the first uploaded file's URL is used. On a null or empty list nothing is
                // saved, and tv_commit stays unclickable.
                if (fileBeans != null && fileBeans.size() > 0) {
                    mPresent.savePopular(tvName.getText().toString().trim(), ldrkStr, fileBeans.get(0).getUpload_url(), tvLxfs.getText().toString().trim(), tvIdCd.getText().toString().trim(), codeMz, tvJg.getText().toString().trim(), codeHyzk, codeXl, codeZylb, tvFwcs.getText().toString().trim(), fhid, hzStr, codeLryy);
                }
            }

            @Override
            public void uploadError(String errorMsg) {
                HttpErrorStr.onError(errorMsg, PopulationEntryActivity.this);
                // Re-enables commit, which was disabled when the upload started.
                tv_commit.setClickable(true);
            }

            @Override
            public void setPresenter(ImgUploadConstract.Presenter presenter) {
                imgPresent = presenter;
            }
        });


        // mDicPresent is assigned only in the setPresenter callback above, so this call needs that
        // callback to have run while the DictPresenter was being constructed.
        mDicPresent.getDictVal();

    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of deferring to the base class back handling.
        finish();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the screen and returns false, so the base class never sees the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }


    @OnClick({2131230990, 2131230962, 2131231372, 2131231436, 2131231423, 2131231403, 2131231514, 2131231525,
            2131231465, 2131231464, 2131231363, 2131231430})
    public void onViewClicked(View view) {
        // A single switch on the clicked view's id handles every view listed in the annotation.
        switch (view.getId()) {
            case R.id.iv_photo:
                String[] permission = {Manifest.permission.CAMERA};
                // PermissionsManager runs onGranted, which opens the camera, once CAMERA is
                // available. The result reaches it through onRequestPermissionsResult below.
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permission, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        openCamera();
                    }

                    @Override
                    public void onDenied(String permission) {
                        // 拒绝后,部分功能将不可用
                        ToastUtils.custom("拒绝后,部分功能将不可用");
                    }
                });
                break;
            case R.id.iv_delete:
                // Hiding linTakePhoto is what marks the photo as removed, because commit checks
                // this visibility. imgUrl keeps the old path.
                linTakePhoto.setVisibility(View.GONE);
                break;

            case R.id.tv_delete:
                linTakePhoto.setVisibility(View.GONE);
                break;

            case R.id.tv_commit:
                // Checks run in a fixed order. The first failing check shows its toast and
                // returns, so only one message appears per tap.
                if (tvName.getText().toString().trim().equals("")) {
                    ToastUtils.custom("请输入姓名");
                    return;
                }
                if (linTakePhoto.getVisibility() != View.VISIBLE) {
                    ToastUtils.custom("请拍摄照片");
                    return;
                }
                if (tvLxfs.getText().toString().trim().equals("")) {
                    ToastUtils.custom("请输入联系方式");
                    return;
                }
                if (!personTelNum(tvLxfs.getText().toString().trim())) {
                    ToastUtils.custom("请输入正确的手机号码或者座机号码!");
                    return;
                }
                if (tvIdCd.getText().toString().trim().equals("")) {
                    ToastUtils.custom("请输入身份证号码");
                    return;
                }
                if (!personIdValidation(tvIdCd.getText().toString().trim())) {
                    ToastUtils.custom("请输入正确的身份证号码");
                    return;
                }
                if (codeMz.equals("")) {
                    ToastUtils.custom("请选择民族");
                    return;
                }
                if (tvJg.getText().toString().trim().equals("")) {
                    ToastUtils.custom("请输入籍贯");
                    return;
                }
                if (codeHyzk.equals("")) {
                    ToastUtils.custom("请选择婚姻状况");
                    return;
                }
                if (codeXl.equals("")) {
                    ToastUtils.custom("请选择学历");
                    return;
                }
                if (codeZylb.equals("")) {
                    ToastUtils.custom("请选择职业类别");
                    return;
                }
                if (tvFwcs.getText().toString().trim().equals("")) {
                    ToastUtils.custom("请输入服务处所");
                    return;
                }
                // Only checked while ldrkStr is "02". It tests the text shown in tvLryy, not
                // codeLryy.
                if (ldrkStr.equals("02") && tvLryy.getText().toString().trim().equals("")) {
                    ToastUtils.custom("请选择流入原因");
                    return;
                }

                // The save happens later, in the upload success callback. Disabling the button
                // blocks repeat submits until uploadError or loadError re-enables it, or a
                // successful save finishes the screen.
                imgPresent.upload("5", FileUploadUtils.uploadFile(imgUrl), UserPageConstant.getToken(), "");
                tv_commit.setClickable(false);

                break;
            case R.id.tv_mz:
                // Each picker header toggles its tag panel and swaps the arrow icon between up and
                // down. tv_xl, tv_zylb, tv_hyzk and tv_lryy follow the same pattern.
                if (lin_mz_parent.getVisibility() == View.VISIBLE) {
                    lin_mz_parent.setVisibility(View.GONE);
                    iv_mz.setImageResource(R.mipmap.icon_new_down);
                } else {
                    lin_mz_parent.setVisibility(View.VISIBLE);
                    iv_mz.setImageResource(R.mipmap.icon_new_up);
                }
                break;
            case R.id.tv_xl:
                if (lin_xl_parent.getVisibility() == View.VISIBLE) {
                    lin_xl_parent.setVisibility(View.GONE);
                    iv_xl.setImageResource(R.mipmap.icon_new_down);
                } else {
                    lin_xl_parent.setVisibility(View.VISIBLE);
                    iv_xl.setImageResource(R.mipmap.icon_new_up);
                }
                break;
            case R.id.tv_zylb:
                if (lin_zylb_parent.getVisibility() == View.VISIBLE) {
                    lin_zylb_parent.setVisibility(View.GONE);
                    iv_zylb.setImageResource(R.mipmap.icon_new_down);
                } else {
                    lin_zylb_parent.setVisibility(View.VISIBLE);
                    iv_zylb.setImageResource(R.mipmap.icon_new_up);
                }
                break;
            case R.id.tv_hyzk:
                if (lin_hyzk_parent.getVisibility() == View.VISIBLE) {
                    lin_hyzk_parent.setVisibility(View.GONE);
                    iv_hyzk.setImageResource(R.mipmap.icon_new_down);
                } else {
                    lin_hyzk_parent.setVisibility(View.VISIBLE);
                    iv_hyzk.setImageResource(R.mipmap.icon_new_up);
                }
                break;
            case R.id.tv_sfldrk:
                // Switching to "02" replaces the rel_hz row with rel_lryy. Switching back
                // collapses and clears the tvLryy selection and codeLryy, so no stale value is
                // sent with "01".
                if (ldrkStr.equals("01")) {
                    ldrkStr = "02";
                    tvSfldrk.setImageResource(R.mipmap.ico_new_on);
                    rel_hz.setVisibility(View.GONE);
                    view_hz.setVisibility(View.GONE);
                    rel_lryy.setVisibility(View.VISIBLE);
                } else {
                    ldrkStr = "01";
                    tvSfldrk.setImageResource(R.mipmap.icon_off);
                    rel_hz.setVisibility(View.VISIBLE);
                    view_hz.setVisibility(View.VISIBLE);
                    rel_lryy.setVisibility(View.GONE);
                    lin_llyy_parent.setVisibility(View.GONE);
                    iv_lryy.setImageResource(R.mipmap.icon_new_down);
                    tvLryy.setText("");
                    codeLryy = "";

                }
                break;

            case R.id.tv_lryy:
                if (lin_llyy_parent.getVisibility() == View.VISIBLE) {
                    lin_llyy_parent.setVisibility(View.GONE);
                    iv_lryy.setImageResource(R.mipmap.icon_new_down);
                } else {
                    lin_llyy_parent.setVisibility(View.VISIBLE);
                    iv_lryy.setImageResource(R.mipmap.icon_new_up);
                }
                break;


            case R.id.tv_sfwhz:
                // A plain two-state toggle; the icon follows the value.
                if (hzStr.equals("01")) {
                    hzStr = "02";
                    tvSfwhz.setImageResource(R.mipmap.ico_new_on);
                } else {
                    hzStr = "01";
                    tvSfwhz.setImageResource(R.mipmap.icon_off);
                }
                break;


        }
    }

    /**
     * 拍摄照片，随手拍
     */
    private void openCamera() {
        // The camera result arrives in onActivityResult under REQUESTCODE_TAKE_PHOTO.
        startActivityForResult(new Intent(PopulationEntryActivity.this, PersonCameraActivity.class), REQUESTCODE_TAKE_PHOTO);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the pending PermissionsResultAction receives onGranted or
        // onDenied.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //拍摄照片
        if (resultCode == RESULT_OK && requestCode == REQUESTCODE_TAKE_PHOTO) {
            if (data != null) {
                // Shows the photo panel, which commit requires to be visible, then previews the
                // same path with Glide.
                linTakePhoto.setVisibility(View.VISIBLE);
                imgUrl = data.getStringExtra("imgStr");
                Glide.with(this).asBitmap().load(data.getStringExtra("imgStr")).into(ivPhotoShow);
            } else {
                // An OK result without data hides the panel, so commit will ask for a photo again.
                linTakePhoto.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Each flag is cleared whether or not changed is true. For example, a call with false followed
     * by one with true builds nothing.
     */
    public void focusChanged(boolean changed) {
        if (changed && isAddDataMz) {
            initdata(tagsMz, lin_mz_parent, "0");

        }

        isAddDataMz = false;

        if (changed && isAddDataXl) {
            initdata(tagsXl, lin_xl_parent, "1");

        }

        isAddDataXl = false;

        if (changed && isAddDataHyzk) {
            initdata(tagsHyzk, lin_hyzk_parent, "2");

        }

        isAddDataHyzk = false;
        if (changed && isAddDataZylb) {
            initdata(tagsZylb, lin_zylb_parent, "3");

        }

        isAddDataZylb = false;
        if (changed && isAddDataLryy) {
            initdata(tagsLryy, lin_llyy_parent, "4");

        }

        isAddDataLryy = false;


    }

    /**
     * Replaces the last tag's params with plain wrap-content params, dropping its itemMargins
     * right margin so a row does not end in a gap. For an empty row getChildAt(-1) yields null and
     * nothing changes.
     */
    private void resetTextViewMarginsRight(ViewGroup parent) {
        TextView tempV = (TextView) parent.getChildAt(parent
                .getChildCount() - 1);
        if (tempV != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            tempV.setLayoutParams(params);
        }
    }

    /**
     * type selects the target: "0" tvMz/codeMz, "1" tvXl/codeXl, "2" tvHyzk/codeHyzk, "3"
     * tvZylb/codeZylb, "4" tvLryy/codeLryy. A tap copies the dictname to the display view, stores
     * the dictcode and collapses that panel.
     */
    private void addItemView(LayoutInflater inflater, ViewGroup parent,
                             LinearLayout.LayoutParams itemParams, DictModel.MzBean text, String type) {
        // Inflated without a parent, so itemParams, with its right margin, decides the layout when
        // the view is added.
        View itemView = (TextView) inflater.inflate(R.layout.item_search,
                null);
        ((TextView) itemView).setText(text.getDictname());
        parent.addView(itemView, itemParams);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("0")) {
                    tvMz.setText(text.getDictname());
                    codeMz = text.getDictcode();
                    lin_mz_parent.setVisibility(View.GONE);
                    iv_mz.setImageResource(R.mipmap.icon_new_down);
                } else if (type.equals("1")) {
                    tvXl.setText(text.getDictname());
                    lin_xl_parent.setVisibility(View.GONE);
                    iv_xl.setImageResource(R.mipmap.icon_new_down);
                    codeXl = text.getDictcode();

                } else if (type.equals("2")) {
                    tvHyzk.setText(text.getDictname());
                    lin_hyzk_parent.setVisibility(View.GONE);
                    iv_hyzk.setImageResource(R.mipmap.icon_new_down);
                    codeHyzk = text.getDictcode();
                } else if (type.equals("3")) {
                    tvZylb.setText(text.getDictname());
                    lin_zylb_parent.setVisibility(View.GONE);
                    iv_zylb.setImageResource(R.mipmap.icon_new_down);
                    codeZylb = text.getDictcode();

                } else if (type.equals("4")) {
                    tvLryy.setText(text.getDictname());
                    lin_llyy_parent.setVisibility(View.GONE);
                    iv_lryy.setImageResource(R.mipmap.icon_new_down);
                    codeLryy = text.getDictcode();

                }
            }
        });
    }


    /**
     * 将字典选项按行排列，放不下时换行
     */
    private void initdata(List<DictModel.MzBean> tags, LinearLayout parent, String type) {


        // Row capacity is based on the full screen width minus the parent's horizontal padding,
        // not on the parent's measured width.
        WindowManager wm = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(outMetrics);


        int totalWidth = outMetrics.widthPixels - (parent.getPaddingRight() + parent.getPaddingLeft());


        LayoutInflater inflater = getLayoutInflater();
        Paint pFont = new Paint();
        // This view is never attached. It only supplies the compound padding and text size used to
        // estimate each tag's width before layout.
        final TextView testTextView = (TextView) inflater.inflate(R.layout.item_search,
                null);
        int padding = testTextView.getCompoundPaddingLeft()
                + testTextView.getCompoundPaddingRight();
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemParams.setMargins(0, 0, itemMargins, 0);
        pFont.setTextSize(testTextView.getTextSize());// 字体的大小算宽度要用这个变量


        // The first row takes layoutParams2, without the lineMargins top margin that later rows
        // get.
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams2);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        parent.addView(linearLayout);
        // left holds the pixels still free in the current row. It is rounded to int after each
        // tag, and itemMargins is subtracted.
        int left = totalWidth;
        float singleWord = 0;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, lineMargins, 0, 0);
        if (tags != null && tags.size() > 0) {
            for (int j = 0; j < tags.size(); j++) {

                // Example with totalWidth 1000, itemMargins 50 and tags each measuring 240: left
                // goes from 1000 to 710, then 420, then 130. The fourth tag fails 130 > 240 and
                // starts a new row, where left becomes 1000 and then 710.
                singleWord = pFont.measureText(tags.get(j).getDictname()) + padding;
                if (left > singleWord) {
                    addItemView(inflater, linearLayout, itemParams,
                            tags.get(j), type);
                    left = (int) (left - singleWord + 0.5f) - itemMargins;
                } else {
                    // The finished row loses its trailing margin. A tag wider than totalWidth
                    // still gets a fresh row of its own, and the negative left that follows pushes
                    // the next tag onto yet another row.
                    left = totalWidth;
                    resetTextViewMarginsRight(linearLayout);

                    linearLayout = new LinearLayout(this);
                    linearLayout.setLayoutParams(layoutParams);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    addItemView(inflater, linearLayout, itemParams,
                            tags.get(j), type);
                    parent.addView(linearLayout);
                    left = (int) (left - singleWord + 0.5f) - itemMargins;
                }
            }
        }
        // Trims the final row, which the loop never closes itself.
        resetTextViewMarginsRight(linearLayout);
    }

    /**
     * The methods below through loadingVillageListSuccess are contract callbacks this screen
     * leaves empty.
     */
    @Override
    public void loadingBuildings(BuildingModel bean) {

    }

    @Override
    public void loadingFloors(FloorsModel bean) {

    }

    @Override
    public void loadingUnits(UnitModel bean) {

    }

    @Override
    public void loadingPersonInfo(OpePersonModel bean) {

    }

    @Override
    public void loadingVillageListSuccess(PopolationModel bean) {

    }

    @Override
    public void loadError(String msg) {
        // Save failures re-enable commit so the user can retry, which repeats the photo upload.
        HttpErrorStr.onError(msg, this);
        tv_commit.setClickable(true);
    }

    @Override
    public void loadingSuccess() {
        ToastUtils.custom("添加成功");
        // RESULT_OK tells the launching activity that a person was added.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void setPresenter(PopulationPresentContract.Presenter presenter) {
        mPresent = presenter;

    }


    /**
     * Accepts exactly 15 digits, 18 digits, or 17 digits followed by x or X. Only length and
     * characters are checked.
     */
    private boolean personIdValidation(String str) {
        // 判断是否为15或18位身份证
        return str.matches("[0-9]{17}x") || str.matches("[0-9]{18}") || str.matches("[0-9]{17}X") || str.matches("[0-9]{15}");
    }

    /**
     * The checks run in order, and the first match returns true. The first is a leading 0 followed
     * by 9 to 11 more digits, so 10 to 12 characters in total. The second accepts any 11-character
     * string starting with 1; only the first character and the length are tested. The last accepts
     * a bare run of 7 or 8 digits.
     */
    private boolean personTelNum(String str) {
        Pattern pattern = null;
        Matcher matcher = null;
        // 固定电话 / 传真号码
        pattern = Pattern.compile("0\\d{2,3}\\d{7,8}");
        matcher = pattern.matcher(str);
        boolean isTelNum = false;
        if (matcher.matches()) {
            isTelNum = true;

            return isTelNum;
        }
        // 手机号码
        if (str.startsWith("1") && str.length() == 11) {
            isTelNum = true;

            return isTelNum;
        }
        // 小灵通号码
        pattern = Pattern.compile("\\d{7,8}");
        matcher = pattern.matcher(str);
        if (matcher.matches()) {
            isTelNum = true;
        }

        return isTelNum;

    }
}
