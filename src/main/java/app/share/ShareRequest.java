package app.share;

/** What a text-to-file request sends: the file type, the file's name and its text. */
public class ShareRequest {
    public String type;
    public String name;
    public String content;

    public ShareRequest(String type, String name, String content) {
        this.type = type;
        this.name = name;
        this.content = content;
    }
}
