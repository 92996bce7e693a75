/*
 * Binds an order-centre panel: bind() looks up six LinearLayout entries and twelve TextViews under
 * a LinearLayout root, then hands all eighteen to the constructor, which keeps them in public
 * final fields. inflate() builds the view tree from a layout resource, can add it to a parent, and
 * then runs bind() on it. Lookups run in a fixed order, and the first one that returns null aborts
 * binding with a NullPointerException naming that ID. Every argument of the constructor depends on
 * its position, so its parameter list and the call in bind() must change together.
 */
package com.bralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

public final class LayoutOrderCenterBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout layout1;

  public final LinearLayout layout2;

  public final LinearLayout layout3;

  public final LinearLayout layout4;

  public final LinearLayout layout5;

  /**
   * Filled from viewIdLowerV2; unlike layout1 to layout5, this field keeps the entryLayout name.
   */
  public final LinearLayout entryLayout6;

  public final TextView text1;

  public final TextView text10;

  public final TextView text11;

  public final TextView text12;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  public final TextView text5;

  public final TextView text6;

  public final TextView text7;

  public final TextView text8;

  public final TextView text9;

  /**
   * TextView parameters come in lookup order (text1, then text9 down to text2, then text12 down to
   * text10), not in numeric order; each one is still assigned to the field of the same name.
   */
  public LayoutOrderCenterBinding(LinearLayout rootView, LinearLayout entryLayout1,
      LinearLayout entryLayout2, LinearLayout entryLayout3, LinearLayout entryLayout4,
      LinearLayout entryLayout5, LinearLayout entryLayout6, TextView text1,
      TextView text9, TextView text8, TextView text7,
      TextView text6, TextView text5, TextView text4,
      TextView text3, TextView text2, TextView text12,
      TextView text11, TextView text10) {
    this.rootView = rootView;
    this.layout1 = entryLayout1;
    this.layout2 = entryLayout2;
    this.layout3 = entryLayout3;
    this.layout4 = entryLayout4;
    this.layout5 = entryLayout5;
    this.entryLayout6 = entryLayout6;
    this.text1 = text1;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutOrderCenterBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break reports the ID that failed. For
      // example, if only viewIdE9 is missing, eleven lookups succeed first and the message names
      // viewIdE9.
      id = R.id.viewIdLowerO1;
      // findChildViewById returns a generic type, so a view of a different class under this ID
      // fails with ClassCastException at this assignment rather than being reported as missing.
      LinearLayout entryLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (entryLayout1 == null) {
        break missingId;
      }

      id = R.id.viewIdLowerP1;
      LinearLayout entryLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (entryLayout2 == null) {
        break missingId;
      }

      id = R.id.viewIdLowerQ1;
      LinearLayout entryLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (entryLayout3 == null) {
        break missingId;
      }

      id = R.id.viewIdLowerR1;
      LinearLayout entryLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (entryLayout4 == null) {
        break missingId;
      }

      id = R.id.viewIdLowerS1;
      LinearLayout entryLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (entryLayout5 == null) {
        break missingId;
      }

      id = R.id.viewIdLowerV2;
      LinearLayout entryLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (entryLayout6 == null) {
        break missingId;
      }

      // The text lookups map IDs to fields as follows: viewIdLowerC5 to text1, viewIdA9 through
      // viewIdE9 to text9 through text5, viewIdI6 to text4, viewIdLowerC7 to text3, and
      // viewIdLowerP8 to text2.
      id = R.id.viewIdLowerC5;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.viewIdA9;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.viewIdB9;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.viewIdC9;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.viewIdD9;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.viewIdE9;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.viewIdI6;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.viewIdLowerC7;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.viewIdLowerP8;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // viewIdLowerQ8, viewIdLowerR8 and viewIdLowerS8 fill text12, text11 and text10, so the last
      // three lookups count downward.
      id = R.id.viewIdLowerQ8;
      TextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.viewIdLowerR8;
      TextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.viewIdLowerS8;
      TextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      // Arguments are passed by position in the order of the lookups; reordering them without
      // changing the constructor would put views into the wrong fields with no error.
      return new LayoutOrderCenterBinding((LinearLayout) rootView, entryLayout1, entryLayout2,
          entryLayout3, entryLayout4, entryLayout5, entryLayout6, text1, text9, text8, text7,
          text6, text5, text4, text3, text2, text12, text11, text10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the panel, optionally attaches it to parent, and binds it; the returned binding's
   * root is the inflated view.
   */
  public static LayoutOrderCenterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent without adding it yet.
    View root = inflater.inflate(R.layout.layoutResLowerG1, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is added, so a missing child view throws only after the root is
    // already in parent.
    return bind(root);
  }
}
