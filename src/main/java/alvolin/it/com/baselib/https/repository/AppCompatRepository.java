package alvolin.it.com.baselib.https.repository;

import alvolin.it.com.baselib.base.dm.GlobalContext;
import alvolin.it.com.baselib.https.builder.DataBuilder;
import alvolin.it.com.baselib.https.builder.RepositoryBuilder;

/**
 * Entry to the network: post() sends a form, postFile() a multipart form with the files.
 */
public class AppCompatRepository {
    public static final int TYPE_POST = 1;
    public static final int TYPE_POST_FILE = 2;

    public static DataBuilder post() {
        return new RepositoryBuilder(GlobalContext.getInstance(), TYPE_POST);
    }

    public static DataBuilder postFile() {
        return new RepositoryBuilder(GlobalContext.getInstance(), TYPE_POST_FILE);
    }
}
