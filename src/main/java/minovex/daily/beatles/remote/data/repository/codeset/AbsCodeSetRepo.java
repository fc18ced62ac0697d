/*
 * Declares the code set operations a repository must provide on top of Repository. These are
 * stepping through ranked code set ids for a country, device type and brand, and reading one code
 * set's IR commands, type and extra values, each delivered as an rx Observable.
 */
package minovex.daily.beatles.remote.data.repository.codeset;

import java.util.List;

import minovex.daily.beatles.remote.data.DataEngine;
import minovex.daily.beatles.remote.data.net.data.RemoteListResp;
import minovex.daily.beatles.remote.data.repository.Repository;
import minovex.daily.beatles.urc.remotelibrary.command.CommandMap;
import minovex.daily.beatles.urc.remotelibrary.command.IrCommand;

import rx.Observable;

public abstract class AbsCodeSetRepo extends Repository {

    /**
     * Yields the code set id that follows current for the given country, device type and brand.
     */
    public abstract Observable<String> next(String country, int deviceType, int brandId, String current);

    public AbsCodeSetRepo(DataEngine engine) {
        super(engine);
    }

    public abstract Observable<CommandMap<IrCommand>> getIrCodeSetById(String codeSetId);

    public abstract Observable<String> getCodeSetType(String codeSetId);

    public abstract Observable<List<RemoteListResp.Ext>> getExtById(String codeSetId);
}
