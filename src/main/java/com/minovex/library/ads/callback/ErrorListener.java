/*
 * Single-method callback that receives a Throwable.
 */
package com.minovex.library.ads.callback;

public interface ErrorListener {
  void onError(Throwable throwable);
}
