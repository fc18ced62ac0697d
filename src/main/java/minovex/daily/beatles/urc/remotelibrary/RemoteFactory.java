package minovex.daily.beatles.urc.remotelibrary;

import android.content.Context;

import minovex.daily.beatles.urc.remotelibrary.command.CodedCommand;
import minovex.daily.beatles.urc.remotelibrary.util.ProviderSelector;
import minovex.daily.beatles.urc.remotelibrary.exception.IrNotSurpportedException;
import minovex.daily.beatles.urc.remotelibrary.transport.ir.DeviceTransmitter;
import minovex.daily.beatles.urc.remotelibrary.transport.network.RemoteDevice;

/**
 * Static helpers that build IR or network remotes.
 */
public final class RemoteFactory {

    /**
     * Creates an Ir remote with the transmitter device selected for this context
     * @param context the current context
     * @return an IR remote instance
     * @throws IrNotSurpportedException if no transmitter device is available
     */
    public static IrRemote createIrRemote(Context context) throws IrNotSurpportedException {
        // null here means no IR transmitter is usable on this device.
        DeviceTransmitter device = (DeviceTransmitter) ProviderSelector.selectProvider(context);
        if (device == null) {
            throw new IrNotSurpportedException();
        }
        return new IrRemote<>(device);
    }

    /**
     * Creates a network remote for the device whose service matches the given values
     * @param deviceId passed to the device as its network
     * @param address ip address for server device
     * @param urn  urn for server device
     * @param description not used to create the device
     * @param remoteModelCode model code set as the device's custom name
     * @return  an Network remote instance
     */
    public static NetworkRemote createNetworkRemote(String deviceId, String address, String urn, String description, String remoteModelCode) {
        // The first client type whose service matches the urn is used. If none matches, device is
        // null and the remote still wraps it.
        RemoteDevice device = DeviceScanner.createDeviceWithKey(deviceId, address, urn, description, remoteModelCode);
        return new NetworkRemote<CodedCommand>(device);
    }
}
