/*
 * Picks the infrared transmitter to use. A fixed, ordered list of four transmitters is built once,
 * and the first one whose isAvailable returns true wins; null comes back when none is available.
 */
package minovex.daily.beatles.urc.remotelibrary.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import minovex.daily.beatles.urc.remotelibrary.transport.ir.ConsumerIrTransmitter;
import minovex.daily.beatles.urc.remotelibrary.transport.ir.IrdaServiceTransmitter;
import minovex.daily.beatles.urc.remotelibrary.transport.ir.IrdaTransmitter;
import minovex.daily.beatles.urc.remotelibrary.transport.ir.ReflectiveIrTransmitter;
import minovex.daily.beatles.urc.remotelibrary.transport.Transmitter;

public final class ProviderSelector {
    /**
     * Built on the first selectProvider call with that call's Context; it is never rebuilt, so
     * Contexts passed later are ignored.
     */
    private static List<Transmitter> providers;

    /**
     * 左到右选择发送器 优先级比较
     */
    public static Transmitter selectProvider(Context context){
        Transmitter result = null;
        initProviders(context);
        for(Transmitter p:providers){
            // Availability is asked again on every call, so a transmitter that becomes usable
            // later can be picked then.
            if(p.isAvailable()){
                result = p;
                break;
            }
        }
        return result;
    }

    /**
     * 发送器队列
     * 优先级 左到右
     */
    private static void initProviders(Context context){
        if(providers == null){
            providers = new ArrayList<>();
            providers.add(new ConsumerIrTransmitter(context));
            providers.add(new IrdaServiceTransmitter(context));
            providers.add(new ReflectiveIrTransmitter(context));
            providers.add(new IrdaTransmitter(context));
        }
    }
}
