/*
 * Serializable holder that Response fills from the body's validation entry.
 */
package alvolin.it.com.baselib.base.dm.network;

import java.io.Serializable;

public class Validation implements Serializable{
    public String login;
    public String member;
    public String begin;
    public String end;
}
