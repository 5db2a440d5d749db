// Part of the stand-in for the app's backend ("GridGuardServer"): one uploaded multipart file.
package gridguard;

public final class Upload {
    public String name;
    public byte[] bytes;

    Upload(String name, byte[] bytes) {
        this.name = name;
        this.bytes = bytes;
    }
}
