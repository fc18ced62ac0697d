package minovex.daily.beatles.urc.remotelibrary.command;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据数字查找对应的命令
 */
public final class CommandMap<T extends RemoteCommand> {
	private Map<Integer, T> entries = new HashMap<>();

	public Map<Integer, T> getMap() {
		return entries;
	}

	/**
	 * Returns null when nothing is stored under the key id, and also for a null key.
	 */
	public T getCommand(Integer keyId) {
		return entries.get(keyId);
	}

	/**
	 * Replaces any command already stored at the same key id.
	 */
	public void putCommand(int keyId, T command) {
		entries.put(keyId, command);
	}
}
