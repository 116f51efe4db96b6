/*
 * Holds six views of the calendar_dialog layout: a calendar view, two images for the last and next
 * month, cancel and save text views, and a date text view. The layout has no bound variables. The
 * static bind and inflate methods look the layout up through the data binding library and cast the
 * result to this type. They use DataBindingUtil's default component when none is given, and the
 * overloads that take a component are marked deprecated. Each view is assigned once in the
 * constructor, so the subclass must pass them in the order the parameters declare.
 */
package com.lannoro.pi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannoro.pi.R;
import com.lannoro.pi.ui.widgets.calendarview.widget.CalendarView;

public abstract class CalendarDialogBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final AppCompatImageView lastMonthIv;

  @NonNull
  public final AppCompatImageView nextMonthIv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView selectDateTv;

  public CalendarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, TextView cancelTv, AppCompatImageView lastMonthIv,
      AppCompatImageView nextMonthIv, TextView saveTv, TextView selectDateTv) {
    // The subclass passes zero here, so no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.cancelTv = cancelTv;
    this.lastMonthIv = lastMonthIv;
    this.nextMonthIv = nextMonthIv;
    this.saveTv = saveTv;
    this.selectDateTv = selectDateTv;
  }

  public static CalendarDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to create for the view.
    return (CalendarDialogBinding)bind(component, view, R.layout.calendar_dialog);
  }

  @NonNull
  public static CalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view stays
    // detached.
    return (CalendarDialogBinding)inflateInternal(inflater, R.layout.calendar_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return (CalendarDialogBinding)inflateInternal(inflater, R.layout.calendar_dialog, null, false, component);
  }
}
