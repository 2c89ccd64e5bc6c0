package vip.bless.ijob.moudle.person.bean;

/**
 * One protocol text; content is HTML and is shown in a WebView.
 */
public class ProtocolBean {

    private String content;

    public String getContent() {
        return content;
    }
}
