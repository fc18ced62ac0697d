/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package minovex.daily.beatles.remote.data.entity.mapper;

public class KukongSDKMapper {
}
