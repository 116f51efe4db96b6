/*
 * Wraps a File as a Glide Resource so a decoder can return it unchanged.
 */
package file.loader;

import java.io.File;

import com.bumptech.glide.load.resource.SimpleResource;

public class FileFetcher extends SimpleResource<File> {
    public FileFetcher(File resource) {
        super(resource);
    }
}
