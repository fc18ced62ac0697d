/*
 * Marker interface for the ORMLite entity classes; Keep stops code shrinkers from removing it.
 */
package minovex.daily.beatles.remote.data.entity;

import android.support.annotation.Keep;

@Keep
public interface IDbEntity {
}
