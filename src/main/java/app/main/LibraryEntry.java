package app.main;

import java.util.List;

/**
 * One library of the open-source licences list, as read from licenses/index.json. Only name and
 * license are always set; a null developer list hides the Developers row.
 */
public final class LibraryEntry {
    public final String name;
    public final String info;
    public final License license;
    public final String licenseHeader;
    public final String website;
    public final List<Developer> developers;

    public LibraryEntry(String name, String info, License license, String licenseHeader, String website, List<Developer> developers) {
        this.name = name;
        this.info = info;
        this.license = license;
        this.licenseHeader = licenseHeader;
        this.website = website;
        this.developers = developers;
    }
}
