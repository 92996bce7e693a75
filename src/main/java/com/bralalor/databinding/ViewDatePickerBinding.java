/*
 * Wraps an already inflated date picker view with six text views for year, month, day, weekday,
 * hour and minute. bind searches rootView's children for each id in that order and throws
 * NullPointerException with the resource name of the first one missing. It then passes the views
 * and the root cast to LinearLayout to the constructor, which keeps them in public final fields.
 * getRoot returns the stored root, and callers show each date part through its own field.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

/**
 * 日期选择视图 ViewBinding 类
 * 对应布局文件: view_date_picker.xml
 */
public final class ViewDatePickerBinding implements ViewBinding {

    // 根布局 - 日期选择视图
    public final LinearLayout rootLayout;

    // 年份
    public final TextView yearView;
    // 月份
    public final TextView monthView;
    // 日期
    public final TextView dayView;
    // 星期
    public final TextView weekView;
    // 小时
    public final TextView hourView;
    // 分钟
    public final TextView minuteView;

    // 构造函数
    public ViewDatePickerBinding(
            LinearLayout rootLayout,
            TextView yearView,
            TextView monthView,
            TextView dayView,
            TextView weekView,
            TextView hourView,
            TextView minuteView) {
        // Each view is stored under the same name as its parameter, without null checks; only bind
        // checks that the views exist.
        this.rootLayout = rootLayout;
        this.yearView = yearView;
        this.monthView = monthView;
        this.dayView = dayView;
        this.weekView = weekView;
        this.hourView = hourView;
        this.minuteView = minuteView;
    }

    /**
     * Returns the LinearLayout given at construction.
     */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * 从 View 创建 ViewDatePickerBinding 实例
     * @param rootView 根视图
     * @return ViewDatePickerBinding 实例
     */
    @NonNull
    public static ViewDatePickerBinding bind(@NonNull View rootView) {
        // 年份
        TextView yearView = ViewBindings.findChildViewById(rootView, R.id.pickerYear);
        // The first id not found throws at once, so if both pickerYear and pickerMonth are absent,
        // only pickerYear is reported.
        if (yearView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pickerYear));
        }

        // 月份
        TextView monthView = ViewBindings.findChildViewById(rootView, R.id.pickerMonth);
        if (monthView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pickerMonth));
        }

        // 日期
        TextView dayView = ViewBindings.findChildViewById(rootView, R.id.pickerDay);
        if (dayView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pickerDay));
        }

        // 星期
        TextView weekView = ViewBindings.findChildViewById(rootView, R.id.pickerWeek);
        if (weekView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pickerWeek));
        }

        // 小时
        TextView hourView = ViewBindings.findChildViewById(rootView, R.id.pickerHour);
        if (hourView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pickerHour));
        }

        // 分钟
        TextView minuteView = ViewBindings.findChildViewById(rootView, R.id.pickerMinute);
        // This is the last child lookup; reaching the return below means all six views were found.
        if (minuteView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pickerMinute));
        }

        // The root is cast to LinearLayout only now, so a root of another type throws
        // ClassCastException after every child lookup has passed.
        return new ViewDatePickerBinding(
                (LinearLayout) rootView,
                yearView,
                monthView,
                dayView,
                weekView,
                hourView,
                minuteView);
    }
}
