package pager;

/** One page of the permission guide: a picture or an animation file with its caption. */
public final class FileItem {
    public int type;
    public String name;
    public String path;
}
