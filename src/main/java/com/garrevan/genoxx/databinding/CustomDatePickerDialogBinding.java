/*
 * Binds the custom_date_picker_dialog layout, exposing its DatePicker and title TextView as fields
 * over a LinearLayout root. inflate hands the inflated view to bind, which looks up both ids and
 * builds the instance only if both are found, throwing otherwise.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class CustomDatePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView dialogTitle;

  private CustomDatePickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker datePicker, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, then attaches only
    // when asked; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_date_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDatePickerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If date_picker is missing, dialog_title is never searched and id still holds
    // R.id.date_picker, which the code after the block reports.
    missingId: {
      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Both views are non-null here; the cast requires the layout root to be a LinearLayout.
      return new CustomDatePickerDialogBinding((LinearLayout) rootView, datePicker, dialogTitle);
    }
    // The id is resolved to its resource name so the NullPointerException text shows which of the
    // two views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
