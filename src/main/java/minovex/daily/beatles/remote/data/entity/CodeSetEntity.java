/*
 * Plain holder of a code set's type, its brand and its remote commands; only the brand has an
 * accessor.
 */
package minovex.daily.beatles.remote.data.entity;

import java.util.List;

import minovex.daily.beatles.urc.remotelibrary.command.RemoteCommand;

public class CodeSetEntity {

    private int type;
    private String brand;

    private List<RemoteCommand> commands;

    public String getBrand() {
        return brand;
    }
}
