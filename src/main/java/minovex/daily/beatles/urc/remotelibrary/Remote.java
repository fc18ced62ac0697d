/*
 * The common contract for remotes: sendKey sends by key code, and send transmits a ready command
 * of type C.
 */
package minovex.daily.beatles.urc.remotelibrary;

import minovex.daily.beatles.urc.remotelibrary.command.RemoteCommand;

public abstract class Remote<C extends RemoteCommand> {
    public abstract void sendKey(int key);
    public abstract void send(C command);
}
