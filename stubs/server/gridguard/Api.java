// Part of the stand-in for the app's backend ("GridGuardServer"): one endpoint; its return value becomes the answer's "data".
package gridguard;

public interface Api {
    Object handle(Call call) throws Fail;
}
