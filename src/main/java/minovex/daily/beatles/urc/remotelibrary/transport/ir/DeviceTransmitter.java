package minovex.daily.beatles.urc.remotelibrary.transport.ir;

import minovex.daily.beatles.urc.remotelibrary.command.IrCommand;
import minovex.daily.beatles.urc.remotelibrary.transport.Transmitter;

/**
 * Generic interface for transmitting IR codes
 */
public abstract class DeviceTransmitter extends Transmitter<IrCommand> {
	/**
	 * Takes an IR pattern and transmits it
	 * @param command IR command to be sent
	 */
	@Override
	public abstract void transmit(IrCommand command);
}
