package stubs.servers.ir;

import android.content.Context;
import android.hardware.IConsumerIrService;
import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.robolectric.shadows.ShadowServiceManager;

/**
 * Stand-in for the phone's IR emitter: the consumer-IR system service, registered under
 * Robolectric with {@link #register()}, recording the carrier frequency and pattern of each
 * transmission.
 */
public final class IrEmitter implements IConsumerIrService {
    public static final class Transmission {
        public final int frequency;
        public final int[] pattern;

        Transmission(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    public final BlockingQueue<Transmission> sent = new LinkedBlockingQueue<>();

    /** Registers a new emitter; contexts created afterwards find it as CONSUMER_IR_SERVICE. */
    public static IrEmitter register() {
        IrEmitter emitter = new IrEmitter();
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
        return emitter;
    }

    @Override
    public boolean hasIrEmitter() {
        return true;
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        sent.add(new Transmission(carrierFrequency, pattern.clone()));
    }

    @Override
    public int[] getCarrierFrequencies() {
        return new int[]{30000, 60000};
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
