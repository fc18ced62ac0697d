/*
 * Drives a vendor IR blaster through reflection. The constructor loads the controller class and
 * builds a controller from the context and the Handler. It then looks up the IR data class, that
 * class's (int, int, int[]) constructor and the transmit method. Any exception during setup is
 * swallowed and leaves the later fields null. transmit wraps each command's frequency and pattern
 * in a new IR data object, and a field left null by failed setup surfaces as the caught
 * NullPointerException.
 */
package minovex.daily.beatles.urc.remotelibrary.transport.ir;

import android.content.Context;
import android.os.Handler;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import minovex.daily.beatles.urc.remotelibrary.command.IrCommand;

/**
 * A transmitter that uses reflection to access IR blasters
 * manufactured by HTC
 */
public class ReflectiveIrTransmitter extends DeviceTransmitter {
	private Object controller;
	private Constructor irDataConstructor;
	private Method transmitMethod;
	private Class irDataClass;
	/**
	 * The no-argument Handler constructor binds to the current thread's Looper, so this class must
	 * be constructed on a thread that has one.
	 */
	private Handler handler = new Handler() {};

	@SuppressWarnings("unchecked")
	public ReflectiveIrTransmitter(Context context) {
		try {
			Class controllerClass = Class.forName("com.htc.circontrol.CIRControl");
			controller = controllerClass.getConstructor(Context.class, Handler.class).newInstance(context, handler);
			irDataClass = Class.forName("com.htc.htcircontrol.HtcIrData");
			irDataConstructor = irDataClass.getConstructor(int.class, int.class, int[].class);
			// Assigned last in the setup, so a non-null transmitMethod means every earlier
			// reflective step succeeded.
			transmitMethod =  controllerClass.getMethod("transmitIRCmd", irDataClass, boolean.class);
		} catch (Exception e) {}
	}

	@Override
	public void transmit(IrCommand command) {
		try {
			Object irData = irDataConstructor.newInstance(1, command.getCarrierFrequency(), command.getPattern());
			transmitMethod.invoke(controller, irData, false);
		} catch (NullPointerException e) {
			// reflection setup failed, nothing to transmit with
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isAvailable() {
		return transmitMethod != null && irDataClass != null;
	}	
}
