package file.loader;

import java.io.File;

import n6.k_2;

/**
 * Wraps the given File. It adds nothing beyond the constructor.
 */
public class FileFetcher extends k_2<File> {
    public FileFetcher(File resource) {
        super(resource);
    }
}
