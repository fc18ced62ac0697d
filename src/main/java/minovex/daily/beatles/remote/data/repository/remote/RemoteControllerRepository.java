/*
 * Abstract contract for storing remote-controller entities over the DataEngine host: create,
 * update, delete, list all and fetch one by id. Each operation returns an Observable for
 * subclasses to implement.
 */
package minovex.daily.beatles.remote.data.repository.remote;

import java.util.List;

import minovex.daily.beatles.remote.data.DataEngine;
import minovex.daily.beatles.remote.data.entity.RemoteControllerEntity;
import minovex.daily.beatles.remote.data.repository.Repository;

import rx.Observable;

public abstract class RemoteControllerRepository extends Repository {

    public RemoteControllerRepository(DataEngine host) {
        super(host);
    }

    public abstract Observable<Integer> create(RemoteControllerEntity item);

    public abstract Observable<Integer> update(RemoteControllerEntity item);

    /**
     * Takes the entity's integer id, not the entity itself.
     */
    public abstract Observable<Integer> delete(int item);

    public abstract Observable<List<RemoteControllerEntity>> lists();

    public abstract Observable<RemoteControllerEntity> getById(int id);

}
