// Stand-in for FileDownloader's download record (com.liulishuo.filedownloader): the served library
// names its members otherwise, so this holds the record under the names DownloadEngine calls.
package com.liulishuo.filedownloader.model;

public class FileDownloadModel {

    private int id;
    private String url;
    private String path;
    private boolean pathAsDirectory;
    private String targetFilePath;
    private String tempFilePath;
    private byte status;
    private long soFar;

    public FileDownloadModel(int id, String url, String path, boolean pathAsDirectory,
                             String targetFilePath, String tempFilePath, byte status, long soFar) {
        this.id = id;
        this.url = url;
        this.path = path;
        this.pathAsDirectory = pathAsDirectory;
        this.targetFilePath = targetFilePath;
        this.tempFilePath = tempFilePath;
        this.status = status;
        this.soFar = soFar;
    }

    /** The status. */
    public byte machi() {
        return status;
    }

    /** Sets the status. */
    public void z(byte status) {
        this.status = status;
    }

    /** The bytes downloaded so far. */
    public long buxingzhe() {
        return soFar;
    }

    /** The target file's path. */
    public String tihu() {
        return targetFilePath;
    }

    /** The temp file's path. */
    public String menglong() {
        return tempFilePath;
    }

    /** The id. */
    public int qishi() {
        return id;
    }

    /** Sets the id. */
    public void w(int id) {
        this.id = id;
    }

    /** The URL. */
    public String xiaoniu() {
        return url;
    }

    /** The path as given. */
    public String jueshi() {
        return path;
    }

    /** Whether the path is a directory. */
    public boolean q() {
        return pathAsDirectory;
    }
}
