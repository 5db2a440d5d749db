/*
 * Builds a home screen with a banner carousel, a horizontal row of menu entries, a vertical list
 * of grouped icon grids and a separate supervise-menu grid, and starts a one-shot location fix.
 * onCreateView keeps one inflated root view across recreations, binds views, creates
 * BannerPresenter and starts location. onViewCreated then builds the adapters and asks the
 * presenter for data. The presenter reports back through the BannerConstract.View callbacks, which
 * fill the adapters. Menu data is written to IndexIconDBService and read back from it when no
 * refresh is needed or a request fails, and banners are cached the same way.
 */
package com.pridarix.community.street;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.adapter.BeanAdapter;
import alvolin.it.com.baselib.base.dm.base.BaseFragment;
import alvolin.it.com.baselib.util.IntentUtils;
import alvolin.it.com.baselib.util.ParamUtils;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.util.permissions.PermissionsManager;
import alvolin.it.com.baselib.util.permissions.PermissionsResultAction;
import alvolin.it.com.baselib.view.HorizontalListView;
import alvolin.it.com.baselib.view.MyGridView;
import alvolin.it.com.baselib.view.MyListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.pridarix.community.R;
import com.pridarix.community.constants.AppPageConstant;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.greendao.indexicon.BannerBean;
import com.pridarix.community.greendao.indexicon.IndexIconBean;
import com.pridarix.community.greendao.indexicon.IndexIconDBService;
import com.pridarix.community.greendao.indexicon.IndexIconTypeBean;
import com.pridarix.community.headlines.model.StreetLineNewsBean;
import com.pridarix.community.headlines.ui.NewsDetailActivity;
import com.pridarix.community.jcameview.CameHomeActivity;
import com.pridarix.community.jcameview.JCameraView;
import com.pridarix.community.populationgathering.ui.PopulationGatheringActivity;
import com.pridarix.community.street.activity.TakeSignInActivity;
import com.pridarix.community.street.model.IndexMenuBean;
import com.pridarix.community.street.model.ZsdcMenuBean;
import com.pridarix.community.street.presenter.BannerConstract;
import com.pridarix.community.street.presenter.BannerPresenter;
import com.pridarix.community.utils.NotificationUtil;
import com.pridarix.community.zsdc.ui.EventPreActivity;
import com.pridarix.community.zsdc.ui.PersonPreActivity;
import com.pridarix.community.zsdc.ui.XjPreActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功  能: 街道守望
 */
public class FragmentGuardianStreet extends BaseFragment implements OnBannerListener, AMapLocationListener, BannerConstract.View {

    /**
     * Starts true and becomes false once onCreateView finds an already inflated root view.
     */
    private boolean isFirst = true;
    /**
     * Kept across view recreations so later onCreateView calls return the same hierarchy instead
     * of inflating again.
     */
    private View rootView;
    /**
     * Assigned only in setPresenter; every network request, the popuAuth check and the online
     * report go through it.
     */
    private BannerConstract.Presenter mPresenter;
    /**
     * Rows of the vertical list, one per menu group after the first group.
     */
    private BeanAdapter<IndexMenuBean> allAdapter;
    /**
     * Entries of the first menu group, shown in the horizontal list.
     */
    private BeanAdapter<IndexMenuBean.IndexMenuEntity> firstAdapter;
    /**
     * Reassigned on every row bind of allAdapter, so it points at the nested grid adapter of
     * whichever row was bound last.
     */
    private BeanAdapter<IndexMenuBean.IndexMenuEntity> gridAdapter;
    /**
     * Entries of the first supervise-menu group only.
     */
    private BeanAdapter<ZsdcMenuBean.DateBean> gridAdapterZsdc;

    /**
     * Local cache for banners and menu types and icons; set in onViewCreated before setData reads
     * it.
     */
    private IndexIconDBService service;
    /**
     * Released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.guardian_banner)
    Banner guardianBanner;
    @BindView(R.id.guardian_hlist)
    HorizontalListView guardianHlist;
    @BindView(R.id.guardian_mlist)
    MyListView guardianMlist;
    @BindView(R.id.gridView_zsdc)
    GridView gridView_zsdc;
    @BindView(R.id.tv_title_zsdc)
    TextView tv_title_zsdc;
    @BindView(R.id.lin_zsdc)
    LinearLayout lin_zsdc;
    @BindView(R.id.view_zsdc)
    View view_zsdc;

    @BindView(R.id.view_zsdc_line)
    View view_zsdc_line;


    /**
     * Kept in the same order as the carousel images so OnBannerClick can index it by slide
     * position.
     */
    private ArrayList<BannerBean> banners = new ArrayList();
    private MyImageLoader mMyImageLoader;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates the layout; later calls reuse the old hierarchy and mark isFirst
        // false.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_street, container, false);
        } else {
            isFirst = false;
        }
        // A reused root may still be attached to its old container, and a fragment view returned
        // with a parent cannot be added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        // The presenter receives this view; mPresenter is only filled through setPresenter, so
        // setData and the location callback depend on that call having been made.
        new BannerPresenter(this);
        // Started before onViewCreated; a successful fix reports through mPresenter.online and
        // onSuccess stops the client.
        initLocation();
        return rootView;
    }

    /**
     * RequiresApi M is needed because initAdapter carries that annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: service must exist before setData and its cache check, the adapters must
        // exist before any callback or getIconList adds to them, and the banner must be configured
        // before callbacks start it.
        service = IndexIconDBService.getInstance();
        initBanner();
        initAdapter();
        initListener();
        setData();
        guardianMlist.setFocusable(false);

    }

    @Override
    protected void initImmersionBar() {

    }

    @Override
    protected void onLoadData() {

    }

    /**
     * Configures the carousel once; images arrive later from loadBannearSuccess or onError, which
     * call start(). Slides change every 3000 ms while autoplay is on.
     */
    private void initBanner() {
        //设置图片加载器
        mMyImageLoader = new MyImageLoader();
        guardianBanner.setBannerStyle(1).setImageLoader(mMyImageLoader);
        guardianBanner.setBannerAnimation(Transformer.ZoomOutSlide);
        guardianBanner.setDelayTime(3000);
        guardianBanner.isAutoPlay(true);
        //设置指示器的位置
        guardianBanner.setIndicatorGravity(6);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initAdapter() {
        // Each row shows a group name and a nested grid whose adapter is built on every bind and
        // filled from that group's func_typedata.
        allAdapter = new BeanAdapter<IndexMenuBean>(getContext(), R.layout.item_guardian) {
            @Override
            public void bindView(View view, int position, IndexMenuBean bean) {
                TextView title = (TextView) view.findViewById(R.id.tv_item_guardian_name);
                MyGridView gridView = (MyGridView) view.findViewById(R.id.mgv_item_guardian);
                title.setText(bean.getFunc_typename());
                gridAdapter = new BeanAdapter<IndexMenuBean.IndexMenuEntity>(FragmentGuardianStreet.this.getContext(), R.layout.item_guardian_grid) {
                    @Override
                    public void bindView(View view, int position, IndexMenuBean.IndexMenuEntity item) {
                        ImageView iv = (ImageView) view.findViewById(R.id.iv_item_guardian_grid);
                        TextView tv = (TextView) view.findViewById(R.id.tv_item_guardian_grid);
                        final LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_item_guardian_grid);
                        tv.setText(item.getFunc_name());
                        loadingImge(item.getFunc_icon(),iv );

                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tile is disabled while a click is handled and re-enabled in
                                // each branch; for "0" this waits until the permission callback
                                // arrives, which blocks repeat taps during the request.
                                layout.setClickable(false);
                                // For "3" the presenter checks the current user; onPopuAuthSuccess
                                // opens PopulationGatheringActivity and onPopuAuthError reports
                                // the failure.
                                if (item.getFunc_attr().equals("3")) {
                                    mPresenter.popuAuth(UserPageConstant.getUserId());
                                    layout.setClickable(true);
                                } else if (item.getFunc_attr().equals("2")) {
                                    // For "2" the sign-in screen opens directly with no
                                    // parameters.
                                    IntentUtils.startAty(FragmentGuardianStreet.this.getActivity(), TakeSignInActivity.class);
                                    layout.setClickable(true);

                                } else if (item.getFunc_attr().equals("0")) {
                                    // For "0" camera, location and audio permissions are
                                    // requested; the result comes back through
                                    // onRequestPermissionsResult and PermissionsManager.
                                    PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(FragmentGuardianStreet.this.getActivity(),
                                            new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO},
                                            new PermissionsResultAction() {
                                                @Override
                                                public void onGranted() {
                                                    // The camera screen receives the entry's event type
                                                    // name and code, plus from_tag "1".
                                                    final List<ParamUtils.NameValue> nameValues = ParamUtils.build()
                                                            .put("home_type_name_tag", item.getEventtype_name())
                                                            .put("home_type_id_tag", item.getEventtype_code())
                                                            .put("from_tag", "1")
                                                            .create();
                                                    // Clears the static bitmap list before opening the
                                                    // camera screen, so it starts with an empty list.
                                                    JCameraView.bitmapList.clear();
                                                    IntentUtils.startAtyWithParams(FragmentGuardianStreet.this.getActivity(), CameHomeActivity.class, nameValues);
                                                    layout.setClickable(true);

                                                }

                                                @Override
                                                public void onDenied(String permission) {
                                                    ToastUtils.custom("拒绝后,部分功能将不可用");
                                                    layout.setClickable(true);
                                                }
                                            });
                                } else if (item.getFunc_attr().equals("1")) {
                                    // For "1" the tile is only re-enabled, with no navigation.
                                    layout.setClickable(true);
                                }

                            }
                        });
                    }
                };
                // The new adapter is attached before it is filled, so the grid shows this row's
                // entries.
                gridView.setAdapter(gridAdapter);
                gridAdapter.addAll(bean.getFunc_typedata());
            }
        };
        guardianMlist.setAdapter(allAdapter);

        // Click handling for these entries is set on the list in initListener, not per item view.
        firstAdapter = new BeanAdapter<IndexMenuBean.IndexMenuEntity>(getContext(), R.layout.item_guardian_first) {
            @Override
            public void bindView(View view, int position, IndexMenuBean.IndexMenuEntity entity) {
                ImageView iv = (ImageView) view.findViewById(R.id.iv_item_guardian_first);
                TextView tv = (TextView) view.findViewById(R.id.tv_item_guardian_first);
                final LinearLayout lin = (LinearLayout) view.findViewById(R.id.lin_p);
                tv.setText(entity.getFunc_name());
                loadingImge(entity.getFunc_icon(),iv );

                // Text size is fixed at 15 for every entry, whatever the layout declares.
                tv.setTextSize(15);
                iv.requestFocus();

            }
        };
        guardianHlist.setAdapter(firstAdapter);

        // Supervise entries reuse the grid item layout but dispatch on eventtype_code rather than
        // func_attr.
        gridAdapterZsdc = new BeanAdapter<ZsdcMenuBean.DateBean>(getContext(), R.layout.item_guardian_grid) {
            @Override
            public void bindView(View view, int position, ZsdcMenuBean.DateBean item) {
                ImageView iv = (ImageView) view.findViewById(R.id.iv_item_guardian_grid);
                TextView tv = (TextView) view.findViewById(R.id.tv_item_guardian_grid);
                final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_item_guardian_grid);
                tv.setText(item.getFunc_name());
                loadingImge(item.getFunc_icon(),iv );
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearLayout.setClickable(false);
                        // Each of the three codes opens its own activity, and the tile is
                        // re-enabled after the start call.
                        if (item.getEventtype_code().equals("006001")) {
                            IntentUtils.startAty(FragmentGuardianStreet.this.getActivity(), EventPreActivity.class);
                            linearLayout.setClickable(true);
                        } else if (item.getEventtype_code().equals("006002")) {
                            IntentUtils.startAty(FragmentGuardianStreet.this.getActivity(), XjPreActivity.class);
                            linearLayout.setClickable(true);
                        } else if (item.getEventtype_code().equals("006003")) {
                            IntentUtils.startAty(FragmentGuardianStreet.this.getActivity(), PersonPreActivity.class);
                            linearLayout.setClickable(true);
                        }
                    }
                });
            }
        };
        gridView_zsdc.setAdapter(gridAdapterZsdc);
    }

    /**
     * Horizontal-list clicks use the same func_attr values as the grids, with differences: "3" is
     * not handled, "0" does not clear JCameraView.bitmapList, and a denial shows a dialog instead
     * of a toast.
     */
    private void initListener() {
        guardianHlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The whole list is disabled while a click is handled and re-enabled in each
                // handled branch or permission callback.
                guardianHlist.setClickable(false);
                IndexMenuBean.IndexMenuEntity item = (IndexMenuBean.IndexMenuEntity) parent.getItemAtPosition(position);
                if (item.getFunc_attr().equals("2")) {
                    IntentUtils.startAty(getActivity(), TakeSignInActivity.class);
                    guardianHlist.setClickable(true);
                } else if (item.getFunc_attr().equals("0")) {
                    // The parameters are built before the permission request so the anonymous
                    // onGranted callback can read them as a final local.
                    final List<ParamUtils.NameValue> nameValues = ParamUtils.build()
                            .put("home_type_name_tag", item.getEventtype_name())
                            .put("home_type_id_tag", item.getEventtype_code())
                            .put("from_tag", "1")
                            .create();
                    PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(FragmentGuardianStreet.this.getActivity(),
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO},
                            new PermissionsResultAction() {
                                @Override
                                public void onGranted() {
                                    IntentUtils.startAtyWithParams(getActivity(), CameHomeActivity.class, nameValues);
                                    guardianHlist.setClickable(true);
                                }

                                @Override
                                public void onDenied(String permission) {
                                    // The positive button sends the user to the permission
                                    // settings page through NotificationUtil; the negative button
                                    // only closes the dialog.
                                    new AlertDialog.Builder(getActivity())
                                            .setTitle("提示")
                                            .setMessage("手动开启权限")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    NotificationUtil.jumpPermissionPage(getActivity());
                                                }
                                            })
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            })
                                            .show();
                                    guardianHlist.setClickable(true);
                                }
                            });
                } else if (item.getFunc_attr().equals("1")) {
                    guardianHlist.setClickable(true);
                }
            }
        });
    }

    /**
     * Banners and the supervise menu are always requested. The index menu goes to the network only
     * when the update flag is "1" or no type rows are cached. Example: flag "0" with three cached
     * types makes getIconList build the lists from the cache and skips the menu request.
     */
    private void setData() {
        //获取首页banner
        mPresenter.getBanner();
        //获取职守调查类型
        mPresenter.getSuperviseMenu(UserPageConstant.getUserId());
        if (AppPageConstant.getIsUpdata().equals("1") || service.loadAllTypeBean().size() == 0) {
            mPresenter.getIndexMenu();
        } else {
            getIconList();
        }

    }

    @Override
    public void OnBannerClick(int position) {
        // Only banners whose BANNERSTATUS is "1" open a detail page. position indexes banners,
        // which holds the same order as the images given to the banner.
        if (banners != null && banners.size() > 0 && banners.get(position).getBANNERSTATUS().equals("1")) {
            // HTTPURL is used unless it is the empty string, in which case HTMLPATH is used.
            String httpurl = !banners.get(position).getHTTPURL().equals("") ? banners.get(position).getHTTPURL() : banners.get(position).getHTMLPATH();
            StreetLineNewsBean streetLineNewsBean = new StreetLineNewsBean();
            streetLineNewsBean.setHTTPURL(httpurl);
            streetLineNewsBean.setTITLE(banners.get(position).getTITLE());
            // The detail page receives a StreetLineNewsBean carrying only the chosen URL and the
            // title, as serializable extra "newsBean".
            IntentUtils.startAtyWithSerialObj(getActivity(), NewsDetailActivity.class, "newsBean", streetLineNewsBean);
        }
    }

    //获取图片成功
    @Override
    public void loadBannearSuccess(List<BannerBean> list) {
        // banners is replaced with the received list. The image list below is built from all of
        // banners, so a slide's position always matches its BannerBean in OnBannerClick. The
        // cache is then replaced with only the newly received list.
        banners.clear();
        banners.addAll(list);
        List<String> mImages = new ArrayList<>();
        for (BannerBean bean : banners) {
            mImages.add(bean.getTHUMBNAIL());
        }
        // Registering this fragment as the listener routes slide taps to OnBannerClick; start()
        // begins playback with the new images.
        guardianBanner.setImages(mImages).setOnBannerListener(this).start();
        service.deleteAllBanner();
        service.insertAllBanner(list);

    }

    /**
     * Restores from the cache instead of the network: banners are rebuilt from the saved list and
     * the menus from the saved types and icons, so the screen shows the last stored data. The
     * message is shown only when it is not empty.
     */
    @Override
    public void onError(String msg) {
        banners.clear();
        banners.addAll(service.loadAllBanner());
        List<String> mImages = new ArrayList<>();
        for (BannerBean bean : banners) {
            mImages.add(bean.getTHUMBNAIL());
        }
        guardianBanner.setImages(mImages).setOnBannerListener(this).start();
        getIconList();
        if (!TextUtils.isEmpty(msg)) {
            HttpErrorStr.onError(msg, getActivity());
        }

    }

    /**
     * The first group fills the horizontal list and every later group becomes a row of the
     * vertical list. Example: 4 groups put group 0's entries in the horizontal row and groups 1 to
     * 3 in the list.
     */
    @Override
    public void loadIndexMenuSuccess(List<IndexMenuBean> list) {
        if (list != null) {
            firstAdapter.addAll(list.get(0).getFunc_typedata());
            allAdapter.addAll(list.subList(1, list.size()));
            //存到数据库
            savaAllMenu(list);
        }
    }

    /**
     * Only the first supervise group is shown; its title and entries fill the section, which is
     * made visible. An empty or null list hides all three section views.
     */
    @Override
    public void loadIndexSuperviseMenuSuccess(List<ZsdcMenuBean> list) {
        if (list != null && list.size() > 0) {
            tv_title_zsdc.setText(list.get(0).getFunc_typename());
            gridAdapterZsdc.addAll(list.get(0).getFunc_typedata());
            view_zsdc.setVisibility(View.VISIBLE);
            view_zsdc_line.setVisibility(View.VISIBLE);
            lin_zsdc.setVisibility(View.VISIBLE);
        } else {
            view_zsdc.setVisibility(View.GONE);
            view_zsdc_line.setVisibility(View.GONE);
            lin_zsdc.setVisibility(View.GONE);

        }

    }

    /**
     * Stops location updates once the presenter reports success.
     */
    @Override
    public void onSuccess() {
        mlocationClient.stopLocation();
    }

    @Override
    public void onPopuAuthSuccess() {
        IntentUtils.startAty(getActivity(), PopulationGatheringActivity.class);
    }

    /**
     * Code "106" shows the server message as a toast; every other code is passed to
     * HttpErrorStr.onError, which receives the code instead of the message.
     */
    @Override
    public void onPopuAuthError(String code, String msg) {
        if (code.equals("106")) {
            ToastUtils.custom(msg);
        } else {
            HttpErrorStr.onError(code, getActivity());

        }
    }

    @Override
    public void setPresenter(BannerConstract.Presenter presenter) {
        mPresenter = presenter;
    }


    /**
     * Adapts the banner library's loader to Glide; each path is turned into a string with
     * String.valueOf, so thumbnail strings pass through unchanged.
     */
    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            loadingImge(String.valueOf(path), imageView);
        }
    }

    /**
     * Glide.with(this) ties each load to this fragment's lifecycle; the image is decoded as a
     * bitmap into the given view.
     */
    private void loadingImge(String ulr, ImageView img) {
        Glide.with(this)
                .asBitmap()
                .load(ulr)
                .into(img);
    }
    //保存数据库
    private void savaAllMenu(List<IndexMenuBean> list) {
        service.deleteAllIconBean();
        service.deleteAllTypeBean();

        for (int i = 0; i < list.size(); i++){
            IndexIconTypeBean indexIconTypeBean = new IndexIconTypeBean(null, list.get(i).getFunc_typename(), list.get(i).getFunc_type(), i + "");
            if (indexIconTypeBean.getFunc_type().equals("6")) {
                continue;
            }
            service.insertTypeBean(indexIconTypeBean);
            for (IndexMenuBean.IndexMenuEntity entity : list.get(i).getFunc_typedata()) {
                IndexIconBean indexIconBean = new IndexIconBean(null, entity.getFunc_attr(), entity.getFunc_name(), entity.getFunc_icon(), entity.getEventtype_name(), entity.getEventtype_code(), entity.getFunc_url(), i + "");
                service.insertIconBean(indexIconBean);
            }
        }
    }


    /**
     * Rebuilds IndexMenuBean groups from the cache: each type row supplies name and func_type, and
     * its icons are found by typeId. When at least one type exists, both adapters are cleared and
     * split as in loadIndexMenuSuccess; an empty cache leaves them unchanged. After a save that
     * skipped a "6" group, the first cached type is the group shown in the horizontal row.
     */
    private void getIconList() {
        List<IndexIconTypeBean> list = service.loadAllTypeBean();
        List<IndexMenuBean> dateList = new ArrayList<>();
        for (IndexIconTypeBean bean : list){
            IndexMenuBean menuBean = new IndexMenuBean();
            menuBean.setFunc_type(bean.getFunc_type());
            menuBean.setFunc_typename(bean.getFunc_typename());
            List<IndexMenuBean.IndexMenuEntity> listBean = new ArrayList<>();
            for (IndexIconBean indexIconBean : service.searchIconBeanByTypeId(bean.getTypeId())){
                IndexMenuBean.IndexMenuEntity entity = menuBean.getIndexMenuEntity();
                entity.setEventtype_code(indexIconBean.getEventtype_code());
                entity.setEventtype_name(indexIconBean.getEventtype_name());
                entity.setFunc_attr(indexIconBean.getFunc_attr());
                entity.setFunc_icon(indexIconBean.getFunc_icon());
                entity.setFunc_name(indexIconBean.getFunc_name());
                entity.setFunc_url(indexIconBean.getFunc_url());
                listBean.add(entity);
            }
            menuBean.setFunc_typedata(listBean);
            dateList.add(menuBean);
        }
        if (dateList!=null&&dateList.size()>0){
            firstAdapter.clear();
            allAdapter.clear();
            firstAdapter.addAll(dateList.get(0).getFunc_typedata());
            allAdapter.addAll(dateList.subList(1, dateList.size()));
        }
    }

    @Override
    public void onDestroyView() {
        // Only the bound views are released; rootView stays for reuse by the next onCreateView.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to PermissionsManager so the pending onGranted or onDenied
        // callbacks run; without it, tiles and the list disabled during a request would not be
        // re-enabled.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * Recreated by initLocation on each onCreateView and destroyed in onDestroy.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    private void initLocation() {
        // A client from an earlier onCreateView is stopped and destroyed first, so only one client
        // delivers fixes to this listener.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // The client reports to this fragment through onLocationChanged.
        mlocationClient = new AMapLocationClient(getActivity());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        //启动定位
        mlocationClient.startLocation();
    }

    private double myLatitude;
    private double myLongitude;
    private String gpsStr;
    private String addressStr;

    /**
     * Treats error code 0 as a successful fix. The GPS string puts longitude first: latitude 30.5
     * and longitude 114.3 give "114.3,30.5". It is sent with the AOI name to the presenter for the
     * current user. Failures are only logged, so no online report is made for them.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                myLatitude = amapLocation.getLatitude();
                myLongitude = amapLocation.getLongitude();
                gpsStr = myLongitude + "," + myLatitude;
                addressStr = amapLocation.getAoiName();
                mPresenter.online(UserPageConstant.getUserId(), gpsStr, addressStr);

            } else {
                //定位失败时记录错误码和错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and destroys the client created by the latest initLocation call.
        mlocationClient.stopLocation();
        mlocationClient.onDestroy();
    }
}
