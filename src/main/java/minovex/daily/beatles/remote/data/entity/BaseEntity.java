/*
 * Gives every subclass a toString built by reflection over its fields, in a style a subclass may
 * change by overriding getToStringStyle.
 */
package minovex.daily.beatles.remote.data.entity;

import org.apache.commons.lang3.builder.ToStringStyle;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class BaseEntity {

    protected ToStringStyle getToStringStyle() {
        return ToStringStyle.DEFAULT_STYLE;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, getToStringStyle());
    }
}
