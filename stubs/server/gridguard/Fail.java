// Part of the stand-in for the app's backend ("GridGuardServer"): an answer with a non-"0" code.
package gridguard;

public class Fail extends Exception {
    public final String code;

    public Fail(String code, String message) {
        super(message);
        this.code = code;
    }
}
