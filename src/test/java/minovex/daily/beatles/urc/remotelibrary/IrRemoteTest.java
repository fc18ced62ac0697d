/*
 * Exercises RemoteFactory.createIrRemote under a plain Application, reading what reaches the
 * IrEmitter a test registers. A command holding two patterns joined by & sends them in turn on
 * successive key presses. send transmits a single command's pattern directly. With no emitter
 * registered, the factory throws IrNotSurpportedException.
 */
package minovex.daily.beatles.urc.remotelibrary;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import minovex.daily.beatles.remote.FreshAppTestRunner;
import minovex.daily.beatles.urc.remotelibrary.command.CommandMap;
import minovex.daily.beatles.urc.remotelibrary.command.IrCommand;
import minovex.daily.beatles.urc.remotelibrary.command.PatternCommand;
import minovex.daily.beatles.urc.remotelibrary.exception.IrNotSurpportedException;
import stubs.servers.ir.IrEmitter;

@RunWith(FreshAppTestRunner.class)
@Config(application = Application.class)
public class IrRemoteTest {

    @Test
    public void keyPressesAlternateBetweenTheTwoPatterns() throws Exception {
        IrEmitter emitter = IrEmitter.register();
        CommandMap<IrCommand> codeSet = new CommandMap<>();
        // "100,200&300,400" holds the two frames {100,200} and {300,400}; the first press of key 1
        // sends the first frame, the second press the other.
        codeSet.putCommand(1, new PatternCommand(38000, "100,200&300,400"));

        // The process's first IR remote takes keys at once.
        IrRemote remote = RemoteFactory.createIrRemote(RuntimeEnvironment.getApplication());
        remote.setCommandMap(codeSet);
        remote.sendKey(1);
        remote.sendKey(1);

        // Read with a timeout because sendKey may deliver its frames from another thread.
        IrEmitter.Transmission first = emitter.sent.poll(5, SECONDS);
        assertNotNull(first);
        assertEquals(38000, first.frequency);
        assertArrayEquals(new int[]{100, 200}, first.pattern);
        assertArrayEquals(new int[]{300, 400}, emitter.sent.poll(5, SECONDS).pattern);
    }

    @Test
    public void sendTransmitsOnePattern() throws Exception {
        IrEmitter emitter = IrEmitter.register();
        IrRemote remote = RemoteFactory.createIrRemote(RuntimeEnvironment.getApplication());

        remote.send(new PatternCommand(38000, "9000,4500,560"));

        // Read without a timeout: send must have reached the emitter by the time it returns.
        IrEmitter.Transmission sent = emitter.sent.poll();
        assertNotNull(sent);
        assertEquals(38000, sent.frequency);
        assertArrayEquals(new int[]{9000, 4500, 560}, sent.pattern);
    }

    @Test
    public void withoutAnEmitterNoIrRemoteIsMade() {
        // No emitter is registered in this test, so creating the remote must throw.
        assertThrows(IrNotSurpportedException.class,
                () -> RemoteFactory.createIrRemote(RuntimeEnvironment.getApplication()));
    }
}
