/*
 * Gson target for the remote list response: a list of Remote entries, each with ids, type,
 * frequency, Ext tag/value pairs and Key entries that carry an id and a pulse string. The nested
 * classes are static, so Gson can build them without an enclosing RemoteListResp. Apart from Ext
 * they have no constructors or setters, so their values come from Gson setting the fields
 * directly.
 */
package minovex.daily.beatles.remote.data.net.data;

import java.util.List;

public class RemoteListResp {
    /**
     * Stays null when the response JSON has no remoteList field.
     */
    private List<Remote> remoteList;

    public List<Remote> getRemoteList() {
        return remoteList;
    }

    public static class Remote {
        /**
         * Three int fields declared together, and a value absent from the JSON leaves its field at
         * 0.
         */
        private int remoteId, type, frequency;

        private List<Ext> exts;
        private List<Key> keys;

        public List<Ext> getExts() {
            return exts;
        }

        public int getFrequency() {
            return frequency;
        }

        public List<Key> getKeys() {
            return keys;
        }

        public int getRemoteId() {
            return remoteId;
        }

        public int getType() {
            return type;
        }
    }

    public static class Key {
        private int id;

        private String pulse;

        public int getId() {
            return id;
        }

        public String getPulse() {
            return pulse;
        }
    }

    public static class Ext {
        private String tag, value;

        /**
         * Ext is the only nested class with a constructor, so it can also be built directly from a
         * tag and a value.
         */
        public Ext(String tag, String value) {
            this.tag = tag;
            this.value = value;
        }

        public String getTag() {
            return tag;
        }

        public String getValue() {
            return value;
        }

    }
}
