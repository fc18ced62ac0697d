/*
 * Maps an integer page type to a BaseRemotePresenter subclass constructed with the given context.
 * Types 2, 8, 9 and any unlisted value all produce HomeRemotePage, so every branch assigns a new
 * page and the method never returns null.
 */
package minovex.daily.beatles.remote.presentation.screen;

import android.content.Context;

public class PageFactory {

    public static BaseRemotePresenter create(
            Context context, int type) {
        BaseRemotePresenter page;

        // Cases run from 1 to 10. A new page type needs its own case here, otherwise its number
        // falls through to the default HomeRemotePage.
        switch (type) {
            case 1:
                page = new StbRemotePage(context);
                break;
            case 2:
                page = new HomeRemotePage(context);
                break;
            case 3:
                page = new MainRemotePage(context);
                break;
            case 4:
                page = new DvdRemotePage(context);
                break;
            case 5:
                page = new AirConditionerPresenter(context);
                break;
            case 6:
                page = new DefaultRemotePage(context);
                break;
            case 7:
                page = new AmplifierRemotePage(context);
                break;
            case 8:
            case 9:
                page = new HomeRemotePage(context);
                break;
            case 10:
                page = new NumericRemotePage(context);
                break;
            default:
                page = new HomeRemotePage(context);
                break;
        }

        return page;
    }
}
