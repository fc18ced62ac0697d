/*
 * Builds the list of saved remotes for display by reading every stored controller record and
 * turning each into a MyRemoteEntity. LAN-described records get network target fields from their
 * LAN description row, while all others get a remote id and code-set id. The reads run inside
 * doOnNext on an empty list emitted by just, so they happen when the observable is subscribed,
 * after RxTransformers.ioTransformer() is applied.
 */
package minovex.daily.beatles.remote.presentation.model;

import android.content.Context;

import com.minovex.library.base.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import minovex.daily.beatles.remote.base.network.BaseRemoteModel;
import minovex.daily.beatles.remote.data.db.LanDescDao;
import minovex.daily.beatles.remote.data.db.RemoteControllerDao;
import minovex.daily.beatles.remote.data.entity.LANDescEntity;
import minovex.daily.beatles.remote.data.entity.MyRemoteEntity;
import minovex.daily.beatles.remote.data.entity.RemoteControllerEntity;
import minovex.daily.beatles.remote.helper.RxTransformers;

import rx.Observable;

public class RemoteControllerModel extends BaseRemoteModel {
	private RemoteControllerDao dao = new RemoteControllerDao();

	public RemoteControllerModel(Context context) {
		super(context);
	}

	public Observable<List<MyRemoteEntity>> getDeviceList() {
		return Observable.<List<MyRemoteEntity>>just(new ArrayList<>()).doOnNext(list -> {
			List<RemoteControllerEntity> remoteControllerEntities = dao.getAll();
			if (!CollectionUtils.isEmpty(remoteControllerEntities)) {
				for (RemoteControllerEntity e : remoteControllerEntities) {
					MyRemoteEntity entity = new MyRemoteEntity();
					entity.setDeviceType(e.getDeviceType());
					entity.setId(e.getId());
					entity.setName(e.getShowName());
					int descType = e.getDescType();
					// 1: the description is stored as a LAN device
					if (descType == RemoteControllerEntity.DESC_TYPE_LAN) {
						LanDescDao lanDescDao = new LanDescDao();
						LANDescEntity lanDescEntity = lanDescDao.get(e.getDescId());
						if (lanDescEntity == null) {
							// A LAN record whose description row is missing is dropped from the
							// result entirely, not added with blank target fields.
							continue;
						}
						entity.setTargetHost(lanDescEntity.getIp());
						entity.setTargetSt(lanDescEntity.getType());
						entity.setTargetSsid(lanDescEntity.getSsid());
						entity.setTargetUuid(lanDescEntity.getUuid());
						entity.setTargetAuth(lanDescEntity.getAuthString());
					} else {
						// For non-LAN records the description id doubles as the remote id.
						entity.setRemoteId(e.getDescId());
						entity.setCodeSetId(e.getCodeSetId());
					}
					// Set in both branches so consumers can tell which group of target fields is
					// filled.
					entity.setDescType(descType);
					list.add(entity);
				}
			}
		}).compose(RxTransformers.ioTransformer());
	}
}
