// Stand-in for Android-PickerView (com.bigkoo.pickerview): the date picker as an AlertDialog
// holding android.widget.DatePicker within the builder's range; the submit button hands the
// chosen day (at 00:00) to the OnTimeSelectListener, cancel just closes it.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder options;
    private final AlertDialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        final DatePicker datePicker = new DatePicker(options.context);
        // This stub reads startDate, endDate and date with no null check, so each must be set on
        // the builder; the library instead falls back to a default range and the current time when
        // they are left unset.
        datePicker.setMinDate(options.startDate.getTimeInMillis());
        datePicker.setMaxDate(options.endDate.getTimeInMillis());
        datePicker.updateDate(options.date.get(Calendar.YEAR), options.date.get(Calendar.MONTH),
                options.date.get(Calendar.DAY_OF_MONTH));
        TextView title = new TextView(options.context);
        title.setText(options.titleText);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.titleSize);
        title.setTextColor(options.titleColor);
        title.setGravity(Gravity.CENTER);
        dialog = new AlertDialog.Builder(options.context)
                .setCustomTitle(title)
                .setView(datePicker)
                .setNegativeButton(options.cancelText, null)
                .setPositiveButton(options.submitText, (d, which) -> {
                    Calendar chosen = Calendar.getInstance();
                    chosen.clear();
                    chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    options.listener.onTimeSelect(chosen.getTime(), null);
                })
                .create();
    }

    public void show() {
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(options.cancelColor);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(options.submitColor);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
