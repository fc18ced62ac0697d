package minovex.daily.beatles.urc.remotelibrary;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import minovex.daily.beatles.urc.remotelibrary.command.CommandMap;
import minovex.daily.beatles.urc.remotelibrary.command.IrCommand;
import minovex.daily.beatles.urc.remotelibrary.command.PatternCommand;
import minovex.daily.beatles.urc.remotelibrary.transport.Transmitter;

/**
 * ir remote
 */
public class IrRemote<C extends IrCommand> extends Remote<C> {
    private Transmitter<C>  device;
    private CommandMap<C> commandMap;
    /**
     * One looper thread and handler are shared by all IR remotes. The first constructor to run
     * starts the thread.
     */
    private static Thread  emitThread= null;
    private static volatile Handler  emitHandler= null;
    //record system toggle,so we  can send the command's second value
    private boolean toggled = false;
    /**
     * Creates an IR Remote
     * @param device ir device to use
     */
    IrRemote(Transmitter<C> device) {
        this.device = device;
        // Locked on the class so two remotes built at the same time cannot start two threads.
        synchronized (IrRemote.class){
            if(emitThread == null){
                emitThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        // The handler is bound to this thread's looper, so every sendKey
                        // transmission runs here, one at a time, in queue order.
                        emitHandler = new Handler(Looper.myLooper()){
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                Transmitter device = (Transmitter) ((EmitPayload)msg.obj).device;
                                Object payload = ((EmitPayload)msg.obj).command;
                                // Pattern commands get the toggle flag, so repeated presses
                                // alternate between the command's two values.
                                if(payload instanceof  PatternCommand){
                                    ((PatternCommand)payload).setPrimary(((EmitPayload) msg.obj).toggle);
                                }
                                device.transmit((IrCommand) payload);
                            }
                        };
                        Looper.loop();
                    }
                }, "ir-emit-looper-thread");
                emitThread.start();
                // sendKey needs the handler, so the first remote waits for the thread to make it.
                while (emitHandler == null) {
                    Thread.yield();
                }
            }
        }

    }

    @Override
    public void sendKey(final int key) {
        // Flips on every key press, even for a key the map has no command for.
        toggled= !toggled;
        Message msg = Message.obtain(emitHandler, key, String.valueOf(hashCode()));
        EmitPayload payload = new EmitPayload();
        payload.device = this.device;
        // setCommandMap must have been called before the first sendKey, because the map is read here
        // without a check.
        payload.command = commandMap.getCommand(Integer.valueOf(key));
        payload.toggle = toggled;
        msg.obj = payload;
        emitHandler.sendMessage(msg);
    }

    /**
     *
     * @param commandMap command map used by {@link #sendKey(int)} to look up commands
     */
    public void setCommandMap(CommandMap<C> commandMap) {
        this.commandMap = commandMap;
    }

    @Override
    public void send(C command) {
        // Unlike sendKey, this transmits on the caller's thread.
        device.transmit(command);
    }

    //class to carry some thing into the handler
    public static class EmitPayload{
        public Object device;
        public Object command;
        public boolean toggle;
    }
}
