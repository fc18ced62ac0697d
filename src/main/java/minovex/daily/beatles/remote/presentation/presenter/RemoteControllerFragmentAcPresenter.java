/*
 * Drives an air-conditioner remote screen whose keys change a stored AC state instead of sending
 * fixed codes. init, and later nextRemote, resolve a code set id and ask the model for its AC
 * type: type "1" goes to the superclass code-set subscriber, and any other type loads ext data
 * into mKKACManager through getSDKExtSubscriber. That subscriber builds the panel, restores the
 * state saved for this code set and creates the IR remote. Each key click then goes through
 * switchClickKey, refreshes the panel and sends the pattern built from the changed state. destroy
 * writes the state back under the same per-code-set key.
 */
package minovex.daily.beatles.remote.presentation.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;

import com.hzy.tvmao.KKACManagerV2;
import com.hzy.tvmao.ir.ac.ACStateV2;
import com.hzy.tvmao.utils.DataStoreUtil;
import com.hzy.tvmao.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

import com.minovex.library.base.StringUtil;

import minovex.daily.beatles.remote.subscriber.RemoteSubscriber;
import minovex.daily.beatles.remote.helper.RemoteEvents;
import minovex.daily.beatles.remote.helper.RxTransformers;
import minovex.daily.beatles.remote.keys.KeyView;
import minovex.daily.beatles.remote.presentation.fragment.RemoteControlFragment;
import minovex.daily.beatles.remote.presentation.screen.AirConditionerPresenter;
import minovex.daily.beatles.remote.presentation.screen.PageFactory;
import minovex.daily.beatles.remote.presentation.model.RemoteConrollerFragmentMode;
import minovex.daily.beatles.urc.remotelibrary.RemoteFactory;
import minovex.daily.beatles.urc.remotelibrary.command.IrCommand;
import minovex.daily.beatles.urc.remotelibrary.exception.IrNotSurpportedException;

import tv.remote.control.universal.R;

/**
 * 自定义ac remote
 */
public class RemoteControllerFragmentAcPresenter extends RemoteControllerFragmentPresenter<RemoteControlFragment, RemoteConrollerFragmentMode>{
    /**
     * Holds the whole AC state; the key handler, panel refresh, restore in the ext subscriber and
     * save in destroy all read or change this one instance.
     */
    private KKACManagerV2 mKKACManager = new KKACManagerV2();

    public RemoteControllerFragmentAcPresenter(Context context) {
        super(context);
    }

    private KeyView.OnKeyClickListener getKeyViewClick(){
        return (v, code) -> {
            // The button event is reported before any check, so clicks that are later rejected are
            // reported too.
            RemoteEvents.sendButtonEvent(RemoteEvents.getDeviceTypeName(remoteEntity.getDeviceType()), code);
            // remoteController is only set at the end of the ext subscriber's onNext; before that,
            // or if creation threw IrNotSurpportedException, every key shows the not_ir message
            // until dismissed.
            if (remoteController == null) {
                String notIr = getView().getString(R.string.not_ir);
                getView().showInfoSnackbar(notIr, Snackbar.LENGTH_INDEFINITE);
                return;
            }

            // A rejected or unknown key stops here, so it is neither counted nor sent and the
            // panel is left as it was.
            if(!switchClickKey(code)){
                return;
            }

            // clickKeyCount is reset to 0 in nextRemote, so it counts clicks on the current code
            // set only.
            clickKeyCount ++;
            checkRemote();

            // The panel is refreshed from the already changed state before the IR send, so display
            // and pattern describe the same state.
            updatePanelDisplay();

            remoteController.send(new IrCommand() {
                @Override
                public int getCarrierFrequency() {
                    // Every key is sent at the same fixed carrier frequency of 38000.
                    return 38000;
                }
            
                @Override
                public int[] getPattern() {
                    // Read when send asks for it, so it reflects the state after
                    // switchClickKey.
                    return mKKACManager.getACIRPatternIntArray();
                }
            });
        };
    }

    /**
     * fromNext is passed to loadUrcError and showRemoteView so they can tell a first load (false,
     * from init) from a switch through nextRemote (true).
     */
    final RemoteSubscriber getSDKExtSubscriber(boolean fromNext){
        return new RemoteSubscriber<Map<Integer, String>>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadUrcError(fromNext);
            }

            @Override
            public void onNext(Map<Integer, String> commandMap) {
                LogUtil.setDebugMode(true);

                // The cast requires the model to deliver a HashMap; any other Map implementation
                // throws ClassCastException here.
                HashMap<Integer, String> map = (HashMap<Integer, String>)commandMap;
                // The code set id must parse as an int, otherwise Integer.parseInt throws
                // NumberFormatException inside onNext.
                mKKACManager.initIRData(Integer.parseInt(remoteEntity.getCodeSetId()), map, new ArrayList<Integer>());
                // urcGenerate is replaced on every load and later cast to AirConditionerPresenter,
                // so the device type must produce that page type.
                urcGenerate = PageFactory.create(getContext(), remoteEntity.getDeviceType());
                // 设置一下自定义模式 遥控器
                ((AirConditionerPresenter)urcGenerate).setCustomMode(true);
                urcGenerate.setOnKeyClickListener(getKeyViewClick());
                getView().showRemoteView(urcGenerate.createRemote(), fromNext);

                // Each code set keeps its own "AC_STATE" key, so only a state saved by destroy on
                // this code set is restored. "" is the default when nothing was saved.
                String acStateString = DataStoreUtil.i().getString("AC_STATE" + remoteEntity.getCodeSetId(), "");
                // Restoring runs after initIRData and after the view is built, so the following
                // updatePanelDisplay shows the restored state and not an empty panel.
                mKKACManager.setACStateV2FromString(acStateString);

                updatePanelDisplay();

                try{
                    // The IR remote is created last; key clicks before this point take the not_ir
                    // branch in the key handler.
                    remoteController = RemoteFactory.createIrRemote(getContext());
                } catch (IrNotSurpportedException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Valid only after the ext subscriber has assigned urcGenerate; updatePanelDisplay relies on
     * this cast.
     */
    private AirConditionerPresenter getUrcAcGenerate(){
        return (AirConditionerPresenter)urcGenerate;
    }

    /**
     * 下面的逻辑比较复杂，为了快速方便，采用判断一下keycode。
     * 通过点击key按钮的状态，进行状态的切换
     * @param keyCode
     */
    private boolean switchClickKey(String keyCode){
        boolean keyAvaliable = true;
        // With no loaded state every key is rejected, so nothing is sent before initIRData has
        // run.
        if(mKKACManager.stateIsEmpty()){
            return false;
        }
        // Example: key "3" with power state 0 and controllable temperature calls increaseTmp and
        // returns true; the same key with power state 1 shows air_off_not_use and returns false,
        // so nothing is sent.
        switch (keyCode){
            case "1": //开关power，需要先进行状态的检测。
                mKKACManager.changePowerState();
                break;
            case "2":
                // not allow to change mode when poweroff
                if(mKKACManager.getPowerState() == 1) {
                    // Power state 1 is handled as switched off, matching updatePanelDisplay, which
                    // shows the switch off for that value.
                    getView().showSnackbarRes(R.string.air_off_not_use, Snackbar.LENGTH_SHORT);
                    keyAvaliable = false;
                    break;
                }
                mKKACManager.changeACModel();//切换模式
                break;
            case "3": //加
                if(mKKACManager.getPowerState()==1){
                    getView().showSnackbarRes(R.string.air_off_not_use, Snackbar.LENGTH_SHORT);
                    keyAvaliable = false;
                    break;
                }
                if(!mKKACManager.isTempCanControl()){
                    getView().showSnackbarRes(R.string.air_the_temp_not_change, Snackbar.LENGTH_SHORT);
                    keyAvaliable = false;
                    break;
                }
                mKKACManager.increaseTmp();
                break;
            case "4": //减
                if(mKKACManager.getPowerState()==1){
                    getView().showSnackbarRes(R.string.air_off_not_use, Snackbar.LENGTH_SHORT);
                    keyAvaliable = false;
                    break;
                }
                if(!mKKACManager.isTempCanControl()){
                    getView().showSnackbarRes(R.string.air_the_temp_not_change, Snackbar.LENGTH_SHORT);
                    keyAvaliable = false;
                    break;
                }
                mKKACManager.decreaseTmp();
                break;
            case "5": //风量
                if(mKKACManager.getPowerState()==1){
                    getView().showSnackbarRes(R.string.air_off_not_use, Snackbar.LENGTH_SHORT);
                    keyAvaliable = false;
                    break;
                }
                if(!mKKACManager.isWindSpeedCanControl()){
                    getView().showInfoSnackbar(mContext.getString(R.string.air_the_aitvolum_not_change), Snackbar.LENGTH_SHORT);
                    keyAvaliable = false;
                    break;
                }
                mKKACManager.changeWindSpeed();
                break;
            case "6": // 风向
                if(mKKACManager.getPowerState()==1){
                    getView().showSnackbarRes(R.string.air_off_not_use, Snackbar.LENGTH_SHORT);
                    keyAvaliable = false;
                    break;
                }
                // Key "6" only changes the up/down direction when the type is neither ONLY_SWING
                // nor ONLY_FIX; key "7" below blocks ONLY_SWING alone.
                if (mKKACManager.getCurUDDirectType() == ACStateV2.UDWindDirectType.UDDIRECT_ONLY_SWING) {
                    getView().showInfoSnackbar(mContext.getString(R.string.air_swing_not_use), Snackbar.LENGTH_SHORT);
                    keyAvaliable = false;
                    break;
                }
                if (mKKACManager.getCurUDDirectType() == ACStateV2.UDWindDirectType.UDDIRECT_ONLY_FIX) {
                    getView().showInfoSnackbar(mContext.getString(R.string.air_swing_not_use), Snackbar.LENGTH_SHORT);
                    keyAvaliable = false;
                    break;
                }
                mKKACManager.changeUDWindDirect(ACStateV2.UDWindDirectKey.UDDIRECT_KEY_SWING);
                break;


            case "7":
                if (mKKACManager.getPowerState() == 1) {
                    getView().showSnackbarRes(R.string.air_off_not_use, Snackbar.LENGTH_SHORT);
                    keyAvaliable = false;
                    break;
                }
                if (mKKACManager.getCurUDDirectType() == ACStateV2.UDWindDirectType.UDDIRECT_ONLY_SWING) {
                    getView().showInfoSnackbar(mContext.getString(R.string.air_swing_not_use), Snackbar.LENGTH_SHORT);
                    keyAvaliable = false;
                    break;
                }
                mKKACManager.changeUDWindDirect(ACStateV2.UDWindDirectKey.UDDIRECT_KEY_FIX);
                break;
            // The break inside the braces leaves the switch as well, so a failed check skips
            // changeACTargetModel and the break after the block.
            case "99999999998": {
                if (mKKACManager.getPowerState() == 1) {
                    getView().showSnackbarRes(R.string.air_off_not_use, Snackbar.LENGTH_SHORT);
                    keyAvaliable = false;
                    break;
                }
                // Target model 0 is only selected when the loaded data contains it; otherwise the
                // air_not_use_cool message is shown.
                if (!mKKACManager.isContainsTargetModel(0)) {
                    getView().showSnackbarRes(R.string.air_not_use_cool, Snackbar.LENGTH_SHORT);
                    keyAvaliable = false;
                    break;
                }
                mKKACManager.changeACTargetModel(0);
            }
            break;
            case "99999999999": {
                if (mKKACManager.getPowerState() == 1) {
                    getView().showSnackbarRes(R.string.air_off_not_use, Snackbar.LENGTH_SHORT);
                    keyAvaliable = false;
                    break;
                }
                // Same pattern as the previous case, for target model 1 and the air_not_heat
                // message.
                if (!mKKACManager.isContainsTargetModel(1)) {
                    getView().showSnackbarRes(R.string.air_not_heat, Snackbar.LENGTH_SHORT);
                    keyAvaliable = false;
                    break;
                }
                mKKACManager.changeACTargetModel(1);
            }

            break;
            // Any key code not listed returns false, so the click handler ignores it.
            default:
                keyAvaliable = false;
        }
        return keyAvaliable;
    }

    private void updatePanelDisplay(){
        // When power state is 1 only the switch is updated; mode and temperature keep whatever the
        // panel showed last.
        if(mKKACManager.getPowerState() == 1){
            getUrcAcGenerate().setSwitchOn(false);
        }else{
            getUrcAcGenerate().setSwitchOn(true);
            // The model type is cast to byte for setMode, so only its low eight bits reach the
            // panel.
            getUrcAcGenerate().setMode((byte)mKKACManager.getCurModelType());
            if(mKKACManager.isTempCanControl()){
                getUrcAcGenerate().setTemperature(mKKACManager.getCurTemp()+"");
            }else{
                // "NA" replaces the number when the current mode does not allow temperature
                // control.
                getUrcAcGenerate().setTemperature("NA");
            }
        }
    }

    @Override
    public void destroy(){
        // The superclass teardown runs before the state is saved.
        super.destroy();
        if(mKKACManager != null){
            //sava the state , so that it can restore next time
            String result = mKKACManager.getACStateV2InString();
            // The key is "AC_STATE" plus the code set id, the same key the ext subscriber reads,
            // so each code set restores only its own saved state.
            DataStoreUtil.i().putString("AC_STATE" + remoteEntity.getCodeSetId(), result);
        }
    }

    @Override
    public void init(Bundle arguments){
        // The entity comes from the "urc_entity" argument; when it is null nothing is loaded and
        // no remote is shown.
        this.remoteEntity = arguments.getParcelable("urc_entity");
        if(remoteEntity != null) {

            // 这里我们自己处理is air
            addSubscription((StringUtil.isEmpty(remoteEntity.getCodeSetId()) ? getModel().getCodeSetId(remoteEntity.getDeviceType(), remoteEntity.getRemoteId(), null) : Observable.just(remoteEntity.getCodeSetId()))
                                .flatMap(codeSetId ->{
                                     // The resolved id is stored before getACType so that the
                                     // later subscribers and destroy read the same id.
                                     remoteEntity.setCodeSetId(codeSetId);
                                     return getModel().getACType(codeSetId);
                                })
                                .compose(RxTransformers.io())
                                .compose(RxTransformers.ioAndLoadingWithListener(getView(), "", mContext.getString(R.string.please_wait)))
                              .subscribe(new RemoteSubscriber<String>() {
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    loadUrcError(false);
                                }
                                @Override
                                public void onNext(String str) {
                                    // Type "1" takes the superclass code-set path; any other value
                                    // takes the ext path that feeds mKKACManager.
                                    if ("1".equals(str)) {
                                        // 如果内库找不到 codeId. 就自动去找一下
                                        if(StringUtil.isEmpty(remoteEntity.getCodeSetId())){
                                            addSubscription(
                                                getModel().getCodeSetId(remoteEntity.getDeviceType(), remoteEntity.getRemoteId(), remoteEntity.getCodeSetId())
                                                .flatMap(codeSetId -> {
                                                    remoteEntity.setCodeSetId(codeSetId);
                                                    return getModel().getCodeSet(remoteEntity.getCodeSetId());
                                                })
                                                  .compose(RxTransformers.io())
                                                   .subscribe(getCodeSetSubscriber())
                                            );
                                        }else {
                                            addSubscription(
                                                    getModel().getCodeSet(remoteEntity.getCodeSetId())
                                                            .compose(RxTransformers.io())
                                                            .compose(RxTransformers.ioAndLoadingWithListener(getView(), "", mContext.getString(R.string.please_wait)))
                                                            .subscribe(getCodeSetSubscriber())
                                            );
                                        }
                                    } else {
                                        // Ext data goes to getSDKExtSubscriber with fromNext
                                        // false, marking this as the first load.
                                        addSubscription(
                                                getModel().getExt(remoteEntity.getCodeSetId())
                                                        .compose(RxTransformers.io())
                                                        .subscribe(getSDKExtSubscriber(false))
                                        );
                                    }
                                }
                            })
            );
        }
    }

    @Override
    public void nextRemote() {
        // Clicks are counted per code set, so the count starts again for the next one.
        clickKeyCount = 0;

        // The current code set id is passed so the model can resolve a different one; the result
        // replaces the id on remoteEntity before the type lookup.
        addSubscription(getModel().getCodeSetId(remoteEntity.getDeviceType(), remoteEntity.getRemoteId(), remoteEntity.getCodeSetId())
                .flatMap(codeSetId ->{
                    remoteEntity.setCodeSetId(codeSetId);
                    return getModel().getACType(codeSetId);
                })
                .compose(RxTransformers.io())
                .subscribe(new RemoteSubscriber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadUrcError(true);
                    }
                    @Override
                    public void onNext(String str) {
                        // Unlike init, this branch does not check for an empty id before fetching
                        // the code set, and it uses the literal "Please wait" instead of the
                        // string resource.
                        if ("1".equals(str)) {
                            addSubscription(
                                    getModel().getCodeSet(remoteEntity.getCodeSetId())
                                            .compose(RxTransformers.io())
                                            .compose(RxTransformers.ioAndLoadingWithListener(getView(), "", "Please wait"))
                                            .subscribe(getCodeSetSubscriber(true))
                            );
                        } else {
                            addSubscription(
                                    getModel().getExt(remoteEntity.getCodeSetId())
                                            .compose(RxTransformers.io())
                                            .subscribe(getSDKExtSubscriber(true))
                            );
                        }
                    }
                })
        );


    }


}
