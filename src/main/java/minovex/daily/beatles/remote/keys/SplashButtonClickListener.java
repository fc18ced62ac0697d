/*
 * Forwards clicks on the splash page's home button to SplashHolder.onButtonClick, which calls the
 * splash listener if one is set.
 */
package minovex.daily.beatles.remote.keys;

import android.view.View;

final class SplashButtonClickListener implements View.OnClickListener {
  private final SplashHolder holder;
  
  private SplashButtonClickListener(SplashHolder holder) {
    this.holder = holder;
  }
  
  @Override
  public void onClick(View v) {
    holder.onButtonClick(v);
  }
  
  public static View.OnClickListener create(SplashHolder holder) {
    return new SplashButtonClickListener(holder);
  }
}
