package com.google.android.libraries.mapsplatform.transportation.consumer;

/** Project Resources. */
public final class R {
  private R() {}

  /** Resources for R.dimen. */
  public static final class dimen {
    private dimen() {}

    public static final int polyline_width = 2131100486;

    public static final int polyline_width_eighth = 2131100487;

    public static final int polyline_width_fourth = 2131100488;

    public static final int polyline_width_half = 2131100489;
  }

  /** Resources for R.string. */
  public static final class string {
    private string() {}

    public static final int label_dropoff_selection_pin = 2131952059;

    public static final int label_pickup_selection_pin = 2131952063;

    public static final int msg_accept_location_permission = 2131952120;

    public static final int msg_start_preview_error = 2131952121;
  }

  /** Resources for R.drawable. */
  public static final class drawable {
    private drawable() {}

    public static final int ic_dropoff = 2131165520;

    public static final int ic_intermediate_destination = 2131165537;

    public static final int ic_pickuppointselected = 2131165566;

    public static final int vehicle = 2131165832;

    public static final int ic_destinationmarker = 2131165514;
  }

  /** Resources for R.color. */
  public static final class color {
    private color() {}

    public static final int ripple = 2131034945;
  }
}
