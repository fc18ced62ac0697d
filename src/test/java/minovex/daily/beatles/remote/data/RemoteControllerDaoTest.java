/*
 * Runs saved-remote storage through RemoteControllerDao and LanDescDao on a freshly started data
 * layer. It adds an IR remote and a LAN remote whose desc id points at a stored LAN description.
 * It then queries them by type and by LAN uuid, renames the IR remote and deletes the LAN remote.
 * Deleting the LAN remote also removes its description, but deleting an IR remote leaves alone a
 * description whose id equals the remote's desc id.
 */
package minovex.daily.beatles.remote.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.List;

import minovex.daily.beatles.remote.data.db.LanDescDao;
import minovex.daily.beatles.remote.data.db.RemoteControllerDao;
import minovex.daily.beatles.remote.data.entity.LANDescEntity;
import minovex.daily.beatles.remote.data.entity.RemoteControllerEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteControllerDaoTest {

    /**
     * Builds an unsaved TV remote (device type 2). The desc id refers to a LAN description only
     * when descType is LAN.
     */
    private static RemoteControllerEntity remote(int descType, int descId, String codeSetId, String name) {
        RemoteControllerEntity entity = new RemoteControllerEntity();
        entity.setDeviceType(2);
        entity.setDescType(descType);
        entity.setDescId(descId);
        entity.setCodeSetId(codeSetId);
        entity.setShowName(name);
        return entity;
    }

    @Test
    public void addListRenameAndDeleteSavedRemotes() {
        AppStart.start();
        RemoteControllerDao dao = new RemoteControllerDao();
        LanDescDao lanDao = new LanDescDao();
        RemoteControllerEntity ir = remote(RemoteControllerEntity.DESC_TYPE_IR, 12, "105", "Living room TV");
        // add gives the entity its id, which the later get, update and delete calls rely on.
        dao.add(ir);
        LANDescEntity tv = new LANDescEntity();
        tv.setUuid("uuid:tv-1");
        tv.setIp("127.0.0.2");
        // The description is stored first, so its id exists when the LAN remote takes it as desc
        // id.
        lanDao.add(tv);
        RemoteControllerEntity lan = remote(RemoteControllerEntity.DESC_TYPE_LAN, tv.getId(), "", "Roku");
        dao.add(lan);

        List<RemoteControllerEntity> irs = dao.getByType(RemoteControllerEntity.DESC_TYPE_IR).toBlocking().single();
        assertEquals(1, irs.size());
        assertEquals("105", irs.get(0).getCodeSetId());
        assertEquals("Roku", dao.getByType(RemoteControllerEntity.DESC_TYPE_LAN).toBlocking().single().get(0).getShowName());
        // getByLanUuid reaches the remote through its LAN description's uuid.
        assertEquals(lan.getId(), dao.getByLanUuid("uuid:tv-1").getId());

        // As MainModel.rename does it.
        RemoteControllerEntity renamed = dao.get(ir.getId());
        renamed.setShowName("Bedroom TV");
        // update writes the changed entity back, and the fresh get shows the new name was stored.
        dao.update(renamed);
        assertEquals("Bedroom TV", dao.get(ir.getId()).getShowName());

        dao.delete(lan.getId());
        assertNull(dao.get(lan.getId()));
        // Deleting the LAN remote removed its LAN description too.
        assertNull(lanDao.get(tv.getId()));
        // Only the IR remote is left.
        assertEquals(1, dao.getAll().size());

        // An IR remote's desc id is no LAN description's, even where the numbers meet.
        LANDescEntity other = new LANDescEntity();
        other.setUuid("uuid:tv-2");
        lanDao.add(other);
        // The IR remote's desc id is set to the new description's id on purpose.
        RemoteControllerEntity sameNumber = remote(RemoteControllerEntity.DESC_TYPE_IR, other.getId(), "106", "Hall TV");
        dao.add(sameNumber);
        dao.delete(sameNumber.getId());
        // The description survives because the deleted remote was an IR one.
        assertNotNull(lanDao.get(other.getId()));
    }
}
