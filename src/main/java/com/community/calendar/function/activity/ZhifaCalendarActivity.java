/*
 * Shows a month calendar with a per-day count for the user, loaded month by month through the
 * presenter, and opens either one day's records or a statistics screen for a chosen date range.
 * The FunctionOptions from the intent supply the base URL, user id and token for every request and
 * every activity started. Paging the calendar reloads the shown month only when it is not after
 * the current month and not before 2018. The statistics button chains two date pickers: the start
 * picker stores its choice and opens the end picker, which launches ZhifaTJActivity with both
 * dates and then resets them.
 */
package com.community.calendar.function.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.community.calendar.R;
import com.community.calendar.component.MonthView;
import com.community.calendar.entity.CalendarInfo;
import com.community.calendar.entity.FunctionOptions;
import com.community.calendar.function.model.ZFTJCountBean;
import com.community.calendar.function.presenter.MyCalendarContract;
import com.community.calendar.function.presenter.MyCalendarPresenter;
import com.community.calendar.views.CircleCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ZhifaCalendarActivity extends BaseParamActivity implements MyCalendarContract.View {
    @BindView(R.id.gv_zhifa_calendar)
    CircleCalendarView gvZhifaCalendar;

    @BindView(R.id.action_bar)
    ActionBarView actionBar;

    private MyCalendarContract.Presenter mpresenter;
    /**
     * Reused for every month; loadingSUccess clears and refills it before handing it to the
     * calendar view.
     */
    private List<CalendarInfo> list = new ArrayList<>();
    /**
     * Today's year, 1-based month and day, set in initAsync; cYear and cMont bound the month
     * paging.
     */
    private int cYear, cMont, cDay;
    /**
     * Read in onInitParams; every request and started activity dereferences it, so the launching
     * intent must carry it.
     */
    private FunctionOptions options;
    /**
     * chooseStartDate holds the first picker's choice until the second picker finishes; both are
     * reset after the statistics screen is launched.
     */
    private String chooseStartDate = "", chooseEndDate = "";

    @Override
    protected void onInitParams(Bundle params) {
        // Read from the activity's intent, not from the params bundle.
        options = (FunctionOptions) getIntent().getSerializableExtra("function_options");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_zhifacalendar);
        registerReceiver();
        ButterKnife.bind(this);
        // The presenter is not kept by this line; mpresenter is set only when setPresenter is
        // called with it.
        new MyCalendarPresenter(this);
    }

    @Override
    protected void initAsync() {
        Calendar cal = Calendar.getInstance();
        cYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding one gives the 1-based month that getData
        // formats.
        cMont = cal.get(Calendar.MONTH) + 1;
        cDay = cal.get(Calendar.DAY_OF_MONTH);
        // Loads the current month first, using the values just stored.
        getData(cYear, cMont);
    }

    @Override
    protected void initView() {
        actionBar.setTitle("守护日历");
        actionBar.setPadding(0, 66, 0, 0);
        // Opens the start-date picker, which in turn opens the end-date picker.
        actionBar.setRightMenu("统计", 16, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseStartTime();

            }
        });
    }

    @Override
    protected void initData() {
        gvZhifaCalendar.setDateClick(new MonthView.IDateClick() {
            @Override
            public void onClickOnDate(int year, int month, int day) {
                //点击日历控件
                String[] twoDigits = {"0", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32"};
                // twoDigits maps a number to two-digit text for 1–9 and the number itself from
                // 10. For example, month 3 and day 7 give "-03-07". This yields the yyyy-MM-dd
                // form EventNewListActivity parses.
                Intent intent = new Intent(ZhifaCalendarActivity.this, EventNewListActivity.class);
                intent.putExtra("postUrl", options.getBaseUrl());
                intent.putExtra("userId", options.getUserId());
                intent.putExtra("userToken", options.getUserToken());
                intent.putExtra("date", year + "-" + twoDigits[month] + "-" + twoDigits[day]);
                startActivity(intent);
            }
        });
        gvZhifaCalendar.setOnMonthChangeListener(new MonthView.OnMonthChangeListener() {
            @Override
            public void onLiftChange(int year, int month) {


                // Loads only months up to the current one: with cMont 5, month 6 of the current
                // year is skipped and month 5 loads; any earlier year loads as long as it is 2018
                // or later.
                if (year == cYear && month <= cMont) {
                    if (year > 2018) {
                        getData(year, month);
                    } else if (year == 2018) {
                        if (month >= 1) {
                            getData(year, month);
                        }
                    }
                } else if (year < cYear) {
                    if (year > 2018) {
                        getData(year, month);
                    } else if (year == 2018) {
                        if (month >= 1) {
                            getData(year, month);
                        }
                    }
                }


            }

            @Override
            public void onRightChange(int year, int month) {
                // Same bounds as onLiftChange, applied when paging the other way.
                if (year == cYear && month <= cMont) {
                    if (year > 2018) {
                        getData(year, month);
                    } else if (year == 2018) {
                        if (month >= 1) {
                            getData(year, month);
                        }
                    }
                } else if (year < cYear) {
                    if (year > 2018) {
                        getData(year, month);
                    } else if (year == 2018) {
                        if (month >= 1) {
                            getData(year, month);
                        }
                    }
                }
            }
        });


    }

    private void getData(int year, int month) {
        // Formats the month as yyyy-MM by padding single digits: month 3 becomes year + "-03",
        // while month 11 stays "-11".
        mpresenter.getCalendarData(options.getBaseUrl() + "getCalendar", options.getUserId(), year + "-" + (month >= 10 ? month : "0" + month), options.getUserToken());
    }

    @Override
    public void loadingSUccess(List<ZFTJCountBean> bean) {
        list.clear();
        // Each date must be three dash-separated integers, or parseInt throws. A bean dated with
        // "-03-07" and count 2 becomes month 3, day 7, labelled "2 例".
        for (ZFTJCountBean b : bean) {
            String[] s = b.getDate().split("-");
            list.add(new CalendarInfo(Integer.parseInt(s[0]), Integer.parseInt(s[1]), Integer.parseInt(s[2]), b.getCount() + " 例"));

        }
        // The view receives the shared list instance, which now holds only the latest response.
        gvZhifaCalendar.setCalendarInfos(list);
    }

    @Override
    public void loadingError(String message) {
        // Shows the presenter's message as a short toast; the list is not touched.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(MyCalendarContract.Presenter presenter) {
        mpresenter = presenter;
    }


    private void chooseStartTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String currentTime = format.format(System.currentTimeMillis());
        Log.i("format", currentTime);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        String[] split = currentTime.split("-");
        // Calendar months start at 0, so (2018, 0, 1) is the first day of 2018, the earliest
        // selectable date.
        startDate.set(2018, 0, 1);
        // Today comes from formatting the current time as yyyy-MM-dd and splitting it; one is
        // subtracted from the month for the same zero-based reason.
        endDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                // Stores the start choice and opens the end picker at once; nothing is launched
                // until the second choice is made.
                chooseStartDate = format.format(date);
                chooseEndTime();


            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)//只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择开始时间")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(getResources().getColor(R.color.white))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.white))//取消按钮文字颜色

                .setTextColorCenter(0xff278df4)//设置选中项文字颜色
                .setTextColorOut(0xffa3a3a3)//设置没选中项的文字颜色
                .setTitleBgColor(0xff278df4)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色


                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定

                .setLabel("年", "月", "日", "", "", "")//只设置年月日标签
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。


                .isDialog(false)//是否显示为对话框样式
                .build()
                .show();

    }


    public void chooseEndTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String currentTime = format.format(System.currentTimeMillis());
        Log.i("format", currentTime);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        String[] split = currentTime.split("-");
        // Uses the same range as the start picker, from the first day of 2018 to today.
        startDate.set(2018, 0, 1);
        endDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                chooseEndDate = format.format(date);
                Intent intent = new Intent(ZhifaCalendarActivity.this, ZhifaTJActivity.class);
                intent.putExtra("postUrl", options.getBaseUrl());
                intent.putExtra("userId", options.getUserId());
                intent.putExtra("userToken", options.getUserToken());
                intent.putExtra("chooseStartDate", chooseStartDate);
                intent.putExtra("chooseEndDate", chooseEndDate);
                startActivity(intent);
                // Resetting both fields after the launch means a later round starts with no
                // leftover start date.
                chooseStartDate = "";
                chooseEndDate = "";
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)//只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择结束时间")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(getResources().getColor(R.color.white))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.white))//取消按钮文字颜色

                .setTextColorCenter(0xff278df4)//设置选中项文字颜色
                .setTextColorOut(0xffa3a3a3)//设置没选中项的文字颜色
                .setTitleBgColor(0xff278df4)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色


                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定

                .setLabel("年", "月", "日", "", "", "")//只设置年月日标签
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。


                .isDialog(false)//是否显示为对话框样式
                .build()
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initContentView.
        unregisterReceiver();
    }
}
