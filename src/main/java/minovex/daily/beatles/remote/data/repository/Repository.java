/*
 * Abstract base that stores the DataEngine host so subclasses can reach its shared services.
 */
package minovex.daily.beatles.remote.data.repository;

import minovex.daily.beatles.remote.data.DataEngine;

public abstract class Repository {

    protected DataEngine host;

    public Repository(DataEngine host) {
        this.host = host;
    }
}
