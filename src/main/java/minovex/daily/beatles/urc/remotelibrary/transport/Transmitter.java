package minovex.daily.beatles.urc.remotelibrary.transport;

import minovex.daily.beatles.urc.remotelibrary.command.RemoteCommand;

/**
 * An abstraction of all interfaces that can send commands. This could be
 * an IR blaster or a networked smart TV.
 */
public abstract class Transmitter<CommandType extends RemoteCommand> {
	/**
	 * Checks to see if the interface is functional.
	 *
	 * @return true if the interface is ready for use, false otherwise.
	 */
	public abstract boolean isAvailable();

	/**
	 * Send protocol-specific data to endpoint
	 * @param command The command to send
	 */
	public abstract void transmit(CommandType command);
}
