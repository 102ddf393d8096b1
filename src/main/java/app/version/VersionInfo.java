package app.version;

/**
 * The version answer of VersionApi (fastjson DTO): the newest version code and the lowest one
 * still allowed to run (BackupPage offers an update above the first and forces one above the
 * second).
 */
public final class VersionInfo {
    public int newestVersion;
    public int minAvailableVersion;
}
