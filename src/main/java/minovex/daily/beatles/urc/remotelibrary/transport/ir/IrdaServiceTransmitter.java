package minovex.daily.beatles.urc.remotelibrary.transport.ir;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import minovex.daily.beatles.urc.remotelibrary.command.IrCommand;

/**
 * A transmitter that uses reflection to call write_irsend
 * on the "irda" system service
 */
public class IrdaServiceTransmitter extends DeviceTransmitter {
	private Object irdaService;
	private Method writeMethod;

	public IrdaServiceTransmitter(Context context) {
		// getSystemService returns null when the device has no "irda" service.
		irdaService = context.getApplicationContext().getSystemService("irda");
		Class irdaClass = null;
		try {
			irdaClass = irdaService.getClass();
		} catch (Exception e) {
			// service missing; the lookup below then fails with a NPE
		}
		Class[] paramTypes = {String.class};
		try {
			writeMethod = irdaClass.getMethod("write_irsend", paramTypes);
		} catch (NullPointerException e) {
			// no irda service available
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void transmit(IrCommand command) {
		try {
			// The service receives command.toString(), so changing that format changes what is
			// sent.
			writeMethod.invoke(irdaService, command.toString());
		} catch (NullPointerException e) {
			// write method was not found
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isAvailable() {
		// Only the method is checked; it cannot be found without a non-null service.
		return writeMethod != null;
	}	
}
