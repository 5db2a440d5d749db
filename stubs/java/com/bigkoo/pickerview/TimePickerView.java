// Stand-in for Android-PickerView's com.bigkoo.pickerview.TimePickerView: a date picker dialog (Android's
// DatePickerDialog) limited to the given range that hands the chosen day to onTimeSelect.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final DatePickerDialog dialog;

    private TimePickerView(final Builder b) {
        Calendar date = b.date != null ? b.date : Calendar.getInstance();
        dialog = new DatePickerDialog(b.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(year, month, day);
                b.listener.onTimeSelect(chosen.getTime(), null);
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // With no range set, this picker has no limits; Android-PickerView's wheels default to the
        // years 1900 to 2100.
        if (b.start != null) {
            dialog.getDatePicker().setMinDate(b.start.getTimeInMillis());
        }
        if (b.end != null) {
            dialog.getDatePicker().setMaxDate(b.end.getTimeInMillis());
        }
        dialog.setTitle(b.title);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, b.submitText, dialog);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, b.cancelText, dialog);
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
    }

    public void show() {
        dialog.show();
    }

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date, start, end;
        private String title, submitText = "OK", cancelText = "Cancel";
        private boolean outSideCancelable = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }

        // Android's date picker draws its own wheels, colours, sizes and labels, and it only picks days, so these
        // settings of the wheel picker change nothing here.
        public Builder setType(Type type) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setTitleSize(int size) {
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            return this;
        }

        public Builder setTitleColor(int color) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setTextColorOut(int color) {
            return this;
        }

        public Builder setTitleBgColor(int color) {
            return this;
        }

        public Builder setBgColor(int color) {
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean center) {
            return this;
        }

        public Builder isDialog(boolean dialog) {
            return this;
        }
    }
}
