/*
 * Marker interface for models, with no methods; @Keep protects it from code shrinking.
 */
package minovex.daily.beatles.mvp.model;

import android.support.annotation.Keep;

@Keep
public interface MvpModel {

}
