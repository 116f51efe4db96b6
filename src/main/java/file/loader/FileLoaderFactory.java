package file.loader;

import androidx.annotation.NonNull;

import e6.i_2;
import e6.k_2;

import g6.v_2;

import java.io.File;

public class FileLoaderFactory implements k_2<File, File> {
    /**
     * Width, height and options are ignored. Every File is passed straight to a fetcher.
     */
    @Override
    public v_2<File> a(@NonNull File model, int width, int height, @NonNull i_2 options) {
        return new FileFetcher(model);
    }

    /**
     * Always true, so this factory accepts every File model.
     */
    @Override
    public boolean b(@NonNull File model, @NonNull i_2 options) {
        return true;
    }
}
