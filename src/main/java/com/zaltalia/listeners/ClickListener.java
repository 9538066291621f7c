/*
 * Click listener tied to a fixed list position. Each click is forwarded to its ClickHandler
 * together with that position and the clicked view.
 */
package com.zaltalia.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

  final ClickListener.ClickHandler handler;

  final int position;

  public ClickListener(ClickListener.ClickHandler handler, int position) {
    this.handler = handler;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    handler.onItemClick(position, v);
  }

  public interface ClickHandler {

    void onItemClick(int pos, View v);
  }
}
