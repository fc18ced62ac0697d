package minovex.daily.beatles.urc.remotelibrary;

import minovex.daily.beatles.urc.remotelibrary.command.CodedCommand;
import minovex.daily.beatles.urc.remotelibrary.transport.network.RemoteDevice;

public class NetworkRemote<C extends CodedCommand> extends minovex.daily.beatles.urc.remotelibrary.Remote<C> {
    private RemoteDevice device;

    public RemoteDevice getDevice() {
        return this.device;
    }

    /**
     * Constructs the network broadcaster
     *
     * @param device device to talk to
     */
    public NetworkRemote(RemoteDevice device) {
        this.device = device;
    }

    @Override
    public void sendKey(int key) {
        // Keys the device has no command for, or any key when no client type matched, are ignored.
        if(device != null && device.getCommand(key)!= null){
            device.transmit(device.getCommand(key));
        }

    }

    @Override
    public void send(C command) {
        // Sends the command to the device with no lookup or null check.
        device.transmit(command);
    }
}
