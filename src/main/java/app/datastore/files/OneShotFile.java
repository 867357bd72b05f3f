/*
 * PlayerContext subclass that hands out its file only once. The first takeFile returns the file,
 * and each later call returns null.
 */
package app.datastore.files;

import java.io.File;

public final class OneShotFile extends PlayerContext {
    public boolean consumed;

    @Override
    public final File takeFile() {
        if(this.consumed) {
            return null;
        }

        // The flag is set before returning, so a second call sees consumed and gets null.
        this.consumed = true;
        return this.file;
    }

    public OneShotFile(File file) {
        super(file);
    }
}
