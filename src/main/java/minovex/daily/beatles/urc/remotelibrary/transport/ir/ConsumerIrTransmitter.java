/*
 * Sends IR commands through the platform ConsumerIrManager, passing each command's carrier
 * frequency and pattern through unchanged. The manager is looked up once in the constructor, and
 * only on KitKat or later. transmit does nothing unless isAvailable finds the manager and the
 * manager reports an IR emitter.
 */
package minovex.daily.beatles.urc.remotelibrary.transport.ir;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;

import minovex.daily.beatles.urc.remotelibrary.command.IrCommand;

/**
 * Transmitter backed by ConsumerIrManager.
 * Requires API Level 19+
 */

@TargetApi(Build.VERSION_CODES.KITKAT)
public class ConsumerIrTransmitter extends DeviceTransmitter {
	private ConsumerIrManager consumerIrManager;

	public ConsumerIrTransmitter(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			consumerIrManager = (ConsumerIrManager)context.getSystemService(Context.CONSUMER_IR_SERVICE);
		}
	}

	@Override
	public void transmit(IrCommand command) {
		if (isAvailable()) {
			consumerIrManager.transmit(command.getCarrierFrequency(), command.getPattern());
		}
	}

	@Override
	public boolean isAvailable() {
		return consumerIrManager != null && consumerIrManager.hasIrEmitter();
	}	
}
