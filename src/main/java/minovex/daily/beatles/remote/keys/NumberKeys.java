/*
 * A four-column KeyGrid of the digit keys 1 to 9 and 0, each with a 20 dp top margin. It is padded
 * with two hidden keys so that it fills three full rows.
 */
package minovex.daily.beatles.remote.keys;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import minovex.daily.beatles.remote.helper.DimenUtils;

public class NumberKeys extends KeyGrid {
    
    String[] keyCodes = {
            "61", "66", "71",
            "76", "81", "86",
            "91", "96", "101", "56"
    };

    public NumberKeys(Context context) {
        super(context);
        
        registerChildren(buildKeys());
    }
    
    private List<KeyConfig> buildKeys() {
        List<KeyConfig> keyConfigs = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            KeyConfig key = KeyConfig.createDefault();

            String keyCode = keyCodes[i];
            // Captions run 1 to 9, and the tenth key shows 0, paired with the last entry of
            // keyCodes.
            String label = "" + (i + 1);
            if (i + 1 == 10) label = "0";
            key.setLabel(keyCode)
                    .setText(label)
                    .setTopMargin(DimenUtils.dpToPx(getContext(), 20));
            keyConfigs.add(key);
        }
        
        padToFullRow(keyConfigs);
        
        return keyConfigs;
    }

    /**
     * Returns the array itself, not a copy.
     */
    public String[] getKeyCodes() {
        return keyCodes;
    }
}
