package compress.image.core.result.file;

import java.io.File;

import app.imagecompress.ResultHandler;

/**
 * The outcome of one compression: the written file, or the error that stopped it.
 */
public class CompressResult implements ResultHandler.ResultListener<File> {
    public File file;
    public Throwable error;

    public File getFile() {
        return file;
    }

    @Override
    public void onError(Throwable error) {
        this.error = error;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File value) {
        this.file = value;
    }
}
