/*
 * Mutable holder for a refresh tag, a page index starting at 0, and three string filter values.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash;

public final class SmartCashSearchParams {

  public String refreshTag = "smartcash_search_refresh";

  public int pageIndex = 0;

  public String storeId = "0";

  public String deviceId = "0";

  public String typeFilter = "-1";
}
