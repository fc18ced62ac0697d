/*
 * Loads device types from a bundled asset XML file with a SAX parser and caches the parsed list in
 * a field so later calls reuse it. getTypesInternal wraps the cached or freshly parsed list in an
 * Observable passed through the IO transformer. An IOException while opening or parsing becomes an
 * error Observable.
 */
package minovex.daily.beatles.remote.data.repository.devicetype;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import minovex.daily.beatles.remote.data.DataEngine;
import minovex.daily.beatles.remote.data.entity.DeviceTypeEntity;
import minovex.daily.beatles.remote.data.repository.xml.DeviceTypeSaxHelper;
import minovex.daily.beatles.remote.helper.RxTransformers;

import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParserException;

import rx.Observable;

public class DeviceTypeXMLRepo extends DeviceTypeRepo {
    private static final String FILENAME = "IrDeviceType.xml";
    private List<DeviceTypeEntity> deviceTypeEntities;

    public DeviceTypeXMLRepo(DataEngine host) {
        super(host);
    }

    private List<DeviceTypeEntity> getInternal() throws XmlPullParserException, IOException {
        // Parses only when nothing is cached. An empty result also counts as uncached, so a file
        // with no device_type entries is reparsed on every call.
        if (deviceTypeEntities == null || deviceTypeEntities.size() == 0) {

            // Set before the asset is opened, so if opening or parsing fails the field holds an
            // empty list and the next call tries again.
            deviceTypeEntities = new ArrayList<>();

            AssetManager am = host.getAssetManager();
            InputStream inputStream = am.open(FILENAME);

            try {
                SAXParserFactory spf = SAXParserFactory.newInstance();
                SAXParser sp = spf.newSAXParser();

                DeviceTypeSaxHelper saxHelper = new DeviceTypeSaxHelper();
                sp.parse(inputStream, saxHelper);

                deviceTypeEntities = saxHelper.getData();

            } catch (ParserConfigurationException e) {
                e.printStackTrace();
                // Configuration and SAX errors are logged and yield null rather than an exception,
                // so getTypesInternal emits a null list instead of an error.
                return null;
            } catch (SAXException e) {
                e.printStackTrace();
                return null;
            } finally {
                // Closes the stream on every path, including the null returns.
                inputStream.close();
            }
        }

        return deviceTypeEntities;
    }

    @Override
    public Observable<List<DeviceTypeEntity>> getTypesInternal() {
        try {
            // Observable.just evaluates its argument immediately, so parsing runs on the calling
            // thread when this method is invoked; only the finished list goes through the
            // transformer.
            return Observable.just(getInternal()).compose(RxTransformers.ioTransformer());
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    @Override
    public int mapping(int typeId) {
        return typeId;
    }

}
