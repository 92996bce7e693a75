/*
 * Binds an income row to its LinearLayout root and seven TextViews: a title, four value texts and
 * two action texts. Callers pass an inflated row to bind, which resolves the seven IDs in a fixed
 * order inside a labeled block and throws for the first one missing. A returned holder therefore
 * has every field set.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralalor.R;

/**
 * One income row of the copper tab (item_copper_income_row): coins, money, balance, MMTC.
 */
public final class RvItemIncomeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView titleText;

  public final TextView coinText;

  public final TextView moneyText;

  public final TextView balanceText;

  public final TextView mmtcText;

  public final TextView detailButton;

  public final TextView actionView;

  /**
   * The public constructor takes seven TextViews of the same type by position, so argument order
   * alone decides which view lands in which field; bind passes them in lookup order.
   */
  public RvItemIncomeBinding(LinearLayout rootView, TextView titleText, TextView coinText, TextView moneyText, TextView balanceText, TextView mmtcText, TextView detailButton, TextView actionView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.coinText = coinText;
    this.moneyText = moneyText;
    this.balanceText = balanceText;
    this.mmtcText = mmtcText;
    this.detailButton = detailButton;
    this.actionView = actionView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RvItemIncomeBinding bind(View rootView) {
    int id;
    // The seven lookups share one failure path; a break from any of them jumps past the return to
    // the throw.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.coinText;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.moneyText;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.mmtcText;
      TextView mmtcText = ViewBindings.findChildViewById(rootView, id);
      if (mmtcText == null) {
        break missingId;
      }

      id = R.id.detailButton;
      TextView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.actionView;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      return new RvItemIncomeBinding((LinearLayout) rootView, titleText, coinText, moneyText, balanceText, mmtcText, detailButton, actionView);
    }
    // Since id is left at the failing lookup, a row lacking only actionView, the last one checked,
    // reports actionView after the six earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
