/*
 * Immutable value that pairs a library name with a version string. The constructor rejects null
 * for either field, and equals, hashCode and toString are all built from those two fields, so two
 * instances with equal name and version compare equal and hash alike.
 */
package app.library;

public final class LibraryVersion {

    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            return this.libraryName.equals(that.libraryName)
                             && this.version.equals(that.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        // The field hashes are folded in order: multiply by 1000003, XOR in the next hash.
        // Swapping the name and the version therefore usually changes the result.
        hash *= 1000003;
        hash ^= this.libraryName.hashCode();
        hash *= 1000003;
        hash ^= this.version.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "LibraryVersion{"
                + "libraryName=" + libraryName + ", "
                + "version=" + version
                + "}";
    }

    public final String libraryName;

    public final String version;
}
