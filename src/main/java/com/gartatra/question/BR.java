package com.gartatra.question;

/** Data-binding variable ids shared by every module's bindings (same table as app.di.DataBindingNames). */
public class BR {
  /**
   * Id 0 means every property changed. These numbers must stay fixed, since bindings compare
   * variable ids against them.
   */
  public static final int _all = 0;
  public static final int item = 1;
  public static final int onItemClickListener = 2;
  public static final int page = 3;
  public static final int pageViewModel = 4;
  public static final int position = 5;
  public static final int selectedItem = 6;
  public static final int viewModel = 7;
  public static final int vm = 8;
}
