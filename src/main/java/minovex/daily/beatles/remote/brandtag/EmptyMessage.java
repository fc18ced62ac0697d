/*
 * Holds the data for an empty-list row: an optional message, plus a flag that is false by default.
 * EmptyStateAdapter reads the flag to decide whether to show the retry button.
 */
package minovex.daily.beatles.remote.brandtag;

public class EmptyMessage {
    private String message;
    public EmptyMessage(){
    }

    public EmptyMessage(String message) {
        this.message = message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
    public boolean isVisible(){
        return visible;
    }
    public String getMessage(){
        return message;
    }

    private boolean visible;
}
