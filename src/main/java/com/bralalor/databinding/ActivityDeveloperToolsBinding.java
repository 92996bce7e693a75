/*
 * Holds final references to a status bar view, ten buttons and a FrameLayout from the developer
 * tools screen, assigned once by a subclass constructor.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDeveloperToolsBinding extends ViewDataBinding {
  public final View statusBarView;

  public final Button btnTt;

  public final Button btnKs;

  public final Button btnGdt;

  public final Button btnXiaomi;

  public final Button btnBaidu;

  public final Button btnToBid;

  public final Button btnTtVideo;

  public final Button btnKsVideo;

  public final Button btnGdtVideo;

  public final Button btnBaiduVideo;

  /**
   * Typed as FrameLayout rather than View, so callers can add or remove its children without a
   * cast.
   */
  public final FrameLayout adContainer;

  /**
   * Filled from slot 1 (status bar), slots 2 to 11 (the buttons in order) and slot 12 (the ad container).
   */
  public ActivityDeveloperToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarView,
      Button btnTt,
      Button btnKs,
      Button btnGdt,
      Button btnXiaomi,
      Button btnBaidu,
      Button btnToBid,
      Button btnTtVideo,
      Button btnKsVideo,
      Button btnGdtVideo,
      Button btnBaiduVideo,
      FrameLayout adContainer) {
    // ViewDataBinding receives the component, root and observable-field count before any field is
    // set. The twelve views are then stored exactly as passed, nulls included.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
    this.btnTt = btnTt;
    this.btnKs = btnKs;
    this.btnGdt = btnGdt;
    this.btnXiaomi = btnXiaomi;
    this.btnBaidu = btnBaidu;
    this.btnToBid = btnToBid;
    this.btnTtVideo = btnTtVideo;
    this.btnKsVideo = btnKsVideo;
    this.btnGdtVideo = btnGdtVideo;
    this.btnBaiduVideo = btnBaiduVideo;
    this.adContainer = adContainer;
  }
}
