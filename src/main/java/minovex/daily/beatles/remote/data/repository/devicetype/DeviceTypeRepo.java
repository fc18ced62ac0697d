/*
 * Base for device-type sources. Subclasses supply a raw list through getTypesInternal and an id
 * mapping, and getTypes combines the two into the list callers receive.
 */
package minovex.daily.beatles.remote.data.repository.devicetype;

import java.util.List;

import minovex.daily.beatles.remote.data.DataEngine;
import minovex.daily.beatles.remote.data.entity.DeviceTypeEntity;
import minovex.daily.beatles.remote.data.repository.Repository;

import rx.Observable;

public abstract class DeviceTypeRepo extends Repository{
    /**
     * Public and non-final, so it can be reassigned to another subclass at runtime.
     */
    public static Class<? extends Repository> DEFAULT = DeviceTypeDBRepo.class;

    /**
     * 从底层获取设备类型列表
     */
    protected abstract Observable<List<DeviceTypeEntity>> getTypesInternal();

    public DeviceTypeRepo(DataEngine host) {
        super(host);
    }

    /**
     * 将id映射成真实的设备类型id
     */
    public abstract int mapping(int typeId);

    /**
     * 获取设备类型列表
     */
    public Observable<List<DeviceTypeEntity>> getTypes() {
        // Flattens the list into single entities, rewrites each id in place through mapping, then
        // gathers them back with toList. The entities are mutated, not copied, so with an identity
        // mapping id 3 stays 3 on the same object.
        return getTypesInternal()
                .flatMap(Observable::from)
                .map(deviceTypeEntity -> {
                    deviceTypeEntity.setId(mapping(deviceTypeEntity.getId()));
                    return deviceTypeEntity;
                }).toList();
    }

} // end class
