/*
 * Serves IR code sets for a country, device type and brand from a remote list service backed by
 * two local tables. When no rank row exists for the key, first (or next with an empty id) makes
 * one network fetch. That fetch writes a description row for each new code set and then the
 * comma-joined rank list. next walks the cached rank list, and the three by-id getters read a
 * description row, parse its stored JSON and emit one value or an error, so they only find code
 * sets an earlier fetch has stored.
 */
package minovex.daily.beatles.remote.data.repository.codeset;

import com.minovex.library.base.StringUtil;

import java.util.ArrayList;
import java.util.List;

import minovex.daily.beatles.remote.data.DataEngine;
import minovex.daily.beatles.remote.data.db.BrandRemoteRelDao;
import minovex.daily.beatles.remote.data.db.IRDescDao;
import minovex.daily.beatles.remote.data.entity.BrandRemoteRelEntity;
import minovex.daily.beatles.remote.data.entity.IRDescEntity;
import minovex.daily.beatles.remote.data.net.HttpEntity;
import minovex.daily.beatles.remote.data.net.URCService;
import minovex.daily.beatles.remote.data.net.data.RemoteListResp;
import minovex.daily.beatles.remote.helper.IntParser;
import minovex.daily.beatles.urc.remotelibrary.command.CommandMap;
import minovex.daily.beatles.urc.remotelibrary.command.IrCommand;
import minovex.daily.beatles.urc.remotelibrary.command.PatternCommand;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Code sets are fetched from the service once per country, device type and brand. Then they are
 * served from two local tables: the ranked id list, and one description row per code set.
 */
public class CodeSetNetRepoV1 extends AbsCodeSetRepo {
    /**
     * Remote list endpoint, created from the engine's Retrofit instance in the constructor.
     */
    URCService service;
    /**
     * Rank list table: one row per country, device type and brand key, holding the comma-joined
     * ranked code set ids.
     */
    BrandRemoteRelDao dao;
    /**
     * Description table: one row per code set id, with type, frequency and the key and ext JSON
     * arrays.
     */
    IRDescDao descDao;


    public CodeSetNetRepoV1(DataEngine engine) {
        super(engine);
        dao = new BrandRemoteRelDao(engine.getDatabaseHelper());
        descDao = new IRDescDao(engine.getDatabaseHelper());
        service = engine.getHttpManager().getRetrofit().create(URCService.class);
    }


    /**
     * Returns the top-ranked code set id, from the cached rank row when one exists, otherwise from
     * a fetch that fills both tables; a cached but empty rank list yields an empty string.
     */
    public Observable<String> first(String country, final int deviceType, final int brandId) {
        String key = BrandRemoteRelDao.keyGen(country, deviceType, brandId);
        BrandRemoteRelEntity entity = dao.get(key);
        if (entity != null) {
            String[] idList = BrandRemoteRelDao.stringToArray(entity.getRankList());
            return Observable.just(idList.length > 0 ? idList[0] : "");
        } else {
            // Fetch the ranked remotes, cache each code set locally and remember the ranked id list
            StringBuilder idListBuilder = new StringBuilder();
            // The response's remote list is flattened into single remotes so each can be recorded
            // and stored before toList gathers them again.
            return service.remotes(country, "" + deviceType, "" + brandId, 0, 0)
                    .map(new Func1<HttpEntity<RemoteListResp>, List<RemoteListResp.Remote>>() {
                        @Override
                        public List<RemoteListResp.Remote> call(HttpEntity<RemoteListResp> entity) {
                            return entity.getData().getRemoteList();
                        }
                    })
                    .flatMap(new Func1<List<RemoteListResp.Remote>, Observable<RemoteListResp.Remote>>() {
                        @Override
                        public Observable<RemoteListResp.Remote> call(List<RemoteListResp.Remote> remotes) {
                            return Observable.from(remotes);
                        }
                    })
                    .map(new Func1<RemoteListResp.Remote, RemoteListResp.Remote>() {
                        @Override
                        public RemoteListResp.Remote call(RemoteListResp.Remote remote) {
                            idListBuilder.append(remote.getRemoteId());
                            idListBuilder.append(",");

                            // A code set already described by any earlier fetch is left unchanged;
                            // only missing rows are written.
                            IRDescEntity descEntity = descDao.get(remote.getRemoteId());
                            if (descEntity == null) {
                                descEntity = new IRDescEntity();
                                descEntity.setId(remote.getRemoteId());
                                descEntity.setType(remote.getType());
                                descEntity.setFrequency(remote.getFrequency());


                                // Keys are stored as a JSON array of {id, pulse} objects, the form
                                // getIrCodeSetById parses back; a key whose put throws is skipped
                                // after its stack trace is printed.
                                JSONArray codeArray = new JSONArray();
                                for (RemoteListResp.Key k : remote.getKeys()) {
                                    JSONObject keyObj = new JSONObject();
                                    try {
                                        keyObj.put("id", k.getId());
                                        keyObj.put("pulse", k.getPulse());
                                        codeArray.put(keyObj);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                descEntity.setCodeSet(codeArray.toString());

                                // Extra values are stored as {value, tag} objects, which
                                // getExtById reads back.
                                JSONArray exts = new JSONArray();
                                for (RemoteListResp.Ext ext : remote.getExts()) {
                                    JSONObject extObj = new JSONObject();
                                    try {
                                        extObj.put("value", ext.getValue());
                                        extObj.put("tag", ext.getTag());
                                        exts.put(extObj);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                descEntity.setCodeExts(exts.toString());
                                descDao.add(descEntity);
                            }

                            return remote;
                        }
                    }).toList().map(new Func1<List<RemoteListResp.Remote>, String>() {
                        @Override
                        public String call(List<RemoteListResp.Remote> remotes) {
                            String[] idList = BrandRemoteRelDao.stringToArray(idListBuilder.toString());
                            String result = "";
                            // With no remotes the builder is empty: "" is emitted and no rank row
                            // is stored, so a later call fetches again. Otherwise the first id is
                            // emitted and the list is saved with its trailing comma, e.g. "12,7,".
                            if (idListBuilder.length() > 0) {
                                result = idList[0];
                                dao.add(new BrandRemoteRelEntity(key, idListBuilder.toString()));
                            }
                            return result;
                        }
                    });

        }
    }

    /**
     * Emits the stored type of the code set as a string, or errors with "codeset not found" when
     * no description row exists; the lookup runs on subscription, not when this method is called.
     */
    @Override
    public Observable<String> getCodeSetType(String codeSetId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onStart();
                // The string id is converted to the integer key of the description table, with 0
                // given to IntParser as the default.
                IRDescEntity descEntity = descDao.get(IntParser.parseIntOrDefault(codeSetId, 0));
                if (descEntity == null) {
                    subscriber.onError(new Throwable("codeset not found"));
                } else {
                    subscriber.onNext(String.valueOf(descEntity.getType()));
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Rebuilds the Ext list from the stored JSON, passing tag first and value second to the Ext
     * constructor.
     */
    @Override
    public Observable<List<RemoteListResp.Ext>> getExtById(String codeSetId) {

        return Observable.create(new Observable.OnSubscribe<List<RemoteListResp.Ext>>() {
            @Override
            public void call(Subscriber<? super List<RemoteListResp.Ext>> subscriber) {
                subscriber.onStart();
                IRDescEntity descEntity = descDao.get(IntParser.parseIntOrDefault(codeSetId, 0));

                if (descEntity == null) {
                    subscriber.onError(new Throwable("codeset not found"));
                } else {
                    List<RemoteListResp.Ext> exts = new ArrayList<>();
                    try {
                        JSONArray codeArray = new JSONArray(descEntity.getCodeExts());
                        for (int i = 0; i < codeArray.length(); i++) {
                            JSONObject tmp = codeArray.getJSONObject(i);
                            exts.add(new RemoteListResp.Ext(tmp.getString("tag"), tmp.getString("value")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed stored array ends the stream with the JSONException; the
                        // return keeps onNext and onCompleted from following it.
                        subscriber.onError(e);
                        return;
                    }
                    subscriber.onNext(exts);
                    subscriber.onCompleted();

                }

            }
        });
    }

    /**
     * Builds a command map from the stored keys: each {id, pulse} becomes a PatternCommand at the
     * code set's frequency, named through IRKeyIdNameMapper and filed under its id.
     */
    @Override
    public Observable<CommandMap<IrCommand>> getIrCodeSetById(String codeSetId) {
        return Observable.create(new Observable.OnSubscribe<CommandMap<IrCommand>>() {
            @Override
            public void call(Subscriber<? super CommandMap<IrCommand>> subscriber) {
                subscriber.onStart();
                IRDescEntity descEntity = descDao.get(IntParser.parseIntOrDefault(codeSetId, 0));
                if (descEntity == null) {
                    subscriber.onError(new Throwable("codeset not found"));
                } else {
                    CommandMap<IrCommand> map = new CommandMap<>();
                    try {
                        JSONArray codeArray = new JSONArray(descEntity.getCodeSet());
                        for (int i = 0; i < codeArray.length(); i++) {
                            JSONObject tmp = codeArray.getJSONObject(i);
                            PatternCommand patternCommand = new PatternCommand(descEntity.getFrequency(), tmp.getString("pulse"));
                            // Names are applied only for ids the mapper has loaded; unknown ids
                            // leave the command's names untouched.
                            IRKeyIdNameMapper.map(tmp.getInt("id"), patternCommand);
                            map.putCommand(tmp.getInt("id"), patternCommand);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                        return;
                    }
                    subscriber.onNext(map);
                    subscriber.onCompleted();

                }

            }
        });
    }

    /**
     * Returns the id ranked after cur. An empty cur restarts at the top through first, which may
     * fetch; otherwise only the cached rank row is consulted, never the network.
     */
    @Override
    public Observable<String> next(final String country, final int deviceType, final int brandId, final String cur) {
        if (StringUtil.isEmpty(cur)) {
            return first(country, deviceType, brandId);
        } else {
            String key = BrandRemoteRelDao.keyGen(country, deviceType, brandId);
            BrandRemoteRelEntity entity = dao.get(key);

            // Without a cached rank row there is nothing to step through, and the call errors
            // instead of fetching.
            if (entity != null) {
                String[] idList = BrandRemoteRelDao.stringToArray(entity.getRankList());
                // The loop stops before the last entry, so the last id has no successor: for a
                // list 12, 7, cur "7" or an id not in the list falls through to the error.
                for (int i = 0; i < idList.length - 1; i++) {
                    if (cur.equals(idList[i])) {
                        return Observable.just(idList[i + 1]);
                    }
                }
            }
            return Observable.error(new Throwable("codeset not found"));
        }
    }


}
