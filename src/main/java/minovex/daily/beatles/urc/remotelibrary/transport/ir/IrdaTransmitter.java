package minovex.daily.beatles.urc.remotelibrary.transport.ir;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import minovex.daily.beatles.urc.remotelibrary.command.IrCommand;

/**
 * A transmitter that uses reflection to call write_irsend
 * on the "irda" system service
 */
public class IrdaTransmitter extends DeviceTransmitter {
	private Object irdaService;
	private Method writeMethod;

	public IrdaTransmitter(Context context) {
		// Context.getSystemService returns null for a service name the platform does not provide.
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
			// The command goes out as its toString text, so the string format of IrCommand is what
			// the service receives.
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
		// A found method also means the service was non-null, because the lookup needed its class.
		return writeMethod != null;
	}	
}
