package n3;

import java.io.File;
import java.io.FilenameFilter;

/**
 * The list files that the list cache keeps per group ("members-<group id>.txt", beside
 * contacts.txt and groups.txt); the list database's reset deletes the files this accepts.
 */
public final class FileNameFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("members-") && name.endsWith(".txt");
    }
}
