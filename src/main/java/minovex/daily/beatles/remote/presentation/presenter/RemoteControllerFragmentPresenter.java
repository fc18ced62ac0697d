/*
 * Drives one remote-control page. init reads the remote entity from the fragment's arguments, then
 * either loads an infrared code set through the model or opens a network remote from the entity's
 * stored target. Both paths build a key page from PageFactory and hand it to the view. They also
 * install a click listener that records an analytics event, counts the press and sends the key
 * code through remoteController. remoteEntity, codeSet, remoteController and clickKeyCount are
 * shared by these steps, so init must run before the other methods. nextRemote switches to the
 * following code set, and saveURC stores the entity and posts a TabInfo so the tab title can
 * change.
 */
package minovex.daily.beatles.remote.presentation.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import com.minovex.library.base.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import minovex.daily.beatles.remote.base.presenter.BasePresenter;
import minovex.daily.beatles.remote.data.entity.MyRemoteEntity;
import minovex.daily.beatles.remote.data.entity.RemoteControllerEntity;
import minovex.daily.beatles.remote.helper.Analytics;
import minovex.daily.beatles.remote.helper.IntParser;
import minovex.daily.beatles.remote.helper.RemoteEvents;
import minovex.daily.beatles.remote.helper.RxTransformers;
import minovex.daily.beatles.remote.keys.KeyView;
import minovex.daily.beatles.remote.presentation.fragment.RemoteControlFragment;
import minovex.daily.beatles.remote.presentation.model.RemoteConrollerFragmentMode;
import minovex.daily.beatles.remote.presentation.screen.BaseRemotePresenter;
import minovex.daily.beatles.remote.presentation.screen.PageFactory;
import minovex.daily.beatles.remote.subscriber.RemoteSubscriber;
import minovex.daily.beatles.remote.tabs.TabInfo;
import minovex.daily.beatles.urc.remotelibrary.IrRemote;
import minovex.daily.beatles.urc.remotelibrary.NetworkRemote;
import minovex.daily.beatles.urc.remotelibrary.Remote;
import minovex.daily.beatles.urc.remotelibrary.RemoteFactory;
import minovex.daily.beatles.urc.remotelibrary.command.CommandMap;
import minovex.daily.beatles.urc.remotelibrary.command.IrCommand;
import minovex.daily.beatles.urc.remotelibrary.exception.IrNotSurpportedException;
import minovex.daily.beatles.urc.remotelibrary.transport.network.RemoteDevice;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

import tv.remote.control.universal.R;

public class RemoteControllerFragmentPresenter<V extends RemoteControlFragment, M extends RemoteConrollerFragmentMode>
        extends BasePresenter<V, RemoteConrollerFragmentMode> {
    /**
     * Sends key codes. It is null until init or a loaded code set creates one, and it stays null
     * if the infrared remote cannot be created, in which case IR key clicks show the not_ir
     * message.
     */
    protected Remote remoteController;
    /**
     * Last code set received; getAllKeys builds the key list from it.
     */
    protected CommandMap<IrCommand> codeSet;
    protected MyRemoteEntity remoteEntity;
    /**
     * Number of keys sent since init or nextRemote; it drives the save prompt in checkRemote and
     * the key_count event in destroy.
     */
    protected int clickKeyCount = 0;

    /**
     * Page builder for the key view currently shown; it is replaced each time a view is built.
     */
    protected BaseRemotePresenter urcGenerate;

    public RemoteControllerFragmentPresenter(Context context) {
        super(context);
    }

    @Override
    public RemoteConrollerFragmentMode bindModel() {
        return new RemoteConrollerFragmentMode(getContext());
    }


    /**
     * Only an unsaved remote (id 0) prompts, and only on every second press: counts 1 and 3 show
     * nothing, while 2 and 4 show the action snackbar with the remote_usable text.
     */
    public void checkRemote() {
        if (remoteEntity.getId() == 0) {
            if (clickKeyCount > 0 && clickKeyCount % 2 == 0) {// 第一次点击key，第二次点击key则提示
                getView().showActionSnackbar(remoteEntity.getDeviceType(), getContext().getResources().getString(R
                        .string.remote_usable));

            }
        }

    }

    @Override
    public void destroy() {
        // The press count is logged only when at least one key was sent.
        if (clickKeyCount > 0){
            Analytics.logEventWithParams("key_count", RemoteEvents
                    .getDeviceTypeName(remoteEntity.getDeviceType()), clickKeyCount + "");
        }
        super.destroy();
    }

    public void generateURCView(RemoteDevice device) {
        urcGenerate = newUrcGenerate();
        // A saved device that no client type matches has no keys.
        Map<String, String> map = device == null ? null : device.getKeyMap();
        // Each key in the device's key map becomes an entry with an empty title, so the page
        // decides how each key is labelled.
        List<BaseRemotePresenter.Entry> entries = new ArrayList<>();
        if (map != null) {
            for (Map.Entry<String, String> item : map.entrySet()) {
                BaseRemotePresenter.Entry entry = new BaseRemotePresenter.Entry();
                entry.key = item.getKey();
                entry.title = "";
                entries.add(entry);
            }
        }
        urcGenerate.addEntries(entries);
        urcGenerate.setOnKeyClickListener(
                (KeyView.OnKeyClickListener) (view, key) -> {
                    RemoteEvents.sendButtonEvent(RemoteEvents.getDeviceTypeName(remoteEntity.getDeviceType()), key);
                    clickKeyCount++;
                    try {
                        // parseIntOrDefault turns a non-numeric key into 0 instead of throwing, so
                        // this path sends code 0 where the IR path sends nothing.
                        int keycode = IntParser.parseIntOrDefault(key, 0);
                        remoteController.sendKey(keycode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
        // false marks a first build rather than a switch to the next code set.
        getView().showRemoteView(urcGenerate.createRemote(), false);
        // A new remote with a desc id is saved under its current name when its view is first built.
        if (remoteEntity.getDescId() != 0 && remoteEntity.getId() == 0){
            saveURC(remoteEntity.getName());
        }
    }


    /**
     * Turns each command of codeSet into an entry whose key is the numeric code and whose title is
     * the command's show name, in the map's iteration order. Returns an empty list when no code
     * set has been loaded.
     */
    public List<BaseRemotePresenter.Entry> getAllKeys() {
        List<BaseRemotePresenter.Entry> result = new ArrayList<>();
        if (codeSet != null) {
            Map<Integer, IrCommand> map = codeSet.getMap();
            Set<Integer> keySet = map.keySet();
            for (Integer key : keySet) {
                BaseRemotePresenter.Entry entry = new BaseRemotePresenter.Entry();
                entry.key = key + "";
                entry.title = map.get(key).getShowName();
                result.add(entry);
            }
        }
        return result;
    }

    public RemoteSubscriber getCodeSetSubscriber() {
        return getCodeSetSubscriber(false);
    }


    /**
     * isNext tells the error paths whether a page is already shown: true shows a snackbar and
     * keeps the page, false replaces the screen with the empty view.
     */
    public RemoteSubscriber getCodeSetSubscriber(final boolean isNext) {
        return new RemoteSubscriber<CommandMap<IrCommand>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadUrcError(isNext);
                com.common.log.Logger.debug("88888","zouzouzou");

            }

            @Override
            public void onNext(final CommandMap<IrCommand> codeSet) {
                // nextRemote emits null when the model returns no further code set id, and that
                // case lands here.
                if (codeSet == null) {
                    String errorTip = getView().getString(R.string.not_urc);
                    getView().showInfoSnackbar(errorTip, Snackbar.LENGTH_LONG);
                } else {
                    RemoteControllerFragmentPresenter.this.codeSet = codeSet;
                    // A fresh page is built for every code set so that keys from the previous set
                    // do not remain.
                    urcGenerate = newUrcGenerate();
                    List<BaseRemotePresenter.Entry> entries = getAllKeys();
                    urcGenerate.addEntries(entries);
                    urcGenerate.setOnKeyClickListener(new KeyView.OnKeyClickListener() {
                        @Override
                        public void onClick(View view, String key) {
                            Log.e("vvvvv", "kk:" + key);
                            RemoteEvents.sendButtonEvent(RemoteEvents.getDeviceTypeName(remoteEntity
                                    .getDeviceType()), key);
                            // remoteController is null when the infrared remote could not be
                            // created below; this message stays until it is dismissed.
                            if (remoteController == null) {
                                final String errorTip = getView().getString(R.string.not_ir);
                                getView().showInfoSnackbar(errorTip, Snackbar.LENGTH_INDEFINITE);
                            } else {
                                // The press is counted before checkRemote so that the second press
                                // is the one that prompts.
                                clickKeyCount++;
                                checkRemote();
                                try {
                                    // A key that is not a number throws here and is only printed,
                                    // so nothing is sent.
                                    int keycode = Integer.parseInt(key);
                                    remoteController.sendKey(keycode);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    });
                    getView().showRemoteView(urcGenerate.createRemote(), isNext);
                    try {
                        // The remote is created after the view is shown, but the listener reads
                        // remoteController at click time, so clicks use it once it is set. On
                        // IrNotSurpportedException remoteController keeps its earlier value, which
                        // is null on the first load.
                        remoteController = RemoteFactory.createIrRemote(getContext());
                        if (remoteController instanceof IrRemote) {
                            ((IrRemote) remoteController).setCommandMap(RemoteControllerFragmentPresenter.this
                                    .codeSet);
                        }

                    } catch (IrNotSurpportedException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        };
    }

    public String getShowName() {
        return remoteEntity.getName();
    }

    /**
     * Expects the "urc_entity" parcelable in the bundle; without it nothing is loaded.
     */
    public void init(Bundle bundle) {
        clickKeyCount = 0;
        remoteEntity = bundle.getParcelable("urc_entity");
        if (remoteEntity != null) {
            if (remoteEntity.getDescType() == RemoteControllerEntity.DESC_TYPE_IR) {
                // Without a stored code set id, the model first looks one up for the device type
                // and remote id. The flatMap saves that id on the entity and then loads its code
                // set, with a wait indicator shown meanwhile.
                if (StringUtil.isEmpty(remoteEntity.getCodeSetId())) {
                    addSubscription(getModel().getCodeSetId(remoteEntity.getDeviceType(), remoteEntity.getRemoteId(),
                            remoteEntity.getCodeSetId())
                            .flatMap(s -> {
                                remoteEntity.setCodeSetId(s);
                                return getModel().getCodeSet(remoteEntity.getCodeSetId());
                            }).compose(RxTransformers.ioTransformer()).compose(RxTransformers.withListener(getView(), "", "plase wait")).subscribe(getCodeSetSubscriber()));
                } else {
                    // A known code set id is loaded directly.
                    addSubscription(getModel().getCodeSet(remoteEntity.getCodeSetId()).compose(RxTransformers
                            .ioTransformer()).subscribe(getCodeSetSubscriber()));
                }
            } else {
                // Any desc type other than IR is treated as a network remote built from the
                // entity's saved target fields, and its page is built at once.
                remoteController = RemoteFactory.createNetworkRemote(remoteEntity.getTargetSsid(),remoteEntity
                        .getTargetHost(), remoteEntity
                        .getTargetSt(), remoteEntity
                        .getTargetUuid(), remoteEntity
                        .getTargetAuth());
                NetworkRemote remote = (NetworkRemote) remoteController;
                generateURCView(remote.getDevice());
            }
        }
    }

    protected void loadUrcError(boolean isNext) {
        // A late error after destroy does not touch the view.
        if (isDestroy()) {
            return;
        }
        if (isNext) {
            String errorTip = getView().getString(R.string.not_urc);
            getView().showInfoSnackbar(errorTip, Snackbar.LENGTH_LONG);
        } else {
            getView().showEmptyView();
        }
    }

    public BaseRemotePresenter newUrcGenerate() {
        return PageFactory.create(getContext(), remoteEntity.getDeviceType());
    }

    /**
     * Asks the model for the code set id that follows the current one and stores it on the entity,
     * so repeated calls step through the sets. The press count restarts for the new set.
     */
    public void nextRemote() {
        clickKeyCount = 0;
        addSubscription(getModel().getCodeSetId(remoteEntity.getDeviceType(), remoteEntity.getRemoteId(),
                remoteEntity.getCodeSetId())
                .flatMap(s -> {
                    // An empty id means there is no next set. Emitting null reaches the null
                    // branch of onNext, which shows the not_urc snackbar and keeps the current
                    // page.
                    if (StringUtil.isEmpty(s)) {
                        return Observable.just(null);
                    } else {
                        remoteEntity.setCodeSetId(s);
                        return getModel().getCodeSet(s);
                    }

                }).compose(RxTransformers
                .ioTransformer()).compose(RxTransformers.ioTransformer()).subscribe
                        (getCodeSetSubscriber(true)));
    }


    public void saveURC(String showName) {
        // The analytics event records the name held before this rename, because setName runs after
        // it.
        Analytics.logEventWithParams("save_remote",RemoteEvents.getDeviceTypeName(remoteEntity.getDeviceType()),
                remoteEntity.getName() );
        remoteEntity.setName(showName);
        getModel().saveURC(remoteEntity);
        // The posted TabInfo carries this fragment so the activity presenter can find which tab
        // title to replace.
        TabInfo tabInfo = new TabInfo(showName);
        tabInfo.fragment = getView();
        EventBus.getDefault().post(tabInfo);
    }
}
