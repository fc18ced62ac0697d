package minovex.daily.beatles.urc.remotelibrary.transport.network;

import android.text.TextUtils;

import java.util.Map;

import minovex.daily.beatles.urc.remotelibrary.command.RemoteCommand;
import minovex.daily.beatles.urc.remotelibrary.transport.Transmitter;
import minovex.daily.beatles.urc.remotelibrary.util.DeviceXmlParser;

import okhttp3.Callback;

import org.w3c.dom.Document;

/**
 * Abstract remote device
 */
public abstract class RemoteDevice<T extends RemoteCommand> extends Transmitter<T> {
	private String deviceId;
	private String friendlyName;
	private String udn;
	private String host;
	protected Callback callback;
	private String customName;
	private String serverHeader;
	private String descriptionUrl;

	/**
	 * The deviceXmlUrl argument is kept as descriptionUrl, and isAvailable passes it to
	 * parseDescription.
	 */
	public RemoteDevice(String id, String host, String serverMetadata, String deviceXmlUrl) {
		deviceId = id;
		this.host = host;
		serverHeader = serverMetadata;
		descriptionUrl = deviceXmlUrl;
	}

	abstract int getPort();

	public interface ResultCallback {
		void onResult(int status);
	}

	public void reportStatus(ResultCallback callback, String... opt) {
		// Reports 0 when the transport code is 0, otherwise 1.
		if (getTransport() == 0) {
			callback.onResult(0);
		} else {
			callback.onResult(1);
		}
	}

	/**
	 * Default attempt count. Subclasses may override it.
	 */
	public int getMaxAttempts() {
		return 2;
	}

	/*Transmitter implementation*/

	public abstract int getTransport();

	public abstract String getServiceType();

	public String getDeviceId() {
		return deviceId;
	}

	@Override
	public boolean isAvailable() {
		// The null checks come before the case-insensitive contains. Every call parses the
		// description again and refreshes the name fields.
		return serverHeader != null && getServiceType() != null &&
				serverHeader.toLowerCase().contains(getServiceType().toLowerCase()) &&
				parseDescription(descriptionUrl);
	}

	protected boolean parseDescription(String url) {
		Document document = DeviceXmlParser.fetchDocument(url);
		if (document == null) {
			return false;
		}

		friendlyName = DeviceXmlParser.getFriendlyName(document);
		udn = DeviceXmlParser.getUdn(document);
		// Success depends only on a non-empty value from getUdn.
		if (TextUtils.isEmpty(udn)) {
			return false;
		} else {
			return true;
		}
	}

	/*UI methods*/
	public String getTypeName() {
		return "LAN DEVICE";
	}

	public String getDisplayName() {
		// Until a description has been parsed, the type name is shown.
		if(friendlyName == null) {
			return getTypeName();
		}
		return friendlyName;
	}

	public String getUdn() {
		// Falls back to the host when no UDN was parsed or the UDN is empty.
		return TextUtils.isEmpty(udn) ? host : udn;
	}

	public String getHost() {
		return host;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	/*Saved with a paired device*/
	public String getIp() {
		return host;
	}

	/**
	 * The SSDP search target the device answered with; a rebuild matches it against the service type.
	 */
	public String getType() {
		return serverHeader;
	}

	/**
	 * Same value as getUdn, which keys the scanner's device list.
	 */
	public String getUuid() {
		return getUdn();
	}

	/**
	 * The network the device was found on.
	 */
	public String getSsid() {
		return deviceId;
	}

	public String getName() {
		return TextUtils.isEmpty(customName) ? getDisplayName() : customName;
	}

	/**
	 * Network devices are TVs (device type 2).
	 */
	public int getDeviceType() {
		return 2;
	}

	/*Network methods*/

	public boolean isServiceMatch() {
		// The caller must make sure the server header is non-null. This method has no guard.
		return (serverHeader.toLowerCase().contains(getServiceType().toLowerCase()));
	}

	public Map<String, T> getKeyMap() {
		// Base default is null. Clients with a key map override it.
		return null;
	}

	public T getCommand(int keyCode) {
		return null;
	}
}
