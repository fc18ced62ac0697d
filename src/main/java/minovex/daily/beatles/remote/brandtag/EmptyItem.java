package minovex.daily.beatles.remote.brandtag;

/**
 * Description:手机扫描局域网设备
 */

public class EmptyItem {
}
