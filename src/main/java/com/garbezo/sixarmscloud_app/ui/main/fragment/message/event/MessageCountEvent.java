/*
 * Immutable pair of a message count and a tag string, set once in the constructor and read through
 * getters.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.event;

public final class MessageCountEvent {
  private int count;
  private String tag;

  public MessageCountEvent(int count, String tag) {
    this.count = count;
    this.tag = tag;
  }

  public final int getCount() {
    return count;
  }

  public final String getTag() {
    return tag;
  }
}
