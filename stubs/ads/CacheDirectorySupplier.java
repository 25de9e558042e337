// Stand-in for the Google Mobile Ads SDK (not served by any registry): gives the directory a disk cache lives in.
package ads;

import java.io.File;

public interface CacheDirectorySupplier {
    File getCacheDirectory();
}
