package minovex.daily.beatles.remote.data.net;

import com.minovex.library.ads.network.bean.CommonResponse;

/**
 * Envelope of every remote-code server reply: {"status":{"code":0},"data":...}, the same envelope
 * as the ad library's server replies. Code 0 means success; data then holds the payload of type T.
 */
public class HttpEntity<T> extends CommonResponse<T> {
}
